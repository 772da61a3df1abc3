/*
 * Sends a close-window request to the goods list endpoint, passing the caller's position as the
 * only parameter.
 */
package com.allavio.android.goods.list.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.allavio.android.app.base.http.XHttpUtils;

/**
 * 商品列表相关的服务器配置
 */
public class GoodsHttpConfigForGoods {
    public static void httpCloseWindow(@NonNull Context context, String position){
        // Uses request code 0 and passes no result listener.
        final XHttpUtils httpUtils2 = new XHttpUtils(0, context);
        httpUtils2.addPara("position", position);
        httpUtils2.send("/goodslist.html?do=closeWindow");
    }
}
