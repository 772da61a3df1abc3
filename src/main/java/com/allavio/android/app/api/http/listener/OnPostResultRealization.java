/*
 * Empty implementation of OnPostResultListener in which each of the six callbacks does nothing. A
 * caller can subclass it and override only the callbacks it needs instead of implementing all of
 * them.
 */
package com.allavio.android.app.api.http.listener;

import org.json.JSONObject;

public class OnPostResultRealization implements OnPostResultListener {
    @Override
    public void resultFirst(int requestCode, Object... values) {

    }

    @Override
    public void ResultSucceed(JSONObject otherData, int requestCode, Object... values) {

    }

    @Override
    public void ResultFailed(int requestCode, String message, Object... values) {

    }

    @Override
    public void ResultFinal(int requestCode, Object... values) {

    }

    @Override
    public void onHttpLoading(int position, long count, long current, boolean isUploading, Object... values) {

    }

    @Override
    public void resultOtherMode(JSONObject otherData, int requestCode, Object... values) {

    }
}
