/*
 * A bottom sheet, opened through the "sheet" route, that shows a title and a message taken from a
 * JSON string. The constructor sets the layout, full width, a default height of three quarters of
 * the screen, a slide-up animation and bottom gravity. setGoods fills in the text, can replace the
 * height with a fraction of the screen, and then shows the dialog.
 */
package com.allavio.android.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "sheet", interceptors = {"SheetDialogInterceptor"})
public class DialogShowBottom extends BasicDialog implements View.OnClickListener {


    private TextView title, msg;

    public DialogShowBottom(Context context) {
        super(context);
        setContentView(R.layout.dialog_bottom_sheet);
        this.title = (TextView) findViewById(R.id.title);
        this.msg = (TextView) findViewById(R.id.msg);
        setCanceledOnTouchOutside(true);
        setFull();
        // The division happens first, so a 1920-pixel screen gives 1920 / 4 = 480, then 480 * 3 =
        // 1440.
        setHeight(AppConfig.getScreenHeight() / 4 * 3);
        setWindowAnimations(com.pay.library.R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        findViewById(R.id.write_finish).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.write_finish:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setGoods(String view) {
        try {
            JSONObject object = new JSONObject(view);
            this.title.setText(object.optString("title"));
            this.msg.setText(object.optString("msg"));
            // optDouble returns NaN when height is missing or not numeric, which keeps the default
            // height. A value of 0.5 on a 1920-pixel screen gives 960.
            double height = object.optDouble("height");
            if (!Double.isNaN(height)) {
                setHeight((int) (AppConfig.getScreenHeight() * height));
            }
            show();
        } catch (JSONException e) {
            // A parse failure means the dialog is never shown.
            e.printStackTrace();
        }
    }
}
