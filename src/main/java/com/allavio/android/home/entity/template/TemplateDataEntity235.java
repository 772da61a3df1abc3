/*
 * Display data for template 235: a title, a state code with a state text, two images and a list of
 * goods. The images use ImagesEntity from home.entity.basic, not the app.base.entity type used by
 * the 226 and 227 entities, so the two types are not interchangeable. The fields are private and
 * are reached only through the getters and setters.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.index.EntityGoodInfo235;

import java.util.ArrayList;

public class TemplateDataEntity235 {
    /**
     * title		    模块标题
     * stateTitle		右侧状态栏
     * more		        更多
     * left		        小纯分割图
     * goods		    循环goods数据
     */
    private String title;
    /**
     * Not covered by the field notes above; a raw int stored as given, kept next to stateTitle but
     * independent of it, so setting one never changes the other.
     */
    private int state;
    private String stateTitle;
    private ImagesEntity more;
    private ImagesEntity left;
    private ArrayList<EntityGoodInfo235> goods;

    public ArrayList<EntityGoodInfo235> getGoods() {
        return goods;
    }

    public ImagesEntity getLeft() {
        return left;
    }

    public ImagesEntity getMore() {
        return more;
    }

    public int getState() {
        return state;
    }

    public String getStateTitle() {
        return stateTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setGoods(ArrayList<EntityGoodInfo235> goods) {
        this.goods = goods;
    }

    public void setLeft(ImagesEntity left) {
        this.left = left;
    }

    public void setMore(ImagesEntity more) {
        this.more = more;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateTitle(String stateTitle) {
        this.stateTitle = stateTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
