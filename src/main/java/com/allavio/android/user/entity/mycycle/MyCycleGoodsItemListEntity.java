/*
 * One goods entry in the subscription goods list, parsed from a JSON object passed to the only
 * constructor: id, subject, notice, delivery and sale prices, a warning subject, a status code, a
 * delete flag and three images. MyCycleGoodsDataItemView reads the photo, left icon, notice,
 * delete flag and id to draw a row and route from it.
 */
package com.allavio.android.user.entity.mycycle;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class MyCycleGoodsItemListEntity extends BasicEntity {
    /**
     * String fields start empty and status and can_del start at 0 and false, so a null object
     * leaves them readable without null checks; the three images stay null in that case.
     */
    private String gid="";                       //商品ID
    private String subject="";                   //标题
    private ImagesEntity photo;                  //商品图片
    private String notice_str="";                //商品提示信息
    private String delivery_price="";            //配送价
    private String sale_price="";                //售价
    private String pre_subject="";               //异常提醒信息
    /**
     * button is never read from JSON here; it keeps its empty default unless setButton is called.
     */
    private String button="";                    //按钮文字
    private int  status=0;                       //商品状态
    private boolean can_del=false;               //是否能删除
    private ImagesEntity delivery_photo;         //图片
    private ImagesEntity left_img;               //左侧小图标

    public MyCycleGoodsItemListEntity(JSONObject json)
    {
        FormatByJSON(json);
    }

    /**
     * Does not call the base parse; with a null object nothing changes.
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        if(null != json)
        {
            setGid(json.optString("gid"));
            setSubject(json.optString("subject"));
            setNotice_str(json.optString("notice_str"));
            setDelivery_price(json.optString("delivery_price"));
            setSale_price(json.optString("sale_price"));
            setPre_subject(json.optString("pre_subject"));
            // A missing or non-numeric status reads 0.
            setStatus(json.optInt("status"));
            // True only for a JSON true or the string "true" in any case; a missing key or any
            // other value gives false.
            setCan_del(json.optBoolean("can_del"));

            //获取图片对象
            ImagesEntity images = new ImagesEntity();
            // Each image object is created even when its key is missing, so after parsing a
            // non-null object getPhoto, getLeft_img and getDelivery_photo never return null.
            images.FormatByJSON(json.optJSONObject("photo"));
            setPhoto(images);

            ImagesEntity leftImageEntity = new ImagesEntity();
            leftImageEntity.FormatByJSON(json.optJSONObject("left_img"));
            setLeft_img(leftImageEntity);

            ImagesEntity entity = new ImagesEntity();
            entity.FormatByJSON(json.optJSONObject("delivery_photo"));
            setDelivery_photo(entity);
        }
    }

    public String getPre_subject() {
        return pre_subject;
    }

    public void setPre_subject(String subjet) {
        this.pre_subject = subjet;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public String getNotice_str() {
        return notice_str;
    }

    public void setNotice_str(String notice_str) {
        this.notice_str = notice_str;
    }

    public ImagesEntity getDelivery_photo() {
        return delivery_photo;
    }

    public void setDelivery_photo(ImagesEntity delivery_photo) {
        this.delivery_photo = delivery_photo;
    }

    public ImagesEntity getLeft_img() {
        return left_img;
    }

    public void setLeft_img(ImagesEntity left_img) {
        this.left_img = left_img;
    }

    public boolean isCan_del() {
        return can_del;
    }

    public void setCan_del(boolean can_del) {
        this.can_del = can_del;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
