/*
 * Top-level holder for a goods-detail response. It carries a status code, a message and the data
 * payload. It also holds session values (login status, mall user id and name, site, hash, system
 * time) and a list of alert targets. Every field is a private value with a plain getter and
 * setter. Nothing here parses or validates the values, so callers must check them before use.
 */
package com.allavio.android.app.goods.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.goods.entity.DataEntity;

import java.util.List;

public class GoodsDetailsMainEntity extends BasicEntity {
    /*返回识别码，正常为1，非正常则为错误代码*/
    private String code;
    /*返回的具体数据信息*/
    private DataEntity data;

    /*返回的文本信息*/
    private String msg;

    /**
     * login_status and sys_time are ints, so values never set read as 0 rather than null, unlike
     * the String fields.
     */
    private int login_status;

    private String mall_uid;
    private String mall_user;
    private String epet_site;
    private String hash;
    private int sys_time;

    /**
     * Null until setAlert_target is called, so callers must check it before iterating.
     */
    private List<AlertTargetEntity> alert_target;

    public List<AlertTargetEntity> getAlert_target() {
        return alert_target;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getEpet_site() {
        return epet_site;
    }

    public String getHash() {
        return hash;
    }

    public int getLogin_status() {
        return login_status;
    }

    public String getMall_uid() {
        return mall_uid;
    }

    public String getMall_user() {
        return mall_user;
    }

    public String getMsg() {
        return msg;
    }

    public int getSys_time() {
        return sys_time;
    }


    public void setAlert_target(List<AlertTargetEntity> alert_target) {
        this.alert_target = alert_target;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setEpet_site(String epet_site) {
        this.epet_site = epet_site;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public void setMall_uid(String mall_uid) {
        this.mall_uid = mall_uid;
    }

    public void setMall_user(String mall_user) {
        this.mall_user = mall_user;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSys_time(int sys_time) {
        this.sys_time = sys_time;
    }
}
