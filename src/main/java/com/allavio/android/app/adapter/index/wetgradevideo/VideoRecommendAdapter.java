/*
 * Binds the recommended-video cards at the bottom of the video detail screen, all under item type
 * 0. Each card gets a rounded cover, a visit count and icon, a time and an HTML title. The cover
 * and title are held to half the usable screen width, and the cover's height comes from its
 * percent ratio. It sets no tap handler, unlike the recommend cell in VideoDetailAdapter.
 */
package com.allavio.android.app.adapter.index.wetgradevideo;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.video.EntityVideo;

import app.config.AppConfig;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.StringUtils;
import app.util.ViewUtils2;

/**
 * 视频详情页面，底部的推荐视频的adapter
 *
 */
public class VideoRecommendAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {


    public VideoRecommendAdapter(List data) {
        super(data);
        addItemType(0, R.layout.cell_video_detail_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        final EntityVideo video = (EntityVideo) item;
        ImageView videoThum = helper.getView(R.id.video_thum);

        //封面处理
        EntityImage cover = video.getCover();
        // The 10dp radius is converted to pixels for the rounded-corner transform, and the cover
        // is cropped to fill the view.
        int radius = ViewUtils2.dp2px(getContext(), 10);
        GlideImageLoader2.getInstance().displayWithTransform(videoThum, StringUtils.nullToEmpty(cover.getImage()), ImageView.ScaleType.CENTER_CROP, radius);

        int screenWidth = AppConfig.getScreenWidth() - ViewUtils2.dp2px(getContext(), 15);
        // Half of the screen width minus 15dp, by integer division. At 1080px and 3x density this
        // is (1080 - 45) / 2 = 517px.
        int WIDTH = screenWidth / 2;
        ViewGroup.LayoutParams layoutParams = videoThum.getLayoutParams();
        layoutParams.width = WIDTH;
        //通过返回的宽高比计算高度
        int ratioHeight = cover.getImagePercentHeight() * WIDTH / cover.getImagePercentWidth();
        layoutParams.height = ratioHeight;
        videoThum.setLayoutParams(layoutParams);

        //处理播放欢量
        helper.setText(R.id.browse_text, StringUtils.nullToEmpty(video.getVisit() + ""));
        //处理播放图标
        EntityImage entityImage = video.getVisit_img();
        ImageView browser_img = helper.getView(R.id.browser);
        //加载播放量icon
        GlideImageLoader2.getInstance().display(browser_img, StringUtils.nullToEmpty(entityImage.getImage()));
        ViewUtils2.setSizeByRatio(browser_img, entityImage.getImg_size(), true);

        //处理视频时间
        helper.setText(R.id.video_time, StringUtils.nullToEmpty(video.getTime()));
        //处理视频标题
        TextView videoDec = helper.getView(R.id.video_dec);
        ViewGroup.LayoutParams textLayoutParams = videoDec.getLayoutParams();
        textLayoutParams.width = WIDTH;
        videoDec.setLayoutParams(textLayoutParams);
        // The title is parsed as HTML, so any markup in it is rendered, not shown as text.
        videoDec.setText(Html.fromHtml(StringUtils.nullToEmpty(video.getTitle())));

    }
}
