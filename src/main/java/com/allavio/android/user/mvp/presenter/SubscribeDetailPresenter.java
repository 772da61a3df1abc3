/*
 * Drives the subscription detail screen. Loading the detail data and the cycle list is delegated
 * to SubscribeDetailModel, which reports back through the ISubscribeDetailModel callbacks this
 * presenter implements. Changing the cycle, shipping now and closing the subscription all follow
 * two steps. First a tip request returns text that is shown with showConfirmDialog under type 1, 2
 * or 3. The view then passes that type back to showConfirmDialogCallBack, which sends the real
 * request, and its success makes the view reload. setPurchaseId must be called first, because
 * every request sends mPurchaseId.
 */
package com.allavio.android.user.mvp.presenter;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.user.SubscribeHttpApi;
import com.allavio.android.user.mvp.model.SubscribeDetailModel;
import com.allavio.android.user.mvp.model.subscribe.BaseSubscribeEntity;
import com.allavio.android.user.mvp.model.subscribe.address.SubscribeSenderCycle;
import com.allavio.android.user.mvp.view.ISubscribeDetailModel;
import com.allavio.android.user.mvp.view.ISubscribeDetailView;
import com.allavio.android.user.utils.MLog;
import com.allavio.android.user.widget.subscribe.SubscribeDetailHeader;

import java.util.List;

import org.json.JSONObject;

/**
 * 订阅详情页的presenter
 */
public class SubscribeDetailPresenter extends BaseMvpPresenter<ISubscribeDetailView> implements ISubscribeDetailModel, OnPostResultListener, SubscribeDetailHeader.HeaderCountDownListener {

    /**
     * 数据模型实现接口
     */
    private final SubscribeDetailModel<SubscribeDetailPresenter> detailModel;
    /**
     * 订阅详情id
     */
    private int mPurchaseId;

    /**
     * Each code is matched in ResultSucceed. The tip codes and their action codes come in pairs:
     * 3/4 for the cycle, 5/6 for shipping now and 7/8 for closing.
     */
    private final int REQUEST_SAVE_CYCLE_TIP = 0x03;

    private final int REQUEST_SAVE_CYCLE = 0x04;

    private final int REQUEST_ONCE_SEND_TIP = 0x05;

    private final int REQUEST_ONCE_SEND = 0x06;

    private final int REQUEST_CLOSE_TIP = 0x07;

    private final int REQUEST_CLOSE = 0x08;
    private final int REQUEST_CHECK_PAY = 0x09;

    @Override
    public void ResultFailed(int requestCode, String failedInfo, Object... params) {

    }

    /**
     * 临时保存修改设置的周期详情
     */
    private SubscribeSenderCycle senderCycleTemp;

    /**
     * The model is built once with this presenter as its callback, so the final field is set
     * before any other method can run.
     */
    public SubscribeDetailPresenter() {
        detailModel = new SubscribeDetailModel<>(this);
    }

    @Override
    public void ResultSucceed(JSONObject result, int requestCode, Object... params) {
        // Logs every successful response under the tag "common" before it is handled.
        Log.d("common",result.toString());
        switch (requestCode){
            //保存周期对应的提示
            case REQUEST_SAVE_CYCLE_TIP:
                JSONObject listObject = result.optJSONObject("list");
                // optInt gives 0 when "is_alert" is missing, so only an explicit 1 turns the
                // dialog flag on.
                int type = listObject.optInt("is_alert");
                String tip  = listObject.optString("tips");
                if (getMvpView() != null) {
                    // Dialog type 1 tells showConfirmDialogCallBack to send the cycle save for
                    // senderCycleTemp.
                    getMvpView().showConfirmDialog(tip,1,type == 1);
                }
                break;
                //保存周期
            case REQUEST_SAVE_CYCLE:
                //立即发货
            case REQUEST_ONCE_SEND:
                //关闭订阅
            case REQUEST_CLOSE:
                // All three action requests end the same way: the view is asked to reload the
                // detail data.
                if (getMvpView() != null) {
                    getMvpView().httpRefreshData();
                }
                break;
            case REQUEST_ONCE_SEND_TIP:
                listObject = result.optJSONObject("list");
                type = listObject.optInt("is_alert");
                tip  = listObject.optString("tips");
                if (getMvpView() != null) {
                    // Dialog type 2 maps to httpLijiSend when the user confirms.
                    getMvpView().showConfirmDialog(tip,2,type == 1);
                }
                break;
            case REQUEST_CLOSE_TIP:
                listObject = result.optJSONObject("list");
                type = listObject.optInt("is_alert");
                tip  = listObject.optString("tips");
                if (getMvpView() != null) {
                    // Dialog type 3 maps to httpClose when the user confirms.
                    getMvpView().showConfirmDialog(tip,3,type == 1);
                }
                break;
            case REQUEST_CHECK_PAY:
                if (getMvpView() != null) {
                    // Passes the first listener param to goPay as a string, or an empty string
                    // when no param came back.
                    if (params != null && params.length > 0) {
                        getMvpView().goPay(params[0].toString());
                    }else {
                        getMvpView().goPay("");
                    }
                }
                break;
        }

    }

