/*
 * Inflates a fixed layout into itself from every constructor and binds no data. Its onClick only
 * reports the click to Sensors analytics.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GoodsListButtomLinForGoods extends BaseLinearLayout implements View.OnClickListener {
    public GoodsListButtomLinForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListButtomLinForGoods(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListButtomLinForGoods(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Each constructor calls this after super, so the layout's children exist once construction
     * ends.
     */
    @Override
    public void initViews(Context context) {
        // attachToRoot is true, so the inflated views are added straight into this layout.
        LayoutInflater.from(context).inflate(R.layout.item_goods_list_buttom_line_layout, this, true) ;

    }

    /**
     * Takes no action beyond reporting the click to Sensors analytics.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
