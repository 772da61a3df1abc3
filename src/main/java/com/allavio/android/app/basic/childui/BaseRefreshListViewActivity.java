package com.allavio.android.app.basic.childui;

import com.allavio.android.app.basic.http.util.ModeResult;

import org.json.JSONObject;

/**
 * 旧版下拉刷新列表界面基类：列表初始化、适配器、刷新、列表项点击都沿用 api.childui.BaseRefreshListViewActivity
 */
public abstract class BaseRefreshListViewActivity extends com.allavio.android.app.api.childui.BaseRefreshListViewActivity {

    /**
     * 旧版请求（basic.http.AfinalHttpUtil）结果的入口：关闭进度，成功交给 ResultSucceed，失败交给 ResultFailed
     */
    public void CheckResult(ModeResult type, int requestState, String msg, JSONObject jsonObject, Object... value) {
        Cancel();
        if (type == ModeResult.SUCCEED) {
            ResultSucceed(jsonObject, requestState, value);
        } else {
            ResultFailed(requestState, msg, value);
        }
    }
}
