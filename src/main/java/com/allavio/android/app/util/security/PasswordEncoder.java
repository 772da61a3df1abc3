/*
 * Chooses between two encryption helpers by whether a key is present and returns the encrypted
 * password text.
 */
package com.allavio.android.app.util.security;

import android.text.TextUtils;

import app.util.AesUtil;
import crypto.CryptoUtil;

/**
 * 密码提交前的加密：key为空时用应用的默认密钥（同 CryptoUtil），否则用给定密钥
 */
public class PasswordEncoder {

    public static String encode(String password, String key) {
        // A null password returns null before either cipher is called.
        if (password == null) {
            return null;
        }
        return TextUtils.isEmpty(key) ? CryptoUtil.encrypt(password) : AesUtil.encrypt(password, key);
    }
}