    @Override
    public void resultFirst(int requestCode, Object... params) {

    }

    @Override
    public void ResultFinal(int requestCode, Object... params) {
        // Hides loading after the presenter's own requests. Requests made through the model use
        // afterRequestFinished instead.
        if (getMvpView() != null) {
            getMvpView().dismissLoading();
        }
    }

    @Override
    public void resultOtherMode(JSONObject result, int requestCode, Object... params) {

    }

    @Override
    public void onHttpLoading(int requestCode, long current, long count, boolean loading, Object... params) {

    }

    /**
     * 获取当前页面的模型对象
     */
    @NonNull
    public SubscribeDetailModel<SubscribeDetailPresenter> getDetailModel() {
        return detailModel;
    }

    /**
     * 设置订阅Id
     * @param purchaseId    订阅Id
     */
    public void setPurchaseId(int purchaseId) {
        mPurchaseId = purchaseId;
    }

    @Override
    public void cycleDataComplete() {
        //显示选择周期的弹窗
        if (!detailModel.isEmptyCycles()&&getMvpView() != null){
            getMvpView().showCycleListDialog(detailModel.getSenderCycles());
        }
    }

    @Override
    public void templateDataComplete() {
        // The bottom bar is updated from the model before the list is redrawn.
        if (getMvpView() != null) {
            getMvpView().notifyBottomByData(detailModel.getSubscribeBottomBean());
            getMvpView().notifyDataSetChanged();
        }
    }

    /**
     * 获取订阅详情的数据集合
     */
    @NonNull
    public List<BaseSubscribeEntity> getBaseEntitys() {
        return detailModel.getBaseEntitys();
    }

    @Override
    public void beforeRequestStart(int requestCode, String url) {
        // Shows loading when the model reports that a request has started. The request code and
        // the url are not used.
        if (getMvpView() != null){
            getMvpView().showLoading("\u6b63\u5728\u52a0\u8f7d ...");
        }
    }

    @Override
    public void afterRequestFinished(int requestCode) {
        if (getMvpView() != null){
            getMvpView().dismissLoading();
        }
    }

    //订阅详情界面相关的http请求

    /**
     * 请求订阅详情数据
     * @param context   上下文
     */
    public void httpGetDetailData(@NonNull Context context){
        //详情数据请求
        detailModel.httpGetDetailData(context,mPurchaseId);
    }

    /**
     * 获取周期列表
     * @param context
     */
    public void httpGetCycleList(@NonNull Context context){
        // The results come back through cycleDataComplete, which opens the cycle dialog.
        detailModel.httpGetCycleList(context,mPurchaseId);
    }

    @Override
    public void countDown(long time) {
        if (detailModel != null) {
            // Forwards the remaining time from the header countdown to the model.
            detailModel.notifyCountDownTime(time);
        }
    }

    /**
     * 保存此次选择周期并重新刷新页面显示
     * @param context 上下文
     * @param cycle 选择对象
     */
    public void setSelectCycle(@NonNull Context context,int cycle){
        //保存周期
        senderCycleTemp = detailModel.setSelectCycle(cycle);
        // senderCycleTemp keeps the chosen cycle between the tip request and the confirmation. For
        // example, a cycle with cycle_num 4 is sent to the tip request, and after the type 1
        // dialog is confirmed the same 4 is saved. A null result from the model sends nothing.
        if (senderCycleTemp != null){
            httpSaveCycleLTip(context,senderCycleTemp.getCycle_num());
        }
    }

