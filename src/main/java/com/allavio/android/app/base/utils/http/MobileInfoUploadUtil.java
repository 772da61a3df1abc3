/*
 * Collects device details into one XHttpUtils request and sends it to the device upload path:
 * channel, network kind, model, brand, OS release, IMEI, JPush registration ID and, when known,
 * the last location. Every callback of the result listener has an empty body. The upload is
 * therefore fire-and-forget, and its response is never read.
 */
package com.allavio.android.app.base.utils.http;

import android.content.Context;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.location.EntityUserLocation;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.location.XLocationMannager;
import com.allavio.android.app.base.utils.system.SystemUtil;

import org.json.JSONObject;
import app.device.NetworkUtils;

public class MobileInfoUploadUtil {
    /***
     * 上传设备信息，统计使用
     * @param context
     */
    public static void uploadInfo(Context context) {

        XHttpUtils xHttpUtils = new XHttpUtils(0, context, new OnPostResultListener() {
            @Override
            public void ResultFailed(int PostID, String ErrorMsg, Object... values) {

            }

            @Override
            public void ResultSucceed(JSONObject jsonObject, int PostID, Object... values) {

            }

            @Override
            public void resultFirst(int StartPostType, Object... values) {

            }

            @Override
            public void ResultFinal(int EndPostType, Object... values) {

            }

            @Override
            public void resultOtherMode(JSONObject jsonObject, int type, Object... objects) {

            }

            @Override
            public void onHttpLoading(int type, long max, long progress, boolean status, Object... objects) {

            }
        });
        // Any exception from adding a parameter or from sending is printed and swallowed, so a
        // caller of uploadInfo never sees a failure.
        try {
            xHttpUtils.addPara("channel", SystemConfig.CHANNELNAME);
            // Any connection that is not Wi-Fi is reported as "3G".
            xHttpUtils.addPara("network", (NetworkUtils.isWifi() ? "wifi" : "3G"));
            xHttpUtils.addPara("phone_model", Build.MODEL);
            xHttpUtils.addPara("phone_brand", Build.BRAND);
            xHttpUtils.addPara("system_version", Build.VERSION.RELEASE);
            xHttpUtils.addPara("imei", SystemUtil.getIMEI(context));
            xHttpUtils.addPara("register_id", JPushInterface.getRegistrationID(context));
            EntityUserLocation location = XLocationMannager.getInstance().getLocation();
            // Location fields are sent only when the location manager already holds a location.
            // Otherwise lng, lat and addr are left out of the request.
            if (location != null) {
                xHttpUtils.addPara("lng", location.getLng());
                xHttpUtils.addPara("lat", location.getLat());
                xHttpUtils.addPara("addr", location.getLocation());
            }

            xHttpUtils.send("/device.html?do=uploadInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
