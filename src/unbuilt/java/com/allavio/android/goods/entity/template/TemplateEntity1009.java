/*
 * Holds a service block with left and center HadoopEntity parts, a right RightEntity and an
 * ArrowEntity, each with a getter and setter. No JSON parsing is defined in this class.
 */
package com.allavio.android.goods.entity.template;

import com.allavio.android.goods.entity.basic.ArrowEntity;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.template.template1001.RightEntity;
import com.allavio.android.goods.entity.template.template1009.HadoopEntity;

/**
 * The fields are public, so code can assign them directly as well as through the setters, and no
 * checks run either way.
 */
public class TemplateEntity1009 extends BasicTemplateEntity {
    /*
   * 服务省心的标题
   * */
    public HadoopEntity left;
    public HadoopEntity center;
    public RightEntity right;
    public ArrowEntity arrow;

    public HadoopEntity getLeft() {
        return left;
    }

    public void setLeft(HadoopEntity left) {
        this.left = left;
    }

    public HadoopEntity getCenter() {
        return center;
    }

    public void setCenter(HadoopEntity center) {
        this.center = center;
    }

    public RightEntity getRight() {
        return right;
    }

    public void setRight(RightEntity right) {
        this.right = right;
    }

    public ArrowEntity getArrow() {
        return arrow;
    }

    public void setArrow(ArrowEntity arrow) {
        this.arrow = arrow;
    }
}
