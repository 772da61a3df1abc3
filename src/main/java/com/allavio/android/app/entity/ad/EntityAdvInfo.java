/*
 * Models a jump target made of a mode, a parameter and an optional site, read from JSON by
 * FormatByJSON, carried out by Go and written back by toJSONObject. The mode sets the shape of the
 * parameter: "image" means a JSON array of URLs kept in imageUrls, "addcart" means a JSON object
 * kept in jsonAddCart, and any other mode means a plain string in param. toJSONObject writes each
 * shape back under "param" in the same form, so FormatByJSON can read its output again. An
 * instance counts as empty whenever mode is empty, whatever else it holds.
 */
package com.allavio.android.app.entity.ad;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.webview.ManagerWeb;

import java.util.ArrayList;

import app.config.AppConfig;
import app.util.LogUtils2;
import app.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntityAdvInfo extends BasicEntity {
    //跳转模式
    private String mode = "";
    //跳转参数
    private String param = "";
    //如果是官网，这里有值
    private String epet_site = "";
    //如果是图片组，这里有值
    private final ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Set only in "addcart" mode; stays null otherwise.
     */
    private JSONObject jsonAddCart = null;

    /**
     * Sets only mode and param, so a target built here with mode "image" has no URLs and Go opens
     * nothing.
     */
    public EntityAdvInfo(String mode, String param) {
        super();
        setMode(mode);
        setParam(param);
    }

    public EntityAdvInfo(JSONObject jsonObject) {
        super();
        FormatByJSON(jsonObject);
    }

    public EntityAdvInfo() {
    }

    @Override
    public String Tocompare() {
        // Only mode and param take part, so two "image" targets with different URL lists give the
        // same text.
        return "{mode:" + mode + ",param:" + param + "}";
    }

    /**
     * Text that is not valid JSON is ignored, leaving mode empty, so isEmpty returns true.
     */
    public EntityAdvInfo(String jsoninfo) {
        super();
        try {
            JSONObject jsonObject = new JSONObject(jsoninfo);
            FormatByJSON(jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isEmpty(){
        return TextUtils.isEmpty(mode);
    }
    //格式化数据信息
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (null != jsonObject) {
            //只有在有mode属性的时候，采取解析数据
            if (jsonObject.has("mode")) {
                setMode(jsonObject.optString("mode"));
                // Site is AppConfig.versionTag only when "epet_site" equals AppConfig.regionCode, otherwise empty.
                setEpet_site(AppConfig.regionCode.equals(jsonObject.optString("epet_site")) ? AppConfig.versionTag : "");
                //单独判断处理,根据mode类型决定param数据类型
                if (mode.equals("image")) {
                    //这里表示应该是请求多个Url
                    JSONArray array = jsonObject.optJSONArray("param");
                    if (!StringUtils.isEmptyArray(array)) {
                        //必须不为NULL
                        for (int i = 0; i < array.length(); i++) {
                            // URLs are appended and the list is never cleared, so parsing a second
                            // "image" JSON into the same object keeps the earlier URLs ahead of
                            // the new ones.
                            imageUrls.add(array.optString(i));
                        }
                    }
                } else if (mode.equals("addcart")) {
                    // The cart payload is kept for toString() and toJSONObject(); Go() does not act on it.
                    jsonAddCart = jsonObject.optJSONObject("param");
                } else {
                    //这里的param直接取
                    setParam(jsonObject.optString("param"));
                }

            }
        }
    }

    /**
     * 跳转
     */
    public void Go(Context context) {
        if (!TextUtils.isEmpty(mode) && null != context) {
            //判断是否为多图模式
            if (mode.equals("image")) {
                if (isHasimgUrls()) {
                    // Opens the viewer at index 0 with the whole URL list; with no URLs nothing
                    // happens.
                    ManagerImageViewer.GoImages(context, 0, getImageUrls());
                }
            } else if (mode.equals("addcart")) {
                LogUtils2.logInfo("EntityAdvInfo.Go:暂不支持此处加入购物车");
            } else {
                //根据EntityAdvInfo中的站点信息进行跳转
                ManagerWeb.go(context, mode, param, epet_site);
            }

        } else {
            LogUtils2.logInfo("EntityAdvInfo.Go(Context):mode为空，不能跳转！");
        }
    }

    public boolean isHasimgUrls() {
        return (null != imageUrls && !imageUrls.isEmpty());
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getEpet_site() {
        return epet_site;
    }

    public void setEpet_site(String epet_site) {
        this.epet_site = epet_site;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    @Override
    public String toString() {
        return "EntityAdvInfo{" +
                "mode='" + mode + '\'' +
                ", param='" + param + '\'' +
                ", imageUrls=" + imageUrls +
                ", jsonAddCart=" + jsonAddCart+
                '}';
    }

    public String formatToJSON() {
        return toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mode", mode);
            // param is written in the same form that FormatByJSON reads for this mode.
            if ("image".equals(mode)) {
                jsonObject.put("param", new JSONArray(imageUrls));
            } else if ("addcart".equals(mode)) {
                jsonObject.put("param", jsonAddCart);
            } else {
                jsonObject.put("param", param);
            }
            // The stored site holds AppConfig.versionTag, but the region code is written here,
            // because that is the value FormatByJSON tests for when reading.
            if (!TextUtils.isEmpty(epet_site)) {
                jsonObject.put("epet_site", AppConfig.regionCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
