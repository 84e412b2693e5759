/*
 * Queued message that, when run, tells native code that the Google logout finished.
 */
package org.cocos2dx.cpp;

class GoogleLogoutComplete extends CHMessage
{
	public void onMessage() 
	{
		CPlatform.onGoogleLogoutComplete();
	}
}
