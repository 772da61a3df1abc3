/*
 * Parses a tracking answer into one flat list. Each object in "delist" becomes a package entry
 * (EntityOrderFollow) re-tagged as item type 1. A WeChat entry of type 2 is appended when the
 * answer has "weiChat". The first package alone is checked, and the WeChat entry is appended after
 * that, so the selection does not touch it. There is no constructor taking JSON, so FormatByJSON
 * must be called after creating the object.
 */
package com.allavio.android.app.entity.myepet.order;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class EntityOrderFollowInfo extends BasicEntity{

    private String bagname = "";
    private String mailno = "";
    private final List<BasicEntity> delist = new ArrayList<>();

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        setBagname(jsonObject.optString("bagname"));
        setMailno(jsonObject.optString("mailno"));
        delist.clear();
        JSONArray delistArr = jsonObject.optJSONArray("delist");
        if(!StringUtils.isEmptyArray(delistArr)){
            for(int index = 0;index < delistArr.length();index ++){
                EntityOrderFollow orderFollow = new EntityOrderFollow(delistArr.optJSONObject(index));
                // Overrides the type 3 that EntityOrderFollow gives itself while parsing.
                orderFollow.setItemType(1);

                delist.add(orderFollow);
            }
            // Runs before the WeChat entry is added, so only package entries take part.
            setChecked(0);
        }
        if(jsonObject.has("weiChat")){
            // The empty mail number passed here is not replaced later in this method.
            EntityOrderFollowWeiChat orderFollowWeiChat = new EntityOrderFollowWeiChat("");
            orderFollowWeiChat.FormatByJSON(jsonObject.optJSONObject("weiChat"));
            orderFollowWeiChat.setItemType(2);
            delist.add(orderFollowWeiChat);
        }


    }
    /**
     * Positions count every entry in delist, including the WeChat entry once it has been appended.
     */
    public void setChecked(int positon){
        for(int i = 0 ; i < delist.size() ; i ++){
            delist.get(i).setCheck(i == positon);
        }
    }


    public String getBagname() {
        return bagname;
    }

    public void setBagname(String bagname) {
        this.bagname = bagname;
    }

    public String getMailno() {
        return mailno;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public List<BasicEntity> getDelist() {
        return delist;
    }

    /**
     * Returns the same list as getDelist, not a copy, so a change made through either one shows in
     * both.
     */
    public List<BasicEntity> getInfos() {
        return delist;
    }

    @Override
    public boolean isHasInfos() {
        // True even when the answer holds only the WeChat entry.
        return delist != null && !delist.isEmpty();
    }
}
