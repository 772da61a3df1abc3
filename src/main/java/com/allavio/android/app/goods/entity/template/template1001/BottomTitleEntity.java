/*
 * Parses the title of an introduction block. It reads three text pieces from a nested "desc"
 * object, plus an image and a click target from the top level. The image and the target are
 * rebuilt on every parse even when their keys are absent, while the three texts change only when
 * "desc" is present.
 */
package com.allavio.android.app.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

/**
 * @说明:介绍信息的标题
 */

public class BottomTitleEntity extends BasicEntity {
    /**
     * Named to match the JSON key "secound" read in FormatByJSON.
     */
    private String secound;
    private String third;
    private String first;

    /**
     * Starts as an empty instance, so getImg never returns null before FormatByJSON unless
     * setImg(null) is called.
     */
    private ImagesEntity img = new ImagesEntity();
    /**
     * Null until FormatByJSON or setTarget runs.
     */
    private EntityAdvInfo target ;

    public String getFirst() {
        return first;
    }

    public ImagesEntity getImg() {
        return img;
    }




    public String getSecound() {
        return secound;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getThird() {
        return third;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }



    public void setSecound(String secound) {
        this.secound = secound;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setThird(String third) {
        this.third = third;
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);


        if(null != json){
            JSONObject tempsub = null ;

            tempsub = json.optJSONObject("desc");
            // Without a "desc" object, first, secound and third keep their earlier values. With
            // "desc", a missing key inside it becomes "" through optString.
            if(null != tempsub){
                this.secound = tempsub.optString("secound");
                this.third = tempsub.optString("third");
                this.first = tempsub.optString("first");
            }

            // Always replaces the image. A missing "img" key hands null to
            // ImagesEntity.FormatByJSON instead of leaving the old image in place.
            this.img = new ImagesEntity();
            this.img.FormatByJSON(json.optJSONObject("img"));

            // Same as the image: a fresh target is built on every parse, whether or not "target"
            // exists.
            this.target = new EntityAdvInfo();
            this.target.FormatByJSON(json.optJSONObject("target"));
        }
    }
}
