/*
 * A bean for one selectable parameter option: a checked flag, an extra parameter string, the goods
 * id, a display name, a photo and a wtid. It is the element type of ArrowsTarget's
 * goods_detail_only_target_param list. It has no FormatByJSON override, so every field is null
 * until its setter is called.
 */
package com.allavio.android.app.goods.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class ParamEntity extends BasicEntity {  

    /**
     * Kept as a String rather than a boolean, so callers compare its text themselves.
     */
    private String checked;
    private String extend_pam;
    private String gid;
    private String name;
    private ImagesEntity photo;
    private String wtid;

    public String getChecked() {
        return checked;
    }

    public String getExtend_pam() {
        return extend_pam;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public String getWtid() {
        return wtid;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setExtend_pam(String extend_pam) {
        this.extend_pam = extend_pam;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public void setWtid(String wtid) {
        this.wtid = wtid;
    }
}
