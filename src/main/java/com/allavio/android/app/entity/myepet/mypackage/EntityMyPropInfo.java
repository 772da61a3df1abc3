/*
 * Holds one prop in the user's prop package as a plain bean: the prop's image, name and prop id
 * (pcid), the id of the user's owned entry (pyid) and how many the user owns, with empty-string or
 * zero defaults until set.
 */
package com.allavio.android.app.entity.myepet.mypackage;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * @desc 道具包裹内的单个道具
 */
public class EntityMyPropInfo extends BasicEntity {
    private String img = "";//图片
    private String pcid = "";//prop.pcid 道具id
    private String pyid = "";//用户所拥有道具的id
    private int num = 0;//用户所拥有此道具的个数
    private String name = "";//道具名称

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPcid() {
        return pcid;
    }

    public String getPyid() {
        return pyid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public void setPyid(String pyid) {
        this.pyid = pyid;
    }
}
