/*
 * Shows short or long toasts on the application context and logs each message through EpetLog;
 * null or empty messages show nothing and log nothing.
 */
package com.allavio.android.app.base.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.allavio.android.app.base.basic.BasicApplication;

public class ToastUtil {


    //显示短Toast提示
    public static void Toast(String messgeString) {
        if (!TextUtils.isEmpty(messgeString)) {
            Toast.makeText(BasicApplication.getMyContext(), messgeString, Toast.LENGTH_SHORT).show();
            EpetLog.w("Toast:" + messgeString);
        }

    }

    //显示长Toast提示
    public static void ToastLong(String messgeString) {
        if (!TextUtils.isEmpty(messgeString)) {

            Toast.makeText(BasicApplication.getMyContext(), messgeString, Toast.LENGTH_LONG).show();
            EpetLog.w("Toast:" + messgeString);
        }
    }

}
