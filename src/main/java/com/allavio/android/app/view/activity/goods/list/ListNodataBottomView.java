/*
 * Rebuilds a strip of suggestion cards from a JSON array each time setData is called, and animates
 * itself in or out depending on whether the array has entries. Each card shows an icon, a top
 * line, a bottom line with a number, and an animated arrow. Tapping a card hands its "params"
 * array to OnNodataBottomListener.
 */
package com.allavio.android.app.view.activity.goods.list;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.widget.MiddleCrudeTextView;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 没有数据的时候的底部提示
 */

public class ListNodataBottomView extends BaseLinearLayout implements View.OnClickListener {

    /**
     * 点击跳转类型事件
     */
    private OnNodataBottomListener onNodataBottomkListener = null;

    public ListNodataBottomView(Context context) {
        super(context);
        initViews(context);
    }

    public ListNodataBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ListNodataBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
    }

    public void setData(JSONArray data) {
        // A null or empty array leaves the old cards in place and only plays the exit animation if
        // the view is visible. A non-empty array clears all children first, so cards never pile up
        // across calls.
        if (null != data && data.length() > 0) {
            removeAllViews();
            for (int i = 0; i < data.length(); i++) {
                View view = null;
                // A single entry uses the tips layout; two or more use the card layout. Each card
                // gets weight 1 so cards split the space evenly along the layout's orientation.
                if (data.length() < 2) {
                    view = inflater.inflate(R.layout.layout_list_nodata_bottom_tips, null);
                } else {
                    view = inflater.inflate(R.layout.layout_list_nodata_bottom, null);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                view.setLayoutParams(params);
                // Every element must be a JSON object, because optJSONObject yields null otherwise
                // and the optString calls below would then throw. Missing keys give empty strings.
                final JSONObject jsonObject = data.optJSONObject(i);

                AppCompatImageView imageView = view.findViewById(R.id.ivGoodsListNodataBottomIcon);

                GlideImageLoader2.getInstance().display(imageView, jsonObject.optString("icon"));
                AppCompatTextView txt1 = view.findViewById(R.id.txGoodsListNodataTips);
                txt1.setText(jsonObject.optString("text_top"));
                MiddleCrudeTextView tipsText = view.findViewById(R.id.tipsText2);
                tipsText.setText(jsonObject.optString("text_bottom"), jsonObject.optString("num"));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (null != onNodataBottomkListener) {
                            // optJSONArray passes null when the card has no "params" array.
                            onNodataBottomkListener.clickBottomSwitchType(jsonObject.optJSONArray("params"));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                AppCompatImageView arrowView = view.findViewById(R.id.ivGoodsListNodataBottomArrow);
                // The arrow's drawable in both layouts must be an AnimationDrawable, or this cast
                // throws.
                AnimationDrawable animationDrawable = (AnimationDrawable) arrowView.getDrawable();
                animationDrawable.start();
                addView(view);
            }
            // The enter animation plays only from GONE, so repeated calls while visible just swap
            // the cards.
            if (getVisibility() == View.GONE) {
                animationIn();
            }
        } else {
            if (getVisibility() == View.VISIBLE) {
                animationOut();
            }
        }
    }


    /**
     * 设置点击事件
     */
    public void setOnNodataBottomListener(OnNodataBottomListener listener) {
        onNodataBottomkListener = listener;
    }

    /**
     * 点击事件
     */
    public interface OnNodataBottomListener {
        void clickBottomSwitchType(JSONArray params);
    }

}
