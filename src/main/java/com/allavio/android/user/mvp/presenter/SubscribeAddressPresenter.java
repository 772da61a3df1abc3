/*
 * Loads, edits and saves the delivery address and delivery method for one purchase. Each request
 * method picks OrderDetialHttpApi or SubscribeHttpApi from isNotSubscribe and passes this
 * presenter as the listener. ResultSucceed branches on the request code to update detailAddress,
 * addressSender and addressSenders and pass them to the view, and ResultFinal hides the loading
 * indicator after every request. setIsNotSubscribe and setPurchaseId must be called before any
 * request, because both values are read only when a request is sent. Choosing a new address clears
 * the delivery choice, so a sender must be picked again before saving.
 */
package com.allavio.android.user.mvp.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.user.OrderDetialHttpApi;
import com.allavio.android.user.SubscribeHttpApi;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailAddress;
import com.allavio.android.user.mvp.model.subscribe.address.SubscribeAddressSender;
import com.allavio.android.user.mvp.view.ISubscribeAddresslView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.util.ToastUtils;

/**
 * 订阅地址获取和保存的Presenter
 */
public class SubscribeAddressPresenter extends BaseMvpPresenter<ISubscribeAddresslView> implements OnPostResultListener {

    /**
     * 订阅地址
     */
    private SubscribeDetailAddress detailAddress;
    /**
     * 配送方式
     */
    private SubscribeAddressSender addressSender;
    /**
     * 配送方式列表
     */
    private List<SubscribeAddressSender> addressSenders = new ArrayList<>();
    /**
     * 订阅页还是订购页 true订购页    false订阅页
     */
    private boolean isNotSubscribe = true;

    /**
     * Request codes tag each call so that ResultSucceed can tell the responses apart, which means
     * they must stay distinct from one another.
     */
    private final int REQUEST_INIT_ADDRESS = 0x01;
    private final int REQUEST_GET_ADDRESS_DETAIL = 0x02;
    private final int REQUEST_GET_SENDER_LIST = 0x03;
    private final int REQUEST_SAVE_ADDRESS_MESSAGE = 0x04;

    /**
     * Chooses the API class for every later request. The default of true selects
     * OrderDetialHttpApi.
     */
    public void setIsNotSubscribe(boolean isNotSubscribe) {
        this.isNotSubscribe = isNotSubscribe;
    }

    /**
     * Stays 0 until setPurchaseId is called, and is sent unchanged with the init, sender-list and
     * save requests.
     */
    private int purchaseId;

    public void setPurchaseId(int purchaseId) {
        this.purchaseId = purchaseId;
    }

    /**
     * No loading indicator is shown for this request, yet ResultFinal still calls dismissLoading
     * when it completes.
     */
    public void httpInitAddress(@NonNull Context context){
        if (isNotSubscribe){
            OrderDetialHttpApi.httpSubscribeAddressRequest(context,REQUEST_INIT_ADDRESS,purchaseId,this);
        }else {
            SubscribeHttpApi.httpSubscribeAddressRequest(context,REQUEST_INIT_ADDRESS,purchaseId,this);
        }
    }

    @Override
    public void ResultFailed(int requestCode, String failedInfo, Object... params) {

    }

    @Override
    public void ResultSucceed(JSONObject result, int requestCode, Object... params) {
        switch (requestCode){
            case REQUEST_INIT_ADDRESS:
                JSONObject listObject = result.optJSONObject("list");
                detailAddress = JSON.parseObject(listObject.optString("address"),SubscribeDetailAddress.class);
                addressSender = JSON.parseObject(listObject.optString("send_way"),SubscribeAddressSender.class);
                if (getMvpView() != null) {
                    // The address, the sender and the "tips" text all come from the same "list"
                    // object and reach the view in one call.
                    getMvpView().handleAddressMessage(detailAddress,addressSender,listObject.optString("tips"));
                }
                break;
            case REQUEST_GET_SENDER_LIST:
                listObject = result.optJSONObject("list");
                // When the response has no "send_way_list", the earlier list is kept and shown
                // again in the dialog.
                if (listObject.has("send_way_list")){
                    addressSenders = JSON.parseArray(listObject.optString("send_way_list"),SubscribeAddressSender.class);
                }
                if (getMvpView() != null) {
                    getMvpView().showSenderListDialog(addressSenders);
                }
                break;
            case REQUEST_GET_ADDRESS_DETAIL:
                listObject = result.optJSONObject("list");
                SubscribeDetailAddress tempAddress = JSON.parseObject(listObject.optString("address"),SubscribeDetailAddress.class);
                // If the address cannot be parsed, all state stays as it was and the view is not
                // told anything.
                if (tempAddress != null){
                    if (detailAddress == null){
                        detailAddress = tempAddress;
                    }else {
                        // The existing instance is kept rather than replaced, so any holder of an
                        // earlier getDetailAddress result still points at the current address
                        // object.
                        detailAddress.copy(tempAddress);
                    }
                    // A new address makes the earlier delivery options invalid. Clearing the list
                    // makes isEmptySenderList return true, and nulling the sender makes
                    // httpSaveAddress refuse to save until a sender is chosen again.
                    addressSenders.clear();
                    addressSender = null;
                    if (getMvpView() != null) {
                        getMvpView().handleAddressMessageSingle(detailAddress);
                        getMvpView().handleSendWay(null);
                    }
                }
                break;
            case REQUEST_SAVE_ADDRESS_MESSAGE:
                // On a successful save the presenter shows a short toast and closes the view.
                ToastUtils.showShort("\u4fdd\u5b58\u6210\u529f\uff01");
                if (getMvpView() != null) {
                    getMvpView().finish();
                }
                break;
        }
    }

