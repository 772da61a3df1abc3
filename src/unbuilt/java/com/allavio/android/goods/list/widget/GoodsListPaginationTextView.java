/*
 * A two-number page indicator: setPageNum writes both numbers as decimal text, and compareTempData
 * checks a pair against what is currently shown, so callers can skip redrawing when nothing
 * changed.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.goods.R;

/**
 * 商品列表分页数字文本展示
 */
public class GoodsListPaginationTextView extends LinearLayout {

    private TextView tvTopNum,//分页第一个数
            tvBottomNum;//分页第二个数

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

        tvTopNum = (TextView) findViewById(R.id.tv_top_num);
        tvBottomNum = (TextView) findViewById(R.id.tv_bottom_num);
    }

    /**
     * 设置分页数字文本内容
     */
    public void setPageNum(int topNum, int bottomNum){
        tvTopNum.setText(String.valueOf(topNum));
        tvBottomNum.setText(String.valueOf(bottomNum));
    }

    public boolean compareTempData(int topNum,int bottomNum){
        boolean flag;

        // When either number's text is empty the result is false, so any pair compares unequal
        // before the first setPageNum.
        if (!TextUtils.isEmpty(tvTopNum.getText().toString()) && !TextUtils.isEmpty(tvBottomNum.getText().toString())){
            // Compares the shown text with the decimal strings, e.g. after setPageNum(2, 10) the
            // pair (2, 10) gives true and (2, 11) gives false.
            flag =
                    tvTopNum.getText().equals(String.valueOf(topNum)) &&
                            tvBottomNum.getText().equals(String.valueOf(bottomNum));
        }else {
            flag = false;
        }
        return flag;
    }
}
