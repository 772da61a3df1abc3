/*
 * Callbacks for form actions; only httpSendCode returns a result, and two variants receive token,
 * code or name strings.
 */
package com.allavio.android.app.listenner;

public interface OnMyepetLoginTextinputListener {
    //提交
    public boolean httpSendCode();
    //注册
    public void httpSendCode1();
    //登录
    public void httpSendCode2(String qq_token, String code, String user_name);
    //绑定
    public void httpSendCode3(String qq_token);
    //忘记密码
    public void httpForgetPassword();
}
