/*
 * Holds one delivery-cycle option, a label and a cycle count, for a text list adapter. The adapter
 * shows the label centered and reads the selection from a local boolean that starts false and is
 * set only through setCheck or setAutoCheck.
 */
package com.allavio.android.user.mvp.model.subscribe.address;

import android.view.Gravity;

import com.allavio.android.app.base.basic.adapter.TextAdapter;

/**
 * 我的周期配送列表的 配送周期选项数据
 */
public class SubscribeSenderCycle implements TextAdapter.ITextBean{
    /**
     * cycle_desc : 3周
     * cycle_num : 3
     */

    private String cycle_desc;
    private int cycle_num;
    private boolean isCheck = false;

    public String getCycle_desc() {
        return cycle_desc;
    }

    public void setCycle_desc(String cycle_desc) {
        this.cycle_desc = cycle_desc;
    }

    public int getCycle_num() {
        return cycle_num;
    }

    public void setCycle_num(int cycle_num) {
        this.cycle_num = cycle_num;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public String getText() {
        return getCycle_desc();
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isChecked() {
        return isCheck();
    }

    /**
     * Flips this option's own flag, so two calls return it to where it started; no other option's
     * flag is touched.
     */
    public void setAutoCheck(){
        setCheck(!isCheck);
    }
}
