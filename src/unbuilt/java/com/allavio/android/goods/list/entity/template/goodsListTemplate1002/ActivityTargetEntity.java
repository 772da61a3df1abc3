/*
 * Describes a tap action: a mode string chooses what happens and param carries its argument, with
 * an optional site value, tracking data and a dialog config. It is filled either from a JSON
 * object or string through FormatByJSON, or from a mode and param directly. Parsing also pulls out
 * image URLs for the image mode and a cart object for the addcart mode. Go then dispatches on the
 * mode to the image viewer, a web page, an add-to-cart request on the current activity, a dialog
 * or the general route manager. toJSONObject writes mode, param and config back in the shape
 * FormatByJSON reads.
 */
package com.allavio.android.goods.list.entity.template.goodsListTemplate1002;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.constants.AppConstants;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.dialog.CurrencyDialog;
import com.allavio.android.app.base.entity.EntityWebParam;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.utils.AnalyticsManager;
import com.allavio.android.app.base.utils.DensityUtils;
import com.allavio.android.app.base.utils.web.WebRouter;
import com.allavio.android.app.base.utils.LogUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳转实体，mode为跳转方式，param为跳转参数
 */
public class ActivityTargetEntity extends BasicEntity {
    /**
     * 跳转方式			target.mode
     */
    private String mode = "";
    /**
     * 站点			target.epet_site
     */
    private String epet_site = "";
    /**
     * 参数					target.param
     */
    private Object param;
    /**
     * 埋点数据					target.sensor
     */
    private SensorEntity sensor;
    /**
     * mode为image时的图片地址
     */
    private final ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Set only when parsing a JSON target whose mode is addcart; it appears in toString, while Go
     * reads the gid from param instead.
     */
    private JSONObject jsonAddCart = null;
    /**
     * Parsed with fastjson from the config text of the JSON; Go uses it only for the
     * img_button_dialog mode.
     */
    private Object config;

    public ActivityTargetEntity() {
    }

    /**
     * A string that is not valid JSON is swallowed here, leaving mode empty, so isEmpty reports
     * true and Go only logs.
     */
    public ActivityTargetEntity(String jsonString) {
        try {
            JSONObject jo = new JSONObject(jsonString);
            FormatByJSON(jo);
        } catch (Exception e) {
        }
    }

    public ActivityTargetEntity(String mode, Object param) {
        super();
        setMode(mode);
        setParam(param);
    }

    public ActivityTargetEntity(JSONObject jo) {
        super();
        FormatByJSON(jo);
    }

    @Override
    public boolean isEmpty() {
        // An entity counts as empty purely by its mode; param and the other fields are not
        // checked.
        return TextUtils.isEmpty(mode);
    }

    @Override
    public void FormatByJSON(JSONObject jo) {
        super.FormatByJSON(jo);
        // Without a mode key nothing is read, not even param or config, so any earlier values
        // stay.
        if (jo != null && jo.has("mode")) {
            setMode(jo.optString("mode"));
            // The site is kept only when the JSON value equals AppConstants.SITE_CODE, and it is
            // then stored as AppConstants.SITE_VALUE; any other value becomes an empty string.
            setEpet_site(AppConstants.SITE_CODE.equals(jo.optString("epet_site")) ? AppConstants.SITE_VALUE : "");
            setParam(jo.opt("param"));
            // For "image" the param array also fills imageUrls and for "addcart" it also fills
            // jsonAddCart.
            if (mode.equals("image")) {
                // Each element of the param array is added as text after any URLs already in the
                // list, because the list is appended to and not cleared.
                JSONArray array = jo.optJSONArray("param");
                if (!DensityUtils.isEmpty(array)) {
                    //如果可以解析，则开始解析图片
                    for (int index = 0; index < array.length(); index++) {
                        imageUrls.add(array.optString(index));
                    }
                }
            } else if (mode.equals("addcart")) {
                jsonAddCart = jo.optJSONObject("param");
            }
            if (jo.has("config")) {
                // config is read as text and parsed, which matches toJSONObject writing it as a
                // JSON string.
                config = JSON.parseObject(jo.optString("config"));
            }
        }
    }

