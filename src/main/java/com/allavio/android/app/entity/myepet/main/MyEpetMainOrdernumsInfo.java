/*
 * Holds the four order counts shown on the account main page (ordernum, wait_pay_num,
 * wait_get_num, wait_reply_num). All four start at zero. The object marks itself as list item type
 * 11 when it is built.
 */
package com.allavio.android.app.entity.myepet.main;

import com.allavio.android.app.base.basic.BasicEntity;

public class MyEpetMainOrdernumsInfo extends BasicEntity {
    private int ordernum;
    private int wait_pay_num;//待支付的数量
    private int wait_get_num;
    private int wait_reply_num;

    /**
     * Sets all four counts back to zero. It leaves the item type alone, so a reset object is still
     * type 11.
     */
    public void setDefault() {
        ordernum = 0;
        wait_pay_num = 0;
        wait_get_num = 0;
        wait_reply_num = 0;
    }

    public MyEpetMainOrdernumsInfo() {
        ordernum = 0;
        wait_pay_num = 0;
        wait_get_num = 0;
        wait_reply_num = 0;
        // Only the constructor sets the item type, so every instance reports type 11.
        setItemType(11);
    }

    public int getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
    }

    public int getWait_pay_num() {
        return wait_pay_num;
    }

    public void setWaitpay(int wait_pay_num) {
        this.wait_pay_num = wait_pay_num;
    }

    public int getWait_get_num() {
        return wait_get_num;
    }

    public void setWaitget(int wait_get_num) {
        this.wait_get_num = wait_get_num;
    }

    public int getWait_reply_num() {
        return wait_reply_num;
    }

    public void setWait_rpnum(int wait_reply_num) {
        this.wait_reply_num = wait_reply_num;
    }
}
