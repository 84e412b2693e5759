/*
 * Queued message that, when run, tells native code that a Facebook login was cancelled or failed.
 */
package org.cocos2dx.cpp;

class FacebookLoginCancel extends CHMessage
{
	public void onMessage() 
	{
		CPlatform.onFacebookLoginCancel();
	}
}
