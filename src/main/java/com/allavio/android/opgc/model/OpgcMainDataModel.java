/*
 * Plain data holder for a set of top-level fields: a list of AlertTargetModel, a code and msg
 * pair, a DataModel under data, and hash, login_status, mall_uid, mall_user, epet_site and
 * sys_time. Values arrive only through the setters, and nothing here checks them, so references
 * start null and the two ints start at 0. The snake_case field names carry over into the getter
 * and setter names.
 */
package com.allavio.android.opgc.model;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

public class OpgcMainDataModel extends BasicEntity {
    /**
     * setAlert_target stores the caller's list itself, not a copy, so later changes to that list
     * show through getAlert_target.
     */
    private List<AlertTargetModel> alert_target;
    private String code;
    private DataModel data;
    private String epet_site;
    private String hash;
    /**
     * As an int, login_status reads 0 until set, which the class cannot tell apart from an
     * explicit 0.
     */
    private int login_status;
    private String mall_uid;
    private String mall_user;
    private String msg;
    /**
     * sys_time is an int, so it holds values only up to 2147483647.
     */
    private int sys_time;

    public List<AlertTargetModel> getAlert_target() {
        return alert_target;
    }

    public String getCode() {
        return code;
    }

    public DataModel getData() {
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

    public void setAlert_target(List<AlertTargetModel> alert_target) {
        this.alert_target = alert_target;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataModel data) {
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
