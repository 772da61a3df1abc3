/*
 * Parses a goods entry from a JSON object into a form hash, a shared goods record, a tip string
 * and a list of member notes. The tip string and the member list are rebuilt on every FormatByJSON
 * call, so a reused instance does not keep older tips or notes. The tip text is built as markup
 * with bullet characters and <br> breaks. The instance counts as empty whenever the form hash is
 * empty, whatever the other fields hold.
 */
package com.allavio.android.app.entity.goods.detial;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.EntityGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityDistineInfo extends BasicEntity {
    /**
     * 表单ID
     */
    private String formhash;
    /**
     * 商品信息
     */
    private final EntityGoodsInfo goodsInfo;
    /**
     * 商品对应的参与条件
     */
    private String tipString;
    /**
     * 最多可参与数量
     */
    private int max_num = 1;
    /**
     * 会员相关说明
     */
    private List<EntityDistineVip> vipList;

    public EntityDistineInfo() {
        formhash = "";
        goodsInfo = new EntityGoodsInfo();
        tipString = "";
        vipList = new ArrayList<>();
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json == null){
            return;
        }
        setFormhash(json.optString("formhash"));
        goodsInfo.setSubject(json.optString("subject"));
        goodsInfo.setPhoto(json.optString("photo"));
        goodsInfo.setPrice(json.optString("sale_price"));
        goodsInfo.formatGoodsInfo(json, "gid", "subject", "photo", "sale_price");

        setMax_num(json.optInt("max_num", max_num));

        // Reset before appending, so parsing the same instance twice does not stack old tips onto
        // new ones.
        tipString = "";
        String tips = json.optString("tips");
        if(!TextUtils.isEmpty(tips)){
            String[] tipArr = tips.split("\\|");
            if(tipArr != null && tipArr.length > 0){
                for (int i = 0; i < tipArr.length; i++) {
                    String temp = tipArr[i];
                    tipString += "\u2022 " + temp + "<br>";
                }
            }
        }

        // Cleared first, so a JSON without "tiplist" leaves the list empty rather than holding
        // notes from an earlier parse.
        vipList.clear();
        if(json.has("tiplist")){
            JSONArray tiplist = json.optJSONArray("tiplist");
            for (int i = 0; i < tiplist.length(); i++) {
                vipList.add(new EntityDistineVip().FormatByJSONre(tiplist.optJSONObject(i)));
            }
        }
    }

    @Override
    public boolean isEmpty() {
        // Emptiness depends only on the form hash, not on the goods, tips or member notes.
        return TextUtils.isEmpty(formhash);
    }

    public String getFormhash() {
        return formhash;
    }

    public void setFormhash(String formhash) {
        this.formhash = formhash;
    }

    public EntityGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public String getTipString() {
        return tipString;
    }

    public void setTipString(String tipString) {
        this.tipString = tipString;
    }

    public int getMax_num() {
        return max_num;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public List<EntityDistineVip> getVipList() {
        return vipList;
    }

    public void setVipList(List<EntityDistineVip> vipList) {
        this.vipList = vipList;
    }

    @Override
    public String toString() {
        return "formhash:" + formhash + "," + "Goods:" + goodsInfo.toString();
    }
}
