/*
 * Queued message that, when run, tells native code that the Google login failed.
 */
package org.cocos2dx.cpp;

class GoogleLoginFailed extends CHMessage
{
	public void onMessage() 
	{
		CPlatform.onGoogleLoginFailed();
	}
}
