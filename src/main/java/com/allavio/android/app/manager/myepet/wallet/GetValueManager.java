/*
 * Holds the withdrawal screen's data: the withdrawal account entity, the balance and the
 * selectable banks. setInfo refills the entity, then collects as label/key items the banks of
 * every type_list entry whose draw_type is 1.
 */
package com.allavio.android.app.manager.myepet.wallet;

import com.allavio.android.app.entity.myepet.wallet.EntityGetvalueInfo;
import com.allavio.android.app.entity.system.EntityLabelKeyInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提现：提现账户信息、可提现余额及可选的银行列表（type_list 中 draw_type 为 1 的 banks）
 */
public class GetValueManager {

    private final EntityGetvalueInfo info = new EntityGetvalueInfo();

    private final List<EntityLabelKeyInfo> infos = new ArrayList<EntityLabelKeyInfo>();

    /**
     * Keeps the previous value when a later result is null, since it is assigned only after the
     * null check.
     */
    private String balance = "";

    public void setInfo(JSONObject result) {
        info.FormatByJSON(result);
        infos.clear();
        if (result == null) {
            return;
        }
        balance = result.optString("balance");
        JSONArray typeList = result.optJSONArray("type_list");
        if (typeList != null) {
            for (int index = 0; index < typeList.length(); index++) {
                JSONObject type = typeList.optJSONObject(index);
                // Other draw types are skipped; with entries of types 1 and 2, only the banks of
                // the first are listed.
                if (type != null && type.optInt("draw_type") == 1) {
                    JSONArray banks = type.optJSONArray("banks");
                    if (banks != null) {
                        for (int i = 0; i < banks.length(); i++) {
                            // Each bank string is both label and key, so the chosen key is the
                            // bank's name itself.
                            infos.add(new EntityLabelKeyInfo(banks.optString(i), banks.optString(i)));
                        }
                    }
                }
            }
        }
    }

    public EntityGetvalueInfo getInfo() {
        return info;
    }

    /**
     * 可提现余额的说明
     */
    public String getBalanceText() {
        // With balance "12.5" this reads "12.5元可提现"; before any balance only the suffix remains.
        return balance + "元可提现";
    }

    public List<EntityLabelKeyInfo> getInfos() {
        return infos;
    }

    public boolean isHasInfos() {
        return !infos.isEmpty();
    }

    public void onDestory() {
        // Only the bank list is cleared; the entity and the balance stay.
        infos.clear();
    }
}
