/*
 * Callback pair for a tab view's owner: one call passes a buy-log tab with a new tip value, the
 * other passes new tab data as JSON.
 */
package com.allavio.android.app.view.mytab;

import com.allavio.android.app.entity.index.surprise.EntitySurpriseTabBuylog;

import org.json.JSONObject;

public interface OnMyTabDataListener {

    void notifyTipChanged(EntitySurpriseTabBuylog tabBuylog,Long tip);
    void notifyTabDataChanged(JSONObject datas);
}
