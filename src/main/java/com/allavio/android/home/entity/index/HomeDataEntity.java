/*
 * Models the common response envelope of a home page request: a result code and message, a hash,
 * the page id, server time, the page data as a DatasEntity, a list of alert targets, and a few
 * user and site fields. It is a plain holder with getters and setters and no checks, so callers
 * must interpret the code and login status themselves.
 */
package com.allavio.android.home.entity.index;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;

/**
 * 首页公用信息体
 */
public class HomeDataEntity extends BasicEntity {
    //返回码
    private String code;
    //消息体，供前端提示用户
    private String msg;
    //加密串
    private String hash;
    //当前请求的页面ID
    private String real_page_id;
    //服务器时间
    private int sys_time;
    //页面数据
    private DatasEntity datas;
    //警告信息
    private ArrayList<AlertTargetEntity> alert_target;
    private String epet_site;
    private String mall_uid;
    private String mall_user;
    /**
     * These int fields and sys_time are 0 until set, so a 0 cannot be told apart from a value that
     * was never filled.
     */
    private int is_dynamic;
    private int login_status;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }

    public void setReal_page_id(String real_page_id) {
        this.real_page_id = real_page_id;
    }

    public String getReal_page_id() {
        return real_page_id;
    }

    public void setSys_time(int sys_time) {
        this.sys_time = sys_time;
    }

    public int getSys_time() {
        return sys_time;
    }

    /**
     * datas starts null; a caller reaching the nav or template list through getDatas must check
     * for null first.
     */
    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getAlert_target.
     */
    public void setAlert_target(ArrayList<AlertTargetEntity> alert_target) {
        this.alert_target = alert_target;
    }

    public ArrayList<AlertTargetEntity> getAlert_target() {
        return alert_target;
    }


    public String getEpet_site() {
        return this.epet_site;
    }

    public void setEpet_site(String str) {
        this.epet_site = str;
    }

    public String getMall_uid() {
        return this.mall_uid;
    }

    public void setMall_uid(String str) {
        this.mall_uid = str;
    }

    public String getMall_user() {
        return this.mall_user;
    }

    public void setMall_user(String str) {
        this.mall_user = str;
    }

    public int getIs_dynamic() {
        return this.is_dynamic;
    }

    public void setIs_dynamic(int i) {
        this.is_dynamic = i;
    }

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

}
