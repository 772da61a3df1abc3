/*
 * Holds the experience division block of a goods detail page: header layout fields, an
 * EntityAdvInfo jump target and a list of EntityGoodsDetailEdListBean entries. Unlike the other
 * template entities it has no FormatByJSON override, so every field is set through its setter. Of
 * these, only setType also updates the inherited item type. Fields have no defaults: the strings,
 * target and list stay null, and the ints stay 0, until set.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.goods.detial.experienceDivision.EntityGoodsDetailEdListBean;

import java.util.List;

public class EntityGoodsDetailExperienceDivision extends BasicEntity {
    private int type;   //题头布局类型
    private int index;  //排序标识
    private String type_name;   //题头布局类型名称
    private String icon;            //图标
    private String left_text;       //左侧名称
    private String value;           //主要内容（无链接）
    private int have_more;          //是否展示更多
    private EntityAdvInfo target;   //跳转页面
    private int is_show_line;   //是否显示底部分割线
    private List<EntityGoodsDetailEdListBean> list;         //内容集合

    public int getType() {
        return type;
    }

    /**
     * Mirrors the value into the inherited item type; this is the only place the field is
     * assigned, so the two stay equal.
     */
    public void setType(int type) {
        this.type = type;
        setItemType(type);
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLeft_text() {
        return left_text;
    }

    public void setLeft_text(String left_text) {
        this.left_text = left_text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getHave_more() {
        return have_more;
    }

    public void setHave_more(int have_more) {
        this.have_more = have_more;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public int getIs_show_line() {
        return is_show_line;
    }

    public void setIs_show_line(int is_show_line) {
        this.is_show_line = is_show_line;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns the stored list itself; null until setList runs.
     */
    public List<EntityGoodsDetailEdListBean> getList() {
        return list;
    }

    public void setList(List<EntityGoodsDetailEdListBean> list) {
        this.list = list;
    }
}
