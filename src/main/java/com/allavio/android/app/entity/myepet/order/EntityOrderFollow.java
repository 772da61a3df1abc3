/*
 * Parses one delivery package: its name, tracking number and image, plus the tracking entries read
 * from "delist". The package is tagged item type 3 and auto-checked before its entries are built.
 * Each entry copies the package's tracking number and, as its visibility, the package's check
 * state at that moment. After parsing, the first entry alone is marked checked through setChecked.
 */
package com.allavio.android.app.entity.myepet.order;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class EntityOrderFollow extends BasicEntity {

    /**
     * 包裹名称
     */
    private String bagname = "";
    /**
     * 物流编码
     */
    private String mailno = "";

    private String bagImg = "";

    private final List<BasicEntity> infos = new ArrayList<>();

    /**
     * Parses at once. FormatByJSON reads jsonObject without a null check, so it must not be null.
     */
    public EntityOrderFollow(JSONObject jsonObject){
        FormatByJSON(jsonObject);
    }
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        setBagname(jsonObject.optString("bagname"));
        setMailno(jsonObject.optString("mailno"));
        setBagImg(jsonObject.optString("bagImg"));

        // Type 3 is only this class's own tag; EntityOrderFollowInfo re-tags the package as 1
        // after constructing it.
        setItemType(3);
        // 设置为自动勾选
        setAutoCheck();
        // Clearing first makes a reparse replace the entries instead of appending to them.
        infos.clear();
        JSONArray jsonArray = jsonObject.optJSONArray("delist");
        if(!StringUtils.isEmptyArray(jsonArray)){
            for(int index = 0 ; index < jsonArray.length() ; index ++){
                EntityOrderwlInfo followInfo = new EntityOrderwlInfo(jsonArray.optJSONObject(index));
                // mailno was already set above, so every entry carries this package's tracking
                // number.
                followInfo.setMailno(mailno);
                followInfo.setVisible(isCheck());
                followInfo.setItemType(1);
                infos.add(followInfo);
            }

            // Only reached when at least one entry was added.
            setChecked(0);
        }
    }
    /**
     * Checks the entry at positon and unchecks every other one. A position outside 0..size-1, such
     * as -1, unchecks all of them.
     */
    public void setChecked(int positon){
        for(int i = 0 ; i < infos.size() ; i ++){
            infos.get(i).setCheck(i == positon);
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



    public String getBagImg() {
        return bagImg;
    }

    public void setBagImg(String bagImg) {
        this.bagImg = bagImg;
    }

    public List<BasicEntity> getInfos() {
        return infos;
    }

    @Override
    public boolean isHasInfos() {
        // True once at least one tracking entry was parsed.
        return infos != null && !infos.isEmpty();
    }
}
