/*
 * Sends analytics events through SensorsDataAPI and keeps a short trail of visited page titles. A
 * lazily created singleton is registered by init as both the activity lifecycle callback and the
 * dynamic super property source, and init also starts the SDK and registers the fixed super
 * properties. Most event methods build a JSONObject and pass it to track2, which drops the event
 * unless privacy is agreed and the switch is "1". Page visits fill two lists of (activity hash,
 * title) entries. Their dash-joined strings are re-registered as the super properties "event_path"
 * and "event_path_plus" and can be added to HTTP requests.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;
import device.DeviceIdUtils;
import app.tracking.ExposureCache;
import app.tracking.PageTitleResolver;

/**
 * 神策数据统计分析类
 */
public class SensorsTracker implements SensorsDataDynamicSuperProperties, Application.ActivityLifecycleCallbacks {
    /**
     * Created on the first getInstance call and never reset.
     */
    private static SensorsTracker instance;
    /**
     * Set by trackSearchClick and read back through getSearchKeyword. It starts empty.
     */
    private String searchKeyword = "";

    /**
     * The last entity passed to setEntity. When it is non-null, its referer detail is also
     * registered as a super property.
     */
    private SensorEntity entity;


    /**
     * Identifies a page by the activity's hashCode, not its class, so two live instances of one
     * activity give two entries.
     */
    private static class PathEntry {
        int activityHash;
        String title;

        public PathEntry(int activityHash, String title) {
            this.activityHash = activityHash;
            this.title = title;
        }
    }

    /**
     * pathList skips an activity hash that is already present when the title is non-empty, keeps
     * only the 7 newest entries, and loses an entry when onActivityDestroyedTrack runs.
     * pathPlusList is appended on each add with no duplicate check and is never pruned on destroy.
     * Only clearPaths or the 7-entry cap removes its entries.
     */
    private final List<PathEntry> pathList = new LinkedList<>();
    private final List<PathEntry> pathPlusList = new LinkedList<>();

