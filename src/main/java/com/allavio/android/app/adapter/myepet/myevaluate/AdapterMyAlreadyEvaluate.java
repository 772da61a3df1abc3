/*
 * Binds each already-reviewed purchase: a read-only star rating, the product photo and subject,
 * the original review and any follow-up review, coin text, and a row of action buttons. Review
 * bodies go to MyEvaluateView together with the goods id and the epetsite value given to the
 * constructor. Buttons are rebuilt on every bind, open their target when clicked, and send the
 * click to Sensors analytics.
 */
package com.allavio.android.app.adapter.myepet.myevaluate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyAlreadyEvaluate;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyAlreadyEvaluateGoodsScore;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyWaitEvaluateButton;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.TextViewUtils;
import app.util.ViewUtils2;

public class AdapterMyAlreadyEvaluate extends BaseMultiItemQuickAdapter<EntityMyAlreadyEvaluate, BaseViewHolder> {

    /**
     * Held only to pass to MyEvaluateView.setData, for both the review view and the follow-up
     * view.
     */
    private String epetsite = null;

    public AdapterMyAlreadyEvaluate(@NonNull List<EntityMyAlreadyEvaluate> data, String epetsite) {
        super(data);
        this.epetsite = epetsite;
        addItemType(1, R.layout.layout_my_already_evaluate_items);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityMyAlreadyEvaluate item) {
        RatingBar ratingBar = helper.getView(R.id.score);
        // Indicator mode stops the user from changing a score that has already been posted.
        ratingBar.setIsIndicator(true);
        int height = 0;
        // The rating bar's height comes from the bitmap height of the unchecked star drawable. If
        // decoding or reading the height throws, the error is printed and the height stays 0.
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(ratingBar.getResources(), R.drawable.ico_myepet_wait_evaluate_rating_uncheck);
            height = bitmap.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //修改布局 - 随着内容而自适应
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ratingBar.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = height;
        ratingBar.setLayoutParams(layoutParams);
        //评分组初始化
        ratingBar.setRating(0);
        // Each checked score entry sets the rating in turn, so the last checked one wins; checked
        // entries valued 3 and then 5 leave 5 stars.
        int count = item.getGood().getScore().size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (item.getGood().getScore().get(i).isCheck())
                    ratingBar.setRating(item.getGood().getScore().get(i).getValue());
            }
        }
        MyImageView photo = helper.getView(R.id.photo);
        MyTextView subject = helper.getView(R.id.subject);
        MyEvaluateView layout_comment = helper.getView(R.id.layout_comment);
        MyEvaluateView layout_additional = helper.getView(R.id.layout_additional);
        MyTextView coin = helper.getView(R.id.coin);
        LinearLayout layout = helper.getView(R.id.button_layout);
        //加载图片
        if (!TextUtils.isEmpty(item.getGood().getPhoto().getImg_url()))
            GlideImageLoader2.getInstance().displayWithScaleType(photo, item.getGood().getPhoto().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        //设置文本
        TextViewUtils.setText(subject, item.getGood().getSubject());
        // A missing review hides its view. The last argument to setData is false for the review
        // and true for the follow-up.
        if (item.getComment() != null) {
            //加载评价
            layout_comment.setVisibility(View.VISIBLE);
            layout_comment.setData(item.getComment(), item.getGood().getGid(), epetsite, false);
        } else {
            layout_comment.setVisibility(View.GONE);
        }
        //加载追评
        if (item.getAdditional() == null || TextUtils.isEmpty(item.getAdditional().getContent())) {
            layout_additional.setVisibility(View.GONE);
        } else {
            layout_additional.setVisibility(View.VISIBLE);
            layout_additional.setData(item.getAdditional(), item.getGood().getGid(), epetsite, true);
        }
        //加载coin 优币
        if (!TextUtils.isEmpty(item.getCoin())) {
            coin.setVisible();
            coin.setTextHtml(item.getCoin());
        } else {
            coin.setGone();
        }
        //加载按钮
        layout.removeAllViews();
        if (item.getButton() != null) {
            for (int i = 0; i < item.getButton().size(); i++) {
                // A copy of i is captured so the lambda can read the button at this position when
                // it is clicked.
                int finalI = i;
                //设置选项
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewUtils2.dp2px(getContext(), 25));
                params.leftMargin = ViewUtils2.dp2px(getContext(), 10);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getContext().getResources().getColor(R.color.baseColorPrimary));
                textView.setTextSize(12);
                textView.setBackgroundResource(R.drawable.shape_btn_frame_green_style_1px_r13);
                textView.setPadding(ViewUtils2.dp2px(getContext(), 16), 0, ViewUtils2.dp2px(getContext(), 16), 0);
                textView.setText(item.getButton().get(i).getContent());
                //设置点击事件
                textView.setOnClickListener(v -> {
                    item.getButton().get(finalI).getTarget().Go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                layout.addView(textView);
            }
        }
    }

}
