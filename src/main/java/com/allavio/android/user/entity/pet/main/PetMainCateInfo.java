/*
 * Describes one pet category entry: id, name, goods count, red-dot flag, status values and three
 * images. parse fills every field from a JSON object and returns the same instance, so it can be
 * chained right after construction; getCateNameDis builds the display name from the name and the
 * count.
 */
package com.allavio.android.user.entity.pet.main;

import com.allavio.android.app.base.entity.ImageBean5;

import org.json.JSONObject;

public class PetMainCateInfo {
    private ImageBean5 leftImg; //左侧图标
    private ImageBean5 photo;
    private ImageBean5 cateImg; //分类图标
    private int status;
    private String stats;
    private int cateId; //分类id
    private String cateName; //分类名
    private int goodsNum; //商品数量
    private boolean redIcon; //是否有红点

    public int getCateId() {
        return cateId;
    }

    public ImageBean5 getCateImg() {
        return cateImg;
    }

    public String getCateName() {
        return cateName;
    }

    /**
     * Appends the goods count in parentheses only when it is positive, e.g. cateName "Food" with
     * goodsNum 3 gives "Food(3)", while a count of 0 or below gives just "Food".
     */
    public String getCateNameDis(){
        if(goodsNum>0){
            return String.format("%s(%s)", cateName, String.valueOf(goodsNum));
        }else{
            return cateName;
        }
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public ImageBean5 getLeftImg() {
        return leftImg;
    }

    public ImageBean5 getPhoto() {
        return photo;
    }

    public String getStats() {
        return stats;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRedIcon() {
        return redIcon;
    }


    /**
     * data must not be null, since its opt methods are called directly; missing keys give 0, false
     * or an empty string.
     */
    public PetMainCateInfo parse(JSONObject data) {

        this.setStatus(data.optInt("status"));
        this.setStats(data.optString("stats"));

        this.setCateId(data.optInt("cate_id"));
        this.setCateName(data.optString("cate_name"));
        this.setRedIcon(data.optBoolean("red_icon"));
        this.setGoodsNum(data.optInt("goods_num"));

        // Each image gets a fresh ImageBean5 whose parserJson result is stored, so a missing image
        // key still passes null to parserJson.
        this.setPhoto(new ImageBean5().parserJson(data.optJSONObject("photo")));
        this.setCateImg(new ImageBean5().parserJson(data.optJSONObject("cate_img")));
        this.setLeftImg(new ImageBean5().parserJson(data.optJSONObject("left_img")));

        return this;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setCateImg(ImageBean5 cateImg) {
        this.cateImg = cateImg;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setLeftImg(ImageBean5 leftImg) {
        this.leftImg = leftImg;
    }

    public void setPhoto(ImageBean5 photo) {
        this.photo = photo;
    }

    public void setRedIcon(boolean redIcon) {
        this.redIcon = redIcon;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
