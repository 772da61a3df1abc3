/*
 * Describes a tappable target as a mode plus a param and turns it into navigation. FormatByJSON
 * fills the mode, the param or image list, the site tag, an optional fastjson config and a
 * SensorEntity. Go reports the sensor to SensorsTracker and then dispatches on mode to an image
 * viewer, web page, cart request, dialog, route, menu activity or tab switch; modes it does not
 * match fall back to ManagerRoute.jump. toJSONObject and Tocompare turn the same fields back into
 * JSON text, and toJSONObject's output is in a shape that FormatByJSON can read again.
 */
package com.allavio.android.app.base.entity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.R;
import com.allavio.android.app.base.activity.ActivitySelect;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.dialog.CurrencyDialog;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.MainChanedListener;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;

import app.config.AppConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.SensorsTracker;
import app.util.StringUtils;
import app.util.ChatRouter;
import util.Logger;
import app.util.ViewUtils2;

import app.router.RouteNavigator;
import app.router.WebNavigator;

/**
 * 功能：广告拓展类
 */
public class EntityAdvInfo extends BasicEntity implements Serializable {
    private String mode = "";                   //广告模式
    private String param = "";                  //广告参数
    /**
     * Filled only for mode "image"; FormatByJSON appends to it without clearing it first.
     */
    private final ArrayList<String> imageUrls = new ArrayList<>();               //广告图片列表
    private JSONObject jsonAddCart = null;
    /**
     * fastjson object parsed from the "config" text; Go reads it for img_button_dialog and
     * toJSONObject writes it back.
     */
    private Object config;
    /**
     * Holds either AppConfig.versionTag or "", as decided in FormatByJSON; it is passed on to web
     * and route navigation.
     */
    private String epet_site = "";

    public SensorEntity getSensor() {
        return sensor;
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }

    private SensorEntity sensor;

    public EntityAdvInfo() {
    }

    public EntityAdvInfo(JSONObject prararm) {
        this.FormatByJSON(prararm);
    }

    /**
     * Any exception during parsing, including one from null or non-JSON text, is swallowed and
     * leaves the object empty.
     */
    public EntityAdvInfo(String prarm) {
        try {
            this.FormatByJSON(new JSONObject(prarm));
        } catch (Exception ex) {
        }
    }

    public EntityAdvInfo(String modestr, String paramstr) {
        setMode(modestr);
        setParam(paramstr);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // Without a "mode" key nothing is read, so the fields keep their earlier values and a new
        // object stays isEmpty().
        if (json == null || !json.has("mode")) {
            return;
        }
        this.setMode(json.optString("mode"));
        // The incoming site code is only compared: a match with AppConfig.regionCode stores
        // AppConfig.versionTag, and anything else stores "".
        this.setEpet_site(AppConfig.regionCode.equals(json.optString("epet_site")) ? AppConfig.versionTag : "");
        if (mode.equals("image")) {
            // For image mode, param must be a JSON array. Each element becomes a URL string, and
            // param itself is left unchanged.
            JSONArray list = json.optJSONArray("param");
            if (!StringUtils.isEmptyArray(list)) {
                for (int i = 0; i < list.length(); i++) {
                    imageUrls.add(list.optString(i));
                }
            }
        } else if (mode.equals("addcart")) {
            // A param that is not an object leaves jsonAddCart null, while param always keeps the
            // text form.
            jsonAddCart = json.optJSONObject("param");
            param = json.optString("param");
        } else {
            param = json.optString("param");
        }
        if (json.has("config")) {
            // Config is read as text and parsed by fastjson, so a JSON string or an object both
            // work; text that is not JSON makes fastjson throw out of FormatByJSON.
            this.config = JSON.parseObject(json.optString("config"));
        }
        // A sensor entity is created even when "sensor" is absent, by passing a null JSONObject.
        setSensor(new SensorEntity(json.optJSONObject("sensor")));
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(mode);
    }

