/*
 * Parses a cycle block with a title, a default marker and a list of payment channels, and records
 * which channel arrived checked. The base constructor dispatches to both overrides below, but this
 * class's field initializers run after it returns and reset payWayList to null and
 * isCheckedPosiPay to 0. The second parse in the constructor is therefore what leaves the list
 * filled. dialogData turns the list into bottom-sheet rows in the same order, so a sheet position
 * maps directly to a payWayList index.
 */
package com.allavio.android.app.order.entity;

import androidx.annotation.NonNull;

import com.allavio.android.app.dialog.CUBottomSheet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrederCycledePayWayEntity extends OrederMessgeEntity {
    private int mDefault; //是否默认周期，1：是；0：否
    /**
     * Index in payWayList of the last channel whose "checked" value is 1; after construction it
     * stays 0 when no channel is checked.
     */
    private int isCheckedPosiPay = 0;//记录中选择的 位子
    private String check_botton_show;
    private @NonNull
    List<OrederCycledePayWayItemEntity> payWayList = null; //周期渠道

    public OrederCycledePayWayEntity(int type, JSONObject json) {
        super(type, json);
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject vJsonOBJ) {
        super.FormatByJSON(vJsonOBJ);
        setmDefault(vJsonOBJ.optInt("default"));
        setTitle(vJsonOBJ.optString("title"));
        setSubtitle(vJsonOBJ.optString("subtitle"));
        setCheck_botton_show(vJsonOBJ.optString("check_botton_show"));
        formatPayWayJSON(vJsonOBJ.optJSONArray("payWays"));
    }

    /**
     * 根据支付方式 获取 列表
     */
    public List<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> dialogData() {
        List<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> list = new ArrayList<>();
        if (payWayList.size() > 0) {
            OrederCycledePayWayItemEntity vm = null;
            for (int i = 0; i < payWayList.size(); i++) {
                vm = payWayList.get(i);
                list.add(new CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(vm.getName(), vm.getTip(), ""));
            }
        }
        return list;
    }

    @Override
    public void formatPayWayJSON(JSONArray payWays) {
        // A fresh list is built on every call, so a repeated parse replaces the entries rather
        // than appending to them, and a null array leaves the list empty. This writes this class's
        // own payWayList, not the base class's private list of the same name.
        payWayList = new ArrayList<>();
        JSONObject vObje = null;
        OrederCycledePayWayItemEntity entity = null;
        if (payWays != null) {
            for (int i = 0; i < payWays.length(); i++) {
                vObje = payWays.optJSONObject(i);
                entity = new OrederCycledePayWayItemEntity(0, vObje);
                // Re-reads "checked", which the item constructor has already read with a default
                // of 0. For example, flags 0, 1, 1 leave isCheckedPosiPay at 2 because later
                // matches overwrite earlier ones.
                entity.setCheck(1 == vObje.optInt("checked") ? true : false);
                if (entity.isCheck()) {
                    isCheckedPosiPay = i;
                }
                payWayList.add(entity);
            }
        }
    }

    public int getmDefault() {
        return mDefault;
    }

    public void setmDefault(int mDefault) {
        this.mDefault = mDefault;
    }

    public String getCheck_botton_show() {
        return check_botton_show;
    }

    public void setCheck_botton_show(String check_botton_show) {
        this.check_botton_show = check_botton_show;
    }

    @NonNull
    public List<OrederCycledePayWayItemEntity> getPayWayList() {
        return payWayList;
    }

    public void setPayWayList(@NonNull List<OrederCycledePayWayItemEntity> payWayList) {
        this.payWayList = payWayList;
    }

    public int getIsCheckedPosiPay() {
        return isCheckedPosiPay;
    }

    public void setIsCheckedPosiPay(int isCheckedPosiPay) {
        this.isCheckedPosiPay = isCheckedPosiPay;
    }
}
