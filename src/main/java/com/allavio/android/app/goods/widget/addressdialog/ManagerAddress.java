/*
 * Loads the user's saved address list over HTTP and passes it to one registered listener. A caller
 * takes the shared instance from getInstance and sets the cart flag and listener; both setters
 * return that static instance, so calls can be chained. It then calls httpInitData, which shows a
 * progress dialog and sends a request tagged with get_address_code. XHttpUtils answers through the
 * OnPostResultListener callbacks. ResultSucceed parses addressList into the cached list and
 * reports success, ResultFailed and resultOtherMode report failure, and ResultFinal closes the
 * dialog. httpRefreshData reuses the cached list when it has entries and sends a new request only
 * when it is empty.
 */
package com.allavio.android.app.goods.widget.addressdialog;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.widget.library.dialog.ProgressDialog;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class ManagerAddress extends BasicManager implements OnPostResultListener{
    /**
     * Created on first use by getInstance, and returned by both setters.
     */
    private static ManagerAddress instance;
    /**
     * Final, so the same list object is handed to the listener and returned by getInfos; later
     * clears and deletes change what any holder of the list sees.
     */
    private final List<EntityAddressInfo> addressInfos;
    /**
     * Copied into each parsed address and passed to getAddressSucceed. When it is false, each
     * parsed entry also has its check flag reset.
     */
    protected boolean isFromCart = false;
    private OnAddressGetListener addressGetListener;
    /**
     * Task id sent with the request. ResultSucceed, ResultFailed and resultOtherMode ignore
     * callbacks carrying any other id.
     */
    public final int get_address_code = 0;
    /**
     * Set in httpInitData and cleared in ResultFinal after it is dismissed.
     */
    private ProgressDialog progressDialog;

    public ManagerAddress(){
        addressInfos = new ArrayList<>();
        isFromCart = false;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ManagerAddress getInstance() {
        if (instance == null) {
            instance = new ManagerAddress();
        }
        return instance;
    }

    /**
     * Reports nothing when no listener is registered. Transport failures pass null mode and JSON;
     * other-mode results pass both with an empty message.
     */
    private void setResultFiald(final JSONModeInfo jsonModeInfo, final JSONObject jsonObject, final String error) {
        if (null != addressGetListener) {
            addressGetListener.getAddressFiald(jsonModeInfo, jsonObject, error);
        }
    }

    private void setResultSucceed() {
        if (addressGetListener != null) {
            addressGetListener.getAddressSucceed(isFromCart, addressInfos, getSize());
        }
    }

    @Override
    public void ResultFailed(int taskId, String msg, Object... params) {
        if (taskId != get_address_code) {
            return;
        }
        // A transport failure carries only the message text.
        setResultFiald(null, null, msg);
    }

    @Override
    public void ResultFinal(int taskId, Object... params) {
        // Checks no task id. Setting the field to null lets the next httpInitData open its own
        // dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void ResultSucceed(JSONObject result, int taskId, Object... params) {
        if (taskId != get_address_code) {
            return;
        }
        // Cleared before parsing, so a response with no addressList or an empty array leaves zero
        // entries instead of the previous list.
        addressInfos.clear();
        if (result.has("addressList")) {
            JSONArray jsonArray = result.optJSONArray("addressList");
            if (!StringUtils.isEmptyArray(jsonArray)) {
                addressInfos.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    EntityAddressInfo addressInfo = new EntityAddressInfo(jsonArray.optJSONObject(i));
                    addressInfo.setFromCart(isFromCart);
                    // Outside the cart, every entry starts unchecked. From the cart, the check
                    // flag keeps whatever the EntityAddressInfo constructor set.
                    if(!isFromCart){
                        addressInfo.setCheck(false);
                    }
                    addressInfos.add(addressInfo);
                }
            }
        }
        // Reached even when addressList is missing, so the listener gets a success with a size of
        // 0.
        setResultSucceed();
    }
    public void clearCacheData() {
        if (addressInfos != null) {
            addressInfos.clear();
        }
    }
    /**
     * position indexes the cached list; nothing is removed while the list is empty.
     */
    public void delete(int position) {
        if(isHasInfos()){
            addressInfos.remove(position);
        }
    }
    @Override
    public List<EntityAddressInfo> getInfos() {
        return addressInfos;
    }
    @Override
    public int getSize() {
        return isHasInfos() ? addressInfos.size() : 0;
    }
    /**
     * paramStr is sent under AppConfig.paramKey. adid is added only for a non-empty mPid, so with
     * "" only the param key goes out.
     */
    public void httpInitData(final Context context, final String mPid, final String paramStr) {
        //打开提示框
        progressDialog = new ProgressDialog(context);
        progressDialog.show();
        //发送请求
        XHttpUtils httpUtils = new XHttpUtils(get_address_code, BasicApplication.getMyContext(), this);
        httpUtils.addPara(AppConfig.paramKey,paramStr);
        if(!TextUtils.isEmpty(mPid)){
            httpUtils.addPara("adid", mPid);
        }
        httpUtils.send("/user/place.html?do=getList");
    }
    public void httpInitData(final Context context, final String mPid) {
        httpInitData(context, mPid, "");
    }
    /**
     * Example: with 3 cached addresses, the listener gets them at once, with no dialog and no
     * request. With an empty cache, a request is sent with no adid and an empty param.
     */
    public void httpRefreshData(final Context context) {
        if (isHasInfos()) {
            setResultSucceed();
        } else {
            httpInitData(context, "");
        }
    }
    @Override
    public boolean isHasInfos() {
        return !addressInfos.isEmpty();
    }

    @Override
    public void onDestory() {
    }
    
    @Override
    public void onHttpLoading(int taskId, long total, long current, boolean isUploading, Object... params) {
    }
    
    @Override
    public void resultFirst(int taskId, Object...mExtraParams) {
    }
    
    @Override
    public void resultOtherMode(JSONObject result, int taskId, Object... params) {
        if (taskId != get_address_code) {
            return;
        }
        // optString returns "" for a missing code, so both a missing code and an empty code map
        // through "other".
        setResultFiald(JSONModeInfo.transFormationToJsonMode(TextUtils.isEmpty(result.optString("code")) ? "other" : result.optString("code")), result, "");
    }
    public ManagerAddress setFromCart(boolean fromCart) {
        this.isFromCart = fromCart;
        return instance;
    }
    public ManagerAddress setOnAddressGetListener(OnAddressGetListener addressGetListener) {
        this.addressGetListener = addressGetListener;
        return instance;
    }
}
