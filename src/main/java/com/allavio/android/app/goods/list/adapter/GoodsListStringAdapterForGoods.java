/*
 * Shows a list of search words, each inflated from the single layout given at construction under
 * item type 0. A tap on a word's title is reported to the SearchKeyClickListener with the word,
 * its search type and the adapter-wide double-search flag.
 */
package com.allavio.android.app.goods.list.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity.template.StringEntity;
import com.allavio.android.app.goods.listener.SearchKeyClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GoodsListStringAdapterForGoods extends BaseMultiItemQuickAdapter<StringEntity, BaseViewHolder> {
    private SearchKeyClickListener keyClickListener;
    /**
     * Fixed at construction: true only through the four-argument constructor and false with the
     * three-argument one.
     */
    private boolean isDoubleKeyWords = false;       //是否为双搜词，点击时回传给监听器

    public GoodsListStringAdapterForGoods(List data, int resId, SearchKeyClickListener clickListener) {
        super(data);
        addItemType(0, resId);
        this.keyClickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StringEntity basicEntity) {
        helper.setText(R.id.title, basicEntity.getString());
        // The click listener is replaced on every bind with the current entity, so a recycled view
        // reports the word it now shows. A null listener leaves taps only tracked.
        helper.getView(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (keyClickListener != null) {
                    keyClickListener.onSearchKeyItemClick(basicEntity.getString(), basicEntity.getSearch_type(), isDoubleKeyWords);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Same as the three-argument constructor, but also sets the flag that every tap reports.
     */
    public GoodsListStringAdapterForGoods(List data, int resId, SearchKeyClickListener clickListener, boolean isDoubleKeyWords) {
        super(data);
        addItemType(0, resId);
        this.keyClickListener = clickListener;
        this.isDoubleKeyWords = isDoubleKeyWords;
    }
}
