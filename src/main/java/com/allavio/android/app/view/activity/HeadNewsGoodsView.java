/*
 * A header row that shows one goods subject in bold, dark text. initViews inflates the layout and
 * styles the subject once. setGoodsInfo takes the subject from an EntityGoodsInfo and passes it to
 * setSubject.
 */
package com.allavio.android.app.view.activity;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.EntityGoodsInfo;
import com.pay.library.R;

import app.util.RandomColor;

/**
 * 活动头部
 */
public class HeadNewsGoodsView extends BaseLinearLayout {


    private TextView txtSubject;

    public HeadNewsGoodsView(Context context) {
        super(context);
        initViews(context);
    }

    public HeadNewsGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HeadNewsGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.headnews_text_goods, this, true);
        txtSubject = (TextView) findViewById(R.id.head_goods_subject);
        // The single-argument setTextSize treats 15 as scaled pixels, so the size follows the
        // user's font setting.
        txtSubject.setTextSize(15);
        TextPaint paint = txtSubject.getPaint();
        // Bolds the text by drawing each glyph heavier, which works even when the typeface has no
        // bold form.
        paint.setFakeBoldText(true);
        // The fixed hex string is turned into a color int before it is applied.
        txtSubject.setTextColor(RandomColor.Companion.parseColor("#772400"));
        txtSubject.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    public void setGoodsInfo(EntityGoodsInfo goodsInfo) {
        // A null info leaves the current subject text unchanged.
        if (goodsInfo == null) {
            return;
        }
        setSubject(goodsInfo.getSubject());
    }

    public void setSubject(CharSequence subject) {
        txtSubject.setText(subject);
    }
}
