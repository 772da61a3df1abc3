/*
 * Shows the model's filter selectors in a recycler view inside a filter panel, keeps the minimum
 * and maximum prices the user types, and displays a live goods count. The content view is inflated
 * once, and that is when the fragment registers on the Otto bus. Count updates arrive through
 * updateFilterCount. Tapping a tag saves the current choices to the model as temporary params and
 * requests a matching count. Reset clears every selector and both prices. Confirm writes the
 * selectors and prices into the model, saves them, and asks the host activity to update its drawer
 * and refresh its list. handleFilterList either rebuilds the adapter, when the model flags its
 * selectors as changed, or just pushes the prices and redraws; the first global layout after an
 * adapter is attached runs it once.
 */
package com.allavio.android.app.goods.list.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.GoodsListActivity;
import com.allavio.android.app.goods.list.GoodsListWithSearchActivity;
import com.allavio.android.app.goods.list.adapter.GoodsListFilterAdapterForGoods;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.app.goods.list.mvp.model.GoodsListModelForGoods;
import com.allavio.android.app.goods.otto.UpdateGoodsListFilterCountEvent;
import com.squareup.otto.Subscribe;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专门针对商品使用的页面
 */
public class GoodsListFilterFragmentForGoods extends BaseFragment implements GoodsListFilterAdapterForGoods.OnGoodsListFilterAdapterListener, ViewTreeObserver.OnGlobalLayoutListener {

    private MyRecyclerView myRecyclerView;
    private GoodsListModelForGoods mModel;
    private GoodsListFilterAdapterForGoods mlistFilterAdapter;
    /**
     * True whenever a new adapter has been attached; onGlobalLayout consumes it once so
     * handleFilterList runs after the list has laid out.
     */
    private boolean isFirstLoadRecyclerView=true;
    /**
     * Prices are kept as the raw typed strings; reset sets both to empty, and savePriceSection
     * parses them only on confirm.
     */
    private String mMinPrice;
    private String mMaxPrice;
    /**
     * Read from the model once in initViews and stays null if no model was set; reset, tag saves
     * and confirm all work on this list.
     */
    private List<EntityGoodsListSelectorForGoods> goodsListSelectors=null;
    private AppCompatTextView mFilterGoodsCount;
    /**
     * The model is assigned directly on the new instance, so it must be set before initViews runs
     * for the list to be filled.
     */
    public static GoodsListFilterFragmentForGoods getInstance(GoodsListModelForGoods model) {
        GoodsListFilterFragmentForGoods fragment=new GoodsListFilterFragmentForGoods();
        fragment.setModel(model);
        return fragment;
    }

