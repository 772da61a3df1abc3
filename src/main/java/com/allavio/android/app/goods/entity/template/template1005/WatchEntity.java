/*
 * Holds the viewer counter of an experience card: the count, kept as a String, and an icon. Both
 * fields are set only through the setters and read back unchanged.
 */
package com.allavio.android.app.goods.entity.template.template1005;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class WatchEntity extends BasicEntity {
    /*观看人数*/
    private String times;
    /*icon*/
    private ImagesEntity icon;

    public ImagesEntity getIcon() {
        return icon;
    }

    public String getTimes() {
        return times;
    }

    public void setIcon(ImagesEntity icon) {
        this.icon = icon;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
