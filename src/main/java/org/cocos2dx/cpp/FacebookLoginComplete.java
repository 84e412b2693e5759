/*
 * Queued message that carries the profile JSON string to native code. A null string is stored as
 * empty, so native code never receives null.
 */
package org.cocos2dx.cpp;

class FacebookLoginComplete extends CHMessage
{
	String m_strMyInfo = new String();
	
	public FacebookLoginComplete(String strMyInfo)
	{
		if( strMyInfo == null )
			m_strMyInfo = "";
		else
			m_strMyInfo = strMyInfo;
	}

	public void onMessage() 
	{
		CPlatform.onFacebookLoginComplete(m_strMyInfo);
	}
}
