/*
 * Callbacks an order-editing screen registers to receive refresh flags, code choices and
 * incremental order updates.
 */
package com.allavio.android.app.order.recever;

import org.json.JSONObject;

public interface OnEditorderListener{
    void httpCurrencyUpdateOrder(JSONObject data, String incrementalTime);
    void chooseCodePost(boolean isNeedReLoadData, String itemType, String codePost);
    void setNeedRefresh(boolean isNeedRefresh);
}
