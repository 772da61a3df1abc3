/*
 * Shows a titled star rating row whose label text follows the chosen star count. initViews
 * inflates the row, sets the bar's height to that of the unchecked star drawable, and installs a
 * change listener that maps whole ratings 1 to 5 to a label and a string score kept in value,
 * pushes a zero rating up to one, and passes the rating on to an optional OnSelectStarListener.
 * setData fills the title, text size and an optional saved score.
 */
package com.allavio.android.app.view.myepet.myevaluate;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.allavio.android.app.entity.myepet.myevaluate.EntityMyAlreadyEvaluateGoodsScore;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

/**
 * 星星评分View
 */

public class EvaluateRatingBarView extends RelativeLayout {

    private MyTextView tvTitle;
    private MyTextView tvBarTxt;
    private RatingBar ratingBar;
    /**
     * Holds the last whole-star score as text; only the change listener updates it.
     */
    private String value = "5";//星星默认给五分

    public EvaluateRatingBarView(Context context) {
        super(context);
        initViews(context,null);
    }
    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_my_epet_already_evaluate_rating_bar, this, true);
        tvTitle = (MyTextView) findViewById(R.id.tv_title);//标题
        tvBarTxt = (MyTextView) findViewById(R.id.tv_rating_bar_txt);//评分描述
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);

        // If decoding throws, or returns null so getHeight fails, the catch leaves height at 0 and
        // the bar gets zero height.
        int height = 0;
        try {//动态设置长宽大小
            height = BitmapFactory.decodeResource(ratingBar.getResources(), R.drawable.ico_myepet_order_evaluate_rating_uncheck).getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast requires the bar's params to be RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
        params.width =  RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = height;
        ratingBar.setLayoutParams(params);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onRatingChanged(RatingBar b, float v, boolean fromUser) {
                // Only exact whole values match; a fractional rating such as 2.5 changes neither
                // label nor value but still reaches the listener and tracking.
                if (v == 1.0) {
                    tvBarTxt.setText("非常差");
                    value = "1";
                } else if (v == 2.0) {
                    tvBarTxt.setText("差");
                    value = "2";
                } else if (v == 3.0) {
                    tvBarTxt.setText("一般");
                    value = "3";
                } else if (v == 4.0) {
                    tvBarTxt.setText("好");
                    value = "4";
                } else if (v == 5.0) {
                    tvBarTxt.setText("非常好");
                    value = "5";
                }else if (v == 0) {//防止用户给0分
                    tvBarTxt.setText("非常差");
                    value = "1";
                    b.setRating(1);
                    return;
                }
                // The listener receives the raw float rating, not the string in value.
                if (onSelectStarListener != null) {
                    onSelectStarListener.onSelectStar(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(b);
            }
        });
    }
    private OnSelectStarListener onSelectStarListener;
    public interface OnSelectStarListener{
        void onSelectStar(float v);
    }


    /**
     * Returns the bar's current float rating; value itself is not exposed.
     */
    public float getRating(){
        return ratingBar.getRating();
    }
    public EvaluateRatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs);
    }

    public EvaluateRatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context,attrs);
    }

    /**
     * A null score leaves the bar's current rating and label unchanged.
     */
    public void setData(String title, final int textSize, EntityMyAlreadyEvaluateGoodsScore score) {
        tvTitle.setText(title);
        tvTitle.setTextSize(textSize);
        if(score != null){
            ratingBar.setRating(score.getValue());
            tvBarTxt.setText(score.getMsg());
        }

    }

    /**
     * Passing null stops notifications, because the change listener checks for null before calling
     * it.
     */
    public void setOnSelectStarListener(OnSelectStarListener onSelectStarListener) {
        this.onSelectStarListener = onSelectStarListener;
    }
}
