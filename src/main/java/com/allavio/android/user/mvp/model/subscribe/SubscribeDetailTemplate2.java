/*
 * Template 2 holds plan entries from "delivery_list" plus two labels and an edit flag. The
 * constructor fixes whether parser keeps every entry or only a preview. In preview mode only
 * entries whose is_show is 1 are parsed, and at most three of them. totalSize records the raw
 * array length and isShowMore compares it with the kept count. allListJson keeps the complete
 * template text even when only part of the list is parsed.
 */
package com.allavio.android.user.mvp.model.subscribe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscribeDetailTemplate2 extends BaseSubscribeEntity<SubscribeDetailTemplate2> {
    private String left_label;
    private String right_label;
    private int is_can_edit;

    private List<SubscribeDetailPlan> delivery_list;

    private int totalSize = 0;
    /**
     * Chosen at construction and read only by parser.
     */
    private boolean isParseAll = false;
    private String allListJson;

    public SubscribeDetailTemplate2(boolean isParseAll) {
        super(2);
        setParseAll(isParseAll);
    }

    public String getLeft_label() {
        return left_label;
    }

    public void setLeft_label(String left_label) {
        this.left_label = left_label;
    }

    public String getRight_label() {
        return right_label;
    }

    public void setRight_label(String right_label) {
        this.right_label = right_label;
    }

    public int getIs_can_edit() {
        return is_can_edit;
    }

    public void setIs_can_edit(int is_can_edit) {
        this.is_can_edit = is_can_edit;
    }

    @Nullable
    public List<SubscribeDetailPlan> getDelivery_list() {
        return delivery_list;
    }

    public void setDelivery_list(List<SubscribeDetailPlan> delivery_list) {
        this.delivery_list = delivery_list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public String getAllListJson() {
        return allListJson;
    }

    public void setAllListJson(String allListJson) {
        this.allListJson = allListJson;
    }

    /**
     * Example: 10 raw entries with 3 kept gives true; 2 entries both kept gives false; a missing
     * or empty array gives totalSize 0 and false. In preview mode, 3 raw entries with only 2
     * having is_show 1 also gives true.
     */
    public boolean isShowMore() {
        //如果没有 或者 已经是全部的时候就不展示
        int size = delivery_list==null?0:delivery_list.size();
        return (totalSize > 0) && (totalSize != size);
    }

    public void setParseAll(boolean parseAll) {
        isParseAll = parseAll;
    }
    @Override
    public SubscribeDetailTemplate2 parser(@NonNull JSONObject template) {
        setIs_can_edit(template.optInt("is_can_edit"));
        setLeft_label(template.optString("left_label"));
        setRight_label(template.optString("right_label"));
        JSONArray delivery_list = template.optJSONArray("delivery_list");
        // Stored before the list is filtered, so it holds every entry.
        allListJson = template.toString();
        this.delivery_list = new ArrayList<>();
        // Reset on each call so a repeated parse does not carry over the old count.
        totalSize = 0;
        if(delivery_list!=null && delivery_list.length()>0){
            totalSize = delivery_list.length();
            for(int i = 0,size = totalSize;i<size;i++){
                JSONObject object = delivery_list.optJSONObject(i);
                // Parse-all mode skips the is_show check; each kept entry is parsed into a new
                // SubscribeDetailPlan.
                if(isParseAll){
                    this.delivery_list.add(new SubscribeDetailPlan().parser(delivery_list.optJSONObject(i)));
                }else if(object.optInt("is_show")==1){
                    // Shown entries after the third are skipped, but the loop still scans to the
                    // end. totalSize already counts every element, shown or not.
                    if(this.delivery_list.size()<3){
                        this.delivery_list.add(new SubscribeDetailPlan().parser(delivery_list.optJSONObject(i)));
                    }
                }
            }
        }
        return this;
    }
}
