/*
 * Fills one two-column card from a pair of EntityWetGrade entries, left and right, entirely inside
 * the constructor using a BaseViewHolder. For each side it loads a rounded cover and sizes it to
 * half the screen width less 30dp, with a height that keeps the cover's percent ratio. It also
 * fills the visit count and its icon, the date and the HTML title, and sends a tap on that side's
 * container through EntityRouter. Creating an instance is the whole action; the object itself
 * keeps only the context.
 */
package app.home.section;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityTemplete105Item;
import com.allavio.android.app.entity.templeteindex.EntityWetGrade;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.EntityRouter;
import app.config.AppConfig;
import app.image.GlideImageLoader2;
import app.util.StringUtils;
import app.util.ViewUtils2;

public class Templete105Binder {

    private Context context;

    public Templete105Binder(Context context, BaseViewHolder helper, EntityTemplete105Item item) {
        this.context = context;
        int dp_15=ViewUtils2.dp2px(context,30);
        final ImageView ivLeft = helper.getView(R.id.iv_left);
        final ImageView ivRight = helper.getView(R.id.iv_right);
        final EntityWetGrade left = item.getLeft();
        final  EntityWetGrade right = item.getRight();
        // r is the 10dp corner radius passed to the rounded cover transform.
        int r = ViewUtils2.dp2px(context,10);
        EntityImage leftImage = left.getCover();
        EntityImage rightImage = right.getCover();
        GlideImageLoader2.getInstance().displayWithTransform(ivLeft, StringUtils.nullToEmpty(leftImage.getImage()), ImageView.ScaleType.CENTER_CROP,r);
        GlideImageLoader2.getInstance().displayWithTransform(ivRight, StringUtils.nullToEmpty(rightImage.getImage()), ImageView.ScaleType.CENTER_CROP,r);

        //设置宽高
        int layoutWidth = (AppConfig.getScreenWidth() - ViewUtils2.dp2px(context,30))/2;

        ViewGroup.LayoutParams leftParams = ivLeft.getLayoutParams();
        leftParams.width = layoutWidth;
        // Height keeps the cover's percent ratio, and multiplying before the integer division
        // keeps precision. On a 1080-pixel screen, where 30dp is 90 pixels, the width is (1080 -
        // 90) / 2 = 495. A 75 by 100 percent cover then gets 495 * 75 / 100 = 371.
        leftParams.height = layoutWidth * leftImage.getImagePercentHeight() / leftImage.getImagePercentWidth() ;
        ViewGroup.LayoutParams rightParams = ivRight.getLayoutParams();
        rightParams.width = layoutWidth;
        rightParams.height = layoutWidth * rightImage.getImagePercentHeight() / rightImage.getImagePercentWidth() ;

        // The params are set back so the computed sizes apply on the next layout.
        ivLeft.setLayoutParams(leftParams);
        ivRight.setLayoutParams(rightParams);

        // The visit value is turned into a string by concatenation before it reaches the view.
        helper.setText(R.id.tv_hot_left, StringUtils.nullToEmpty(left.getVisit()+""));
        helper.setText(R.id.tv_hot_right, StringUtils.nullToEmpty(right.getVisit()+""));

        EntityImage leftEyeImg = left.getVisit_img();
        EntityImage rightEyeImg = right.getVisit_img();

        ImageView ivEyeLeft = helper.getView(R.id.iv_eye_left);
        ImageView ivEyeRight = helper.getView(R.id.iv_eye_right);
        GlideImageLoader2.getInstance().display(ivEyeLeft,StringUtils.nullToEmpty(leftEyeImg.getImage()));
        GlideImageLoader2.getInstance().display(ivEyeRight,StringUtils.nullToEmpty(rightEyeImg.getImage()));

        // The eye icons are sized from their own img_size with the flag set to true.
        ViewUtils2.setSizeByRatio(ivEyeLeft,leftEyeImg.getImg_size(),true);
        ViewUtils2.setSizeByRatio(ivEyeRight,rightEyeImg.getImg_size(),true);

        helper.setText(R.id.tv_date_left, StringUtils.nullToEmpty(left.getTime()));
        helper.setText(R.id.tv_date_right, StringUtils.nullToEmpty(right.getTime()));
        // Titles are parsed as HTML, so markup in them shows as styled text rather than raw tags.
        helper.setText(R.id.tv_text_left, Html.fromHtml(StringUtils.nullToEmpty(left.getTitle())));
        helper.setText(R.id.tv_text_right, Html.fromHtml(StringUtils.nullToEmpty(right.getTitle())));

        LinearLayout llLeft = helper.getView(R.id.ll_left);
        LinearLayout llRight = helper.getView(R.id.ll_right);
        // Each container routes to its own side's target. left and right are final so the
        // listeners can capture them.
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityRouter.route(context,left.getTarget());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityRouter.route(context,right.getTarget());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
