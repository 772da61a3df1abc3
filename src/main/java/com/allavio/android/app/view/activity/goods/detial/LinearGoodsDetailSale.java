/*
 * A list of sale or promotion rows for the goods page, built from a JSON array. setInfos parses
 * the array with fastjson into EntityGoodsSaleInfo objects and replaces every child view. When
 * there is data it adds one inflated row per entry, each with a title and a tinted icon character,
 * and then a one-pixel divider. A row click hands that row's entity to ClickSales on the listener
 * set through setOnGoodsListener.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import app.util.StringUtils;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.detial.EntityGoodsSaleInfo;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LinearGoodsDetailSale extends BaseLinearLayout {

    public final int view = R.layout.item_detial_sales_layout;
    private List<EntityGoodsSaleInfo> infos;
    private GoodsDetialInterface detialInterface;

    public void setOnGoodsListener(GoodsDetialInterface detialInterface){
        this.detialInterface=detialInterface;
    }

    @Override
    public boolean isHasInfos() {
        return infos!=null&&!infos.isEmpty();
    }

    @Override
    public int getSize() {
        // Falls back to 0 when the list is empty, so the loop in setInfos runs no times.
        return isHasInfos()?infos.size():0;
    }

    public LinearGoodsDetailSale(Context context) {
        super(context);
        initViews(context);
    }

    public LinearGoodsDetailSale(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LinearGoodsDetailSale(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // The list is created in initViews, which every constructor runs, so setInfos can clear it
        // at once.
        infos=new ArrayList<EntityGoodsSaleInfo>();
    }

    /**设置数据**/
    @Override
    public void setInfos(JSONArray infos2) {
        // The base class sees the raw array first; then every child of this layout is removed,
        // because rows and divider are its direct children.
        super.setInfos(infos2);
        removeAllViews();
        infos.clear();
        if(!StringUtils.isEmptyArray(infos2))
            infos.addAll(JSON.parseArray(infos2.toString(), EntityGoodsSaleInfo.class));
        // With no parsed entries the whole view is hidden and no divider is added.
        if(isHasInfos()){
            this.setVisibility(View.VISIBLE);
            for(int i = 0; i < getSize(); i++){
                addItem((infos.get(i)));
            }
            // The divider is appended only after at least one row: full width and 1 pixel high.
            View view=new View(context);
            view.setBackgroundResource(R.drawable.line_heng_bg);
            addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }else
            this.setVisibility(View.GONE);
    }

    private void addItem(final EntityGoodsSaleInfo info) {
        // Inflating with a null parent means the row's root layout params from the XML are not
        // applied; addView gives the row default params.
        View item=inflater.inflate(R.layout.item_detial_sales_layout, null);
        TextView txttitle = (TextView) item.findViewById(R.id.item_textview_id);
        txttitle.setText(info.getTitle());
        TextView txticon=(TextView) item.findViewById(R.id.item_texttype);
        txticon.setText(info.getIcon_char());
        // The tint is applied only when the colour starts with "#", e.g. "#FF5000"; a value like
        // "red" is skipped. The cast requires the icon background in the layout to be a
        // GradientDrawable.
        if(!TextUtils.isEmpty(info.getIcon_color())&&(info.getIcon_color().startsWith("#")))
            ((GradientDrawable)txticon.getBackground()).setColor(Color.parseColor(info.getIcon_color()));
        item.setOnClickListener(new OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (detialInterface != null) {
                    // Each listener captures its own row's entity, so the callback gets the item
                    // that was tapped.
                    detialInterface.ClickSales(info);
                }
            }
        });
        addView(item);
    }
}
