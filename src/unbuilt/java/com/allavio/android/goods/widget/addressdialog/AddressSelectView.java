/*
 * Drives a step-by-step place picker: each server reply listing child places becomes a new
 * ListView page in a pager, and a row of tab labels above it shows the choice made at each level.
 * httpGetPlaces sends a request with this view as the callback. ResultSucceed then either passes
 * the returned places to the ManagerAddressChooser and calls notifyDataChanged to add the next
 * page, or, when no places come back, hands the manager's chosen places and name to the listener.
 * A row click blocks further row clicks until ResultFinal re-enables them. changeLine recolors the
 * tabs and slides the indicator under the active one.
 */
package com.allavio.android.goods.widget.addressdialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.utils.DensityUtils;
import com.allavio.android.app.base.utils.ToastUtils;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.utils.LogUtils;
import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressSelectView extends BaseLinearLayout implements View.OnClickListener,OnPostResultListener{

    SlideGoodsViewPager viewPager = null;
    AdapterViewPager adapterViewPager = null;
    View line = null;
    /**
     * Pages of the pager, one ListView per level in the order they were opened; the row click
     * handler trims it and notifyDataChanged appends to it.
     */
    List<View> infos = new ArrayList<>();
    TextView tempTextView = null;
    LinearLayout addresslayout = null;
    private ManagerAddressChooser manager;

    private final int GET_ADDRESS_CODE = 1;
    /**
     * Cleared when a row is clicked and set again 100 ms after ResultFinal, or at once if the
     * click handler throws; while false, row clicks are only tracked.
     */
    private boolean isCanClick = true;
    private boolean isEpetHk = false;
    public AddressSelectView(Context context) {
        super(context);
        initViews(context);
    }
    /**
     * Place chosen at each level, indexed like the pager pages; the click handler appends,
     * replaces or truncates it, and notifyDataChanged names a new tab after its last entry.
     */
    List<EntityPlaceInfo> placeInfos = new ArrayList<EntityPlaceInfo>();



    List<BasicAdapter> basicAdapterList = new ArrayList<BasicAdapter>();

    public AddressSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AddressSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 控件初始化
     * @param context
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(
                R.layout.address_select_goods_layout, this,
                true);
        manager = new ManagerAddressChooser();

        line = findViewById(R.id.line);
        line.setTag(R.id.tag_first, 0);
        line.setTag(R.id.tag_second, 1);

        addresslayout = (LinearLayout) findViewById(R.id.addresslayout);

        tempTextView = (TextView) findViewById(R.id.tempTextView);
        tempTextView.setOnClickListener(this);

        viewPager = (SlideGoodsViewPager) findViewById(R.id.slide_goods_viewpager);
        viewPager.setCanSlide(false);
        // Starts over the empty infos list; the first notifyDataChanged call builds a new adapter,
        // since the pager has no child views yet.
        adapterViewPager = new AdapterViewPager(infos);
        viewPager.setAdapter(adapterViewPager);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tempTextView) {
            // The page index is the tab's position among addresslayout children, so tab order must
            // match the order of infos.
            viewPager.setCurrentItem(addresslayout.indexOfChild(v));
            changeLine(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The reply arrives through ResultSucceed and ResultFinal on this view, under
     * GET_ADDRESS_CODE.
     */
    public void httpGetPlaces(String placeid){
        //查询地址id
        AddressConfig.httpGetPlaceInfo(GET_ADDRESS_CODE,isEpetHk, getContext(), this,placeid);
    }

    /**
     * 数据改变
     */
    public void notifyDataChanged() {
        // Builds the page for the level most recently added to the manager, so it must run after
        // manager.addInfos. The list's tag records that level index (0 for the first list), and
        // the click handler reads the level from it.
        final ListView listView = new ListView(getContext());


        listView.setDivider(null);
        //设置三级tag,每级控件的标识
        listView.setTag(manager.getPlaceInfos().size() - 1);
        final AdapterAddressDialog addressCheck = new AdapterAddressDialog(LayoutInflater.from(context), manager.getPlaceInfos(manager.getPlaceInfos().size() - 1));

        basicAdapterList.add(addressCheck);
        listView.setAdapter(addressCheck);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A second tap is ignored until ResultFinal of the request started below resets
                // the flag.
                if (isCanClick) {
                    try {
                        isCanClick = false;
                        EntityPlaceInfo placeInfo = manager.getPlaceInfos(Integer.parseInt(listView.getTag().toString())).get(position);
                        manager.clickPlaceInfo(Integer.parseInt(listView.getTag().toString()), placeInfo);
                        int placeSize = manager.getPlaceInfos(Integer.parseInt(listView.getTag().toString()))
                                .size();
                        // Only the tapped row stays checked, so each level shows a single choice.
                        for (int i = 0; i < placeSize; i++) {
                            if (i == position)
                                manager.getPlaceInfos(Integer.parseInt(listView.getTag().toString())).get(i).setCheck(true);
                            else
                                manager.getPlaceInfos(Integer.parseInt(listView.getTag().toString())).get(i).setCheck(false);
                        }

                        // New-level branch: the user is on the page at the last tab index, or this
                        // page has no recorded choice yet. Example: placeInfos holds 2 entries and
                        // the user taps on page 2, so 2 >= 2, the third choice is appended and its
                        // children are fetched.
                        if(viewPager.getCurrentItem() ==  addresslayout.getChildCount()-1 || viewPager.getCurrentItem() >= placeInfos.size()){
                            placeInfos.add(placeInfo);
                            String placeid = placeInfo.getPlaceid();
                            httpGetPlaces(placeid);
                        }else{
                            // Re-choice on an earlier page: replaces that level's choice and
                            // renames its tab.
                            placeInfos.set(viewPager.getCurrentItem(), placeInfo);
                            ((TextView) addresslayout.getChildAt(viewPager.getCurrentItem())).setText(placeInfo.getName());
                            // 移除当前级之后的标签，直到“请选择”为止（移除后后续标签前移，所以下标不变）
                            int l = viewPager.getCurrentItem()+1;
                            // Example: with tabs A, B, C, 请选择 and current page 0, B and C are
                            // removed, leaving A and 请选择.
                            while(l<addresslayout.getChildCount()){
                                if("请选择".equals(((TextView) addresslayout.getChildAt(l)).getText().toString()))
                                    break;
                                else
                                    addresslayout.removeView(addresslayout.getChildAt(l));
                            }
                            // Cuts pages, manager levels and choices back to currentItem+1 entries
                            // each, so all three stay aligned before the new child list arrives.
                            infos = infos.subList(0, viewPager.getCurrentItem()+1);
                            manager.setPlaceInfos(manager.getPlaceInfos().subList(0, viewPager.getCurrentItem()+1));
                            placeInfos = placeInfos.subList(0, viewPager.getCurrentItem()+1);
                            String placeid = placeInfo.getPlaceid();
                            httpGetPlaces(placeid);

                        }
                        addressCheck.notifyDataSetChanged();
                    } catch (Exception exception) {
                        // Clicks are re-enabled at once so a thrown error does not leave the list
                        // locked.
                        isCanClick = true;
                        exception.printStackTrace();
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        LogUtils.log("---------dd----" + viewPager.getChildCount() + " " + (viewPager.getCurrentItem() ==  addresslayout.getChildCount()-1) + "");
        // When the pager already has pages and shows the last tab index, a tab named after the
        // latest choice is inserted. Otherwise (the first page, or after a re-choice) the pager
        // gets a new adapter over the current infos, which the click handler may have replaced
        // with a sub-list.
        if(viewPager.getChildCount() > 0 && viewPager.getCurrentItem() ==  addresslayout.getChildCount()-1){
            TextView backView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1);
            layoutParams.setMargins(ImageSizeUtils.dip2px(getContext(), 20), 0, ImageSizeUtils.dip2px(getContext(), 20), 20);
            backView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red_color));
            backView.setLayoutParams(layoutParams);
            backView.setText(placeInfos.get(placeInfos.size()-1).getName());
            backView.setTag(addresslayout.getChildCount()-1);

            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    viewPager.setCurrentItem(addresslayout.indexOfChild(v));
                    changeLine(v);
                    LogUtils.log("------asd--- " + viewPager.getCurrentItem() +  " " + viewPager.getChildCount() );
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Inserting at childCount-1 keeps the last child at the end, so earlier tabs keep
            // indices that match their pages.
            addresslayout.addView(backView, addresslayout.getChildCount()-1);
        }else{
            adapterViewPager = new AdapterViewPager(infos);
            viewPager.setAdapter(adapterViewPager);
        }
        // Appended after any adapter swap, so the new list becomes the last page.
        infos.add(listView);

        adapterViewPager.notifyDataSetChanged();

        LogUtils.log("----infos--- " + infos.size() + " " + viewPager.getChildCount() + " " + (infos.size()-1) );
        viewPager.setCurrentItem(infos.size() - 1, true);
        // The 50 ms delay lets a newly inserted tab be laid out before changeLine reads
        // tempTextView's left edge and width.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeLine(tempTextView);
            }
        }, 50);
    }

    /**
     * Offset reached by the last animation; fillAfter leaves the line there, so the next animation
     * starts from it.
     */
    private float falgX = 0;

    private void changeLine(View addressToView) {
        // The target tab turns green and every other child turns gray; each child is cast to
        // TextView.
        for (int i = 0; i < addresslayout.getChildCount(); i++) {
            if (addresslayout.indexOfChild(addressToView) == i) {
                ((TextView) addresslayout.getChildAt(i)).setTextColor(Color.parseColor("#41C856"));
            } else {
                ((TextView) addresslayout.getChildAt(i)).setTextColor(Color.parseColor("#333333"));
            }
        }

        float fromX = falgX;
        // Centers the indicator under the tab. Example: tab left 100, width 80, line width 40
        // gives 100 + (40 - 20) = 120; both halves use integer division.
        float toX = addressToView.getLeft() + (addressToView.getWidth()/2 - line.getWidth()/2);

        TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, 0, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(100);
        line.setAnimation(translateAnimation);
        line.startAnimation(translateAnimation);

        falgX = toX;
    }

    @Override
    public void ResultSucceed(JSONObject json, int requestCode, Object... obj) {
        switch (requestCode) {
            case GET_ADDRESS_CODE:
                JSONArray jsonArray = json.optJSONArray("places");
                // A non-empty places array becomes the next level. An empty or missing array ends
                // the selection.
                if(!DensityUtils.isEmpty(jsonArray)){
                    manager.addInfos(jsonArray);
                    notifyDataChanged();
                }else{
                    // A result is reported only if at least one place has been chosen; otherwise a
                    // retry toast is shown.
                    if(manager.getChoosedPlaces().size() >= 1){
                        TreeMap<Integer, EntityPlaceInfo>  choosedPlaces = manager.getChoosedPlaces();
                        String choosedName = manager.getChoosedName();
                        if(onAddressSelectViewListener != null)
                            onAddressSelectViewListener.OnReturnAddress(choosedPlaces, choosedName);
                        LogUtils.log("----最后节点 >" + choosedName);
                    }else{
                        ToastUtils.showToast("地址选择错误,请重试！");
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void ResultFailed(int requestCode, String msg, Object... obj) {
    }

    @Override
    public void ResultFinal(int requestCode, Object... obj) {
        // Row clicks come back 100 ms after the request ends, whether it succeeded or failed.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isCanClick = true;
            }
        }, 100);
    }

    @Override
    public void resultFirst(int requestCode, Object... obj) {

    }

    @Override
    public void resultOtherMode(JSONObject json, int requestCode, Object... obj) {

    }

    @Override
    public void onHttpLoading(int requestCode, long count, long current, boolean isUpLoading,
                              Object... obj) {

    }
    /**地址选择处理接口
     * 向外部弹窗提供
     */
    public interface  OnAddressSelectViewListener{
        /**处理地址数据
         * 获取地址
         */
        public void OnReturnAddress(TreeMap<Integer, EntityPlaceInfo> places, String addressStr);
    }
    OnAddressSelectViewListener onAddressSelectViewListener = null;

    /**设置处理地址点击的处理接口
     *
     * @param onAddressSelectViewListener
     */
    public void setOnAddressSelectViewListener(OnAddressSelectViewListener onAddressSelectViewListener) {
        this.onAddressSelectViewListener = onAddressSelectViewListener;
    }

    /**
     * Read on every httpGetPlaces call, so it affects only later requests.
     */
    public void setEpetHk(boolean epetHk) {
        isEpetHk = epetHk;
    }
}
