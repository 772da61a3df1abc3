// Stand-in for the JVerification login callback (not served); callers implement either the 3- or the 4-argument form.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    default void onResult(int code, String content, String operator) {
    }

    default void onResult(int code, String content, String operator, JSONObject extra) {
        onResult(code, content, operator);
    }
}
