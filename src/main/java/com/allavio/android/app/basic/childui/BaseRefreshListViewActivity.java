package com.allavio.android.app.basic.childui;

import android.view.View;
import android.widget.AdapterView;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.manager.jump.GoActivity;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * 打开内容中的链接：只有一个时直接用网页打开，有多个时先列出来选择
     */
    protected void OpenUrls(final List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        if (urls.size() == 1) {
            GoActivity.GoDetialWeb(this, urls.get(0));
            return;
        }
        List<EntityLabelKeyInfo> labels = new ArrayList<>();
        for (String url : urls) {
            labels.add(new EntityLabelKeyInfo(url, url));
        }
        AlertList("打开链接", labels, new DialogSingleList.OnItemClickListener() {
            @Override
            public void DialogListItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                GoActivity.GoDetialWeb(BaseRefreshListViewActivity.this, urls.get(position));
            }

            @Override
            public void DialogDismiss(BasicDialog dialog) {
            }
        });
    }
}
