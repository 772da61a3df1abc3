/*
 * Binds one row holding two videos, left and right, into an already inflated holder; the
 * constructor does all the work. For each side it loads the cover with CENTER_CROP and gives it
 * half the screen width less 30dp, with a height that follows the cover's proportions. It sets the
 * visit count, the visit icon sized by its ratio, the time and the HTML title. Tapping either half
 * opens that side's target and reports the click to Sensors analytics.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.StringUtil;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityTemplete105Item;
import com.allavio.android.app.entity.templeteindex.EntityWetGrade;
import com.allavio.android.app.util.TargetUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class Templete105Helper {

    private int padding;
    private int baseWidth = 346;
    private int baseHeight = 196;
    /**
     * Kept as a field so the click listeners can use it after the constructor returns.
     */
    private Context mContext;
    public Templete105Helper(Context context, BaseViewHolder holder, EntityTemplete105Item item){

        mContext = context;
        this.padding  = ViewUtils2.dp2px(context,30);

        // Both sides are read without a null check, so every item needs a left and a right entry.
        final EntityWetGrade left = item.getLeft();
        final EntityWetGrade right = item.getRight();

        final ImageView video_thum_left = (ImageView)holder.getView(R.id.video_thum_left);
        final ImageView video_thum_right = (ImageView)holder.getView(R.id.video_thum_right);

        int dp10 = ViewUtils2.dp2px(context,10);

        final EntityImage leftCover = left.getCover();
        final EntityImage rightCover = right.getCover();
        EpetBitmap.getInstance().DisPlay(video_thum_left, StringUtil.getValue(leftCover.getImage()), ImageView.ScaleType.CENTER_CROP,dp10);
        EpetBitmap.getInstance().DisPlay(video_thum_right, StringUtil.getValue(rightCover.getImage()),ImageView.ScaleType.CENTER_CROP,dp10);

        // Each thumbnail gets half of the screen width minus 30dp. For example, a 1080px screen
        // where 30dp is 90px gives (1080 - 90) / 2 = 495px.
        int widthPercent = (SystemConfig.getScreenW() - ViewUtils2.dp2px(context,30))/2;

        ViewGroup.LayoutParams layoutParams = video_thum_left.getLayoutParams();
        layoutParams.width = widthPercent;
        // Height = width × percentHeight / percentWidth in integer arithmetic; with 495px and a
        // 196:346 cover, 97020 / 346 truncates to 280px. A percent width of 0 throws
        // ArithmeticException.
        int percent = widthPercent*leftCover.getImagePercentHeight()/leftCover.getImagePercentWidth();
        layoutParams.height= percent;

        ViewGroup.LayoutParams layoutParams1 = video_thum_right.getLayoutParams();
        layoutParams1.width = widthPercent;
        int percent1 = widthPercent*rightCover.getImagePercentHeight()/rightCover.getImagePercentWidth();
        layoutParams1.height= percent1;
        // The params are applied only after both sizes are computed; the objects are changed in
        // place, and `setLayoutParams` makes the views lay out again.
        video_thum_left.setLayoutParams(layoutParams);
        video_thum_right.setLayoutParams(layoutParams1);
        // Appending "" turns the visit value into text.
        holder.setText(R.id.browser_left,  StringUtil.getValue(left.getVisit()+""));
        holder.setText(R.id.browser_right,StringUtil.getValue(right.getVisit()+""));

        EntityImage left_visit_img = left.getVisit_img();
        EntityImage right_visit_img = right.getVisit_img();

        ImageView left_browser_img = (ImageView)holder.getView(R.id.browser_img_left);
        ImageView right_browser_img = (ImageView)holder.getView(R.id.browser_img_right);

        EpetBitmap.getInstance().DisPlay(left_browser_img,StringUtil.getValue(left_visit_img.getImage()));
        EpetBitmap.getInstance().DisPlay(right_browser_img,StringUtil.getValue(right_visit_img.getImage()));

        // The visit icons are sized from their own `img_size` ratios after loading.
        ViewUtils2.setSizeByRatio(left_browser_img,left_visit_img.getImg_size(),true);
        ViewUtils2.setSizeByRatio(right_browser_img,right_visit_img.getImg_size(),true);

        holder.setText(R.id.video_time_left, StringUtil.getValue(left.getTime()));
        holder.setText(R.id.video_time_right,StringUtil.getValue(right.getTime()));

        // Titles may carry HTML markup, which is converted to styled text.
        holder.setText(R.id.video_dec_left, Html.fromHtml(StringUtil.getValue(left.getTitle())));
        holder.setText(R.id.video_dec_right,Html.fromHtml(StringUtil.getValue(right.getTitle())));

        LinearLayout left_layout = (LinearLayout)holder.getView(R.id.left_layout);
        LinearLayout right_layout = (LinearLayout)holder.getView(R.id.right_layout);

        // Navigation runs first; `trackViewOnClick` then records the tap with Sensors analytics.
        left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TargetUtil.targetGo(mContext,left.getTarget());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TargetUtil.targetGo(mContext,right.getTarget());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
