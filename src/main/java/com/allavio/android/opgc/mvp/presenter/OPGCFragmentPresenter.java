/*
 * Sends the content home page's three requests (first screen data, message counts and pet switch)
 * through XHttpUtils with this presenter as listener, and routes each reply to the view by request
 * code. Every callback first checks that a view is still attached, so replies arriving after
 * detach are dropped. ResultFinal cancels loading for any request, while only a failed pet switch
 * reports failure to the view.
 */
package com.allavio.android.opgc.mvp.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.config.Constans;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.opgc.model.MsgObjModel;
import com.allavio.android.opgc.mvp.model.OpgcManager;
import com.allavio.android.opgc.mvp.view.OPGCFragmentView;

import org.json.JSONObject;

/**
 * 内容页首页：栏目及首屏数据、消息角标、切换宠物
 */
public class OPGCFragmentPresenter extends BaseMvpPresenter<OPGCFragmentView> implements OnPostResultListener {
    /**
     * Package-visible so OPGCFragmentTemplatePresenter sends its paged tab requests to the same
     * address.
     */
    static final String URL_INDEX = "/content/opgc/Index.html";
    /**
     * Request codes given to XHttpUtils and handed back in each callback to tell replies apart.
     */
    private static final int REQUEST_INIT = 1;
    private static final int REQUEST_MESSAGE = 2;
    private static final int REQUEST_CHANGE_PET = 3;

    public void httpInitData(Context context) {
        new XHttpUtils(REQUEST_INIT, context, this).send(URL_INDEX);
    }

    public void httpMessageData(Context context) {
        new XHttpUtils(REQUEST_MESSAGE, context, this).send(Constans.url_get_message);
    }

    public void httpChangePet(Context context, int pid) {
        XHttpUtils xHttpUtils = new XHttpUtils(REQUEST_CHANGE_PET, context, this);
        xHttpUtils.addPara("pid", String.valueOf(pid));
        xHttpUtils.send(Constans.url_change_pet);
    }

    @Override
    public void ResultSucceed(JSONObject result, int requestCode, Object... values) {
        if (getMvpView() == null) {
            return;
        }
        // A null result or a missing data object gives null here, which the first two cases skip;
        // the pet switch case does not read data.
        JSONObject data = result == null ? null : result.optJSONObject("data");
        switch (requestCode) {
            case REQUEST_INIT:
                if (data != null) {
                    getMvpView().resolveData(new OpgcManager(data));
                }
                break;
            case REQUEST_MESSAGE:
                if (data != null) {
                    getMvpView().dealMessageData(JSON.parseObject(data.toString(), MsgObjModel.class));
                }
                break;
            case REQUEST_CHANGE_PET:
                // Success is reported without looking at the reply body.
                getMvpView().changePetFinish(true);
                break;
        }
    }

    @Override
    public void ResultFailed(int requestCode, String message, Object... values) {
        // Failures of the init and message requests are not passed to the view here.
        if (requestCode == REQUEST_CHANGE_PET && getMvpView() != null) {
            getMvpView().changePetFinish(false);
        }
    }

    @Override
    public void ResultFinal(int requestCode, Object... values) {
        if (getMvpView() != null) {
            getMvpView().cancelLoading();
        }
    }

    @Override
    public void resultFirst(int requestCode, Object... values) {
    }

    @Override
    public void onHttpLoading(int position, long count, long current, boolean isUploading, Object... values) {
    }

    @Override
    public void resultOtherMode(JSONObject otherData, int requestCode, Object... values) {
    }
}
