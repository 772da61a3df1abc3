/*
 * Data for one template 209 block: a title, a state text, left and more images, and a list of
 * EntityGoodInfo209 goods. It extends BasicEntity, so it carries whatever that base class holds;
 * this class adds only private fields, each with one getter and one setter. Unlike
 * TemplateDataEntity235, it has no int state, only the state text.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.index.EntityGoodInfo209;

import java.util.List;

public class TemplateDataItemEntity209 extends BasicEntity {
    /**
     * 商品的数据
     */
    private List<EntityGoodInfo209> goods;
    /**
     * 标题
     */
    private String title;
    /**
     * 左侧图像
     */
    private ImagesEntity left;
    /**
     * 右侧图像
     */
    private ImagesEntity more;
    /**
     * 状态
     */
    private String stateTitle;

    public List<EntityGoodInfo209> getGoods() {
        return goods;
    }

    public void setGoods(List<EntityGoodInfo209> goods) {
        this.goods = goods;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImagesEntity getLeft() {
        return left;
    }

    public void setLeft(ImagesEntity left) {
        this.left = left;
    }

    public ImagesEntity getMore() {
        return more;
    }

    public void setMore(ImagesEntity more) {
        this.more = more;
    }

    public String getStateTitle() {
        return stateTitle;
    }

    public void setStateTitle(String stateTitle) {
        this.stateTitle = stateTitle;
    }
}
