/*
 * Image bean for EpetImageView and a BasicEntity carrying an image url, a "WxH" size string, advid
 * and atid strings and an EntityAdvInfo target. It is built from a url, from an org.json object
 * through FormatByJSON, or from a fastjson object, and offers width helpers based on the size.
 * getWidth and getHeight always return 0, so sizes come from the percent getters instead.
 */
package com.allavio.android.app.base.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.widget.EpetImageView;

import app.config.AppConfig;

import java.io.Serializable;

import org.json.JSONObject;

public class ImagesEntity extends BasicEntity implements EpetImageView.ImageBean , Serializable {

    private String img_url;
    private String atid;
    private EntityAdvInfo target;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_size() {
        return img_size;
    }

    public void setImg_size(String img_size) {
        this.img_size = img_size;
    }

    private String advid;
    private String img_size;
    public ImagesEntity(){}
    public ImagesEntity(String imgUrl){
        this.img_url = imgUrl;
    }
    public ImagesEntity(JSONObject object){
        super();
        // Same parsing path as a later FormatByJSON call, base class step included.
        this.FormatByJSON(object);
    }

    /**
     * Reads the same keys through fastjson, where a missing key gives null; the target is built
     * from its string form instead of a nested object, and the base FormatByJSON is not run.
     */
    public ImagesEntity(com.alibaba.fastjson.JSONObject object) {
        if(null != object){
            this.setImg_url(object.getString("img_url"));
            this.setImg_size(object.getString("img_size"));
            this.setAdvid(object.getString("advid"));
            this.setAtid(object.getString("atid"));
            this.setTarget(new EntityAdvInfo(object.getString("target")));
        }
    }

    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        if(null != object){
            this.setImg_url(object.optString("img_url"));
            this.setImg_size(object.optString("img_size"));
            this.setAdvid(object.optString("advid"));
            this.setAtid(object.optString("atid"));
            // A fresh EntityAdvInfo replaces any previous target before the nested "target" object
            // is read into it.
            this.setTarget(new EntityAdvInfo());
            this.getTarget().FormatByJSON(object.optJSONObject("target"));
        }
    }

    public int getImagePercentHeight() {
        if (!TextUtils.isEmpty(this.getImg_size())) {
            // Trimming the whole string and each part accepts " 300 x 200 " as width 300, height
            // 200.
            String[] temp = this.getImg_size().toLowerCase().trim().split("x");
            if (temp.length > 1)
                return Integer.parseInt(temp[1].trim());
        }
        return 0;
    }

    public int getImagePercentWidth() {
        if (!TextUtils.isEmpty(this.getImg_size())) {
            String[] temp = this.getImg_size().toLowerCase().trim().split("x");
            if (temp.length > 0)
                return Integer.parseInt(temp[0].trim());
        }
        return 0;
    }

    public int getImageWidth(int maxWidth){
        int heightPx = getImagePercentHeight();
        int widthPx = getImagePercentWidth();
        // Multiplies before dividing so truncation happens once: maxWidth 600 with "300x200" gives
        // 600*200/300 = 400. A zero width part throws ArithmeticException.
        return (maxWidth)*heightPx/widthPx;
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(getImg_url());
    }
    @Override
    public int getHeight() {
        // Fixed at 0 regardless of img_size.
        return 0;
    }
    @Override
    public EntityAdvInfo getTarget() {
        return this.target;
    }
    @Override
    public String getUrl() {
        return this.getImg_url();
    }

    @Override
    public int getWidth() {
        return 0;
    }

    public String getAdvid() {
        return advid;
    }

    public void setAdvid(String advid) {
        this.advid = advid;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public String getAtid() {
        return atid;
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    //基于实际布局的固定宽度=宽度/样式图当前屏幕宽度的比例*图片的实际宽度
    public int getImageWidth() {
        // With a 1080 screen and width part 375: 1080/750f = 1.44, times 375 = 540, then cast to
        // int.
        return (int) (AppConfig.getScreenWidth() / 750f * this.getImagePercentWidth());
    }
}
