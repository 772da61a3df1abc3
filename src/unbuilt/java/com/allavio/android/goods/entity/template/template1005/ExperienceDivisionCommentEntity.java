/*
 * Pairs an icon image with a times string through getters and setters only. No parsing override
 * exists here, so both fields stay null until they are set.
 */
package com.allavio.android.goods.entity.template.template1005;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class ExperienceDivisionCommentEntity extends BasicEntity {


    private ImagesEntity icon;

    private String times;

    public ImagesEntity getIcon() {
        return icon;
    }

    public void setIcon(ImagesEntity icon) {
        this.icon = icon;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
