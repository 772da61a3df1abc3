/*
 * Collects the sales channel, the Wi-Fi state and the handset's model, brand and OS release, and
 * sends them through XHttpUtils to the device upload endpoint. The IMEI, the push registration ID
 * and the last known location are added only after the user has accepted the privacy policy. The
 * single static method does not wait for or act on the result: the result listener does nothing,
 * and any exception is printed and dropped.
 */
package app.device;

import android.content.Context;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.entity.location.EntityUserLocation;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.location.XLocationMannager;

import app.config.AppConfig;

import org.json.JSONObject;

import app.util.AppPrefs;

import device.DeviceIdUtils;

/**
 * <p>上传设备信息</p>
 * */
public class DeviceInfoUploader {
    public static void uploadDeviceInfo(Context context){
        // Every callback below is empty, so the upload's success, failure and progress have no
        // effect on the caller or on any app state.
        XHttpUtils xHttpUtils = new XHttpUtils(0, context, new OnPostResultListener() {
            @Override
            public void resultOtherMode(JSONObject result, int requestMode, Object... param) {

            }

            @Override
            public void resultFirst(int requestMode, Object... param) {

            }

            @Override
            public void ResultSucceed(JSONObject result, int requestMode, Object... param) {

            }

            @Override
            public void ResultFailed(int requestMode, String msg, Object... param) {

            }

            @Override
            public void ResultFinal(int requestMode, Object... param) {

            }

            @Override
            public void onHttpLoading(int requestMode, long nowLength, long total, boolean isUpload, Object... param) {

            }
        });

        try {
            xHttpUtils.addPara("channel", AppConfig.channelName);
            // The Boolean is unboxed in the ternary below, and the parameter reads "wifi" only
            // while the phone is on a Wi-Fi connection.
            final Boolean network = NetworkUtils.isWifi();
            xHttpUtils.addPara("network", network ? "wifi" : "");
            xHttpUtils.addPara("phone_model", Build.MODEL);
            xHttpUtils.addPara("phone_brand", Build.BRAND);
            xHttpUtils.addPara("system_version", Build.VERSION.RELEASE);
            //已同意隐私政策才去获取IMEI和定位信息
            if (AppPrefs.getInstance().isAgreePrivacy()) {
                xHttpUtils.addPara("imei", DeviceIdUtils.getImei(context));
                xHttpUtils.addPara("register_id", JPushInterface.getRegistrationID(context));
                // This is whatever location the manager holds at this moment; when it is null, the
                // three location parameters are left out rather than sent empty.
                EntityUserLocation location = XLocationMannager.getInstance().getLocation();
                if (location != null) {
                    //添加经度
                    xHttpUtils.addPara("lng", location.getLng());
                    //添加纬度
                    xHttpUtils.addPara("lat", location.getLat());
                    //添加地址
                    xHttpUtils.addPara("addr", location.getLocation());
                }
            }
            xHttpUtils.send("/device.html?do=uploadInfo");
        }catch (Exception e){
            // Any failure while adding parameters or sending the request ends here, so the calling
            // code never sees an exception.
            e.printStackTrace();
        }

    }
}
