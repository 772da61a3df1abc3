/*
 * Shows two page numbers as the text of two inflated text views, and lets a caller check whether a
 * given pair is already on screen before setting it again.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allavio.android.app.goods.R;

/**
 * 商品列表分页view
 */
public class GoodsListPaginationTextView extends LinearLayout {

    private TextView tvTopNum, tvBottomNum;

    public GoodsListPaginationTextView(Context context) {
        super(context);
        init(context);
    }

    public GoodsListPaginationTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsListPaginationTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_goods_list_pagination, this, true);
        tvTopNum = findViewById(R.id.tv_top_num);
        tvBottomNum = findViewById(R.id.tv_bottom_num);
    }

    /**
     * 对比当前显示的页码是否与传入的页码相同
     */
    public boolean compareTempData(int topPage, int bottomPage) {

        // If either view holds empty text, the result is false whatever the arguments are.
        if (!TextUtils.isEmpty(tvTopNum.getText().toString()) && !TextUtils.isEmpty(tvBottomNum.getText().toString())) {

            // Compares the shown text with the decimal form of each number, so topPage 3 matches
            // only the text 3.
            if (tvTopNum.getText().equals(String.valueOf(topPage)) && tvBottomNum.getText().equals(String.valueOf(bottomPage))) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * 设置页码
     */
    public void setPageNum(int topPage, int bottomPage) {
        // Writes the numbers as plain decimal strings, the same form compareTempData checks
        // against.
        tvTopNum.setText(String.valueOf(topPage));
        tvBottomNum.setText(String.valueOf(bottomPage));
    }
}
