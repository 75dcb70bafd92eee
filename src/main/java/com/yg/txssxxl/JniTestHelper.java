/*
 * Turns calls from native game code into Messages posted to the handler stored by init, so the
 * activity does the work on that handler's thread; the native methods carry results back.
 */
package com.yg.txssxxl;

import android.os.Handler;
import android.os.Message;

public class JniTestHelper 
{
	private static Handler mHandler;
	/**
	 * Must run before moreGame, ExitGame or sendSms, which all dereference the stored handler.
	 */
	public static void init(Handler _handler)
	{
		mHandler = _handler;
	}
	public static boolean isMusicOpen()
	{	
		return true;
	}

    public static void moreGame()
   {
    	MyMessage dm;
 		Message msg;  
 		msg = mHandler.obtainMessage();
 		msg.what = 2;
 		dm = new MyMessage();
 		dm.smsid = 0;
 		msg.obj =dm;
   				
 		msg.sendToTarget();
   }	

    public static void ExitGame()
    {
    	MyMessage dm;
  		Message msg;  
  		msg = mHandler.obtainMessage();
  		msg.what = 3;
  		dm = new MyMessage();
  		dm.smsid = 0;
  		msg.obj =dm;
    				
  		msg.sendToTarget();
    }	
	
	public static native void smsSuccessed();
	public static native void smsFail();
	
	public static void sendSms(int _id) 
	{
		MyMessage dm;
  		Message msg;  
  		msg = mHandler.obtainMessage();
  		msg.what = 1;
  		dm = new MyMessage();
  		// Index into the activity's price table, valid from 0 to 6.
  		dm.smsid = _id;
  		msg.obj =dm;
    				
  		msg.sendToTarget();
	}

	public native static   void exitApp();
}
