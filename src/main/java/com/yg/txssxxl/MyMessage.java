/*
 * Payload carried in Message.obj; only sendSms sets an index other than 0.
 */
package com.yg.txssxxl;

class MyMessage 
{
	public int smsid;

	public MyMessage() {}
}
