/*
 * Parses a template response into two independent lists, one of purchase entries and one of goods
 * entries. Each element is handed to its item class's own FormatByJSON.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.user.entity.basic.BasicTemplateEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * <p>我的宾报的预约--报名框播报模块</p>
 *
 */
public class TemplateEntity28 extends BasicTemplateEntity {

    private List<TemplateItemEntity28> purchase_list;
    /**
     * Declared as ArrayList, unlike purchase_list, so its getter and setter use the concrete type.
     */
    private ArrayList<TemplateItemGoodsEntity28> goods_list;

    /**
     * Calls the base parse first, then reads purchase_list and goods_list from the top level of
     * the response, not from a nested data object as TemplateEntity21 does. Each list is built
     * only when its array exists and is non-empty, so one can be filled while the other stays
     * null. A response with two purchase elements and no goods_list gives a two-entry
     * purchase_list and a null goods_list.
     */
    @Override
    public void FormatByJSON(JSONObject response) {
        super.FormatByJSON(response);
        if(response!=null){
            JSONArray purchase_list_ary = response.optJSONArray("purchase_list");
            if(purchase_list_ary!=null&&purchase_list_ary.length()>0){
                purchase_list = new ArrayList<>();
                for (int i = 0, size = purchase_list_ary.length(); i < size; i++) {
                    TemplateItemEntity28 entity = new TemplateItemEntity28();
                    entity.FormatByJSON(purchase_list_ary.optJSONObject(i));
                    purchase_list.add(entity);
                }
            }
            JSONArray goods_list_ary = response.optJSONArray("goods_list");
            if(goods_list_ary!=null&&goods_list_ary.length()>0){
                goods_list = new ArrayList<>();
                for (int i = 0, size = goods_list_ary.length(); i < size; i++) {
                    TemplateItemGoodsEntity28 entity = new TemplateItemGoodsEntity28();
                    entity.FormatByJSON(goods_list_ary.optJSONObject(i));
                    goods_list.add(entity);
                }
            }
        }
    }

    public ArrayList<TemplateItemGoodsEntity28> getGoods_list() {
        return goods_list;
    }

    public List<TemplateItemEntity28> getPurchase_list() {
        return purchase_list;
    }

    public void setGoods_list(ArrayList<TemplateItemGoodsEntity28> goods_list) {
        this.goods_list = goods_list;
    }

    public void setPurchase_list(List<TemplateItemEntity28> purchase_list) {
        this.purchase_list = purchase_list;
    }
}
