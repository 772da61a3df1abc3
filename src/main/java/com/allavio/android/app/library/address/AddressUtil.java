/*
 * Static helpers that open the address screens by building explicit Intents and starting them from
 * the given Context. Adding and updating both go through goAddressUpdateOrAdd to
 * ActivityAddressUpdate; they differ in the isupdate flag and in which of adid and isFirstAddress
 * carries a real value. The address list and the place chooser each get their own extras.
 */
package com.allavio.android.app.library.address;

import android.content.Context;
import android.content.Intent;

import com.allavio.android.app.library.address.activity.ActivityAddressChooser;
import com.allavio.android.app.library.address.activity.ActivityAddressUpdate;
import com.allavio.android.app.library.address.activity.ActivityAdressManager;

import app.config.AppConfig;

public class AddressUtil {

    public static void choosePlace(Context context) {
        // Without the flag, the chooser opens with "pam" set to false.
        choosePlace(context, false);
    }

    /**
     * 跳转到添加新的地址
     */
    public static void goAddressAdd(Context context, String isFirstAddStr, String pamFlag) {
        // Adding passes an empty address id and isupdate false.
        goAddressUpdateOrAdd(context, false, "", isFirstAddStr, pamFlag);
    }

    /**
     * 跳转到修改地址
     */
    public static void goAddressUpdate(Context context, String adId, String pamFlag) {
        // Updating passes "0" for isFirstAddress and the given id as adid.
        goAddressUpdateOrAdd(context, true, adId, "0", pamFlag);
    }

    public static void goAddressUpdateOrAdd(Context context, boolean isUpdate, String adId, String isAddFristAddress, String pamFlag) {
        Intent intent = new Intent(context, ActivityAddressUpdate.class);
        intent.putExtra("isFirstAddress", isAddFristAddress);
        intent.putExtra("isupdate", isUpdate);
        intent.putExtra(AppConfig.paramKey, pamFlag);
        intent.putExtra("adid", adId);
        context.startActivity(intent);
    }

    /**
     * 跳到地址列表
     */
    public static void goAddressesChoose(Context context, String fromCart, String isFristAddress) {
        goAddressesChoose(context, fromCart, isFristAddress, "");
    }

    public static void choosePlace(Context context, boolean pam) {
        Intent intent = new Intent(context, ActivityAddressChooser.class);
        // Sent as a boolean extra under the key "pam".
        intent.putExtra("pam", pam);
        context.startActivity(intent);
    }


    /**
     * 跳到地址列表
     */
    public static void goAddressesChoose(Context context, String fromCart, String isFristAddress, String pamFlag) {
        Intent intent = new Intent(context, ActivityAdressManager.class);
        intent.putExtra("fromcart", fromCart);
        intent.putExtra(AppConfig.paramKey, pamFlag);
        // The isFristAddress argument is sent under the "adid" key.
        intent.putExtra("adid", isFristAddress);
        context.startActivity(intent);
    }
}
