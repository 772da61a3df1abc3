/*
 * Brand filter panel of the goods list, with a two-tab indicator that switches the ListView
 * between the selector's "hot" brand rows and its "letter" brand rows. mCurrentModeisHot is the
 * shared state that decides which adapter is installed, which list is shown and which check method
 * an item tap calls. handleFilterList reads the brand selector from GoodsListModel again in
 * initViews, onResume and when the fragment is unhidden, and rebuilds the adapter for the current
 * tab. Item taps and reset change the selector, update the visible adapter and count, save the
 * filter params and request a new count. Back and confirm both call switchFragment(1) on the host
 * ActivityGoodsList.
 */
package com.allavio.android.app.fragment.goods;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.activity.goods.ActivityGoodsList;
import com.allavio.android.app.adapter.goods.list.GoodsListFilterBrandAdapter1;
import com.allavio.android.app.adapter.goods.list.GoodsListFilterBrandAdapter2;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelector;
import com.allavio.android.app.view.activity.goods.list.BrandPagerTitleView;
import com.pay.library.R;

import com.allavio.android.app.mvp.model.goods_list.GoodsListModel;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.util.ViewUtils2;

public class GoodsListFilterBrandFragment extends BaseFragment {
    /**
     * True while the first tab ("按热度") is active. It is kept across handleFilterList calls, so a
     * reload stays on the same tab.
     */
    private boolean mCurrentModeisHot = true;
    private AppCompatTextView mBrandFilterGoodsCount;
    private MagicIndicator mBrandFilterIndictor;
    private ListView mBrandFilterListView;
    private GoodsListFilterBrandAdapter1 mAdapterBrandHot;
    private GoodsListFilterBrandAdapter2 mAdapterBrandLetter;
    private GoodsListModel mModel;
    /**
     * Null until the model returns a brand selector. switchList, handleFilterList, onItemClick and
     * reset all stop early while it is null.
     */
    private EntityGoodsListSelector mGoodsListSelector;
    /**
     * Index 0 is the hot list and index 1 is the letter list, matching the index check in
     * switchList.
     */
    private String[] mFragmentTitle = new String[]{"按热度", "按字母"};

    /**
     * The model is set directly on the instance. It must be set before initViews runs, because
     * handleFilterList dereferences mModel.
     */
    public static GoodsListFilterBrandFragment getInstance(GoodsListModel model) {
        GoodsListFilterBrandFragment fragment = new GoodsListFilterBrandFragment();
        fragment.setModel(model);
        return fragment;
    }

