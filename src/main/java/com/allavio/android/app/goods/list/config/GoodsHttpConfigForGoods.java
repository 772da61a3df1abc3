/*
 * Sends the goods list's close-window request: httpCloseWindow builds an XHttpUtils with id 0 and
 * the given context, adds the position parameter and sends it to the closeWindow endpoint.
 */
package com.allavio.android.app.goods.list.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.http.XHttpUtils;

/**
 * 列表页相关网络的请求器
 */
public class GoodsHttpConfigForGoods {

    public static void httpCloseWindow(@NonNull Context context,String position){
        // No listener is passed to this constructor, so the caller gets no result callback from
        // this request.
        XHttpUtils xHttpUtils = new XHttpUtils(0,context);
        xHttpUtils.addPara("position",position);
        xHttpUtils.send("/goodslist.html?do=closeWindow");
    }


}