    public String formatToJSON() {
        return toJSONObject().toString();
    }

    public void Go(Context context) {
        Go(context, null);
    }

    /** 跳转方法 **/
    public void Go(final Context context, View view) {
        // An empty mode or a null context only logs here; the final mode log and the view-position
        // log below still run.
        if (TextUtils.isEmpty(mode) || context == null) {
            Logger.info("EntityAdvInfo.Go(Context):mode为空，不能跳转！");
        } else {
            // Tracking happens before dispatch, for every mode, including modes that end up doing
            // nothing.
            SensorsTracker.getInstance().setEntity(sensor);
            SensorsTracker.getInstance().trackEntityClick(sensor);
            if (mode.equals("image")) {
                // Opens the viewer at index 0, and only when there is at least one URL.
                if (isHasimgUrls()) {
                    ManagerImageViewer.GoImages(context, 0, getImageUrls());
                }
            } else if ("web".equals(mode)) {
                WebNavigator.openWebPage(context, new EntityWebParam(param), epet_site);
            } else if ("my_asks".equals(mode)) {
                WebNavigator.openWebPage(context, new EntityWebParam("http://wap.shop.example/usr/myconsult.html"), epet_site);
            } else if (mode.equals("addcart")) {
                Logger.info("EntityAdvInfo.Go:暂不支持此处加入购物车");
                // The cart call goes through the current foreground activity. It is skipped if
                // that activity is not a BaseActivity, if param is not a JSON object, or if its
                // "gid" is empty. The whole param string is passed along with the gid.
                Activity activity = MyActivityManager.getInstance().getCurrentActivity();
                if (activity instanceof BaseActivity) {
                    try {
                        JSONObject jsonObject = new JSONObject(param);
                        BaseActivity baseActivity = (BaseActivity) activity;
                        if (!TextUtils.isEmpty(jsonObject.optString("gid"))) {
                            baseActivity.GoHttpAddCart(jsonObject.optString("gid"), param);
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }

            } else if ("xnToChat_with_alert".equals(mode)) {
                showCustomerServiceDialog(context);
            } else if ("img_button_dialog".equals(mode)) {
                // The fastjson config is turned into text and parsed again as org.json, because
                // CurrencyDialog takes a JSONObject; a null config does nothing.
                if (config != null) {
                    try {
                        String temp = JSON.toJSONString(config);
                        JSONObject jsonObject = new JSONObject(temp);
                        CurrencyDialog dialog = new CurrencyDialog(context, jsonObject);
                        dialog.show();
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            } else if ("live".equals(mode)) {
                // Anonymous HashMap with an instance initializer: live_id is param, and
                // event_source is added only when a sensor exists.
                RouteNavigator.open(context,mode, new HashMap<String,Object>(){{
                    put("live_id",param);
                    if (sensor != null) {
                        put("event_source",sensor.getEvent_source());
                    }
                }});
            } else if ("pop_menu".equals(mode) && view != null) {
                // ViewUtils2 returns [x, y]: index 1 goes into view_y and index 0 into view_x,
                // along with the view's measured height and the raw param.
                int[] location = ViewUtils2.getAnchorPosition(view);
                Intent intent = new Intent(view.getContext(), ActivitySelect.class);
                //y
                intent.putExtra("view_y", location[1]);
                //x
                intent.putExtra("view_x", location[0]);
                //高度
                intent.putExtra("view_h", view.getMeasuredHeight());
                //参数
                intent.putExtra("params", param);
                view.getContext().startActivity(intent);
            }else if ("show_dialog".equals(mode)) {
                try {
                    // Here param itself is the dialog JSON, unlike img_button_dialog, which uses
                    // config; a param that is not JSON only prints the stack trace.
                    JSONObject jsonObject = new JSONObject(param);
                    CurrencyDialog dialog = new CurrencyDialog(context, jsonObject);
                    dialog.show();
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            } else if (mode.equals("category")){
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    // tab and index default to 0 when missing. The tab change is posted on the bus
                    // first, and only then is every page except the main one closed.
                    MainChanedListener mainChanedListener = new MainChanedListener(1,1);
                    mainChanedListener.tab = jsonObject.optInt("tab",0);
                    mainChanedListener.index = jsonObject.optInt("index",0);
                    BusProvider.getInstance().post(mainChanedListener);
                    //如果有其它页面,删除其它页面
                    MyActivityManager.getInstance().closeAllExcludeMainPage();
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }else {
                // Every other mode, including unknown ones, is handed to ManagerRoute together
                // with param and the site tag.
                ManagerRoute.jump(context, mode, param,epet_site);
            }
        }
        Logger.info("EntityAdvInfo.Go(Context):mode:" + mode);
        // Diagnostic only: logs the view's layout offsets, its on-screen position and its measured
        // size.
        if (view != null) {
            int[] location = ViewUtils2.getAnchorPosition(view);
            int x = location[0];
            int y = location[1];
            Logger.info("view-x-y:" + view.getTop() + " " + view.getLeft() + " : " + x + " " + y + " : "
                    + view.getMeasuredWidth() + " " + view.getMeasuredHeight());
        }
    }

    /**
     * Public entry to the same dialog that Go shows for "xnToChat_with_alert"; the dialog's
     * message is param.
     */
    public void showCustomServiceDialog(Context context) {
        showCustomerServiceDialog(context);
    }

    private void showCustomerServiceDialog(final Context context) {
        // The single action dismisses the dialog before opening the chat.
        new CUDialog.CUImageMessageDialogBuilder(context)
                .setMessage(param)
                .setImageResId(R.drawable.ico_customer_service)
                .addAction("在线客服", new CUDialogAction.ActionListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                        ChatRouter.openChat(context, "", "从首页发起咨询", "");
                    }
                })
                .onCreate().show();
    }

    /**
     * 是否存在图片列表
     **/
    public boolean isHasimgUrls() {
        return imageUrls != null && !imageUrls.isEmpty();
    }

    /** 生成用于比较的字符串 **/
    @Override
    public String Tocompare() {
        // A param that looks like a JSON object or array is embedded raw, and anything else is
        // quoted. Mode web with param x gives {"mode":"web","param":"x",epet_site:""}, while param
        // {"a":1} is inserted without quotes. Only the first and last characters are checked.
        if ((param.startsWith("{") && param.endsWith("}")) || (param.startsWith("[") && param.endsWith("]"))) {
            return "{\"mode\":\"" + mode + "\",\"param\":" + param + ",epet_site:\"" + epet_site + "\"}";
        } else {
            return "{\"mode\":\"" + mode + "\",\"param\":\"" + param + "\",epet_site:\"" + epet_site + "\"}";
        }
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

    public String getParam() {
        return param;
    }

    public void setEpet_site(String epet_site) {
        this.epet_site = epet_site;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * A null object is ignored and leaves the current param in place.
     */
    public void setParam(JSONObject param) {
        if (param != null) {
            this.param = param.toString();
        }
    }

    public void setParam(String param) {
        this.param = param;
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mode", mode);
            // For image mode, param is written out as the URL array, mirroring how FormatByJSON
            // reads it.
            jsonObject.put("param", "image".equals(mode) ? new JSONArray(imageUrls) : param);
            if (!TextUtils.isEmpty(epet_site)) {
                // Writes AppConfig.regionCode rather than the stored tag, so running FormatByJSON
                // on this output passes the region check and restores epet_site.
                jsonObject.put("epet_site", AppConfig.regionCode);
            }
            if (config != null) {
                // Config goes out as a JSON string, which FormatByJSON reads back through
                // optString and fastjson.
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

    public Object getConfig() {
        return config;
    }

    public void setConfig(Object config) {
        this.config = config;
    }
}
