/*
 * Holds one payment log line, a pay id and a message, which are read from JSON only when the
 * object is present.
 */
package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityOrderDPaylog extends BasicEntity {
    private String payid = "";
    private String msg = "";
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject!=null){
            setPayid(jsonObject.optString("payid"));
            setMsg(jsonObject.optString("msg"));
        }
    }

    public EntityOrderDPaylog(){

    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPayid() {
        return "支付编号　" + payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }
}
