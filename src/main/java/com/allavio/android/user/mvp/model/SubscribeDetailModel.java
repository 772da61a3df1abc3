/*
 * Model for a subscription detail screen that sends two HTTP requests by purchase id: one for the
 * detail and one for the selectable delivery cycles. Both arrive through the OnPostResultListener
 * callbacks and are told apart by request code. The detail response is parsed into basic info,
 * bottom bar data, a list of template entities and dialog beans. The cycle response replaces the
 * cycle list. Each request first calls the view's beforeRequestStart, and ResultFinal calls
 * afterRequestFinished. The view reads the results back through getters, and the two list getters
 * return the held lists, which are cleared and refilled on each detail response.
 */
package com.allavio.android.user.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicModel;
import com.allavio.android.user.SubscribeHttpApi;
import com.allavio.android.user.mvp.model.subscribe.BaseSubscribeEntity;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailInfo;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate1;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate10;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate2;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate3;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate4;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate5;
import com.allavio.android.user.mvp.model.subscribe.address.SubscribeSenderCycle;
import com.allavio.android.user.mvp.model.subscribe.detail.SubscribeBottomBean;
import com.allavio.android.app.order.widget.DetailDalogView.SubscribeDetailDialogBean;
import com.allavio.android.user.mvp.view.ISubscribeDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscribeDetailModel<Model extends ISubscribeDetailModel> extends BasicModel<Model> implements OnPostResultListener {

    /**
     * Request codes sent with each HTTP call and returned in the callbacks to choose the branch in
     * ResultSucceed; they only need to differ from each other.
     */
    private final int REQUEST_SUBSCRIBE_DETAIL = 1;
    private final int REQUEST_GET_CYCLE_LIST = 2;

    /**
     * Each holds the last entity of its type from the most recent template parse, so later calls
     * such as notifyCountDownTime can reach it outside the list.
     */
    private SubscribeDetailTemplate1 detailTemplate1;
    private SubscribeDetailTemplate2 detailTemplate2;
    //商品列表
    private final List<BaseSubscribeEntity> baseEntitys = new ArrayList<>();
    //可选配送周期
    private List<SubscribeSenderCycle> senderCycles;
    //订阅基础信息实体类
    private SubscribeDetailInfo subscribeDetailInfo;
    //底部实体类
    private SubscribeBottomBean subscribeBottomBean;

    private List<SubscribeDetailDialogBean> detailDialogBeans = new ArrayList<>();

    public SubscribeDetailModel(Model model) {
        super(model);
    }

    /**
     * Checks only the cycle at index select, unchecks all others and returns the checked one. With
     * no cycles, null is returned. With an index outside 0..size-1, every cycle ends up unchecked
     * and null is returned; for example, select 3 with three cycles clears all three.
     */
    @Nullable
    public SubscribeSenderCycle setSelectCycle(int select) {
        SubscribeSenderCycle selected = null;
        if (null != senderCycles && !senderCycles.isEmpty()) {
            int size = senderCycles.size();
            for (int i = 0; i < size; i++) {
                if (select == i) {
                    senderCycles.get(i).setCheck(true);
                    selected = senderCycles.get(i);
                } else {
                    senderCycles.get(i).setCheck(false);
                }
            }


        }
        return selected;
    }

    public boolean isEmptyCycles() {
        return null == senderCycles || senderCycles.isEmpty();
    }

    public List<SubscribeSenderCycle> getSenderCycles() {
        return senderCycles;
    }

    /**
     * Shows the loading message under the cycle code before sending; the reply fills senderCycles
     * in ResultSucceed.
     */
    public void httpGetCycleList(@NonNull Context context, int purchaseId) {
        getModelView().beforeRequestStart(REQUEST_GET_CYCLE_LIST, "正在加载 ...");
        SubscribeHttpApi.httpSubscribeDetailGetCycle(context, REQUEST_GET_CYCLE_LIST, purchaseId, this);
    }

    public void httpGetDetailData(@NonNull Context context, int purchaseId) {
        getModelView().beforeRequestStart(REQUEST_SUBSCRIBE_DETAIL, "正在加载 ...");
        SubscribeHttpApi.httpSubscribeDetailRequest(context, REQUEST_SUBSCRIBE_DETAIL, purchaseId, this);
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
            // The detail branch parses only while a view is attached, so a reply after the view is
            // gone leaves the previous fields as they were.
            case REQUEST_SUBSCRIBE_DETAIL:
                if (null != getModelView()) {
                    JSONObject jsonObject = result.optJSONObject("data");
                    // 基本信息解析
                    subscribeDetailInfo = new SubscribeDetailInfo();
                    // Basic info is parsed first because its purchase id is stamped on every
                    // template entity built below.
                    subscribeDetailInfo.parser(jsonObject);
                    //下边栏数据
                    subscribeBottomBean = new SubscribeBottomBean();
                    subscribeBottomBean.parse(jsonObject.optJSONObject("bottom"));
                    //商品列表
                    parserTemplates(jsonObject.optJSONArray("list"), subscribeDetailInfo.getPurchase_id());
                    // templateDataComplete runs before the dialog list below is cleared and
                    // refilled.
                    getModelView().templateDataComplete();
                    detailDialogBeans.clear();
                    String detail = jsonObject.optString("detail");
                    // Only a non-empty string starting with "[" is parsed as an array; any other
                    // value leaves the dialog list empty after the clear above.
                    if(!TextUtils.isEmpty(detail) && detail.startsWith("[")) {
                        List<SubscribeDetailDialogBean> dialogs = JSON.parseArray(jsonObject.optString("detail"), SubscribeDetailDialogBean.class);
                        if(dialogs != null) {
                            detailDialogBeans.addAll(dialogs);
                        }
                    }
                }
                break;
            case REQUEST_GET_CYCLE_LIST:
                // 可选配送周期信息
                senderCycles = JSON.parseArray(result.optString("list"), SubscribeSenderCycle.class);
                if (null != getModelView()) {
                    getModelView().cycleDataComplete();
                }
                break;
        }

    }

    /**
     * Rebuilds baseEntitys from the array, choosing the entity class by each item's type field.
     * Types 1 and 4 are bound by fastjson; types 2, 3, 5 and 10 use their own parser; any other
     * type is skipped. Each kept entity gets the purchase id. A null or empty array leaves the
     * list empty.
     */
    private void parserTemplates(JSONArray list, int purchaseId) {
        baseEntitys.clear();
        if (null == list || 0 == list.length()) {
            return;
        }

        for (int i = 0, size = list.length(); i < size; i++) {
            JSONObject jsonObject = list.optJSONObject(i);
            BaseSubscribeEntity baseEntity = null;
            switch (jsonObject.optInt("type")) {
                case 1:
                    // Types 1 and 2 are also stored in fields, so when several items share the
                    // type, the field keeps the last one.
                    detailTemplate1 = JSON.parseObject(jsonObject.toString(), SubscribeDetailTemplate1.class);
                    baseEntity = detailTemplate1;
                    break;
                case 2:
                    detailTemplate2 = new SubscribeDetailTemplate2(false).parser(jsonObject);
                    baseEntity = detailTemplate2;
                    break;
                case 3:
                    baseEntity = new SubscribeDetailTemplate3().parser(jsonObject);
                    break;
                case 4:

                    baseEntity = JSON.parseObject(jsonObject.toString(), SubscribeDetailTemplate4.class);
                    break;
                case 5:
                    baseEntity = new SubscribeDetailTemplate5().parser(jsonObject);
                    break;
                case 10:
                    baseEntity = new SubscribeDetailTemplate10().parser(jsonObject);
                    break;
                default:
            }
            if (null != baseEntity) {
                baseEntity.setPurchaseId(purchaseId);
                baseEntitys.add(baseEntity);
            }
        }
    }

    @Override
    public void ResultFailed(int requestCode, String Msg, Object... params) {

    }

    @Override
    public void ResultFinal(int requestCode, Object... params) {
        if (null != getModelView()) {
            getModelView().afterRequestFinished(requestCode);
        }
    }

    @Override
    public void onHttpLoading(int requestCode, long bytesWritten, long totalSize, boolean isUploading, Object... params) {

    }

    @NonNull
    public List<BaseSubscribeEntity> getBaseEntitys() {
        return baseEntitys;
    }

    @NonNull
    public List<SubscribeDetailDialogBean> getDetailDialogBeans(){
        return detailDialogBeans;
    }

    @Nullable
    public SubscribeDetailInfo getSubscribeDetailInfo() {
        return subscribeDetailInfo;
    }

    public SubscribeBottomBean getSubscribeBottomBean() {
        return subscribeBottomBean;
    }

    /**
     * Adds the current time in epoch seconds to the given seconds and stores the sum on the type 1
     * template. For example, 120 at 1,000,000 s stores 1,000,120. Does nothing until a type 1
     * template has been parsed.
     */
    public void notifyCountDownTime(long time) {
        if (null != detailTemplate1) {
            detailTemplate1.setTime(time + System.currentTimeMillis() / 1000);
        }
    }
}
