/*
 * Bottom-aligned dialog that hosts one or two address pickers as pages of a pager and relays
 * whichever result comes back. The constructor's type picks the pages: 0 adds an
 * AddressMySelectView followed by an AddressSelectView, 1 adds only the AddressSelectView, and 2
 * adds only the AddressMySelectView. Each page starts its own request as soon as it is created.
 * When either page reports an address, the dialog forwards it to its listener and dismisses
 * itself.
 */
package com.allavio.android.goods.widget.addressdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.allavio.android.app.base.config.AppConstants;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DialogAddress extends BasicDialog implements View.OnClickListener,AddressMySelectView.OnAddressMySelectViewListener,AddressSelectView.OnAddressSelectViewListener{

    SlideGoodsViewPager viewPager = null;
    AdapterViewPager adapterViewPager = null;


    /**
     * Type values for the constructor; any other value adds no page.
     */
    public final int typeZero = 0;
    public final int typeOne = 1;
    public final int typeTwo = 2;
    private boolean isEpetHk = false;

    /**
     * 地址弹窗回调接口
     */
    public interface OnDialogReturnAddressListener{
        /**响应接口
         * 两个接口二选一
         */
        public void OnReturnAddress(EntityAddressInfo entityAddressInfo);
        public void OnReturnAddress(TreeMap<Integer, EntityPlaceInfo> places, String addressStr);
    }
    /**
     * May stay null; the result is then dropped, but the dialog still dismisses.
     */
    OnDialogReturnAddressListener onDialogReturnAddressListener = null;

    /**设置监听接口
     * 处理点击
     * @param onDialogReturnAddressListener
     */
    public void setOnDialogReturnAddressListener(OnDialogReturnAddressListener onDialogReturnAddressListener) {
        this.onDialogReturnAddressListener = onDialogReturnAddressListener;
    }

    public void notifyDataChanged(){

    }

    /**显示数据
     *
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * 地址选择弹窗
     * @param context
     */
    public DialogAddress(Context context, int type) {
        super(context, R.style.dialog_address_style);
        init(type);
    }

    /**
     *
     * @param context
     * @param isEpetHk 是否是在国外
     * @param type
     */
    public DialogAddress(Context context, int type, boolean isEpetHk) {
        super(context, R.style.dialog_address_style);
        // Set before init so the pages created there receive the flag; the two-argument
        // constructor leaves it false.
        setEpetHk(isEpetHk);
        init(type);
    }

    List<View> infos = new ArrayList<View>();
    /**
     * 按类型控制组件显示
     * @param type
     */
    private void init(int type){
        setContentView(R.layout.dialog_address_goods_layout);

        viewPager = (SlideGoodsViewPager) findViewById(R.id.goods_viewPager);
        switch (type){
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

        // The adapter is built after the switch so it sees every page added to infos.
        viewPager.setCanSlide(false);
        adapterViewPager = new AdapterViewPager(infos);
        viewPager.setAdapter(adapterViewPager);



        //设置显示的控件规格
        setCanceledOnTouchOutside(true);
        setFull();
        // Half the screen height using integer math: 1921 px gives 1921 / 4 = 480, and 480 * 2 =
        // 960.
        setHeight(AppConstants.getScreenHeight() / 4 * 2);
        setWindowAnimations(R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER);


    }
    //空实现
    public void setResource(int EntityAddressInfo) {

    }

    private void addressMySelectView(int type){
        AddressMySelectView view = new AddressMySelectView(context);
        view.setOnClickListener(this);
        view.setType(type);
        view.setOnAddressMySelectViewListener(this);
        view.setEpetHk(isEpetHk);
        // Pager order follows call order, so for type 0 this view is page 0 and the place picker
        // is page 1.
        infos.add(view);
        view.httpGetPlaces();
    }

    private void addressSelectView() {
        AddressSelectView selectView = new AddressSelectView(context);
        selectView.setOnAddressSelectViewListener(this);
        selectView.setEpetHk(isEpetHk);
        infos.add(selectView);
        // Starts the picker's first request right away; its reply builds the first list page.
        selectView.httpGetPlaces("");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //地址选择弹窗响应方法
    @Override
    public void OnReturnAddress(EntityAddressInfo entityAddressInfo) {
        if(onDialogReturnAddressListener != null){
            onDialogReturnAddressListener.OnReturnAddress(entityAddressInfo);
        }
        // Dismissed whether or not a listener is set.
        dismiss();

    }
    @Override
    public void OnReturnAddress(TreeMap<Integer, EntityPlaceInfo> places, String addressStr) {
        if(onDialogReturnAddressListener != null){
            onDialogReturnAddressListener.OnReturnAddress(places, addressStr);
        }
        dismiss();
    }

    /**
     * Pages copy the flag when init creates them, so calling this after construction does not
     * reach them.
     */
    public void setEpetHk(boolean epetHk) {
        isEpetHk = epetHk;
    }
}
