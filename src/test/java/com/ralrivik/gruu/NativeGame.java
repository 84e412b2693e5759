/*
 * Shadows CPlatform, replacing its native callbacks with recorders so tests can read what the game
 * would have been told. pump first runs pending main-looper work, such as posted Graph requests,
 * then pops and runs every queued message. It returns only the calls made during that drain. Call
 * answer after the jni_ request that opened a screen and before pump.
 */
package com.ralrivik.gruu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.CHMessage;
import org.cocos2dx.cpp.CPlatform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stand-in for the native cocos2d-x game: records CPlatform's native calls and pumps the queue each frame;
// its test is the start example.
@Implements(CPlatform.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeGame.class)
public class NativeGame {
	/**
	 * Static and shared by all tests; pump clears it before each drain, so calls recorded outside
	 * pump are dropped.
	 */
	private static final List<String> calls = new ArrayList<>();

	private static void record(String name, Object... args) {
		// With no args the entry is the name plus "[]": record("onIABFailed") gives
		// "onIABFailed[]".
		calls.add(name + Arrays.asList(args));
	}

	@Implementation
	protected static void onFacebookLoginComplete(String strMyInfo) {
		record("onFacebookLoginComplete", strMyInfo);
	}

	@Implementation
	protected static void onFacebookLoginCancel() {
		record("onFacebookLoginCancel");
	}

	@Implementation
	protected static void onGoogleLoginFailed() {
		record("onGoogleLoginFailed");
	}

	@Implementation
	protected static void onGoogleLoginComplete(String strLoginID, String strName, String strUrl) {
		record("onGoogleLoginComplete", strLoginID, strName, strUrl);
	}

	@Implementation
	protected static void onGoogleLogoutComplete() {
		record("onGoogleLogoutComplete");
	}

	@Implementation
	protected static void onIABFailed() {
		record("onIABFailed");
	}

	@Implementation
	protected static void onIABComplete(String strSku, String strTID, String strDate, String strReceipt, String strDeveloperPayload) {
		record("onIABComplete", strSku, strTID, strDate, strReceipt, strDeveloperPayload);
	}

	static List<String> pump() {
		// Idling first lets posted work push its messages before the queue is drained.
		shadowOf(Looper.getMainLooper()).idle();
		calls.clear();
		// The loop polls until popMessage gives null, so messages pushed while one runs are
		// drained too.
		for (CHMessage message = CHMessage.popMessage(); message != null; message = CHMessage.popMessage()) {
			message.onMessage();
		}
		return new ArrayList<>(calls);
	}

	// Answers the screen that the activity opened last.
	static void answer(Activity activity, int resultCode, Intent data) {
		// getNextStartedActivity removes the intent it returns, so each started screen is answered
		// once.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), resultCode, data);
	}

	@Test
	public void example() {
		Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		CPlatform.jni_facebookLogin();
		answer(activity, Activity.RESULT_OK, new Intent().putExtra("profile", "{\"id\":\"10\",\"name\":\"Ann\"}"));
		System.out.println(pump());
		CPlatform.jni_googleLogin();
		answer(activity, Activity.RESULT_OK, new Intent().putExtra("id", "g1").putExtra("name", "Ann").putExtra("url", "ann.png"));
		System.out.println(pump());
		CPlatform.jni_purchase("coins", "payload");
		System.out.println(pump());
	}
}
