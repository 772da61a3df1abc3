/*
 * Parses the reservation form response into goods info, a maximum quantity, an HTML tip block and
 * a list of reservation options. FormatByJSON fills the nested EntityGoodsInfo, merges the
 * pipe-separated tips into one string and appends an EntityDistineVip for each tiplist entry.
 * isEmpty treats a missing formhash as no data.
 */
package com.allavio.android.goods.bottomBar.distine;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品预定实体类
 *
 */
public class EntityDistineInfo extends BasicEntity {
    private String formhash = "";
    private final EntityGoodsInfo goodsInfo = new EntityGoodsInfo();
    private String tipString = "";
    private int max_num = 1;

    /**
     * 获取商品信息
     *
     * @return
     */
    public EntityGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    @Override
    public String toString() {
        return "formhash:" + formhash + ",Goods:"
                + goodsInfo.toString();
    }

    @Override
    public void FormatByJSON(JSONObject content) {
        super.FormatByJSON(content);
        if (content != null) {
            setFormhash(content.optString("formhash"));
            goodsInfo.setSubject(content.optString("subject"));
            goodsInfo.setPhoto(content.optString("photo"));
            goodsInfo.setPrice(content.optString("sale_price"));
            goodsInfo.formatGoodsInfo(content, "gid", "subject", "photo", "sale_price");
            // A missing max_num keeps the current value, which is 1 on a fresh object.
            max_num = content.optInt("max_num", max_num);
            String tipString1 = content.optString("tips");
            if (!TextUtils.isEmpty(tipString1)) {
                // The pipe is escaped because split takes a regex; "a|b" becomes "• a<br>• b<br>",
                // which the activity renders through Html.fromHtml.
                String tipStrings[] = tipString1.split("\\|");
                if (tipStrings != null && tipStrings.length > 0) {
                    for (String tips : tipStrings) {
                        // Tips are appended to the existing tipString, so parsing twice into the
                        // same object repeats them.
                        tipString += "• " + tips + "<br>";
                    }
                }
            }
            if (content.has("tiplist")) {
                JSONArray array = content.optJSONArray("tiplist");
                for (int i = 0; i < array.length(); i++) {
                    // Entries are likewise appended to vipList, and their position in it is the
                    // index the activity's option rows carry as their tag.
                    vipList.add(new EntityDistineVip().FormatByJSONre(array.optJSONObject(i)));
                }
            }
        }
    }

    public List<EntityDistineVip> getVipList() {
        return vipList;
    }

    public void setVipList(List<EntityDistineVip> vipList) {
        this.vipList = vipList;
    }

    private List<EntityDistineVip> vipList = new ArrayList<EntityDistineVip>();

    @Override
    public boolean isEmpty() {
        // org.json's optString yields an empty string for a missing formhash, so a response
        // without one counts as empty.
        return TextUtils.isEmpty(formhash);
    }

    public String getFormhash() {
        return formhash;
    }

    public void setFormhash(String formhash) {
        this.formhash = formhash;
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
}
