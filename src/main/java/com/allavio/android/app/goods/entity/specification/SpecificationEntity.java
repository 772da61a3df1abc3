/*
 * Holder for a specification response. It carries a status code and message, the good, its stock
 * and pricing rules, and an alert-target list. The add-to-cart data is kept as a raw fastjson
 * JSONObject. It also holds the same session fields as the goods-detail response (login status,
 * mall user, site, hash, system time). Fields are plain values behind getters and setters, with no
 * parsing or checks here.
 */
package com.allavio.android.app.goods.entity.specification;

import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.goods.entity.main.AlertTargetEntity;

import java.util.List;

public class SpecificationEntity extends BasicEntity {
    /*
     * 是否额外有提醒弹窗
     */
    private List<AlertTargetEntity> alert_target;

    /**
     * Stock is held as a string, so any numeric comparison needs the caller to parse it first.
     */
    private String stock;

    /**
     * Null until setRules is called, because nothing here creates the list.
     */
    private List<RulesEntity> rules;

    public List<RulesEntity> getRules() {
        return rules;
    }

    public void setRules(List<RulesEntity> rules) {
        this.rules = rules;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    private String code;

    private GoodEntity good;

    private String msg;

    /**
     * addcart stays an untyped fastjson object, so readers look up its keys by name.
     */
    private JSONObject addcart;

    /**
     * Like sys_time, this int reads 0 when never set.
     */
    private int login_status;

    private String mall_uid;

    private String mall_user;

    private String epet_site;

    private String hash;

    private int sys_time;

    public List<AlertTargetEntity> getAlert_target() {
        return alert_target;
    }

    public String getCode() {
        return code;
    }

    public GoodEntity getGood() {
        return good;
    }

    public String getMsg() {
        return msg;
    }

    public JSONObject getAddcart() {
        return addcart;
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

    public String getEpet_site() {
        return epet_site;
    }

    public String getHash() {
        return hash;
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

    public void setGood(GoodEntity good) {
        this.good = good;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setAddcart(JSONObject addcart) {
        this.addcart = addcart;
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

    public void setEpet_site(String epet_site) {
        this.epet_site = epet_site;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setSys_time(int sys_time) {
        this.sys_time = sys_time;
    }
}
