/*
 * Holds one header item of a template and fills itself from a JSON object. FormatByJSON reads
 * three images, a name, a target, a list of label strings and nested notice and goods entities,
 * and each nested entity parses its own sub-object. The getters and setters expose what was
 * parsed.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateItemHeaderEntity21 extends BasicEntity {
    private ImagesEntity sex_image;
    private ImagesEntity right_image;
    private ImagesEntity pet_image;
    private String name;
    private EntityAdvInfo target;
    private List<String> labels;
    private TemplateItemNoticeEntity21 notice;
    private TemplateItemGoodsEntity21 goods;

    @Override
    public void FormatByJSON(JSONObject json) {
        // The base class receives the JSON before the null check below, so how it treats a null
        // argument is decided by its own code.
        super.FormatByJSON(json);
        // With a null object nothing below runs, and every field keeps whatever it held before.
        if(null != json){
            this.pet_image = new ImagesEntity(json.optJSONObject("pet_image"));
            this.sex_image = new ImagesEntity(json.optJSONObject("sex_image"));
            this.right_image=new ImagesEntity(json.optJSONObject("right_image"));
            this.pet_image=new ImagesEntity(json.optJSONObject("pet_image"));
            // With org.json, a missing "name" key gives an empty string rather than null.
            this.name = json.optString("name");
            // The target is built even when the key is absent; the constructor then receives null
            // from optJSONObject.
            this.target = new EntityAdvInfo(json.optJSONObject("target"));
            JSONArray labelJson = json.optJSONArray("labels");
            // The list is only created for a non-empty array. With a missing or empty "labels"
            // array, a fresh object keeps labels as null rather than an empty list, so callers of
            // getLabels must handle null.
            if(null != labelJson && labelJson.length() > 0){
                labels = new ArrayList<>();
                // Elements are read with optString, so non-string elements arrive in string form:
                // [1, "a"] gives "1" and "a".
                for (int a = 0 , size = labelJson.length(); a < size; a++){
                    this.labels.add(labelJson.optString(a));
                }
            }
            // Notice and goods are created even when their keys are missing, and each is handed
            // its own sub-object, which may be null.
            this.notice = new TemplateItemNoticeEntity21();
            this.notice.FormatByJSON(json.optJSONObject("notice"));
            this.goods = new TemplateItemGoodsEntity21();
            this.goods.FormatByJSON(json.optJSONObject("goods"));
        }
    }

    public ImagesEntity getSex_image() {
        return sex_image;
    }

    public void setSex_image(ImagesEntity sex_image) {
        this.sex_image = sex_image;
    }

    public ImagesEntity getRight_image() {
        return right_image;
    }

    public void setRight_image(ImagesEntity right_image) {
        this.right_image = right_image;
    }

    public ImagesEntity getPet_image() {
        return pet_image;
    }

    public void setPet_image(ImagesEntity pet_image) {
        this.pet_image = pet_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public TemplateItemNoticeEntity21 getNotice() {
        return notice;
    }

    public void setNotice(TemplateItemNoticeEntity21 notice) {
        this.notice = notice;
    }

    public TemplateItemGoodsEntity21 getGoods() {
        return goods;
    }

    public void setGoods(TemplateItemGoodsEntity21 goods) {
        this.goods = goods;
    }
}
