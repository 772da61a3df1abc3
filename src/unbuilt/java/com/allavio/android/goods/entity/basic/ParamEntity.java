/*
 * Holds one selectable parameter entry of the kind listed in ArrowsTarget's
 * goods_detail_only_target_param: two identifiers, extra text, a checked flag, a name and a photo.
 * It declares no FormatByJSON, and its fields start null.
 */
package com.allavio.android.goods.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class ParamEntity extends BasicEntity {
    private String wtid;
    private String gid;
    private String extend_pam;
    /**
     * Stored and returned as a string rather than a boolean; no conversion happens here.
     */
    private String checked;
    private String name;
    private ImagesEntity photo;

    public String getWtid() {
        return wtid;
    }

    public void setWtid(String wtid) {
        this.wtid = wtid;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getExtend_pam() {
        return extend_pam;
    }

    public void setExtend_pam(String extend_pam) {
        this.extend_pam = extend_pam;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }
}
