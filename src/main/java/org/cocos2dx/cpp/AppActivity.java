/*
 * Creates the helpers once in onCreate, which must publish m_pInstance before CFacebook is built.
 * It then forwards lifecycle calls and every activity result to them. Sign-in outcomes, sign-out
 * and purchases each become one CHMessage pushed on the shared queue, which the native side drains
 * later.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.Purchase;
import com.google.example.games.basegameutils.GameHelper;

// The game's activity: it hands Facebook, Google sign-in and billing results to native code as queued CHMessage objects.
public class AppActivity extends Activity implements GameHelper.GameHelperListener
{
	/**
	 * Set only in onCreate, so it points at the newest activity created and is never cleared here.
	 */
	public static AppActivity m_pInstance = null;
	public CFacebook m_Facebook;
	private GameHelper m_GameHelper;
	private IabHelper m_IabHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// CFacebook's constructor needs m_pInstance.
		m_pInstance = this;
		// The CPlatform object is not kept in a field; only the constructor call runs.
		new CPlatform(this);
		m_Facebook = new CFacebook(this);
		m_GameHelper = new GameHelper(this, this);
		m_IabHelper = new IabHelper();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		m_Facebook.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		m_Facebook.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Both helpers see every result, so the request code is what tells their answers apart.
		m_Facebook.onActivityResult(requestCode, resultCode, data);
		m_GameHelper.onActivityResult(requestCode, resultCode, data);
	}

	public void beginUserInitiatedSignIn()
	{
		m_GameHelper.beginUserInitiatedSignIn();
	}

	public void signOut()
	{
		m_GameHelper.signOut();
		// The logout message is pushed as soon as signOut returns, without waiting for any
		// callback.
		CHMessage.pushMessage(new GoogleLogoutComplete());
	}

	@Override
	public void onSignInSucceeded(String strPlayerId, String strName, String strIconUrl)
	{
		CHMessage.pushMessage(new GoogleLoginComplete(strPlayerId, strName, strIconUrl));
	}

	@Override
	public void onSignInFailed()
	{
		CHMessage.pushMessage(new GoogleLoginFailed());
	}

	// A purchase that went through is consumed at once.
	public void purchase(String strSku, String strPayload)
	{
		// A null purchase gives a failed result carrying the caller's own SKU and payload.
		// Otherwise the consume outcome decides success and the other fields come from the
		// purchase record, with the time as its decimal string (42 gives "42").
		Purchase purchase = m_IabHelper.purchase(strSku, strPayload);
		if( purchase == null ) {
			CHMessage.pushMessage(new IABConsumeResult(false, strSku, null, null, null, strPayload));
		}
		else {
			CHMessage.pushMessage(new IABConsumeResult(m_IabHelper.consume(purchase), purchase.sku(), purchase.orderId(),
				String.valueOf(purchase.purchaseTime()), purchase.originalJson(), purchase.developerPayload()));
		}
	}
}
