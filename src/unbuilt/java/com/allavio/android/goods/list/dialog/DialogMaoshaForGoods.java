/*
 * Builds a confirmation dialog from a server JSON payload and shows it only when the payload asks
 * for it. The constructor reads is_show and, when it equals 1, joins the content array into one
 * HTML string of colored font runs and line breaks. The button then reports the close to the
 * server with the given position and dismisses the dialog. Both show() and isShow() rely on the
 * flag set in the constructor.
 */
package com.allavio.android.goods.list.dialog;

import android.content.Context;
import android.view.View;

import com.allavio.android.app.base.utils.DensityUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.config.GoodsHttpConfigForGoods;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogButtonClickListener;
import com.widget.library.dialog.SureDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据服务器返回的内容显示的提示对话框
 */
public class DialogMaoshaForGoods extends SureDialog {
    protected boolean isCanShowMaosha = false;
    public DialogMaoshaForGoods(Context context, String json, String position) {
        super(context,"");
        // Reset before parsing so that malformed JSON, which jumps to the catch, leaves the dialog
        // hidden.
        isCanShowMaosha = false;
        setHeadImageResource(R.drawable.bg_dialog_sure_head_maosha);
        setBtnName("不再提醒我");
        try {
            final JSONObject jsonObject = new JSONObject(json);
            // A missing key yields 0, and any value other than 1 also counts as off.
            isCanShowMaosha = jsonObject.optInt("is_show")==1;
            if(isCanShowMaosha){
                final JSONArray jsonArray = jsonObject.optJSONArray("content");
                // If content is missing or empty, no text or listener is set, but the flag stays
                // true and show() still displays the dialog.
                if(!DensityUtils.isEmpty(jsonArray)){
                    String content = "";
                    for (int i = 0 ; i < jsonArray.length() ; i++){
                        final JSONObject tempItem = jsonArray.getJSONObject(i);
                        // An item whose text is the two characters backslash and n becomes a line
                        // break instead of a colored run.
                        if("\\n".equals(tempItem.optString("text"))){
                            content += "<br>";
                            continue;
                        }
                        // For example, an item with color #ff0000 and text Hi adds <font
                        // color='#ff0000'>Hi</font>.
                        content += "<font color='"+tempItem.optString("color")+"'>";
                        content += tempItem.optString("text");
                        content += "</font>";
                    }
                    setContent(content);
                    setOnButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public void clickDialogButton(BaseDialog dialog, View v) {
                            GoodsHttpConfigForGoods.httpCloseWindow(getContext(), position);
                            dismiss();
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public boolean isShow(){
        return isCanShowMaosha;
    }
    @Override
    public void show() {
        // Displays nothing unless is_show was 1.
        if(isCanShowMaosha){
            super.show();
        }
    }
}
