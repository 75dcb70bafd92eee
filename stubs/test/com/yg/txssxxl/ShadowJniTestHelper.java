// Stand-in for libgame, the native side (not rebuilt): records each native call that reaches it.
package com.yg.txssxxl;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniTestHelper.class)
public class ShadowJniTestHelper
{
	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void smsSuccessed()
	{
		calls.add("smsSuccessed");
	}

	@Implementation
	protected static void smsFail()
	{
		calls.add("smsFail");
	}
}
