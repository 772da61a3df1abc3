/*
 * Describes one menu entry: its image set, name, page_type, param, share_id, wap_url and a sensor
 * string. Everything but getSensorForJson is a plain getter or setter. getSensorForJson parses the
 * sensor string into an org.json JSONObject each time it is called.
 */
package com.allavio.android.home.entity.menu;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuDataEntity {
    private  ImgEntity img;
    private String name;
    private  int page_type;
    private  String param;
    private String sensor;
    private String share_id;
    private  String wap_url;

    public ImgEntity getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getPage_type() {
        return page_type;
    }

    public String getParam() {
        return param;
    }

    public String getSensor() {
        return sensor;
    }

    //返回JSONObject对象
    public JSONObject getSensorForJson() {
        // Null, empty and malformed sensor strings all end as a null result, so callers must
        // null-check. The result is parsed fresh on every call and is not cached.
        if (sensor == null) {
            return null;
        }
        JSONObject sensorForJson = null;
        try {
            if (!TextUtils.isEmpty(sensor)) {
                sensorForJson = new JSONObject(this.sensor);
            }
        } catch (JSONException e) {
            // A parse failure is only printed, and null is returned in its place; the exception
            // does not reach the caller.
            e.printStackTrace();
        }
        return sensorForJson;
    }

    public String getShare_id() {
        return share_id;
    }

    public String getWap_url() {
        return wap_url;
    }

    public void setImg(ImgEntity img) {
        this.img=img;
    }

    public void setName(String name) {
        this.name=name;
    }

    public void setPage_type(int pagetype) {
        this.page_type=pagetype;
    }

    public void setParam(String param) {
        this.param=param;
    }

    public void setSensor(String sensor) {
        this.sensor=sensor;
    }

    public void setShare_id(String shareid) {
        this.share_id=shareid;
    }

    public void setWap_url(String wapurl) {
        this.wap_url=wapurl;
    }
}
