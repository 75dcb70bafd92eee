/*
 * Hosts the game activity: it loads the native library, hands its handler to JniTestHelper and
 * starts the payment SDK. Native requests arrive as Messages whose what code selects purchase (1),
 * more games (2) or exit (3). A purchase looks up an item alias by index, and the result goes back
 * through JniTestHelper's native callbacks.
 */
package com.yg.txssxxl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class txssxxl extends Cocos2dxActivity {

	static {  
		System.loadLibrary("game");  // 注意下面的 lib 前缀和 .so 后缀是去掉的，而且大小写都不要错
	}   

	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		context = this;
		// The handler field is built when the activity is constructed on the main thread, so it
		// already exists here and its messages run on that thread.
		JniTestHelper.init(mHandler);
		EgamePay.init(this);
    }
	
	/**
	 * Each row pairs a label with the alias sent to the SDK; sendSms(2) selects row 2, so alias
	 * TOOL3 is paid for.
	 */
	private static final String[][] smsPayCode = 
        { 
		            {"0.1元60金币", "TOOL1"},
					{"1元610金币", "TOOL2"}, 
					{"2元1250金币", "TOOL3"}, 
					{"4元2600金币", "TOOL4"}, 
					{"6元4050金币", "TOOL5"}, 
					{"8元5600金币", "TOOL6"},
					{"10元7500金币", "TOOL7"}
        };
	
	/**
	 * Set in onCreate, so getContext returns null before then.
	 */
	private static Context context = null;
	
	  private Handler mHandler = new Handler()
	   {   
        public void handleMessage(Message msg)
        {   	
           MyMessage dm; 
           // Every message sent through JniTestHelper carries a MyMessage, so this cast holds for
           // codes 1 to 3.
           dm = (MyMessage)msg.obj;
           switch (msg.what) 
           {  
           //发送短信
           case 1:
        	   HashMap<String, String> payParams = new HashMap<String, String>();

		       payParams.put("toolsAlias" , smsPayCode[dm.smsid][1]);
		       Pay(payParams); 
        	   break;
           case 2:
		     more(); 
        	   break;
           case 3:
		     exit(); 
        	   break;
           case 4:
        	   break;
	        }
          }  
      };  

   static Context getContext() {
           return context;
      }
   
   //支付
   private void Pay(HashMap<String, String> payParams){
      	
       EgamePay.pay(this, payParams, new EgamePayListener() {
               		
                @Override
                public void paySuccess(Map<String, String> params) {
                    // Success and failure are reported back to native code; cancel is not.
                    JniTestHelper.smsSuccessed();
                 }
                @Override
                public void payFailed(Map<String, String> params, int errorInt) {
                    System.out.println("道具"+params.get("toolsAlias")+"支付失败：错误代码："+errorInt);
                    JniTestHelper.smsFail();
                 }
                @Override
                public void payCancel(Map<String, String> params) {                       
                }
              });
           }

     public void more(){
          EgamePay.moreGame(this);
           }

     public void exit(){
             // Only the SDK's exit callback finishes the activity; its cancel callback leaves the
             // game running.
             EgamePay.exit(this, new EgameExitListener() {
             //this是指Activity上下文
              @Override
              public void exit() {
             txssxxl.this.finish();
              }
              @Override
             public void cancel() {
              }
      });
      }
    
}
