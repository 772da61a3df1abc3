/*
 * Builds a feed card for a tools entry, following the same pattern as the article card. It
 * inflates a layout and binds a TemplateDataToolsEntity221 in setToolsInfo. The segmented title
 * becomes one multi-colored string, and the center image's height is derived from a "WxH" size
 * string. A tap opens the entry's target. A long press opens a dislike popup, which disables
 * tapping until closeDislikePopup restores it. Each non-null bind ends by syncing the popup with
 * the entity's isCheck flag, and the popup's init receives the listener set before that bind.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.widget.badeview.DensityUtil;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateDataToolsEntity221;
import com.allavio.android.home.entity.template.TemplateItemBarBelowEntity221;
import com.allavio.android.home.entity.template.TemplateItemToolsTitleEntity221;
import com.allavio.android.home.listener.RemoveItemListener;
import com.allavio.android.home.utils.GlideRoundTransform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.image.GlideImageLoader2;
import app.util.BackgroundDrawableHelper;
import app.util.RandomColor;

public class IndexContentToolsView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Stored on every bind and passed to the popup's init.
     */
    private BaseViewHolder viewHolder;
    private FrameLayout inedxFlMain;
    private ImageView indexIvBackgroundImg;
    private MyTextView indexTvTitleList;
    private ImageView indexIvCenterImg;
    private TextView indexTvBarBelowTitle;
    private LabelsView indexLvManualSetTags;
    private DislikePopup indexDislikePopup;


    /**
     * Kept from construction for Glide requests, dp conversion and target navigation.
     */
    private Context context;

    /**
     * Replaced only by a non-null bind; onClick reads its target.
     */
    private TemplateDataToolsEntity221 templateDataToolsEntity221;

    private RemoveItemListener removeItemListener;//移除内容监听

    /**
     * Each constructor inflates immediately, so the child references are ready once construction
     * returns.
     */
    public IndexContentToolsView(Context context) {
        super(context);
        initViews(context);
    }

    public IndexContentToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public IndexContentToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 关闭冗余选项弹框
     */
    public void closeDislikePopup(){
        indexDislikePopup.closeDislikePopup();
        // Gives taps their navigation back after openDislikePopup cleared it.
        inedxFlMain.setOnClickListener(this);
    }

    //初始化
    public void initViews(Context context){
        this.context = context;
        // Attaching to this FrameLayout makes the returned root this view, so lookups find the
        // inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_content_tools_v460, this, true);

        inedxFlMain = rootView.findViewById(R.id.index_fl_content_tools_main);
        inedxFlMain.setOnClickListener(this);
        // The long-click listener is never removed, so a long press can reopen the popup at any
        // time.
        inedxFlMain.setOnLongClickListener(this);
        indexIvBackgroundImg = rootView.findViewById(R.id.index_iv_content_tools_background_img);
        indexTvTitleList = rootView.findViewById(R.id.index_tv_content_tools_title_list);
        indexIvCenterImg = rootView.findViewById(R.id.index_iv_content_tools_center_img);
        indexTvBarBelowTitle = rootView.findViewById(R.id.index_tv_content_tools_bar_below_title);
        indexLvManualSetTags = rootView.findViewById(R.id.index_lv_content_tools_manual_set_tags);
        indexDislikePopup = rootView.findViewById(R.id.index_dislike_popup);

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
            //点击进入指定页面
            if (R.id.index_fl_content_tools_main == v.getId()) {
                // No target means the tap only reaches the tracking call below.
                EntityAdvInfo entityAdvInfo = templateDataToolsEntity221.getTarget();
                if (entityAdvInfo != null) {
                    entityAdvInfo.Go(context);
                }
            }
        // Tracking runs for every click, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onLongClick(View v) {
        if(R.id.index_fl_content_tools_main == v.getId()){
            openDislikePopup();
        }
        // The long press is reported as not consumed.
        return false;
    }

    /**
     * 开启冗余选项弹框
     */
    public void openDislikePopup(){
        if (null != removeItemListener) {
            // Called before the popup opens, and only when a listener exists.
            removeItemListener.removeMongoliaPosition();
        }
        indexDislikePopup.openDislikePopup();
        // While the popup is shown, taps on the card do nothing.
        inedxFlMain.setOnClickListener(null);
    }

    public void setRemoveItemListener(RemoveItemListener removeItemListener) {
        this.removeItemListener = removeItemListener;
    }

    /**
     * 绑定数据
     */
    public void setToolsInfo(BaseViewHolder viewHolder, TemplateDataToolsEntity221 toolsEntity){
        this.viewHolder = viewHolder;
        // A null entity leaves all views as they were.
        if(null != toolsEntity) {
            this.templateDataToolsEntity221 = toolsEntity;

            //背景图片
             ImagesEntity backgroundImg = toolsEntity.getBackground_img();
            // Without a background image no request is made, so a recycled card keeps the previous
            // image.
            if (null != backgroundImg) {
                // Rounds the image corners through GlideRoundTransform with the value 3.
                RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context, 3));
                RequestManager glide = Glide.with(context);
                glide.load(backgroundImg.getImg_url())
                        .apply(options)
                        .into(indexIvBackgroundImg);
            }

            //标题文案内容
            int listSize = toolsEntity.getTitle_list().size();
            String value = "";
            // Concatenates every segment's text, in list order, into one string that the spans
            // below index into.
            for (int i = 0; i < listSize; i++) {
                value += toolsEntity.getTitle_list().get(i).getContent();
            }
            SpannableString spannableString = new SpannableString(value);//定义SpannableString
            // Running offset into the combined string; each segment's span starts where the
            // previous one ended.
            int startPosition = 0;
            for (int i = 0; i < listSize; i++) {
                // For example, segments "Hot " and "Tools" give spans 0–4 and 4–9, covering the
                // whole string with no overlap.
                int endPosition = toolsEntity.getTitle_list().get(i).getContent().length() + startPosition;
                // Each segment gets its own color, parsed through RandomColor.safeParseColor.
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(RandomColor.Companion.safeParseColor(toolsEntity.getTitle_list().get(i).getFont_color()));
                // With exclusive-exclusive flags, text inserted at a span's edges is not absorbed
                // into that span.
                spannableString.setSpan(foregroundColorSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The weight is matched without regard to case, so "bold" and "Bold" both produce
                // a bold segment.
                if (!TextUtils.isEmpty(toolsEntity.getTitle_list().get(i).getFont_weight()) && "BOLD".equals(toolsEntity.getTitle_list().get(i).getFont_weight().toUpperCase())) {
                    StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                    spannableString.setSpan(styleSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                startPosition = endPosition;
            }
            indexTvTitleList.setText(spannableString);

            //中部图片设置
             ImagesEntity centerImg = toolsEntity.getCenter_img();
            // Zero width and height mean no usable size string, which keeps the layout's own
            // height below.
            int w = 0, h = 0;
            // A size of exactly "x" is skipped, since splitting it yields no numbers.
            if (null != centerImg && !TextUtils.isEmpty(centerImg.getImg_size()) && !"x".equals(centerImg.getImg_size())) {
                // Lowercasing also accepts "750X400"; trim removes only outer spaces.
                String[] size = centerImg.getImg_size().toLowerCase().trim().split("x");
                // Only a two-part split is used; "750x400x2" leaves w and h at zero.
                if (size.length == 2) {
                    w = Integer.parseInt(size[0]);
                    h = Integer.parseInt(size[1]);
                }
            }
            ViewGroup.LayoutParams layoutParams = indexIvCenterImg.getLayoutParams();
            // Width uses the same half-screen-minus-margins formula as the article card.
            layoutParams.width = (AppConfig.getScreenWidth() / 2) - DensityUtil.dpToPx(context, 15) - DensityUtil.dpToPx(context, 20);
            // 没有有效尺寸时保留布局中的高度
            if (w != 0) {
                // Multiplies before dividing to keep precision. For example, "750x400" with width
                // 435 gives 435*400/750 = 232.
                layoutParams.height = layoutParams.width * h / w;
            }
            indexIvCenterImg.setLayoutParams(layoutParams);
            if (null != centerImg) {
                GlideImageLoader2.getInstance().displayWithScaleType(indexIvCenterImg, centerImg.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            } else {
                // Clears the image so a recycled card shows no stale picture.
                indexIvCenterImg.setImageDrawable(null);
            }

            //条幅提示内容
             TemplateItemBarBelowEntity221 barBelowTitle = toolsEntity.getBar_below_title();
            if (null != barBelowTitle) {
                //背景渐变设置
                if (!TextUtils.isEmpty(barBelowTitle.getBg_start_color()) && !TextUtils.isEmpty(barBelowTitle.getBg_end_color())) {
                    // Colors go through safeParseColor; the gradient is applied only when both
                    // ends are set.
                    BackgroundDrawableHelper.newBuilder()
                            .setGradientColors(new int[]{RandomColor.Companion.safeParseColor(barBelowTitle.getBg_start_color()), RandomColor.Companion.safeParseColor(barBelowTitle.getBg_end_color())})
                            .setCornerRadii(new int[]{0, 10, 10, 10}).apply(context, indexTvBarBelowTitle);
                }
                //文案设置
                if (!TextUtils.isEmpty(barBelowTitle.getContent())) {
                    // The bar is visible only when it has text.
                    indexTvBarBelowTitle.setVisibility(VISIBLE);
                    indexTvBarBelowTitle.setText(barBelowTitle.getContent());
                } else {
                    indexTvBarBelowTitle.setVisibility(GONE);
                }
                //文案颜色设置
                if (!TextUtils.isEmpty(barBelowTitle.getFont_color())) {
                    // Without a font color, the earlier text color remains.
                    indexTvBarBelowTitle.setTextColor(RandomColor.Companion.safeParseColor(barBelowTitle.getFont_color()));
                }
            } else {
                indexTvBarBelowTitle.setVisibility(GONE);
            }

            //内置标签
            int manualSetTagsSize = toolsEntity.getTags().size();
            if (manualSetTagsSize > 0) {
                List<String> displays = new ArrayList<String>();
                for (int i = 0; i < manualSetTagsSize; i++) {
                    if (!TextUtils.isEmpty(toolsEntity.getTags().get(i))) {
                        displays.add(toolsEntity.getTags().get(i));
                    }
                }
                if (displays.size() > 0) {
                    indexLvManualSetTags.setVisibility(VISIBLE);
                    indexLvManualSetTags.setLabels(displays);
                } else {
                    indexLvManualSetTags.setVisibility(GONE);
                }
            } else {
                indexLvManualSetTags.setVisibility(GONE);
            }

            //设置卡片整体背景色
            inedxFlMain.setBackgroundResource(R.drawable.shape_template_221_item_background_round5);

            //dislike弹层
            indexDislikePopup.init(toolsEntity.getNeed_submit(), removeItemListener, toolsEntity.getSensorData(), viewHolder);

            // Either branch also sets the click listener, so tap handling matches the stored flag
            // after each bind.
            if(templateDataToolsEntity221.isCheck()) {
                openDislikePopup();
            }else {
                closeDislikePopup();
            }
        }
    }

}
