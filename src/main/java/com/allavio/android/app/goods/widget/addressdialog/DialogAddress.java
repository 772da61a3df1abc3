/*
 * Bottom-sheet dialog holding up to two non-swipeable pages: a saved-address list
 * (AddressMySelectView) and the step-by-step region picker (AddressSelectView). The resourceID
 * passed to the constructor picks the pages: 0 gives both, 1 the picker only and 2 the saved list
 * only. Each page starts its own request as soon as it is created. Whichever page reports a
 * result, the dialog forwards it to its OnDialogReturnAddressListener and then dismisses itself.
 */
package com.allavio.android.app.goods.widget.addressdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 选择地址弹出框
 */

public class DialogAddress extends BasicDialog implements View.OnClickListener,
        AddressMySelectView.OnAddressMySelectViewListener,AddressSelectView.OnAddressSelectViewListener {
    /**
     * 切换页面
     */
    SlideGoodsViewPager viewPager = null;
    /**
     * 适配器
     */
    AdapterViewPager adapterViewPager = null;
    /**
     * 显示每项
     */
    List<View> infos = new ArrayList<>();

    /**
     * Must be set before init builds the pages, because each page receives the value when created;
     * the three-argument constructor therefore calls setEpetHk first.
     */
    private boolean isEpetHk = false;

    public DialogAddress(Context context, int resourceID ){
        super(context, R.style.dialog_address_style);
        init(resourceID);
    }

    public DialogAddress(Context context, int resourceID , boolean isEpetHk) {
        super(context, R.style.dialog_address_style);
        setEpetHk(isEpetHk);
        init(resourceID);
    }

    private void init(int type) {
        setContentView(R.layout.dialog_address_goods_layout);
        // Pages are added to infos in order, so with type 0 the saved-address page is page 0 and
        // the picker is page 1. Any other type adds no page.
        switch (type) {
            case typeZero:
                addressMySelectView(type);
                addressSelectView();
                break;
            case typeOne:
                addressSelectView();
                break;
            case typeTwo:
                addressMySelectView(type);
                break;
        }
        viewPager = findViewById(R.id.goods_viewPager);
        viewPager.setCanSlide(false);
        // The adapter is built only after the switch above has filled infos.
        adapterViewPager = new AdapterViewPager(infos);
        viewPager.setAdapter(adapterViewPager);
        setCanceledOnTouchOutside(true);
        setFull();
        // Integer maths: divide by 4, then multiply by 2, which is half the screen height rounded
        // down. For example, 1920 gives 480 * 2 = 960, and 1922 also gives 960.
        setHeight(AppConfig.getScreenHeight() / 4 * 2);
        setWindowAnimations(R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 展示我的地址
     * @param type
     */
    private void addressMySelectView(int type) {
        AddressMySelectView addressMySelectView = new AddressMySelectView(context);
        addressMySelectView.setOnClickListener(this);
        addressMySelectView.setType(type);
        addressMySelectView.setOnAddressMySelectViewListener(this);
        addressMySelectView.setEpetHk(isEpetHk);
        infos.add(addressMySelectView);
        // Starts loading the saved-address page's data right away.
        addressMySelectView.httpGetPlaces();
    }

    /**
     * 选择地址
     */
    private void addressSelectView() {
        AddressSelectView addressSelectView = new AddressSelectView(context);
        addressSelectView.setOnAddressSelectViewListener(this);
        addressSelectView.setEpetHk(isEpetHk);
        infos.add(addressSelectView);
        // Starts the picker's first request with an empty place id.
        addressSelectView.httpGetPlaces("");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setResource(int type) {

    }

    public void notifyDataChanged() {

    }

    /**
     * 地址选择
     */
    @Override
    public void OnReturnAddress(EntityAddressInfo addressInfo) {
        // Forwards a saved address picked on the other page. The dialog closes even when no
        // listener is set.
        if (onDialogReturnAddressListener!=null){
            onDialogReturnAddressListener.OnReturnAddress(addressInfo);
        }
        dismiss();
    }

    /**
     * 手动选择
     * @param integerEntityPlaceInfoTreeMap
     */
    @Override
    public void OnReturnAddress(TreeMap<Integer, EntityPlaceInfo> integerEntityPlaceInfoTreeMap,String fullAddress) {
        // Forwards the picker's level-keyed places and combined name, then closes the dialog.
        if (onDialogReturnAddressListener!=null){
            onDialogReturnAddressListener.OnReturnAddress(integerEntityPlaceInfoTreeMap,fullAddress);
        }
        dismiss();
    }

    /**
     * 0，我的地址和选择地址；1，选择地址；2，我的地址
     */
    public final int typeZero = 0;
    /**
     * These final fields are initialised with constants, which makes them constant variables and
     * lets init use them as switch labels.
     */
    public final int typeOne = 1 ;
    public final int typeTwo = 2 ;

    OnDialogReturnAddressListener onDialogReturnAddressListener = null;

    /**
     * Both overloads must be implemented: one receives a saved address, the other a manually
     * picked place map with its combined name.
     */
    public interface OnDialogReturnAddressListener{
        void OnReturnAddress(EntityAddressInfo addressInfo);
        void OnReturnAddress(TreeMap<Integer, EntityPlaceInfo> integerEntityPlaceInfoTreeMap,String fullAddress);
    }

    public void setOnDialogReturnAddressListener(OnDialogReturnAddressListener onDialogReturnAddressListener) {
        this.onDialogReturnAddressListener = onDialogReturnAddressListener;
    }


    public void setEpetHk(boolean epetHk) {
        isEpetHk = epetHk;
    }
}
