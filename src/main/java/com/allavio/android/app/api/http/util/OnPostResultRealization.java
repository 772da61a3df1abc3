/*
 * Gives empty bodies to all six OnPostResultListener callbacks. A caller can subclass it and
 * override only the callbacks it needs, such as success or failure, while every other callback
 * silently does nothing.
 */
package com.allavio.android.app.api.http.util;

import com.allavio.android.app.api.http.entity.JSONModeInfo;

import org.json.JSONObject;

public class OnPostResultRealization implements OnPostResultListener {
    @Override
    public void resultFirst(int requestCode,Object... objects) {

    }

    @Override
    public void ResultSucceed(JSONObject result, int requestCode, Object... obj) {

    }

    @Override
    public void resultOtherMode(JSONObject result, JSONModeInfo modeJson, int requestCode, Object... obj) {

    }

    @Override
    public void ResultFailed(int requestCode, JSONModeInfo model, String msg, Object... obj) {

    }

    @Override
    public void ResultFinal(int requestCode, Object... objs) {

    }

    @Override
    public void onHttpLoading(int requestCode, long total, long current, boolean isUploading, Object... objects) {

    }
}
