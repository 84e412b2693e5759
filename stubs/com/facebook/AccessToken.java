// Stand-in for the Facebook access token: the user's profile, and the current token.
package com.facebook;

import org.json.JSONObject;

public class AccessToken {
	private static AccessToken current;
	/**
	 * The SDK's token carries no profile; this one does.
	 */
	final JSONObject profile;

	public AccessToken(JSONObject profile) {
		this.profile = profile;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	public static void setCurrentAccessToken(AccessToken token) {
		current = token;
	}
}
