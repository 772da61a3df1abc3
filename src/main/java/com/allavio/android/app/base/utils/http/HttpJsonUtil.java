/*
 * Builds a request signature: formatParamByMD5 orders the parameter entries by key, joins their
 * values and appends a fixed suffix. It then passes the result to encryptionByMd5, which returns
 * the MD5 digest as lowercase hex.
 */
package com.allavio.android.app.base.utils.http;

import android.text.TextUtils;

import com.allavio.android.app.api.http.entity.EntityParamsInfo;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public class HttpJsonUtil {


    /**
     * 创建Json提交字符串，并添加MD5种验证码
     *
     * @param list
     * @return
     */
    public static String formatParamByMD5(List<EntityParamsInfo> list) {
        // 排序之后的关键词
        String[] keys = new String[list.size()];
        // 将list参数的值取到数组中
        for (int i = 0; i < list.size(); i++) {
            keys[i] = list.get(i).getKey();
        }
        // 数组排序
        Arrays.sort(keys);
        // Values are joined with no separator, in ascending key order, so entries b=2 and a=1 give
        // "12". A key that occurs twice in the list also occurs twice in keys, so each of its
        // values is appended twice.
        String res = "";
        // 通过数组元素取得新list的值
        for (int i = 0; i < keys.length; i++) {
            String temp = keys[i];
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getKey().equals(temp))
                    res += list.get(j).getValue();
            }
        }
        String temp = res + "SIGN_SALT_PLACEHOLDER";
        return encryptionByMd5(temp);
    }

    /**
     * 进行MD5加密
     *
     * @param temp
     * @return
     */
    public static String encryptionByMd5(String temp) {
        // Null or empty input is returned as given. If the digest throws, temp also comes back
        // unchanged.
        if (!TextUtils.isEmpty(temp)) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                final char hexDigits[] = {
                        '0', '1', '2', '3', '4', '5', '6', '7',
                        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
                };
                byte[] encryptor = md.digest(temp.getBytes("UTF8"));
                StringBuffer stringBuffer = new StringBuffer();
                // Each byte is masked to 0..255 and written as two hex digits, high nibble first,
                // so byte -1 becomes 255 and then "ff". A 16-byte digest therefore yields 32
                // characters.
                for (int i = 0; i < encryptor.length; i++) {
                    stringBuffer.append(hexDigits[(encryptor[i] & 0xff) / 16]);
                    stringBuffer.append(hexDigits[(encryptor[i] & 0xff) % 16]);
                }
                temp = stringBuffer.toString();
            } catch (Exception e) {
            }
        }
        return temp;
    }
}
