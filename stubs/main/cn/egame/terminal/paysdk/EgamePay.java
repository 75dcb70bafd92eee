// Stand-in for the egame pay SDK (billing is not rebuilt): only the calls that the game makes.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import java.util.HashMap;

public class EgamePay
{
	// payFailed's code for an unpaid purchase
	public static final int NOT_PAID = -1;

	private static boolean paid = false;

	/** Only a test's own call sets this; otherwise every purchase answers unpaid. */
	public static void answerPaid(boolean _paid)
	{
		paid = _paid;
	}

	public static void init(Activity _activity)
	{
	}

	public static void pay(Activity _activity, HashMap<String, String> _params, EgamePayListener _listener)
	{
		if (paid)
			_listener.paySuccess(_params);
		else
			_listener.payFailed(_params, NOT_PAID);
	}

	// The SDK's more-games page: a plain notice here
	public static void moreGame(Activity _activity)
	{
		Toast.makeText(_activity, "More games", Toast.LENGTH_SHORT).show();
	}

	public static void exit(Activity _activity, final EgameExitListener _listener)
	{
		new AlertDialog.Builder(_activity)
			.setMessage("Exit the game?")
			.setPositiveButton("Exit", (dialog, which) -> _listener.exit())
			.setNegativeButton("Cancel", (dialog, which) -> _listener.cancel())
			.show();
	}
}
