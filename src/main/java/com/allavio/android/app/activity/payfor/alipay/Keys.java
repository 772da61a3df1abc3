package com.allavio.android.app.activity.payfor.alipay;

//支付key
public final class Keys {

	// 商户私钥，pkcs8格式
	public static final String PRIVATE = "";

	// 支付宝公钥
	public static final String PUBLIC = "";
}
