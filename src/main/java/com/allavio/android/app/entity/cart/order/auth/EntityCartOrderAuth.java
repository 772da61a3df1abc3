/*
 * Parses the real-name verification block from JSON into public fields that callers read directly,
 * logging the raw JSON first.
 */
package com.allavio.android.app.entity.cart.order.auth;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

import app.util.LogUtils2;

public class EntityCartOrderAuth extends BasicEntity {
    public boolean isNeedCard=false;
    public String tip="购买跨境直邮商品需要实名认证";
    //  判断是否需要显示出来
    public boolean display=false;
    //是否已实名认证
    public boolean isSetIdCard=true;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        LogUtils2.logInfo("实名认证JSON："+json);
        if(json!=null){
            isNeedCard =json.optBoolean("isNeedCard");
            tip=json.optString("tip");
            display =json.optInt("display")==1;
            // Only the integer 1 counts as verified, so a missing isSetIdCard turns the true
            // default into false; display works the same way.
            isSetIdCard =json.optInt("isSetIdCard")==1;
        }
    }
}
