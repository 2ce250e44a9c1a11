// Stand-in for the SDK's order service: getOrderId makes a new order id from its inputs, a
// different one on each call.
package com.migusdk.miguplug;

import java.util.concurrent.atomic.AtomicLong;

public class MiguPlugHandler {
	private static final AtomicLong COUNT = new AtomicLong();

	public String getOrderId(String itemId, String plugAppId, String channelId) {
		return plugAppId + "-" + channelId + "-" + itemId + "-" + System.currentTimeMillis() + "-"
				+ COUNT.incrementAndGet();
	}
}
