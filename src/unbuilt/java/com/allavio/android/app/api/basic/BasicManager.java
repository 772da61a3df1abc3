package com.allavio.android.app.api.basic;

import com.allavio.android.app.base.utils.ToastUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base for objects that hold fetched list data. Every setInfo and setInfos overload only marks
 * isLoaded, and subclasses override them to parse the JSON. getInfos, getSize, isHasInfos and
 * onDestory are left to subclasses. The colour strings and FormatToHtml build coloured rich text.
 */
public abstract class BasicManager {
    public abstract boolean isHasInfos();

    public abstract void onDestory();

    protected JSONObject epetPageTag;
    public String yellow = "#FF5B00";
    public String gray = "#ADADAD";
    public String black = "#333333";
    public final String color_price = "#F03E3E";
    public final String color_gray_txt = "#999999";

    /**
     * 提示
     *
     * @param msg
     * @param pagenum
     */
    public void Toast(String msg, int pagenum) {
        // For any page after the first, the fixed end-of-list message replaces msg. So pagenum 1
        // shows msg, and pagenum 2 shows the fixed text.
        ToastUtil.Toast(pagenum > 1 ? "已经到底了" : msg);
    }

    /**
     * 转成富文本类型
     *
     * @param str
     * @param color
     * @return
     */
    protected final String FormatToHtml(String str, String color) {
        return "<font color='" + color + "'>" + str + "</font>";
    }

    /**
     * 获取接口得到数据
     *
     * @param ja
     */
    public void setInfos(JSONArray ja) {
        isLoaded = true;
    }

    /**
     * 获取接口得到数据
     *
     * @param jo
     */
    public void setInfo(JSONObject jo) {
        isLoaded = true;
    }

    public void setInfo(JSONObject jo, int pageno) {
        isLoaded = true;
    }

    public void setInfos(JSONArray ja, int pageno) {
        isLoaded = true;
    }

    /**
     * 取得Mode
     *
     * @return
     */
    public abstract List<? extends BasicEntity> getInfos();


    /**
     * 获取容器的大小
     *
     * @return
     */
    public abstract int getSize();

    /**
     * Runs onDestory when the garbage collector finalizes the object, which may be late or not at
     * all. It does not replace calling onDestory explicitly.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        onDestory();
    }
    public JSONObject getEpetPageTag() {
        return epetPageTag;
    }
    public boolean isLoaded = false;
}
