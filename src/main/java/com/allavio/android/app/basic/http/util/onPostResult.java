package com.allavio.android.app.basic.http.util;

import org.json.JSONObject;

/**
 * AfinalHttpUtil 的结果回调：mode 为成功或失败，message 为说明，result 为成功时的数据
 */
public interface onPostResult {
    void dealResult(ModeResult mode, String message, JSONObject result);
}
