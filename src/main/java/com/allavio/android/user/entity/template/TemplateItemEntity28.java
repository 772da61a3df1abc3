/*
 * One purchase_list element of TemplateEntity28, filled from a JSON object: an image, a notice
 * text and a link target.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class TemplateItemEntity28 extends BasicEntity {

    private ImagesEntity goods_image;
    private String notice_content;
    private EntityAdvInfo target;

    /**
     * When response is non-null, both objects are built even if their keys are missing; in that
     * case optJSONObject passes null to the constructor. notice_content becomes an empty string
     * when it is absent. A null response leaves every field null after the base parse.
     */
    @Override
    public void FormatByJSON(JSONObject response) {
        super.FormatByJSON(response);
        if(response!=null){
            goods_image = new ImagesEntity(response.optJSONObject("goods_image"));
            notice_content = response.optString("notice_content");
            target = new EntityAdvInfo(response.optJSONObject("target"));
        }
    }

    public ImagesEntity getGoods_image() {
        return goods_image;
    }

    public String getNotice_content() {
        return notice_content;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setGoods_image(ImagesEntity goods_image) {
        this.goods_image = goods_image;
    }

    public void setNotice_content(String notice_content) {
        this.notice_content = notice_content;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
