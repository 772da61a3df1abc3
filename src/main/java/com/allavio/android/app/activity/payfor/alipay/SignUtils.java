/*
 * Signs a text with an RSA private key given as Base64 PKCS#8 bytes. The key is decoded and
 * rebuilt through KeyFactory, the UTF-8 bytes of the content are signed, and the signature is
 * Base64-encoded. Any exception is printed and the method returns null.
 */
package com.allavio.android.app.activity.payfor.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class SignUtils {

	private static final String ALGORITHM = "RSA";

	private static final String SIGN_ALGORITHMS = "";

	private static final String DEFAULT_CHARSET = "UTF-8";

	public static String sign(String content, String privateKey) {
		String signData = null;
		try {
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
					Base64.decode(privateKey, Base64.DEFAULT));
			KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

			Signature sign = Signature.getInstance(SIGN_ALGORITHMS);
			sign.initSign(priKey);
			sign.update(content.getBytes(DEFAULT_CHARSET));

			byte[] signed = sign.sign();

			// NO_WRAP keeps the encoded signature on a single line.
			signData = Base64.encodeToString(signed, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return signData;
	}

}
