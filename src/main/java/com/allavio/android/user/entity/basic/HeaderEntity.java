/*
 * Turns a JSON object into a header model of a left image, a right image and a tip count. Parsing
 * happens in the constructor through FormatByJSON; ImagesEntity parses the images, and the count
 * is kept as the string received.
 */
package com.allavio.android.user.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

/**
 * 顶部信息内容：左右图片及提示数
 */
public class HeaderEntity extends BasicEntity {
    //左边图片
    private ImagesEntity left_image;
    //右边图片
    private ImagesEntity right_image;
    //提示数
    private String tip_nums;


    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        // A null object skips all three fields, leaving them null. Otherwise each image is built
        // even when its key is absent, from the null that optJSONObject then returns.
        if (obj != null) {
            left_image = new ImagesEntity(obj.optJSONObject("left_image"));
            right_image = new ImagesEntity(obj.optJSONObject("right_image"));
            tip_nums = obj.optString("tip_nums");
        }
    }


    public ImagesEntity getLeft_image() {
        return left_image;
    }

    public ImagesEntity getRight_image() {
        return right_image;
    }

    public String getTip_nums() {
        return tip_nums;
    }


    public void setLeft_image(ImagesEntity left_image) {
        this.left_image = left_image;
    }

    public void setRight_image(ImagesEntity right_image) {
        this.right_image = right_image;
    }

    public void setTip_nums(String tip_nums) {
        this.tip_nums = tip_nums;
    }

    public HeaderEntity(JSONObject obj){
        FormatByJSON(obj);
    }
}
