/*
 * Sends one request with the action closeWindow and the given position, using request code 0 and
 * no result listener.
 */
package com.allavio.android.app.config.goods;

import android.content.Context;

import com.allavio.android.app.base.http.XHttpUtils;

/**
 * GoodsHttpConfig.java
 * 类的功能描述:商品信息相关的HTTP配置
 */
public class GoodsHttpConfig {
    public static void httpCloseWindow(Context mContext,String position){
        XHttpUtils httpUtil=new XHttpUtils(0,mContext);
        httpUtil.addPara("position",position);
        httpUtil.send("/goodslist.html?do=closeWindow");
    }

}
