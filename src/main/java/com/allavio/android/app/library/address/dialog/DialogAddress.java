/*
 * Bottom-sheet dialog that hosts one or two address pickers as pages of a SlideViewPager that
 * can't be swiped. The type picks the pages: 0 adds the saved-address page at index 0 and the
 * place picker at index 1, 1 adds only the place picker, and 2 adds only the saved-address page.
 * Each page starts its own load when it is created. Each page reports its choice through the
 * listener interfaces this class implements, and the dialog passes the choice on to
 * OnDialogReturnAddressListener and then dismisses itself. Moving between the two pages is driven
 * by onClick and the back view.
 */
package com.allavio.android.app.library.address.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.view.AddressMySelectView;
import com.allavio.android.app.view.AddressSelectView;
import com.allavio.android.app.goods.widget.addressdialog.AdapterViewPager;
import com.allavio.android.app.widget.SlideViewPager;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class DialogAddress extends BasicDialog implements View.OnClickListener,
        AddressMySelectView.OnAddressMySelectViewListener, AddressSelectView.OnAddressSelectViewListener {
    SlideViewPager viewPager = null;
    AdapterViewPager    adapterViewPager = null;
    /**
     * Pages in the order they are added; that order sets each page's index in the view pager.
     */
    List<View> infos = new ArrayList<View>();

    public final int    typeZero  = 0;
    public final int    typeOne   = 1;
    public final int    typeTwo   = 2;
    private View        backoneView;
    /**
     * The flag-taking constructors call setEpetHk before init because each page copies the flag
     * when it is created; calling setEpetHk after construction doesn't reach existing pages.
     */
    public DialogAddress(Context context, int type) {
        super(context);
        init(type);
    }
    /**
     * May stay null, in which case a choice only dismisses the dialog.
     */
    OnDialogReturnAddressListener onDialogReturnAddressListener = null;

    /**
     * 添加我的地址
     */
    private void addressMySelectView(int type) {
        AddressMySelectView mySelectView=new AddressMySelectView(context);
        mySelectView.setOnClickListener(this);
        mySelectView.setType(type);
        mySelectView.setOnAddressMySelectViewListener(this);
        mySelectView.setEpetHk(isEpetHk);
        infos.add(mySelectView);
        // The load starts as soon as the page is added, before the dialog is shown.
        mySelectView.httpGetPlaces();
    }
    /**
     * 添加地址列表展示
     */
    private void addressSelectView(JSONObject object) {
        AddressSelectView selectView=new AddressSelectView(context);
        selectView.setOnAddressSelectViewListener(this);
        selectView.setEpetHk(isEpetHk);
        infos.add(selectView);
        // The JSON given to the four-argument constructor is passed on; the other constructors
        // reach here with null.
        selectView.httpGetPlaces("", object);
    }

    private void init(int type) {
        init(type, null);
    }

    private boolean isEpetHk =false;
    public void   setEpetHk(boolean b){
        this.isEpetHk=b;
    }
    public DialogAddress(Context context,int type,boolean b) {
        super(context);
        setEpetHk(b);
        init(type);
    }
    public DialogAddress(Context context,int type,JSONObject object,boolean b) {
        super(context);
        setEpetHk(b);
        init(type,object);
    }

    private void init(int type, JSONObject o) {
        setContentView(R.layout.fragment_address_dialog);
        backoneView=this.findViewById(R.id.back);
        // The back view stays hidden until the second page is opened.
        backoneView.setVisibility(View.GONE);
        switch (type) {
            case typeZero:
                addressMySelectView(type);
                addressSelectView(o);
                break;
            case typeOne:
                addressSelectView(o);
                break;
            case typeTwo:
                addressMySelectView(type);
                break;
            default:
                break;
        }
        viewPager = (SlideViewPager) findViewById(com.pay.library.R.id.viewPager);
        // Swiping is off, so pages change only through setCurrentItem in onClick.
        viewPager.setCanSlide(false);
        adapterViewPager = new AdapterViewPager(infos);
        viewPager.setAdapter(adapterViewPager);
        setCanceledOnTouchOutside(true);
        setFull();
        // Height is half the screen using integer division, for example a 1922 px screen gives
        // (1922/4)*2 = 480*2 = 960 instead of 961.
        setHeight((AppConfig.getScreenHeight()/4)*2);
        setWindowAnimations(com.pay.library.R.style.slide_bottom_to_up_animation);

        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void setOnDialogReturnAddressListener(OnDialogReturnAddressListener onDialogReturnAddressListener) {
        this.onDialogReturnAddressListener = onDialogReturnAddressListener;
    }


    public interface OnDialogReturnAddressListener {
        public void OnReturnAddress(TreeMap<Integer, EntityPlaceInfo> placeMap, String address);
        public void OnReturnAddress(EntityAddressInfo address);
    }

    @Override
    public void OnReturnAddress(TreeMap<Integer, EntityPlaceInfo> placeMap, String address) {
        if (onDialogReturnAddressListener != null) {
            onDialogReturnAddressListener.OnReturnAddress(placeMap, address);
        }
        dismiss();
    }
    @Override
    public void OnReturnAddress(EntityAddressInfo address) {
        if (onDialogReturnAddressListener != null) {
            onDialogReturnAddressListener.OnReturnAddress(address);
        }
        dismiss();
    }
    public void setResource(int bgColor) {

    }

    public void notifyDataChanged() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // The back view returns to page 0, and a click from the view with id button opens page 1
        // and brings the back view in; other ids change nothing.
        if (id == R.id.back) {
            viewPager.setCurrentItem(0);
            backoneViewOut();
        } else if (id == com.pay.library.R.id.button) {
            viewPager.setCurrentItem(1);
            backoneViewIn();
        }
        // Every click is reported to the analytics click tracker after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void backoneViewIn(){
        // The back view handles clicks only while it is shown; backoneViewOut removes the listener
        // again.
        backoneView.setOnClickListener(this);
        backoneView.setVisibility(View.VISIBLE);
        Animation    out= AnimationUtils.loadAnimation(context,R.anim.slide_alpha_in_from_right);
        out.setFillAfter(true);
        backoneView.startAnimation(out);
    }

    private void backoneViewOut(){
        // Visibility stays VISIBLE here; the animation keeps its final frame because fill-after is
        // on, and the listener is cleared so the view stops responding.
        Animation  out= AnimationUtils.loadAnimation(context,R.anim.slide_alpha_out_to_right);
        out.setFillAfter(true);
        backoneView.startAnimation(out);
        backoneView.setOnClickListener(null);
    }
    @Override
    public void show() {
        // After the dialog is shown, each place-picker page gets changeLine, so it runs again on
        // each show.
        super.show();
        if(infos!=null && infos.size()>0) {
            for (View view : infos) {
                if (view instanceof AddressSelectView) {
                    AddressSelectView addressSelectView=(AddressSelectView)view;
                    addressSelectView.changeLine();
                }
            }
        }
    }
}
