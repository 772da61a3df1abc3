/*
 * Binds the rows of an authentication dialog list. Each row's item type selects both its layout
 * and the entity class that convert casts the item to. Title, preview, report, video, single-image
 * and environment rows each fill in images, tip texts and tap actions. The report, video and
 * single-image rows share one image layout and differ in which views they show and what a tap
 * does. Image widths come from the current activity's screen width minus fixed side margins, and
 * each height follows a ratio string. A tap opens the image viewer, follows a target, or routes to
 * video playback.
 */
package com.allavio.android.app.goods.widget.authentic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1001;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;
import app.util.ImageLoadUtils;
import app.util.ViewUtils2;
import device.DeviceIdUtils;

/**
 * Each item's getItemType must match its concrete class; otherwise the cast in convert throws
 * ClassCastException.
 */
public class AuthenticRecyclerAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

    /**
     * 弹窗标题模板类型
     */
    public static final int AUTHENTIC_DIALOG_TEMPLATE_TITLE = 0;
    /**
     * 检测预览模板类型
     */
    public static final int AUTHENTIC_DIALOG_TEMPLATE_PREVIEW = 1;
    /**
     * 报告模板类型
     */
    public static final int AUTHENTIC_DIALOG_TEMPLATE_REPORT = 2;
    /**
     * 视频视频类型
     */
    public static final int AUTHENTIC_DIALOG_TEMPLATE_VIDEO = 3;
    /**
     * 单张图片模板类型
     */
    public static final int AUTHENTIC_DIALOG_TEMPLATE_SINGLE_IMG = 4;
    /**
     * 环境模板类型
     */
    public static final int AUTHENTIC_DIALOG_TEMPLATE_ENVIRONMENT = 5;

    /**
     * Report, video and single-image rows share item_authentic_image_layout, so convert tells them
     * apart by which views it shows or hides and by the tap action it sets.
     */
    public AuthenticRecyclerAdapter(List<BasicEntity> data) {
        super(data);
        addItemType(AUTHENTIC_DIALOG_TEMPLATE_TITLE, R.layout.item_authentic_title_layout);
        addItemType(AUTHENTIC_DIALOG_TEMPLATE_PREVIEW, R.layout.item_authentic_image_2_layout);
        addItemType(AUTHENTIC_DIALOG_TEMPLATE_REPORT, R.layout.item_authentic_image_layout);
        addItemType(AUTHENTIC_DIALOG_TEMPLATE_VIDEO, R.layout.item_authentic_image_layout);
        addItemType(AUTHENTIC_DIALOG_TEMPLATE_SINGLE_IMG, R.layout.item_authentic_image_layout);
        addItemType(AUTHENTIC_DIALOG_TEMPLATE_ENVIRONMENT, R.layout.item_authentic_environment_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, BasicEntity item) {
        // There is no default branch, so a type not listed here binds nothing.
        switch (item.getItemType()) {
            case AUTHENTIC_DIALOG_TEMPLATE_TITLE: {
                AuthenticTitleEntity authenticTitleEntity = (AuthenticTitleEntity) item;
                // The image, subject and pre-subject are set only when both the data and its image
                // are present.
                if (authenticTitleEntity.getData() != null && authenticTitleEntity.getData().getImg() != null) {
                    GlideImageLoader2.getInstance().display(holder.getView(R.id.imageView), authenticTitleEntity.getData().getImg().getImg_url());
                    holder.setText(R.id.titleView, authenticTitleEntity.getData().getSubject());
                    // The dot prefix is always added. The next line hides the view when the
                    // pre-subject is empty, so a lone "· " is never shown.
                    holder.setText(R.id.mTvInspectionVal, "· " +authenticTitleEntity.getData().getPreSubject());
                    holder.setVisible(R.id.mTvInspectionVal,!TextUtils.isEmpty(authenticTitleEntity.getData().getPreSubject()));

                }
            }
            break;
            case AUTHENTIC_DIALOG_TEMPLATE_PREVIEW: {
                AuthenticImageEntity authenticImageEntity = (AuthenticImageEntity) item;
                // Width for two images side by side. Example: on a 1080 px screen where 46 sp
                // converts to 138 px, each image is (1080 - 138) / 2 = 471 px wide.
                final int width = (DeviceIdUtils.getScreenWidth(MyActivityManager.getInstance().getCurrentActivity())
                        - ViewUtils2.sp2px(getContext(), 46)) / 2;

                if (authenticImageEntity.getData() != null
                        && authenticImageEntity.getData().size() > 0) {
                    AuthenticImageDataEntity imageDataEntity0 = authenticImageEntity.getData().get(0);
                    if (imageDataEntity0 != null && imageDataEntity0.getImg() != null) {
                        // Only the first entry drives imageView1; a null entry or null image
                        // leaves it unbound.
                        GlideImageLoader2.getInstance().displayWithScaleType(holder.getView(R.id.imageView1), imageDataEntity0.getImg().getImg_url(), ImageView.ScaleType.CENTER_CROP);

                        holder.setText(R.id.tipText1, imageDataEntity0.getImg().getAtid());
                        holder.setVisible(R.id.tipText1, !TextUtils.isEmpty(imageDataEntity0.getImg().getAtid()));
                        // The listener keeps this entry and opens the viewer at index 0 with a
                        // list holding only this image.
                        holder.getView(R.id.imageView1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> images = new ArrayList<>();
                                images.add(imageDataEntity0.getImg().getImg_url());
                                ManagerImageViewer.GoImages(MyActivityManager.getInstance().getCurrentActivity(), 0, images);
                            }
                        });
                    }
                }

                // With two or more entries, both images use the half width and a 165x100 ratio and
                // layout2 is shown. Entries after the second are not drawn.
                if (authenticImageEntity.getData() != null
                        && authenticImageEntity.getData().size() > 1) {
                    ViewUtils2.setWidthAndRatio(holder.getView(R.id.imageView1), "165x100", true, width);
                    holder.setVisible(R.id.layout2, true);
                    AuthenticImageDataEntity imageDataEntity1 = authenticImageEntity.getData().get(1);
                    if (imageDataEntity1 != null && imageDataEntity1.getImg() != null) {
                        GlideImageLoader2.getInstance().displayWithScaleType(holder.getView(R.id.imageView2), imageDataEntity1.getImg().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                        ViewUtils2.setWidthAndRatio(holder.getView(R.id.imageView2), "165x100", true, width);

                        holder.setText(R.id.tipText2, imageDataEntity1.getImg().getAtid());
                        holder.setVisible(R.id.tipText2, !TextUtils.isEmpty(imageDataEntity1.getImg().getAtid()));
                        // A tap on the second image opens the viewer with only that image, just as
                        // the first does.
                        holder.getView(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> images = new ArrayList<>();
                                images.add(imageDataEntity1.getImg().getImg_url());
                                ManagerImageViewer.GoImages(MyActivityManager.getInstance().getCurrentActivity(), 0, images);
                            }
                        });
                    }
                } else {
                    // With at most one entry, imageView1 spans the screen minus 32 sp at a 350x100
                    // ratio. Example: 1080 - 96 = 984 px when 32 sp is 96 px. layout2 is hidden.
                    final int imageWidth = (DeviceIdUtils.getScreenWidth(MyActivityManager.getInstance().getCurrentActivity())
                            - ViewUtils2.sp2px(getContext(), 32));
                    ViewUtils2.setWidthAndRatio(holder.getView(R.id.imageView1), "350x100", true, imageWidth);
                    holder.getView(R.id.layout2).setVisibility(View.GONE);
                }
                // The shared tip line shows the entity's own text and is hidden when that text is
                // empty.
                holder.setVisible(R.id.tipText, !TextUtils.isEmpty(authenticImageEntity.getText()));
                holder.setText(R.id.tipText, authenticImageEntity.getText());
            }
            break;
            case AUTHENTIC_DIALOG_TEMPLATE_REPORT: {
                // The report row hides tipIcon. Its height follows the image's own img_size ratio
                // at the screen width minus 30 sp.
                holder.setVisible(R.id.tipIcon, false);
                AuthenticReportEntity authenticReportEntity = (AuthenticReportEntity) item;
                if (authenticReportEntity.getData() != null
                        && authenticReportEntity.getData().getImg() != null) {
                    holder.setText(R.id.tipText, authenticReportEntity.getData().getImg().getAtid());
                    holder.setVisible(R.id.tipText, !TextUtils.isEmpty(authenticReportEntity.getData().getImg().getAtid()));
                    GlideImageLoader2.getInstance().displayWithScaleType(holder.getView(R.id.imageView), authenticReportEntity.getData().getImg().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                    final int width = (DeviceIdUtils.getScreenWidth(MyActivityManager.getInstance().getCurrentActivity())
                            - ViewUtils2.sp2px(getContext(), 30));
                    ViewUtils2.setWidthAndRatio(holder.getView(R.id.imageView), authenticReportEntity.getData().getImg().getImg_size(), true, width);

                    holder.getView(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap follows the image's target through Go, not the image viewer.
                            authenticReportEntity.getData().getImg().getTarget().Go(getContext());
                        }
                    });
                }
            }
            break;
                case AUTHENTIC_DIALOG_TEMPLATE_VIDEO: {
                holder.setVisible(R.id.tipIcon, false);
                // The video row shares the image layout, shows the play button on top of it and
                // hides tipIcon.
                holder.setVisible(R.id.video_play_btn, true);
                AuthenticVideoEntity authenticVideoEntity = (AuthenticVideoEntity) item;
                if (authenticVideoEntity.getData() != null
                        && authenticVideoEntity.getData().getImg() != null) {
                    holder.setText(R.id.tipText, authenticVideoEntity.getData().getImg().getAtid());
                    holder.setVisible(R.id.tipText, !TextUtils.isEmpty(authenticVideoEntity.getData().getImg().getAtid()));
                    GlideImageLoader2.getInstance().displayWithScaleType(holder.getView(R.id.imageView), authenticVideoEntity.getData().getImg().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                    final int width = (DeviceIdUtils.getScreenWidth(MyActivityManager.getInstance().getCurrentActivity())
                            - ViewUtils2.sp2px(getContext(), 30));
                    ViewUtils2.setWidthAndRatio(holder.getView(R.id.imageView), authenticVideoEntity.getData().getImg().getImg_size(), true, width);

                    holder.getView(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap routes to "video_play" with the data's video URL and an empty
                            // extra argument.
                            ManagerRoute.jump(getContext(), "video_play", authenticVideoEntity.getData().getVideoUrl(), "");
                        }
                    });
                }
            }
            break;
            case AUTHENTIC_DIALOG_TEMPLATE_SINGLE_IMG: {
                // Single-image items are cast to the report entity class, so type 4 items must be
                // AuthenticReportEntity instances.
                AuthenticReportEntity authenticSingleImgEntity = (AuthenticReportEntity) item;
                if (authenticSingleImgEntity.getData() != null
                        && authenticSingleImgEntity.getData().getImg() != null) {
                    holder.setText(R.id.tipText, authenticSingleImgEntity.getData().getImg().getAtid());
                    holder.setVisible(R.id.tipText, !TextUtils.isEmpty(authenticSingleImgEntity.getData().getImg().getAtid()));
                    final int width = (DeviceIdUtils.getScreenWidth(MyActivityManager.getInstance().getCurrentActivity())
                            - ViewUtils2.sp2px(getContext(), 30));
                    // Sized like the report row, at the screen width minus 30 sp and the img_size
                    // ratio, before the image is loaded.
                    ViewUtils2.setWidthAndRatio(holder.getView(R.id.imageView), authenticSingleImgEntity.getData().getImg().getImg_size(), true, width);
                    GlideImageLoader2.getInstance().displayWithScaleType(holder.getView(R.id.imageView), authenticSingleImgEntity.getData().getImg().getImg_url(), ImageView.ScaleType.CENTER_CROP);

                    // A tap opens the viewer at index 0 with only this image.
                    holder.getView(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> images = new ArrayList<>();
                            images.add(authenticSingleImgEntity.getData().getImg().getImg_url());
                            ManagerImageViewer.GoImages(MyActivityManager.getInstance().getCurrentActivity(), 0, images);
                        }
                    });
                }
            }
            break;
            case AUTHENTIC_DIALOG_TEMPLATE_ENVIRONMENT: {
                AuthenticEnvironmentEntity entity = (AuthenticEnvironmentEntity) item;

                // Each of the temperature, humidity and inspection-time blocks is shown only when
                // its data is present and set to GONE otherwise, so an absent block takes no
                // space.
                EnvironmentView mTemperatureView = holder.getView(R.id.mTemperatureView);
                EnvironmentView mHumidityView = holder.getView(R.id.mHumidityView);
                LinearLayout mInspectionTime = holder.getView(R.id.mInspectionTime);
                if (entity.getTemperature() != null) {
                    mTemperatureView.setVisibility(View.VISIBLE);
                    AuthenticEnvironmentItemEntity tmpEntity = entity.getTemperature();
                    // The EnvironmentView lays out the item's content itself.
                    mTemperatureView.setData(tmpEntity);
                } else {
                    mTemperatureView.setVisibility(View.GONE);
                }

                if (entity.getHumidity() != null) {
                    mHumidityView.setVisibility(View.VISIBLE);
                    AuthenticEnvironmentItemEntity tmpEntity = entity.getHumidity();
                    mHumidityView.setData(tmpEntity);
                } else {
                    mHumidityView.setVisibility(View.GONE);
                }

                if (entity.getInspectionTime() != null) {
                    mInspectionTime.setVisibility(View.VISIBLE);
                    // The inspection block holds an icon, a label and a value, all taken from
                    // getInspectionTime.
                    ImageLoadUtils.loadCroppedImageWithSize((ImageView) holder.getView(R.id.mIvInspectionImg), entity.getInspectionTime().getImg());
                    holder.setText(R.id.mTvInspectionLeftText, entity.getInspectionTime().getLeftText());
                    holder.setText(R.id.mTvInspectionVal, entity.getInspectionTime().getValText());
                } else {
                    mInspectionTime.setVisibility(View.GONE);
                }
            }
            break;
        }
    }

    private void dealGoodsListTemplateEvent1001(BaseViewHolder helper, GoodsListTemplateEntity1001 item) {
    }

}
