/*
 * Handles the SDK's leave-session event by asking the user to confirm. The left button closes the
 * screen, and the right button only closes the dialog. The event string and callback are not used.
 */
package com.allavio.android.app.third;

import android.app.Activity;
import android.content.Context;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.widget.library.dialog.ConfirmDialog;

public class QiyuLeaveActivityEvent implements UnicornEventBase<String> {
    @Override
    public void onEvent(String s, Context context, EventCallback<String> eventCallback) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, "是否退出会话界面？", "取消", "确定");

        confirmDialog.setLeftClickListener((dialog, view) -> {
            // A context that is not an Activity leaves the screen open.
            if (context instanceof Activity)
                ((Activity) context).finish();
        });

        confirmDialog.setRightClickListener((dialog, view) -> {
            confirmDialog.cancel();
        });
        confirmDialog.show();
    }
}
