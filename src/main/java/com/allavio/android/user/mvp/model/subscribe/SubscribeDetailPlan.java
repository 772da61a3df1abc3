/*
 * Holds one plan entry decoded from a JSON object: display strings, int flags, two EntityAdvInfo
 * targets and a goods list. parser fills every field in one pass and wraps the "target" and
 * "sub_title_target" sub-objects in EntityAdvInfo. It then derives isPay from the target's mode
 * and builds the goods list by letting each SubscribeDetailGoodsInfo parse its own array element.
 * The int flags are read through isHighlight and isShow, which treat only the value 1 as true.
 * parser returns this, so an instance can be created and filled in one expression.
 */
package com.allavio.android.user.mvp.model.subscribe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.base.entity.EntityAdvInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscribeDetailPlan {

    private String label;
    private String sub_title;
    private String sub_title_color;
    private EntityAdvInfo sub_title_target;
    private EntityAdvInfo target;
    private String underline;
    private String target_name;
    private int is_light;
    private int show_arrow = 0;
    private List<SubscribeDetailGoodsInfo> goods_list;
    private int is_show = 0;
    private boolean isPay;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getSub_title_color() {
        return sub_title_color;
    }

    public void setSub_title_color(String sub_title_color) {
        this.sub_title_color = sub_title_color;
    }

    public EntityAdvInfo getSub_title_target() {
        return sub_title_target;
    }

    public void setSub_title_target(EntityAdvInfo sub_title_target) {
        this.sub_title_target = sub_title_target;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public String getUnderline() {
        return underline;
    }

    public void setUnderline(String underline) {
        this.underline = underline;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public int getIs_light() {
        return is_light;
    }

    /**
     * True only when is_light is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isHighlight() {
        return this.is_light == 1;
    }

    public void setIs_light(int is_light) {
        this.is_light = is_light;
    }

    public int getShow_arrow() {
        return show_arrow;
    }

    public void setShow_arrow(int show_arrow) {
        this.show_arrow = show_arrow;
    }

    /**
     * Null until parser or a setter assigns it; after parser it is a list, empty when "goods_list"
     * is missing or has no elements.
     */
    @Nullable
    public List<SubscribeDetailGoodsInfo> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<SubscribeDetailGoodsInfo> goods_list) {
        this.goods_list = goods_list;
    }

    public int getIs_show() {
        return is_show;
    }
    public boolean isShow(){
        return this.is_show ==1;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    /**
     * Missing keys read as 0 through optInt and as an empty string through optString. Each call
     * overwrites every field, so reusing an instance replaces rather than merges earlier data.
     */
    public SubscribeDetailPlan parser(@NonNull JSONObject it) {
        setIs_show(it.optInt("is_show"));
        setLabel(it.optString("label"));
        setSub_title(it.optString("sub_title"));
        setSub_title_color(it.optString("sub_title_color"));
        setUnderline(it.optString("underline"));
        setTarget_name(it.optString("target_name"));
        setIs_light(it.optInt("is_light"));
        setShow_arrow(it.optInt("show_arrow"));

        // Kept in a local so its mode can decide isPay right after; an EntityAdvInfo is built even
        // when the key is absent, in which case optJSONObject hands it null. isPay is true only
        // when the mode equals "pay" exactly, and a null mode gives false.
        EntityAdvInfo target = new EntityAdvInfo(it.optJSONObject("target"));
        setTarget(target);
        setSub_title_target(new EntityAdvInfo(it.optJSONObject("sub_title_target")));
        //根据target mode 来判断是否是付款的

        isPay = "pay".equals(target.getMode());

        // A fresh list replaces the old one before reading, so a repeated parse does not append.
        // The local JSONArray below shadows the field name, which is why the loop adds through
        // this.goods_list.
        goods_list = new ArrayList<>();
        JSONArray goods_list = it.optJSONArray("goods_list");
        if (goods_list != null && goods_list.length() > 0) {
            int length = goods_list.length();
            for (int i = 0; i < length; i++) {
                SubscribeDetailGoodsInfo subscribeDetailGoodsInfo = new SubscribeDetailGoodsInfo();
                // One goods entry per array position, kept in array order.
                subscribeDetailGoodsInfo.parser(goods_list.optJSONObject(i));
                this.goods_list.add(subscribeDetailGoodsInfo);
            }
        }
        return this;
    }

    public boolean isPay() {
        return isPay;
    }

    /**
     * Overrides the value derived from the target mode; the next parser call recomputes it.
     */
    public void setPay(boolean pay) {
        isPay = pay;
    }
}
