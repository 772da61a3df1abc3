/*
 * Callbacks through which a presenter reports a JSON request's result or failure and the progress
 * and outcome of a download and an upload.
 */
package com.allavio.android.app.order.mvp.view;

import com.allavio.android.mvp.view.IBaseMvpView;

import org.json.JSONObject;

public interface ITestView extends IBaseMvpView {

    void onSucceed(JSONObject result);

    void onFail(String msg, Object... args);

    void downLoadProgress(long total, long current);

    void downLoadComplate(String path);

    void downLoadFail();

    void uploadProgress(long total, long current);

    void uploadComplate();

    void uploadFail();
}
