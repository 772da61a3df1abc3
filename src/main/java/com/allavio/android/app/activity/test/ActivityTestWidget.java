/*
 * Widget demo screen with three parts: an auto-scrolling pager over four local images, a switch
 * that toasts its state, and a TextView filled from an HTML snippet whose image is downloaded.
 * initViews wires all three. onCreate calls it after setting the content and the title.
 */
package com.allavio.android.app.activity.test;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.allavio.android.app.adapter.test.AutoViewPagerAdapter;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.viewpager.NavigaViewPager;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import app.util.ToastUtils;

public class ActivityTestWidget extends BaseHeadActivity implements CompoundButton.OnCheckedChangeListener {
    private NavigaViewPager navigaViewPager;

    @Override
    public void initViews() {
        super.initViews();

        SwitchCompat switchCompat = findViewById(R.id.switch_test_widget);
        switchCompat.setOnCheckedChangeListener(this);

        setImageids();

        TextView textView = findViewById(R.id.contentPanel);

        // The snippet has a heading, a paragraph and one remote image.
        String sHtml = "<h1>this is h1</h1><p>This text is normal</p><img src='http://static.cdn.example/images/goods_sign/hk-free.png?v=2016071303' />";

        // Opens the src URL's stream and decodes a Drawable. Any exception returns null.
        Html.ImageGetter imgGetter = new Html.ImageGetter()
        {
            @Override
            public Drawable getDrawable(String source)
            {
                try {
                    URL url = new URL(source);
                    InputStream is = (InputStream) url.getContent();
                    Drawable d = Drawable.createFromStream(is, "src");
                    // A Drawable draws nothing until it has bounds, so they are set to its
                    // intrinsic size.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    is.close();
                    return d;
                } catch (Exception e) {
                    return null;
                }
            }
        };

        // Html.fromHtml calls the image getter synchronously, so parsing runs on a background
        // thread to keep the download off the main thread. post() moves setText back to the UI
        // thread, where views must be updated.
        new Thread(() -> {
            Spanned htmlSpan = Html.fromHtml(sHtml, imgGetter, null);

            textView.post(() -> textView.setText(htmlSpan));
        }).start();
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Shows "true" or "false".
        ToastUtils.showShort(String.valueOf(isChecked));
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

    }

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_test_widget);
        setTitle("三方控件使用示例");
        initViews();
    }

    /**
     * The four drawables shown by the pager, in this order.
     */
    private final int[] imageids = {
            (R.drawable.wrapcontent_test_bg1),
            (R.drawable.wrapcontent_test_bg2),
            (R.drawable.wrapcontent_test_bg3),
            (R.drawable.wrapcontent_test_bg4)
    };

    public void setImageids() {
        this.navigaViewPager = (NavigaViewPager) findViewById(R.id.navigationView);
        this.navigaViewPager.getViewPager().setDuration(2);
        this.navigaViewPager.getViewPager().setAutoScrollEnable(true);
        // Boxes the ids into a list for the adapter, keeping their order.
        ArrayList<Integer> linkedList = new ArrayList<>();
        for (int imageid : imageids) {
            linkedList.add(imageid);
        }
        AutoViewPagerAdapter adapter = new AutoViewPagerAdapter(this, linkedList);
        this.navigaViewPager.setAdapter(adapter);
    }


}
