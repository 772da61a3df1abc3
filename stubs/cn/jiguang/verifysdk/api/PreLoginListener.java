// Stand-in for the JVerification pre-login callback (not served); callers implement either the 2- or the 3-argument form.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    default void onResult(int code, String content) {
    }

    default void onResult(int code, String content, JSONObject extra) {
        onResult(code, content);
    }
}