    /**
     * 初始化指针视图
     */
    private void initTabIndictorView() {
        mBrandFilterIndictor.setBackgroundColor(Color.WHITE);
        CommonNavigator mCommonNavigator = new CommonNavigator(getActivity());
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentTitle.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.baseColorPrimary));
                indicator.setLineHeight(ViewUtils2.dp2px(context, 5.0F));
                indicator.setLineWidth(ViewUtils2.dp2px(context, 15.0F));
                indicator.setRoundRadius(12);
                indicator.setMode(2);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BrandPagerTitleView titleView = new BrandPagerTitleView(context);
                titleView.setText(mFragmentTitle[index]);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(getResources().getColor(R.color.color_tab_text_checked));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No ViewPager is attached, so a title click calls switchList, and
                        // switchList moves the indicator itself.
                        switchList(v, index);
                    }
                });
                return titleView;
            }
        });
        mBrandFilterIndictor.setNavigator(mCommonNavigator);
    }

    private void switchList(View view, int index) {
        // The indicator is updated before the null check, so the highlighted tab moves even when
        // there is no selector yet.
        mBrandFilterIndictor.onPageSelected(index);
        if (null == mGoodsListSelector) return;
        // Index 1 selects the letter list and any other index selects the hot list. Each switch
        // builds a new adapter from the selector's current rows.
        if (index == 1) {
            mCurrentModeisHot = false;
            mAdapterBrandLetter = new GoodsListFilterBrandAdapter2(LayoutInflater.from(getActivity()), mGoodsListSelector.getRows_brand_letter());
            mBrandFilterListView.setAdapter(mAdapterBrandLetter);
        } else {
            mCurrentModeisHot = true;
            mAdapterBrandHot = new GoodsListFilterBrandAdapter1(LayoutInflater.from(getActivity()), mGoodsListSelector.getRows_brand_hot());
            mBrandFilterListView.setAdapter(mAdapterBrandHot);
        }
    }

    public void handleFilterList() {
        // Reads the selector from the model again on every call. If it is null, the old adapter
        // and selector-free state stay as they are.
        mGoodsListSelector = mModel.getBrandSelector();
        if (null == mGoodsListSelector) return;
        if (mCurrentModeisHot) {
            mAdapterBrandHot = new GoodsListFilterBrandAdapter1(LayoutInflater.from(getActivity()), mGoodsListSelector.getRows_brand_hot());
            mBrandFilterListView.setAdapter(mAdapterBrandHot);
        } else {
            mAdapterBrandLetter = new GoodsListFilterBrandAdapter2(LayoutInflater.from(getActivity()), mGoodsListSelector.getRows_brand_letter());
            mBrandFilterListView.setAdapter(mAdapterBrandLetter);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        View mBrandBottomGroup = contentView.findViewById(com.allavio.android.user.R.id.llGoodsListFilterBrandBottomGroup);
        mBrandBottomGroup.setBackgroundColor(Color.WHITE);
        // The background drawable is the white colour set just above. An alpha of 240 out of 255
        // makes it slightly see-through.
        mBrandBottomGroup.getBackground().setAlpha(240);
        mBrandFilterGoodsCount = (AppCompatTextView) contentView.findViewById(com.allavio.android.user.R.id.btGoodsListSureCountBrand);
        mBrandFilterIndictor = (MagicIndicator) contentView.findViewById(com.allavio.android.user.R.id.miGoodsListFilterBrandIndicator);
        mBrandFilterListView = (ListView) contentView.findViewById(com.allavio.android.user.R.id.lvGoodsListFilterBrand);
        mBrandFilterListView.setOnItemClickListener(this);
        contentView.findViewById(com.allavio.android.user.R.id.aivGoodsListFilterBrandBack).setOnClickListener(this);
        contentView.findViewById(com.allavio.android.user.R.id.btGoodsListResetBrand).setOnClickListener(this);
        contentView.findViewById(com.allavio.android.user.R.id.btGoodsListSureBrand).setOnClickListener(this);
        // Runs after mBrandFilterListView is found, because handleFilterList installs the adapter
        // on it.
        initTabIndictorView();
        handleFilterList();
    }


    /**
     * 刷新适配器
     */
    public void notifyDataSetChanged() {
        // Updates the count text from the model params first. Then it notifies only the adapter of
        // the active tab, and that adapter can still be null if no selector was loaded yet.
        setGoodsCount(mModel.getParams().getTotal_count());
        if (mCurrentModeisHot) {
            if (null != mAdapterBrandHot) {
                mAdapterBrandHot.notifyDataSetChanged();
            }
        } else {
            if (null != mAdapterBrandLetter) {
                mAdapterBrandLetter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Back and confirm take the same route. Confirm saves nothing here, because each item tap
        // and reset already saved the params.
        if (id == com.allavio.android.user.R.id.aivGoodsListFilterBrandBack
                || id == com.allavio.android.user.R.id.btGoodsListSureBrand) {
            if (getActivity() instanceof ActivityGoodsList) {
                ((ActivityGoodsList) getActivity()).switchFragment(1);
            }
        } else if (id == com.allavio.android.user.R.id.btGoodsListResetBrand) {
            if (null != mGoodsListSelector) {
                // Same order as onItemClick: clear the brand choices, redraw, save the params,
                // then request the count.
                mGoodsListSelector.setBrandReset();
                notifyDataSetChanged();
                mModel.saveChoosedFilterParams();
                mModel.httpGetCount();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated and initialised once. Later calls detach the cached view from its previous
        // parent so it can be added again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_goods_list_filter_brand_layout, container, false);
            initViews();
        }
        ViewGroup p = (ViewGroup) contentView.getParent();
        if (p != null) {
            p.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Becoming visible again re-reads the selector, so the list matches the model's
            // current state.
            handleFilterList();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        if (null == mGoodsListSelector) return;
        // position is used as the index into the active tab's list. For example, tapping the third
        // row in letter mode calls setCheckBrandLetter(2).
        if (mCurrentModeisHot) {
            mGoodsListSelector.setCheckBrandHot(position);
        } else {
            mGoodsListSelector.setCheckBrandLetter(position);
        }
        notifyDataSetChanged();
        // The params are saved before httpGetCount is called.
        mModel.saveChoosedFilterParams();
        mModel.httpGetCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        handleFilterList();
    }

    public void setGoodsCount(int count) {
        if (null != mBrandFilterGoodsCount) {
            mBrandFilterGoodsCount.setVisibility(View.VISIBLE);
            // For example, a count of 12 shows "(12件商品)". Nothing happens before initViews has
            // found the view.
            mBrandFilterGoodsCount.setText(String.format("(%s件商品)", String.valueOf(count)));
        }

    }

    public void setGoodsCountGone() {
        if (null != mBrandFilterGoodsCount) {
            // Hides the count and also clears its text.
            mBrandFilterGoodsCount.setVisibility(View.GONE);
            mBrandFilterGoodsCount.setText("");
        }

    }

    public void setModel(GoodsListModel model) {
        mModel = model;
    }
}
