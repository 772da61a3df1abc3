/*
 * Drives a step-by-step region picker: each server response listing places becomes a new ListView
 * page in a non-swipeable pager, plus a tab in a tab strip, and tapping a place requests that
 * place's children. httpGetPlaces sends the request with this view as listener. ResultSucceed
 * either feeds the returned "places" array through the ManagerAddressChooser and calls
 * notifyDataChanged to add the next page, or, when the array is empty, hands the chosen places and
 * their combined name to the listener. Tapping a tab jumps back to its level, and picking again
 * there drops every deeper tab, page and stored level before reloading.
 */
package com.allavio.android.app.goods.widget.addressdialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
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

import androidx.core.content.ContextCompat;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.ViewUtils2;
import app.util.LogUtils2;

/**
 * 选择地址
 */

public class AddressSelectView extends BaseLinearLayout implements View.OnClickListener, OnPostResultListener{
    /**
     * 切换页面
     */
    SlideGoodsViewPager viewPager = null;
    /**
     * 适配器
     */
    AdapterViewPager adapterViewPager = null;
    /**
     * 线段
     */
    View line = null;
    /**
     * 显示每项
     */
    List<View> infos = new ArrayList<>();
    /**
     * 临时数据
     */
    TextView tempTextView = null;
    /**
     * 存放地址
     */
    LinearLayout addresslayout = null;
    /**
     * 本地数据管理
     */
    private ManagerAddressChooser manager;

    /**
     * Request code sent with every place query; ResultSucceed ignores responses carrying any other
     * code.
     */
    private final int GET_ADDRESS_CODE = 1;

    /**
     * Cleared when a place is tapped and set again 100 ms after ResultFinal, or when the tap
     * handler throws, so a second tap cannot start an overlapping request.
     */
    private boolean isCanClick = true;

    /**
     * Passed unchanged to AddressConfig.httpGetPlaceInfo; setEpetHk must run before the first
     * httpGetPlaces call for the value to reach that request.
     */
    private boolean isEpetHk = false;

    /**
     * Places picked so far, one per level in tab order; index i matches tab i and pager page i.
     */
    List<EntityPlaceInfo> placeInfos = new ArrayList<>();

    /**
     * Every list adapter made by notifyDataChanged, appended in creation order.
     */
    List<BasicAdapter> basicAdapterList = new ArrayList<>();


    public AddressSelectView(Context context) {
        super(context);
        initViews(context);
    }

    public AddressSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AddressSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // The inflated layout supplies the underline, the tab strip and the trailing tempTextView
        // tab that the lookups below rely on.
        inflater.inflate(R.layout.address_select_goods_layout, this, true);
        manager = new ManagerAddressChooser();
        line = findViewById(R.id.line);
        line.setTag(R.id.tag_first, 0);
        line.setTag(R.id.tag_second, 1);
        addresslayout = findViewById(R.id.addresslayout);
        tempTextView = findViewById(R.id.tempTextView);
        // tempTextView stays the last tab of the strip; each new level tab is inserted in front of
        // it.
        tempTextView.setOnClickListener(this);

