/*
 * Plain holder for the values of a Weibo authorization token, with no behaviour of its own.
 */
package com.allavio.android.app.util.share.tencent;

/***
 * 微博授权令牌。
 *
 */
public class WeiboToken {
	public String accessToken;
	public String refreshToken;
	public long expiresIn;
	public String openID;
	public String omasKey;
	public String omasToken;
}