    @Override
    public void resultFirst(int requestCode, Object... params) {

    }

    @Override
    public void ResultFinal(int requestCode, Object... params) {
        // Runs for every request code, whether the request succeeded or not, so one place hides
        // the loading indicator.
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

    public SubscribeAddressSender getAddressSender() {
        return addressSender;
    }

    public SubscribeDetailAddress getDetailAddress() {
        return detailAddress;
    }

    public List<SubscribeAddressSender> getAddressSenders() {
        return addressSenders;
    }

    /**
     * 根据配送列表的position选取配送信息
     * @param position 配送列表的position
     */
    public void setSelectSenderByPosition(int position){
        // Checks only the entry at position (is_checked 1) and unchecks every other entry. For
        // example, with 3 senders and position 1 the flags become 0,1,0 and addressSender becomes
        // element 1. An out-of-range position such as 5 unchecks all entries but keeps the
        // previous addressSender.
        if (addressSenders != null && !addressSenders.isEmpty()){
            int size = addressSenders.size();
            for (int i=0;i<size;i++){
                if (position == i){
                    addressSenders.get(i).setIs_checked(1);
                    addressSender = addressSenders.get(i);
                }else {
                    addressSenders.get(i).setIs_checked(0);
                }
            }
            // Whatever sender is currently selected, including one kept from before, is passed to
            // the view again.
            if (addressSender != null && getMvpView() != null){
                getMvpView().handleSendWay(addressSender);
            }
        }
    }

    /**
     * 是否sender集合是  空
     * @return  true 空     false  非空
     */
    public boolean isEmptySenderList() {
        // Treats a null list and an empty list the same way.
        return  addressSenders == null || addressSenders.isEmpty();
    }

    /**
     * 根据地址id来获取地址详情
     * @param context   上下文
     * @param addressId 地址id
     */
    public void httpGetAddressDetail(@NonNull Context context,String addressId){
        // The response is handled under REQUEST_GET_ADDRESS_DETAIL in ResultSucceed, which
        // replaces the current address and clears the sender choice.
        getMvpView().showLoading("\u6b63\u5728\u52a0\u8f7d ...");
        if (isNotSubscribe){
            OrderDetialHttpApi.httpSubscribeAddressSave(context,REQUEST_GET_ADDRESS_DETAIL,addressId,this);
        }else {
            SubscribeHttpApi.httpSubscribeAddressSave(context,REQUEST_GET_ADDRESS_DETAIL,addressId,this);
        }
    }

    /**
     * 获取配送列表
     * @param context   上下文
     */
    public void httpGetSenderList(@NonNull Context context){
        //判断地址是否有值
        if (detailAddress == null){
            // Without an address there is no address_id to query with, so the initial address is
            // loaded instead. On this path the sender dialog does not open.
            httpInitAddress(context);
        }else {
            getMvpView().showLoading("\u6b63\u5728\u52a0\u8f7d ...");
            if (isNotSubscribe){
                OrderDetialHttpApi.httpSubscribeAddressGetSenList(context,REQUEST_GET_SENDER_LIST,purchaseId,detailAddress.getAddress_id(),this);
            }else {
                SubscribeHttpApi.httpSubscribeAddressGetSenList(context,REQUEST_GET_SENDER_LIST,purchaseId,detailAddress.getAddress_id(),this);
            }
        }
    }

    /**
     * 保存地址和配送信息
     * @param context   上下文
     */
    public void httpSaveAddress(@NonNull Context context){
        //判断是否能保存
        if (detailAddress == null || addressSender == null){
            // Saving is blocked until both an address and a sender exist.
            ToastUtils.showShort("\u8bf7\u5b8c\u5584\u5730\u5740\u4fe1\u606f\u6216\u8005\u914d\u9001\u65b9\u5f0f\uff01");
        }else {
            getMvpView().showLoading("\u6b63\u5728\u4fdd\u5b58 ...");
            if (isNotSubscribe){
                // Sends the purchase id, the address_id and the send_way_id. A successful save
                // shows a toast and finishes the view.
                OrderDetialHttpApi.httpSubscribeAddressSave(context,REQUEST_SAVE_ADDRESS_MESSAGE,purchaseId,detailAddress.getAddress_id(),addressSender.getSend_way_id(),this);
            }else {
                SubscribeHttpApi.httpSubscribeAddressSave(context,REQUEST_SAVE_ADDRESS_MESSAGE,purchaseId,detailAddress.getAddress_id(),addressSender.getSend_way_id(),this);
            }
        }
    }
}
