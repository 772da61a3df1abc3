/*
 * Registered with the router under path "dialog_425" with an interceptor, it turns a title, a
 * message and a JSON button array into a separate CU message dialog and shows that instead of
 * itself. A click on each button parses that button's "target" JSON into an EntityAdvInfo, calls
 * Go with the dialog's context, then dismisses.
 */
package com.allavio.android.app.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.app.dialog.CUDialogBuilder;
import com.allavio.android.app.dialog.entity.ButtonDrawableEntity;
import com.allavio.devin.router.annotation.Route;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "dialog_425", interceptors = {"Confirm425DialogInterceptor"})
public class Confirm425Dialog extends Dialog {

    public Confirm425Dialog(Context context) {
        super(context);
    }

    /**
     * 点击对话框按钮
     */
    private void clickDialogButton(Dialog dialog, String target) {
        // optString gives "" for a missing key, so a button without a target reaches here
        // non-null; new JSONObject("") then throws, the trace is printed, and the dialog still
        // closes.
        if (target != null) {
            try {
                JSONObject targetObject = new JSONObject(target);
                EntityAdvInfo advinfo = new EntityAdvInfo(targetObject);
                advinfo.Go(dialog.getContext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Dismissal happens whether the target was null, valid or unparseable.
        dialog.dismiss();
    }

    /**
     * 设置按钮列表和内容
     */
    public void setButtons(String title, String msg, JSONArray buttons) {
        if (buttons == null) {
            return;
        }
        JSONObject firstButton = buttons.optJSONObject(0);
        CUDialogBuilder builder = new CUDialog.CUMessageDialogBuilder(getContext()).setTitle(title).addMessage(msg);
        builder.addAction(firstButton.optString("title"), new ButtonDrawableEntity(firstButton.optString("background_color"), firstButton.optString("title_color"), ""), new CUDialogAction.ActionListener() {
            @Override
            public void onClick(Dialog dialog, int index) {
                clickDialogButton(dialog, firstButton.optString("target"));
            }
        });
        // Only the first two entries are used; a third or later button is ignored.
        if (buttons.length() > 1) {
            JSONObject secondButton = buttons.optJSONObject(1);
            builder.addAction(secondButton.optString("title"), new ButtonDrawableEntity(secondButton.optString("background_color"), secondButton.optString("title_color"), ""), 1, new CUDialogAction.ActionListener() {
                @Override
                public void onClick(Dialog dialog, int index) {
                    clickDialogButton(dialog, secondButton.optString("target"));
                }
            });
        }
        builder.onCreate().show();
    }
}
