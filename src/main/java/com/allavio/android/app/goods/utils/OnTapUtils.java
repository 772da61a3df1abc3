/*
 * Turns a tap configuration from the goods detail page into a UI action. parseOnTap reads the
 * entity's type, target mode and target param, then dispatches on type and mode. The result is a
 * service-info, message, web or pre-sale dialog, an address picker, or an event posted on the
 * shared bus for other handlers. Combinations it does not recognise do nothing.
 */
package com.allavio.android.app.goods.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.dialog.WebDialog;
import com.allavio.android.app.base.dialog.ZLDialogTool;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.goods.entity.basic.OnTapEntity;
import com.allavio.android.app.goods.entity.target.ShowServiceInfoItemEntity;
import com.allavio.android.app.goods.entity.template.template1001.DetailEntity;
import com.allavio.android.app.goods.otto.SetAddressSelectEvent;
import com.allavio.android.app.goods.otto.SpecificationsPopWindowUpEvent;
import com.allavio.android.app.goods.widget.addressdialog.DialogAddress;
import com.allavio.android.app.goods.widget.deferredCompensation.DeferredCompensationDialog;
import com.allavio.android.app.goods.widget.servicedialog1003view.ServiceDialog1003View;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtils2;

/**
 * 解析点击事件的管理类
 */
public class OnTapUtils {


    public static void parseOnTap(Context context , OnTapEntity onTapEntity , String isEpet , long goodsId){
        final String onTapType = onTapEntity.getType();
        // The target is read unconditionally, so onTapEntity and its target must be non-null.
        final String onTapMode = onTapEntity.getTarget().getMode();
        final String onTapParam = onTapEntity.getTarget().getParam();
        // True for any value other than "epet", null included; it goes to the address dialog and
        // is carried in the address event.
        final boolean isEpetHK = !"epet".equals(isEpet);
        //点击事件为仅仅执行targetMode的点击
        if("goods_detail_only_target".equals(onTapType)) {
            //显示服务信息
            if("show_service_info".equals(onTapMode)){
                // In this mode the param is a JSON array of service items.
                List<ShowServiceInfoItemEntity> showServiceInfoItemEntityList = JSON.parseArray(onTapParam , ShowServiceInfoItemEntity.class);
                ZLDialogTool.BottomDialog.customView(context , "服务" , new ServiceDialog1003View(showServiceInfoItemEntityList , context));
            } else if("select_area".equals(onTapMode)){//选择地址
                DialogAddress dialog = new DialogAddress(context, 1, isEpetHK);
                dialog.setOnDialogReturnAddressListener(new DialogAddress.OnDialogReturnAddressListener() {

                    @Override
                    public void OnReturnAddress(TreeMap<Integer, EntityPlaceInfo> anMap, String s) {
                        String text="";
                        if(anMap != null && !anMap.isEmpty()){
                            // TreeMap iterates keys in ascending order, so keys 1→"A" and 2→"B"
                            // build "_A_B", which replaceFirst below turns into "A_B"; this text
                            // is only logged, while the event carries the map itself.
                            for(int index : anMap.keySet()){
                                text += "_" + anMap.get(index).getValue();
                                LogUtils2.logInfo(text+"");
                            }
                        }
                        LogUtils2.logInfo(text.replaceFirst("_"  , "")+"");
                        BusProvider.getInstance().post(new SetAddressSelectEvent(anMap , isEpetHK));
                    }

                    @Override
                    public void OnReturnAddress(EntityAddressInfo entityAddressInfo) {
                    }
                });
                dialog.show();
            } else if("show_format".equals(onTapMode)){//显示规格信息
                // The param is forwarded unparsed, together with the goods id, for the
                // specifications popup handler to interpret.
                BusProvider.getInstance().post(new SpecificationsPopWindowUpEvent( goodsId , onTapParam));
            } else if("pre_sale_info".equals(onTapMode)){//显示预售相关信息
                // In this mode the param is a single JSON object, parsed as a DetailEntity for the
                // deferred compensation dialog.
                DetailEntity anEntity= JSON.parseObject(onTapParam, DetailEntity.class);
                DeferredCompensationDialog deferredCompensationDialog = new DeferredCompensationDialog(context , anEntity);
                deferredCompensationDialog.show();
            }
        } else if("common_target".equals(onTapType)){
            if("dialog_425".equals(onTapMode)){
                try {
                    // Expects a JSON object with title and content; optString gives an empty
                    // string for a missing key, and malformed JSON only prints a stack trace, with
                    // no dialog shown.
                    JSONObject temp=new JSONObject(onTapParam);
                    ZLDialogTool.BottomDialog.customMessage(context, temp.optString("title"), temp.optString("content"));
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        } else if("goods_detail_wap_alert".equals(onTapType)){
            if("goods_detail_wap_alert".equals(onTapMode)){
                // In this mode the param goes straight to WebDialog.
                WebDialog webDialog = new WebDialog(context , onTapParam);
                webDialog.show();
            }
        }
    }

}
