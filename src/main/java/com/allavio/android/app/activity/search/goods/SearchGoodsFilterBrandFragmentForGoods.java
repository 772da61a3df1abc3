/*
 * Shows the brand part of the goods filter as one list with two tabs, a hot-ordered list and a
 * letter-ordered list, both backed by the brand selector that the shared SearchGoodsModel
 * supplies. handleFilterList re-reads that selector from the model and builds an adapter for the
 * current tab. It runs on view setup, on resume and when the fragment is shown again. Tapping a
 * brand or reset changes the selector, redraws the list, saves the filter params and asks the
 * model for a new count. Back and confirm only notify the OnSelectListener. The content view is
 * inflated once and reused each time the fragment's view is recreated.
 */
package com.allavio.android.app.activity.search.goods;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.activity.search.OnSelectListener;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.goods.list.adapter.GoodsListFilterBrandAdapter1ForGoods;
import com.allavio.android.app.goods.list.adapter.GoodsListFilterBrandAdapter2ForGoods;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.app.goods.list.widget.BrandPagerTitleViewForGoods;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.util.RandomColor;
import app.util.ViewUtils2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 品牌筛选
 */
public class SearchGoodsFilterBrandFragmentForGoods extends BaseFragment {
    /**
     * Shared model: it supplies the brand selector and the total count, and it handles saving
     * params and requesting counts.
     */
    private SearchGoodsModel mModel;
    private AppCompatTextView mBrandFilterGoodsCount;
    private MagicIndicator mBrandFilterIndictor;
    private ListView mBrandFilterListView;
    /**
     * Chooses which list is shown and which selector method item clicks reach; it starts true, so
     * the first fill shows the hot list, and it survives every later refresh.
     */
    private boolean mCurrentModeisHot = true;
    /**
     * While this is null, tab switching only moves the indicator, and item clicks and reset do
     * nothing.
     */
    private EntityGoodsListSelectorForGoods mGoodsListSelector;
    private    GoodsListFilterBrandAdapter1ForGoods mAdapterBrandHot;
    private GoodsListFilterBrandAdapter2ForGoods mAdapterBrandLetter;
    /**
     * The tab count comes from this array's length; index 1 selects the letter list and every
     * other index selects the hot list.
     */
    private String[] mFragmentTitle={"按热度","按字母"};
    private OnSelectListener onSelectListener;