    public void setModel(GoodsListModelForGoods model) {
        mModel = model;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Re-armed here so the first layout of the freshly attached adapter triggers
        // handleFilterList.
        isFirstLoadRecyclerView=true;
        contentView.findViewById(R.id.glFilterListFragment).setOnClickListener(this);
        View layoutBottomView=contentView.findViewById(R.id.llGoodsListFilterBottomGroup);
        layoutBottomView.setBackgroundColor(Color.WHITE);
        // Alpha 240 of 255 leaves the white bottom bar slightly translucent.
        layoutBottomView.getBackground().setAlpha(240);
        mFilterGoodsCount = contentView.findViewById(R.id.btGoodsListSureCount);
        contentView.findViewById(R.id.btGoodsListReset).setOnClickListener(this);
        contentView.findViewById(R.id.btGoodsListSure).setOnClickListener(this);
        if(mModel!=null){
            goodsListSelectors=mModel.getSelectInfos();
            // Requests the goods count for the current filters as soon as the panel is built.
            mModel.httpGetCount();
        }
        // Falls back to an empty list when there are no selectors, so the adapter is never given
        // null.
        List<EntityGoodsListSelectorForGoods> showSelectors=
                goodsListSelectors==null?new ArrayList<EntityGoodsListSelectorForGoods>():goodsListSelectors;
        mlistFilterAdapter=new GoodsListFilterAdapterForGoods(showSelectors,this);
        myRecyclerView= contentView.findViewById(R.id.rvGoodsListFilterList);
        // The listener is added before the adapter is set, so the first layout with this adapter
        // reaches onGlobalLayout.
        myRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        myRecyclerView.setAdapter(mlistFilterAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and bus registration happen only once per instance; later calls reuse the
        // cached view.
        if(contentView==null){
            BusProvider.getInstance().register(this);
            contentView=inflater.inflate(R.layout.fragment_goods_list_filter_layout_for_goods,container,false);
            initViews();
        }
        // A reused view may still be attached to its old container, and adding a view that already
        // has a parent throws, so it is detached first.
        ViewGroup parent=(ViewGroup)contentView.getParent();
        if(parent!=null){
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void clickMore(int i) {
        // Index i is bounds-checked against the model's list. Brand rows make GoodsListActivity
        // switch to fragment 2; any other row only refreshes this list.
        if(!mModel.isEmptySelectors()){
            List<EntityGoodsListSelectorForGoods> selectInfos= mModel.getSelectInfos();
            if(selectInfos!=null && i>=0 && i<selectInfos.size()){
                if(selectInfos.get(i).isBrand()){
                    if(this.getActivity() instanceof GoodsListActivity){
                        ((GoodsListActivity)this.getActivity()).switchFragment(2);
                    }
                }else {
                    handleFilterList();
                }
            }
        }
    }

    @Override
    public void clickTagItems(int index,int position) {
        // Hides the keyboard, then saves the current selector state as temporary params and asks
        // for a count that reflects these unconfirmed choices.
        closeSoftInput(null);
        if(mModel!=null){
            mModel.saveChoosedFilterTempParams(goodsListSelectors);
            mModel.httpSelectItemTempGetCount();
        }
    }

    @Override
    public void inputPrice(int index,boolean isMax, String price) {
        // Only stored here; prices reach the model's params when confirm runs savePriceSection.
        if(isMax){
            mMaxPrice=price;
        }else {
            mMinPrice=price;
        }
    }

    @Override
    public void closeSoftInput(View view) {
        if(getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).hideInputWindow();
        }
    }

    /**
     * If the model flags its selectors as changed, the flag is cleared and a new adapter is built
     * from the model's current list with the stored prices. The layout listener is also re-added,
     * so the next layout calls this again and takes the else branch. Otherwise the existing
     * adapter just receives the prices and redraws.
     */
    public void handleFilterList() {
        if(mModel==null){
            return;
        }
        if(mModel.isChangedSelectorInfos()){
            mModel.setChangedSelectorInfos(false);
            isFirstLoadRecyclerView=true;
            mlistFilterAdapter = new GoodsListFilterAdapterForGoods(mModel.getSelectInfos(), this);
            mlistFilterAdapter.setMinPrice(mMinPrice);
            mlistFilterAdapter.setMaxPrice(mMaxPrice);
            myRecyclerView.setAdapter(mlistFilterAdapter);
            myRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }else {
            if(mlistFilterAdapter!=null){
                 mlistFilterAdapter.setMinPrice(mMinPrice);
                mlistFilterAdapter.setMaxPrice(mMaxPrice);
                mlistFilterAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.glFilterListFragment) {
            closeSoftInput(v);
        } else if (i == R.id.btGoodsListReset) {
            // Order matters: selectors and model prices are cleared, the list is redrawn with
            // empty price fields, and then that cleared state is saved as temporary params and the
            // count is re-requested.
            if (mModel != null) {
                reSetAllTempFilter();
                mModel.reSetPrice();
                mMinPrice="";
                mMaxPrice="";
                handleFilterList();
                mModel.saveChoosedFilterTempParams(goodsListSelectors);
                mModel.httpSelectItemTempGetCount();
            }
        } else if (i == R.id.btGoodsListSure) {
            if(getActivity() instanceof GoodsListActivity){
                // A null or empty selector list is not written back. Prices are then parsed into
                // the params, the choices are saved as final filter params, and the host updates
                // its drawer status and reloads its data.
                boolean isEmptySelectorInfos=goodsListSelectors!=null;
                if(isEmptySelectorInfos && !goodsListSelectors.isEmpty()){
                    mModel.setSelectInfos(goodsListSelectors);
                }
                savePriceSection();
                mModel.saveChoosedFilterParams();
                ((GoodsListActivity)getActivity()).setDrawerStatus();
                ((GoodsListActivity)getActivity()).refreshGoodsListData();
            }
            if(getActivity() instanceof GoodsListWithSearchActivity){
                boolean isEmptySelectorInfos=goodsListSelectors!=null;
                if(isEmptySelectorInfos && !goodsListSelectors.isEmpty()){
                    mModel.setSelectInfos(goodsListSelectors);
                }
                savePriceSection();
                mModel.saveChoosedFilterParams();
                ((GoodsListWithSearchActivity)getActivity()).setDrawerStatus();
                ((GoodsListWithSearchActivity)getActivity()).refreshGoodsListData();
            }
        }
    }

    /**
     * 重置所有临时过滤参数
     */
    public void reSetAllTempFilter(){
        // A null or empty list leaves nothing to reset.
        if(goodsListSelectors!=null && !goodsListSelectors.isEmpty()){
            for (EntityGoodsListSelectorForGoods item:goodsListSelectors){
                item.setReset();
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        // Runs once per attached adapter: the listener removes itself before calling
        // handleFilterList, which may add it again.
        if(isFirstLoadRecyclerView){
            isFirstLoadRecyclerView=false;
            myRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            handleFilterList();
        }
    }
    /**
     * Blank or unparsable text becomes 0; for example "12.5" gives 12.5 and "abc" gives 0.
     */
    private double string2Double(String s){
        if(TextUtils.isEmpty(s)){
            return 0;
        }else {
            try {
                return Double.parseDouble(s);
            }catch (NumberFormatException e){
                return 0;
            }
        }
    }
    /**
     * Clears the model's prices first, then sets each bound only if it parses to a positive
     * number, so "0", "-3" or "x" leave that bound unset.
     */
    private void savePriceSection(){
        mModel.reSetPrice();
        if(!TextUtils.isEmpty(mMinPrice)){
            double d=string2Double(mMinPrice);
            if(d>0){
                mModel.getParams().setMin_price(d);
            }
        }
        if(!TextUtils.isEmpty(mMaxPrice)){
            double d=string2Double(mMaxPrice);
            if(d>0){
                mModel.getParams().setMax_price(d);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the panel is shown again, the count is re-requested and the list refreshed.
        if(!hidden){
            mModel.httpGetCount();
            handleFilterList();
        }
    }
    /**
     * Receives events only while registered, from the first onCreateView until onDestroy; a null
     * event is ignored.
     */
    @Subscribe
    public void updateFilterCount(UpdateGoodsListFilterCountEvent event){
        if(event!=null){
            setGoodsCount(event.getGoodsCount());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handleFilterList();
    }

    public void setGoodsCount(int count){
        if(mFilterGoodsCount!=null){
            mFilterGoodsCount.setVisibility(View.VISIBLE);
            // A count of 12 shows "(12件商品)", and the label is made visible again if it was hidden.
            mFilterGoodsCount.setText(String.format("(%s件商品)",String.valueOf(count)));
        }
    }
    public void setGoodsCountGone(){
        if(mFilterGoodsCount!=null){
            mFilterGoodsCount.setVisibility(View.GONE);
            mFilterGoodsCount.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the single registration made when the view was first inflated.
        BusProvider.getInstance().unregister(this);
    }
}
