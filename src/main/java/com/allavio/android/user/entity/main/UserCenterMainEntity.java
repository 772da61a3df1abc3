/*
 * Data holder for the user center home screen response: a status code and message, a login state,
 * user info, customer service details, alert notices, a cart count, service info, the strings
 * mall_uid, epet_site, mall_user and hash, an EntityAdvInfo in sign_pam and a list of template
 * blocks. It declares no parsing of its own; every field is filled and read through plain
 * accessors, and the reference fields stay null and the int fields stay 0 until set.
 */
package com.allavio.android.user.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.user.entity.basic.BasicTemplateEntity;
import com.allavio.android.user.entity.basic.NoticeEntity;
import com.allavio.android.user.entity.basic.ServiceInfoEntity;
import com.allavio.android.user.entity.basic.UserInfoEntity;

import java.util.List;

/**
 * 用户中心首页实体类
 */
public class UserCenterMainEntity extends BasicEntity {
    /**
     * code and msg are kept as strings as given; nothing here interprets them or links them to the
     * other fields.
     */
    private String code;
    private String msg;
    /**
     * 用户登陆信息
     */
    private int login_status;
    private UserInfoEntity userinfo;

    /**
     * 客服信息
     */
    private CustomerServiceEntity customer_service;

    /**
     * 下面的内容
     */

    //报警
    private List<NoticeEntity> alert_target;
    //购物车商品数量
    private int cart_num;
    //服务信息
    private ServiceInfoEntity service_info;
    //商城用户ID
    private String mall_uid;
    private String epet_site;
    private String mall_user;
    private String hash;
    /**
     * sys_time is an int, so it holds whatever whole number was set; no unit or conversion is
     * applied here.
     */
    private int sys_time;
    private EntityAdvInfo sign_pam;
    /**
     * Template blocks in the order they were set; the list reference is stored as given.
     */
    private List<BasicTemplateEntity> list;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * entity.
     */
    public List<NoticeEntity> getAlert_target() {
        return alert_target;
    }

    public void setAlert_target(List<NoticeEntity> alert_target) {
        this.alert_target = alert_target;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * An unset count reads 0, the same as an empty cart.
     */
    public int getCart_num() {
        return cart_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }

    public ServiceInfoEntity getService_info() {
        return service_info;
    }

    public void setService_info(ServiceInfoEntity service_info) {
        this.service_info = service_info;
    }

    public String getEpet_site() {
        return epet_site;
    }

    public void setEpet_site(String epet_site) {
        this.epet_site = epet_site;
    }

    public String getMall_user() {
        return mall_user;
    }

    public void setMall_user(String mall_user) {
        this.mall_user = mall_user;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public int getSys_time() {
        return sys_time;
    }

    public void setSys_time(int sys_time) {
        this.sys_time = sys_time;
    }

    public EntityAdvInfo getSign_pam() {
        return sign_pam;
    }

    public void setSign_pam(EntityAdvInfo sign_pam) {
        this.sign_pam = sign_pam;
    }

    public List<BasicTemplateEntity> getList() {
        return list;
    }

    public void setList(List<BasicTemplateEntity> list) {
        this.list = list;
    }

    /**
     * A bare int with no named values in this class; it reads 0 until set.
     */
    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public UserInfoEntity getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoEntity userinfo) {
        this.userinfo = userinfo;
    }

    public CustomerServiceEntity getCustomer_service() {
        return customer_service;
    }

    public void setCustomer_service(CustomerServiceEntity customer_service) {
        this.customer_service = customer_service;
    }

    public String getMall_uid() {
        return mall_uid;
    }

    public void setMall_uid(String mall_uid) {
        this.mall_uid = mall_uid;
    }
}
