/*
 * Callback that receives either a JSON response on success or a position, HttpException and
 * message on failure.
 */
package com.allavio.android.app.api.http.listener;

import com.allavio.android.app.api.http.xutils.exception.HttpException;

import org.json.JSONObject;

public interface HttpRequestCallBackListener {
    public void onSuccess(JSONObject obj);
    public void onFailure(int position,HttpException error, String msg);
}
