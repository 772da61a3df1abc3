/*
 * Test screen for address flows. Three checkable images toggle when tapped. Two view-click
 * handlers open address editing or address choosing through AddressUtil, passing the id typed in
 * the edit field and a value taken from the third or first checkbox. The handlers read fields that
 * initViews fills, and onCreate calls initViews right after setting the content.
 */
package com.allavio.android.app.activity.test;

import android.os.Bundle;
import android.view.View;

import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.library.address.AddressUtil;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.CheckImageView;
import com.widget.library.widget.MyEditText;

public class ActivityTestAddress extends BaseHeadActivity {

    private CheckImageView checkImageView1, checkImageView2, checkImageView3;
    private MyEditText testAddress_Adid;

    /**
     * The same two-drawable array is given to all three checkboxes.
     */
    private final int[] viewids = {
            R.drawable.check_useable_true,
            R.drawable.check_useable_false
    };

    public void goAddressEdit(View view) {
        // Passes the third checkbox's state as a boolean and the typed id; the last two arguments
        // are fixed at "0" and "".
        AddressUtil.goAddressUpdateOrAdd(this, checkImageView3.isChecked(), testAddress_Adid.getText().toString(), "0", "");
    }

    public void goAddressList(View view) {
        // A checked first checkbox passes "1", otherwise an empty string. The second checkbox is
        // read by neither handler.
        AddressUtil.goAddressesChoose(this, (checkImageView1.isChecked() ? "1" : ""),
                testAddress_Adid.getText().toString());
    }

    @Override
    public void initViews() {
        super.initViews();
        checkImageView1 = findViewById(R.id.testAddress_checkImageView1);
        checkImageView1.setResources(viewids);
        checkImageView1.setChecked(false);
        checkImageView1.setOnClickListener(this);

        checkImageView2 = findViewById(R.id.testAddress_checkImageView2);
        checkImageView2.setResources(viewids);
        checkImageView2.setChecked(false);
        checkImageView2.setOnClickListener(this);

        checkImageView3 = findViewById(R.id.testAddress_checkImageView3);
        checkImageView3.setResources(viewids);
        checkImageView3.setChecked(false);
        checkImageView3.setOnClickListener(this);
        testAddress_Adid = findViewById(R.id.testAddress_Adid);
    }

    /**
     * 點擊事件
     *
     * @param view View
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each checkbox toggles itself through setAutoCheck. Other ids do nothing here, but
        // super.onClick and the tracking call still run.
        switch (view.getId()) {
            case R.id.testAddress_checkImageView1:
                checkImageView1.setAutoCheck();
                break;
            case R.id.testAddress_checkImageView2:
                checkImageView2.setAutoCheck();
                break;
            case R.id.testAddress_checkImageView3:
                checkImageView3.setAutoCheck();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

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
        setContentViews(R.layout.activity_test_address);
        // Called after the content view is set, so findViewById can find the views.
        initViews();
    }

}
