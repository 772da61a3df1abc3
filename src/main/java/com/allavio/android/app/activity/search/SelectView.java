/*
 * A four-tab bar that inflates its own layout, shows tab titles and selection from a shared list
 * of sort-info entities, and reports taps to one registered listener. Tapping the first three tabs
 * runs ClickItem, which marks the matching entity as checked, marks the matching tab view as
 * selected, and then calls GoodsListTabSelected with an icon view. Tapping the filter tab changes
 * nothing here and only calls clickFilterView. setInfos must run before handleTabViews, because
 * handleTabViews replays the stored list through setInfos.
 */
package com.allavio.android.app.activity.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.goods.list.entity_old.EntitySortRankInfoForGoods;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class SelectView extends LinearLayout implements View.OnClickListener {
    private AppCompatImageView defaultIcon;
    private AppCompatImageView sortIcon;
    /**
     * Fixed order: default, single, sort, select; each index is both the click position and the
     * entity index used in setInfos and setCheckedInfos.
     */
    private AppCompatTextView[] tabTexts;
    private OnGoodsListTabSelectedListener mTabSelectListener;
    /**
     * Held by reference, so setCheckedInfos changes the caller's entities in place.
     */
    private ArrayList<EntitySortRankInfoForGoods> mGoodsListSortInfos;

    /**
     * Needs an earlier setInfos call, since setInfos reads the size of whatever list is stored
     * here.
     */
    public void handleTabViews() {
        setInfos(mGoodsListSortInfos);
    }

    public interface OnGoodsListTabSelectedListener {
        public void GoodsListTabSelected(int position, AppCompatImageView imageView);

        public void clickFilterView();

    }

    public SelectView(Context context) {
        super(context);
        // The array must exist before initViews fills it; every constructor does the same.
        tabTexts = new AppCompatTextView[4];
        initViews(context);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabTexts = new AppCompatTextView[4];
        initViews(context);
    }

    public SelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tabTexts = new AppCompatTextView[4];
        initViews(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children direct content of this view.
     * The three rows and all four texts route clicks to onClick, but the single tab has only its
     * text registered.
     */
    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.new_view_goods_list_tab_layout_for_goods, this, true);
        defaultIcon = (AppCompatImageView) findViewById(R.id.mIvDefault);
        sortIcon = (AppCompatImageView) findViewById(R.id.mIvSort);

        tabTexts[0] = (AppCompatTextView) findViewById(R.id.mTvDefault);
        tabTexts[1] = (AppCompatTextView) findViewById(R.id.mTvSingle);
        tabTexts[2] = (AppCompatTextView) findViewById(R.id.mTvSort);
        tabTexts[3] = (AppCompatTextView) findViewById(R.id.mTvSelect);
        findViewById(R.id.mLlDefault).setOnClickListener(this);
        findViewById(R.id.mLlSort).setOnClickListener(this);
        findViewById(R.id.mLlSelect).setOnClickListener(this);
        for (AppCompatTextView tabText : tabTexts) {
            tabText.setOnClickListener(this);
        }
    }

    private void setSelectPosition(int position) {
        // An out-of-range position leaves the current selection as it is; otherwise exactly one
        // tab ends up selected.
        if (position >= 0 && position < tabTexts.length) {
            for (int i = 0; i < tabTexts.length; i++) {
                tabTexts[i].setSelected(position == i);
            }
        }
    }

    /**
     * The entity flags and tab views are updated before the callback, so the listener already sees
     * the new state.
     */
    private void ClickItem(int position) {
        setCheckedInfos(position);
        setSelectPosition(position);
        setResult(position);
    }

    /**
     * 设置返回的唯一
     *
     * @param position
     */
    private void setResult(int position) {
        // Position 0 passes defaultIcon and every other position passes sortIcon; for example,
        // tapping the sort tab reports (2, sortIcon).
        if (null != mTabSelectListener) {
            if (position == 0)
                mTabSelectListener.GoodsListTabSelected(position, defaultIcon);
            else
                mTabSelectListener.GoodsListTabSelected(position, sortIcon);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // A tap on a row or on its text maps to the same position.
        if (id == R.id.mLlDefault || id == R.id.mTvDefault) {
            ClickItem(0);
        } else if (id == R.id.mTvSingle) {
            ClickItem(1);
        } else if (id == R.id.mLlSort || id == R.id.mTvSort) {
            ClickItem(2);
        } else if (id == R.id.mLlSelect || id == R.id.mTvSelect) {
            // The filter tab leaves both the tab selection and the entity check flags untouched.
            if (null != mTabSelectListener)
                mTabSelectListener.clickFilterView();
        }
        // Tracking runs for every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置默认选中状态信息
     *
     * @param position
     */
    private void setCheckedInfos(int position) {
        // Does nothing for a null list or a position past its end; with three entries and position
        // 2, the third entry is checked and the other two are cleared.
        if (mGoodsListSortInfos != null && position >= 0 && position < mGoodsListSortInfos.size()) {
            for (int i = 0; i < mGoodsListSortInfos.size(); i++) {
                mGoodsListSortInfos.get(i).setCheck(i == position);
            }
        }
    }

    /**
     * 设置默认选中状态信息
     *
     * @param infos
     */
    public void setInfos(@NonNull ArrayList<EntitySortRankInfoForGoods> infos) {
        mGoodsListSortInfos = infos;
        // Entry i sets the title and selected state of tabTexts[i], so the list order must match
        // the tab order.
        if (infos.size() > 0) {
            EntitySortRankInfoForGoods info = null;
            boolean checked = false;
            int index = 0;
            for (int i = 0; i < infos.size(); i++) {
                info = infos.get(i);
                checked = info.isCheck();
                index = info.getTabSelectIndex();
                tabTexts[i].setSelected(checked);
                tabTexts[i].setText(info.getTabTitle());
            }
        }
    }

    /**
     * 设置回调
     *
     * @param listener
     */
    public void setOnTabSelectListener(OnGoodsListTabSelectedListener listener) {
        mTabSelectListener = listener;
    }
}
