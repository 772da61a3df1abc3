/*
 * Holds one action button: its label text and the target it leads to. Both start null.
 * EntityMyOrderEvaluateGoods uses it as a single button, and EntityMyAlreadyEvaluate,
 * EntityMyWaitEvaluate and EntityMyWaitEvaluateGoods hold it in lists.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

public class EntityMyWaitEvaluateButton extends BasicEntity {
    private String content;
    private EntityAdvInfo target;

    public String getContent() {
        return content;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
