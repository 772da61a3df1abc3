/*
 * A compound search bar that inflates its own layout and shows the stored default search key as
 * the hint. It routes taps on the back icon, the keyword text and the clear icon to an optional
 * listener. setKeyWord keeps the shown keyword and the clear icon's visibility in step. Clearing
 * empties the box only when no listener is set or when the listener's clickSearchClear returns
 * true. Every tap is passed to the Sensors analytics helper after it is handled, including the
 * search icon, which does nothing here.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.AppPrefs;

/**
 * 搜索组合控件对象<br>
 * 默认搜索关键词跟随配置信息
 */
public class GoodsListSearchViewForGoods extends LinearLayout implements View.OnClickListener {

    /**
     * Clear icon; hidden after initViews and shown only while setKeyWord holds non-empty text.
     */
    private AppCompatImageView mButtonClear = null;

    public GoodsListSearchViewForGoods(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Optional; onClick checks it for null before each callback, so taps with no listener only
     * clear or track.
     */
    private OnGoodsListSearchViewListener mSearchViewListener = null;

    /**
     * @param context
     * @param attrs
     */
    public GoodsListSearchViewForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private AppCompatTextView mSearchView = null;

    /**
     * 返回搜索关键词
     *
     * @return
     */
    public String getKeyWord() {
        // Yields "" rather than null when the text view is missing or empty, so callers can
        // compare the result without a null check.
        if (mSearchView == null || TextUtils.isEmpty(mSearchView.getText())) {
            return "";
        }
        return mSearchView.getText().toString();
    }

    /*
     * 页面初始化
     *
     * @param context
     */
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's children are added to this view, and the lookups
        // below find them under it.
        View parentView = inflater.inflate(R.layout.view_goods_list_search_layout_for_goods, GoodsListSearchViewForGoods.this, true);
        parentView.findViewById(R.id.aivSearchViewBack).setOnClickListener(this);
        parentView.findViewById(R.id.ivSearchViewSearch).setOnClickListener(this);
        mSearchView = parentView.findViewById(R.id.tvSearchViewKey);
        // The hint comes from the saved default search key; the text is then set to empty so that
        // hint is what the user sees.
        mSearchView.setHint(AppPrefs.getInstance().getSearchKey());
        mSearchView.setText("");
        mSearchView.setOnClickListener(this);

        mButtonClear = parentView.findViewById(R.id.ivSearchViewClear);
        mButtonClear.setOnClickListener(this);
        // Starts hidden to match the empty text set just above.
        mButtonClear.setVisibility(GONE);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.aivSearchViewBack) {
            if (mSearchViewListener != null) {
                mSearchViewListener.clickSearchBack(v);
            }
        } else if (v.getId() == R.id.tvSearchViewKey) {
            if (mSearchViewListener != null) {
                mSearchViewListener.clickSearchView(v, mSearchView);
            }
        } else if (v.getId() == R.id.ivSearchViewSearch) {
            //搜索按钮在此不做处理
        } else if (v.getId() == R.id.ivSearchViewClear) {
            if (mSearchViewListener != null) {
                // The listener decides whether the box is emptied: returning false leaves both the
                // text and the clear icon unchanged.
                boolean resultClear = mSearchViewListener.clickSearchClear(v, mSearchView);
                if (resultClear) {
                    setKeyWord("");
                }
            } else {
                setKeyWord("");
            }
        }
        // Runs after every branch, so all four tappable views are tracked whether or not a
        // listener exists.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 设置搜索框内容
     */
    public void setKeyWord(String keyWord) {
        // mSearchView and mButtonClear are both assigned in initViews, which every constructor
        // calls.
        if (mSearchView != null) {
            // null and "" are treated alike: for example, setKeyWord(null) leaves empty text with
            // the clear icon GONE, and setKeyWord("shoes") shows the text with the icon VISIBLE.
            if (TextUtils.isEmpty(keyWord)) {
                mSearchView.setText("");
                mButtonClear.setVisibility(GONE);
            } else {
                mSearchView.setText(keyWord);
                mButtonClear.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 设置事件回调接口
     *
     * @param listener
     */
    public void setOnSearchViewListener(OnGoodsListSearchViewListener listener) {
        mSearchViewListener = listener;
    }

    /**
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public GoodsListSearchViewForGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 商品列表控件事件回调接口
     */
    public interface OnGoodsListSearchViewListener {
        /**
         * 搜索区域单击事件
         *
         * @param view
         */
        public void clickSearchView(View view, TextView tvSearchView);

        /**
         * 返回事件
         *
         * @param view
         */
        public void clickSearchBack(View view);

        /**
         * 清除事件
         *
         * @param view
         * @param tvSearchView
         * @return
         */
        public boolean clickSearchClear(View view, TextView tvSearchView);
    }
}
