// Stand-in for the Facebook Graph API: the "me" request answers the token's profile.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public record GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject object, GraphResponse response);
	}

	public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
		return new GraphRequest(token, callback);
	}

	/**
	 * Parameters are ignored here, so requested fields never narrow the profile, unlike the SDK.
	 */
	public void setParameters(Bundle parameters) {
	}

	public void executeAndWait() {
		callback.onCompleted(token.profile, new GraphResponse());
	}

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(this::executeAndWait);
	}
}
