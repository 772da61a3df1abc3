/*
 * Shows a flat list of StringEntity keywords, each row showing the entity's string in R.id.title.
 * Taps go to the SearchKeyClickListener with the string, its search type and a double-keyword flag
 * fixed when the adapter is built. A single layout, chosen by the caller, is registered for view
 * type 0.
 */
package com.allavio.android.goods.list.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity.template.StringEntity;
import com.allavio.android.goods.listener.SearchKeyClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GoodsListStringAdapterForGoods extends BaseMultiItemQuickAdapter<StringEntity> {

    /**
     * Stays false for the three-argument constructor; only the four-argument form sets it.
     */
    private boolean isDoubleKeyWords = false;

    private SearchKeyClickListener keyClickListener;

    public GoodsListStringAdapterForGoods(List data, int layoutRes, SearchKeyClickListener keyClickListener) {
        super(data);
        addItemType(0, layoutRes);
        this.keyClickListener = keyClickListener;
    }

    public GoodsListStringAdapterForGoods(List data, int layoutRes, SearchKeyClickListener keyClickListener, boolean isDoubleKeyWords) {
        super(data);
        addItemType(0, layoutRes);
        this.keyClickListener = keyClickListener;
        this.isDoubleKeyWords = isDoubleKeyWords;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StringEntity item) {
        helper.setText(R.id.title, item.getString());
        helper.setOnClickListener(R.id.title, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With a null listener, taps are only tracked.
                if (null != keyClickListener) {
                    keyClickListener.onSearchKeyItemClick(item.getString(), item.getSearch_type(), isDoubleKeyWords);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });
    }
}
