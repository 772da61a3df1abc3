/*
 * Gets a one-shot device location through the Baidu LocationClient and publishes the result. The
 * constructor builds the shared static client only when location permission is granted, registers
 * MyLocationListenner and applies options, so starLocalClient asks for a fix and the listener
 * receives it. On a GPS, network or offline fix, locationSuccess stores the coordinates and
 * address in an EntityUserLocation and writes longitude and latitude into AppConfig. It also posts
 * a LocationEvent on the Otto bus, saves the entity as JSON in AppPrefs and stops the client,
 * while the three handled error types only stop it. getLocation returns the entity in memory or
 * falls back to the saved JSON.
 */
package com.allavio.android.app.base.manager.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.location.EntityUserLocation;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ottoevent.index.LocationEvent;

import app.config.AppConfig;

import java.util.List;

import app.util.AppPrefs;
import app.util.SensorsTracker;

public class XLocationMannager {
    private static XLocationMannager instance;
    /**
     * Preferences key under which the last location is saved as JSON.
     */
    private static final String USER_LOCATION = "user_location";

    public static synchronized XLocationMannager getInstance(){
        // Builds a new instance whenever the static client is null, for example when permission
        // was missing last time and has since been granted; the new instance starts without the
        // cached entity.
        if(instance == null || mLocationClient == null){
            instance=new XLocationMannager();
        }
        return instance;
    }
    /**
     * Static, so each new instance replaces the client that every instance uses.
     */
    static LocationClient mLocationClient;
    EntityUserLocation entityUserLocation;
    /**
     * Either fine or coarse permission is enough to build and start the client.
     */
    private static boolean hasLocationPermission(){
        return ContextCompat.checkSelfPermission(BasicApplication.getMyContext(), Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(BasicApplication.getMyContext(), Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED;
    }
    public XLocationMannager(){
        if(hasLocationPermission()) {
            try {
                // An exception here is printed and swallowed; if the client was never assigned it
                // stays null, and the next getInstance call tries again.
                mLocationClient = new LocationClient(BasicApplication.getMyContext());
                mLocationClient.registerLocationListener(new MyLocationListenner());
                initLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @SuppressLint("MissingPermission")
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式

        option.setCoorType("默认gcj02");//设置返回经纬度坐标类型
        // A scan span of 0 asks for a single fix on each start rather than periodic updates.
        option.setScanSpan(0);

        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//gps有效时输出GPS结果
        option.setIgnoreKillProcess(true);//stop时不杀死定位进程

        option.setEnableSimulateGps(false);//过滤GPS仿真结果
        option.setIsNeedLocationDescribe(true);//需要位置描述信息

        option.setIsNeedLocationPoiList(true);//需要周边POI信息
        // The options are applied only while permission is still granted.
        if (hasLocationPermission()) {
            mLocationClient.setLocOption(option);
        }
    }

    private void locationSuccess(BDLocation location){
        // A new entity replaces the cached one on each success; numbers are stored as text, so
        // latitude 31.2 becomes "31.2".
        entityUserLocation=new EntityUserLocation();
        entityUserLocation.setLast_update_time(System.currentTimeMillis()+"");
        entityUserLocation.setLat(location.getLatitude()+"");
        entityUserLocation.setLng(location.getLongitude()+"");
        entityUserLocation.setLocation(location.getAddrStr());
        entityUserLocation.setCity(location.getCity());
        entityUserLocation.setDistrict(location.getDistrict());
        setLngLat(location);
        String mCity = location.getCity();
        // The event's second value joins city, district and street with underscores, so "A", "B",
        // "C" gives "A_B_C", and a missing part appears as "null".
        BusProvider.getInstance().post(new LocationEvent(mCity,mCity+"_"+ location.getDistrict()+"_"+location.getStreet()));
        // Saved so getLocation can return the last fix after the in-memory entity is lost.
        AppPrefs.getInstance().putStringDate(USER_LOCATION, JSON.toJSONString(entityUserLocation));
        // Stopping after each result keeps the client one-shot until starLocalClient is called
        // again.
        stopLocalClient();
    }

    /**
     * 设置经纬度
     * @param location
     */
    private void setLngLat(BDLocation location) {
        if(location!=null)
        {
            double lon=location.getLongitude();
            double lat= location.getLatitude();
            // AppConfig.defaultRatio receives the longitude and zeroValue the latitude, and both
            // are set before SensorsTracker's setLocation runs.
            AppConfig.defaultRatio=lon;
            AppConfig.zeroValue=lat;
            SensorsTracker.getInstance().setLocation();
        }
    }

    /**
     * Set by starLocalClient and cleared by any non-null result the listener receives.
     */
    boolean isRequestLocation=false;
    long lastReqTime=0;

    /**
     * 定位结果监听
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location) {
                isRequestLocation=false;
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nerror code : ");
                sb.append(location.getLocType());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude());
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                // Only the GPS, network and offline types count as success and reach
                // locationSuccess.
                if (location.getLocType() == BDLocation.TypeGpsLocation){// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());
                    sb.append("\ndirection : ");
                    sb.append(location.getDirection());
                    sb.append("\naddr : ");
                    sb.append(location.getAddrStr());
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");

                    locationSuccess(location);
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation){// 网络定位结果
                    sb.append("\naddr : ");
                    sb.append(location.getAddrStr());
                    //运营商信息
                    sb.append("\noperationers : ");
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");

                    locationSuccess(location);
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");

                    locationSuccess(location);
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                    stopLocalClient();
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                    stopLocalClient();
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                    stopLocalClient();
                }
                // This tail is added for every type, success or failure, before the text is
                // logged.
                sb.append("\nlocationdescribe : ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                List<Poi> list = location.getPoiList();// POI数据
                if (list != null) {
                    sb.append("\npoilist size = : ");
                    sb.append(list.size());
                    for (Poi p : list) {
                        sb.append("\npoi= : ");
                        sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                    }
                }
                // The built text is only written to the debug log and never returned or stored.
                Log.d("BaiduLocationApiDem", sb.toString());
            }
        }
    }

    /**
     * 获取上次用户定位信息
     * @return
     */
    public EntityUserLocation getLocation() {
        // Loads lazily from preferences; with nothing saved it returns null, and a saved JSON is
        // parsed only once per instance.
        if(entityUserLocation==null){
            String location= AppPrefs.getInstance().getStringDate(USER_LOCATION);
            if(!TextUtils.isEmpty(location))
            {
                entityUserLocation= JSON.parseObject(location,EntityUserLocation.class);
            }
        }
        return entityUserLocation;
    }

    /**
     * 启动定位
     */
    @SuppressLint("MissingPermission")
    public void starLocalClient(){
        // Does nothing without permission or a client, so no callback arrives and
        // isRequestLocation stays false.
        if(hasLocationPermission()) {
            if(mLocationClient!=null)
            {
                mLocationClient.start();
                isRequestLocation=true;
            }
        }
    }

    public void stopLocalClient(){
        if(mLocationClient!=null)
        {
            // Stops only a started client, so calling this twice, or after a failed start, is
            // harmless.
            if(mLocationClient.isStarted())
            {
                mLocationClient.stop();
            }
        }
    }
}
