/*
 * Builds a one-button alert dialog from a JSON string. The constructor reads is_show, and only
 * when it equals 1 does it turn the content array into HTML. Each entry becomes a font tag with
 * that entry's color, and an entry whose text is a backslash followed by n becomes a line break.
 * Pressing the button reports the dialog's position through
 * GoodsHttpConfigForGoods.httpCloseWindow and then dismisses the dialog. show() displays the
 * dialog only when is_show was 1, so callers can build it from any data and call show without
 * checking first.
 */
package com.allavio.android.app.goods.list.dialog;

import android.content.Context;
import android.view.View;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.config.GoodsHttpConfigForGoods;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.dialog.OnDialogButtonListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class DialogMaoshaForGoods extends AlertDialog2{
    protected boolean isCanShowMaosha = false;
    public DialogMaoshaForGoods(Context context,String dataString,final String position) {
        super(context, "");
        // Starts false, so a string that fails to parse as JSON leaves the dialog hidden.
        isCanShowMaosha = false;
        setHeadImageResource(R.drawable.bg_dialog_sure_head_maosha);
        setBtnName("不再提醒我");
        try {
            JSONObject Jobj = new JSONObject(dataString);
            // A missing key makes optInt return 0, so the dialog stays hidden in that case, as it
            // does for any value other than 1.
            isCanShowMaosha = Jobj.optInt("is_show")==1;
            if (isCanShowMaosha){
                String contentStr = "";
                JSONArray array = Jobj.optJSONArray("content");
                // The content and the button listener are set only when StringUtils.isEmptyArray
                // reports the array as non-empty.
                if (!StringUtils.isEmptyArray(array)){
                    for (int i = 0; i < array.length(); i ++){
                        JSONObject contentObj = array.getJSONObject(i);
                        // The match is against the two characters backslash and n, not a newline.
                        // Example: entries {text A, color #f00}, {text backslash-n}, {text B,
                        // color #000} give <font color='#f00'>A</font><br><font
                        // color='#000'>B</font>.
                        if ("\\n".equals(contentObj.optString("text"))){
                            contentStr += "<br>";
                        }else{
                            contentStr+="<font color"+"=" +"'"+ contentObj.optString("color")+"'"+">"
                                    + contentObj.optString("text") + "</font>";
                        }
                    }
                    setContent(contentStr);
                    setOnButtonClickListener(new OnDialogButtonListener() {
                        @Override
                        public void clickDialogButton(BaseDialog dialog, View view) {
                            // position is the constructor argument captured by this anonymous
                            // listener, which is why it is declared final.
                            GoodsHttpConfigForGoods.httpCloseWindow(DialogMaoshaForGoods.this.getContext(),position);
                            DialogMaoshaForGoods.this.dismiss();
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public boolean isShow(){
        return  isCanShowMaosha;
    }
    @Override
    public void show() {
        // Keeps a dialog whose data had is_show other than 1 from ever appearing.
        if(this.isCanShowMaosha) {
            super.show();
        }
    }
}
