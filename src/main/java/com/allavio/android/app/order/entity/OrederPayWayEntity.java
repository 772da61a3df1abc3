/*
 * Parses a payment-method block of order JSON into a list of label/key entries, a title, a
 * subtitle and a default flag, and turns that list into rows for a bottom-sheet picker. The
 * constructor passes the JSON to the parent first and then to FormatByJSON, which rebuilds the
 * list from the "list" array. While the list is built, the index of the checked entry is recorded
 * so the picker can open on it, and callers can later move it with setIsCheckedPosiPay.
 */
package com.allavio.android.app.order.entity;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.dialog.CUBottomSheet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 修改支付方式
 */
public class OrederPayWayEntity extends OrederMessgeEntity {

    /**
     * Read from the "default" key with optInt, so a missing or non-numeric value gives 0.
     */
    private int mDefault;

    public int getIsCheckedPosiPay() {
        return isCheckedPosiPay;
    }

    /**
     * Index into payWayList of the entry marked checked; stays 0 when no entry is checked.
     */
    private int isCheckedPosiPay = 0;

    @NonNull
    private List<EntityLabelKeyInfo> payWayList = null;

    public OrederPayWayEntity(int itemType, JSONObject jsonObj) {
        super(itemType, jsonObj);
        FormatByJSON(jsonObj);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObj) {
        setmDefault(jsonObj.optInt("default"));
        setTitle(jsonObj.optString("title"));
        setSubtitle(jsonObj.optString("subtitle"));
        this.formatPayWayJSON(jsonObj.optJSONArray("list"));
    }

    /**
     * One picker row per payment entry, in list order, labelled with the entry's key and given
     * empty strings for the other two row fields; an empty list gives an empty result.
     */
    public List<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> dialogData() {
        List<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> list = new ArrayList<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData>();
        if (payWayList.size() > 0) {
            for (int i = 0; i < payWayList.size(); i++) {
                list.add(new CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(payWayList.get(i).getKey(), "", ""));
            }
        }
        return list;
    }

    @Override
    public void formatPayWayJSON(JSONArray jsonArray) {
        // A fresh list is made on each call, so a missing or null array leaves an empty list
        // rather than null.
        payWayList = new ArrayList<EntityLabelKeyInfo>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                BasicEntity orderCommodityDBean = new EntityLabelKeyInfo(jsonObject, "name", "value", "params");
                // Only an "isChecked" of exactly 1 marks the entry. If several are marked, the
                // last one wins: flags 0, 1, 1 leave isCheckedPosiPay at 2.
                orderCommodityDBean.setCheck(1 == jsonObject.optInt("isChecked") ? true : false);
                if (orderCommodityDBean.isCheck())
                    isCheckedPosiPay = i;
                payWayList.add((EntityLabelKeyInfo) orderCommodityDBean);
            }
        }
    }

    public int getmDefault() {
        return mDefault;
    }

    public void setIsCheckedPosiPay(int isCheckedPosiPay) {
        this.isCheckedPosiPay = isCheckedPosiPay;
    }

    public void setPayWayList(@NonNull List<EntityLabelKeyInfo> payWayList) {
        this.payWayList = payWayList;
    }

    public void setmDefault(int mDefault) {
        this.mDefault = mDefault;
    }

    @NonNull
    public List<EntityLabelKeyInfo> getPayWayList() {
        return payWayList;
    }
}
