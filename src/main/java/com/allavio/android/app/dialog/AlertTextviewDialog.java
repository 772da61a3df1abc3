/*
 * Shows an HTML string in a scrollable text view, in a dialog anchored to the bottom of the window
 * at full width and height. The constructor builds the views before it sets the content, because
 * setContent skips the text while the view is missing. A tap on the text calls clickListener if
 * one is set, then dismisses the dialog and reports the click to the Sensors analytics helper.
 */
package com.allavio.android.app.dialog;

import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogButtonListener;
import com.widget.library.widget.MyTextView;

public class AlertTextviewDialog extends BaseDialog implements View.OnClickListener {
    private MyTextView txtContent;
    private OnDialogButtonListener clickListener = null;

    public AlertTextviewDialog(Context context, String content) {
        super(context);
        initViews(context);
        setContent(content);
    }

    public MyTextView getContentView() {
        return txtContent;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        setContentView(R.layout.dialog_alert_one_button);
        txtContent = findViewById(R.id.dialog_alert_one_button_contentText);
        // Scrolling movement lets long content scroll inside the view instead of being cut off.
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        txtContent.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(clickListener != null) {
            clickListener.clickDialogButton(this, v);
            this.dismiss();
        } else
            this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setContent(CharSequence content){
        // Delegates to the String overload, so the text is parsed as HTML; a null argument throws
        // here on toString.
        setContent(content.toString());
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Decor padding is cleared so the MATCH_PARENT size set here reaches the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    public void setContent(String content){
        if(txtContent !=  null){
            txtContent.setText(Html.fromHtml(content));
        }
    }
}
