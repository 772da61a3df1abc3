/*
 * Loads the user's address list from the server, caches it, and reports it to one registered
 * OnAddressGetListener. httpInitData shows a LoadingDialog and sends the request tagged with
 * get_address_code, with this object as the HTTP callback. ResultSucceed rebuilds the cache,
 * ResultFailed and resultOtherMode report failure, and ResultFinal closes the dialog. The cache,
 * listener, dialog and isFromCart flag all live on the shared instance from getInstance, so
 * setting the listener or flag changes them for every caller. Set isFromCart before the request,
 * because each entry is stamped with it while the response is parsed.
 */
package com.allavio.android.goods.widget.addressdialog;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.constants.AppConstants;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.DensityUtils;
import com.widget.library.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地址选择数据
 */
public class ManagerAddress extends BasicManager implements OnPostResultListener {
    /**
     * Lazily created by getInstance and returned by the chaining setters.
     */
    private static ManagerAddress instance = null;
    /**
     * Only one listener is held: each setOnAddressGetListener call replaces the previous one, and
     * while it is null every result is dropped.
     */
    private OnAddressGetListener addressGetListener;
    /**
     * Created fresh for each request; ResultFinal dismisses it and sets it back to null.
     */
    private LoadingDialog progressDialog;
    /**
     * Read while parsing in ResultSucceed and passed to the listener; changing it later does not
     * restamp entries already cached.
     */
    protected boolean isFromCart = false;

    /**
     * Returns the static instance rather than this, so it chains off getInstance().
     */
    public ManagerAddress setFromCart(boolean fromCart) {
        isFromCart = fromCart;
        return instance;
    }

    public ManagerAddress(){
        isFromCart = false;
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized ManagerAddress getInstance() {
        if (instance == null) {
            instance = new ManagerAddress();
        }
        return instance;
    }
    public ManagerAddress setOnAddressGetListener(OnAddressGetListener addressGetListener) {
        this.addressGetListener = addressGetListener;
        return instance;
    }

    /**
     * Returned directly by getInfos, so callers see, and can change, the same list the listener
     * receives.
     */
    private final List<EntityAddressInfo> addressInfos = new ArrayList<>();

    @Override
    public boolean isHasInfos() {
        return !addressInfos.isEmpty();
    }

    @Override
    public int getSize() {
        return isHasInfos() ? addressInfos.size() : 0;
    }
    @Override
    public List<EntityAddressInfo> getInfos() {
        return addressInfos;
    }
    /**
     * Request code passed to XHttpUtils; every callback below ignores responses carrying any other
     * code.
     */
    public final int get_address_code = 0;

    /**
     * Does nothing on an empty list; on a non-empty list the position must be in range or
     * ArrayList.remove throws IndexOutOfBoundsException.
     */
    public void delete(int position) {
        if (isHasInfos()) {
            addressInfos.remove(position);
        }
    }

    @Override
    public void ResultSucceed(JSONObject result, int requestCode, Object... data) {
        // The cached list is replaced with the response's addressList; a missing or empty array
        // leaves it empty and still reports success.
        if (requestCode == get_address_code) {
            addressInfos.clear();
            if (result.has("addressList")) {
                JSONArray array = result.optJSONArray("addressList");
                if (!DensityUtils.isEmpty(array)) {
                    for (int i = 0; i < array.length(); i++) {
                        EntityAddressInfo info = new EntityAddressInfo(array.optJSONObject(i));
                        // When the list is not for the cart the check flag is cleared, so no entry
                        // comes back selected; for the cart each entry keeps the check state it
                        // was built with from the JSON.
                        info.setFromCart(isFromCart);
                        if (!isFromCart) {
                            info.setCheck(false);
                        }
                        addressInfos.add(info);
                    }
                }
            }
            // Success is reported even when the new list is empty.
            setResultSucceed();
        }
    }

    @Override
    public void ResultFailed(int requestCode, String result, Object... data) {
        if (requestCode == get_address_code) {
            // Only the message reaches the listener; the mode and JSON arguments are null on this
            // path.
            setResultFiald(null, null, result);
        }
    }

    @Override
    public void ResultFinal(int requestCode, Object... data) {
        // The dialog is closed only if it is showing, and the field is cleared so the next request
        // builds a new one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }


    }

    @Override
    public void resultOtherMode(JSONObject result, int requestCode, Object... data) {
        if (requestCode == get_address_code) {
            // A missing or empty "code" is treated as "other"; for example {"code":""} and {} both
            // go through transFormationToJsonMode("other").
            JSONModeInfo mode = JSONModeInfo.transFormationToJsonMode(TextUtils.isEmpty(result.optString("code")) ? "other" : result.optString("code"));
            // Here the raw response is passed on and the error text is empty, the reverse of
            // ResultFailed.
            setResultFiald(mode, result, "");
        }
    }

    @Override
    public void resultFirst(int requestCode, Object... data) {

    }

    @Override
    public void onHttpLoading(int requestCode, long count, long current, boolean isUploading, Object... data) {
    }

    @Override
    public void onDestory() {

    }

    private void setResultSucceed() {
        if (addressGetListener != null) {
            addressGetListener.getAddressSucceed(isFromCart, addressInfos, getSize());
        }
    }

    private void setResultFiald(JSONModeInfo mode, JSONObject jsonObject, String result) {
        if (addressGetListener != null) {
            addressGetListener.getAddressFiald(mode, jsonObject, result);
        }
    }

    //默认的请求
    public void httpRefreshData(Context context) {
        // A non-empty cache is handed straight to the listener without a network call; only an
        // empty cache triggers a request, sent with no selected address id.
        if (isHasInfos()) {
            setResultSucceed();
        } else {
            httpInitData(context, "");
        }
    }

    public void httpInitData(Context context, String selectId, String pet_page_type) {
        // Closes any dialog still open from an earlier request before replacing the reference, so
        // it is not left on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new LoadingDialog(context);
        progressDialog.show();
        // The request uses the application context, while the dialog uses the caller's context.
        XHttpUtils http = new XHttpUtils(get_address_code, BasicApplication.getMyContext(), this);
        // The page type is always added, even when it is the empty string.
        http.addPara(AppConstants.KEY_PET_PAGE_TYPE, pet_page_type);
        // The "adid" parameter is sent only when a selected id is given.
        if (!TextUtils.isEmpty(selectId)) {
            http.addPara("adid", selectId);
        }
        http.send("/user/place.html?do=getList");
    }

    /**
     * Same request with an empty page type.
     */
    public void httpInitData(Context context, String selectId) {
        httpInitData(context, selectId, "");
    }

    /**
     * Emptying the cache makes the next httpRefreshData call go back to the server.
     */
    public void clearCacheData() {
        if (addressInfos != null) {
            addressInfos.clear();
        }
    }
}
