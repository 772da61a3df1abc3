/*
 * Splits the template 220 items into pages of four and shows them in a ViewPager backed by
 * ItemTemplateAdapter220. A BannerIndicator appears only when there is more than one page. Paging
 * is built when the pager does not yet hold this adapter and then reused on later binds.
 * tempFatherList keeps the pages between binds so the indicator check still sees them. While
 * paging, each item is stamped with a 1-based group number and item number. Css then sets the
 * background color and a bottom padding of half the bottom margin.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.template.TemplateDataEntity220;
import com.allavio.android.home.entity.template.TemplateEntity220;
import com.allavio.android.home.utils.ViewUtils;
import com.allavio.android.home.widget.BannerIndicator;

import java.util.ArrayList;

import com.allavio.android.app.base.utils.ColorUtils;
import app.util.StringUtils;

/**
 * 分页展示的组合，每页四项
 */
public class TemplateAdapter220 extends SubAdapter {
    /**
     * Pager and indicator are looked up again on every bind, so they always refer to the currently
     * bound view.
     */
    private ViewPager mViewPager;
    // 分点导航条
    private BannerIndicator bannerIndicator;

    /**
     * Pages of at most four items; replaced whenever the paging is rebuilt.
     */
    private ArrayList<ArrayList<TemplateDataEntity220>> tempFatherList = new ArrayList<>();
    /**
     * Scratch buffer for the page being filled; it is cleared after each page is flushed, so it is
     * empty between binds.
     */
    private ArrayList<TemplateDataEntity220> tempSonList = new ArrayList<>();

    public TemplateAdapter220(Context context, LayoutHelper layoutHelper, int count, BasicEntity tmplateEntity, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams) {
        super(context, layoutHelper, count, tmplateEntity, mLayoutParams);
    }

    public TemplateAdapter220(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams) {
        super(context, layoutHelper, count, mLayoutParams);
    }

    public TemplateAdapter220(Context context, LayoutHelper layoutHelper, int count, BasicEntity tmplateEntity) {
        super(context, layoutHelper, count, tmplateEntity);
    }

    public TemplateAdapter220(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }


    @Override
    public int getItemCount() {
        int commonViews = super.getItemCount();
        return commonViews;
    }

    @Override
    public int getItemViewType(int position) {
        return 220;
    }

    /**
     * Pager adapter built once for the current pages and compared against the pager's adapter to
     * decide whether to rebuild.
     */
    private ItemTemplateAdapter220 adapter;


    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        TemplateEntity220 mTemplateEntity = (TemplateEntity220) this.mTemplateEntity;

        if (mTemplateEntity == null) {
            return;
        }

        ArrayList<TemplateDataEntity220> data = mTemplateEntity.getData();

        if(data == null || data.isEmpty()){
            return;
        }
        mViewPager = holder.itemView.findViewById(R.id.viewpager_index_big_goods);
        bannerIndicator = holder.itemView.findViewById(R.id.indicator);
        // Rebuilds on the first bind or when the pager shows some other adapter, as with a newly
        // created view; changes to data are picked up only in that case.
        if (adapter == null || mViewPager.getAdapter() != adapter) {
            tempFatherList = new ArrayList<>();
            final int size = data.size();
            // The counter runs from 1 so that i % 4 == 0 closes a full page; with 10 items the
            // pages hold 4, 4 and 2, and the item at index 9 gets group 3, item 2.
            for (int i = 1; i <= size; i++) {
                int index = i - 1;
                TemplateDataEntity220 temp = data.get(index);
                temp.setGroupNum((index / 4 + 1) + "");
                temp.setItemNum((index % 4 + 1) + "");
                tempSonList.add(temp);
                // i == size flushes the last, partly filled page; with exactly 8 items both
                // conditions meet at i = 8 and only one page is added.
                if (i % 4 == 0 || i == size) {
                    ArrayList<TemplateDataEntity220> newPager = new ArrayList<>();
                    // A copy is stored because tempSonList is cleared right after.
                    newPager.addAll(tempSonList);
                    tempFatherList.add(newPager);
                    tempSonList.clear();
                }
            }
            adapter = new ItemTemplateAdapter220(mContext, tempFatherList);
            mViewPager.setAdapter(adapter);
        }

        // One page needs no dots; 4 items make one page and hide the indicator, 5 make two and
        // show it.
        if (tempFatherList.size() > 1) {
            bannerIndicator.setVisibility(View.VISIBLE);
            bannerIndicator.setUpWidthViewPager(mViewPager);
        } else {
            bannerIndicator.setVisibility(View.GONE);
        }

        CssEntity css = mTemplateEntity.getCss();

        if (css == null) {
            return;
        }

        LinearLayout mainLayout = holder.itemView.findViewById(R.id.ll_template220main);

        String background_color = css.getBackground_color();
        if (!TextUtils.isEmpty(background_color)) {
            mainLayout.setBackgroundColor(ColorUtils.Companion.parseColor(background_color));
        }

        // Bottom padding is half the converted margin; a converted value of 40 px gives 20.
        ViewUtils.setViewPaddingBottom(mainLayout, StringUtils.dpToPx(mContext, css.getMargin_bottom()) / 2);

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 220) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_220, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }

}
