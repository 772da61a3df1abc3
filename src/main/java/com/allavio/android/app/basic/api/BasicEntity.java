/*
 * Base for list data items: holds a selection flag that adapters can set, toggle or read, plus
 * shared colour and HTML indent strings; subclasses override the JSON loading, emptiness,
 * comparison and extra-info hooks, whose defaults do nothing, report empty, return null and report
 * no extra data.
 */
package com.allavio.android.app.basic.api;

import org.json.JSONObject;

public abstract class BasicEntity {
    //数据是否选中
    public boolean isCheck = false;
    public final String yellow = "#FF5B00";
    public final String gray = "#ADADAD";
    public final String black = "#333333";
    public final String blue = "#0000E3";
    public final String green = "#11C258";

    public final String space = "&nbsp;&nbsp;&nbsp;&nbsp;";
    /**
     * 把Json数据转换为当前数据
     *
     * @param jsonObject 当前JSON数据
     */
    public void FormatByJSON(JSONObject jsonObject) {
    }

    ;

    /**
     * 设置是否选中
     */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }


    /**
     * 自动反选
     */
    public void setAutoCheck() {
        // Flips the current flag, so two calls in a row restore the original state.
        setCheck(!isCheck);
    }

    /**
     * 获取选中的状态
     */
    public boolean isCheck() {
        return this.isCheck;
    }

    /**
     * 是否为空数据
     */
    public boolean isEmpty() {
        return true;
    }

    /**
     * 比较
     */
    public String Tocompare() {
        return null;
    }

    ;

    /**
     * 是否包含其他数据
     **/
    public boolean isHasInfos() {
        return false;
    }

}
