/*
 * Stores the token in AppPrefs under one fixed key, writing an empty string for null.
 */
package helper;

import app.util.AppPrefs;

/**
 * 登录凭证：登录、注册、绑定成功后保存服务器下发的 token
 */
public class TokenManager {

    private static final String KEY_TOKEN = "login_token";

    public static void updateToken(String token) {
        AppPrefs.getInstance().putStringDate(KEY_TOKEN, token == null ? "" : token);
    }
}
