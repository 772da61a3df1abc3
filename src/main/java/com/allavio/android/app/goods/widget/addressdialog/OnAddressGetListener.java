/*
 * Callback for ManagerAddress: on success it gets the cart flag, the parsed list and its size; on
 * failure it gets a mode, the raw JSON and a message.
 */
package com.allavio.android.app.goods.widget.addressdialog;

import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.http.JSONModeInfo;

import java.util.List;

import org.json.JSONObject;

public interface OnAddressGetListener {
    void getAddressSucceed(final boolean fromDetail, final List<EntityAddressInfo> addressInfos, final int size);

    void getAddressFiald(final JSONModeInfo jsonModeInfo, final JSONObject jsonOBject, final String error);
}
