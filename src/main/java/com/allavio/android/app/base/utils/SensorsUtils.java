/*
 * Wraps the Sensors Analytics SDK into an app-wide tracker. sharedInstance(Application) starts the
 * SDK, registers fixed and dynamic super properties, turns on auto-tracking, and hooks this object
 * into the activity lifecycle. The public tracking methods each build a JSONObject of event
 * properties, usually leaving out empty arguments, and send it through the private track gate. The
 * singleton also keeps two capped lists of recently started screen titles, keyed by activity
 * hashCode. addPath, addPathForWeb, destroyedPath and onActivityStarted join those lists into
 * dash-separated event_path and event_path_plus strings and re-register them as super properties,
 * so later events carry the trail. A stored SensorEntity source feeds the referer_detail super
 * property and injectSource.
 */
package com.allavio.android.app.base.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.utils.sensors.SensorsExposureUtils;
import com.allavio.android.app.base.utils.sensors.SensorsWebUtils;
import com.allavio.android.app.base.utils.system.SystemUtil;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.sensorsdata.analytics.android.sdk.data.adapter.DbAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsUtils implements SensorsDataDynamicSuperProperties, Application.ActivityLifecycleCallbacks {

    /**
     * Property keys shared with callers so that event payloads use the same names. EVENT_PATH,
     * EVENT_PATH_PLUS and EVENT_REFERER_DETAIL are also registered as super property keys further
     * down.
     */
    public static final String EVENT_PATH = "event_path";
    public static final String EVENT_PATH_PLUS = "event_path_plus";
    public static final String EVENT_SOURCE = "event_source";
    public static final String EVENT_SOURCE_MODEL = "event_source_model";
    public static final String EVENT_SOURCE_PAM = "event_source_pam";
    public static final String RANK_MODEL_ID = "rank_model_id";
    public static final String SEARCH_RESULT_ORDER = "search_result_order";
    public static final String SEARCH_KEYWORDS = "search_keywords";
    public static final String PAGE_PAM = "page_pam";
    public static final String PAGE_TYPE = "page_type";
    public static final String BUTTON_NAME = "button_name";
    public static final String CLICK_INFO = "click_info";
    public static final String EVENT_TARGET = "event_target";
    public static final String EVENT_TARGET_PAM = "event_target_pam";
    public static final String IS_SUCCESS = "is_success";
    public static final String PAGE_NAME = "page_name";
    public static final String IS_SUBSCRIBABLE = "IS_SUBSCRIBABLE";
    public static final String KEY_SOURCE = "sensor";
    public static final String GOODS_FIRST_CATEGORY = "goods_first_category";
    public static final String GOODS_SECOND_CATEGORY = "goods_second_category";
    public static final String EVENT_BRAND_ID = "brand_id";
    public static final String EVENT_BRAND_NAME = "brand_name";
    public static final String EVENT_REFERER_DETAIL = "referer_detail";
    public static final String DISTINCTID = "distinctId";
    public static final String EVENTNAME_APP_DISTINCTID = "distinct_id";

    /**
     * Fallback channel, used by registCommonPropertyValue(Context) when SystemConfig.CHANNELNAME
     * is empty or null.
     */
    private static final String DEFAULT_CHANNELNAME = "epetmall";
    /**
     * Server address given to SAConfigOptions when sharedInstance(Application) starts the SDK.
     */
    private static final String SA_CONFIGURE_URL = "https://sa.tracking.example/sa?project=date2019";
    private static final String SA_DEV_CONFIGURE_URL = "https://sa-dev.tracking.example/sa?project=default";
    /**
     * Despite the EVENTNAME_ prefix, the constants from here through
     * EVENTNAME_APP_APPLICATION_VERSION are property keys for super properties. The constants
     * after them are event names.
     */
    private static final String EVENTNAME_APP_ACID = "ac_id";
    private static final String EVENTNAME_APP_UID = "uid";
    private static final String EVENTNAME_APP_PLATFORM_TYPE = "platform_type";
    private static final String EVENTNAME_APP_IMEI = "IMEI";
    private static final String EVENTNAME_APP_CHANNEL = "channel";
    private static final String EVENTNAME_APP_PROJECT_TYPE = "project_type";
    private static final String EVENTNAME_APP_APPLICATION_VERSION = "application_version";
    private static final String EVENTNAME_APP_APPVIEWSCREEN = "AppViewScreen";
    private static final String EVENTNAME_APP_APPINSTALL = "AppInstall";
    private static final String EVENTNAME_APP_SEARCHBUTTONCLICK = "searchButtonClick";
    private static final String EVENTNAME_APP_SEARCHREQUEST = "searchRequest";
    private static final String EVENTNAME_APP_SEARCHRESULTCLICK = "searchResultClick";
    private static final String EVENTNAME_APP_START = "$AppStart";
    private static final String EVENTNAME_APP_USERCLICK = "userClick";
    private static final String EVENTNAME_APP_SHARE = "share";
    private static final String EVENTNAME_APP_EXPOSURE = "AppExposure";
    /**
     * Created lazily by sharedInstance(). The constructor stays public, so an object built
     * directly would have its own path lists and source, separate from the singleton's.
     */
    private static SensorsUtils instance;
    /**
     * Trail behind event_path. It holds one entry per activity hashCode, except the cart page,
     * which may repeat. Entries run oldest first and are capped at seven; a LinkedList keeps
     * remove(0) cheap.
     */
    private final List<ActivityEntity> allActivitysTitle = new LinkedList<>();
    /**
     * Trail behind event_path_plus. It has the same seven-entry cap, but entries are appended with
     * no hashCode check, and destroyedPath never removes from it, so revisits stay visible.
     */
    private final List<ActivityEntity> allActivitysTitlePlus = new LinkedList<>();
    /**
     * Last keyword passed to searchButtonClick, readable through getSearchKeywords.
     */
    private String searchKeywords = "";
    /**
     * Current source entity. It drives the referer_detail super property and the source fields
     * that injectSource(JSONObject) adds.
     */
    private SensorEntity valueSource;
    private SensorsWebUtils sensorsWebUtils = null;
    private SensorsExposureUtils sensorsExposureUtils = null;


    /**
     * Each instance gets its own helpers: sensorsWebUtils turns URLs into titles for
     * addPathForWeb, and sensorsExposureUtils supplies data ids and rank model ids per key for
     * sharedExposure.
     */
    public SensorsUtils() {
        sensorsWebUtils = new SensorsWebUtils();
        sensorsExposureUtils = new SensorsExposureUtils();
    }

    /**
     * synchronized so that two threads making the first call cannot create two instances.
     */
    public static synchronized SensorsUtils sharedInstance() {
        if (instance == null) {
            instance = new SensorsUtils();
        }
        return instance;
    }

    public SensorsExposureUtils getSensorsExposureUtils() {
        return sensorsExposureUtils;
    }

    /**
     * Despite its name, this returns nothing; it initializes the SDK around this object. Later
     * steps call SensorsDataAPI.sharedInstance(), so the SDK is started before them. Registering
     * the callbacks twice would deliver every lifecycle event twice.
     */
    public void sharedInstance(Application application) {
        application.registerActivityLifecycleCallbacks(this);

        SensorsDataAPI.startWithConfigOptions(application.getApplicationContext(), new SAConfigOptions(SA_CONFIGURE_URL).enableHeatMap(true));
        // The SDK asks this object for getDynamicSuperProperties when it records events, so ac_id
        // and uid follow the current preferences instead of a value fixed here.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(this);
        // The fixed property set is registered only after clearSuperProperties has run inside, so
        // anything registered before this point would be wiped.
        registCommonPropertyValue(application.getApplicationContext());
        autoTrack();
    }

    /**
     * 神策开启自动采集
     */
    public void autoTrack() {

        try {
            // Only app start and app end are collected automatically. AppViewScreen, userClick and
            // the other custom events come from the methods below.
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);

            // Logs whether the SDK reports auto-track as enabled. Any SDK exception above is
            // caught and printed, so startup goes on without auto-tracking.
            EpetLog.w("神策开启自动采集：" + SensorsDataAPI.sharedInstance().isAutoTrackEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 23 and later without READ_PHONE_STATE, this only requests the permission (request
     * code 100) and returns without tracking. The install event is sent here only when the
     * permission is already granted or the device is older.
     */
    public void trackInstallation(Activity context) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
                } else {
                    trackInstallation();
                }
            } else {
                trackInstallation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @描述 记录首次安装事件
     **/
    public void trackInstallation() {

        // Sends an empty property object; the SDK's trackInstallation records it under the
        // AppInstall event name.
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().trackInstallation(EVENTNAME_APP_APPINSTALL, properties);
    }

    /**
     * @描述点击搜索按钮事件
     **/
    public void searchButtonClick(String search_keywords, boolean search_is_recommend, boolean search_is_hot,
                                  boolean search_is_history, String event_source) {

        // The three flags go in as JSON booleans, not strings. A put failure skips the whole
        // event.
        try {
            JSONObject object = new JSONObject();
            object.put(SEARCH_KEYWORDS, search_keywords);
            object.put("search_is_recommend", search_is_recommend);
            object.put("search_is_hot", search_is_hot);
            object.put("search_is_history", search_is_history);
            object.put(EVENT_SOURCE, event_source);
            track(EVENTNAME_APP_SEARCHBUTTONCLICK, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The keyword is stored after tracking and outside the try, so it is kept even when
        // building the JSON failed.
        this.setSearchKeywords(search_keywords);
    }

    /**
     * @描述单次搜索请求触发事件
     **/
    public void searchRequest(String search_keywords, String search_result_order,
                              int search_result_number, int search_result_number_in, int search_result_number_out) {
        // Result counts are put as JSON numbers; order and keywords are put even when empty.
        try {
            JSONObject object = new JSONObject();
            object.put(SEARCH_KEYWORDS, search_keywords);
            object.put(SEARCH_RESULT_ORDER, search_result_order);
            object.put("search_result_number", search_result_number);
            object.put("search_result_number_in", search_result_number_in);
            object.put("search_result_number_out", search_result_number_out);
            track(EVENTNAME_APP_SEARCHREQUEST, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @描述 点击搜索结果的某一个商品事件
     **/
    public void searchResultClick(String search_keywords, String search_result_order,
                                  String search_serial_number, String goods_id,
                                  String goods_name) {
        // Delegates with an empty page_pam, which the full overload then leaves out.
        searchResultClick(search_keywords, search_result_order, search_serial_number, goods_id, goods_name, "");
    }

    /**
     * @描述 点击搜索结果的某一个商品事件
     **/
    public void searchResultClick(String search_keywords, String search_result_order, String search_serial_number,
                                  String goods_id, String goods_name, String page_pam) {
        try {

            JSONObject object = new JSONObject();
            // Keywords, goods id, goods name and page_pam are dropped when empty, while order and
            // serial number are always put. With org.json, putting a null value removes the key
            // instead.
            if (!TextUtils.isEmpty(search_keywords)) {
                object.put(SEARCH_KEYWORDS, search_keywords);
            }
            object.put(SEARCH_RESULT_ORDER, search_result_order);
            object.put("search_serial_number", search_serial_number);
            if (!TextUtils.isEmpty(goods_id)) {
                object.put("goods_id", goods_id);
            }
            if (!TextUtils.isEmpty(goods_name)) {
                object.put("goods_name", goods_name);
            }
            if (!TextUtils.isEmpty(page_pam)) {
                object.put(PAGE_PAM, page_pam);
            }
            track(EVENTNAME_APP_SEARCHRESULTCLICK, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @描述注册程序所需的通用参数
     * @参数 Context context 程序上下文
     **/
    private void registCommonPropertyValue(Context context) {

        // clearSuperProperties wipes every registered property, including event_path,
        // event_path_plus and referer_detail. They stay absent until the next path update or
        // setValueSource.
        try {
            SensorsDataAPI.sharedInstance().clearSuperProperties();
            JSONObject object = new JSONObject();
            object.put(EVENTNAME_APP_PLATFORM_TYPE, "Android");
            object.put(EVENTNAME_APP_IMEI, SystemUtil.getIMEI(context));
            // Example: an empty or null CHANNELNAME gives DEFAULT_CHANNELNAME; any other value is
            // used as is.
            object.put(EVENTNAME_APP_CHANNEL, !TextUtils.isEmpty(SystemConfig.CHANNELNAME) ? SystemConfig.CHANNELNAME : DEFAULT_CHANNELNAME);
            // A fixed number, not read from the package info.
            object.put(EVENTNAME_APP_APPLICATION_VERSION, String.valueOf(580));
            object.put(EVENTNAME_APP_PROJECT_TYPE, "E宠");
            SensorsDataAPI.sharedInstance().registerSuperProperties(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers one super property. Registering the same key again replaces the earlier value,
     * which is how the path and referer keys are refreshed.
     */
    public void registCommonPropertyValue(String key, String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, value);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * getUid maps a stored "0" to empty, so "0" counts as logged out and leads to logout. The
     * profile property is set only on login, while the push registration id is refreshed in both
     * branches.
     */
    public void login() {
        String acid = getUid();
        if (!TextUtils.isEmpty(acid)) {
            SensorsDataAPI.sharedInstance().login(acid);

            profileSetUser();

        } else {
            SensorsDataAPI.sharedInstance().logout();
        }

        upDateRegistrationId();
    }

    public void upDateRegistrationId() {
        // Uses the current activity from MyActivityManager as the Context for JPush.
        String id = JPushInterface.getRegistrationID(MyActivityManager.getInstance().getCurrentActivity());
        upDateRegistrationId(id);
    }

    public void upDateRegistrationId(String id) {
        // The same id is pushed under two profile keys and cached in preferences under
        // "registration_id".
        SensorsDataAPI.sharedInstance().profilePushId("jiguang_id", id);
        SensorsDataAPI.sharedInstance().profilePushId("registration_id", id);
        ShareperferencesUitl.getInstance().putStringDate("registration_id", id);
    }

    /**
     * 设置神策用户属性
     */
    private void profileSetUser() {
        // Records whether notifications are enabled at call time, as a boolean user profile
        // property.
        SensorsDataAPI.sharedInstance().profileSet("is_notification_opened", NotificationManagerCompat.from(BasicApplication.context).areNotificationsEnabled());
    }

    /**
     * Treats the stored value "0" the same as no account, returning an empty string.
     */
    public String getUid() {
        String sensorsAcid = "";
        sensorsAcid = ShareperferencesUitl.getInstance().getACid();
        if ("0".equals(sensorsAcid)) {
            sensorsAcid = "";
        }
        return sensorsAcid;
    }

    /**
     * @描述设置经纬度
     */
    public void setGPSLocation() {
        // Reads the static SystemConfig coordinates at call time; call again after they change.
        SensorsDataAPI.sharedInstance().setGPSLocation(SystemConfig.lat, SystemConfig.lng);
    }

    /**
     * Argument order differs from the other overload: the lookup key comes first. page_pam and
     * rank_model_id are resolved from sensorsExposureUtils by that key.
     */
    public void sharedExposure(String dataIdKey, String page_type, String sliding_direction, String last_element_no, String view_deprh) {
        sharedExposure(page_type, sliding_direction, last_element_no, view_deprh,
                sensorsExposureUtils.getDataIds(dataIdKey), sensorsExposureUtils.getRankModelId(dataIdKey));
    }

    public void sharedExposure(String page_type, String sliding_direction, String last_element_no, String view_depth, String page_pam, String rank_model_id) {
        // A put failure is caught and the event is still tracked with the keys added so far. An
        // empty view_depth is left out, and a null page_pam or rank_model_id simply leaves that
        // key absent.
        JSONObject object = new JSONObject();
        try {
            object.put(PAGE_TYPE, page_type);
            object.put("sliding_direction", sliding_direction);
            object.put("last_element_no", last_element_no);
            if (!TextUtils.isEmpty(view_depth)) {
                object.put("view_depth", view_depth);
            }
            object.put(PAGE_PAM, page_pam);
            object.put(RANK_MODEL_ID, rank_model_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(EVENTNAME_APP_EXPOSURE, object);
    }

    /**
     * Sends the caller's object unchanged as AppViewScreen, the same as
     * sharedAppViewScreen(JSONObject); track drops a null object.
     */
    public void sharedAppViewScreenGoods(JSONObject object) {
        track(EVENTNAME_APP_APPVIEWSCREEN, object);
    }

    public void sharedAppViewScreen(JSONObject object) {
        track(EVENTNAME_APP_APPVIEWSCREEN, object);
    }

    public void userClick(String button_name, String click_info,
                          String event_source, String event_source_pam,
                          String event_target, String event_target_pam) {
        // Delegates with an empty page_pam, so the resulting payload has no page_pam key.
        userClick(button_name, click_info, event_source, event_source_pam, event_target, event_target_pam, "");
    }

    public void userClick(String button_name, String click_info,
                          String event_source, String event_source_pam,
                          String event_target, String event_target_pam, String page_pam) {

        // Every empty or null argument is left out, so an all-empty call still sends userClick
        // with an empty object.
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(button_name)) {
                object.put(BUTTON_NAME, button_name);
            }
            if (!TextUtils.isEmpty(click_info)) {
                object.put(CLICK_INFO, click_info);
            }
            if (!TextUtils.isEmpty(event_source)) {
                object.put(EVENT_SOURCE, event_source);
            }
            if (!TextUtils.isEmpty(event_source_pam)) {
                object.put(EVENT_SOURCE_PAM, event_source_pam);
            }
            if (!TextUtils.isEmpty(event_target)) {
                object.put(EVENT_TARGET, event_target);
            }
            if (!TextUtils.isEmpty(event_target_pam)) {
                object.put(EVENT_TARGET_PAM, event_target_pam);
            }
            if (!TextUtils.isEmpty(page_pam)) {
                object.put(PAGE_PAM, page_pam);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userClick(object);
    }

    /**
     * Same filtering as the seven-argument userClick, plus page_type. page_type comes before
     * page_pam in the argument list.
     */
    public void userClickForLive(String button_name, String click_info,
                                 String event_source, String event_source_pam,
                                 String event_target, String event_target_pam, String page_type,
                                 String page_pam) {
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(button_name)) {
                object.put(BUTTON_NAME, button_name);
            }
            if (!TextUtils.isEmpty(click_info)) {
                object.put(CLICK_INFO, click_info);
            }
            if (!TextUtils.isEmpty(event_source)) {
                object.put(EVENT_SOURCE, event_source);
            }
            if (!TextUtils.isEmpty(event_source_pam)) {
                object.put(EVENT_SOURCE_PAM, event_source_pam);
            }
            if (!TextUtils.isEmpty(event_target)) {
                object.put(EVENT_TARGET, event_target);
            }
            if (!TextUtils.isEmpty(event_target_pam)) {
                object.put(EVENT_TARGET_PAM, event_target_pam);
            }
            if (!TextUtils.isEmpty(page_type)) {
                object.put(PAGE_TYPE, page_type);
            }
            if (!TextUtils.isEmpty(page_pam)) {
                object.put(PAGE_PAM, page_pam);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userClick(object);
    }

    /**
     * rank_model_id is the third argument, before event_source. Because every argument is a
     * String, shifting values between this and the seven-argument overload would mislabel fields
     * with no compile error.
     */
    public void userClick(String button_name, String click_info,
                          String rank_model_id, String event_source,
                          String event_source_pam, String event_target, String event_target_pam,
                          String page_pam) {

        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(button_name)) {
                object.put(BUTTON_NAME, button_name);
            }
            if (!TextUtils.isEmpty(click_info)) {
                object.put(CLICK_INFO, click_info);
            }
            if (!TextUtils.isEmpty(event_source)) {
                object.put(EVENT_SOURCE, event_source);
            }
            if (!TextUtils.isEmpty(rank_model_id)) {
                object.put(RANK_MODEL_ID, rank_model_id);
            }
            if (!TextUtils.isEmpty(event_source_pam)) {
                object.put(EVENT_SOURCE_PAM, event_source_pam);
            }
            if (!TextUtils.isEmpty(event_target)) {
                object.put(EVENT_TARGET, event_target);
            }
            if (!TextUtils.isEmpty(event_target_pam)) {
                object.put(EVENT_TARGET_PAM, event_target_pam);
            }
            if (!TextUtils.isEmpty(page_pam)) {
                object.put(PAGE_PAM, page_pam);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userClick(object);
    }

    /**
     * Tracks only when the entity is non-null and has a click_info. page_pam and other entity
     * fields are not carried over.
     */
    public void userClick(SensorEntity sensorEntity) {
        if (sensorEntity != null && !TextUtils.isEmpty(sensorEntity.getClick_info())) {
            userClick(sensorEntity.getButton_name(), sensorEntity.getClick_info(),
                    sensorEntity.getEvent_source(), sensorEntity.getEvent_source_pam(),
                    sensorEntity.getEvent_target(), sensorEntity.getEvent_target_pam());
        }
    }

    /**
     * No filtering here; the object is sent as given under userClick.
     */
    public void userClick(JSONObject object) {
        track(EVENTNAME_APP_USERCLICK, object);
    }

    /**
     * is_success is taken as a String and put only when non-empty, like the other fields.
     */
    public void share(String page_type, String click_info, String is_success, String page_pam) {

        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(page_type)) {
                object.put(PAGE_TYPE, page_type);
            }
            if (!TextUtils.isEmpty(click_info)) {
                object.put(CLICK_INFO, click_info);
            }
            if (!TextUtils.isEmpty(page_pam)) {
                object.put(PAGE_PAM, page_pam);
            }
            if (!TextUtils.isEmpty(is_success)) {
                object.put(IS_SUCCESS, is_success);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(EVENTNAME_APP_SHARE, object);
    }

    /**
     * The value of page_type becomes the key. Example: ("goods_first_category", "x") sends
     * {"goods_first_category":"x"}. An empty page_type sends AppViewScreen with an empty object.
     */
    public void sharedAppViewScreen(String page_type, String category_info) {
        JSONObject object = new JSONObject();

        if (!TextUtils.isEmpty(page_type)) {
            try {
                object.put(page_type, category_info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        track(EVENTNAME_APP_APPVIEWSCREEN, object);
    }

    /**
     * Every event built in this class passes through here. An empty name or a null object is
     * dropped without a log.
     */
    private void track(String event, JSONObject object) {
        if (!TextUtils.isEmpty(event) && object != null) {
            SensorsDataAPI.sharedInstance().track(event, object);
        }
    }

    /**
     * Returns the SDK's current distinct id, which changes after login and after resetAnonymousId
     * in cleanData.
     */
    public String getDistinctId() {
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    @Override
    public JSONObject getDynamicSuperProperties() {
        try {
            JSONObject object = new JSONObject();
            String acid = ShareperferencesUitl.getInstance().getACid();
            object.put(EVENTNAME_APP_ACID, TextUtils.isEmpty(acid) ? "游客" : acid);
            String uid = ShareperferencesUitl.getInstance().getUserid();
            object.put(EVENTNAME_APP_UID, TextUtils.isEmpty(uid) || "0".equals(uid) ? "游客" : uid);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSearchKeywords() {
        return searchKeywords;
    }

    /**
     * Plain setter; no super property is registered.
     */
    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public SensorEntity getValueSource() {
        return valueSource;
    }

    /**
     * A non-null entity registers its referer_detail as a super property. null registers nothing
     * and leaves the earlier referer_detail in place; clearSource blanks it first for that reason.
     */
    public void setValueSource(SensorEntity valueSource) {
        this.valueSource = valueSource;
        if (valueSource != null) {
            registCommonPropertyValue(EVENT_REFERER_DETAIL, valueSource.getReferer_detail());
        }
    }

    public void setValueSourceByJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The org.json object is serialized and parsed by fastjson into SensorEntity fields by
        // key.
        SensorEntity entity = JSON.parseObject(jsonObject.toString(), SensorEntity.class);
        setValueSource(entity);
    }

    /**
     * Blanks referer_detail first, because setValueSource(null) alone would leave the old value
     * registered.
     */
    public void clearSource() {
        registCommonPropertyValue(EVENT_REFERER_DETAIL, "");
        setValueSource(null);
    }

    /**
     * Mutates and returns the given object, or a new one when it is null. Without a stored source,
     * event_source comes from MyActivityManager's previous-activity source. With a stored source,
     * only its non-empty fields are added.
     */
    public JSONObject injectSource(JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        try {

            if (valueSource != null) {
                if (!TextUtils.isEmpty(valueSource.getEvent_source())) {
                    jsonObject.put(EVENT_SOURCE, valueSource.getEvent_source());
                }
                if (!TextUtils.isEmpty(valueSource.getEvent_source_model())) {
                    jsonObject.put(EVENT_SOURCE_MODEL, valueSource.getEvent_source_model());
                }
                if (!TextUtils.isEmpty(valueSource.getEvent_source_pam())) {
                    jsonObject.put(EVENT_SOURCE_PAM, valueSource.getEvent_source_pam());
                }
            } else {
                jsonObject.put(EVENT_SOURCE, MyActivityManager.getInstance().getPreviousActivitySource());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The received event is always tracked; the show event follows only when notifications are
     * enabled.
     */
    public void receivedNotification(Bundle bundle) {
        sharedNotification("AppReceivedNotification", bundle);
        showNotification(bundle);
    }

    public void showNotification(Bundle bundle) {
        boolean areNotificationsEnabled = NotificationManagerCompat.from(BasicApplication.context).areNotificationsEnabled();
        if (!areNotificationsEnabled) {
            return;
        }
        sharedNotification("AppShowNotification", bundle);
    }

    public void openNotification(Bundle bundle) {
        sharedNotification("AppOpenNotification", bundle);
    }

    /**
     * bundle must not be null; only JSONException is caught. Title, id and content are put first.
     * When the EXTRA string is absent, parsing "" throws JSONException, so the event still goes
     * out with just those three keys.
     */
    private void sharedNotification(String eventName, Bundle bundle) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("notification_title", bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
            jsonObject.put("notification_id", bundle.getString("cn.jpush.android.MSG_ID"));
            jsonObject.put("notification_content", bundle.getString("cn.jpush.android.ALERT"));
            EpetLog.wjpush("Jpush：  " + bundle.getString("cn.jpush.android.EXTRA"));

            JSONObject object = new JSONObject(bundle.getString("cn.jpush.android.EXTRA", ""));
            // optString returns "" for missing keys, so these three keys are present whenever
            // EXTRA parses.
            jsonObject.put("$url", object.optString("$url"));
            jsonObject.put("notification_source", object.optString("notification_source"));
            jsonObject.put("notification_type", object.optString("notification_type"));
            // handler.param is copied to event_target only when it starts with "http"; any other
            // param is ignored.
            if (object.optJSONObject("handler") != null) {
                String param = object.optJSONObject("handler").optString("param");
                if (!TextUtils.isEmpty(param) && param.startsWith("http")) {
                    jsonObject.put(EVENT_TARGET, param);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(eventName, jsonObject);

    }

    /**
     * optString returns "" for missing keys, so all three keys are always sent, possibly empty.
     */
    public void showAlertshared(JSONObject object) {
        if (object == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("alert_type", object.optString("alert_type"));
            jsonObject.put(EVENT_SOURCE, object.optString(EVENT_SOURCE));
            jsonObject.put(EVENT_SOURCE_PAM, object.optString(EVENT_SOURCE_PAM));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("showAlert", jsonObject);
    }

    /**
     * Copies the same six keys, each defaulting to "" when missing, and tracks them as userClick.
     */
    public void alertClick(JSONObject object) {
        if (object == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(BUTTON_NAME, object.optString(BUTTON_NAME));
            jsonObject.put(CLICK_INFO, object.optString(CLICK_INFO));
            jsonObject.put(EVENT_SOURCE, object.optString(EVENT_SOURCE));
            jsonObject.put(EVENT_SOURCE_PAM, object.optString(EVENT_SOURCE_PAM));
            jsonObject.put(EVENT_TARGET, object.optString(EVENT_TARGET));
            jsonObject.put(EVENT_TARGET_PAM, object.optString(EVENT_TARGET_PAM));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userClick(jsonObject);
    }

    /**
     * event_target is filled from event_target_pam, and only when that value starts with "http".
     * Null values for the other keys leave those keys out.
     */
    public void alertClick(String button_name, String click_info, String event_source, String event_source_pam,
                           String event_target, String event_target_pam) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(BUTTON_NAME, button_name);
            jsonObject.put(CLICK_INFO, click_info);
            jsonObject.put(EVENT_SOURCE, event_source);
            jsonObject.put(EVENT_SOURCE_PAM, event_source_pam);
            if (!TextUtils.isEmpty(event_target_pam) && event_target_pam.startsWith("http")) {
                jsonObject.put(EVENT_TARGET, event_target_pam);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userClick(jsonObject);
    }

    /**
     * Same as injectSource(JSONObject), but it reads the given entity instead of the stored
     * valueSource.
     */
    public JSONObject injectSource(SensorEntity entity, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        try {
            if (entity != null) {
                if (!TextUtils.isEmpty(entity.getEvent_source())) {
                    jsonObject.put(EVENT_SOURCE, entity.getEvent_source());
                }
                if (!TextUtils.isEmpty(entity.getEvent_source_model())) {
                    jsonObject.put(EVENT_SOURCE_MODEL, entity.getEvent_source_model());
                }
                if (!TextUtils.isEmpty(entity.getEvent_source_pam())) {
                    jsonObject.put(EVENT_SOURCE_PAM, entity.getEvent_source_pam());
                }
            } else {
                jsonObject.put(EVENT_SOURCE, MyActivityManager.getInstance().getPreviousActivitySource());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Runs once per install. The "sensorsClear" flag is saved before the work, so every later call
     * returns at once, even if the steps below threw.
     */
    public void cleanData(Context context) {

        String cleanStr = ShareperferencesUitl.getInstance().getStringDate("sensorsClear");
        if (TextUtils.isEmpty(cleanStr)) {
            ShareperferencesUitl.getInstance().putStringDate("sensorsClear", "sensorsClear");
        } else {
            return;
        }
        // Logs out, discards events stored by the SDK database adapter, and creates a new
        // anonymous id. It then rebuilds the fixed super properties, which also clears the path
        // and referer properties.
        SensorsDataAPI.sharedInstance().logout();
        DbAdapter.getInstance().cleanupEvents("10000000000");
        SensorsDataAPI.sharedInstance().resetAnonymousId();
        registCommonPropertyValue(context);
    }

    /**
     * Adds both trail strings, computed at call time, as request parameters.
     */
    public void addHttpPath(XHttpUtils httpUtils) {
        httpUtils.addPara(EVENT_PATH, getPath());
        httpUtils.addPara(EVENT_PATH_PLUS, getPathPlus());
    }

    /**
     * Joins titles oldest first. Example: ["A","B"] builds "-A-B", and the leading dash is
     * stripped to give "A-B". An empty list gives "". replaceFirst takes a regex, in which "-"
     * matches literally.
     */
    public String getPath() {
        String path = "";
        for (ActivityEntity entity : allActivitysTitle) {
            path += "-" + entity.title;
        }
        if (path.startsWith("-")) {
            path = path.replaceFirst("-", "");
        }
        return path;
    }

    /**
     * Same join as getPath, over the list without the hashCode check.
     */
    public String getPathPlus() {

        String path = "";
        for (ActivityEntity entity : allActivitysTitlePlus) {
            path += "-" + entity.title;
        }

        if (path.startsWith("-")) {
            path = path.replaceFirst("-", "");
        }
        return path;
    }


    /**
     * Empties both trails but does not re-register event_path or event_path_plus. The old super
     * property values stay until the next register call.
     */
    public void clearPath() {
        allActivitysTitlePlus.clear();
        allActivitysTitle.clear();
    }

    /**
     * Root screens restart the trail: an exact match on one of the listed titles, or any title
     * ending in "分类页", clears both lists.
     */
    public void doClearPath(BaseActivity activity) {
        String currentActivityName = activity.getAcTitle();
        if (!TextUtils.isEmpty(currentActivityName) &&
                ("首页".equals(currentActivityName)
                        || currentActivityName.endsWith("分类页")
                        || "我的E宠页".equals(currentActivityName)
                        || "小萌书首页".equals(currentActivityName)
                        || "搜索页".equals(currentActivityName))) {
            clearPath();
        }
    }

    /**
     * web页面增加path
     */
    public void addPathForWeb(BaseActivity activity, String url) {
        // An activity already in the trail returns here, before the re-register calls.
        for (ActivityEntity path : allActivitysTitle) {
            if (path.code == activity.hashCode()) {
                return;
            }
        }
        // When the URL maps to no title, nothing is added, but the properties are still
        // re-registered with the current trail.
        String newTitle = sensorsWebUtils.getTitleForUrl(url);
        if (!TextUtils.isEmpty(newTitle)) {
            addPath(activity.hashCode(), newTitle);
            addPathPlus(activity.hashCode(), newTitle);
        }
        registCommonPropertyValue(EVENT_PATH, getPath());
        registCommonPropertyValue(EVENT_PATH_PLUS, getPathPlus());
    }

    public void addPath(BaseActivity activity) {
        // Clears the trail first, so a root screen becomes the first entry of a fresh trail.
        doClearPath(activity);
        EpetLog.w("--" + EVENT_PATH + "---> " + allActivitysTitle.size());
        String currentActivityName = activity.getAcTitle();

        // The cart page title skips the duplicate check here and in the private addPath, so each
        // call appends it again.
        if (!"购物车页".equals(currentActivityName)) {
            for (ActivityEntity path : allActivitysTitle) {
                if (path.code == activity.hashCode()) {
                    return;
                }
            }
        }

        EpetLog.w("--" + EVENT_PATH + "---> " + currentActivityName);
        addPath(activity.hashCode(), currentActivityName);
        addPathPlus(activity.hashCode(), currentActivityName);
        registCommonPropertyValue(EVENT_PATH, getPath());
        registCommonPropertyValue(EVENT_PATH_PLUS, getPathPlus());
    }

    /**
     * Rejects a second entry with the same code unless the title is the cart page. Example: adding
     * an eighth entry makes size 8 > 7, so index 0 is removed and the size stays at 7.
     */
    private void addPath(int activityCode, String activityTitle) {
        EpetLog.w("--addPath---> " + activityTitle);
        for (ActivityEntity pathEntity : allActivitysTitle) {
            if (pathEntity.code == activityCode) {
                if ("购物车页".equals(activityTitle)) {
                    //添加
                } else {
                    return;
                }
            }
        }
        ActivityEntity activityEntity = new ActivityEntity(activityCode, activityTitle);
        allActivitysTitle.add(activityEntity);
        //只取最近7个
        if (allActivitysTitle.size() > 7) {
            allActivitysTitle.remove(0);
        }
        EpetLog.w("---> Path" + getPath());
    }

    /**
     * No duplicate check, so each call appends, up to the seven-entry cap.
     */
    private void addPathPlus(int activityCode, String activityTitle) {
        ActivityEntity activityEntity = new ActivityEntity(activityCode, activityTitle);
        allActivitysTitlePlus.add(activityEntity);
        //只取最近7个
        if (allActivitysTitlePlus.size() > 7) {
            allActivitysTitlePlus.remove(0);
        }
        EpetLog.w("---> Paths" + getPathPlus());
    }

    /**
     * Removes every entry for this activity from allActivitysTitle unless its title is the search
     * page. iterator.remove avoids ConcurrentModificationException. allActivitysTitlePlus is
     * untouched, and the properties are re-registered only when something was removed.
     */
    public void destroyedPath(BaseActivity activity) {
        EpetLog.w("--->onActivityDestroyed> " + activity.getLocalClassName());
        String currentActivityName = activity.getAcTitle();
        EpetLog.w("--->onActivityDestroyed> " + allActivitysTitle.size() + "  " + activity.hashCode());
        for (Iterator<ActivityEntity> iterator = allActivitysTitle.iterator(); iterator.hasNext(); ) {
            ActivityEntity path = iterator.next();
            if (path.code == activity.hashCode()) {
                if (!"搜索页".equals(currentActivityName)) {
                    EpetLog.w("--->onActivityDestroyed22222222> " + path.code + "  " + activity.hashCode());
                    iterator.remove();
                    registCommonPropertyValue(EVENT_PATH, getPath());
                    registCommonPropertyValue(EVENT_PATH_PLUS, getPathPlus());
                }
            }
        }
        EpetLog.w("--->onActivityDestroyed3333333> " + allActivitysTitle.size() + "  " + activity.hashCode());
    }

    /**
     * No path work on create; trails are built when activities start.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void setACID() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        EpetLog.wLife(activity.getLocalClassName() + "：onActivityStarted");
        EpetLog.w("---> " + activity.getLocalClassName() + "  " + (activity instanceof BaseActivity));
        // Only BaseActivity screens with a non-empty title enter the trails.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            String currentActivityName = baseActivity.getAcTitle();

            EpetLog.w("--->1 " + activity.getLocalClassName() + "  " + currentActivityName);
            if (!TextUtils.isEmpty(currentActivityName)) {
                // An activity whose class simple name is ActivityWebView is skipped here, so it
                // adds nothing to either trail on start.
                if ("ActivityWebView".equals(activity.getClass().getSimpleName())) {
                    return;
                }
                EpetLog.w("--->2 " + activity.getLocalClassName() + "  " + currentActivityName + activity.hashCode());
                // The root-screen reset runs before the add, so a root screen begins a new trail.
                doClearPath(baseActivity);
                addPath(activity.hashCode(), currentActivityName);
                addPathPlus(activity.hashCode(), currentActivityName);
                registCommonPropertyValue(EVENT_PATH, getPath());
                registCommonPropertyValue(EVENT_PATH_PLUS, getPathPlus());
            }


        }


    }

    /**
     * Logging only; no path changes.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        EpetLog.wLife(activity.getLocalClassName() + "：onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        EpetLog.wLife(activity.getLocalClassName() + "：onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        EpetLog.wLife(activity.getLocalClassName() + "：onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Does not change the trails. Entries leave allActivitysTitle only through destroyedPath,
     * clearPath or the seven-entry cap.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        EpetLog.wLife(activity.getLocalClassName() + "：onActivityDestroyed");
    }

    /**
     * Pairs an activity hashCode with its screen title. code is the identity used for the
     * duplicate check and for removal in destroyedPath.
     */
    private class ActivityEntity {

        int code = 0;
        String title = "";

        public ActivityEntity(int code, String title) {
            this.code = code;
            this.title = title;
        }

    }

}
