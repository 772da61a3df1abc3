/*
 * Shows one endorsement as a horizontal, vertically centred row of two text views, a label and a
 * description, inflated from a layout. setData copies the entity's label and description into
 * those texts.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.EndorseEntity;

public class IndexGoodQualityLabel extends LinearLayout {

    TextView mTvLabel;
    TextView mTvDesc;


    public IndexGoodQualityLabel(Context context) {
        super(context);
        initView(context);
    }

    public IndexGoodQualityLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IndexGoodQualityLabel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding is 5 raw pixels at the top and bottom, not density-scaled dp.
        setPadding(0, 5, 0, 5);

        // With a non-null root and no attach flag, the layout is attached to this view, so both
        // text views are found below.
        LayoutInflater.from(context).inflate(R.layout.widget_goods_quality_label, this);
        mTvLabel = findViewById(R.id.good_quality_tv_label);
        mTvDesc = findViewById(R.id.good_quality_tv_desc);
    }

    /**
     * endorseEntity must not be null; its label and description go straight into the two texts.
     */
    public void setData(EndorseEntity endorseEntity){
        mTvLabel.setText(endorseEntity.getLabel());
        mTvDesc.setText(endorseEntity.getDesc());
    }


}
