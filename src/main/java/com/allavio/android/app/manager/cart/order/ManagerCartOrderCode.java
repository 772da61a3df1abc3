/*
 * Keeps the coupons for an order. setInfo replaces the usable list from "codes", marking each
 * coupon usable for checking, and the unusable list from "nocodes", along with the two counts.
 * Selection is kept per coupon: setChecked changes one coupon's check state, and getChoosed joins
 * every checked code into a comma-separated string.
 */
package com.allavio.android.app.manager.cart.order;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.myepet.wallet.codes.EntityWalletCodeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class ManagerCartOrderCode extends BasicManager {
    private final List<EntityWalletCodeInfo> infos = new ArrayList<>();//优惠券列表
    private final List<EntityWalletCodeInfo> infosNocodes = new ArrayList<>();//不可用优惠券列表
    private int codes_unused_count = 0;
    private int codes_count = 0;

    /**
     * Clears only the usable list; unusable coupons and the counts stay as they were.
     */
    public void clear() {
        infos.clear();
    }

    /**
     * Scans the usable coupons only; code must not be null because equals is called on it.
     */
    public boolean exist(String code) {
        if (isHasInfos()) {
            for (EntityWalletCodeInfo info : infos) {
                if (code.equals(info.getCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<EntityWalletCodeInfo> getInfosNocodes() {
        return infosNocodes;
    }

    public int getCodesUnusedCount() {
        return codes_unused_count;
    }

    public int getCodesCount() {
        return codes_count;
    }

    /**
     * @return 获取选择的优惠券
     */
    public String getChoosed() {
        String code = "";
        if (isHasInfos()) {
            for (EntityWalletCodeInfo info : infos) {
                if (info.isCheck()) {
                    // The first checked code goes in bare and each later one gets a leading comma,
                    // so A and C checked with B unchecked gives "A,C".
                    if (TextUtils.isEmpty(code)) {
                        code += info.getCode();
                    } else {
                        code += "," + info.getCode();
                    }
                }
            }
        }
        return code;
    }

    public String setChecked(int codePostion) {
        if (isHasInfos()) {
            // codePostion must be a valid index into the usable list, or get throws
            // IndexOutOfBoundsException.
            infos.get(codePostion).setAutoCheck();
            return getChoosed();
        }
        return "";
    }

    public void setCodes_count(int codes_count) {
        this.codes_count = codes_count;
    }

    public void setCodes_unused_count(int codes_unused_count) {
        this.codes_unused_count = codes_unused_count;
    }

    @Override
    public void setInfo(JSONObject item) {
        super.setInfo(item);
        infos.clear();
        JSONArray array = item.optJSONArray("codes");
        if (!StringUtils.isEmptyArray(array)) {
            for (int i = 0; i < array.length(); i++) {
                EntityWalletCodeInfo info = new EntityWalletCodeInfo(array.optJSONObject(i));
                info.setUseCheck(true);
                infos.add(info);
            }
        }
        infosNocodes.clear();
        JSONArray array2 = item.optJSONArray("nocodes");
        if (!StringUtils.isEmptyArray(array2)) {
            for (int i = 0; i < array2.length(); i++) {
                EntityWalletCodeInfo info = new EntityWalletCodeInfo(array2.optJSONObject(i));
                infosNocodes.add(info);
            }
        }
        // Both counts fall back to 0 when the fields are absent.
        codes_count = item.optInt("codes_count", 0);
        codes_unused_count = item.optInt("codes_unused_count", 0);
    }

    /**
     * Replaces only the usable list and does not call setUseCheck; the unusable list and the
     * counts keep their values.
     */
    @Override
    public void setInfos(JSONArray arrays) {
        super.setInfos(arrays);
        infos.clear();
        if (!StringUtils.isEmptyArray(arrays)) {
            for (int i = 0; i < arrays.length(); i++) {
                infos.add(new EntityWalletCodeInfo(arrays.optJSONObject(i)));
            }
        }
    }

    @Override
    public List<EntityWalletCodeInfo> getInfos() {
        return infos;
    }

    @Override
    public int getSize() {
        return isHasInfos() ? infos.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    @Override
    public void onDestory() {

    }
}
