/*
 * Callback set keyed by requestCode, covering a first call, success with JSON, failure with a
 * message, a final call, progress (count, current, upload flag) and another JSON result mode. Each
 * callback also carries extra varargs values.
 */
package com.allavio.android.app.api.http.listener;

import org.json.JSONObject;

public interface OnPostResultListener {
    public abstract void resultFirst(int requestCode, Object... values);
    public abstract void  ResultSucceed(JSONObject otherData, int requestCode,Object... values);
    public abstract void  ResultFailed(int requestCode, String message, Object... values);
    public abstract void  ResultFinal(int requestCode,Object... values);
    public abstract void onHttpLoading(int position, long count, long current, boolean isUploading,Object... values);
    public abstract void  resultOtherMode(JSONObject otherData, int requestCode,Object ... values);
}
