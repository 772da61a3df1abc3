/*
 * Holds a row of four filter tabs and reports when one of them is switched on. initViews finds the
 * four tabs by the ids in viewid and makes this view their click listener. onClick maps the
 * clicked id to an index, toggles that tab, and calls the listener only when the tab ends up
 * checked. Tabs toggle independently of each other; setClose is what unchecks all of them and
 * hides the bottom line.
 */
package com.allavio.android.app.view.activity.goods.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GoodsListScreenView extends FrameLayout implements View.OnClickListener {

    public interface OnScreenChoosedListener {
        /**
         * type is the index of the tab that was checked, from 0 to 3.
         */
        void ScreenChoosed(int type);
    }

    private OnScreenChoosedListener mScreenChoosedListener = null;

    private View glScreenLineBottom;    //底部的线

    /**
     * Filled in the same order as viewid, so index i in both arrays is the same tab.
     */
    private GoodsListScreenItemView screenItemViews[] = new GoodsListScreenItemView[4]; //可用筛选项
    private final int viewid[] = new int[]{R.id.glScreenItemView1,R.id.glScreenItemView2,R.id.glScreenItemView3,R.id.glScreenItemView4};

    public GoodsListScreenView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListScreenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.epet_view_goods_list_screen, this, true);
        glScreenLineBottom = findViewById(R.id.glScreenLineBottom);
        // The bottom line starts hidden; setBottomLineVisiable shows it when asked.
        glScreenLineBottom.setVisibility(GONE);

        for (int i = 0; i < viewid.length; i++) {
            screenItemViews[i] = findViewById(viewid[i]);
            screenItemViews[i].setOnClickListener(this);
        }
    }

    public int getTabSize(){
        // Always 4, the length of viewid.
        return viewid.length;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Example: a click on glScreenItemView3 matches viewid[2] and gives index 2. An id not in
        // viewid leaves -1, and no tab changes.
        int clickIndex = -1;
        if (v.getId() == viewid[0]) {
            clickIndex = 0;
        } else if (v.getId() == viewid[1]) {
            clickIndex = 1;
        } else if (v.getId() == viewid[2]) {
            clickIndex = 2;
        } else if (v.getId() == viewid[3]) {
            clickIndex = 3;
        }

        if (clickIndex > -1) {
            screenItemViews[clickIndex].setCheckAuto();
            // Unchecking a tab by tapping it again does not notify the listener.
            if (screenItemViews[clickIndex].isChecked()) {
                if (null != mScreenChoosedListener) {
                    mScreenChoosedListener.ScreenChoosed(clickIndex);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //根据需要设置底部是否显示线
    public void setBottomLineVisiable(int visibility) {
        if (null != glScreenLineBottom) {
            glScreenLineBottom.setVisibility(visibility);
        }
    }

    //设置窗口到关闭状态
    public void setClose() {
        setBottomLineVisiable(GONE);
        // Each tab animates its icon back only if it was checked, since setChecked ignores an
        // unchanged state.
        for (GoodsListScreenItemView itemView : screenItemViews) {
            itemView.setChecked(false);
        }
    }

    public void setOnScreenChoosedListener(OnScreenChoosedListener listener) {
        this.mScreenChoosedListener = listener;
    }

    public void setText(String text, int index) {
        // Out-of-range indexes are ignored. Empty text makes the tab INVISIBLE rather than GONE,
        // so it still takes its space and the other tabs keep their positions.
        if (index >= 0 && index < screenItemViews.length) {
            if (TextUtils.isEmpty(text)) {
                screenItemViews[index].setVisibility(INVISIBLE);
            } else {
                screenItemViews[index].setVisibility(VISIBLE);
                screenItemViews[index].setText(text);
            }
        }
    }
}
