/*
 * Robolectric tests that start the game's launcher activity and then call JniTestHelper's entry
 * points for purchases, more games, exit and music. The results are checked through what EgamePay
 * shows or reports, through toasts and dialogs, and through the native calls ShadowJniTestHelper
 * records. Both the recorded list and EgamePay's paid flag are static, so each test clears or
 * resets them. Work posted to the main looper only runs when the test idles it.
 */
package com.yg.txssxxl;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;

import cn.egame.terminal.paysdk.EgamePay;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TxssxxlTest
{
	/**
	 * Built again for each test by launch(); later assertions compare against it.
	 */
	private Activity activity;

	// Starts the game as Android does, from the manifest's launch entry
	@Before
	public void launch() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws if the manifest's launcher class is not an Activity.
		Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		activity = Robolectric.buildActivity(main, intent).setup().get();
		// Runs after setup, so native calls made during launch are dropped along with any left by
		// earlier tests.
		ShadowJniTestHelper.calls.clear();
	}

	@After
	public void unpaid()
	{
		// Without this reset, a test that set paid to true would make later purchases succeed.
		EgamePay.answerPaid(false);
	}

	@Test
	public void launchKeepsScreenOnAndGivesContext()
	{
		assertTrue(activity instanceof txssxxl);
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertSame(activity, txssxxl.getContext());
	}

	@Test
	public void paidPurchaseTellsNativeSide()
	{
		EgamePay.answerPaid(true);
		JniTestHelper.sendSms(1);
		ShadowLooper.idleMainLooper();
		// The list prints as "[smsSuccessed]" only when exactly one call, smsSuccessed, was
		// recorded.
		assertEquals("[smsSuccessed]", ShadowJniTestHelper.calls.toString());
	}

	@Test
	public void unpaidPurchasePrintsAndTellsNativeSide()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes the printed text available at once; the stream is restored before
		// asserting.
		System.setOut(new PrintStream(printed, true));
		JniTestHelper.sendSms(6);
		ShadowLooper.idleMainLooper();
		System.setOut(out);
		// sendSms(6) is expected to name TOOL7, with error code NOT_PAID (-1).
		assertTrue(printed.toString().contains("道具TOOL7支付失败：错误代码：" + EgamePay.NOT_PAID));
		assertEquals("[smsFail]", ShadowJniTestHelper.calls.toString());
	}

	@Test
	public void moreGameShowsNotice()
	{
		JniTestHelper.moreGame();
		ShadowLooper.idleMainLooper();
		assertEquals("More games", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitFinishesOnlyWhenConfirmed()
	{
		JniTestHelper.ExitGame();
		ShadowLooper.idleMainLooper();
		// Cancel goes to the listener's cancel(), after which the activity must still be running.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());

		JniTestHelper.ExitGame();
		ShadowLooper.idleMainLooper();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void musicIsOpen()
	{
		assertTrue(JniTestHelper.isMusicOpen());
	}
}
