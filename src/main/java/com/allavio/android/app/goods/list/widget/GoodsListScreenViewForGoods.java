/*
 * Hosts four toggle tabs found by fixed ids and turns a tap into a change of checked state plus a
 * callback. initViews fills screenItemViews in the same order as viewid, so an index names the
 * same tab in both arrays, and registers this view as each tab's click listener. onClick maps the
 * tapped id to its index, toggles that tab, and reports the index only when the tab ends up
 * checked; other tabs are left as they were. setClose unchecks all tabs and hides the bottom line.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GoodsListScreenViewForGoods extends FrameLayout implements View.OnClickListener {

    public GoodsListScreenViewForGoods(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListScreenViewForGoods(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListScreenViewForGoods(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Must be the same length as viewid, since initViews and setText index both arrays with the
     * same positions.
     */
    private GoodsListScreenItemViewForGoods[] screenItemViews = new GoodsListScreenItemViewForGoods[4];

    private final int[] viewid = new int[]{
            R.id.glScreenItemView1,
            R.id.glScreenItemView2,
            R.id.glScreenItemView3,
            R.id.glScreenItemView4,
    };

    private View glScreenLineBottom;

    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_goods_list_screen_layout_for_goods, this, true);
        glScreenLineBottom = rootView.findViewById(R.id.glScreenLineBottom);
        // The bottom line starts hidden; setBottomLineVisiable and setClose control it afterwards.
        glScreenLineBottom.setVisibility(GONE);

        for (int i = 0; i < viewid.length; i++) {
            screenItemViews[i] = (GoodsListScreenItemViewForGoods) findViewById(viewid[i]);
            screenItemViews[i].setOnClickListener(this);
        }
    }


    public int getTabSize() {
        return viewid.length;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // -1 marks a view that is none of the four tabs; such a view only gets the tracking call.
        int pos = -1;
        if (view.getId() == viewid[0]) {
            pos = 0;
        } else if (view.getId() == viewid[1]) {
            pos = 1;
        } else if (view.getId() == viewid[2]) {
            pos = 2;
        } else if (view.getId() == viewid[3]) {
            pos = 3;
        }
        if (pos > -1) {
            screenItemViews[pos].setCheckAuto();
            // Unchecking a tab by tapping it again gives no callback; only the change to checked
            // is reported.
            if (screenItemViews[pos].isChecked()) {
                if (null != mScreenChoosedListener) {
                    mScreenChoosedListener.ScreenChoosed(pos);
                }
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private OnScreenChoosedListener mScreenChoosedListener;

    public void setBottomLineVisiable(int visiable) {
        if (null != glScreenLineBottom) {
            // Takes a View visibility constant such as VISIBLE or GONE.
            glScreenLineBottom.setVisibility(visiable);
        }

    }

    /**
     * 关闭
     */
    public void setClose() {
        setBottomLineVisiable(GONE);
        // Tabs that are already unchecked are left alone by setChecked, so only checked tabs play
        // the closing rotation.
        for (GoodsListScreenItemViewForGoods itemViewForGoods : screenItemViews) {
            itemViewForGoods.setChecked(false);
        }
    }

    public void setOnScreenChoosedListener(OnScreenChoosedListener listener) {
        this.mScreenChoosedListener = listener;
    }

    public void setText(String text, int position) {
        // Positions outside 0 to 3 are ignored.
        if (position < 0 || position >= screenItemViews.length) return;
        // Empty or null text makes the tab INVISIBLE, so it keeps its slot in the layout.
        if (TextUtils.isEmpty(text)) {
            screenItemViews[position].setVisibility(INVISIBLE);
        } else {
            screenItemViews[position].setVisibility(VISIBLE);
            screenItemViews[position].setText(text);
        }

    }

    public interface OnScreenChoosedListener {
        void ScreenChoosed(int index);
    }
}
