// Stand-in for the billing SDK's payment callback type.
package com.migu.sdk.api;

public class PayCallBack {
	public interface IPayCallback {
		void onResult(int resultCode, String resultInfo, String msg);
	}
}
