/*
 * Describes a click action as a mode string plus a parameter, and performs that action in Go.
 * FormatByJSON fills mode, param, the epet_site marker, the image URLs, the add-cart object and
 * config. Go then branches on mode to an image viewer, a web page, a cart request, a config dialog
 * or a route jump. setParam turns Map parameters into a JSON string so Go can call toString on
 * param, and toJSONObject writes mode, param and config in the form FormatByJSON reads back.
 */
package com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.dialog.CurrencyDialog;
import com.allavio.android.app.base.entity.EntityWebParam;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.SensorsTracker;
import app.util.StringUtils;
import app.util.LogUtils2;

import app.router.WebNavigator;

public class ActivityTargetEntity extends BasicEntity {
    private String mode = "";
    private Object param;
    private Object config;
    private SensorEntity sensor;
    /**
     * Filled only in image mode and never cleared, so parsing twice into one instance appends the
     * second URL list after the first.
     */
    private final ArrayList<String> imageUrls = new ArrayList<>();
    private JSONObject jsonAddCart = null;

    /**
     * Passed to every web and route jump in Go.
     */
    private String epet_site = "";

    public ActivityTargetEntity() {
    }

    public ActivityTargetEntity(String mode, Object param) {
        setMode(mode);
        setParam(param);
    }

    /**
     * A parse failure is swallowed and the defaults stay, so isEmpty reports true.
     */
    public ActivityTargetEntity(String mode) {
        final JSONObject object;
        try {
            object = new JSONObject(mode);
            FormatByJSON(object);
        } catch (Exception ignored) {
        }
    }

    public ActivityTargetEntity(JSONObject object) {
        FormatByJSON(object);
    }

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (null != obj) {
            JSONArray tempArray = null;
            // Without a mode key, nothing in this class changes.
            if (obj.has("mode")) {
                setMode(obj.optString("mode"));
                setParam(obj.opt("param"));
                // Keeps a site value only when the incoming code matches AppConfig.regionCode; any
                // other or missing code clears it to empty.
                setEpet_site(AppConfig.regionCode.equals(obj.optString("epet_site")) ? AppConfig.versionTag : "");
                if (mode.equals("image")) {
                    tempArray = obj.optJSONArray("param");
                    if (!StringUtils.isEmptyArray(tempArray)) {
                        for (int i = 0; i < tempArray.length(); i++) {
                            imageUrls.add(tempArray.optString(i));
                        }
                    }
                } else if (mode.equals("addcart")) {
                    jsonAddCart = obj.optJSONObject("param");
                }
                if (obj.has("config")) {
                    // Read as text and parsed with fastjson, so config holds a fastjson object,
                    // not an org.json one.
                    config = JSON.parseObject(obj.optString("config"));
                }
            }
        }
    }

    /**
     * Only logs when mode is empty or context is null. The image viewer opens only when there is
     * at least one URL, and it starts at the first one.
     */
    public void Go(Context context) {
        if (!TextUtils.isEmpty(mode) && null != context) {
            if (mode.equals("image")) {
                if (isHasimgUrls()) {
                    ManagerImageViewer.GoImages(context, 0, getImageUrls());
                }
            } else if ("web".equals(mode)) {
                // web mode uses the text of param as the page to open.
                WebNavigator.openWebPage(context, new EntityWebParam(getParam().toString()), epet_site);
            } else if ("my_asks".equals(mode)) {
                WebNavigator.openWebPage(context, new EntityWebParam("http://wap.store.example/usr/myconsult.html"), epet_site);
            } else if (mode.equals("addcart")) {
                LogUtils2.logInfo("EntityAdvInfo.Go:暂不支持此处加入购物车");
                // Uses the current activity rather than the passed context, and only if it is a
                // BaseActivity. param must parse as JSON with a non-empty gid, and its full text
                // is passed along with the gid.
                final Activity clientActivity = MyActivityManager.getInstance().getCurrentActivity();
                if (clientActivity instanceof BaseActivity) {
                    try {
                        final JSONObject jsonObject = new JSONObject(getParam().toString());
                        final BaseActivity baseActivity = (BaseActivity) clientActivity;
                        if (!TextUtils.isEmpty(jsonObject.optString("gid"))) {
                            baseActivity.GoHttpAddCart(jsonObject.optString("gid"), getParam().toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if ("img_button_dialog".equals(mode)) {
                //弹窗
                if (config != null) {
                    try {
                        // Round-trips the fastjson config through text into an org.json object for
                        // the dialog. A parse failure only prints the stack trace.
                        String str = JSON.toJSONString(config);
                        JSONObject object = new JSONObject(str);
                        new CurrencyDialog(context, object).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Any other mode goes to the router as a route name. The sensor entity reaches the
                // tracker only after the jump call.
                ManagerRoute.jump(context, mode, getParam().toString(), epet_site);
                SensorsTracker.getInstance().setEntity(sensor);
            }
        } else {
            LogUtils2.logInfo("EntityAdvInfo.Go(Context):mode为空，不能跳转！");
        }
    }

    public String formatToJSON() {
        return toJSONObject().toString();
    }


    public Object getConfig() {
        return config;
    }

    public String getEpet_site() {
        return epet_site;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public String getMode() {
        return mode;
    }

    public Object getParam() {
        return param;
    }

    public SensorEntity getSensor() {
        return sensor;
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(mode);
    }

    public boolean isHasimgUrls() {
        return null != imageUrls && !imageUrls.isEmpty();
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    public void setEpet_site(String epet_site) {
        this.epet_site = epet_site;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * 设置参数
     */
    public void setParam(Object object) {
        // A Map with keys becomes a JSON string; for example, key gid with text 12 gives
        // {"gid":"12"}. An empty Map, null, or any other object, org.json values included, is
        // stored as is.
        if (null != object && object instanceof Map) {
            Map params = (Map) object;
            resetParamValue(params, object);
        } else {
            param = object;
        }
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }

    public JSONObject toJSONObject() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mode", mode);
            jsonObject.put("param", param);
            if (null != config) {
                // Written as fastjson text because FormatByJSON reads config back with optString
                // and parses it.
                jsonObject.put("config", JSON.toJSONString(config));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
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

    /**
     * If a put or cast throws, the trace is printed and param keeps its previous value.
     */
    private void resetParamValue(Map params, Object object) {
        try {
            final Set<String> keys = params.keySet();
            JSONObject jsonObject = new JSONObject();
            if (null == keys || keys.isEmpty()) {
                param = object;
            } else {
                for (final String key : keys) {
                    jsonObject.put(key, params.get(key));
                }
                param = jsonObject.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
