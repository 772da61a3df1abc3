/*
 * Builds a row of tappable cards at the bottom of an empty goods list, one card per element of a
 * JSON array. Each element supplies an icon URL, a top line, a bottom line with a bold number, and
 * a params array that goes to the listener when its card is tapped. A null or empty array hides
 * the view and sets exist to false. Otherwise the old cards are removed and new ones are built,
 * using a separate item layout when there is only one card. The inflater and context used here are
 * inherited from BaseLinearLayout.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ImageLoadUtils;

/**
 * 无数据，底部显示的内容信息
 */
public class ListNodataBottomViewForGoods extends BaseLinearLayout implements View.OnClickListener {
    public ListNodataBottomViewForGoods(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
    }

    /**
     * Public flag reflecting the last setData call: true only when it got a non-empty array.
     */
    public boolean exist = false;

    public void setData(JSONArray dataArray) {
        if (dataArray != null && dataArray.length() > 0) {
            exist = true;
            setVisibility(VISIBLE);
            // Old cards are dropped first, so repeated calls replace the row instead of adding to
            // it.
            removeAllViews();
        } else {
            exist = false;
            setVisibility(GONE);
            return;
        }
        for (int i = 0; i < dataArray.length(); i++) {
            View view;
            // A single card uses the item2 layout; two or more use the other one. For example, a
            // length of 1 uses item2 and a length of 3 uses the regular item.
            if (dataArray.length() < 2) {
                view = inflater.inflate(R.layout.list_nodata_bottom_item2_for_goods, null);
            } else {
                view = inflater.inflate(R.layout.list_nodata_bottom_item_for_goods, null);
            }

            // Weight 1 on each card splits the row equally: three cards each take a third.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
            view.setLayoutParams(params);
            // Declared final so the click listener below can read this card's own "params".
            final JSONObject jsonObject = dataArray.optJSONObject(i);
            //设置图片
            AppCompatImageView ivIcon = view.findViewById(R.id.ivGoodsListNodataBottomIcon);
            ImageLoadUtils.loadUrlImage(context, ivIcon, jsonObject.optString("icon"));
            //设置文字
            AppCompatTextView tvTop = view.findViewById(R.id.txGoodsListNodataTips);
            tvTop.setText(jsonObject.optString("text_top"));
            //设置组合文字
            MiddleCrudeTextViewForGoods tvBottom = view.findViewById(R.id.tipsText2);
            // MiddleCrudeTextViewForGoods draws text_bottom, then num in bold inside full-width
            // brackets.
            tvBottom.setText(jsonObject.optString("text_bottom"), jsonObject.optString("num"));
            //设置单击事件
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (onNodataBottomkListener != null) {
                        // org.json's optJSONArray gives null when "params" is absent, so the
                        // listener can receive null.
                        onNodataBottomkListener.clickBottomSwitchType(jsonObject.optJSONArray("params"));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //设置箭头图标
            AppCompatImageView ivArrow = view.findViewById(R.id.ivGoodsListNodataBottomArrow);
            // The arrow's drawable in the item layout must be an AnimationDrawable; it starts
            // animating as soon as the card is built.
            AnimationDrawable drawable = (AnimationDrawable) ivArrow.getDrawable();
            drawable.start();
            // 添加到组件上
            addView(view);
        }
    }


    public ListNodataBottomViewForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public ListNodataBottomViewForGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Optional; a card tap with no listener is only tracked.
     */
    private OnNodataBottomListener onNodataBottomkListener = null;

    public void setOnNodataBottomListener(OnNodataBottomListener nodataListener) {
        this.onNodataBottomkListener = nodataListener;
    }


    public interface OnNodataBottomListener {
        void clickBottomSwitchType(JSONArray params);
    }


}
