// Stand-in for Facebook login: a login screen for result, answered with the profile as JSON.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {
	public static final int REQUEST_CODE = 64206;
	private static final LoginManager instance = new LoginManager();

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		callbackManager.callbacks.put(REQUEST_CODE, (resultCode, data) -> {
			if (resultCode == Activity.RESULT_CANCELED) {
				callback.onCancel();
				return;
			}
			try {
				// A missing profile becomes the text "null", which JSONObject rejects, so onError
				// runs; the SDK builds a real token instead.
				AccessToken.setCurrentAccessToken(new AccessToken(new JSONObject(String.valueOf(data.getStringExtra("profile")))));
			} catch (JSONException e) {
				callback.onError(new FacebookException(e.getMessage()));
				return;
			}
			callback.onSuccess(new LoginResult());
		});
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		activity.startActivityForResult(new Intent("com.facebook.LOGIN"), REQUEST_CODE);
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
	}
}
