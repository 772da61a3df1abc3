/*
 * Reconciles the app's current location with the user's default shipping address, using a server
 * response that holds two JSON strings. "default_place" is applied at once to application-wide
 * place fields. "default_address" instead prompts a confirm dialog offering to switch there.
 * Confirming sends the address's place ids to the server, and a successful reply stores the new
 * place and posts an address event on the bus.
 */
package com.allavio.android.app.base.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;
import app.config.AppConfig;
import app.util.LogUtils2;

import org.json.JSONObject;

public class MangerSwitchLocation {

    /**
     * Request code handed to XHttpUtils for the set-place call; the listener receives it back as
     * Code.
     */
    private static final int GET_PLACEID_CODE = 3;
    /**
     * Writes the full underscore-joined name to defAddress but only its first segment as the place
     * name; "A_B_C" stores "A_B_C" and "A". Callers check place_name is non-empty before calling.
     */
    private static void setValue(String place_name, String place_ids, String my_wid) {
        BasicApplication.defAddress = place_name;
        BasicApplication.setDefPlaceName(place_name.split("_")[0]);
        BasicApplication.setDefPlaceId(place_ids);
        AppConfig.setWid(my_wid);
    }


    /**
     * default_place is applied before default_address is examined, so the dialog text, which reads
     * BasicApplication.defAddress, already reflects any place set in this call.
     */
    public static void showLoctionSwitchDialog(Context mContext, JSONObject result) {
        String default_address = result.optString("default_address");
        String default_place = result.optString("default_place");
        if (!TextUtils.isEmpty(default_place)) {
            com.alibaba.fastjson.JSONObject map = JSON.parseObject(default_place);
            String place_name = map.getString("place_name");
            String place_ids = map.getString("place_ids");
            String my_wid = map.getString("my_wid");
            if (!TextUtils.isEmpty(place_name) && !TextUtils.isEmpty(place_ids)) {
                // The place is applied only when both name and ids are present; my_wid may still
                // be null.
                setValue(place_name, place_ids, my_wid);
            }
        }

        if (!TextUtils.isEmpty(default_address)) {
            com.alibaba.fastjson.JSONObject address = JSON.parseObject(default_address);
            String place_name = address.getString("place_name");
            String place_ids = address.getString("place_ids");
            String my_wid = address.getString("my_wid");
            if (!TextUtils.isEmpty(place_name) && !TextUtils.isEmpty(place_ids)) {
                // For an address named "A_B_C" the dialog offers "A" as the destination name.
                showlocation(mContext, place_name.split("_")[0], place_name, place_ids, my_wid);
            }
        }

    }

    /**
     * place_ids and my_wid are final so the dialog's click handler can capture them.
     */
    private static void showlocation(Context context, String baseName, String place_name, final String place_ids, final String my_wid) {
        StringBuffer locationSb = new StringBuffer();
        if(!TextUtils.isEmpty(BasicApplication.defAddress)){
            // Splitting on "_" and concatenating the parts drops the separators, so "A_B_C" is
            // shown as "ABC".
            String[] locs = BasicApplication.defAddress.split("_");
            if(locs.length>0){
                for (int i=0; i<locs.length; i++){
                    locationSb.append(locs[i]);
                }
            }
        }
        // The dialog is attached to the previous activity from MyActivityManager, while the HTTP
        // request below uses the current one.
        new ConfirmDialog(MyActivityManager.getInstance().getPreviousActivity(), "系统定位您现在在"+locationSb.toString()+"，是否要切换到当前默认收货地址所在地-"+baseName+"。", new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog dialog, View view) {
                // The tapped address's ids are set at once, before the server replies; a
                // successful reply sets them again from the response.
                BasicApplication.setDefPlaceId(place_ids);
                XHttpUtils xHttpUtils=new XHttpUtils(GET_PLACEID_CODE,
                        MyActivityManager.getInstance().getCurrentActivity(
                        ), new OnPostResultListener() {
                    @Override
                    public void resultFirst(int Code, Object... objects) {

                    }

                    @Override
                    public void resultOtherMode(JSONObject jsonObject, int Code, Object... objects) {

                    }

                    @Override
                    public void ResultSucceed(JSONObject jsonObject, int Code, Object... objects) {
                        // Fields are read from the server reply; the place_ids declared here
                        // shadows the captured parameter.
                        String default_place = jsonObject.optString("default_place");
                        if (!TextUtils.isEmpty(default_place)) {
                            com.alibaba.fastjson.JSONObject map = JSON.parseObject(default_place);
                            String place_ids = map.getString("place_ids");
                            String my_wid = map.getString("my_wid");
                            if (!TextUtils.isEmpty(place_ids)) {
                                // Pairs the dialog's original place_name with the ids and wid
                                // returned by the server.
                                setValue(place_name, place_ids, my_wid);
                                // Posted only after the place has been stored, so subscribers read
                                // the updated values.
                                BusProvider.getInstance().post(new OnAddressEvent(2));
                            }else{
                                LogUtils2.logInfo("ID为空");
                            }
                        }

                    }

                    @Override
                    public void ResultFailed(int Code, String info, Object... objects) {

                    }

                    @Override
                    public void ResultFinal(int Code, Object... objects) {

                    }
                    @Override
                    public void onHttpLoading(int Code, long currentSize, long totalSize, boolean StringOrFile, Object... objects) {

                    }

                });
                xHttpUtils.addPara("place_ids", place_ids);
                // The ids travel as the "place_ids" form parameter on this endpoint.
                xHttpUtils.send("/place.html?do=setPlaceByIdString");
            }
        }, null).show();
    }

}
