// Stand-in for an in-app billing purchase record.
package com.android.vending.billing;

public record Purchase(String sku, String orderId, long purchaseTime, String originalJson, String developerPayload) {
}
