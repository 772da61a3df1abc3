package com.allavio.android.app.api.basic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base item for the list adapter's MultiItemEntity contract. It holds a check flag and colour
 * strings used with FormatToHtml. The two type fields are separate: getItemType returns itemType,
 * while getItemViewType returns viewType. Subclasses override the JSON, size and emptiness hooks,
 * which by default do nothing, report 0 and report empty.
 */
public class BasicEntity implements MultiItemEntity {
    public boolean isCheck = false;
    public final String yellow = "#FC6E51";
    public final String gray = "#999999";
    public final String black = "#4F4F4F";
    public final String green = "#11C258";
    public final String color_price = "#F03E3E";
    public final String color_gray_txt = "#999999";

    /**
     * str is inserted without escaping, so any markup it contains is passed through as markup.
     */
    protected final String FormatToHtml(String str, String color) {
        return "<font color='" + color + "'>" + str + "</font>";
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean istrue) {
        this.isCheck = istrue;
    }

    public void setAutoCheck() {
        setCheck(!isCheck);
    }
    /**
     * 进行比较得到 条目的 id项
     *
     * @return
     */
    public String Tocompare() {
        // Unless overridden this is Object.toString, so two distinct instances compare as
        // different.
        return this.toString();
    }

    /**
     * 用来将jsonobject转换成实体对象
     *
     * @param jo
     */
    public void FormatByJSON(JSONObject jo) {
    }
    public void FormatListByJson(JSONArray jo) {
    }

    public boolean isHasInfos() {
        return false;
    }
    /**
     * 用来 获取 Entity的大小
     *
     * @return
     */
    public int getSize() {
        return 0;
    }

    /**
     * 用来 获取emplty
     *
     * @return
     */
    public boolean isEmpty() {
        return true;
    }

    /**
     * Sets only viewType, so getItemType still returns 0 until setItemType is called.
     */
    public BasicEntity(int viewType) {
        setViewType(viewType);
    }

    public BasicEntity() {
    }

    protected int viewType = 0;
    protected int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * 需要返回一个 id类型
     *
     * @return
     */
    public int getItemViewType() {
        return viewType;
    }
}
