/*
 * Shows the brand filter as one list with two tabs, hot brands and A–Z letters, both read from the
 * brand selector of the shared GoodsListModelForGoods. The model must be given through getInstance
 * or setModel. handleFilterList re-reads the selector on creation, resume and unhide, then builds
 * the adapter for the active tab. Tapping a row checks that brand in the selector, redraws the
 * list and count, saves the chosen filters and requests a new count. Reset clears the brand
 * choices. Back and confirm both switch the host activity to fragment 1.
 */
package com.allavio.android.goods.list.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.utils.ColorUtil;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.GoodsListActivity;
import com.allavio.android.goods.list.adapter.GoodsListFilterBrandAdapter1ForGoods;
import com.allavio.android.goods.list.adapter.GoodsListFilterBrandAdapter2ForGoods;
import com.allavio.android.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.goods.list.mvp.model.GoodsListModelForGoods;
import com.allavio.android.goods.list.widget.BrandPagerTitleViewForGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 显示品牌筛选的列表数据
 */
public class GoodsListFilterBrandFragmentForGoods extends BaseFragment implements View.OnClickListener {
    // 品牌筛选的热门、A～Z标签指示器
    private MagicIndicator mBrandFilterIndictor;
    // 热门 、A～Z的按钮切换,  默认为热门
    private boolean mCurrentModeisHot = true;
    /**
     * Taken from the model in handleFilterList and kept if the model later has none. While it is
     * null, taps change no data.
     */
    private EntityGoodsListSelectorForGoods mGoodsListSelector;
    /**
     * Only the adapter of the active tab is attached to the list. Each tab switch or
     * handleFilterList call creates a fresh one.
     */
    private GoodsListFilterBrandAdapter1ForGoods mAdapterBrandHot;
    private GoodsListFilterBrandAdapter2ForGoods mAdapterBrandLetter;
    private ListView mBrandFilterListView;
    private GoodsListModelForGoods mModel;


    private AppCompatTextView mBrandFilterGoodsCount;
    /**
     * Its two entries give the indicator two tabs: index 0 is hot and index 1 is A–Z, matching the
     * cases in switchList.
     */
    private String[] mFragmentTitle = {"", ""};


    public GoodsListFilterBrandFragmentForGoods() {
    }

    public void setModel(GoodsListModelForGoods model) {
        mModel = model;
    }

    /**
     * The model is kept only in a field, not in the fragment arguments. A fragment built through
     * the no-arg constructor has mModel null, and the null checks in handleFilterList and
     * notifyDataSetChanged guard against that.
     */
    public static GoodsListFilterBrandFragmentForGoods getInstance(GoodsListModelForGoods model) {
        GoodsListFilterBrandFragmentForGoods f = new GoodsListFilterBrandFragmentForGoods();
        f.setModel(model);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached in contentView, so initViews runs once per fragment instance
        // even when the view is created again.
        if (null == contentView) {
            contentView = inflater.inflate(
                    R.layout.fragment_goods_list_filter_brand_layout_for_goods, container, false);
            initViews();
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，
        // 要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        View view = contentView.findViewById(R.id.llGoodsListFilterBrandBottomGroup);
        view.setBackgroundColor(Color.WHITE);
        // An alpha of 240 out of 255 makes the white bottom bar slightly see-through.
        view.getBackground().setAlpha(240);
        mBrandFilterGoodsCount = (AppCompatTextView) contentView.findViewById(R.id.btGoodsListSureCountBrand);
        mBrandFilterIndictor = (MagicIndicator) contentView.findViewById(R.id.miGoodsListFilterBrandIndicator);
        mBrandFilterListView = (ListView) contentView.findViewById(R.id.lvGoodsListFilterBrand);
        // onItemClick below overrides BaseFragment's version, so the list's item taps arrive
        // there.
        mBrandFilterListView.setOnItemClickListener(this);
        contentView.findViewById(R.id.aivGoodsListFilterBrandBack).setOnClickListener(this);
        contentView.findViewById(R.id.btGoodsListResetBrand).setOnClickListener(this);
        contentView.findViewById(R.id.btGoodsListSureBrand).setOnClickListener(this);

        // The tabs are set up first, and the list is then filled. handleFilterList needs
        // mBrandFilterListView, which has already been found above.
        initTabIndictorView();
        handleFilterList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the adapter on each resume so brand choices changed elsewhere in the model are
        // shown.
        handleFilterList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            handleFilterList();
        }
    }

    /**
     * A new adapter is built on every call from the current selector, so the list always shows
     * fresh rows for the active tab. If no selector has ever been obtained, the list keeps
     * whatever adapter it had.
     */
    public void handleFilterList() {
        if (mModel != null) {
            mGoodsListSelector = mModel.getBrandSelector();
        }
        if (mGoodsListSelector != null) {
            if (mCurrentModeisHot) {
                mAdapterBrandHot = new GoodsListFilterBrandAdapter1ForGoods(LayoutInflater.from(getActivity
                        ()), mGoodsListSelector.getRows_brand_hot());
                mBrandFilterListView.setAdapter(mAdapterBrandHot);
            } else {// A-Z
                mAdapterBrandLetter = new GoodsListFilterBrandAdapter2ForGoods(LayoutInflater.from(getActivity
                        ()), mGoodsListSelector.getRows_brand_letter());
                mBrandFilterListView.setAdapter(mAdapterBrandLetter);
            }
        }
    }

