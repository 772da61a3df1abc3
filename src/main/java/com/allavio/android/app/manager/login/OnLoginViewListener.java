/*
 * Callbacks a login screen raises for forgotten passwords, registration, login with a code or
 * Geetest, and sending verification codes.
 */
package com.allavio.android.app.manager.login;

public interface OnLoginViewListener {
    void ForgetPassword();

    void gotoRegisterActivity();

    void httpLogin(int loginType, String account, String password, String checkCode);

    void httpLoginForGeetest(int loginType, String account, String password);

    boolean onClickLoginButton();

    void sendCheckCode(String account);

    void sendCheckCode2(String account, String verifyCode);
}
