/*
 * Queued message that passes the Google login ID, name and URL to native code when it runs. Each
 * null argument is replaced with an empty string, so the native call never receives null.
 */
package org.cocos2dx.cpp;

class GoogleLoginComplete extends CHMessage
{
	String m_strLoginID = new String();
	String m_strName = new String();
	String m_strUrl = new String();
	
	public GoogleLoginComplete(String strLoginID, String strName, String strUrl)
	{
		if( strLoginID == null )
			m_strLoginID = "";
		else
			m_strLoginID = strLoginID;
		
		if( strName == null )
			m_strName = "";
		else
			m_strName = strName;
		
		if( strUrl == null )
			m_strUrl = "";
		else
			m_strUrl = strUrl;
	}

	public void onMessage() 
	{
		CPlatform.onGoogleLoginComplete(m_strLoginID, m_strName, m_strUrl);
	}
}
