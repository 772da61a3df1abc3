/*
 * Plain holder for the delivery address in a subscription detail: id, phone, name, address text
 * and an int edit flag. copy overwrites all five fields from another instance, so one object can
 * be kept and refreshed in place.
 */
package com.allavio.android.user.mvp.model.subscribe;

import androidx.annotation.Nullable;

/**
 * 定期定点详情地址
 */
public class SubscribeDetailAddress {
    private int address_id;
    private String mobile_phone;
    private String real_name;
    private String address_detail;
    /**
     * Stored as an int as received; nothing here gives its values a meaning.
     */
    private int is_can_edit;

    /**
     * A null source returns at once and keeps the current values. Otherwise every field is taken
     * from the source, and strings are shared by reference.
     */
    public void copy(@Nullable SubscribeDetailAddress subscribeDetailAddress){
        if(subscribeDetailAddress==null){
            return ;
        }
        this.setAddress_id(subscribeDetailAddress.getAddress_id());
        this.setMobile_phone(subscribeDetailAddress.getMobile_phone());
        this.setReal_name(subscribeDetailAddress.getReal_name());
        this.setAddress_detail(subscribeDetailAddress.getAddress_detail());
        this.setIs_can_edit(subscribeDetailAddress.getIs_can_edit());
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public int getAddress_id() {
        return address_id;
    }

    public int getIs_can_edit() {
        return is_can_edit;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setIs_can_edit(int is_can_edit) {
        this.is_can_edit = is_can_edit;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