        viewPager = findViewById(R.id.slide_goods_viewpager);
        // With sliding off, pages change only through setCurrentItem calls from tab or item taps.
        viewPager.setCanSlide(false);
        adapterViewPager = new AdapterViewPager(infos);
        viewPager.setAdapter(adapterViewPager);
    }

    /**
     * Underline's current x offset; the next slide animation starts here, so the line moves on
     * from where the previous animation ended.
     */
    float falgX = 0f;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tempTextView) {
            // A tab's position in the strip equals its page index in the pager.
            viewPager.setCurrentItem(addresslayout.indexOfChild(v));
            changeLine(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 切换tab
     */
    private void changeLine(View view) {
        for (int i = 0; i < addresslayout.getChildCount(); i++) {
            if (addresslayout.indexOfChild(view) == i) {
                ((TextView) addresslayout.getChildAt(i)).setTextColor(Color.parseColor("#74be5f"));
            } else {
                ((TextView) addresslayout.getChildAt(i)).setTextColor(Color.parseColor("#333333"));
            }
        }
        // Centres the underline under the tab: a tab at left 100 with width 80 and a 40-wide line
        // gives x = 100 + (40 - 20) = 120. Widths are ints, so odd halves round down.
        float x = view.getLeft() + (view.getWidth() / 2 - line.getWidth() / 2);
        Animation animation = new TranslateAnimation(falgX, x, 0, 0);
        animation.setFillAfter(true);// True:停在动画结束位置
        animation.setDuration(100);
        line.setAnimation(animation);
        line.startAnimation(animation);
        falgX = x;
    }

    public void httpGetPlaces(String placeid) {
        // The reply comes back to this view's ResultSucceed and ResultFinal, tagged with
        // GET_ADDRESS_CODE; the dialog starts the picker with an empty placeid.
        AddressConfig.httpGetPlaceInfo(GET_ADDRESS_CODE, isEpetHk, getContext(), this, placeid);
    }

    /**
     * Builds the page for the level the manager added last, then appends it and shows it. On the
     * first call the pager has no children, so no tab is added and the adapter is rebuilt. After
     * the first pick the strip goes from [tempTextView] to [first pick, tempTextView].
     */
    public void notifyDataChanged() {
        final ListView listView = new ListView(getContext());
        listView.setDivider(null);
        // The tag fixes this list's level index, so later taps read the right level even after
        // more pages are added.
        listView.setTag(manager.getPlaceInfos().size() - 1);

        final AdapterAddressDialog addressCheck = new AdapterAddressDialog(LayoutInflater.from(context), manager.getPlaceInfos(manager.getPlaceInfos().size() - 1));
        basicAdapterList.add(addressCheck);
        listView.setAdapter(addressCheck);

        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {


            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isCanClick) {
                    try {
                        isCanClick = false;
                        // The tag is stored as an Integer and read back through toString and
                        // parseInt.
                        EntityPlaceInfo placeInfo = manager.getPlaceInfos(Integer.parseInt(listView.getTag().toString())).get(position);
                        manager.clickPlaceInfo(Integer.parseInt(listView.getTag().toString()), placeInfo);
                        // Only the tapped row is marked checked at this level, so the adapter
                        // highlights a single place.
                        for (int i = 0, size = manager.getPlaceInfos(Integer.parseInt(listView.getTag().toString())).size(); i < size; i++) {
                            if (i == position) {
                                manager.getPlaceInfos(Integer.parseInt(listView.getTag().toString())).get(i).setCheck(true);
                            } else {
                                manager.getPlaceInfos(Integer.parseInt(listView.getTag().toString())).get(i).setCheck(false);
                            }
                        }
                        // True when the user went back to an earlier tab and picked there. For
                        // example, tabs [province, city, tempTextView] on page 0 give 0 != 2 and 0
                        // < 2. On the trailing tab the pick is appended instead; this includes the
                        // first load, where the strip holds only tempTextView and page 0 equals 0.
                        if (viewPager.getCurrentItem() != addresslayout.getChildCount() - 1 && viewPager.getCurrentItem() < placeInfos.size()) {
                            placeInfos.set(viewPager.getCurrentItem(), placeInfo);
                            ((TextView) addresslayout.getChildAt(viewPager.getCurrentItem())).setText(placeInfo.getName());
                            // 移除后后面的子视图前移，所以下标不递增
                            for (int i = viewPager.getCurrentItem() + 1; i < addresslayout.getChildCount(); ) {
                                // Stops at the first tab reading 请选择, so the trailing tab survives
                                // while every tab between it and the current one is removed.
                                View temp = addresslayout.getChildAt(i);
                                if ("请选择".equals(((TextView) temp).getText().toString())) {
                                    break;
                                }
                                addresslayout.removeView(temp);
                            }
                            // Pages, manager levels and picks are cut to the current level plus
                            // one, so the reply to the request below becomes the next level.
                            infos = infos.subList(0, viewPager.getCurrentItem() + 1);
                            manager.setPlaceInfos(manager.getPlaceInfos().subList(0, viewPager.getCurrentItem()+1));
                            placeInfos = placeInfos.subList(0, viewPager.getCurrentItem() + 1);
                            String placeid = placeInfo.getPlaceid();
                            httpGetPlaces(placeid);
                        } else {
                            placeInfos.add(placeInfo);
                            String placeid = placeInfo.getPlaceid();
                            httpGetPlaces(placeid);
                        }
                        // Redraws this list so the new checked state shows.
                        addressCheck.notifyDataSetChanged();
                    } catch (Exception e) {
                        // Re-enables taps when handling the pick throws, so the list stays usable.
                        isCanClick = true;
                        e.printStackTrace();
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        };

        listView.setOnItemClickListener(itemClickListener);

        LogUtils2.logInfo("---------dd----" + viewPager.getChildCount() + " " + (viewPager.getCurrentItem() == (addresslayout.getChildCount() - 1)));
        // A tab is added only when pages already exist and the pager sits on the trailing tab's
        // index, meaning the pick was made on the newest level. The tab is named after the last
        // pick and inserted just before tempTextView.
        if (viewPager.getChildCount() > 0 && viewPager.getCurrentItem() == (addresslayout.getChildCount() - 1)) {

            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            // Side margins are converted from 20 sp to px; the bottom margin is a raw 20 px.
            layoutParams.setMargins(ViewUtils2.sp2px(getContext(), 20f), 0, ViewUtils2.sp2px(getContext(), 20f), 20);

            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red_color));
            textView.setLayoutParams(layoutParams);
            textView.setText(placeInfos.get(placeInfos.size() - 1).getName());
            textView.setTag(addresslayout.getChildCount() - 1);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    viewPager.setCurrentItem(addresslayout.indexOfChild(view));
                    changeLine(view);
                    LogUtils2.logInfo("------asd--- " + viewPager.getCurrentItem() + " " + viewPager.getChildCount());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            addresslayout.addView(textView, addresslayout.getChildCount() - 1);
        } else {
            // Reached on the first load or after an earlier-level pick. It rebuilds the adapter
            // over the current infos list, which the truncation branch reassigns to a sub-list.
            adapterViewPager = new AdapterViewPager(infos);
            viewPager.setAdapter(adapterViewPager);
        }
        infos.add(listView);
        adapterViewPager.notifyDataSetChanged();
        LogUtils2.logInfo("----infos--- " + infos.size() + " " + viewPager.getChildCount() + " " + (infos.size() - 1));
        // Shows the page just appended.
        viewPager.setCurrentItem(infos.size() - 1, true);

        // Delayed 50 ms so the underline is measured against the strip after the inserted tab has
        // been laid out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeLine(tempTextView);
            }
        }, 50);
    }

    @Override
    public void resultOtherMode(JSONObject mJSONResult, int nMsgWhat, Object... objects) {

    }

    @Override
    public void onHttpLoading(int i, long l, long l1, boolean b, Object... objects) {

    }

    @Override
    public void resultFirst(int i, Object... objects) {

    }

    @Override
    public void ResultSucceed(JSONObject mJSONResult, int nMsgWhat, Object... objects) {
        if (nMsgWhat == GET_ADDRESS_CODE) {
            JSONArray jsonArray = mJSONResult.optJSONArray("places");
            // A non-empty array is the next level. An empty one means the last pick has no
            // children, so the selection is complete.
            if (!StringUtils.isEmptyArray(jsonArray)) {
                manager.addInfos(jsonArray);
                notifyDataChanged();
            } else {
                // With at least one chosen place, the manager's level-keyed map and combined name
                // go to the listener; otherwise a toast asks the user to retry.
                if (manager.getChoosedPlaces().size()>=1){
                    TreeMap<Integer,EntityPlaceInfo> choosedPlaces = manager.getChoosedPlaces();
                    String placeName = manager.getChoosedName();
                    if (onAddressSelectViewListener!=null){
                        onAddressSelectViewListener.OnReturnAddress(choosedPlaces,placeName);
                    }
                    LogUtils2.logInfo("----最后节点 >"+placeName);
                }else{
                    ToastUtils.showShort("地址选择错误,请重试！");
                }
            }
        }
    }

    @Override
    public void ResultFailed(int nMsgWhat, String reason, Object... objects) {

    }

    @Override
    public void ResultFinal(int nMsgWhat, Object... objects) {
        // Taps are re-enabled 100 ms after the request's final callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isCanClick = true;
            }
        }, 100);
    }


    OnAddressSelectViewListener onAddressSelectViewListener = null;

    /**
     * Implemented by DialogAddress, which receives the chosen places keyed by level together with
     * the combined address name.
     */
    public interface OnAddressSelectViewListener{
        void OnReturnAddress(TreeMap<Integer,EntityPlaceInfo> integerEntityPlaceInfoTreeMap,String fullAddress);
    }

    public void setOnAddressSelectViewListener(OnAddressSelectViewListener onAddressSelectViewListener) {
        this.onAddressSelectViewListener = onAddressSelectViewListener;
    }

    public void setEpetHk(boolean epetHk) {
        isEpetHk = epetHk;
    }
}
