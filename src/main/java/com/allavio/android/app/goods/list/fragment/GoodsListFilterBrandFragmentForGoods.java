/*
 * Shows the brand filter page of the goods list, where a two-tab header switches a ListView
 * between hot-ranked and alphabetical brand rows. Both sets of rows come from the brand selector
 * held by the model. Tapping a row or the reset button changes the selector and redraws the list
 * and count, then asks the model to save the chosen filters and fetch a new count. The selector is
 * read again from the model whenever the page is created, resumed or shown, while
 * mCurrentModeisHot remembers the active tab. Back and confirm both hand control to the hosting
 * activity's fragment index 1.
 */
package com.allavio.android.app.goods.list.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.GoodsListActivity;
import com.allavio.android.app.goods.list.adapter.GoodsListFilterBrandAdapter1ForGoods;
import com.allavio.android.app.goods.list.adapter.GoodsListFilterBrandAdapter2ForGoods;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.app.goods.list.mvp.model.GoodsListModelForGoods;
import com.allavio.android.app.goods.list.widget.BrandPagerTitleViewForGoods;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.util.RandomColor;
import app.util.ViewUtils2;

public class GoodsListFilterBrandFragmentForGoods extends BaseFragment {

    private ListView mBrandFilterListView;
    private GoodsListFilterBrandAdapter1ForGoods mAdapterBrandHot;
    private GoodsListFilterBrandAdapter2ForGoods mAdapterBrandLetter;
    private AppCompatTextView mBrandFilterGoodsCount;
    private EntityGoodsListSelectorForGoods mGoodsListSelector;
    /**
     * True shows hot rows with the first adapter and false shows letter rows with the second;
     * every refresh path picks the adapter by this flag.
     */
    private boolean mCurrentModeisHot = true;
    /**
     * Tab labels in order. Index 1 is the alphabetical tab, which switchList relies on.
     */
    private String[] mFragmentTitle = new String[]{"按热度", "按字母"};
    private MagicIndicator mBrandFilterIndictor;
    /**
     * Set only through getInstance or setModel. While it has never been set, handleFilterList
     * leaves the selector null, so row taps and reset do nothing.
     */
    private GoodsListModelForGoods mModel;

    public GoodsListFilterBrandFragmentForGoods() {
    }

    public static GoodsListFilterBrandFragmentForGoods getInstance(GoodsListModelForGoods model) {
        GoodsListFilterBrandFragmentForGoods goodsListFilterBrandFragment = new GoodsListFilterBrandFragmentForGoods();
        goodsListFilterBrandFragment.setModel(model);
        return goodsListFilterBrandFragment;
    }

    public void setModel(GoodsListModelForGoods model) {
        this.mModel = model;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired once, then reused each time the framework asks for a view
        // again, so it keeps its adapters and listeners.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_goods_list_filter_brand_layout_for_goods, container, false);
            initViews();
        }

