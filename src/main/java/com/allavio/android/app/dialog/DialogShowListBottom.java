/*
 * A bottom sheet, opened through the "detailNewSheet" route, that shows a title plus either a
 * plain message or a list of icon rows from a JSON string. The constructor sets up the layout and
 * window as a full-width sheet three quarters of the screen high, sliding up from the bottom.
 * setGoods then fills it in, building one row through getMsgView for each entry of a msg array.
 * Finally it sets the height to half the screen and shows the dialog.
 */
package com.allavio.android.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import app.image.GlideImageLoader2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "detailNewSheet", interceptors = {"BottomListDialogInterceptor"})
public class DialogShowListBottom extends BasicDialog implements View.OnClickListener {


    private TextView title, msg;
    private LinearLayout msgLayout;

    public DialogShowListBottom(Context context) {
        super(context);
        setContentView(R.layout.dialog_bottom_sheet);
        this.title = (TextView) findViewById(R.id.title);
        this.msg = (TextView) findViewById(R.id.msg);
        this.msgLayout = (LinearLayout) findViewById(R.id.msg_list);
        setCanceledOnTouchOutside(true);
        setFull();
        setHeight(AppConfig.getScreenHeight() / 4 * 3);
        setWindowAnimations(com.pay.library.R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        findViewById(R.id.write_finish).setOnClickListener(this);
    }

    // Inflates one row and fills its icon, loaded by URL through GlideImageLoader2, along with the
    // entry's title and msg text.
    public View getMsgView(JSONObject msg) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_sheet, null);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        GlideImageLoader2.getInstance().display(icon, msg.optString("icon"));
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(msg.optString("title"));
        TextView text2 = (TextView) view.findViewById(R.id.text2);
        text2.setText(msg.optString("msg"));
        return view;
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
            // When msg is an array, the plain text view is cleared and the rows carry the content.
            // When msg is a string, it goes into the text view and no rows are built.
            this.msg.setText(object.optJSONArray("msg") == null ? object.optString("msg") : "");
            JSONArray array = object.optJSONArray("msg");
            if (array != null && array.length() > 0) {
                // Old rows are removed only when a non-empty array arrives, so a string or an
                // empty array keeps the rows from an earlier call.
                msgLayout.removeAllViews();
                for (int i = 0; i < array.length(); i++) {
                    // Each row fills the width with a weight of 1.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    msgLayout.addView(getMsgView(array.optJSONObject(i)), params);
                }
            }
            double height = object.optDouble("height");
            // The height is fixed at half the screen, replacing the three-quarter default, so a
            // 1920-pixel screen gives 960.
            setHeight((int) (AppConfig.getScreenHeight() * 0.5));
            show();
        } catch (JSONException e) {
            // A parse failure means the dialog is never shown.
            e.printStackTrace();
        }
    }
}
