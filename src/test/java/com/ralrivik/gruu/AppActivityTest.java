/*
 * Tests drive AppActivity through CPlatform's jni_ entry points and answer the screens it opens
 * with answer. They check the native calls that pump replays from the message queue, as strings
 * such as "onGoogleLoginFailed[]". Each test starts from a freshly set-up activity with Facebook
 * logged out.
 */
package com.ralrivik.gruu;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static com.ralrivik.gruu.NativeGame.answer;
import static com.ralrivik.gruu.NativeGame.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.vending.billing.IabHelper;
import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;

import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.CPlatform;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeGame.class)
public class AppActivityTest {
	private static final String PROFILE = "{\"id\":\"10\",\"name\":\"Ann\"}";
	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void launch() {
		// setup() runs create, start and resume. The current token is static, so logging out keeps
		// a token from an earlier test from letting a login skip its screen.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		CPlatform.jni_facebookLogout();
	}

	@Test
	public void facebookLoginKeepsItsTokenUntilLogoutAndFailsWithoutProfile() {
		CPlatform.jni_facebookLogin();
		answer(activity, RESULT_OK, new Intent().putExtra("profile", PROFILE));
		assertEquals(List.of("onFacebookLoginComplete[" + PROFILE + "]"), pump());
		// With a token already held, the second login opens no screen and reports the same profile
		// again.
		CPlatform.jni_facebookLogin();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(List.of("onFacebookLoginComplete[" + PROFILE + "]"), pump());
		CPlatform.jni_facebookLogout();
		CPlatform.jni_facebookLogin();
		// An OK answer without a profile extra cannot be parsed, and the game hears it as a
		// cancel.
		answer(activity, RESULT_OK, new Intent());
		assertEquals(List.of("onFacebookLoginCancel[]"), pump());
		// A token whose profile is null also ends in a cancel, with no screen answered.
		AccessToken.setCurrentAccessToken(new AccessToken(null));
		CPlatform.jni_facebookLogin();
		assertEquals(List.of("onFacebookLoginCancel[]"), pump());
	}

	@Test
	public void shareOpensTheLinkAndAppEventsFollowTheActivity() {
		activity.m_Facebook.postTimeLine("http://localhost/gruu", "", "");
		assertEquals("http://localhost/gruu", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(AppEventsLogger.active);
		// Pausing goes through AppActivity.onPause, which clears the flag that the resume in
		// setup() set.
		controller.pause();
		assertFalse(AppEventsLogger.active);
	}

	@Test
	public void googleSignInWithoutIconFailureAndSignOut() {
		CPlatform.jni_googleLogin();
		// There is no url extra, so the icon arrives as an empty string; a null would print as
		// "null".
		answer(activity, RESULT_OK, new Intent().putExtra("id", "g1").putExtra("name", "Ann"));
		assertEquals(List.of("onGoogleLoginComplete[g1, Ann, ]"), pump());
		CPlatform.jni_googleLogin();
		answer(activity, RESULT_CANCELED, null);
		assertEquals(List.of("onGoogleLoginFailed[]"), pump());
		CPlatform.jni_googleLogout();
		assertEquals(List.of("onGoogleLogoutComplete[]"), pump());
	}

	@Test
	public void queueIsFirstInFirstOutAndANewLoginDropsStaleResults() {
		CPlatform.jni_googleLogout();
		CPlatform.jni_facebookLogin();
		answer(activity, RESULT_CANCELED, null);
		CPlatform.jni_googleLogout();
		assertEquals(List.of("onFacebookLoginCancel[]", "onGoogleLogoutComplete[]"), pump());
		// A login started before pumping drops the queued logout, so nothing comes out.
		CPlatform.jni_googleLogout();
		CPlatform.jni_googleLogin();
		assertEquals(List.of(), pump());
	}

	@Test
	public void purchaseFailsUnpaidAndIsConsumedWhenPaid() throws Exception {
		CPlatform.jni_purchase("coins", "p1");
		assertEquals(List.of("onIABFailed[]"), pump());
		// paid is static, so the finally block resets it even when an assertion fails, keeping the
		// other tests unpaid.
		IabHelper.paid = true;
		try {
			CPlatform.jni_purchase("coins", "p1");
			String call = pump().get(0);
			// The receipt JSON is cut from the first '{' to the last '}' of the recorded call, so
			// the order ID and time can be checked against it.
			JSONObject receipt = new JSONObject(call.substring(call.indexOf('{'), call.lastIndexOf('}') + 1));
			assertEquals("onIABComplete[coins, " + receipt.getString("orderId") + ", " + receipt.getLong("purchaseTime")
					+ ", " + receipt + ", p1]", call);
		} finally {
			IabHelper.paid = false;
		}
	}
}
