/*
 * Shows the goods-list search bar: a back button, a search icon, a tappable keyword field and a
 * clear button. Taps on back and on the keyword field go straight to the registered listener,
 * which receives the keyword view so it can read or change it. setKeyWord keeps the clear button's
 * visibility in step with the text, and the clear tap uses setKeyWord to empty the field.
 */
package com.allavio.android.app.view.activity.goods.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.AppPrefs;

public class GoodsListSearchView extends LinearLayout implements View.OnClickListener {
    public interface OnGoodsListSearchViewListener {
        void clickSearchBack(View v);
        /**
         * Returning true lets this view clear its keyword; returning false leaves the keyword as
         * it is.
         */
        boolean clickSearchClear(View v, TextView searchKeyView);
        void clickSearchView(View v, TextView searchKeyView);
    }

    public GoodsListSearchView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private AppCompatTextView mSearchView;   //搜索关键字
    private AppCompatImageView mButtonClear; //清空关键字

    private void initViews(Context context) {
        //加载基本视图
        View view = LayoutInflater.from(context).inflate(R.layout.epet_view_goods_list_search, this, true);
        //返回键
        View mSearchBack = view.findViewById(R.id.aivSearchViewBack);
        mSearchBack.setOnClickListener(this);
        //搜索键
        View mSearch = view.findViewById(R.id.ivSearchViewSearch);
        mSearch.setOnClickListener(this);
        //搜索关键字
        mSearchView = view.findViewById(R.id.tvSearchViewKey);
        // The hint comes from the search key stored in app preferences, while the text starts
        // empty.
        mSearchView.setHint(AppPrefs.getInstance().getSearchKey());
        mSearchView.setText("");
        mSearchView.setOnClickListener(this);
        //清空按钮
        mButtonClear = view.findViewById(R.id.ivSearchViewClear);
        mButtonClear.setOnClickListener(this);
        // Hidden at start because the text is empty; setKeyWord shows it once a keyword is set.
        mButtonClear.setVisibility(GONE);
    }

    //获取关键字
    public String getKeyWord(){
        // Returns an empty string, never null, when the view is missing or holds no text.
        if(null!=mSearchView &&
                !TextUtils.isEmpty(mSearchView.getText())){
            return mSearchView.getText().toString();
        }
        return "";
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aivSearchViewBack:
                if (null != mSearchViewListener) {
                    mSearchViewListener.clickSearchBack(v);
                }
                break;
            case R.id.tvSearchViewKey:
                if (null != mSearchViewListener) {
                    // Passes the keyword view itself so the listener can read or edit its text.
                    mSearchViewListener.clickSearchView(v,mSearchView);
                }
                break;
            case R.id.ivSearchViewClear:
                if (null != mSearchViewListener) {
                    // With a listener, clearing happens only if it returns true. Without a
                    // listener, the keyword is always cleared.
                    if(mSearchViewListener.clickSearchClear(v,mSearchView)){
                        setKeyWord("");
                    }
                }else{
                    setKeyWord("");
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setKeyWord(String keyword) {
        if (null != mSearchView) {
            // Null and empty both clear the text and hide the clear button. Any other value sets
            // the text and shows the button.
            if (TextUtils.isEmpty(keyword)) {
                mSearchView.setText("");
                mButtonClear.setVisibility(GONE);
            } else {
                mSearchView.setText(keyword);
                mButtonClear.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Null until setOnSearchViewListener is called. Until then, back and keyword taps do nothing
     * beyond click tracking.
     */
    private OnGoodsListSearchViewListener mSearchViewListener = null;

    public void setOnSearchViewListener(OnGoodsListSearchViewListener searchViewListener) {
        this.mSearchViewListener = searchViewListener;
    }
}
