/*
 * A search bar for the goods list that shows the keyword as read-only text and passes taps on its
 * back, keyword and clear views to one optional OnGoodsListSearchViewListener. setKeyWord keeps
 * the clear button's visibility in step with whether a keyword is shown. A tap on the clear button
 * asks the listener whether to wipe the text, or wipes it directly when no listener is set. Every
 * tap is reported to the Sensors Data tracker after it is handled.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.utils.AppConfigManager;
import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GoodsListSearchViewForGoods extends LinearLayout implements View.OnClickListener {
    /**
     * Stays null until setOnSearchViewListener is called; every callback checks it first, so until
     * then taps do nothing except the clear tap.
     */
    private OnGoodsListSearchViewListener mSearchViewListener;
    private AppCompatImageView mButtonClear;
    private AppCompatTextView mSearchView;

    public GoodsListSearchViewForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListSearchViewForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListSearchViewForGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this view with true attaches the inflated children to this layout, so the
        // findViewById calls below search them.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_goods_list_search_layout_for_goods, this, true);
        view.findViewById(R.id.aivSearchViewBack).setOnClickListener(this);
        view.findViewById(R.id.ivSearchViewSearch).setOnClickListener(this);
        mSearchView = (AppCompatTextView) view.findViewById(R.id.tvSearchViewKey);
        // The hint comes from the app-wide config, and the text starts empty so the hint is what
        // shows first.
        mSearchView.setHint(AppConfigManager.getInstance().getSearchHint());
        mSearchView.setText("");
        mSearchView.setOnClickListener(this);
        mButtonClear = (AppCompatImageView) view.findViewById(R.id.ivSearchViewClear);
        mButtonClear.setOnClickListener(this);
        // Hidden at start to match the empty text; after this only setKeyWord toggles it.
        mButtonClear.setVisibility(View.GONE);


    }


    public void setKeyWord(String keyword) {
        if (mSearchView != null) {
            // Null and "" are treated alike: both clear the text and hide the clear button, so
            // after setKeyWord(null) getKeyWord() returns "".
            if (TextUtils.isEmpty(keyword)) {
                mSearchView.setText("");
                mButtonClear.setVisibility(GONE);
            } else {
                mSearchView.setText(keyword);
                mButtonClear.setVisibility(VISIBLE);
            }
        }
    }

    public String getKeyWord() {
        // Never returns null; a null or empty text gives "".
        if (mSearchView != null && !TextUtils.isEmpty(mSearchView.getText())) {
            return mSearchView.getText().toString();
        }
        return "";
    }

    public void setOnSearchViewListener(OnGoodsListSearchViewListener listener) {
        this.mSearchViewListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.aivSearchViewBack) {
            if (mSearchViewListener != null) {
                this.mSearchViewListener.clickSearchBack(v);
            }
        } else if (viewId == R.id.tvSearchViewKey) {
            if (mSearchViewListener != null) {
                this.mSearchViewListener.clickSearchView(v, this.mSearchView);
            }
        } else if (viewId == R.id.ivSearchViewSearch) {
            // 搜索按钮点击不做处理
        } else if (viewId == R.id.ivSearchViewClear) {
            if (mSearchViewListener != null) {
                // The listener's boolean decides the outcome: false leaves the keyword and the
                // clear button as they are.
                if (mSearchViewListener.clickSearchClear(v, this.mSearchView)) {
                    // Clears the text and hides the clear button along with it.
                    setKeyWord("");
                }
            } else {
                setKeyWord("");
            }
        }
        // Runs for every id, including the search button, whose tap is otherwise ignored.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 本控件的点击监听
     */
    public interface OnGoodsListSearchViewListener {
        /**
         * 点击返回
         *
         * @param view
         */
        void clickSearchBack(View view);

        /**
         * 点击搜索框
         *
         * @param view
         */
        void clickSearchView(View view, TextView searchView);

        /**
         * 点击清除按钮
         *
         * @param view
         * @param searchView 搜索框
         * @return true 时清空搜索框文字
         */
        boolean clickSearchClear(View view, TextView searchView);
    }
}
