/*
 * Static request builders for the pet section. Every method creates an XHttpUtils for a request
 * code and listener and adds the current pet kind from AppPrefs as pet_type through
 * addPetTypeParam. It then adds its own fields and sends to a /mypet path, where the do action
 * picks the operation.
 */
package com.allavio.android.user;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.user.utils.MLog;

import app.util.AppPrefs;

/**
 * 我的宠物网络请求
 */
public class MyPetHttpApi {
    public static void addPetTypeParam(@NonNull XHttpUtils xHttpUtils) {
        // Reads the stored kind when the request is built, so a request carries whatever kind is
        // current at that moment.
        xHttpUtils.addPara("pet_type", AppPrefs.getInstance().getCurrentKindName());
    }

    //保存提交的宠物类型
    public static void httpPostSavePetType(Context context, int type, String typeName, String birth, int requestCode, OnPostResultListener onPostResultListener) {
        //提交向服务器相关数据
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        addPetTypeParam(xHttpUtils);//新增宠物类型

        // The numeric type is sent as a decimal string, and birth is sent as given.
        xHttpUtils.addPara("type", String.valueOf(type));
        xHttpUtils.addPara("type_name", typeName);
        xHttpUtils.addPara("birth", birth);
        xHttpUtils.send("/mypet/pet.html?do=add");
    }

    public static void httpRequestMainData(Context context, String petType, int requestCode, OnPostResultListener onPostResultListener) {
        MLog.log("宠物类型3：" + petType);
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        addPetTypeParam(xHttpUtils);//新增宠物类型
        // petType goes out as pet_type_change, separate from the pet_type that addPetTypeParam
        // fills in from preferences.
        xHttpUtils.addPara("pet_type_change", petType);
        xHttpUtils.send("/mypet/main.html?do=petHome");
    }

    public static void httpRequestMainMedal(Context context, int requestCode, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        addPetTypeParam(xHttpUtils);//新增宠物类型
        xHttpUtils.send("/mypet/main.html?do=medal");
    }

    public static void httpPostGetTicket(Context xtivity, String code, int requestCode, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, xtivity, onPostResultListener);
        addPetTypeParam(xHttpUtils);//新增宠物类型
        // Sends the coupon code given by the caller.
        xHttpUtils.addPara("code", code);
        xHttpUtils.send("/mypet/main.html?do=getCoupon");
    }

    public static void httpGetMatching(Context applicationContext, String petType, String cateId, int requestCode, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, applicationContext, onPostResultListener);
        addPetTypeParam(xHttpUtils);//新增宠物类型
        // The recommend and recommendCancel requests send the same three parameters and differ
        // only in the do action.
        xHttpUtils.addPara("pet_type_change", petType);
        xHttpUtils.addPara("cate_id", cateId);
        xHttpUtils.send("/mypet/main.html?do=recommend");
    }

    public static void httpGetMatchingCancel(Context applicationContext, String petType, String cateId, int requestCode, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, applicationContext, onPostResultListener);
        addPetTypeParam(xHttpUtils);
        xHttpUtils.addPara("pet_type_change", petType);
        xHttpUtils.addPara("cate_id", cateId);
        xHttpUtils.send("/mypet/main.html?do=recommendCancel");
    }
}
