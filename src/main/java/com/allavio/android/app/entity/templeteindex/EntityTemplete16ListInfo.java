/*
 * Describes one row of a template list: a description, a main image, a tip image, a target string
 * and two EntityLowerInfo parts for the lower left and lower right. It extends BasicEntity rather
 * than EntityBasicTemplete, so it is an item inside a block rather than a block itself. All
 * accessors store and return values unchanged.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

public class EntityTemplete16ListInfo extends BasicEntity{
    /**
     * The left and right halves are independent objects and either may be null, so code drawing
     * the lower row has to check each one separately.
     */
    private EntityLowerInfo lower_left;
    private EntityLowerInfo lower_right;
    private String description;
    private EntityImage image;
    private EntityImage tip;
    /**
     * Kept as an opaque string; this class never parses or validates it.
     */
    private String target;

    public String getDescription() {
        return description;
    }

    public EntityImage getImage() {
        return image;
    }

    public EntityLowerInfo getLower_left() {
        return lower_left;
    }

    public EntityLowerInfo getLower_right() {
        return lower_right;
    }

    public String getTarget() {
        return target;
    }

    public EntityImage getTip() {
        return tip;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(EntityImage image) {
        this.image = image;
    }

    public void setLower_left(EntityLowerInfo lower_left) {
        this.lower_left = lower_left;
    }

    public void setLower_right(EntityLowerInfo lower_right) {
        this.lower_right = lower_right;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTip(EntityImage tip) {
        this.tip = tip;
    }
}
