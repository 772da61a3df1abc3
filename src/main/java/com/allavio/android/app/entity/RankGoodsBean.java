/*
 * Parses one ranked goods entry from JSON into its rank number, name, trailing image and jump
 * target.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class RankGoodsBean {
    private int rank;
    private String subject;
    private ImagesEntity suffix_img;
    private EntityAdvInfo target;

    public RankGoodsBean(JSONObject object) {
        // The object is dereferenced directly, so the argument must be non-null; a missing rank
        // gives 0 and a missing subject gives the empty string.
        rank = object.optInt("rank");
        subject = object.optString("subject");
        // Both nested entities are always created, from null when their key is missing.
        suffix_img = new ImagesEntity(object.optJSONObject("suffix_img"));
        target = new EntityAdvInfo(object.optJSONObject("target"));
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public ImagesEntity getSuffix_img() {
        return suffix_img;
    }

    public void setSuffix_img(ImagesEntity suffix_img) {
        this.suffix_img = suffix_img;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
