/*
 * Parses the subscription-count picker: a title, a subtitle, and the option list from
 * "subscribetimes", and turns the options into bottom-sheet rows. The subtitle is also matched
 * against option names to decide which option to preselect.
 */
package com.allavio.android.app.order.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.allavio.android.app.dialog.CUBottomSheet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订购次数选择
 */
public class OrederRegularTimeEntity extends OrederMessgeEntity {

    /**
     * Starts empty and is replaced by a new list on every parse, so it is never null unless a
     * setter is given null.
     */
    @NonNull
    private List<OrederRegularSubscribeTimesEntity> subscribetimes = new ArrayList<>();

    public OrederRegularTimeEntity(int itemType, JSONObject jsonObj) {
        super(itemType, jsonObj);
        FormatByJSON(jsonObj);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObj) {
        setTitle(jsonObj.optString("title"));
        setSubtitle(jsonObj.optString("subtitle"));
        this.formatPayWayJSON(jsonObj.optJSONArray("subscribetimes"));
    }

    /**
     * One row per option, labelled with the option's name and two empty strings.
     */
    public List<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> dialogData() {
        List<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> list = new ArrayList<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData>();
        if (subscribetimes.size() > 0) {
            for (int i = 0; i < subscribetimes.size(); i++) {
                list.add(new CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(subscribetimes.get(i).getName(), "", ""));
            }
        }
        return list;
    }

    @Override
    public void formatPayWayJSON(JSONArray jsonArray) {
        subscribetimes = new ArrayList<OrederRegularSubscribeTimesEntity>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                OrederRegularSubscribeTimesEntity orderCommodityDBean = new OrederRegularSubscribeTimesEntity(0, jsonObject);
                subscribetimes.add(orderCommodityDBean);
            }
        }
    }

    /**
     * Returns the first index whose option is checked or whose name equals the subtitle: with
     * subtitle "6" and unchecked names "3", "6", "12", the result is 1. An empty subtitle, an
     * empty list or no match gives 0, even when some option is checked.
     */
    public int getIsCheckedPosiPay(){
        if (!TextUtils.isEmpty(getSubtitle()) && subscribetimes.size() > 0){
            for (int i = 0; i < subscribetimes.size(); i++) {
                if (subscribetimes.get(i).isCheck() || getSubtitle().equals(subscribetimes.get(i).getName())){
                    return i;
                }
            }
        }
        return 0;
    }

    public void setSubscribetimes(@NonNull List<OrederRegularSubscribeTimesEntity> subscribetimes) {
        this.subscribetimes = subscribetimes;
    }

    @NonNull
    public List<OrederRegularSubscribeTimesEntity> getSubscribetimes() {
        return subscribetimes;
    }
}
