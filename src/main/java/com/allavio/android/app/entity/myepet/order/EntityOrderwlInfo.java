/*
 * Holds one logistics tracking step, a time and a message, filled from JSON at construction. The
 * constructor calls FormatByJSON, which runs the base class version first, then reads "time" and
 * takes the message from the "info" key. A null object leaves both empty. mailno and visible are
 * not read from JSON and keep "" and true until set.
 */
package com.allavio.android.app.entity.myepet.order;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * @desc 物流信息bean
 */
public class EntityOrderwlInfo extends BasicEntity {
    public String time = "";
    public String msg = "";
    private String mailno = "";//快递单号
    private boolean visible = true;

    public EntityOrderwlInfo(JSONObject jsonObject) {
        super();
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            setTime(jsonObject.optString("time"));
            setMsg(jsonObject.optString("info"));
        }
    }

    public String getMailno() {
        return mailno;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
