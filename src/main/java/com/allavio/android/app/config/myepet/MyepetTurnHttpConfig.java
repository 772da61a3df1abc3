/*
 * Two requests for a return record: one loads the shipping details for editing, the other posts
 * the courier number, an optional amount and the send method. The record id goes out as "ssid"
 * when loading but as "id" when posting, so the two keys are not interchangeable.
 */
package com.allavio.android.app.config.myepet;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;

/**
 * 我的退货相关配置,包含退货物流信息录入
 */
public class MyepetTurnHttpConfig {
    /**
     *
     * @param mContext
     * @param onHttpResult
     * @param id 订单索引
     */
    public static void MyreturnRecordEditInit(int request,Context mContext,OnPostResultListener onHttpResult,String id){
        XHttpUtils httpUtil=new XHttpUtils(request,mContext,onHttpResult);
        httpUtil.addPara("ssid",id);
        httpUtil.send("/user/rgoods.html?do=getGistics");
    }

    /**
     * @param mContext
     * @param onHttpResult
     * @param ssid
     * @param kdno
     * @param ymoney
     * @param sendway
     */
    public static void MyreturnRecordPost(int request,Context mContext,OnPostResultListener onHttpResult,String ssid,String kdno, String ymoney,String sendway){
        XHttpUtils httpUtil=new XHttpUtils(request,mContext, HttpRequest.HttpMethod.POST,onHttpResult);
        httpUtil.addPara("id",ssid);
        httpUtil.addPara("kdno",kdno);
        // ymoney is omitted when null or empty, while kdno and sendway are always added.
        if(!TextUtils.isEmpty(ymoney)){
            httpUtil.addPara("ymoney",ymoney);
        }
        httpUtil.addPara("sendway",sendway);
        httpUtil.send("/user/rgoods.html?do=addSetwl");
    }
}
