/*
 * Forwards text to AesUtil.encrypt and returns its result unchanged.
 */
package crypto;

import app.util.AesUtil;

/**
 * 登录、支付密码等敏感参数的加密，同 AesUtil
 */
public class CryptoUtil {

    public static String encrypt(String content) {
        return AesUtil.encrypt(content);
    }
}
