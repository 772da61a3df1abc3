/*
 * Shows the user's saved addresses in a list inside a layout with one button. httpGetPlaces
 * requests the list with request id 1, passing the hk flag set beforehand through setEpetHk. On
 * success, the JSON goes to the shared ManagerAddress instance, and notifyDataChanged rebuilds the
 * adapter from that instance's list. Tapping a row passes that list's entry to the registered
 * OnAddressMySelectViewListener. Button clicks are forwarded to the listener given to
 * setOnClickListener.
 */
package com.allavio.android.goods.widget.addressdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

public class AddressMySelectView extends BaseLinearLayout implements View.OnClickListener, OnPostResultListener {

    /**
     * Request id used both to send the address request and to match its success callback.
     */
    private final int GET_ADDRESS_CODE=1;
    ListView listView=null;
    View button;
    View.OnClickListener onClickListener=null;
    private boolean isEpetHk;
    public AddressMySelectView(Context context) {
        super(context);
        // Each constructor runs initViews, so the layout and button are ready whichever
        // constructor the framework uses.
        initViews(context);
    }

    public AddressMySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AddressMySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public boolean callOnClick() {
        return super.callOnClick();
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // The layout is inflated straight into this view, so the list and button are found on
        // this.
        inflater.inflate(R.layout.address_user_select_layout,this,true);
        listView= (ListView) findViewById(R.id.listView);
        button=findViewById(R.id.button);
        button.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        if(v.getId()==R.id.button){
            // The click goes to the listener stored by the overridden setOnClickListener, not
            // through the view's own click handling.
            onClickListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setType(int type) {
        // Type 2 hides the button. Any other value leaves its visibility unchanged.
        if(type==2){
            button.setVisibility(GONE);
        }
    }
    public void httpGetPlaces(){
        // isEpetHk must be set before this call, because its value is read only when the request
        // is built.
        AddressConfig.httpGetPlaceInfo(GET_ADDRESS_CODE, isEpetHk,getContext(),this);
    }

    @Override
    public void resultFirst(int httpId, Object... objects) {

    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int httpId, Object... objects) {
        // Only responses for this view's request id are handled. Failures and other modes fall
        // through to empty callbacks, so the list stays as it was.
        if(httpId==GET_ADDRESS_CODE){
            ManagerAddress.getInstance().ResultSucceed(jsonObject,0);
            notifyDataChanged();
        }

    }

    public void notifyDataChanged() {
        listView.setDivider(null);
        // A new adapter is built on every call, over the list that ManagerAddress currently holds.
        AdapterAddressUserDialog adapterAddressUserDialog=new AdapterAddressUserDialog(LayoutInflater.from(context), ManagerAddress.getInstance().getInfos());
        listView.setAdapter(adapterAddressUserDialog);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row is looked up by position in the same ManagerAddress list that
                // backs the adapter, so both must still match.
                EntityAddressInfo entityAddressInfo=ManagerAddress.getInstance().getInfos().get(i);
                if(onAddressMySelectViewListener!=null)
                {
                    onAddressMySelectViewListener.OnReturnAddress(entityAddressInfo);
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
    }

    @Override
    public void ResultFinal(int httpId, Object... objects) {

    }

    @Override
    public void onHttpLoading(int httpId, long progress, long max, boolean isUploading, Object... objects) {

    }

    @Override
    public void resultOtherMode(JSONObject jsonObject, int httpId, Object... objects) {

    }

    @Override
    public void ResultFailed(int httpId, String msg, Object... objects) {

    }
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    /**
     * When this is null, row taps are still tracked but no address is returned.
     */
    OnAddressMySelectViewListener onAddressMySelectViewListener=null;
    public interface OnAddressMySelectViewListener{
        void OnReturnAddress(EntityAddressInfo entityAddressInfo);
    }

    public void setOnAddressMySelectViewListener(OnAddressMySelectViewListener onAddressMySelectViewListener) {
        this.onAddressMySelectViewListener = onAddressMySelectViewListener;
    }

    public void setEpetHk(boolean isEpetHk) {
        this.isEpetHk = isEpetHk;
    }
}
