/*
 * Click listener for a pet category icon. It is built with a fixed position, and the category and
 * pet type are set on it later through the setters. Only once both are set does a click open the
 * "my_cycle_delivery" route with position, cate_id and pet_type, log the click and send an
 * analytics click event.
 */
package com.allavio.android.user.listener.pet;

import android.text.TextUtils;
import android.view.View;

import com.allavio.android.user.entity.pet.main.PetMainCateInfo;
import com.allavio.android.user.utils.MLog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import app.util.SensorsTracker;

import app.router.RouteNavigator;

public class OnCateClickEvent implements View.OnClickListener {
    private PetMainCateInfo cateInfo;
    private String petType;
    private int position;

    public OnCateClickEvent(int position) {
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a category or a non-empty pet type the click is still reported to the
        // auto-tracker, but nothing is opened and no custom event is sent.
        if(cateInfo == null || TextUtils.isEmpty(petType)){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        HashMap<String,Object> params = new HashMap<>(2);
        params.put("position",position);
        params.put("cate_id",cateInfo.getCateId());
        params.put("pet_type",petType);
        MLog.log("点击分类图标：position="+position+",cateId="+cateInfo.getCateId());
        RouteNavigator.open(v.getContext(),"my_cycle_delivery",params);
        //神策埋点：点击宠物分类
        String petTypeStr = "无宠物资料";
        // The analytics label depends only on the pet type: "dog" and "cat" get their own labels,
        // and any other value keeps the default no-profile label.
        if("dog".equals(petType)){
            petTypeStr = "狗";
        }else if("cat".equals(petType)){
            petTypeStr = "猫";
        }
        SensorsTracker.getInstance().trackClick("周期配送_我的宠物内页操作","类目点选","周期配送_我的宠物",petTypeStr,"","");
        // Called on both exit paths, so every click on the view is auto-tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCateInfo(PetMainCateInfo cateInfo) {
        this.cateInfo = cateInfo;
    }

    public void setPetType(String petType) {
        this.petType = petType;
    }
}
