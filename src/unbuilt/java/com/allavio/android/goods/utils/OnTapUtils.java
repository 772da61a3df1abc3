/*
 * Turns a tap entity from the goods screens into a dialog or a bus event, chosen by the entity's
 * type and its target's mode, with the target's param string as the payload. For
 * "goods_detail_only_target" the modes open a service bottom sheet, an address picker or a presale
 * dialog, or post a spec popup event. For "common_target" only "dialog_425" is handled, and it
 * shows a title and content bottom message. Other combinations do nothing.
 */
package com.allavio.android.goods.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.dialog.ZLDialogTool;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.utils.LogUtils;
import com.allavio.android.goods.entity.basic.OnTapEntity;
import com.allavio.android.goods.entity.target.ShowServiceInfoItemEntity;
import com.allavio.android.goods.entity.template.template1001.DetailEntity;
import com.allavio.android.goods.otto.SetAddressSelectEvent;
import com.allavio.android.goods.otto.SpecificationsPopWindowUpEvent;
import com.allavio.android.goods.widget.addressdialog.DialogAddress;
import com.allavio.android.goods.widget.deferredCompensation.DeferredCompensationDialog;
import com.allavio.android.goods.widget.servicedialog1003view.ServiceDialog1003View;

import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OnTapUtils {
    /**
     * OnTap and its target are dereferenced without checks, so both must be non-null.
     */
    public static void parseOnTap(Context context, OnTapEntity OnTap, String deliver_place, long goodsId) {
        String type = OnTap.getType();
        String mode = OnTap.getTarget().getMode();
        String param = OnTap.getTarget().getParam();

        // True for every deliver_place except "epet", including null, because equals is called on
        // the literal; it goes to both the address dialog and the posted event.
        boolean isEpetHK = !"epet".equals(deliver_place);

        if ("goods_detail_only_target".equals(type)) {
            if ("show_service_info".equals(mode)) {
                    //底部服务
                    List<ShowServiceInfoItemEntity> showServiceInfoItemEntities = JSON.parseArray(param, ShowServiceInfoItemEntity.class);
                    ZLDialogTool.BottomDialog.customView(context,"\u670d\u52a1",new ServiceDialog1003View(showServiceInfoItemEntities,context));
            } else if ("select_area".equals(mode)) {
                    // The picker gets the isEpetHK flag, which is captured again by the listener
                    // below.
                    DialogAddress dialogAddreess = new DialogAddress(context, 1, isEpetHK);
                    dialogAddreess.setOnDialogReturnAddressListener(new DialogAddress.OnDialogReturnAddressListener() {
                        @Override
                        public void OnReturnAddress(EntityAddressInfo entityAddressInfo) {
                        }

                        @Override
                        public void OnReturnAddress(TreeMap<Integer, EntityPlaceInfo> mapAddress, String path) {
                            String pathName = "";
                            // Joins the place values in ascending key order; for keys 1 and 2 with
                            // values A and B, pathName becomes "_A_B" and the log below prints
                            // "A_B".
                            if (mapAddress != null && !mapAddress.isEmpty()) {
                                Set<Integer> set = mapAddress.keySet();
                                for (Integer key : set) {
                                    pathName += "_" + mapAddress.get(key).getValue();
                                    LogUtils.log(pathName + "");
                                }
                            }
                            LogUtils.log(pathName.replaceFirst("_", "") + "");
                            // The event carries the raw map, even when it is null or empty.
                            SetAddressSelectEvent setAddressSelectEvent = new SetAddressSelectEvent(mapAddress, isEpetHK);
                            BusProvider.getInstance().post(setAddressSelectEvent);
                        }
                    });
                    dialogAddreess.show();
            } else if ("show_format".equals(mode)) {
                    // 点击规格
                    BusProvider.getInstance().post(new SpecificationsPopWindowUpEvent(goodsId, param));
            } else if ("pre_sale_info".equals(mode)) {
                    // Here param must be a JSON object matching DetailEntity.
                    DetailEntity detailEntity = JSON.parseObject(param, DetailEntity.class);
                    new DeferredCompensationDialog(context, detailEntity).show();
            }
        } else if ("common_target".equals(type) && "dialog_425".equals(mode)) {
                    try {
                        // A malformed param throws JSONException, so only the stack trace is
                        // printed and no dialog appears; missing keys show as "" through
                        // optString.
                        JSONObject jsonObject = new JSONObject(param);
                        //保障
                        ZLDialogTool.BottomDialog.customMessage(context, jsonObject.optString("title"), jsonObject.optString("content"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
        }
    }
}
