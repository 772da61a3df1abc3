/*
 * Shows the user's saved addresses in a list and reports the one tapped. httpGetPlaces requests
 * the list with the current isEpetHk flag. A successful reply for GET_ADDRESS_CODE goes to the
 * shared ManagerAddress instance, and notifyDataChanged then rebinds the ListView to that
 * instance's list, so a tapped row's position indexes the same data. Clicks on the inner button
 * are relayed to the listener stored by the overridden setOnClickListener, and setType can hide
 * that button.
 */
package com.allavio.android.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.library.address.adapter.AdapterAddressUserDialog;
import com.allavio.android.app.library.address.utils.ManagerAddress;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

import api.request.AddressApi;

public class AddressMySelectView extends BaseLinearLayout implements View.OnClickListener, OnPostResultListener {
    /**
     * Tags the address-list request so ResultSucceed acts only on its own reply and ignores every
     * other request code.
     */
    private final int GET_ADDRESS_CODE=0x01;
    View button;
    ListView listView=null;
    /**
     * Receives only clicks on the inner button, which onClick relays; it is filled by the
     * overridden setOnClickListener.
     */
    OnClickListener onClickListener=null;
    public interface OnAddressMySelectViewListener{
        public void OnReturnAddress(EntityAddressInfo addressInfo);
    }
    OnAddressMySelectViewListener onAddressMySelectViewListener=null;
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
     * isEpetHk is read at call time, so setEpetHk must run first to affect the request; the reply
     * comes back through this view's OnPostResultListener callbacks.
     */
    public void httpGetPlaces() {
        AddressApi.getAddressList(GET_ADDRESS_CODE,isEpetHk,getContext(),this);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.address_user_select_layout,this,true);
        listView= (ListView) findViewById(R.id.listView);
        button=findViewById(com.pay.library.R.id.button);
        button.setOnClickListener(this);
    }

    @Override
    public void resultFirst(int requestCode, Object... returnParams) {

    }

    @Override
    public void resultOtherMode(JSONObject returnObj, int requestCode, Object... returnParams) {

    }

    @Override
    public void ResultSucceed(JSONObject returnObj, int requestCode, Object... returnParams) {
        if(requestCode==GET_ADDRESS_CODE){
            // The shared manager parses and keeps the reply; notifyDataChanged must follow because
            // the adapter is built from the manager's list, not from this JSON.
            ManagerAddress.getInstance().ResultSucceed(returnObj,0);
            notifyDataChanged();
        }
    }

    @Override
    public void ResultFailed(int requestCode, String errorMessage, Object... returnParams) {

    }

    @Override
    public void ResultFinal(int requestCode, Object... returnParams) {

    }

    @Override
    public void onHttpLoading(int procent, long count, long current, boolean isUploading, Object... returnParams) {

    }

    /**
     * Builds a fresh adapter on each call; the rows and the click handler both read
     * ManagerAddress.getInstance().getInfos(), so a row's position maps straight into that list.
     */
    public void notifyDataChanged() {
        listView.setDivider(null);
        AdapterAddressUserDialog   adapter=new AdapterAddressUserDialog(LayoutInflater.from(context),ManagerAddress.getInstance().getInfos());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EntityAddressInfo addressInfo= ManagerAddress.getInstance().getInfos().get(position);
                if(onAddressMySelectViewListener!=null){
                    onAddressMySelectViewListener.OnReturnAddress(addressInfo);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    public boolean callOnClick() {
        return super.callOnClick();
    }

    /**
     * Stores the listener instead of attaching it to this layout, so taps on the layout itself
     * never reach it; only the inner button forwards to it.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener=onClickListener;
    }

    public void setOnAddressMySelectViewListener(OnAddressMySelectViewListener onAddressMySelectViewListener) {
        this.onAddressMySelectViewListener = onAddressMySelectViewListener;
    }

    /**
     * Only type 2 has an effect, hiding the button; any other value leaves it as it is.
     */
    public void setType(int type) {
        if(type== 2){
            button.setVisibility(GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(v.getId()==com.pay.library.R.id.button){
            onClickListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setEpetHk(boolean epetHk) {
        isEpetHk=epetHk;
    }
}
