/*
 * Reads device data: an identifier, the screen width in pixels and the phone's contacts. The
 * string and list lookups never return null; when a source is unavailable they fall back to
 * ANDROID_ID, an empty string or an empty list.
 */
package com.allavio.android.app.base.utils.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.allavio.android.app.base.entity.EntityOSPhone;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备信息：设备号、窗口宽度
 */
public class SystemUtil {

    /**
     * 设备IMEI，无权限或取不到时用 ANDROID_ID 代替
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            // getDeviceId can throw without the phone permission; the catch turns that into the
            // ANDROID_ID fallback below.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            imei = null;
        }
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Settings.Secure.getString can itself yield null, so the result is normalised to an empty
        // string.
        return imei == null ? "" : imei;
    }

    public static String getDevivceIMEI(Context context) {
        return getIMEI(context);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 手机通讯录联系人（姓名、联系人ID、电话号码），无权限或取不到时为空列表
     */
    public static List<EntityOSPhone> getContacts(Context context) {
        List<EntityOSPhone> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The phone table has one row per number, not per contact. A contact with two numbers
            // therefore yields two entries with the same CONTACT_ID value.
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(2);
                // Rows without a number are skipped, and a missing display name falls back to the
                // number as the label.
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                String name = cursor.getString(1);
                EntityOSPhone phone = new EntityOSPhone();
                phone.setValue(cursor.getString(0));
                phone.setLabel(TextUtils.isEmpty(name) ? number : name);
                phone.setPhoneNum(number);
                list.add(phone);
            }
        } catch (Exception e) {
            // A failure such as a refused query keeps whatever rows were collected before it, and
            // the cursor is still closed below.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
