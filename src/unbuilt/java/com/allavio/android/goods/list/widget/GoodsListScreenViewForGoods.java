/*
 * A filter bar with four option views that reports taps by index. Each tap toggles the tapped
 * option, and OnScreenChoosedListener hears only when that option becomes checked; unchecking is
 * silent. The bar does not uncheck other options on a tap, so callers that want one open option
 * call setClose, which hides the bottom line and unchecks all four.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GoodsListScreenViewForGoods extends FrameLayout implements View.OnClickListener {
    private GoodsListScreenViewForGoods.OnScreenChoosedListener mScreenChoosedListener;
    /**
     * Sized 4 to match viewid; index i holds the view with id viewid[i].
     */
    private GoodsListScreenItemViewForGoods[] screenItemViews = new GoodsListScreenItemViewForGoods[4];
    private final int viewid[] = new int[]{R.id.glScreenItemView1, R.id.glScreenItemView2, R.id.glScreenItemView3, R.id.glScreenItemView4};
    private View glScreenLineBottom;

    public interface OnScreenChoosedListener {
        /**
         * Receives the index, 0 to 3, of the option that has just become checked.
         */
        void ScreenChoosed(int index);
    }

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

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_goods_list_screen_layout_for_goods, this, true);
        glScreenLineBottom = findViewById(R.id.glScreenLineBottom);
        // The bottom line starts hidden and only shows through setBottomLineVisiable.
        glScreenLineBottom.setVisibility(GONE);
        // Each of the four ids must exist in the inflated layout; each found view gets this bar as
        // its click listener.
        for (int index = 0; index < viewid.length; index++) {
            screenItemViews[index] = findViewById(viewid[index]);
            screenItemViews[index].setOnClickListener(this);
        }
    }

    /**
     * 底部分割线是否显示
     */
    public void setBottomLineVisiable(int visiable) {
        if (glScreenLineBottom != null) {
            glScreenLineBottom.setVisibility(visiable);
        }
    }

    /**
     * 通过索引设置文字
     */
    public void setText(String text, int index) {
        // Indexes outside 0 to 3 are ignored.
        if (index < 0 || index >= screenItemViews.length) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            // An empty text makes the option INVISIBLE, so the other options keep their positions
            // in the bar.
            screenItemViews[index].setVisibility(INVISIBLE);
        } else {
            screenItemViews[index].setVisibility(VISIBLE);
            screenItemViews[index].setText(text);
        }
    }

    /**
     * 设置点击事件
     */
    public void setOnScreenChoosedListener(GoodsListScreenViewForGoods.OnScreenChoosedListener listener) {
        mScreenChoosedListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Maps the clicked view id to its slot; a view with no matching id leaves -1 and nothing
        // is toggled.
        int index = -1;
        if (v.getId() == viewid[0]) {
            index = 0;
        } else if (v.getId() == viewid[1]) {
            index = 1;
        } else if (v.getId() == viewid[2]) {
            index = 2;
        } else if (v.getId() == viewid[3]) {
            index = 3;
        }
        if (index > -1) {
            screenItemViews[index].setCheckAuto();
            // The state is read after the toggle, so the listener fires on the tap that checks an
            // option and not on the tap that unchecks it.
            if (screenItemViews[index].isChecked() && mScreenChoosedListener != null) {
                mScreenChoosedListener.ScreenChoosed(index);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 关闭筛选控件
     */
    public void setClose() {
        // Options already unchecked return early in setChecked, so only the open one rotates its
        // icon back.
        setBottomLineVisiable(GONE);
        for (GoodsListScreenItemViewForGoods itemViewForGoods : screenItemViews) {
            itemViewForGoods.setChecked(false);
        }
    }

    /**
     * 获取选项卡的大小
     */
    public int getTabSize() {
        // Always 4, the number of option ids.
        return viewid.length;
    }
}
