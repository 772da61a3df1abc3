/*
 * Encrypts and decrypts strings with AES and converts the cipher bytes to and from hex text; the
 * one-argument overloads use the application's login key. Any failure, including a key that is not
 * 16, 24 or 32 ASCII bytes, is printed and returned as null.
 */
package com.allavio.android.app.util.pwd;

import com.allavio.android.app.api.BaseApplication;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {

	public static final String Encrypt(String pwd_txt){
		return Encrypt(pwd_txt,BaseApplication.LOGIN_PWD_AES_KEY);
	}

	public static final String Decrypt(String pwd_txt){
		return Decrypt(pwd_txt, BaseApplication.LOGIN_PWD_AES_KEY);
	}
	
	// key长度不合法时返回null
	public static final String Encrypt(String pwd_txt, String aes_key) { 
		try {  
			byte[] raw = aes_key.getBytes("ASCII");
			SecretKeySpec  skeySpec = new SecretKeySpec (raw, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			// The text is encoded with the platform default charset and Decrypt decodes with the
			// same default, so both sides must share it.
			byte[] data = cipher.doFinal(pwd_txt.getBytes());
			// byte2hex returns upper case, so the result is lower-case hex with two characters per
			// byte.
			return byte2hex(data).toLowerCase();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	//解密  
	public static String Decrypt(String pwd_txt, String aes_key) {  
		try {  
			byte[] raw = aes_key.getBytes("ASCII");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");  
			Cipher cipher = Cipher.getInstance("AES");  
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);  
			// Odd-length input makes hex2byte return null, and doFinal then fails into the inner
			// catch; non-hex characters throw from parseInt into the outer catch.
			byte[] encrypted = hex2byte(pwd_txt); 
			try{
				byte[] original = cipher.doFinal(encrypted);
				return new String(original);
			}catch(Exception e){
				e.printStackTrace();
				return null;
			}
		} catch (Exception e) { 
			e.printStackTrace();
			return null; 
		}  
	}


	/**
	 * 十六进制字符串转字节数组
	 */
	public static byte[] hex2byte(String  strhex){   
		int l = strhex.length();

		// Each byte needs exactly two hex digits.
		if (l % 2 == 1){
			return null;
		}

		byte[] b = new byte[l/2];

		for (int i= 0;i!=l/2;i++){
			// For example, "0a" parses to 10, and "ff" parses to 255, which the cast turns into
			// byte -1.
			b[i] = (byte) Integer.parseInt(strhex.substring(i*2, i*2+2), 16);
		}

		return b;

	}

	/**
	 * 字节数组转十六进制字符串
	 */
	public static String byte2hex(byte[] b) {
		String hs = "";
		String tmp;
		for (int n = 0; n < b.length; n++) {
			// Masking with 0xFF maps negative bytes to 0–255, so -1 becomes "ff"; values below 16
			// give one digit and are padded, so 10 becomes "0a".
			tmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
			if (tmp.length() == 1) {
				hs += ("0" + tmp);
			} else {
				hs += (tmp);
			}
		}

		return hs.toUpperCase(); 
	}
}
