/*
 * Binds a mixed list of BasicEntity items, where each item's getItemType picks both a layout
 * registered in the constructor and a branch in convert that casts the item to its entity class.
 * Title, two-image preview, report, video, single-image and environment rows each read their
 * entity's data and pass text, visibility flags, images and click listeners to the holder. Image
 * widths come from the current activity's screen width minus fixed margins. Taps open the image
 * viewer, the image's target, or the "video_play" route, and each click listener also reports the
 * tap through SensorsDataAutoTrackHelper.
 */
package com.allavio.android.goods.widget.authentic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.a_2;
import com.chad.library.adapter.base.c;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.utils.ImageUtils;
import com.allavio.android.app.base.utils.display.ScreenUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1001;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class AuthenticRecyclerAdapter extends a_2<BasicEntity> {
    /**
     * Item type values: each one must match a layout registered in the constructor and a case in
     * convert; an item returning any other value matches no case, so nothing is bound.
     */
    public static final int AUTHENTIC_DIALOG_TEMPLATE_TITLE = 0;
    public static final int AUTHENTIC_DIALOG_TEMPLATE_PREVIEW = 1;
    public static final int AUTHENTIC_DIALOG_TEMPLATE_REPORT = 2;
    public static final int AUTHENTIC_DIALOG_TEMPLATE_VIDEO = 3;
    public static final int AUTHENTIC_DIALOG_TEMPLATE_SINGLE_IMG = 4;
    public static final int AUTHENTIC_DIALOG_TEMPLATE_ENVIRONMENT = 5;

    public AuthenticRecyclerAdapter(List<BasicEntity> data) {
        super(data);
        addItemType(AUTHENTIC_DIALOG_TEMPLATE_TITLE, R.layout.item_authentic_title_layout);
        addItemType(AUTHENTIC_DIALOG_TEMPLATE_PREVIEW, R.layout.item_authentic_image_2_layout);
        addItemType(AUTHENTIC_DIALOG_TEMPLATE_REPORT, R.layout.item_authentic_image_layout);
        // Report, video and single-image rows share one layout; their branches differ in which
        // extra views get flags, such as tipIcon and video_play_btn.
        addItemType(AUTHENTIC_DIALOG_TEMPLATE_VIDEO, R.layout.item_authentic_image_layout);
        addItemType(AUTHENTIC_DIALOG_TEMPLATE_SINGLE_IMG, R.layout.item_authentic_image_layout);
        addItemType(AUTHENTIC_DIALOG_TEMPLATE_ENVIRONMENT, R.layout.item_authentic_environment_layout);
    }

    @Override
    protected void convert(c holder, BasicEntity item) {
        switch (item.getItemType()) {
            case AUTHENTIC_DIALOG_TEMPLATE_TITLE:
                // The cast relies on the item type matching the entity class; a title type on any
                // other class throws ClassCastException.
                final AuthenticTitleEntity titleEntity = (AuthenticTitleEntity) item;
                // Nothing in this row is bound unless both the data and its image are present.
                if (titleEntity.getData() != null && titleEntity.getData().getImg() != null) {
                    ImageLoader.getInstance().displayImage(holder.a(R.id.imageView), titleEntity.getData().getImg().getImg_url());
                    holder.a(R.id.titleView, titleEntity.getData().getSubject());
                    // The "· " prefix is added even to an empty pre-subject; the next call passes
                    // true for the same view only when the pre-subject is non-empty.
                    holder.a(R.id.mTvInspectionVal,"· " + titleEntity.getData().getPreSubject());
                    holder.a(R.id.mTvInspectionVal,!TextUtils.isEmpty(titleEntity.getData().getPreSubject()));
                }
                break;
            case AUTHENTIC_DIALOG_TEMPLATE_PREVIEW:
                AuthenticImageEntity authenticImageEntity = (AuthenticImageEntity) item;
                // Half of the screen width left after 46 dp of margins, one share for each of two
                // side-by-side images; if the screen is 1080 px and dip2px(46) gives 138, each
                // gets (1080 - 138) / 2 = 471.
                int width = (ScreenUtils.getScreenWidth(MyActivityManager.getInstance().getCurrentActivity()) - ImageSizeUtils.dip2px(mContext, 46f)) / 2;
                if (authenticImageEntity.getData() != null && authenticImageEntity.getData().size() > 0) {
                    // The first entry always goes to the left slot, imageView1.
                    final AuthenticImageDataEntity image = authenticImageEntity.getData().get(0);
                    if (image != null && image.getImg() != null) {
                        ImageLoader.getInstance().displayImage(holder.a(R.id.imageView1), image.getImg().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                        holder.a(R.id.tipText1, image.getImg().getAtid());
                        holder.a(R.id.tipText1, !TextUtils.isEmpty(image.getImg().getAtid()));
                        // The tap opens the viewer on a one-element list holding this image's URL,
                        // starting at index 0.
                        holder.a(R.id.imageView1, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                ArrayList<String> l = new ArrayList<>();
                                l.add(image.getImg().getImg_url());
                                ManagerImageViewer.GoImages(MyActivityManager.getInstance().getCurrentActivity(), 0, l);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                }
                // With two or more entries both images are sized to the "165x100" ratio at the
                // half width and layout2 gets true; with one entry or none, the else branch widens
                // imageView1 to the screen minus 32 dp at "350x100" and hides layout2.
                if (authenticImageEntity.getData() != null && authenticImageEntity.getData().size() > 1) {
                    // imageView1 is sized here and in the else branch even when its own image was
                    // null, so the slot keeps its layout either way.
                    ImageSizeUtils.setViewSize(holder.a(R.id.imageView1), "165x100", true, width);
                    holder.a(R.id.layout2, true);
                    final AuthenticImageDataEntity image = authenticImageEntity.getData().get(1);
                    if (image != null && image.getImg() != null) {
                        ImageLoader.getInstance().displayImage(holder.a(R.id.imageView2), image.getImg().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                        ImageSizeUtils.setViewSize(holder.a(R.id.imageView2), "165x100", true, width);
                        holder.a(R.id.tipText2, image.getImg().getAtid());
                        holder.a(R.id.tipText2, !TextUtils.isEmpty(image.getImg().getAtid()));
                        holder.a(R.id.imageView2, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                ArrayList<String> l = new ArrayList<>();
                                l.add(image.getImg().getImg_url());
                                ManagerImageViewer.GoImages(MyActivityManager.getInstance().getCurrentActivity(), 0, l);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }

                } else {
                    width = ScreenUtils.getScreenWidth(MyActivityManager.getInstance().getCurrentActivity()) - ImageSizeUtils.dip2px(mContext, 32f);
                    ImageSizeUtils.setViewSize(holder.a(R.id.imageView1), "350x100", true, width);
                    holder.a(R.id.layout2).setVisibility(View.GONE);
                }
                // The flag is true only when the entity text is non-empty, and the text itself
                // follows.
                holder.a(R.id.tipText, !TextUtils.isEmpty(authenticImageEntity.getText()));
                holder.a(R.id.tipText, authenticImageEntity.getText());
                break;
            case AUTHENTIC_DIALOG_TEMPLATE_REPORT:
                // Report rows pass false for tipIcon before the null check, so that flag is set
                // even when the data is missing.
                holder.a(R.id.tipIcon, false);
                final AuthenticReportEntity authenticReportEntity = (AuthenticReportEntity) item;
                if (authenticReportEntity.getData() != null && authenticReportEntity.getData().getImg() != null) {
                    holder.a(R.id.tipText, authenticReportEntity.getData().getImg().getAtid());
                    holder.a(R.id.tipText, !TextUtils.isEmpty(authenticReportEntity.getData().getImg().getAtid()));
                    ImageLoader.getInstance().displayImage(holder.a(R.id.imageView), authenticReportEntity.getData().getImg().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                    // Full screen width less 30 dp; unlike the preview, the ratio comes from the
                    // image's own img_size string.
                    int width1 = ScreenUtils.getScreenWidth(MyActivityManager.getInstance().getCurrentActivity()) - ImageSizeUtils.dip2px(mContext, 30f);
                    ImageSizeUtils.setViewSize(holder.a(R.id.imageView), authenticReportEntity.getData().getImg().getImg_size(), true, width1);
                    holder.a(R.id.imageView, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // The tap follows the target attached to the report image, using the
                            // adapter context.
                            authenticReportEntity.getData().getImg().getTarget().Go(mContext);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
            case AUTHENTIC_DIALOG_TEMPLATE_VIDEO:
                // Video rows pass false for tipIcon and true for video_play_btn before the data
                // check.
                holder.a(R.id.tipIcon, false);
                holder.a(R.id.video_play_btn, true);
                final AuthenticVideoEntity authenticVideoEntity = (AuthenticVideoEntity) item;
                if (authenticVideoEntity.getData() != null && authenticVideoEntity.getData().getImg() != null) {
                    holder.a(R.id.tipText, authenticVideoEntity.getData().getImg().getAtid());
                    holder.a(R.id.tipText, !TextUtils.isEmpty(authenticVideoEntity.getData().getImg().getAtid()));
                    ImageLoader.getInstance().displayImage(holder.a(R.id.imageView), authenticVideoEntity.getData().getImg().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                    int width1 = ScreenUtils.getScreenWidth(MyActivityManager.getInstance().getCurrentActivity()) - ImageSizeUtils.dip2px(mContext, 30f);
                    ImageSizeUtils.setViewSize(holder.a(R.id.imageView), authenticVideoEntity.getData().getImg().getImg_size(), true, width1);
                    holder.a(R.id.imageView, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // Opens the "video_play" route with the entity's video URL and an
                            // empty last argument.
                            ManagerRoute.jump(mContext, "video_play", authenticVideoEntity.getData().getVideoUrl(), "");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
            case AUTHENTIC_DIALOG_TEMPLATE_SINGLE_IMG:
                // Single-image rows reuse AuthenticReportEntity, but a tap opens the image viewer
                // instead of following the target.
                final AuthenticReportEntity authenticSingleImgEntity = (AuthenticReportEntity) item;
                if (authenticSingleImgEntity.getData() != null && authenticSingleImgEntity.getData().getImg() != null) {
                    holder.a(R.id.tipText, authenticSingleImgEntity.getData().getImg().getAtid());
                    holder.a(R.id.tipText, !TextUtils.isEmpty(authenticSingleImgEntity.getData().getImg().getAtid()));
                    // Same full width as the report row; here the view is sized before the image
                    // is loaded into it.
                    int width1 = ScreenUtils.getScreenWidth(MyActivityManager.getInstance().getCurrentActivity()) - ImageSizeUtils.dip2px(mContext, 30f);
                    ImageSizeUtils.setViewSize(holder.a(R.id.imageView), authenticSingleImgEntity.getData().getImg().getImg_size(), true, width1);
                    ImageLoader.getInstance().displayImage(holder.a(R.id.imageView), authenticSingleImgEntity.getData().getImg().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                    holder.a(R.id.imageView, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            ArrayList<String> l = new ArrayList<>();
                            l.add(authenticSingleImgEntity.getData().getImg().getImg_url());
                            ManagerImageViewer.GoImages(MyActivityManager.getInstance().getCurrentActivity(), 0, l);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
            case AUTHENTIC_DIALOG_TEMPLATE_ENVIRONMENT:
                AuthenticEnvironmentEntity environmentEntity = (AuthenticEnvironmentEntity)item;
                // The three views are cast to their concrete types; each part below is set visible
                // or GONE on every bind, so its visibility always follows the current entity.
                EnvironmentView environmentViewTemperature = (EnvironmentView)holder.a(R.id.mTemperatureView);
                EnvironmentView environmentViewHumidity = (EnvironmentView)holder.a(R.id.mHumidityView);
                LinearLayout layoutInspectionTime = (LinearLayout)holder.a(R.id.mInspectionTime);
                if(environmentEntity.getTemperature() != null){
                    environmentViewTemperature.setVisibility(View.VISIBLE);
                    environmentViewTemperature.setData(environmentEntity.getTemperature());
                }else{
                    environmentViewTemperature.setVisibility(View.GONE);
                }

                if(environmentEntity.getHumidity() != null){
                    environmentViewHumidity.setVisibility(View.VISIBLE);
                    environmentViewHumidity.setData(environmentEntity.getHumidity());
                }else{
                    environmentViewHumidity.setVisibility(View.GONE);
                }
                if(environmentEntity.getInspectionTime() != null){
                    layoutInspectionTime.setVisibility(View.VISIBLE);
                    // The inspection row loads its icon through ImageUtils and passes the left
                    // label and value text to their own views.
                    ImageUtils.loadImage((ImageView)holder.a(R.id.mIvInspectionImg),environmentEntity.getInspectionTime().getImg());
                    holder.a(R.id.mTvInspectionLeftText,environmentEntity.getInspectionTime().getLeftText());
                    holder.a(R.id.mTvInspectionVal,environmentEntity.getInspectionTime().getValText());
                }else{
                    layoutInspectionTime.setVisibility(View.GONE);
                }
                break;
        }

    }
    private void dealGoodsListTemplateEvent1001(c holder, GoodsListTemplateEntity1001 item){

    }

}
