/*
 * A bottom strip shown when the goods list has no data, built from a JSON array of entries with
 * icon, text_top, text_bottom, num and params fields. setData rebuilds one equal-weight child per
 * entry, using a different item layout when there is only one entry. A null or empty array hides
 * the strip entirely. Tapping an entry hands its params array to the optional
 * OnNodataBottomListener, and exist records whether the last setData call showed anything.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.utils.ImageUtils;
import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 无数据的时候在底部 添加的界面 如果有多个--》推荐展示
 */
public class ListNodataBottomViewForGoods extends BaseLinearLayout implements View.OnClickListener {
    public ListNodataBottomViewForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public ListNodataBottomViewForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ListNodataBottomViewForGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        // Only delegates to the base class; the inflater and context that setData uses come from
        // that base class.
        super.initViews(context);
    }
    /**
     * Starts false, becomes true after setData shows at least one entry, and goes back to false
     * after a null or empty array.
     */
    public boolean exist=false;

    public void setData(JSONArray array) {
        if (array != null && array.length() > 0) {
            exist=true;
            setVisibility(View.VISIBLE);
            // The old children are removed first, so repeated calls replace the entries instead of
            // adding to them.
            removeAllViews();
            for (int i = 0; i < array.length(); i++) {
                View itemView;
                // A single entry uses the item2 layout; with two or more entries every item uses
                // the other layout, so a three-entry array gives three items of the same layout.
                if(array.length()<2){
                    itemView = inflater.inflate(R.layout.list_nodata_bottom_item2_for_goods, null);

                }else{
                    itemView = inflater.inflate(R.layout.list_nodata_bottom_item_for_goods, null);
                }
                // Weight 1 on every item splits the strip evenly among the entries.
                itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));

                final JSONObject jsonObject = array.optJSONObject(i);

                AppCompatImageView ivIcon = (AppCompatImageView) itemView.findViewById(R.id.ivGoodsListNodataBottomIcon);//图标
                ImageUtils.displayImage(context,ivIcon,jsonObject.optString("icon"));

                AppCompatTextView txTipsText = (AppCompatTextView) itemView.findViewById(R.id.txGoodsListNodataTips);//Tips Layout
                txTipsText.setText(jsonObject.optString("text_top"));

                MiddleCrudeTextViewForGoods tipsText2 = (MiddleCrudeTextViewForGoods) itemView.findViewById(R.id.tipsText2);//Tips
                // text_bottom and num go to the partly bold text view, which draws num in bold
                // inside brackets.
                tipsText2.setText(jsonObject.optString("text_bottom"), jsonObject.optString("num"));

                // jsonObject is final and local to each pass of the loop, so each listener keeps
                // the params of its own entry.
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (onNodataBottomkListener != null)
                            onNodataBottomkListener.clickBottomSwitchType(jsonObject.optJSONArray("params"));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // This cast requires the arrow's drawable to be an AnimationDrawable; the
                // animation starts as each item is built.
                AppCompatImageView ivArrow = (AppCompatImageView) itemView.findViewById(R.id.ivGoodsListNodataBottomArrow);
                ((AnimationDrawable) ivArrow.getDrawable()).start();
                addView(itemView);
            }
        } else {
            exist=false;
            setVisibility(View.GONE);
        }
    }

    private OnNodataBottomListener onNodataBottomkListener = null;

    public void setOnNodataBottomListener(OnNodataBottomListener onNodataBottomkListener) {
        this.onNodataBottomkListener = onNodataBottomkListener;
    }

    public interface OnNodataBottomListener {
        /**
         * 点击底部改变类型
         *
         * @param jsonObject 当前的数据
         */
        void clickBottomSwitchType(JSONArray jsonObject);
    }
}
