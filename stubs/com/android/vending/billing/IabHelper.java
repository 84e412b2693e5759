// Stand-in for the in-app billing service: every purchase fails unless test code sets it paid.
package com.android.vending.billing;

import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

public class IabHelper {
	public static boolean paid = false;
	private final HashSet<Purchase> owned = new HashSet<>();
	private int orders;

	public Purchase purchase(String sku, String developerPayload) {
		if (!paid) {
			return null;
		}
		// Order IDs here are just "order." plus a per-helper count.
		String orderId = "order." + ++orders;
		long purchaseTime = System.currentTimeMillis();
		String json = new JSONObject(Map.of("orderId", orderId, "productId", sku, "purchaseTime", purchaseTime,
				"developerPayload", developerPayload)).toString();
		Purchase purchase = new Purchase(sku, orderId, purchaseTime, json, developerPayload);
		owned.add(purchase);
		return purchase;
	}

	public boolean consume(Purchase purchase) {
		return owned.remove(purchase);
	}
}
