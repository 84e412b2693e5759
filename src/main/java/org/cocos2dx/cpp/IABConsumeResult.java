/*
 * Queued purchase outcome. On success it passes the SKU, purchase ID, date, receipt and developer
 * payload to native code; on failure it signals failure with no data.
 */
package org.cocos2dx.cpp;

class IABConsumeResult extends CHMessage
{
	boolean m_bSuccess;
	String m_sku = new String();
	String m_PurchaseId = new String();
	String m_PurchaseDate = new String();
	String m_Receipt = new String();
	String m_DeveloperPayload = new String();
	
	/**
	 * Unlike the login messages, this constructor stores each string exactly as given, including
	 * null.
	 */
	public IABConsumeResult(boolean bSuccess, String sku, String PurchaseId, String PurchaseDate, String Receipt, String DeveloperPayload) {
		m_bSuccess = bSuccess;
		m_sku = sku;
		m_PurchaseId = PurchaseId;
		m_PurchaseDate = PurchaseDate;
		m_Receipt = Receipt;
		m_DeveloperPayload = DeveloperPayload;
	}

	public void onMessage() 
	{
		// The stored strings are read only on success, so a failed result may be built with null
		// values.
		if( m_bSuccess ) {
			CPlatform.onIABComplete(m_sku, m_PurchaseId, m_PurchaseDate, m_Receipt, m_DeveloperPayload);
		}
		else {
			CPlatform.onIABFailed();
		}
	}
}
