/*
 * Builds an EntityAdvInfo from the target string and calls its Go with the context; a null context
 * or an empty target does nothing.
 */
package com.allavio.android.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.base.entity.EntityAdvInfo;

/**
 * 打开服务器下发的跳转目标（JSON：{mode, param}）
 */
public class TargetUtil {

    public static void targetGo(Context context, String target) {
        if (context == null || TextUtils.isEmpty(target)) {
            return;
        }
        new EntityAdvInfo(target).Go(context);
    }
}
