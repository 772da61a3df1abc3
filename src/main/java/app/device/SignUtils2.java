/*
 * Builds a request signature: signParams orders the parameters by key, joins their values and
 * passes the string to hexDigest, which hashes its UTF-8 bytes and writes the result as lowercase
 * hex.
 */
package app.device;

import android.text.TextUtils;

import com.allavio.android.app.api.http.entity.EntityParamsInfo;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public class SignUtils2 {

    /**
     * 计算 input 的摘要, 以小写十六进制字符串返回; input 为空或计算失败时原样返回
     *
     * @param input - 待计算的值
     */
    public static String hexDigest(String input) {
        String hexStr = input;

        if (!TextUtils.isEmpty(input)) {
            try {
                MessageDigest digest = MessageDigest.getInstance("");
                char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7',
                        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                byte[] buffer = input.getBytes("UTF8");
                byte[] digestBytes = digest.digest(buffer);
                StringBuffer hexBuf = new StringBuffer();

                // Each byte becomes two characters, high nibble first; & 0xff maps the signed byte
                // into 0..255 so the index is never negative, e.g. byte -85 becomes 171, giving
                // hex[10]='a' then hex[11]='b'.
                for (int i = 0; i < digestBytes.length; i++) {
                    hexBuf.append(hex[(digestBytes[i] & 0xff) / 16]);
                    hexBuf.append(hex[(digestBytes[i] & 0xff) % 16]);
                }

                hexStr = hexBuf.toString();

            } catch (Exception e) {
            }
        }

        return hexStr;
    }

    /**
     * 按 key 排序后依次拼接各参数的值, 返回拼接结果的摘要
     */
    public static String signParams(List<EntityParamsInfo> paramsList) {
        int strsize = paramsList.size();
        String[] keys = new String[strsize];

        for (int i = 0; i < paramsList.size(); i++) {
            keys[i] = paramsList.get(i).getKey();
        }

        String tempv = "";

        Arrays.sort(keys);
        // For each sorted key, the values of all entries with that key are appended with no
        // separator: b=2, a=1 gives "12". A key that appears twice is visited twice, so both of
        // its values land in the string twice.
        for (int i = 0; i < strsize; i++) {
            String key = keys[i];
            for (int b = 0; b < paramsList.size(); b++) {
                if (paramsList.get(b).getKey().equals(key))
                    tempv += paramsList.get(b).getValue();

            }

        }
        tempv += "";
        tempv = hexDigest(tempv);
        return tempv;
    }
}
