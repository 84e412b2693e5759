// Stand-in for the Google Play Games sign-in helper: an account screen for result.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();

		/**
		 * The BaseGameUtils listener's onSignInSucceeded takes no arguments; player data are read
		 * separately there.
		 */
		void onSignInSucceeded(String playerId, String displayName, String iconImageUrl);
	}

	public static final int RC_SIGN_IN = 9001;
	private final Activity activity;
	private final GameHelperListener listener;

	public GameHelper(Activity activity, GameHelperListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void beginUserInitiatedSignIn() {
		activity.startActivityForResult(new Intent("com.google.android.gms.games.SIGN_IN"), RC_SIGN_IN);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != RC_SIGN_IN) {
			return;
		}
		if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("id")) {
			listener.onSignInSucceeded(data.getStringExtra("id"), data.getStringExtra("name"), data.getStringExtra("url"));
		} else {
			listener.onSignInFailed();
		}
	}

	// No player is kept, so there is nothing to forget.
	public void signOut() {
	}
}
