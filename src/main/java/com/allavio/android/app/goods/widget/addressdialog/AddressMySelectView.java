/*
 * Shows the user's saved addresses in a list, with a button whose click the caller handles.
 * httpGetPlaces requests the list with request code 1. On success, the JSON goes to the
 * ManagerAddress singleton under its own code, and notifyDataChanged then builds a new
 * AdapterAddressUserDialog over ManagerAddress's list. Tapping a row looks the entry up in that
 * list by position and passes it to OnAddressMySelectViewListener. Tapping the button forwards to
 * the listener given to setOnClickListener. Call setEpetHk before httpGetPlaces so the flag
 * reaches the request.
 */
package com.allavio.android.app.goods.widget.addressdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

public class AddressMySelectView extends BaseLinearLayout implements View.OnClickListener, OnPostResultListener {
    /**
     * This is the only request code ResultSucceed acts on. Responses with any other code are
     * ignored.
     */
    private final int GET_ADDRESS_CODE = 1;

    ListView listView = null;
    View button;
    View.OnClickListener onClickListener = null;
    OnAddressMySelectViewListener onAddressMySelectViewListener = null;

    private boolean isEpetHk;

    public AddressMySelectView(Context context) {
        super(context);
        initViews(context);
    }

    public AddressMySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AddressMySelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Failures are ignored, so the list keeps what it was showing.
     */
    @Override
    public void ResultFailed(int code, String response, Object... objects) {

    }

    @Override
    public void ResultFinal(int code, Object... objects) {

    }

    @Override
    public void ResultSucceed(JSONObject response, int code, Object... objects) {
        if (code == GET_ADDRESS_CODE) {
            // The response is passed on under the manager's get_address_code, not this view's
            // code. The list is rebuilt only after that, so it reads the updated data.
            ManagerAddress.getInstance().ResultSucceed(response, ManagerAddress.getInstance().get_address_code);
            notifyDataChanged();
        }
    }

    @Override
    public boolean callOnClick() {
        return super.callOnClick();
    }

    public void httpGetPlaces() {
        AddressConfig.httpGetPlaceInfo(GET_ADDRESS_CODE, isEpetHk, getContext(), this);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.address_user_select_layout, this, true);
        listView = (ListView) findViewById(R.id.listView);
        button = findViewById(R.id.button);
        button.setOnClickListener(this);
    }

    public void notifyDataChanged() {
        listView.setDivider(null);
        // A new adapter is created on every call over ManagerAddress's current list, so each call
        // refreshes all rows.
        AdapterAddressUserDialog addressAdapter = new AdapterAddressUserDialog(LayoutInflater.from(context), ManagerAddress.getInstance().getInfos());
        listView.setAdapter(addressAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The entry is read from the manager's list, not from the adapter. Positions line
                // up as long as getInfos returns the list the adapter was built with.
                EntityAddressInfo info = ManagerAddress.getInstance().getInfos().get(position);
                if (null != onAddressMySelectViewListener) {
                    onAddressMySelectViewListener.OnReturnAddress(info);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            // This needs setOnClickListener to have been called before the button is tapped.
            onClickListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setEpetHk(boolean epetHk) {
        isEpetHk = epetHk;
    }

    public void setType(int type) {
        // Other types leave visibility unchanged, so a button that is already hidden stays hidden.
        if (type == 2) {//选地址类型隐藏添加按钮
            button.setVisibility(GONE);
        }
    }

    public void setOnAddressMySelectViewListener(
            OnAddressMySelectViewListener onAddressMySelectViewListener) {
        this.onAddressMySelectViewListener = onAddressMySelectViewListener;
    }

    public interface OnAddressMySelectViewListener {
        void OnReturnAddress(EntityAddressInfo addressInfo);
    }

    @Override
    public void onHttpLoading(int reqCode, long total, long loading, boolean isUploading, Object... objects) {

    }

    @Override
    public void resultFirst(int reqCode, Object... objects) {

    }

    @Override
    public void resultOtherMode(JSONObject response, int reqCode, Object... objects) {

    }
}
