/*
 * Abstract base for objects that take JSON from a response, hold the parsed entity list and report
 * its size. Every setInfo and setInfos variant here only sets isLoaded, so an override keeps that
 * flag only if it calls super. The class also carries a context, color strings, an HTML font
 * helper and a short toast helper.
 */
package com.allavio.android.app.base.basic;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ToastUtils;

/**
 * 基本布局管理器
 */
public abstract class BasicManager {

    public Context mContext;

    public void Toast(String message, int current) {
        // Any current above 1 shows the fixed end-of-list text instead of message. For example,
        // current 2 shows the fixed text, while 1 or 0 shows message.
        ToastUtils.showShort(current > 1 ? "已经到底了" : message);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public abstract boolean isHasInfos();

    /**
     * These colors can be changed, and they differ from the final colors of the same name in
     * BasicEntity; for example, yellow here is #FF5B00.
     */
    public String yellow = "#FF5B00";
    public String gray = "#ADADAD";
    public String black = "#333333";
    //人民币的颜色
    public final String color_price = "#F03E3E";
    // 灰色文字的颜色
    public final String color_gray_txt = "#999999";
    protected final String FormatToHtml(String str, String color) {
        return "<font color='" + color + "'>" + str + "</font>";
    }

    /**
     * 设置Json数据
     *
     * @param jsonObject
     */
    public void setInfo(JSONObject jsonObject) {
        // 这里的true仅仅代表数据有过一次设置，而不代表获取到的是数据
        isLoaded = true;
    }

    /**
     * 设置array数据
     *
     * @param array 设置array数据
     */
    public void setInfos(JSONArray array) {
        isLoaded = true;
    }

    public abstract void onDestory();

    public abstract List<? extends BasicEntity> getInfos();

    public abstract int getSize();

    protected JSONObject epetPageTag;

    //增加一个字段，标识是否加载过一次
    public boolean isLoaded = false;

    public Context getContext() {
        return mContext;
    }

    public JSONObject getEpetPageTag() {

        return epetPageTag;
    }


    /**
     * 按照特定实现方式处理数据
     * @param object 需要处理的数据
     * @param mode 处理类型
     */
    public void setInfo(JSONObject object,int mode)
    {
        isLoaded = true;
    }

    /**
     * 按照特定的实现方式，处理后台传递过来的列表数据
     * @param infos 需要处理的JSON数据
     * @param mode 数据处理方式
     */
    public void setInfos(JSONArray infos,int mode)
    {
        isLoaded = true;
    }
}
