/*
 * Encrypts and decrypts strings with AES and carries the ciphertext as hex text. encrypt builds an
 * AES key from the key string's ASCII bytes, encrypts the content's bytes in the platform default
 * charset, and returns lower-case hex through toHex. decrypt reverses this: it turns the hex back
 * into bytes with fromHex and then decrypts them. The one-argument overloads use the class's fixed
 * key, and every failure is printed and returned as null instead of being thrown.
 */
package app.util;

import androidx.annotation.NonNull;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Aes加密解密工具类
 */
public class AesUtil {
    /**
     * Key used by the one-argument overloads; its ASCII byte length sets the AES key size, so it
     * has to be 16, 24 or 32 bytes, otherwise cipher.init throws and the call returns null.
     */
    private final static String secretKey = "YOUR_AES_KEY_16B";//密钥

    /**
     * aes加密
     * @param content 明文
     * @return 小写16进制密文，失败返回null
     */
    public static final String encrypt(String content) {

        return encrypt(content,secretKey);
    }

    /**
     * aes加密
     * @param content 明文
     * @param key 密钥
     * @return 小写16进制密文，失败返回null
     */
    public static final String encrypt(@NonNull String content,@NonNull String key) {

        try {
            // 1.生成加密密钥
            SecretKey secretKeySpec = new SecretKeySpec(key.getBytes("ASCII"), "AES");
            //2.实例化加密工具类Cipher
            Cipher cipher = Cipher.getInstance("AES");
            //3.初始化（加密模式）
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

            //4.执行加密操作并返回加密数据
            byte[] byteResult = cipher.doFinal(content.getBytes());

            // toHex returns upper case, so this lowering is what gives the documented lower-case
            // output; fromHex parses either case, so decrypt still accepts it.
            return AesUtil.toHex(byteResult).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * aes解密
     * @param content 密文
     * @return 明文，失败返回null
     */
    public static final String decrypt(String content) {
        return decrypt(content,secretKey);
    }

    /**
     * aes解密
     * @param content 密文
     * @param key 密钥
     * @return 明文，失败返回null
     */
    public static String decrypt(@NonNull String content,@NonNull String key) {

        try {

            // 1.生成解密密钥
            SecretKey secretKeySpec = new SecretKeySpec(key.getBytes("ASCII"), "AES");
            //2.实例化解密操作类Cipher
            Cipher cipher = Cipher.getInstance("AES");
            //3.初始化（解密模式）
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            //4.解密操作
            byte[] byteResult = AesUtil.fromHex(content);
            // An odd-length hex string makes fromHex return null, which doFinal rejects, so that
            // input also ends as null here; non-hex characters instead throw inside fromHex and
            // reach the outer catch.
            try {
                byteResult=cipher.doFinal(byteResult);
                // Decodes with the platform default charset, matching the getBytes() call in
                // encrypt.
                return new String(byteResult);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * byte数组转16进制字符串，自动将字母转成大写
     *
     * @param binary byte
     * @return 返回大写的16进制字符串
     */
    public static String toHex(@NonNull byte[] binary) {
        String tmp;
        String hex = "";
        // Each byte is masked with 0xFF so negative bytes become 0..255, and single-digit results
        // get a leading zero: byte 10 gives "a" and is written "0a", byte -1 gives "ff".
        for (int i = 0; i < binary.length; i++) {
            //以十六进制（基数 16）无符号整数形式返回一个整数参数的字符串表示形式，并转换为字符串
            tmp = Integer.toHexString(0XFF & binary[i]);
            if (tmp.length() == 1) {
                hex += "0" + tmp;
            } else {
                hex += tmp;
            }
        }
        return hex.toUpperCase();
    }

    /**
     * 16进制字符串转换为二进制byte
     *
     * @param hex 16进制字符串
     * @return 字符串长度为奇数时返回null
     */
    public static byte[] fromHex(@NonNull String hex) {
        //判断奇偶性
        if (hex.length() % 2 == 1) {
            return null;
        }
        // Each pair of characters becomes one byte, with i and j advancing together: "0A" parses
        // to 10, and "ff" parses to 255, which the cast stores as -1.
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0, j = 0, l = b.length; i != l; ++i, ++j) {
            b[i] = (byte) Integer.parseInt(hex.substring(j * 2, j * 2 + 2), 16);
        }
        return b;
    }


}