        ViewGroup viewGroup = (ViewGroup) contentView.getParent();
        // A reused view may still be attached to its previous container, and a view can have only
        // one parent, so it is detached before being returned.
        if (viewGroup != null) {
            viewGroup.removeView(contentView);
        }
        return contentView;
    }

    @Override
    protected void initViews() {
        super.initViews();

        View bottomGouop = this.contentView.findViewById(R.id.llGoodsListFilterBrandBottomGroup);
        bottomGouop.setBackgroundColor(Color.WHITE);
        // An alpha of 240 out of 255 makes the bottom button bar a slightly translucent white.
        bottomGouop.getBackground().setAlpha(240);

        mBrandFilterGoodsCount = contentView.findViewById(R.id.btGoodsListSureCountBrand);
        mBrandFilterIndictor = contentView.findViewById(R.id.miGoodsListFilterBrandIndicator);
        mBrandFilterListView = contentView.findViewById(R.id.lvGoodsListFilterBrand);
        mBrandFilterListView.setOnItemClickListener(this);
        contentView.findViewById(R.id.aivGoodsListFilterBrandBack).setOnClickListener(this);
        contentView.findViewById(R.id.btGoodsListResetBrand).setOnClickListener(this);
        contentView.findViewById(R.id.btGoodsListSureBrand).setOnClickListener(this);
        initTabIndictorView();
        handleFilterList();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        super.onItemClick(adapterView, view, position, id);

        // The selector is only ever taken from the model, so when it is non-null the model was set
        // and the calls below can use it.
        if(null!=mGoodsListSelector){
            if(mCurrentModeisHot){
                // The tapped position indexes the rows currently shown, so the mode decides which
                // selector list it refers to.
                mGoodsListSelector.setCheckBrandHot(position);
            }else {
                mGoodsListSelector.setCheckBrandLetter(position);
            }
            // The redraw shows whatever count the model params hold at this moment. Saving and
            // then fetching the count follow the change.
            notifyDataSetChanged();
            mModel.saveChoosedFilterParams();
            mModel.httpGetCount();
        }

    }

    private void initTabIndictorView(){
        mBrandFilterIndictor.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two titles across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentTitle.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.baseColorPrimary));
                indicator.setLineHeight(ViewUtils2.dp2px(context, 5.0f));
                indicator.setLineWidth(ViewUtils2.dp2px(context, 15.0f));
                indicator.setRoundRadius(12.0f);
                // MODE_EXACTLY draws the line at the fixed 15dp width instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BrandPagerTitleViewForGoods pagerTitleView = new BrandPagerTitleViewForGoods(context);
                pagerTitleView.setText(mFragmentTitle[index]);
                pagerTitleView.setNormalColor(RandomColor.Companion.parseColor("#333333"));

                pagerTitleView.setSelectedColor(getResources().getColor(com.allavio.android.app.base.R.color.color_tab_text_checked));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // There is no pager here, so the click itself moves the indicator and
                        // swaps the list.
                        switchList(view,index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return pagerTitleView;
            }
        });
        mBrandFilterIndictor.setNavigator(commonNavigator);
    }

    private void switchList(View view ,final int index) {

        // The indicator moves even when the selector is null; in that case the list and the mode
        // flag stay as they were.
        mBrandFilterIndictor.onPageSelected(index);
        if(null!=mGoodsListSelector){

            // Any index other than 1, in practice 0, selects the hot list. A new adapter is built
            // each time over the selector's current rows.
            if (index != 1) {
                mCurrentModeisHot = true;
                mAdapterBrandHot = new GoodsListFilterBrandAdapter1ForGoods(LayoutInflater.from(getActivity()), mGoodsListSelector.getRows_brand_hot());
                mBrandFilterListView.setAdapter(mAdapterBrandHot);
            } else {
                mCurrentModeisHot = false;
                mAdapterBrandLetter = new GoodsListFilterBrandAdapter2ForGoods(LayoutInflater.from(getActivity()), mGoodsListSelector.getRows_brand_letter());
                mBrandFilterListView.setAdapter(mAdapterBrandLetter);
            }
        }

    }

    /**
     * Reads the selector from the model again on each call, then rebuilds the adapter for the
     * current tab, so the page reopens on the tab last used.
     */
    public void handleFilterList() {

        if(null!=mModel){
            mGoodsListSelector = mModel.getBrandSelector();
        }

        if(null!=mGoodsListSelector){

            if(mCurrentModeisHot){
                mAdapterBrandHot = new GoodsListFilterBrandAdapter1ForGoods(LayoutInflater.from(getActivity()), mGoodsListSelector.getRows_brand_hot());
                mBrandFilterListView.setAdapter(mAdapterBrandHot);
            }else {
                mAdapterBrandLetter = new GoodsListFilterBrandAdapter2ForGoods(LayoutInflater.from(getActivity()), mGoodsListSelector.getRows_brand_letter());
                mBrandFilterListView.setAdapter(mAdapterBrandLetter);
            }

        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            handleFilterList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this runs after initViews, so the list is built twice; later resumes
        // rebuild it from the model's current selector.
        handleFilterList();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Back and confirm both return to the activity's fragment 1 and change no filter
        // themselves, since every row tap already saved the params.
        if ((id == R.id.aivGoodsListFilterBrandBack)  || (id == R.id.btGoodsListSureBrand)) {
            if (getActivity() instanceof GoodsListActivity) {
                ((GoodsListActivity) getActivity()).switchFragment(1);
            }
        } else if (id == R.id.btGoodsListResetBrand ) {

            if(null!=mGoodsListSelector){
                // Reset follows the same order as a row tap: change the selector, redraw, save,
                // then fetch the count.
                mGoodsListSelector.setBrandReset();
                notifyDataSetChanged();
                mModel.saveChoosedFilterParams();
                mModel.httpGetCount();
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    public void setGoodsCount(int total) {
        // The count view exists only after initViews, so calls made before the view is created are
        // ignored.
        if (mBrandFilterGoodsCount== null) {
            return;
        }
        mBrandFilterGoodsCount.setVisibility(View.VISIBLE);
        // For example, a total of 25 shows "(25件商品)".
        mBrandFilterGoodsCount.setText(String.format("(%s件商品)", String.valueOf(total)));
    }

    public void setGoodsCountGone() {
        if (mBrandFilterGoodsCount== null) {
            return;
        }
        mBrandFilterGoodsCount.setVisibility(View.GONE);
        mBrandFilterGoodsCount.setText("");
    }


    public void notifyDataSetChanged(){

        if(null!=mModel){
            setGoodsCount(mModel.getParams().getTotal_count());
        }

        // Only the active tab's adapter is notified; the other one is rebuilt from the selector
        // when its tab is selected.
        if(mCurrentModeisHot){
            if(null!=mAdapterBrandHot){
                mAdapterBrandHot.notifyDataSetChanged();
            }
        }else {
            if(null!=mAdapterBrandLetter){
                mAdapterBrandLetter.notifyDataSetChanged();
            }
        }
    }

}
