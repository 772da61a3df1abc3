/*
 * Holds one bottom dialog button as parsed data: its type, title and subtitle, enabled flag,
 * background colour and image, alert image, and three JSON parameter objects. getTempParam falls
 * back to param when no temp parameters were set. getParamEqual copies those effective parameters
 * into a new JSONObject and then lays moreParam over them, so callers get the merged parameters
 * without changing the stored maps.
 */
package com.allavio.android.app.goods.entity.bottomDialog;

import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.Set;

public class BottomDialogButtonEntity {
    //按钮类型
    private String type;
    //显示标题
    private TitleEntity title;
    //显示副标题
    private TitleEntity sub_title;
    //是否可用
    private boolean enable;
    //弹出层背景颜色
    private String bg_color;
    //弹出层的背景图
    private ImagesEntity bg_image;
    private int is_planB;
    // 弹出层图片
    private ImagesEntity alert_img;
    //缓存参数
    private JSONObject param;
    /**
     * Overrides param when set. It is read through getTempParam, which falls back to param while
     * this is null.
     */
    private JSONObject tempParam;
    /**
     * Extra keys that getParamEqual merges on top of the effective parameters; null means there is
     * nothing extra.
     */
    private JSONObject moreParam;
    public ImagesEntity getAlert_img() {
        return alert_img;
    }

    public void setAlert_img(ImagesEntity alert_img) {
        this.alert_img = alert_img;
    }

    public JSONObject getMoreParam() {
        return moreParam;
    }

    public void setMoreParam(JSONObject moreParam) {
        this.moreParam = moreParam;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(TitleEntity title) {
        this.title = title;
    }

    public void setSub_title(TitleEntity sub_title) {
        this.sub_title = sub_title;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_image(ImagesEntity bg_image) {
        this.bg_image = bg_image;
    }

    public JSONObject getParam() {
        return param;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    public String getType() {
        return type;
    }

    public TitleEntity getTitle() {
        return title;
    }

    public TitleEntity getSub_title() {
        return sub_title;
    }

    public boolean getEnable() {
        return enable;
    }

    public String getBg_color() {
        return bg_color;
    }

    public ImagesEntity getBg_image() {
        return bg_image;
    }

    public JSONObject getTempParam() {
        // The null check picks the source. A non-null value stored by setTempParam hides param,
        // and setting it back to null shows param again.
        if (tempParam == null) {
            return param;
        } else {
            return tempParam;
        }
    }

    public void setTempParam(JSONObject tempParam) {
        this.tempParam = tempParam;
    }

    /**
     * Returns the same field as getEnable; both accessor styles read one flag.
     */
    public boolean isEnable() {
        return enable;
    }

    public int getIs_planB() {
        return is_planB;
    }

    public void setIs_planB(int is_planB) {
        this.is_planB = is_planB;
    }

    //合并参数，moreParam 中的同名键覆盖 tempParam
    public JSONObject getParamEqual() {
        // A new object is built on each call, so putting keys into the result leaves the stored
        // maps untouched. With all three sources null the result is empty, not null.
        JSONObject param = new JSONObject();
        if (getTempParam() != null) {
            Set<String> keySet = getTempParam().keySet();
            for (String s : keySet) {
                param.put(s,getTempParam().get(s));
            }
        }
        if (moreParam != null) {
            Set<String> keySet = moreParam.keySet();
            for (String s : keySet) {
                // These are written second, so a key present in both sources takes the moreParam
                // value. For example, tempParam {a:1,b:2} and moreParam {b:3} give {a:1,b:3}.
                param.put(s,moreParam.get(s));
            }
        }
        return param;
    }
}
