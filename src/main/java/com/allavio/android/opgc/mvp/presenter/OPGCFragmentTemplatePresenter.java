/*
 * Loads one content tab's template list page by page from the content index address, and toggles
 * favourites, reporting results to the view by request code. The tab's parameter string is split
 * into extra request parameters. The favourite request carries its id and value as objects, read
 * back in ResultSucceed. At the end of every request the loading and refresh indicators are
 * cancelled if a view is attached.
 */
package com.allavio.android.opgc.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.config.Constans;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.opgc.mvp.model.OpgcManager;
import com.allavio.android.opgc.mvp.view.OPGCFragmentTemplateView;

import org.json.JSONObject;

/**
 * 内容页一个栏目：分页加载模板列表，收藏/取消收藏
 */
public class OPGCFragmentTemplatePresenter extends BaseMvpPresenter<OPGCFragmentTemplateView> implements OnPostResultListener {
    private static final int REQUEST_TEMPLATE = 1;
    private static final int REQUEST_FAV = 2;

    /**
     * @param param 栏目的请求参数（如 "cid=3&type=video"），逐项加入请求
     */
    public void initTemplateData(Context context, int pageNum, int pid, String param) {
        XHttpUtils xHttpUtils = new XHttpUtils(REQUEST_TEMPLATE, context, this);
        xHttpUtils.addPara("page", String.valueOf(pageNum));
        xHttpUtils.addPara("pid", String.valueOf(pid));
        if (!TextUtils.isEmpty(param)) {
            // E.g. "cid=3&type=video" adds cid=3 and type=video; an entry "flag" with no '=' adds
            // flag with an empty value, and empty entries from "&&" or entries like "=x" are
            // skipped.
            for (String pair : param.split("&")) {
                // Limit 2 keeps any later '=' inside the value, so "k=a=b" sends k as "a=b".
                String[] keyValue = pair.split("=", 2);
                if (!TextUtils.isEmpty(keyValue[0])) {
                    xHttpUtils.addPara(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                }
            }
        }
        xHttpUtils.send(OPGCFragmentPresenter.URL_INDEX);
    }

    /**
     * @param value 当前收藏状态，"1" 已收藏（本次取消）
     */
    public void httpHandleFav(Context context, String id, String value) {
        XHttpUtils xHttpUtils = new XHttpUtils(REQUEST_FAV, context, this);
        xHttpUtils.addPara("id", id);
        xHttpUtils.addPara("value", value);
        // Expected back as values[0] and values[1] in ResultSucceed, since the reply itself is
        // only read for favnums.
        xHttpUtils.setObjects(id, value);
        xHttpUtils.send(Constans.url_handle_fav);
    }

    @Override
    public void ResultSucceed(JSONObject result, int requestCode, Object... values) {
        // A reply without a data object still reaches resolverData, as an OpgcManager with empty
        // lists.
        if (getMvpView() == null || result == null) {
            return;
        }
        JSONObject data = result.optJSONObject("data");
        if (requestCode == REQUEST_TEMPLATE) {
            getMvpView().resolverData(new OpgcManager(data));
        } else if (requestCode == REQUEST_FAV && values.length > 1) {
            // A missing data object gives an empty count string instead of skipping the update.
            getMvpView().refreshFav(String.valueOf(values[0]), String.valueOf(values[1]), data == null ? "" : data.optString("favnums"));
        }
    }

    /**
     * Failures are not reported to the view here.
     */
    @Override
    public void ResultFailed(int requestCode, String message, Object... values) {
    }

    @Override
    public void ResultFinal(int requestCode, Object... values) {
        if (getMvpView() != null) {
            getMvpView().cancelLoading();
            getMvpView().cancelRefresh();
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
