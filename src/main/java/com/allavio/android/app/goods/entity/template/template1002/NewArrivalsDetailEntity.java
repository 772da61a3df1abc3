/*
 * Parses the detail section of an item: tag text and color, main and secondary intro text, a list
 * of coupon previews and an optional image. The plain strings are read with org.json. The coupon
 * list is taken as JSON text and handed to fastjson, which binds it into CouponsEntity objects.
 */
package com.allavio.android.app.goods.entity.template.template1002;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

import org.json.JSONObject;

public class NewArrivalsDetailEntity extends BasicEntity {
    /*标签*/
    private String tag;
    /*主内容*/
    private String intro;
    /*优惠预览*/
    private List<CouponsEntity> intro_group;
    /*副内容*/
    private String sub_intro;
    /*标签颜色*/
    private String tag_color;
    /*红包*/
    private ImagesEntity img;

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if (data != null) {
            tag = data.optString("tag");
            intro = data.optString("intro");
            sub_intro = data.optString("sub_intro");
            tag_color = data.optString("tag_color");
            // A present key is passed to parseArray as its JSON text. A missing key leaves
            // intro_group as it was, which is null on a fresh object, so callers must check for
            // null before iterating.
            if (data.has("intro_group") && data.optString("intro_group") != null) {
                intro_group = JSON.parseArray(data.optString("intro_group"), CouponsEntity.class);
            }
            // The image is built only when the key exists. Missing strings become empty text
            // through optString, but a missing img stays null.
            if(data.has("img")){
                img = new ImagesEntity(data.optJSONObject("img"));
            }
        }
    }

    public ImagesEntity getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public List<CouponsEntity> getIntro_group() {
        return intro_group;
    }

    public String getSub_intro() {
        return sub_intro;
    }

    public String getTag() {
        return tag;
    }

    public String getTag_color() {
        return tag_color;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIntro_group(List<CouponsEntity> intro_group) {
        this.intro_group = intro_group;
    }

    public void setSub_intro(String sub_intro) {
        this.sub_intro = sub_intro;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTag_color(String tag_color) {
        this.tag_color = tag_color;
    }
}