    /**
     * 确认弹窗的回调事件
     * @param context   上下文
     * @param position 回调时弹窗的类型   1为保存周期 2为立即发货 3为关闭订阅
     */
    public void showConfirmDialogCallBack(@NonNull Context context, int position){
        // Logs which dialog type was confirmed.
        MLog.log("\u5f39\u7a97\u9009\u62e9\u4e86\u79ef\u6781\u6309\u94ae\uff1atype="+position);
        switch (position){
            case 1:
                // If setSelectCycle never stored a cycle, confirming type 1 does nothing.
                if (senderCycleTemp != null){
                    httpSaveCycleL(context,senderCycleTemp.getCycle_num());
                }
                break;
            case 2:
                httpLijiSend(context);
                break;
            case 3:
                httpClose(context);
                break;
        }
    }

    /**
     * 保存周期提示信息
     * @param context上下文
     * @param cycle 周期
     */
    public void httpSaveCycleLTip(@NonNull Context context,int cycle){
        // Fetches only the confirmation text. The actual save waits for showConfirmDialogCallBack.
        getMvpView().showLoading("\u6b63\u5728\u52a0\u8f7d ...");
        SubscribeHttpApi.httpSubscribeDetailSaveCycleTip(context,REQUEST_SAVE_CYCLE_TIP,mPurchaseId,cycle,this);
    }

    /**
     * 保存周期信息
     * @param context上下文
     * @param cycle 周期
     */
    public void httpSaveCycleL(@NonNull Context context,int cycle){
        getMvpView().showLoading("\u6b63\u5728\u52a0\u8f7d ...");
        // Success triggers a detail reload through httpRefreshData.
        SubscribeHttpApi.httpSubscribeDetailSaveCycle(context,REQUEST_SAVE_CYCLE,mPurchaseId,cycle,this);
    }

    /**
     * 立即发货提示信息
     * @param context上下文
     */
    public void httpLijiSendTip(@NonNull Context context){
        getMvpView().showLoading("\u6b63\u5728\u52a0\u8f7d ...");
        // Its response opens the type 2 confirm dialog.
        SubscribeHttpApi.httpSubscribeDetailljffTip(context,REQUEST_ONCE_SEND_TIP,mPurchaseId,this);
    }

    /**
     * 立即发货
     * @param context上下文
     */
    public void httpLijiSend(@NonNull Context context){
        getMvpView().showLoading("\u6b63\u5728\u52a0\u8f7d ...");
        // Success triggers a detail reload.
        SubscribeHttpApi.httpSubscribeDetailljff(context,REQUEST_ONCE_SEND,mPurchaseId,this);
    }

    /**
     * 关闭订阅提示信息
     * @param context上下文
     */
    public void httpCloseTip(@NonNull Context context){
        getMvpView().showLoading("\u6b63\u5728\u52a0\u8f7d ...");
        // Its response opens the type 3 confirm dialog.
        SubscribeHttpApi.httpSubscribeDetailCloseTip(context,REQUEST_CLOSE_TIP,mPurchaseId,this);
    }

    /**
     * 关闭订阅
     * @param context上下文
     */
    public void httpClose(@NonNull Context context){
        getMvpView().showLoading("\u6b63\u5728\u52a0\u8f7d ...");
        // Success triggers a detail reload.
        SubscribeHttpApi.httpSubscribeDetailClose(context,REQUEST_CLOSE,mPurchaseId,this);
    }

    /**
     * 校验是否可以立即去支付
     * @param context上下文
     * @param deductId
     */
    public void httpCheckPay(@NonNull Context context,String deductId){
        getMvpView().showLoading("\u6b63\u5728\u52a0\u8f7d ...");
        // Sends deductId with the purchase id. Success calls goPay with the first listener param.
        SubscribeHttpApi.httpSubscribeDetailCheckPay(context,REQUEST_CHECK_PAY,mPurchaseId,deductId,this);
    }
}
