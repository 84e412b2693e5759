/*
 * Bridges Java and native code. The native methods receive results in native code, and the static
 * jni_ methods forward requests to the single AppActivity instance and its Facebook helper. The
 * constructor records itself as the shared instance.
 */
package org.cocos2dx.cpp;

import android.content.Context;

public class CPlatform {
	public static CPlatform m_pInstance = null;
	private Context m_Context;
	
	public CPlatform(Context context) {
		m_pInstance = this;
		m_Context = context;
	}
	
	// Facebook native
	public native static void onFacebookLoginComplete( String strMyInfo );
	public native static void onFacebookLoginCancel();
	public static void jni_facebookLogin()
	{
    	// Emptying the queue first means a complete or cancel message left over from an earlier
    	// attempt cannot be delivered as this login's result.
    	CHMessage.clearMessage();
		AppActivity.m_pInstance.m_Facebook.login();
	}
	
	public static void jni_facebookLogout()
	{
		AppActivity.m_pInstance.m_Facebook.logout();
	}
	
	// google native
	public native static void onGoogleLoginFailed();
	public native static void onGoogleLoginComplete(String strLoginID, String strName, String strUrl );
	public native static void onGoogleLogoutComplete();
	public native static void onLoadAchievementListComplete( String strList );
	public static void jni_googleLogin()
	{
    	// Clears the queue for the same reason as the Facebook login.
    	CHMessage.clearMessage();
		AppActivity.m_pInstance.beginUserInitiatedSignIn();
	}
	
	public static void jni_googleLogout()
	{
		AppActivity.m_pInstance.signOut();
	}
	
	// iab native
	public native static void onIABFailed();
	public native static void onIABComplete(String strSku, String strTID, String strDate, String strReceipt, String strDeveloperPayload);
	public static void jni_purchase(String strSku, String strDeveloperPayload)
	{
		AppActivity.m_pInstance.purchase(strSku, strDeveloperPayload);
	}
	
	// etc native
	public native static void onADWatchResult( int nResult );
	public native static void onInstallBirdLetterResult( int nResult );
}
