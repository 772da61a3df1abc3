/*
 * Search box data parsed from the search object: a hint text and the target opened on tap.
 */
package com.allavio.android.opgc.model;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

/**
 * 内容页顶部搜索框：提示文字及点击跳转
 */
public class SearchObjModel extends BasicEntity {
    private String tip;
    /**
     * Left null when the JSON has no target.
     */
    private EntityAdvInfo target;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
