package com.allavio.android.app.third.jpush;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.util.text.StringSplitter;

/**
 * Opens the target of an older push value "mode|param" the way a server-sent {mode, param}
 * target opens (EntityAdvInfo.Go).
 */
public class JPushHelper {

    public static void handlePush(Context context, String push) {
        if (TextUtils.isEmpty(push)) {
            return;
        }
        String[] values = StringSplitter.split(push, '|');
        new EntityAdvInfo(values[0], values.length > 1 ? values[1] : "").Go(context);
    }
}
