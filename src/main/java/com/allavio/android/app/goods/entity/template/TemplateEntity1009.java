/*
 * Holder for a member gift-pack row with four parts: an arrow, left and center entities of one
 * shared type, and a right entity whose type is shared with template 1001. The fields are public
 * and also have accessors, so code can read or replace them either way. No parsing method appears
 * here, so nothing shown fills them.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.goods.entity.basic.ArrowEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1001.RightEntity;
import com.allavio.android.app.goods.entity.template.template1009.HadoopEntity;

/**
 * 美容会员礼包
 */
public class TemplateEntity1009 extends BasicTemplateEntity {

    /**
     * 右侧小箭头，点击跳到当前所选属性对应的美容会员详情页，用原来的旧文的内嵌详情页，直接原样操作
     */
    public ArrowEntity arrow;
    /**
     * 美容会员标识+美容会员开关，点击直接加入到购物车，加入购物车成功要动画，直接原样操作
     */
    public HadoopEntity left;
    /**
     * 美容会员商品名称 暂无
     */
    public HadoopEntity center;
    /**
     * 价格文案+分割线+立即购买，点击立即购买跳到子页面，用原来的旧文的内嵌详情页，直接原样操作
     */
    public RightEntity right;

    /**
     * Each getter returns the field exactly as stored, which is null until assigned.
     */
    public ArrowEntity getArrow() {
        return arrow;
    }

    public HadoopEntity getCenter() {
        return center;
    }

    public HadoopEntity getLeft() {
        return left;
    }

    public RightEntity getRight() {
        return right;
    }

    public void setArrow(ArrowEntity arrow) {
        this.arrow = arrow;
    }

    public void setCenter(HadoopEntity center) {
        this.center = center;
    }

    public void setLeft(HadoopEntity left) {
        this.left = left;
    }

    public void setRight(RightEntity right) {
        this.right = right;
    }
}
