/*
 * Lets the user change the delivery address and delivery method of one subscription, identified by
 * the purchase id passed in the params extra. SubscribeAddressPresenter sends the requests and
 * holds the current address and sender list. It calls back into the handle* methods and
 * showSenderListDialog to update the screen. Between onCreate and onDestroy the activity listens
 * on the Otto bus, so an address picked on the address screen (event type 3) reloads that
 * address's details.
 */
package com.allavio.android.user.independent.subscribe;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.basic.BaseMvpHeadActivitiy;
import com.allavio.android.app.base.basic.adapter.TextIconAdapter;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.user.R;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailAddress;
import com.allavio.android.user.mvp.model.subscribe.address.SubscribeAddressSender;
import com.allavio.android.user.mvp.presenter.SubscribeAddressPresenter;
import com.allavio.android.user.mvp.view.ISubscribeAddresslView;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.otto.Subscribe;

import java.util.List;

import com.allavio.android.app.base.widget.dialog.ButtomDialogListBuilder;

import app.router.RouteNavigator;
import app.router.UrlParams;

@Presenter(value = SubscribeAddressPresenter.class)
@Route(path = "subscribe_address")
public class SubscribeAddressActivity extends BaseMvpHeadActivitiy<ISubscribeAddresslView, SubscribeAddressPresenter>implements ISubscribeAddresslView{
    private int purchaseId;
    private TextView userName ;
    private TextView phone ;
    private TextView address ;
    private TextView sendWay ;
    private TextView tipsView;
    @Subscribe
    public void AddressUpdate(final OnAddressEvent event){
        // Only type-3 events that carry address info are acted on. If the presenter is null, the
        // event is dropped.
        if(3 == event.type && null != event.addressInfo && null != getMvpPresenter()){
            getMvpPresenter().httpGetAddressDetail(this.getApplicationContext(),event.getAddressInfo().getAdid());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription lasts exactly as long as
        // the activity.
        BusProvider.getInstance().register(this);
        // The params extra must be a decimal integer string. Integer.parseInt throws
        // NumberFormatException otherwise, including when the extra is missing.
        purchaseId = Integer.parseInt(getIntent().getStringExtra("params"));
        getMvpPresenter().setPurchaseId(purchaseId);
        // True only for the exact string "1".
        getMvpPresenter().setIsNotSubscribe("1".equals(getIntent().getStringExtra("isNotSubscribe")));
        setContentViews(R.layout.activity_subscribe_address_layout);
        setTitle("修改地址");
        userName = (TextView) findViewById(R.id.user_subscribe_address_name);
        phone = (TextView) findViewById(R.id.user_subscribe_address_phone);
        address = (TextView) findViewById(R.id.user_subscribe_address_detail);
        sendWay = (TextView) findViewById(R.id.user_subscribe_address_send_way);
        tipsView = (TextView) findViewById(R.id.user_subscribe_address_tip);
        findViewById(R.id.user_subscribe_address_group).setOnClickListener(this);
        userName.setOnClickListener(this);
        phone.setOnClickListener(this);
        address.setOnClickListener(this);
        findViewById(R.id.user_subscribe_address_send_group).setOnClickListener(this);
        sendWay.setOnClickListener(this);
        // The loading state covers the first address request; the presenter's callbacks then fill
        // the views.
        showLoading("正在加载 ...");
        getMvpPresenter().httpInitAddress(this.getApplicationContext());
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Any of the four address views opens the address picker with the current address id.
        // Nothing happens until an address has loaded.
        if(R.id.user_subscribe_address_group == id || R.id.user_subscribe_address_name == id || R.id.user_subscribe_address_phone == id || R.id.user_subscribe_address_detail == id){
            SubscribeDetailAddress detailAddress = getMvpPresenter().getDetailAddress();
            if(detailAddress != null){
                //重新选择地址
                RouteNavigator.open(mContext, "my_address", UrlParams.buildFromCartParams("1", String.valueOf(detailAddress.getAddress_id()), hkKey));
            }
        }else if(R.id.user_subscribe_address_send_group == id || R.id.user_subscribe_address_send_way == id){
            // The sender list is fetched on the first tap; later taps reuse the list the presenter
            // already holds.
            if(getMvpPresenter().isEmptySenderList()){
                getMvpPresenter().httpGetSenderList(this.getApplicationContext());
            }else{
                showSenderListDialog(getMvpPresenter().getAddressSenders());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void saveAddress(View view)
    {
        // Passes only the application context; the values that get saved come from the presenter.
        getMvpPresenter().httpSaveAddress(this.getApplicationContext());
    }

    @Override
    public void handleAddressMessage(@Nullable SubscribeDetailAddress address, @Nullable SubscribeAddressSender sender, String tip) {
        handleAddressMessageSingle(address);
        handleSendWay(sender);
        tipsView.setText(tip);
    }

    @Override
    public void handleAddressMessageSingle(@Nullable SubscribeDetailAddress address) {
        if(null != address){
            userName.setText(address.getReal_name());
            phone.setText(address.getMobile_phone());
            this.address.setText(address.getAddress_detail());
        }
    }

    @Override
    public void handleSendWay(@Nullable SubscribeAddressSender sender) {
        if(null == sender){
            // With no sender chosen, the placeholder prompt is shown.
            sendWay.setText("请选择");
        }else{
            sendWay.setText(sender.getSend_way_desc());
        }
    }
    /** 选择配送方式
     * @param senderList
     */
    @Override
    public void showSenderListDialog(@Nullable final List<SubscribeAddressSender> senderList)
    {
        if(senderList == null) {
            // A null list starts a fetch instead of opening the dialog.
            getMvpPresenter().httpGetSenderList(this.getApplicationContext());
        }else{
            //弹出在弹框中：
            new ButtomDialogListBuilder(this)
                    .setTitle("选择配送方式")
                    .addAction(new CUDialogAction(this, "确定", new CUDialogAction.ActionListener() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            dialog.dismiss();
                        }
                    }))
                    .setBaseAdapter(new TextIconAdapter<>(this, senderList))
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Picking a row only records the selection in the presenter; the
                            // confirm button just closes the dialog.
                            getMvpPresenter().setSelectSenderByPosition(position);
                            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        }
                    })
                    .onCreate().show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
}
