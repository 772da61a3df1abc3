/*
 * Holds an image URL, its size text and a jump target read from JSON by analysisImageInfo, and
 * derives pixel sizes from the size text. The size text is lowercased and split on "x", so
 * "750X300" yields width 750 and height 300, and the getImageWidth methods scale that height to a
 * given width.
 */
package com.allavio.android.app.entity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import app.config.AppConfig;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class ImageInfo extends BasicEntity {
    public String image = "";
    private String img_size = "";
    /**
     * Never null; analysisImageInfo fills it only when the JSON has "target", so without that key
     * it keeps whatever it held before.
     */
    @NonNull
    public final EntityAdvInfo target = new EntityAdvInfo();

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImg_size() {
        return img_size;
    }

    public void setImg_size(String img_size) {
        this.img_size = img_size;
    }

    public void analysisImageInfo(@NonNull JSONObject jsonObject){
        image=jsonObject.optString("image");
        img_size=jsonObject.optString("img_size");
        if(jsonObject.has("target")){
            target.FormatByJSON(jsonObject.optJSONObject("target"));
        }
    }
    public int  getImagePercentWidth(){
        int width=0;
        if(!TextUtils.isEmpty(img_size)){
            // A size with no "x" gives only a width, so "750" yields width 750 and height 0; a
            // non-numeric part makes parseInt throw NumberFormatException.
            String [] sizes=img_size.toLowerCase().split("x");
            if(sizes.length>0){
                width=Integer.parseInt(sizes[0]);
            }
        }
        return width;
    }
    public int  getImagePercentHeight(){
        int height=0;
        if(!TextUtils.isEmpty(img_size)){
            String [] sizes=img_size.toLowerCase().split("x");
            if(sizes.length>1){
                height=Integer.parseInt(sizes[1]);
            }
        }
        return height;
    }

    public int getImageWidth(){
        int percentheight=getImagePercentHeight();
        int percentwidth=getImagePercentWidth();
        // Scales height by AppConfig.getScreenWidth() over width, e.g. 750x300 with 1080 gives 432; a width of 0
        // throws ArithmeticException.
        return AppConfig.getScreenWidth()*percentheight/percentwidth;
    }

    public int getImageWidth(int maxwidth){
        int percentheight=getImagePercentHeight();
        int percentwidth=getImagePercentWidth();
        // Same scaling against a width the caller supplies: 750x300 with 600 gives 600*300/750 =
        // 240.
        return maxwidth*percentheight/percentwidth;
    }
}