    /**
     * Clears every super property first, so values registered through registerProperty (paths,
     * referer) are gone until they are registered again. If a put throws, the clear has already
     * happened and nothing is registered.
     */
    private void initSuperProperties(Context context) {
        try {
            SensorsDataAPI.sharedInstance().clearSuperProperties();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platform_type", "Android");
            jsonObject.put("IMEI", DeviceIdUtils.getImei(context));
            // An empty or null channel name is sent as "defaultchannel".
            jsonObject.put("channel", TextUtils.isEmpty(AppConfig.channelName) ? "defaultchannel" : AppConfig.channelName);
            jsonObject.put("application_version", String.valueOf(643));
            jsonObject.put("project_type", "");
            // 向所有事件注册公共属性
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance. Other methods
     * take no lock on the shared path lists.
     */
    public static synchronized SensorsTracker getInstance() {
        if (instance == null) {
            instance = new SensorsTracker();
        }
        return instance;
    }

    /**
     * Used only by addPathFromTitle to turn a raw title into a path title.
     */
    private final PageTitleResolver titleParser = new PageTitleResolver();

    /**
     * 通知相关参数
     */
    private void trackNotificationBundle(String eventName, Bundle data) {
        // Reads the JPush keys from the bundle. If EXTRA is missing or is not JSON object text,
        // the JSONObject constructor throws and the catch skips the remaining fields. The title,
        // id and content already put are still tracked.
        JSONObject properties = new JSONObject();
        try {
            properties.put("notification_title", data.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
            properties.put("notification_id", data.getString("cn.jpush.android.MSG_ID"));
            properties.put("notification_content", data.getString("cn.jpush.android.ALERT"));

            LogUtils2.logPush("Jpush：  " + data.getString("cn.jpush.android.EXTRA"));
            JSONObject extraJson = new JSONObject(data.getString("cn.jpush.android.EXTRA", ""));
            properties.put("", extraJson.optString(""));

            properties.put("notification_source", extraJson.optString("notification_source"));
            properties.put("notification_type", extraJson.optString("notification_type"));


            // The handler "param" is sent as event_target only when it starts with "http". A value
            // such as "goods/12" is dropped.
            if (extraJson.optJSONObject("handler") != null) {
                String event_target = extraJson.optJSONObject("handler").optString("param");
                if (!TextUtils.isEmpty(event_target) && event_target.startsWith("http")) {
                    properties.put("event_target", event_target);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException, so an event with only part of its properties is still
        // sent.
        track2(eventName, properties);
    }

    /**
     * 通知相关参数
     */
    private void trackNotificationJson(String eventName, String notification_title, String notification_id, JSONObject data) {
        // A null data object still sends the event, with empty properties. getString throws when
        // the alert or extra key is missing, which stops filling at that point but keeps what was
        // already put.
        JSONObject properties = new JSONObject();
        if (data != null) {
            try {
                properties.put("notification_title", notification_title);
                properties.put("notification_id", notification_id);
                properties.put("notification_content", data.getString("cn.jpush.android.ALERT"));
                LogUtils2.logPush("Jpush：  " + data.getString("cn.jpush.android.EXTRA"));

                JSONObject extraJson = new JSONObject(data.getString("cn.jpush.android.EXTRA"));
                properties.put("", extraJson.optString(""));
                properties.put("notification_source", extraJson.optString("notification_source"));
                properties.put("notification_type", extraJson.optString("notification_type"));

                JSONObject handler = extraJson.optJSONObject("handler");
                if (handler != null) {
                    String event_target = handler.optString("param");
                    if (!TextUtils.isEmpty(event_target) && event_target.startsWith("http")) {
                        properties.put("event_target", event_target);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        track2(eventName, properties);
    }

    /**
     * 神策事件
     */
    private void track2(String eventName, JSONObject properties) {
        // Drops the event when privacy is not agreed, when the event name is empty, when
        // properties is null, or when the switch is anything other than "1".
        if (!AppPrefs.instance.isAgreePrivacy()) {
            return;
        }

        if (!TextUtils.isEmpty(eventName) && properties != null && "1".equals(BasicApplication.SENSOR_SWITCH)) {
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        }
    }

    /**
     * 唯一键
     */
    private void addPath(int activityHash, String title) {
        // A non-empty title whose activity hash is already listed returns without adding. An empty
        // title skips that check, so the same activity can be listed more than once.
        LogUtils2.logInfo("--addPath---> " + title);
        for (PathEntry entry : pathList) {
            if (entry.activityHash == activityHash) {
                if (!"".equals(title)) {
                    return;
                }
            }
        }

        PathEntry pathEntry = new PathEntry(activityHash, title);
        pathList.add(pathEntry);
        // Caps the list at 7: the 8th add removes index 0, so only the 7 newest entries stay.
        if (pathList.size() > 7) {
            pathList.remove(0);
        }
        LogUtils2.logInfo("---> Path" + getPathString());
    }

    /**
     * 编号键
     */
    private void addPlusPath(int activityHash, String title) {
        // Unlike addPath, there is no duplicate check. An activity started twice appears twice,
        // within the same 7-entry cap.
        PathEntry pathEntry = new PathEntry(activityHash, title);
        pathPlusList.add(pathEntry);
        if (pathPlusList.size() > 7) {
            pathPlusList.remove(0);
        }
        LogUtils2.logInfo("---> Paths" + getPathPlusString());
    }

    /**
     * Sets the user profile flag from the system notification setting. syncLogin calls it only
     * after a login.
     */
    private void profileNotificationSwitch() {
        SensorsDataAPI.sharedInstance().profileSet("is_notification_opened",//神策事件固定属性
                NotificationManagerCompat.from(BasicApplication.context).areNotificationsEnabled());
    }

    /**
     * 注册属性
     *
     * @param elementId 属性id
     */
    public void registerProperty(String elementId, String elementContent) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(elementId, elementContent);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索点击事件
     */
    public void trackSearchClick(String keywords, boolean isRecommend, boolean isHot, boolean isHistory, String eventSource) {
        // The keyword is saved for getSearchKeyword even if building the event fails.
        try {
            JSONObject properties = new JSONObject();
            properties.put("search_keywords", keywords);
            properties.put("search_is_recommend", isRecommend);
            properties.put("search_is_hot", isHot);
            properties.put("search_is_history", isHistory);
            properties.put("event_source", eventSource);
            track2("searchButtonClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setSearchKeyword(keywords);
    }

    /**
     * 搜索请求事件
     */
    public void trackSearchRequest(String search_keywords, String search_result_order, int search_result_number, int search_result_number_in, int search_result_number_out) {
        // Sends all five search request fields, including zero counts.
        try {
            JSONObject properties = new JSONObject();
            properties.put("search_keywords", search_keywords);
            properties.put("search_result_order", search_result_order);
            properties.put("search_result_number", search_result_number);
            properties.put("search_result_number_in", search_result_number_in);
            properties.put("search_result_number_out", search_result_number_out);
            track2("searchRequest", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索结果点击
     */
    public void trackSearchResultClickSimple(String searchKeywords, String searchResultOrder,
                                             String searchSerialNumber, String goodsId, String goodsName) {
        // Passes an empty event target, so trackSearchResultClick leaves that key out.
        trackSearchResultClick(searchKeywords,
                searchResultOrder,
                searchSerialNumber,
                goodsId,
                goodsName, "");
    }

    /**
     * 搜索结果点击
     */
    public void trackSearchResultClick(String searchKeywords, String searchResultOrder, String searchSerialNumber,
                                       String goodsId, String goodsName,String eventTarget) {
        // Keywords, goods fields and event target are added only when non-empty. Order and serial
        // number are always put.
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(searchKeywords)) {
                properties.put("search_keywords", searchKeywords);
            }
            properties.put("search_result_order", searchResultOrder);
            properties.put("search_serial_number", searchSerialNumber);
            if (!TextUtils.isEmpty(goodsId)) {
                properties.put("goods_id", goodsId);
            }
            if (!TextUtils.isEmpty(goodsName)) {
                properties.put("goods_name", goodsName);
            }
            if (!TextUtils.isEmpty(eventTarget)) {
                properties.put("", eventTarget);
            }
            track2("searchResultClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置位置
     */
    public void setLocation() {
        SensorsDataAPI.sharedInstance().setGPSLocation(AppConfig.zeroValue, AppConfig.defaultRatio);
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    /**
     * Passing null clears the field but leaves the earlier referer_detail registered. clearReferer
     * resets both.
     */
    public void setEntity(SensorEntity entity) {
        this.entity = entity;
        if (entity != null) {
            registerProperty("referer_detail", entity.getReferer_detail());
        }
    }
    public void setEntityFromJson(JSONObject entity) {
        if (entity != null) {
            // Serializes the org.json object to text and parses it with fastjson into a
            // SensorEntity.
            setEntity(JSON.parseObject(entity.toString(), SensorEntity.class));
        }

    }

    /**
     * Each field is added only when non-empty. With all fields empty, a "share" event is sent with
     * no properties.
     */
    public void trackShare(String page_type, String click_info, String isSuccess, String pam) {
        JSONObject properties = new JSONObject();
        try {
            if (!TextUtils.isEmpty(page_type)) {
                properties.put("page_type", page_type);
            }
            if (!TextUtils.isEmpty(click_info)) {
                properties.put("click_info", click_info);
            }
            if (!TextUtils.isEmpty(pam)) {
                properties.put("", pam);
            }
            if (!TextUtils.isEmpty(isSuccess)) {
                properties.put("is_success", isSuccess);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        track2("share", properties);
    }

    /**
     * pageName is used as the key and title as its value, so ("home", "Home") gives
     * {"home":"Home"}. An empty pageName sends AppViewScreen with no properties.
     */
    public void trackScreen(String pageName, String title) {

        JSONObject properties = new JSONObject();
        if (!TextUtils.isEmpty(pageName)) {
            try {
                properties.put(pageName, title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        track2("AppViewScreen",properties);
    }

    /**
     * A null object is dropped by track2.
     */
    public void trackScreenJson(JSONObject properties) {
        track2("AppViewScreen",properties);
    }


    /**
     * id解析
     */
    private final ExposureCache idResolver = new ExposureCache();

    public String getSearchKeyword() {
        return searchKeyword;
    }

    /**
     * Callers fill this shared cache, and trackExposureByTitle reads the joined ids back from it
     * by title.
     */
    public ExposureCache getIdResolver() {
        return idResolver;
    }

    /**
     * A stored id of "0" means not logged in and is returned as empty.
     */
    public String getLoginId() {
        String loginId = AppPrefs.getInstance().getAcId();
        if ("0".equals(loginId)) {
            return "";
        }
        return loginId;
    }


    public SensorEntity getEntity() {
        return entity;
    }

    /**
     * 根据实体生成source的json
     */
    public JSONObject buildSourceJson(SensorEntity entity, JSONObject properties) {
        // Adds to the caller's object and returns that same object, creating a new one only when
        // it is null. With no entity, only the previous activity's source from MyActivityManager
        // is added.
        if (properties == null) {
            properties = new JSONObject();
        }
        try {
            if (entity != null) {
                if (!TextUtils.isEmpty(entity.getEvent_source())) {
                    properties.put("event_source", entity.getEvent_source());
                }
                if (!TextUtils.isEmpty(entity.getEvent_source_model())) {
                    properties.put("event_source_model", entity.getEvent_source_model());
                }
                if (!TextUtils.isEmpty(entity.getEvent_source_pam())) {
                    properties.put("event_source_pam", entity.getEvent_source_pam());
                }
            } else {
                properties.put("event_source", MyActivityManager.getInstance().getPreviousActivitySource());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Logs in and records the notification flag when a login id exists, otherwise logs out. In
     * both cases the push id is sent afterward.
     */
    public void syncLogin() {
        String loginId = getLoginId();
        if (!TextUtils.isEmpty(loginId)) {
            SensorsDataAPI.sharedInstance().login(loginId);
            profileNotificationSwitch();
        } else {
            SensorsDataAPI.sharedInstance().logout();
        }
        pushIdProfile();
    }


    /**
     * 初始化神策
     */
    public void init(Application application) {
        // Without privacy agreement, nothing is registered and the SDK is not started.
        if (!AppPrefs.instance.isAgreePrivacy()) {
            return;
        }
        application.registerActivityLifecycleCallbacks(this);

        // 数据接收的 URL
        String SA_SERVER_URL = "https://analytics.example/sa?project=date2019";
        // 配置采集通道
        SAConfigOptions saConfigOptions = new SAConfigOptions(SA_SERVER_URL);
        // 关闭日志输出
        saConfigOptions.enableLog(false);
        // 开启 App 点击图
        saConfigOptions.enableHeatMap(true);
        // Must run before the sharedInstance calls below, because they act on the started SDK.
        SensorsDataAPI.startWithConfigOptions(application.getApplicationContext(), saConfigOptions);

        // 注册动态公共属性
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(this);
        // Runs after the dynamic properties are registered. It clears and re-registers the fixed
        // super properties.
        initSuperProperties(application.getApplicationContext());

        enableAutoTrack2();
    }

    /**
     * showAlert事件
     */
    public void trackAlert(JSONObject jsonObject) {
        // optString returns "" for missing keys, so all three keys are always present. A null
        // input sends nothing.
        if (jsonObject != null) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("alert_type", jsonObject.optString("alert_type"));
                properties.put("event_source", jsonObject.optString("event_source"));
                properties.put("event_source_pam", jsonObject.optString("event_source_pam"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            track2("showAlert", properties);
        }
    }


    /**
     * 通知展示
     */
    public void showNotificationBundle(Bundle data) {
        // Show events are sent only while notifications are enabled for the app.
        if (!NotificationManagerCompat.from(BasicApplication.context).areNotificationsEnabled()) {
            return;
        }
        trackNotificationBundle("AppShowNotification", data);
    }

    /**
     * 通知展示
     */
    public void showNotificationJson(JSONObject data, String notification_title, String notification_id) {
        if (!NotificationManagerCompat.from(BasicApplication.context).areNotificationsEnabled()) {
            return;
        }
        trackNotificationJson("AppShowNotification", notification_title, notification_id, data);
    }

    /**
     * 用户首次打开APP
     */
    public void trackInstall() {
        JSONObject properties = new JSONObject();
        // Calls the SDK directly, so the privacy and switch checks in track2 do not apply here.
        // trackInstallOnStart adds the privacy check.
        SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", properties);
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        // Logs every start. The trail is updated only for BaseActivity pages with a non-empty
        // title.
        LogUtils2.logDebug(activity.getLocalClassName() + "：onActivityStarted");
        String localClassName = activity.getLocalClassName();
        boolean instanceOfBase = activity instanceof BaseActivity;
        LogUtils2.logInfo("---> " + localClassName + "  " + instanceOfBase);
        if (instanceOfBase) {
            BaseActivity base = (BaseActivity) activity;
            String title = base.getAcTitle();
            LogUtils2.logInfo("--->1 " + activity.getLocalClassName() + "  " + title);

            // Activities whose simple class name is "ActivityWebView" are not added here.
            if (!TextUtils.isEmpty(title) && !"ActivityWebView".equals(activity.getClass().getSimpleName())) {//切换页面时
                LogUtils2.logInfo("--->2 " + activity.getLocalClassName() + "  " + title + activity.hashCode());
                // Runs before the adds, so when it clears the lists this page becomes their first
                // entry.
                clearPathsOnHome(base);

                addPath(activity.hashCode(), title);
                // Called even when addPath skipped a duplicate, so the plus trail records repeat
                // visits that the main trail ignores.
                addPlusPath(activity.hashCode(), title);

                // Re-registers both strings so later events carry the updated trail.
                registerProperty("event_path", getPathString());
                registerProperty("event_path_plus", getPathPlusString());
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtils2.logDebug(activity.getLocalClassName() + "：onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Logs only; it is named after onActivitySaveInstanceState but runs on pause.
        LogUtils2.logDebug(activity.getLocalClassName() + "：onActivitySaveInstanceState");
    }

    public void trackInstallOnStart(final Activity activity) {
        // Sends the install event only after privacy agreement.
        if (!AppPrefs.instance.isAgreePrivacy()) {
            return;
        }
        trackInstall();
    }


    public void pushIdProfile() {
        // Reads the registration id from JPush, using the current activity as the context.
        String registrationID = JPushInterface.getRegistrationID(MyActivityManager.getInstance().getCurrentActivity());
        setPushId(registrationID);
    }

    /**
     * 将自定义的路径加到请求中
     */
    public void addPathParams(XHttpUtils xHttpUtils) {
        // Sends the same two trail strings that are registered as super properties.
        xHttpUtils.addPara("event_path", getPathString());
        xHttpUtils.addPara("event_path_plus", getPathPlusString());
    }


    public void setPushId(String pushId) {
        // Sends the same id under two profile keys and also stores it locally as
        // "registration_id".
        SensorsDataAPI.sharedInstance().profilePushId("jiguang_id", pushId);
        SensorsDataAPI.sharedInstance().profilePushId("registration_id", pushId);
        AppPrefs.getInstance().putStringDate("registration_id", pushId);

    }


    public void trackEntityClick(SensorEntity entity) {
        // Nothing is sent unless the entity exists and has non-empty click info.
        if (entity != null && !TextUtils.isEmpty(entity.getClick_info())) {
            trackClick(entity.getButton_name(), entity.getClick_info(), entity.getEvent_source(), entity.getEvent_source_pam(), entity.getEvent_target(), entity.getEvent_target_pam());
        }
    }

    /**
     * Unlike onActivityStarted, a page already in pathList with a non-empty title returns before
     * either list changes. An empty title skips the check and is always added to both lists.
     */
    public void onPageEntered(BaseActivity activity) {
        clearPathsOnHome(activity);

        LogUtils2.logInfo("--event_path---> " + pathList.size());
        final String title = activity.getAcTitle();
        if (!"".equals(title)) {
            for (PathEntry entry : pathList) {
                if (entry.activityHash == activity.hashCode()) {
                    return;
                }
            }
        }
        LogUtils2.logInfo("--event_path---> " + title);
        addPath(activity.hashCode(), title);
        addPlusPath(activity.hashCode(), title);

        registerProperty("event_path", getPathString());
        registerProperty("event_path_plus", getPathPlusString());
    }

    /**
     * userClik事件
     *
     * @param buttonName      按钮名称
     * @param clickInfo       点击事件描述
     * @param eventSource     当前页面即是触发源
     * @param eventSourcePam  来源页面编号
     * @param eventTarget     当前的页面描述，当前页面编号
     * @param event_target_pam 连接字段参数
     */
    public void trackClick(String buttonName, String clickInfo, String eventSource, String eventSourcePam, String eventTarget, String event_target_pam) {
        // Passes an empty extra, so trackButtonClick leaves that key out.
        trackButtonClick(buttonName, clickInfo, eventSource, eventSourcePam, eventTarget, event_target_pam, "");
    }


    public void addPathFromTitle(BaseActivity activity, String title) {

        // Returns when the activity is already in pathList, whatever the title.
        for (PathEntry entry : pathList) {
            if (entry.activityHash == activity.hashCode()) {
                return;
            }
        }
        // A title that resolves to empty is not added, but both strings are still re-registered.
        title = titleParser.resolveTitle(title);
        if (!TextUtils.isEmpty(title)) {
            addPath(activity.hashCode(), title);
            addPlusPath(activity.hashCode(), title);
        }
        registerProperty("event_path", getPathString());
        registerProperty("event_path_plus", getPathPlusString());
    }

    /**
     * userClik事件
     *
     * @param buttonName      按钮名称
     * @param clickInfo       点击事件描述
     * @param eventSource     当前页面即是触发源
     * @param eventSourcePam  来源页面编号
     * @param eventTarget     当前的页面描述，当前页面编号
     * @param event_target_pam 连接字段参数
     * @param extra2          内容附带参数
     */
    public void trackButtonClick(String buttonName, String clickInfo, String eventSource, String eventSourcePam, String eventTarget, String event_target_pam, String extra2) {
        // Each field is added only when non-empty, and the result is sent as a userClick event.
        JSONObject properties = new JSONObject();
        try {
            if (!TextUtils.isEmpty(buttonName)) {
                properties.put("button_name", buttonName);
            }
            if (!TextUtils.isEmpty(clickInfo)) {
                properties.put("click_info", clickInfo);
            }
            if (!TextUtils.isEmpty(eventSource)) {
                properties.put("event_source", eventSource);
            }
            if (!TextUtils.isEmpty(eventSourcePam)) {
                properties.put("event_source_pam", eventSourcePam);
            }
            if (!TextUtils.isEmpty(eventTarget)) {
                properties.put("event_target", eventTarget);
            }
            if (!TextUtils.isEmpty(event_target_pam)) {//连接字段参数
                properties.put("event_target_pam", event_target_pam);
            }
            if(!TextUtils.isEmpty(extra2)){
                properties.put("",extra2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        trackUserClick(properties);
    }

    /**
     * userClik(带有rankId)事件
     *
     * @param buttonName      按钮名称
     * @param clickInfo       点击事件描述
     * @param rankModelId     topic_xxx 话题ID 活动模版ID
     * @param eventSource     当前页面即是触发源
     * @param eventSourcePam  来源页面编号
     * @param eventTarget     当前的页面描述，当前页面编号
     */
    public void trackButtonClickRank(String buttonName, String clickInfo, String rankModelId, String eventSource, String eventSourcePam, String eventTarget, String event_target_pam, String extra2) {
        // Same as trackButtonClick, with rank_model_id added when non-empty.
        JSONObject properties = new JSONObject();
        try {
            if (!TextUtils.isEmpty(buttonName)) {
                properties.put("button_name", buttonName);
            }
            if (!TextUtils.isEmpty(clickInfo)) {
                properties.put("click_info", clickInfo);
            }
            if (!TextUtils.isEmpty(eventSource)) {
                properties.put("event_source", eventSource);
            }
            if (!TextUtils.isEmpty(rankModelId)) {
                properties.put("rank_model_id", rankModelId);
            }
            if (!TextUtils.isEmpty(eventSourcePam)) {
                properties.put("event_source_pam", eventSourcePam);
            }
            if (!TextUtils.isEmpty(eventTarget)) {
                properties.put("event_target", eventTarget);
            }
            if (!TextUtils.isEmpty(event_target_pam)) {//连接字段参数
                properties.put("event_target_pam", event_target_pam);
            }
            if(!TextUtils.isEmpty(extra2)){
                properties.put("",extra2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        trackUserClick(properties);
    }


    /**
     * userClik事件
     *
     * @param buttonName      按钮名称
     * @param clickInfo       点击事件描述
     * @param eventSource     当前页面即是触发源
     * @param eventSourcePam  来源页面编号
     * @param event_target_pam 以http开头时作为event_target上传
     */
    public void trackButtonClickSimple(String buttonName, String clickInfo, String eventSource, String eventSourcePam, String eventTarget, String event_target_pam) {
        // The first four fields are put even when empty.
        JSONObject properties = new JSONObject();
        try {
            properties.put("button_name", buttonName);
            properties.put("click_info", clickInfo);
            properties.put("event_source", eventSource);
            properties.put("event_source_pam", eventSourcePam);
            // event_target_pam is sent as event_target only when it starts with "http".
            if (!TextUtils.isEmpty(event_target_pam) && event_target_pam.startsWith("http")) {//不是url就不上传
                properties.put("event_target", event_target_pam);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackUserClick(properties);
    }

    public void trackExposureByTitle(String title, String pageType, String slidingDirection, String lastElementNo, String viewDepth) {
        // Reads the exposure ids and rank model ids that the cache holds for this title.
        trackExposure(pageType, slidingDirection, lastElementNo, viewDepth, idResolver.joinExposureIds(title), idResolver.joinRankModelIds(title));
    }

    /**
     * 曝光事件
     *
     * @param pageType        元素类型
     * @param slidingDirection 滑动方向
     * @param lastElementNo    上一个元素编号
     * @param viewDepth        可视最大宽度
     * @param extra1           内容附带参数1(名称)
     * @param extra2           拓展参数2(标签)
     */
    public void trackExposure(String pageType, String slidingDirection, String lastElementNo, String viewDepth, String extra1, String extra2) {
        // Only view_depth is optional. The other fields are always put.
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_type", pageType);
            properties.put("sliding_direction", slidingDirection);
            properties.put("last_element_no", lastElementNo);
            if (!TextUtils.isEmpty(viewDepth)) {
                properties.put("view_depth", viewDepth);
            }
            properties.put("", extra1);
            properties.put("rank_model_id", extra2);//    topic_xxx 话题ID 活动模版ID


        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2("AppExposure", properties);
    }

    /**
     * 具体点击事件
     */
    public void trackUserClick(JSONObject jsonObject) {
        // Passes the properties to track2 under the event name "userClick".
        track2("userClick", jsonObject);
    }

    /**
     * Turns on automatic collection of app start and app end events only. Any exception is printed
     * and ignored.
     */
    public void enableAutoTrack2() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> types = new ArrayList<>();
            types.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            types.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            //开启多个自动追踪属性
            SensorsDataAPI.sharedInstance().enableAutoTrack(types);
            LogUtils2.logInfo("神策开启自动采集：" + SensorsDataAPI.sharedInstance().isAutoTrackEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject getDynamicSuperProperties() {
        try {
            // 添加动态公共属性
            JSONObject dynamicSuperProperties = new JSONObject();
            String acId = AppPrefs.getInstance().getAcId();
            dynamicSuperProperties.put("", TextUtils.isEmpty(acId) ? "" : acId);
            String uid =  AppPrefs.getInstance().getUserId();
            dynamicSuperProperties.put("uid",TextUtils.isEmpty(uid)||"0".equals(uid)?"":uid);
            return dynamicSuperProperties;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void resetLoginIfNeeded(Context context) {
        // Runs once: the stored marker makes every later call do nothing. The first call logs out,
        // resets the anonymous id and registers the fixed super properties again.
        if (TextUtils.isEmpty(AppPrefs.getInstance().getStringDate("sensorsClear"))) {
            AppPrefs.getInstance().putStringDate("sensorsClear", "sensorsClear");
            SensorsDataAPI.sharedInstance().logout();//主动退出
            SensorsDataAPI.sharedInstance().resetAnonymousId();//重置
            initSuperProperties(context);//注册公共属性
        }
    }

    /**
     * Does not re-register the super properties, so the old path strings stay attached until the
     * next registration.
     */
    public void clearPaths() {
        pathPlusList.clear();
        pathList.clear();
    }

    /**
     * Registers the empty referer first. setEntity(null) then clears the field without registering
     * anything.
     */
    public void clearReferer() {
        registerProperty("referer_detail", "");
        setEntity(null);
    }


    /**
     * Removes only from pathList, and only when the title is non-empty. Each removal re-registers
     * both strings, so event_path shrinks while event_path_plus keeps the page.
     */
    public void onActivityDestroyedTrack(BaseActivity baseActivity) {
        LogUtils2.logInfo("--->onActivityDestroyed> " + baseActivity.getLocalClassName());

        String title = baseActivity.getAcTitle();
        LogUtils2.logInfo("--->onActivityDestroyed> " + pathList.size() + "  " + baseActivity.hashCode());
        Iterator<PathEntry> iterator = pathList.iterator();
        while (iterator.hasNext()) {
            PathEntry pathEntry = iterator.next();
            int clazz = pathEntry.activityHash;
            if (clazz == baseActivity.hashCode()) {
                if (!"".equals(title)) {
                    LogUtils2.logInfo("--->onActivityDestroyed22222222> " + clazz + "  " + baseActivity.hashCode());
                    iterator.remove();
                    registerProperty("event_path", getPathString());
                    registerProperty("event_path_plus", getPathPlusString());
                }
            }
        }
        LogUtils2.logInfo("--->onActivityDestroyed3333333> " + pathList.size() + "  " + baseActivity.hashCode());

    }


    /**
     * When the title is non-empty and passes the check below, both trails are cleared before the
     * caller adds this page.
     */
    public void clearPathsOnHome(BaseActivity pageActivity) {
        String title = pageActivity.getAcTitle();
        if (!TextUtils.isEmpty(title)) {
            if ("".equals(title) ||
                    title.endsWith("") ||
                    "".equals(title) ||
                    "".equals(title) ||
                    "".equals(title)) {
                clearPaths();
            }
        }
    }

    public String getDistinctId2() {
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    /**
     * 页面路径，以"-"连接
     */
    public String getPathString() {
        // Entries A, B and C build "-A-B-C", and replaceFirst removes the leading dash to give
        // "A-B-C". An empty list gives "".
        String plus = "";
        for (PathEntry entry : pathList) {
            plus += "-" + entry.title;
        }
        return plus.startsWith("-") ? plus.replaceFirst("-", "") : plus;
    }

    /**
     * 完整页面路径，以"-"连接
     */
    public String getPathPlusString() {
        // Builds the same dash-joined form from pathPlusList, so repeat visits appear, for example
        // "A-B-A".
        String plus = "";
        for (PathEntry entry : pathPlusList) {
            plus += "-" + entry.title;
        }
        return plus.startsWith("-") ? plus.replaceFirst("-", "") : plus;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Logs only. Pruning the trail happens in onActivityDestroyedTrack, which is called
        // separately.
        LogUtils2.logDebug(activity.getLocalClassName() + "：onActivityDestroyed");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils2.logDebug(activity.getLocalClassName() + "：onActivityStopped");
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    public void trackReceivedNotification(Bundle bundle) {
        // Always sends the received event. The show event then follows only while notifications
        // are enabled.
        trackNotificationBundle("AppReceivedNotification", bundle);
        showNotificationBundle(bundle);
    }

    public void trackReceivedNotificationJson(JSONObject data, String notification_title, String notification_id) {
        // JSON variant: sends the received event, then the show event, which is also gated on
        // notifications being enabled.
        trackNotificationJson("AppReceivedNotification", notification_title, notification_id, data);
        showNotificationJson(data, notification_title, notification_id);
    }

    public void showOpenNotification(Bundle bundle) {
        // Sends the open event with no notification setting check.
        trackNotificationBundle("AppOpenNotification", bundle);
    }

    public void showOpenNotificationJson(JSONObject data, String notification_title, String notification_id) {
        trackNotificationJson("AppOpenNotification", notification_title, notification_id, data);
    }
}
