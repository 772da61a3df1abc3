/*
 * Builds and sends the address requests: location upload, cascaded region lookup, address list and
 * detail, edit, save, and default selection. Each static method creates one XHttpUtils from the
 * caller's request code, context and listener, adds named parameters, then calls send with a path.
 * The key AppConfig.paramKey is filled either with a caller-supplied string or, through
 * addFlagParam, with AppConfig.versionTag. Only savePlace names POST explicitly; the others use
 * the constructor without a method.
 */
package api.request;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.library.address.entity.EntityAddDetial;

import app.config.AppConfig;

import org.json.JSONArray;

import app.util.LogUtils2;

public class AddressApi {

    /**
     * 提交坐标接口
     * @param code
     * @param context
     * @param listener
     * @param latitude
     * @param longitude
     * @param extra
     */
    public static void uploadLocation(int code, Context context,
                                      OnPostResultListener listener, String latitude,
                                      String longitude, String extra) {
        // Nothing is checked here; latitude, longitude and extra are added as given, with extra
        // under the shared paramKey.
        XHttpUtils httpRequest = new XHttpUtils(code, context, listener);
        httpRequest.addPara("latitude", latitude);
        httpRequest.addPara("longitude", longitude);
        httpRequest.addPara(AppConfig.paramKey, extra);
        httpRequest.send("/user/place.html?do=LoactionPlace");
    }

    /**
     * 根据选择的地址的父级id，获取该地址下的级联数据（省市区）
     * @param code
     * @param context
     * @param listener
     * @param mIds
     * @param jsonObject
     */
    public static void getPlaceInfo(int code, Context context,
                                    OnPostResultListener listener, JSONArray mIds, String jsonObject) {
        XHttpUtils httpRequest = new XHttpUtils(code, context, listener);

        // The array is read by position: a two-entry array such as [p, c] sends province and city
        // and skips area and fourth, and a null or empty array sends no region field at all, only
        // the paramKey value.
        if (mIds != null && mIds.length() > 0) {
            httpRequest.addPara("province", mIds.optString(0));
        }
        if (mIds != null && mIds.length() > 1) {
            httpRequest.addPara("city", mIds.optString(1));
        }
        if (mIds != null && mIds.length() > 2) {
            httpRequest.addPara("area", mIds.optString(2));
        }
        if (mIds != null && mIds.length() > 3) {
            httpRequest.addPara("fourth", mIds.optString(3));
        }
        httpRequest.addPara(AppConfig.paramKey, jsonObject);
        httpRequest.send("/user/place.html?do=GetPlaceInfo");
    }

    /**
     * 获取地址列表接口
     * @param code
     * @param mainRequest
     * @param context
     * @param listener
     */
    public static void getAddressList(int code,boolean mainRequest,
                                      Context context, OnPostResultListener listener) {
        XHttpUtils httpRequest = new XHttpUtils(code, context, listener);
        // With mainRequest false, this method adds no parameters before sending.
        addFlagParam(httpRequest,mainRequest);
        httpRequest.send("/cart/new/main.html?do=getAddressList");
    }

    /**
     * 获取指定地址的详细信息
     * @param code
     * @param mainRequest
     * @param context
     * @param listener
     * @param adid
     */
    public static void getPlace(int code, boolean mainRequest,
                                Context context, OnPostResultListener listener, String adid) {
        XHttpUtils httpRequest = new XHttpUtils(code,context, listener);
        // The adid reaches setObjects before the emptiness check, so it is attached even when faid
        // is left out below.
        httpRequest.setObjects(adid);
        if (!TextUtils.isEmpty(adid)) {
            // An empty or null adid sends no faid, unlike editPlace and setPlace, which add adid
            // unchecked.
            httpRequest.addPara("faid", adid);
        }
        addFlagParam(httpRequest,mainRequest);
        httpRequest.send("/user/place.html?do=getPlace");
    }

    /**
     * 编辑指定地址信息接口
     * <p/>
     *
     * @param context
     * @param listener
     * @param adid
     */
    public static void editPlace(int code, Context context, OnPostResultListener listener, String adid, String jsonObject) {
        XHttpUtils httpRequest = new XHttpUtils(code,context, listener);
        httpRequest.addPara("adid", adid);
        httpRequest.addPara(AppConfig.paramKey, jsonObject);
        httpRequest.send("/user/place.html?do=edit");
    }


    /**
     * 保存地址 接口方法
     * <p/>
     *
     * @param context
     * @param listener
     * @param address
     */
    public static void savePlace(int code, Context context,
                                 OnPostResultListener listener,
                                 EntityAddDetial address, String placeIds, String jsonObject) {
        // A null or empty address returns before any request is created, so nothing is sent and
        // the listener is not called from here.
        if(address == null || address.isEmpty()){
            return;
        }
        XHttpUtils httpRequest = new XHttpUtils(code,
                context, HttpRequest.HttpMethod.POST, listener);
        // Without an adid the parameter is omitted rather than sent empty.
        if(!TextUtils.isEmpty(address.getAdid())){
            httpRequest.addPara("adid", address.getAdid());
        }
        httpRequest.addPara("province", address.getProvince());
        httpRequest.addPara("city", address.getCity());
        httpRequest.addPara("area", address.getArea());
        // The areadeep level is sent only when isHasDeep reports a deeper level.
        if(address.isHasDeep()){
            httpRequest.addPara("areadeep", address.getDeep());
        }
        httpRequest.addPara("mobilphone", address.getMobilphone());
        httpRequest.addPara("address", address.getAddress());
        httpRequest.addPara("realname", address.getRealname());
        LogUtils2.logInfo("--------.. "+placeIds);
        httpRequest.addPara("placeIds", placeIds);
        httpRequest.addPara(AppConfig.paramKey, jsonObject);
        // The boolean from isDefalut is sent as the string "1" or "0".
        httpRequest.addPara("default",address.isDefalut()? "1" : "0");
        httpRequest.send("/user/place.html?do=save");
    }

    /**
     * 设置默认地址方法
     * <p/>
     *
     * @param context
     * @param listener
     * @param adid
     * @param placeIds
     */
    public static void setPlace(int code, Context context, String adid, String placeIds,
                                OnPostResultListener listener) {
        XHttpUtils httpRequest = new XHttpUtils(code,context, listener);
        // Both values are added without checks, and no paramKey value is sent here.
        httpRequest.addPara("adid", adid);
        httpRequest.addPara("placeIds", placeIds);
        httpRequest.send("/cart/new/main.html?do=setPlace");
    }

    /**
     * 添加Version_tag参数
     *
     * @param httpRequest
     */
    private static void addFlagParam(XHttpUtils httpRequest,boolean isVerTag){
        // Only a true flag adds the version tag; false leaves the request untouched, so callers
        // that pass false send no paramKey at all.
        if(isVerTag){
            httpRequest.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
    }
}
