/*
 * A horizontal title row for a brand section. The first constructor stores the title entity and
 * then calls initViews. initViews inflates item_alltype_brand_title_layout into this layout and
 * only after that calls iniData to put the entity's name into txtGoodsBrandTitle. The entity must
 * therefore be assigned before initViews runs, because iniData reads it.
 */
package com.allavio.android.app.view.goods.type;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.type.EntityGoodsBrandInfoTitle;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 品牌首页的分区页的一个标题布局
 */
public class GoodsBrandItemTitleView extends BaseLinearLayout implements View.OnClickListener {
    /**
     * Title entity set by the first constructor; isHasInfos reports false while it is null or
     * empty.
     */
    private EntityGoodsBrandInfoTitle infos;
    public GoodsBrandItemTitleView(Context context, EntityGoodsBrandInfoTitle infos,int width) {
        super(context);
        this.infos = infos;
        initViews(context);
    }
    public GoodsBrandItemTitleView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initViews(context);
    }

    public GoodsBrandItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initViews(context);
    }


    public static final int  view= R.layout.item_alltype_brand_title_layout;
    /**
     * Looks the text view up among the freshly inflated children, so it can only find it after the
     * inflate call in initViews.
     */
    private void iniData(){
        final TextView textView = (TextView) findViewById(R.id.txtGoodsBrandTitle);
        textView.setText(this.infos.getName());
    }

    //******************************************view and data ini********************************/
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        this.context = context;
        this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Inflating with attachToRoot true adds the layout's views as direct children of this
        // LinearLayout, which is what lets iniData find them with findViewById.
        LayoutInflater.from(context).inflate(view,this,true);
        iniData();
    }

    @Override
    public boolean isHasInfos() {
        return this.infos != null && !this.infos.isEmpty();
    }

    /**
     * Click callback of this view as an OnClickListener; the only call with an effect is the
     * report of the clicked view to the Sensors Data auto-track helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        this.isHasInfos();
        SensorsDataAutoTrackHelper.trackViewOnClick(v); // 该方法为数据埋点生成
    }
}
