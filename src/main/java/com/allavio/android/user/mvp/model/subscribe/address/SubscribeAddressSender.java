/*
 * Holds one delivery-method option for a subscription address and feeds it to a text-and-icon list
 * adapter. Through the ITextBean methods, the description becomes the shown text, the tips string
 * becomes the value, and the integer flag gives the checked state.
 */
package com.allavio.android.user.mvp.model.subscribe.address;

import com.allavio.android.app.base.basic.adapter.TextIconAdapter;

/**
 * 我的周期 订阅地址 快递配送方式
 */
public class SubscribeAddressSender implements TextIconAdapter.ITextBean{
    /**
     * send_way_id : 1
     * send_way_desc : 物流快递
     * is_checked : 0
     * tips : 免费包邮
     */
    private int send_way_id;
    private String send_way_desc;
    private int is_checked;
    private String tips;

    public int getSend_way_id() {
        return send_way_id;
    }

    public void setSend_way_id(int send_way_id) {
        this.send_way_id = send_way_id;
    }

    public String getSend_way_desc() {
        return send_way_desc;
    }

    public void setSend_way_desc(String send_way_desc) {
        this.send_way_desc = send_way_desc;
    }

    public int getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(int is_checked) {
        this.is_checked = is_checked;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public String getText() {
        return getSend_way_desc();
    }

    @Override
    public boolean isChecked() {
        // Only a flag of exactly 1 counts as checked, so 0 or any other number shows the option as
        // unchecked.
        return getIs_checked()==1;
    }

    @Override
    public String getValue() {
        return getTips();
    }
}
