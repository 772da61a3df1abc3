/*
 * Builds a feed card for a video entry. setVideoInfo fills the cover, avatar, title, user name and
 * like count through shared image and text helpers. A tap opens the entry's target. A long press
 * on the main container opens a dislike popup and clears that container's click listener, and
 * closeDislikePopup restores it. Each bind ends by opening or closing the popup according to
 * isCheck.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateDataVideoEntity221;
import com.allavio.android.home.listener.RemoveItemListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;
import app.util.ImageLoadUtils;
import app.util.TextViewUtils;

public class IndexContentVideoView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Kept from construction for avatar loading and target navigation.
     */
    private Context context;
    /**
     * Set by setVideoInfo; onClick returns early without navigating while it is null.
     */
    private TemplateDataVideoEntity221 templateDataVideoEntity221;
    private RelativeLayout indexRlMain;
    private ImageView indexWidgetContentVideoBackground;
    private TextView indexWidgetContentVideoTitle;
    private ImageView indexWidgetContentVideoBottomHeadPortrait;
    private TextView indexWidgetContentVideoBottomContent;
    private TextView indexWidgetContentVideoCollectNum;
    private DislikePopup indexDislikePopup;

    /**
     * May remain null; checked before use in openDislikePopup.
     */
    private RemoveItemListener removeItemListener;//移除内容监听

    public IndexContentVideoView(Context context) {
        super(context);
        initViews(context);
    }

    public IndexContentVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public IndexContentVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 关闭冗余选项弹框
     */
    public void closeDislikePopup(){
        indexDislikePopup.closeDislikePopup();
        indexRlMain.setOnClickListener(this);
    }

    //初始化
    public void initViews(Context context){
        this.context = context;
        // Attaching to this view lets the plain findViewById calls below find the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.widget_content_video_v490, this, true);

        indexRlMain = findViewById(R.id.index_rl_video_main);
        indexRlMain.setOnClickListener(this);
        indexRlMain.setOnLongClickListener(this);
        indexWidgetContentVideoBackground = findViewById(R.id.index_widget_content_video_background);
        indexWidgetContentVideoTitle = findViewById(R.id.index_widget_content_video_title);
        indexWidgetContentVideoBottomHeadPortrait = findViewById(R.id.index_widget_content_video_bottom_head_portrait);
        indexWidgetContentVideoBottomContent = findViewById(R.id.index_widget_content_video_bottom_content);
        indexWidgetContentVideoCollectNum = findViewById(R.id.index_widget_content_video_collect_num);
        indexDislikePopup = findViewById(R.id.index_dislike_popup);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
            // There is no view-id check, so taps on the main container and on this view itself,
            // registered in setVideoInfo, both navigate.
            if(null != templateDataVideoEntity221){
                EntityAdvInfo entityAdvInfo = templateDataVideoEntity221.getTarget();
                if(entityAdvInfo != null){
                    entityAdvInfo.Go(context);
                }

            }
        // Every click is tracked, even before data is bound.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onLongClick(View v) {
        if(R.id.index_rl_video_main == v.getId()){
           openDislikePopup();
        }
        // The long press is reported as not consumed.
        return false;
    }

    /**
     * 开启冗余选项弹框
     */
    public void openDislikePopup(){
        // The listener is notified only when set, and before the popup opens.
        if (null != removeItemListener) {
            removeItemListener.removeMongoliaPosition();
        }
        indexDislikePopup.openDislikePopup();
        // Only the inner container's click listener is cleared here.
        indexRlMain.setOnClickListener(null);
    }

    public void setRemoveItemListener(RemoveItemListener removeItemListener) {
        this.removeItemListener = removeItemListener;
    }
    /**
     * The entity and its cover image are dereferenced directly, so both must be non-null. The
     * holder is not stored and goes straight to the popup.
     */
    public void setVideoInfo(BaseViewHolder viewHolder, TemplateDataVideoEntity221 entity) {
        this.templateDataVideoEntity221 = entity;

        GlideImageLoader2.getInstance().displayWithScale(indexWidgetContentVideoBackground,
                entity.getVideo_cover_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);

        // Registers this view as its own click target on every bind.
        this.setOnClickListener(this);
        ImageLoadUtils.loadCircleImage(context, indexWidgetContentVideoBottomHeadPortrait, entity.getIcon_img());
        TextViewUtils.setText(indexWidgetContentVideoTitle, entity.getTitle());
        TextViewUtils.setText(indexWidgetContentVideoBottomContent, entity.getUsername());
        TextViewUtils.setText(indexWidgetContentVideoCollectNum, entity.getLike());

        //dislike弹层
        indexDislikePopup.init(entity.getNeed_submit(), removeItemListener, entity.getSensorData(), viewHolder);

        // Both branches reset the container's click listener to match the bound isCheck state.
        if(templateDataVideoEntity221.isCheck()) {
            openDislikePopup();
        }else {
            closeDislikePopup();
        }

    }
}
