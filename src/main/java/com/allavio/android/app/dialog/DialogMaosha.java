/*
 * Builds a confirm dialog from a server JSON string and shows it only when that JSON has is_show
 * equal to 1. Each entry of the content array is turned into HTML: normally a coloured font span,
 * or a line break when its text is a backslash followed by n. The do-not-remind button reports the
 * close for the given position through GoodsHttpConfig and then dismisses the dialog.
 */
package com.allavio.android.app.dialog;

import android.content.Context;
import android.view.View;

import com.widget.library.BaseDialog;
import com.widget.library.dialog.SureDialog;
import com.widget.library.dialog.OnDialogButtonClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.allavio.android.app.config.goods.GoodsHttpConfig;
import app.util.StringUtils;

public class DialogMaosha extends SureDialog {

    /**
     * This stays false unless is_show is exactly 1, and both show() and isShow() read it.
     */
    protected boolean isCanShowMaosha = false;

    public DialogMaosha(final Context context, String JsonStr, final String position) {
        super(context, "");
        isCanShowMaosha = false;
        setHeadImageResource(com.allavio.android.user.R.drawable.bg_dialog_sure_head_maosha);
        setBtnName("不再提醒我");
        try {
            JSONObject json = new JSONObject(JsonStr);
            // A missing is_show reads as 0, so the dialog stays hidden.
            isCanShowMaosha = (json.optInt("is_show") == 1);
            if (isCanShowMaosha) {

                String content = "";
                JSONArray jsonArray = json.optJSONArray("content");
                // With an empty content array the flag can still be true, leaving a dialog with no
                // content and no button listener.
                if (!StringUtils.isEmptyArray(jsonArray)) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String str = "";
                        if ("\\n".equals(jsonObject.optString("text"))) {
                            str = "<br>";
                        } else {
                            // For example, color "#ff0000" and text "Sale" give "<font
                            // color='#ff0000'>Sale</font>".
                            str = "<font color='" + jsonObject.optString("color") + "'>" + jsonObject.optString("text")
                                    + "</font>";
                        }
                        content += str;
                    }

                    setContent(content);
                    setOnButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public void clickDialogButton(BaseDialog dialog, View view) {
                            GoodsHttpConfig.httpCloseWindow(getContext(), position);
                            dismiss();
                        }
                    });
                }

            }
        } catch (JSONException e) {
            // If JsonStr itself fails to parse, the flag stays false. A failure inside the content
            // loop leaves it true with no content set.
            e.printStackTrace();
        }
    }

    public boolean isShow() {
        return isCanShowMaosha;
    }

    @Override
    public void show() {
        if (isCanShowMaosha)
            super.show();
    }

}
