/*
 * Alert dialog with an optional head image, scrollable HTML content and up to two buttons.
 * initViews inflates the layout and wires both buttons to onClick, which passes the clicked view
 * to the button listener if one is set and then dismisses the dialog. The JSONArray constructor
 * reads button labels and targets from the array and stores each target as the button's tag. It
 * also gives the second button its own handler, which reports the click without dismissing.
 */
package com.widget.library.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.widget.library.BaseDialog;
import com.widget.library.R;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlertDialog2 extends BaseDialog implements View.OnClickListener {
    public MyTextView button;
    public MyTextView button2;
    protected MyImageView imgHead;
    protected MyTextView txtContent;
    /**
     * Stays null until a non-null listener is set; until then onClick only dismisses.
     */
    protected OnDialogButtonListener clickListener = null;

    public AlertDialog2(Context context, String content) {
        super(context);
        // The views are looked up here, so they exist before setContent fills in the text.
        initViews(context);
        setContent(content);
    }

    public AlertDialog2(Context context, String content, String btnName) {
        this(context, content);
        setBtnName(btnName);
    }

    public AlertDialog2(Context context, String content, String btnName, OnDialogButtonListener OnOrderButtonListener) {
        this(context, content, btnName);
        setOnButtonClickListener(OnOrderButtonListener);
    }

    public AlertDialog2(Context context, String content, JSONArray array, OnDialogButtonListener OnOrderButtonListener) {
        this(context, content);
        initViews(context);
        setOnButtonClickListener(OnOrderButtonListener);
        setContent(content);
        // Each entry supplies "text" for the label and "target" for the button tag, e.g.
        // [{"text":"OK","target":"a"},{"text":"Later","target":"b"}] labels both buttons and shows
        // the second.
        if (array != null) {
            JSONObject firstButton = array.optJSONObject(0);
            if (firstButton != null) {
                // setBtnName skips an empty label, so a missing "text" keeps the layout's label.
                setBtnName(firstButton.optString("text"));
                button.setTag(firstButton.optString("target"));
            }
            if (array.length() > 1) {
                JSONObject secondButton = array.optJSONObject(1);
                button2.setText(secondButton.optString("text"));
                button2.setTag(secondButton.optString("target"));
                button2.setVisibility(View.VISIBLE);
                // Replaces the listener set in initViews, so this button reports the click but
                // leaves the dialog open.
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.clickDialogButton(AlertDialog2.this, button2);
                        }

                    }
                });
            }
        }

    }

    public MyTextView getContentView() {
        return txtContent;
    }

    public MyImageView getHeadImageView() {
        return imgHead;
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);

        setContentView(R.layout.widget_dialog_alert_layout);

        imgHead = findViewById(R.id.widget_dialog_title);
        // The head image stays hidden until setHeadImageResource supplies a picture.
        imgHead.setVisibility(View.GONE);

        txtContent = (MyTextView) findViewById(R.id.widget_dialog_content);
        // Lets long content scroll inside the text view.
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        button = (MyTextView) findViewById(R.id.widget_dialog_button_sure);
        button.setOnClickListener(this);

        button2 = (MyTextView) findViewById(R.id.widget_dialog_button_sure2);
        button2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss; the listener runs first, while the dialog is still showing.
        if (clickListener != null) {
            clickListener.clickDialogButton(this, v);
            dismiss();
        } else {
            dismiss();
        }
    }

    public void setBtnName(String content) {
        // A null or empty name is ignored and the current label stays.
        if (content != null && !TextUtils.isEmpty(content)) {
            button.setText(Html.fromHtml(content));
        }
    }

    public void setCancelName(String content) {
        if (content != null && !TextUtils.isEmpty(content)) {
            button2.setText(Html.fromHtml(content));
            // Replaces button2's listener, so the button only closes the dialog and the button
            // listener is not called.
            button2.setOnClickListener(v -> dismiss());
        }
    }


    public void setContent(CharSequence content) {
        setContent(content.toString());
    }

    public void setHeadImageResource(int resId) {
        if (imgHead != null) {
            imgHead.setImageResource(resId);
            imgHead.setVisibility(View.VISIBLE);
        }
    }

    public void setOnButtonClickListener(OnDialogButtonListener listener) {
        // A null argument is ignored, so a listener once set cannot be cleared through this
        // method.
        if (listener != null)
            this.clickListener = listener;
    }

    @Override
    public void setTitle(CharSequence content) {
        super.setTitle(content);
    }

    public void setContent(String content) {
        if (txtContent != null)
            txtContent.setText(Html.fromHtml(content));
    }
}