    public void Go(Context mContext) {
        // A null context or an empty mode only logs; no branch runs.
        if (TextUtils.isEmpty(mode) || mContext == null) {
            LogUtils.log("EntityAdvInfo.Go(Context):mode为空，不能跳转！");
        } else {
            if (mode.equals("image")) {
                if (isHasimgUrls()) {
                    ManagerImageViewer.GoImages(mContext, 0, getImageUrls());
                }
            } else if ("web".equals(mode)) {
                WebRouter.goWeb(mContext, new EntityWebParam(getParam().toString()), epet_site);
            } else if ("my_asks".equals(mode)) {
                String url = "http://wap.store.example/usr/myconsult.html";
                WebRouter.goWeb(mContext, new EntityWebParam(url), epet_site);
            } else if(mode.equals("addcart")){
                LogUtils.log("EntityAdvInfo.Go:暂不支持此处加入购物车");
                Activity activity = MyActivityManager.getInstance().getCurrentActivity();
                if (activity instanceof BaseActivity) {
                    try {
                        // param is parsed as a JSON object, and the request is sent only when it
                        // carries a non-empty gid; the whole param text is passed along with it.
                        JSONObject jsonObject = new JSONObject(getParam().toString());
                        if(!TextUtils.isEmpty(jsonObject.optString("gid"))) {
                            ((BaseActivity) activity).GoHttpAddCart(jsonObject.optString("gid"), getParam().toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if("img_button_dialog".equals(mode)) {
                if(config != null) {
                    try {
                        // config holds a fastjson object, so it is turned into text and parsed
                        // again into an org.json object, the type CurrencyDialog takes.
                        String jsTopStr = JSON.toJSONString(config);
                        JSONObject jo = new JSONObject(jsTopStr);
                        CurrencyDialog dialog;
                        dialog = new CurrencyDialog(mContext, jo);
                        dialog.show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Any mode not handled above goes to the route manager with param as text, and
                // only this branch sends the sensor tracking data.
                ManagerRoute.jump(mContext, mode, getParam().toString(), epet_site);
                AnalyticsManager.getInstance().track(sensor);
            }
        }
    }

    public boolean isHasimgUrls() {
        return imageUrls != null && !imageUrls.isEmpty();
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        // A Map is flattened into a JSON string by resetParamValue; every other value, including
        // null, is stored unchanged.
        if(param != null && param instanceof Map<?, ?>) {
            resetParamValue((Map) param, param);
        } else {
            this.param = param;
        }
    }

    public String getEpet_site() {
        return epet_site;
    }

    public void setEpet_site(String epet_site) {
        this.epet_site = epet_site;
    }

    public SensorEntity getSensor() {
        return sensor;
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public Object getConfig() {
        return config;
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    @Override
    public String toString() {
        return "EntityAdvInfo{" +
                "mode='" + mode + '\'' +
                ", param='" + param + '\'' +
                ", imageUrls=" + imageUrls +
                ", jsonAddCart=" + jsonAddCart +
                '}';
    }

    public String formatToJSON() {
        return toJSONObject().toString();
    }

    /**
     * Only mode, param and config are written; the site, sensor and image URLs are left out, and
     * config goes in as a JSON string.
     */
    public JSONObject toJSONObject() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("mode", mode);
            jo.put("param", param);
            if(config != null) {
                jo.put("config", JSON.toJSONString(config));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    /**
     * 将Map类型的参数转为JSON字符串保存
     *
     * @param map   可能为map的对象
     * @param param map没有键的时候直接赋值过去
     */
    private void resetParamValue(Map map, Object param) {
        try {
            Set keys = map.keySet();
            JSONObject jo = new JSONObject();
            if (keys == null || keys.isEmpty()) {
                // An empty map is stored as the map object itself rather than as a JSON string.
                this.param = param;
            } else {
                for (Object key1 : keys) {
                    // Keys are cast to String; if that cast or a put fails, the exception is
                    // caught and param keeps its previous value.
                    String key = (String) key1;
                    jo.put(key, map.get(key));
                }
                this.param = jo.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
