/*
 * Shows a message dialog with an image, up to two lines of text and two buttons. All constructors
 * chain through the two-argument one, which calls setContent right after super, and the button
 * setters run after that. These calls rely on initViews having already bound the views by the time
 * the constructor body runs. A click on either button calls that button's listener if one is set,
 * then dismisses depending on isAutoDismiss. Every click is reported to the analytics helper.
 */
package com.allavio.android.app.dialog.surprise;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.util.ViewUtils2;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogButtonListener;
import com.widget.library.widget.MyTextView;

public class SurpriseDialog extends BaseDialog implements View.OnClickListener{
    private OnDialogButtonListener rightListener;
    private OnDialogButtonListener leftListener;
    private MyTextView txtContent, dialog_txt2;
    private ImageView imageView;
    private MyTextView btnSure, btnCancel;
    /**
     * Read only when a listener is set for the clicked button; a button with no listener always
     * dismisses the dialog.
     */
    private boolean isAutoDismiss = true;//是否自动消失

    public SurpriseDialog(Context context, String content){
        super(context, R.style.dialog_trans_style);
        setContent(content);
    }

    /**
     * The left name is applied before the right one; an empty or null right name hides the sure
     * button entirely.
     */
    public SurpriseDialog(Context context, String content, String right_name, String left_name){
        this(context, content);
        setLeftButtonName(left_name);
        setRightButtonName(right_name);
    }

    public SurpriseDialog(Context context, String content, OnDialogButtonListener rightListener, OnDialogButtonListener leftListener){
        this(context, content);
        setLeftClickListener(leftListener);
        setRightClickListener(rightListener);
    }

    /**
     * Delegates to the listener constructor first and then applies the names, so both listeners
     * and labels end up set.
     */
    public SurpriseDialog(Context context, String content, String right_name, String left_name, OnDialogButtonListener rightListener, OnDialogButtonListener leftListener){
        this(context, content, rightListener, leftListener);
        setLeftButtonName(left_name);
        setRightButtonName(right_name);
    }

    public MyTextView getContentView(){
        return txtContent;
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        // The layout must be set before any findViewById call, or every lookup here would return
        // null.
        setContentView(R.layout.bh_dialog_mine_surprise_layout);
        imageView = (ImageView)findViewById(R.id.imageView);
        txtContent = (MyTextView) findViewById(R.id.dialog_txt);
        dialog_txt2 = (MyTextView) findViewById(R.id.dialog_txt2);
        btnCancel = (MyTextView) findViewById(R.id.btn_dialog_cancel);
        btnCancel.setOnClickListener(this);
        btnSure = (MyTextView) findViewById(R.id.btn_dialog_sure);
        btnSure.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The else branch treats any other view as the left button; in this class only
        // btn_dialog_cancel also has this listener registered.
        if(v.getId() == R.id.btn_dialog_sure){
            if(rightListener !=null){
                rightListener.clickDialogButton(this, v);
                if(isAutoDismiss) {
                    dismiss();
                }
            }else {
                dismiss();
            }
        }else{
            if(leftListener !=null){
                leftListener.clickDialogButton(this, v);
                if(isAutoDismiss) {
                    dismiss();
                }
            }else {
                dismiss();
            }
        }
        // Tracking runs after the listener and dismiss logic, so a listener that throws skips the
        // analytics call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setAutoDismiss(boolean isAutoDismiss) {
        this.isAutoDismiss = isAutoDismiss;
    }

    /**
     * Left empty so that any title passed to the dialog is ignored and the layout stays
     * title-free.
     */
    @Override
    public void setTitle(CharSequence text) {
    }

    /**
     * Splits on newline: the first part goes to txtContent and the second to dialog_txt2, and
     * anything after that is dropped. For example, "A\nB\nC" shows "A" and "B". Both views are
     * cleared first so that a second call never leaves an old second line behind; null or empty
     * input leaves both blank.
     */
    public void setContent(String content){
        txtContent.setText("");
        dialog_txt2.setText("");
        if(!TextUtils.isEmpty(content)){
            String[] contents = content.split("\n");
            txtContent.setText(contents[0]);
            if(contents.length > 1){
                dialog_txt2.setText(contents[1]);
            }
        }
    }

    public void setImage(int resID){
        imageView.setImageResource(resID);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // Caps the image height at 90 sp converted to pixels, so large drawables are centred and
        // not stretched.
        imageView.setMaxHeight(ViewUtils2.sp2px(getContext(), 90.0F));
        imageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.widget_white));
    }

    /**
     * Only this setter null-checks its button; setRightButtonName dereferences btnSure directly.
     */
    public void setLeftButtonName(String leftButtonName){
        if(btnCancel !=null){
            btnCancel.setText(leftButtonName);
        }
    }

    public void setLeftClickListener(OnDialogButtonListener leftClickListener){
        this.leftListener = leftClickListener;
    }

    public void setRightButtonName(String rightButtonName){
        if(!TextUtils.isEmpty(rightButtonName)) {
            btnSure.setVisibility(View.VISIBLE);
            btnSure.setText(rightButtonName);
        }else {
            btnSure.setVisibility(View.GONE);
        }
    }

    public void setRightClickListener(OnDialogButtonListener rightClickListener){
        this.rightListener = rightClickListener;
    }
}
