/*
 * Builds a drop-down PopupWindow that holds a fixed "全部" header above a RecyclerView, with a
 * narrow drawable strip on its left. The RecyclerView uses the caller's adapter and orientation.
 * Every view is created once in the constructor. setOnClickListener wires the header afterwards
 * and notifyUi recolors it. show measures the content so it can center the popup horizontally
 * under an anchor view.
 */
package com.allavio.android.app.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PictureDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.R;
import com.widget.library.recyclerview.MyRecyclerView;

import app.util.ViewUtils2;

public class PopupObject {

    private PopupWindow mPopupWindow;
    private TextView allTextView = null;
    private MyRecyclerView mListView;
    /**
     * Still null when inflate attaches it, so the header does nothing on tap until
     * setOnClickListener is called.
     */
    private View.OnClickListener onClickListener = null;

    public PopupObject(Context activity, int width, int orientation,
                       RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        inflate(activity, width, orientation, adapter);
    }

    private void inflate(Context mContext, int width, int orientation,
                         RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        mListView = new MyRecyclerView(mContext);
        /** 设置背景 **/
        mListView.setBackgroundColor(Color.WHITE);
        LinearLayoutManager mListLayoutManager = new LinearLayoutManager(
                mContext, orientation, false);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setLayoutManager(mListLayoutManager);
        mListView.setAdapter(adapter);

        allTextView = new TextView(mContext);
        allTextView.setText("全部");
        allTextView.setGravity(Gravity.CENTER);
        allTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_white));
        allTextView.setTextColor(Color.parseColor("#FF844B"));
        allTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        allTextView.setHeight(ViewUtils2.dp2px(mContext, 40f));
        allTextView.setOnClickListener(onClickListener);

        LinearLayout mLayout = new LinearLayout(mContext);
        mLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.addView(allTextView);
        mLayout.addView(mListView);


        LinearLayout allLayout = new LinearLayout(mContext);
        allLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        allLayout.setOrientation(LinearLayout.HORIZONTAL);

        // 左侧背景条
        View arrowLeft = new View(mContext);
        // Fixed at 10 px, not dp, stretched to full height and placed to the left of the
        // header-and-list column.
        arrowLeft.setLayoutParams(new ViewGroup.LayoutParams(10, ViewGroup.LayoutParams.MATCH_PARENT));
        arrowLeft.setBackgroundResource(R.drawable.yy_left);

        allLayout.addView(arrowLeft);
        allLayout.addView(mLayout);

        // 重要性----设置宽高
        mPopupWindow = new PopupWindow(allLayout,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // The PopupWindow built above is wrap-content in both directions and focusable, since its
        // last constructor argument is true.
        mPopupWindow.setBackgroundDrawable(new PictureDrawable(null));
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * true restores the orange #FF844B used at creation; false switches the header text to
     * color_gray.
     */
    public void notifyUi(boolean flag) {
        if (flag) {
            allTextView.setTextColor(Color.parseColor("#FF844B"));
        } else {
            allTextView.setTextColor(ContextCompat.getColor(allTextView.getContext(), R.color.color_gray));
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // Stored and attached right away, replacing whatever listener the header had; passing null
        // clears it.
        this.onClickListener = listener;
        allTextView.setOnClickListener(onClickListener);
    }

    public void show(View v) {
        /** 计算水平偏移量 **/
        View content = mPopupWindow.getContentView();
        // Measured with UNSPECIFIED specs because the popup has not been laid out yet, which gives
        // its natural width.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Half the difference between the popup and anchor widths. A 300 px popup under a 100 px
        // anchor gives 100, so showAsDropDown at x = -100 centers the popup below the anchor. A
        // popup narrower than its anchor gives a negative value and shifts right.
        int smallInt = (content.getMeasuredWidth() / 2 - v.getWidth() / 2);
        mPopupWindow.update();
        /** 显示控件 **/
        mPopupWindow.showAsDropDown(v, -smallInt, 0);
    }
}
