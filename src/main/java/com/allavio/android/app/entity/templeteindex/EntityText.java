/*
 * Pairs a piece of text with a target string; both are stored and returned unchanged, and null
 * stays null.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityText extends BasicEntity{
    private String textinfo;
    private String  target;

    public String getTarget() {
        return target;
    }

    public String getTextinfo() {
        return textinfo;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTextinfo(String textinfo) {
        this.textinfo = textinfo;
    }
}
