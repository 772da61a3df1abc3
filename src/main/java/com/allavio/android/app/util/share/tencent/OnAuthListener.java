/*
 * Callbacks for the outcome of a Weibo authorization: it passed with a name and token, it failed
 * with a code and message, or the client is missing or the wrong version.
 */
package com.allavio.android.app.util.share.tencent;

/**
 * 授权回来的回调接口
 *
 */
public interface OnAuthListener {
	public void onWeiboVersionMisMatch();
	public void onAuthPassed(String name , WeiboToken token);
    public void onAuthFail(int result, String err);
    public void onWeiBoNotInstalled();
}
