/*
 * A vertical set of three rating bars for the service part of an order evaluation: packaging,
 * delivery speed and delivery service. setServiceData fills them from a score list, and the
 * getters expose each bar so the caller can read its rating.
 */
package com.allavio.android.app.view.myepet.myevaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyAlreadyEvaluateGoodsScore;

import java.util.List;

public class MyOrderEvaluateServiceView extends LinearLayout {
    private EvaluateRatingBarView rbPackView;
    private EvaluateRatingBarView rbSpeedView;
    private EvaluateRatingBarView rbSpeed1View;

    public MyOrderEvaluateServiceView(Context context) {
        super(context);
        initViews(context,null);
    }

    public MyOrderEvaluateServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs);
    }

    public MyOrderEvaluateServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context,attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.module_myorderevaluate_service_layout, this, true);
        rbPackView = findViewById(R.id.grade_pack);
        rbSpeedView = findViewById(R.id.grade_speed);
        rbSpeed1View = findViewById(R.id.grade_speed1);
    }

    public EvaluateRatingBarView getRbPackView() {
        return rbPackView;
    }

    public EvaluateRatingBarView getRbSpeed1View() {
        return rbSpeed1View;
    }

    public EvaluateRatingBarView getRbSpeedView() {
        return rbSpeedView;
    }

    /**
     * Needs at least three entries, taken by position: 0 for packaging, 1 for speed and 2 for
     * delivery service. A shorter list throws IndexOutOfBoundsException, and extra entries are
     * ignored.
     */
    public void setServiceData(List<EntityMyAlreadyEvaluateGoodsScore> info){
        rbPackView.setData("商品包装",14,info.get(0));
        rbSpeedView.setData("送货速度",14,info.get(1));
        rbSpeed1View.setData("配送服务",14,info.get(2));
    }
}