    /**
     * Updates the count button from the model's total_count and redraws only the active tab's
     * adapter. The other tab is rebuilt when it is switched to.
     */
    public void notifyDataSetChanged() {
        if (mModel != null) {
            setGoodsCount(mModel.getParams().getTotal_count());
        }
        if (mCurrentModeisHot) {
            if (mAdapterBrandHot != null)
                mAdapterBrandHot.notifyDataSetChanged();
        } else {// A-Z
            if (mAdapterBrandLetter != null)
                mAdapterBrandLetter.notifyDataSetChanged();
        }

    }

    /**
     * Does nothing until initViews has found the count view.
     */
    public void setGoodsCount(int goodscount) {
        if (mBrandFilterGoodsCount != null) {
            mBrandFilterGoodsCount.setVisibility(View.VISIBLE);
            mBrandFilterGoodsCount.setText(String.format("", String.valueOf
                    (goodscount)));
        }
    }

    public void setGoodsCountGone() {
        if (mBrandFilterGoodsCount != null) {
            mBrandFilterGoodsCount.setVisibility(View.GONE);
            mBrandFilterGoodsCount.setText("");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.aivGoodsListFilterBrandBack:
                // Only a GoodsListActivity host is switched. Under any other host, back and
                // confirm do nothing except the tracking call.
                if (getActivity() instanceof GoodsListActivity) {
                    ((GoodsListActivity) getActivity()).switchFragment(1);
                }
                break;
            case R.id.btGoodsListResetBrand:
                // 清空
                if (mGoodsListSelector != null) {
                    // Steps run in this order: clear the brand checks, redraw, store the choices
                    // in the model, then request the count. The count request therefore runs after
                    // the cleared state is saved.
                    mGoodsListSelector.setBrandReset();
                    notifyDataSetChanged();
                    mModel.saveChoosedFilterParams();
                    mModel.httpGetCount();
                }
                break;
            case R.id.btGoodsListSureBrand:
                // 确定
                if (getActivity() instanceof GoodsListActivity) {
                    ((GoodsListActivity) getActivity()).switchFragment(1);
                }
                break;
            default:
                break;
        }
        // Runs for every clicked id, including ids that fall to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the rows of the list the active tab shows, so the mode picks the
        // setter. For example, tapping row 3 on the A–Z tab calls setCheckBrandLetter(3).
        super.onItemClick(parent, view, position, id);
        if (mGoodsListSelector != null) {
            if (mCurrentModeisHot) {
                mGoodsListSelector.setCheckBrandHot(position);
            } else {// A-Z
                mGoodsListSelector.setCheckBrandLetter(position);
            }
            notifyDataSetChanged();
            mModel.saveChoosedFilterParams();
            mModel.httpGetCount();
        }
    }

    private void initTabIndictorView() {
        mBrandFilterIndictor.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(
                getActivity());
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BrandPagerTitleViewForGoods commonPagerTitleView = new BrandPagerTitleViewForGoods(context);
                commonPagerTitleView.setText(mFragmentTitle[index]);
                commonPagerTitleView.setNormalColor(ColorUtil.Companion.parseColor(""));
                commonPagerTitleView.setSelectedColor(getResources()
                        .getColor(com.allavio.android.app.base.R.color.color_tab_text_checked));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        switchList(v, index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.baseColorPrimary));
                // MODE_EXACTLY draws the line at this fixed 15dp width, not at the title's width.
                indicator.setLineHeight(ImageSizeUtils.dip2px(context, 5.0f));
                indicator.setLineWidth(ImageSizeUtils.dip2px(context, 15.0f));
                indicator.setRoundRadius(12.0f);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });

        mBrandFilterIndictor.setNavigator(commonNavigator);
    }


    /**
     * Moves the indicator to the tapped tab, then swaps the adapter. Any position other than 1
     * falls through to hot mode. With no selector, the indicator still moves, but the mode and the
     * list stay unchanged.
     */
    private void switchList(View v, int position) {
        mBrandFilterIndictor.onPageSelected(position);
        if (mGoodsListSelector != null) {
            switch (position) {
                case 1:// A-Z
                    mCurrentModeisHot = false;
                    mAdapterBrandLetter = new GoodsListFilterBrandAdapter2ForGoods(LayoutInflater.from
                            (getActivity()), mGoodsListSelector.getRows_brand_letter());
                    mBrandFilterListView.setAdapter(mAdapterBrandLetter);
                    break;
                case 0:// 热门
                default:
                    mCurrentModeisHot = true;
                    mAdapterBrandHot = new GoodsListFilterBrandAdapter1ForGoods(LayoutInflater.from
                            (getActivity()), mGoodsListSelector.getRows_brand_hot());
                    mBrandFilterListView.setAdapter(mAdapterBrandHot);
                    break;
            }
        }
    }
}
