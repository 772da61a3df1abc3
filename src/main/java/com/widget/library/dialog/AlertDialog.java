/*
 * Shows a prompt dialog built from widget_dialog_alert_layout, with HTML content in a scrolling
 * text view, a head image that stays hidden until set, and one or two buttons. Every constructor
 * runs the two-argument one, whose initViews binds the views and makes this class the click
 * handler of both buttons. A tap reaches onClick, which hands the tapped view to the listener if
 * one is set, dismisses the dialog, then records the click with the Sensors Data tracker. The
 * JSONArray constructor labels the buttons from each entry's "text" and stores its "target" string
 * in the button's tag for the listener to read.
 */
package com.widget.library.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.BaseDialog;
import com.widget.library.R;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 提示的 dialog 窗口
 * 
 ***/
public class AlertDialog extends BaseDialog implements View.OnClickListener {

    public AlertDialog(Context context, String content, JSONArray jsonArray, final OnDialogBtnClickListener listener) {
        this(context, content);

        initViews(context);

        setOnButtonClickListener(listener);
        // The second initViews call replaced the content view and rebound the fields, so the
        // content is set again here.
        setContent(content);
        if (jsonArray != null) {
            // An empty array or a first element that is not an object leaves the main button as is.
            JSONObject objectBtn = jsonArray.optJSONObject(0);
            if (objectBtn != null) {
                setBtnName(objectBtn.optString("text"));
                button.setTag(objectBtn.optString("target"));
            }
            // A second entry reveals button2 and gives it its own handler, which calls the
            // listener but, unlike onClick, does not dismiss the dialog.
            if (jsonArray.length() > 1) {
                JSONObject objectBtn2 = jsonArray.optJSONObject(1);
                button2.setText(objectBtn2.optString("text"));
                button2.setTag(objectBtn2.optString("target"));
                button2.setVisibility(View.VISIBLE);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.clickDialogButton(AlertDialog.this, button2);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    public AlertDialog(Context context, String content, String btnName) {
        this(context, content);
        // A null or empty name keeps the label from the layout.
        setBtnName(btnName);

    }

    public AlertDialog(final Context context, String content) {
        super(context);
        initViews(context);
        setContent(content);
    }

    public AlertDialog(Context context, String content, String btnName,
                       OnDialogBtnClickListener listener) {
        this(context, content, btnName);
        setOnButtonClickListener(listener);
    }

    protected MyTextView txtContent;

    /**
     * 关闭/取消按钮
     */
    public MyTextView button;
    public MyTextView button2;
    protected MyImageView imgHead;
    protected OnDialogBtnClickListener clickListener = null;

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        this.setContentView(R.layout.widget_dialog_alert_layout);
        imgHead = (MyImageView) findViewById(R.id.widget_dialog_title);
        // Stays hidden until setHeadImageResource supplies an image.
        imgHead.setVisibility(View.GONE);
        txtContent = (MyTextView) findViewById(R.id.widget_dialog_content);
        // Lets long content scroll inside the text view.
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        button = (MyTextView) findViewById(R.id.widget_dialog_button_sure);
        button.setOnClickListener(this);
        button2 = (MyTextView) findViewById(R.id.widget_dialog_button_sure2);
        button2.setOnClickListener(this);
    }

    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    public void setContent(CharSequence content) {
        setContent(content.toString());
    }

    public void setContent(String content) {
        if (txtContent != null) {
            txtContent.setText(Html.fromHtml(content));
        }
    }

    public MyTextView getContentView() {
        return this.txtContent;
    }

    public void setBtnName(String name) {
        if (name != null && !TextUtils.isEmpty(name)) {
            button.setText(Html.fromHtml(name));
        }
    }

    public void setHeadImageResource(int id) {
        if (imgHead != null) {
            imgHead.setImageResource(id);
            imgHead.setVisibility(View.VISIBLE);

        }
    }

    public MyImageView getHeadImageView() {
        return imgHead;
    }

    public void setOnButtonClickListener(OnDialogBtnClickListener listener) {
        // A null listener is ignored, so passing null cannot clear one already set.
        if (listener != null) {
            this.clickListener = listener;
        }
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it sees the dialog still showing; without a
        // listener the dialog just closes.
        if (clickListener != null) {
            clickListener.clickDialogButton(AlertDialog.this, v);
            this.dismiss();
        } else {
            this.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
