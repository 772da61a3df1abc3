/*
 * Callback for ManagerAddress: success receives the cart flag, cached list and size; failure
 * receives a mode, raw JSON or message.
 */
package com.allavio.android.goods.widget.addressdialog;

import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.http.JSONModeInfo;

import java.util.List;

import org.json.JSONObject;

public interface OnAddressGetListener {
    void getAddressSucceed(boolean isFromCart, List<EntityAddressInfo> infos, int size);

    void getAddressFiald(JSONModeInfo mode, JSONObject result, String error);
}
