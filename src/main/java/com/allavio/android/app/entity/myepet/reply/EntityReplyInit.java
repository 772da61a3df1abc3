/*
 * Holds the data for starting a product review: order and goods ids, points earned, how many
 * images may be attached, a service flag, and the goods price, title and thumbnail. The
 * constructor sets defaults from a goods id alone. FormatByJSON then replaces every field from the
 * response. isReplyService and isNext turn the two integer flags into booleans.
 */
package com.allavio.android.app.entity.myepet.reply;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityReplyInit extends BasicEntity {
    //订单id
    private String oid;
    private String gid;
    /**
     * Only 1 counts as true in isNext; any other value is false.
     */
    private int is_next;
    //获取积分
    private int point;
    //可传图片数
    private int img_num;
    //送服务标识:0：没...1：是
    private int delivery_status;
    //商品价格
    private String price;
    //商品标题
    private String subject;
    //产品缩略图
    private String photo;

    /**
     * Before any JSON is applied, the record has the given goods id, no points and room for 4
     * images.
     */
    public EntityReplyInit(String id) {
        this.oid = "";
        this.gid = "";
        this.is_next = 0;
        this.point = 0;
        this.img_num = 4;
        this.delivery_status = 0;
        this.price="";
        this.subject="";
        this.photo = "";
        setGid(id);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        // A null object keeps the constructor defaults. Otherwise a missing string key becomes ""
        // and a missing int key becomes 0, which replaces defaults such as gid.
        if (null == jsonObject) return;
        setOid(jsonObject.optString("oid"));
        setGid(jsonObject.optString("gid"));
        setIs_next(jsonObject.optInt("is_next"));
        setPoint(jsonObject.optInt("point"));
        // Example: a response without "img_num" sets the limit to 0, not the default 4.
        setImg_num(jsonObject.optInt("img_num"));
        setDelivery_status(jsonObject.optInt("delivery_status"));
        setPrice(jsonObject.optString("price"));
        setSubject(jsonObject.optString("subject"));
        setPhoto(jsonObject.optString("photo"));

    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getIs_next() {
        return is_next;
    }

    public void setIs_next(int is_next) {
        this.is_next = is_next;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getImg_num() {
        return img_num;
    }

    public void setImg_num(int img_num) {
        this.img_num = img_num;
    }

    public int getDelivery_status() {
        return delivery_status;
    }

    public void setDelivery_status(int delivery_status) {
        this.delivery_status = delivery_status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * True only when delivery_status is exactly 1, the "yes" value of the flag on the field.
     */
    public boolean isReplyService(){
       return delivery_status == 1;
    }

    public boolean isNext(){
        return is_next == 1;
    }
}
