/*
 * Holds one goods-list item and fills it from a JSON object in FormatByJSON, which lets the base
 * class parse its own part first and then reads this item's fields. The plain strings and
 * has_scan_buy are overwritten on every non-null parse. Each image object is created once and
 * parsed in place only when its key is present, so an absent key keeps the earlier image. The
 * formats and activity lists are cleared on each parse and formats is refilled, so callers holding
 * these lists see the new contents.
 */
package com.allavio.android.app.widget.goodsList;

import android.text.TextUtils;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002.GoodsActivityEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模版1002的Item实体类
 */

public class GoodsListTemplateItemEntityV4 extends EntityBasicTemplete{
    private String gid;
    private String extend_pam;
    private String fid;
    private String subject;
    //图片
    private ImagesEntity photo=new ImagesEntity();
    //是否包含视频
    private String has_video;
    //销售价格
    private String sale_price;
    //销售单价
    private String unit_price;
    //评论
    private String comment;
    //总共销售了多少只
    private String sold;
    //此时数信息
    private String history_tip;
    //标签
    private String tag;
    //产品规格列表
    private List<String> formats=new ArrayList<>();
    //产品参与的活动列表
    private List<GoodsActivityEntity> activity=new ArrayList<>();
    //活动产品中分的图片
    private ImagesEntity sub_photo=new ImagesEntity();
    //e架图片
    private ImagesEntity ejia_image=new ImagesEntity();
    //抬头图片，即中央
    private ImagesEntity title_image=new ImagesEntity();
    //产品原地
    private ImagesEntity country_image=new ImagesEntity();
    /**
     * Replaced on every non-null parse and null when the key is missing or not an object, unlike
     * the image fields.
     */
    private JSONObject target;
    //是否支持扫码购买
    private int has_scan_buy;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getExtend_pam() {
        return extend_pam;
    }

    public void setExtend_pam(String extend_pam) {
        this.extend_pam = extend_pam;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public String getHas_video() {
        return has_video;
    }

    public void setHas_video(String has_video) {
        this.has_video = has_video;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public String getHistory_tip() {
        return history_tip;
    }

    public void setHistory_tip(String history_tip) {
        this.history_tip = history_tip;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<String> getFormats() {
        return formats;
    }

    /**
     * The given list is kept as is, so the next FormatByJSON clears and refills that same list.
     */
    public void setFormats(List<String> formats) {
        this.formats = formats;
    }

    public ImagesEntity getSub_photo() {
        return sub_photo;
    }

    public void setSub_photo(ImagesEntity sub_photo) {
        this.sub_photo = sub_photo;
    }

    public ImagesEntity getEjia_image() {
        return ejia_image;
    }

    public void setEjia_image(ImagesEntity ejia_image) {
        this.ejia_image = ejia_image;
    }

    public ImagesEntity getTitle_image() {
        return title_image;
    }

    public void setTitle_image(ImagesEntity title_image) {
        this.title_image = title_image;
    }

    public ImagesEntity getCountry_image() {
        return country_image;
    }

    public void setCountry_image(ImagesEntity country_image) {
        this.country_image = country_image;
    }

    /**
     * May return null; see how FormatByJSON sets target.
     */
    public JSONObject getTarget() {
        return target;
    }

    public void setTarget(JSONObject target) {
        this.target = target;
    }

    public int getHas_scan_buy() {
        return has_scan_buy;
    }

    public void setHas_scan_buy(int has_scan_buy) {
        this.has_scan_buy = has_scan_buy;
    }

    public List<GoodsActivityEntity> getActivity() {
        return activity;
    }

    /**
     * The given list is kept as is, and the next FormatByJSON clears it.
     */
    public void setActivity(List<GoodsActivityEntity> activity) {
        this.activity = activity;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    /**
     * 解析数据
     * @param data
     */
    @Override
    public void FormatByJSON(JSONObject data){
        // The base class parses first, even when data is null. With null data nothing below runs,
        // and every field here, the lists included, keeps its previous value.
        super.FormatByJSON(data);
        if(data!=null){
            //列表显示
            gid=data.optString("gid");
            extend_pam=data.optString("extend_pam");
            fid=data.optString("fid");
            subject=data.optString("subject");
            // Parsed in place only when the key is present; otherwise the earlier photo stays.
            if(data.has("photo")){
                photo.FormatByJSON(data.optJSONObject("photo"));
            }
            has_video=data.optString("has_video");
            sale_price=data.optString("sale_price");
            unit_price=data.optString("unit_price");
            comment=data.optString("comment");
            sold=data.optString("sold");
            history_tip=data.optString("history_tip");
            tag=data.optString("tag");
            // optJSONArray gives null for a missing or non-array value. Both helpers clear their
            // list first, so such input leaves the list empty.
            analysisFormats(data.optJSONArray("formats"));
            analysisActivity(data.optJSONArray("activity"));
            if (data.has("sub_photo")){
                sub_photo.FormatByJSON(data.optJSONObject("sub_photo"));
            }
            if (data.has("ejia_image")){
                ejia_image.FormatByJSON(data.optJSONObject("ejia_image"));
            }
            if (data.has("title_image")){
                title_image.FormatByJSON(data.optJSONObject("title_image"));
            }
            if (data.has("country_image")){
                country_image.FormatByJSON(data.optJSONObject("country_image"));
            }
            target=data.optJSONObject("target");

            // optInt gives 0 when the key is missing or cannot be read as a number.
            has_scan_buy=data.optInt("has_scan_buy");
        }
    }
    /**
     * Keeps element order and drops empty strings. For example, ["500g", "", "1kg"] becomes [500g,
     * 1kg].
     */
    private void analysisFormats(JSONArray data){
        formats.clear();
        if(!StringUtil.isEmptyJSONArray(data)){
            for(int i=0;i<data.length();i++){
                String string=data.optString(i);
                if (!TextUtils.isEmpty(string)){
                    formats.add(string);
                }
            }
        }
    }
    private void analysisActivity(JSONArray data){
        // Clearing here stops activities from an earlier parse from carrying over to this item.
        activity.clear();
        if(!StringUtil.isEmptyJSONArray(data)){
            for(int i=0;i<data.length();i++){

            }
        }
    }
}
