/*
 * Model that requests one page of the subscription list and hands the parsed reply to its view.
 * httpInitSubscribeList sends the page number and size. On success the data object is bound to a
 * SubscribeListEntity and its tip child is parsed separately, each passed to the view if one is
 * attached. ResultFinal then reports the request code to the view.
 */
package com.allavio.android.user.mvp.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicModel;
import com.allavio.android.user.SubscribeHttpApi;
import com.allavio.android.user.entity.subscribe.list.SubscribeListEntity;
import com.allavio.android.user.entity.subscribe.list.SubscribeListTipEntity;
import com.allavio.android.user.mvp.presenter.SubscribeListPresenter;
import com.allavio.android.user.mvp.view.ISubscribeListModel;

import org.json.JSONObject;

public class SubscribeListModel extends BasicModel<ISubscribeListModel> implements OnPostResultListener {

    private static final int REQUEST_SUBSCRIBE_LIST_INIT = 1;

    private SubscribeListPresenter subscribeListPresenter;

    public SubscribeListModel(@NonNull SubscribeListPresenter listener) {
        super(listener);
        subscribeListPresenter = listener;
    }

    /**
     * Sends no loading notice before the request; the reply arrives in ResultSucceed under
     * REQUEST_SUBSCRIBE_LIST_INIT.
     */
    public void httpInitSubscribeList(Context context, int nextPageNo, int pageSize) {
        SubscribeHttpApi.httpSubscribeListRequest(REQUEST_SUBSCRIBE_LIST_INIT, context, nextPageNo, pageSize, this);
    }


    @Override
    public void resultFirst(int requestCode, Object... params) {

    }

    @Override
    public void resultOtherMode(JSONObject JsonResult, int requestCode, Object... params) {

    }

    @Override
    public void ResultSucceed(JSONObject result, int requestCode, Object... params) {
        switch (requestCode) {
            case REQUEST_SUBSCRIBE_LIST_INIT:
                // Both calls read the same data object: the whole object binds to
                // SubscribeListEntity, and its tip child is parsed on its own below.
                SubscribeListEntity entity = JSON.parseObject(result.optString("data"), SubscribeListEntity.class);

                if (getModelView() != null) {
                    getModelView().resolveData(entity);
                }

                // The tip is handled after resolveData, so the view receives the list before the
                // tip, and the view is checked again before each call.
                JSONObject tipObject = result.optJSONObject("data").optJSONObject("tip");
                if (getModelView() != null) {
                    getModelView().resolveTip(new SubscribeListTipEntity().parser(tipObject));
                }

                break;
        }
    }

    @Override
    public void ResultFailed(int requestCode, String Msg, Object... params) {

    }

    @Override
    public void ResultFinal(int requestCode, Object... params) {
        if (getModelView() != null) {
            getModelView().afterRequestFinished(requestCode);
        }
    }

    @Override
    public void onHttpLoading(int requestCode, long bytesWritten, long totalSize, boolean isUploading, Object... params) {

    }
}