    /**
     * The model has to be set before the view is created, because initViews reads it through
     * handleFilterList.
     */
    public static SearchGoodsFilterBrandFragmentForGoods getInstance(SearchGoodsModel model){
        SearchGoodsFilterBrandFragmentForGoods f = new SearchGoodsFilterBrandFragmentForGoods();
        f.setModel(model);
        return f;
    }
    /**
     * Tab titles drive switchList directly, so tabs change without a pager; adjust mode spreads
     * the two titles across the width.
     */
    private void initTabIndictorView(){
        mBrandFilterIndictor.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator= new CommonNavigator(getActivity());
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
                indicator.setLineHeight(ViewUtils2.dp2px(context,5f));
                indicator.setLineWidth( ViewUtils2.dp2px(context,15f));
                indicator.setRoundRadius(12f);
                // 固定线宽模式
                indicator.setMode(2);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BrandPagerTitleViewForGoods mPagerTitleView = new BrandPagerTitleViewForGoods(context);
                mPagerTitleView.setText( mFragmentTitle[index]);
                mPagerTitleView.setNormalColor(RandomColor.Companion.parseColor("#333333"));
                mPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_tab_text_checked));
                mPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        switchList(view,index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return mPagerTitleView;
            }


        });
        mBrandFilterIndictor.setNavigator(commonNavigator);

    }

    /**
     * The indicator moves first so the tab highlight changes even when no selector is loaded yet.
     * Each switch builds a new adapter over that tab's row list, so the adapter for the hidden tab
     * is never kept in sync. For example, index 1 sets mCurrentModeisHot to false and shows the
     * letter rows.
     */
    private void switchList(View view,int index){
        mBrandFilterIndictor.onPageSelected(index);
        if(null == mGoodsListSelector ){
            return ;
        }
        if(index==1){
            mCurrentModeisHot = false;
            mAdapterBrandLetter =new GoodsListFilterBrandAdapter2ForGoods(LayoutInflater.from(getActivity()),mGoodsListSelector.getRows_brand_letter());
            mBrandFilterListView.setAdapter(mAdapterBrandLetter);
        }else{
            mCurrentModeisHot = true;
            mAdapterBrandHot =new GoodsListFilterBrandAdapter1ForGoods(LayoutInflater.from(getActivity()),mGoodsListSelector.getRows_brand_hot());
            mBrandFilterListView.setAdapter(mAdapterBrandHot);
        }
    }

    /**
     * If the model is null, the previous selector is kept. Otherwise a fresh reference replaces
     * it, so changes the model made while this fragment was hidden show up here.
     */
    public void handleFilterList(){
        if(null != mModel){
            mGoodsListSelector = mModel.getBrandSelector();
        }
        if(null == mGoodsListSelector ){
            return ;
        }
        if(mCurrentModeisHot){
            mAdapterBrandHot = new GoodsListFilterBrandAdapter1ForGoods(LayoutInflater.from(getActivity()),mGoodsListSelector.getRows_brand_hot());
            mBrandFilterListView.setAdapter(mAdapterBrandHot);
        }else{
            mAdapterBrandLetter = new GoodsListFilterBrandAdapter2ForGoods(LayoutInflater.from(getActivity()),mGoodsListSelector.getRows_brand_letter());
            mBrandFilterListView.setAdapter(mAdapterBrandLetter);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // An alpha of 240 out of 255 leaves the bottom bar slightly translucent over the white
        // background.
        View contentGroup = contentView.findViewById(com.allavio.android.user.R.id.llGoodsListFilterBrandBottomGroup);
        contentGroup.setBackgroundColor(Color.WHITE);
        contentGroup.getBackground().setAlpha(240);
        mBrandFilterGoodsCount =(AppCompatTextView) contentView.findViewById(com.allavio.android.user.R.id.btGoodsListSureCountBrand);

        mBrandFilterIndictor = (MagicIndicator) contentView.findViewById(com.allavio.android.user.R.id.miGoodsListFilterBrandIndicator);
        mBrandFilterListView = (ListView) contentView.findViewById(com.allavio.android.user.R.id.lvGoodsListFilterBrand);
        // The fragment itself receives list item and button events, in onItemClick and onClick
        // after the base class handles them.
        mBrandFilterListView.setOnItemClickListener(this);
        //返回箭头
        contentView.findViewById(com.allavio.android.user.R.id.aivGoodsListFilterBrandBack).setOnClickListener(this);
        contentView.findViewById(com.allavio.android.user.R.id.btGoodsListResetBrand).setOnClickListener(this);
        contentView.findViewById(com.allavio.android.user.R.id.btGoodsListSureBrand).setOnClickListener(this);
        initTabIndictorView();
        // The navigator is built before the first fill, which shows whichever mode
        // mCurrentModeisHot currently holds.
        handleFilterList();
    }

    /**
     * 通知数据发生了改变
     */
    public void notifyDataSetChanged(){
        // The label is refreshed from the model's total, but only the visible tab's adapter is
        // notified; the other one is rebuilt on its next tab switch anyway.
        if(null != mModel ){
            setGoodsCount(mModel.getParams().getTotal_count());
        }
        if(mCurrentModeisHot){
            if(null != mAdapterBrandHot){
                mAdapterBrandHot.notifyDataSetChanged();
            }
        }
        else{
            if(null != mAdapterBrandLetter){
                mAdapterBrandLetter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Back and confirm do the same thing, because each brand tap has already written into the
        // selector.
        if (id == com.allavio.android.user.R.id.aivGoodsListFilterBrandBack
                || id == com.allavio.android.user.R.id.btGoodsListSureBrand) {
            if(null != onSelectListener){
                onSelectListener.onClickBrandSure();
            }
        } else if (id == com.allavio.android.user.R.id.btGoodsListResetBrand) {
            // Reset clears the brand choice on the selector, then follows the same steps as an
            // item click: redraw, save, count.
            if(null != mGoodsListSelector){
                mGoodsListSelector.setBrandReset();
                notifyDataSetChanged();
                mModel.saveChoosedFilterParams();
                mModel.httpGetCount();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and initialised only once. On later calls it is detached from its
        // previous parent, because Android refuses to add a view that still has a parent.
        if(null == contentView ){
            contentView =(ViewGroup) inflater.inflate(com.allavio.android.user.R.layout.fragment_goods_list_filter_brand_layout_for_goods, container,false);
            initViews();
        }
        ViewGroup parent = (ViewGroup)contentView.getParent();
        if(null != parent){
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the selector is re-read so the list reflects
        // the model.
        if(!hidden){
            handleFilterList();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        if(null == mGoodsListSelector ){
            return ;
        }
        // The position indexes the list of the current mode, so the same tap marks different
        // brands on the hot and letter tabs.
        if(mCurrentModeisHot){
            mGoodsListSelector.setCheckBrandHot(position);
        }else{
            mGoodsListSelector.setCheckBrandLetter(position);
        }
        // Redraw first, then persist the choice, then request a fresh count for the new selection.
        notifyDataSetChanged();
        mModel.saveChoosedFilterParams();
        mModel.httpGetCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        handleFilterList();
    }

    public void setGoodsCount(int count){
        if(null != mBrandFilterGoodsCount){
            mBrandFilterGoodsCount.setVisibility(View.VISIBLE);
            // For example, a count of 12 shows as "(12件商品)".
            mBrandFilterGoodsCount.setText( String.format("(%s件商品)",String.valueOf(count)));
        }
    }

    /**
     * 设置数量不可见
     */
    public void setGoodsCountGone(){
        if(null != mBrandFilterGoodsCount){
            mBrandFilterGoodsCount.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so an old count cannot reappear when the view
            // is shown again.
            mBrandFilterGoodsCount.setText("");
        }
    }

    public void setModel(SearchGoodsModel mModel) {
        this.mModel = mModel;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

}
