/*
 * Builds a feed card for an article entry. It inflates a layout, keeps references to its child
 * views, and fills them from the entity passed to setArticleInfo. A tap on the main container
 * opens the entry's target, and a long press opens a dislike popup. openDislikePopup removes the
 * container's click listener and closeDislikePopup puts it back, so the two must stay paired.
 * setRemoveItemListener must run before setArticleInfo for the popup's init to receive the
 * listener. Every non-null bind ends by opening or closing the popup to match the entity's isCheck
 * flag.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.widget.badeview.DensityUtil;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateDataArticleEntity221;
import com.allavio.android.home.entity.template.TemplateItemBarBelowEntity221;
import com.allavio.android.home.entity.template.TemplateItemUserInfoEntity221;
import com.allavio.android.home.listener.RemoveItemListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.util.BackgroundDrawableHelper;
import app.util.ImageLoadUtils;

public class IndexContentArticleView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener{
    /**
     * Stored on every bind, even when the entity is null, and handed to the popup's init.
     */
    private BaseViewHolder viewHolder;
    private LinearLayout indexLlMain;
    private MyImageView indexIvTopImg;
    private MyTextView indexTvArticleTitle;
    private MyTextView indexTvBarBelowTitle;
    private LabelsView indexLvManualSetTags;
    private ImageView indexIvAvatarImg;
    private MyTextView indexTvNameTitle;
    private MyTextView indexTvIntroductionTitle;
    private DislikePopup indexDislikePopup;


    /**
     * Kept from construction and used for dp conversion, image loading and the target's Go
     * navigation.
     */
    private Context context;

    /**
     * Replaced only when setArticleInfo receives a non-null entity; onClick reads the target from
     * it.
     */
    private TemplateDataArticleEntity221 templateDataArticleEntity221;

    /**
     * May stay null; openDislikePopup checks it before use, and the popup gets whatever value it
     * holds at bind time.
     */
    private RemoveItemListener removeItemListener;//移除内容监听

    /**
     * Each constructor inflates at once, so every child reference is set when construction
     * returns.
     */
    public IndexContentArticleView(Context context) {
        super(context);
        initViews(context);
    }

    public IndexContentArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public IndexContentArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 关闭冗余选项弹框
     */
    public void closeDislikePopup(){
        indexDislikePopup.closeDislikePopup();
        // Restores tap navigation that openDislikePopup removed.
        indexLlMain.setOnClickListener(this);
    }

    //初始化
    public void initViews(Context context){
        this.context = context;
        // With attachToRoot true the layout is added under this FrameLayout and the call returns
        // this view, so the lookups below search the inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_content_article_v460, this, true);

        indexLlMain = rootView.findViewById(R.id.index_ll_content_article_main);
        indexLlMain.setOnClickListener(this);
        // The long-click listener is set once and never cleared, so a long press still reaches
        // openDislikePopup while the popup is open.
        indexLlMain.setOnLongClickListener(this);
        indexIvTopImg = rootView.findViewById(R.id.index_iv_content_article_top_img);
        indexTvArticleTitle = rootView.findViewById(R.id.index_tv_content_article_title);
        indexTvBarBelowTitle = rootView.findViewById(R.id.index_tv_content_article_bar_below_title);
        indexLvManualSetTags = rootView.findViewById(R.id.index_lv_content_article_manual_set_tags);
        indexIvAvatarImg = rootView.findViewById(R.id.index_iv_content_article_avatar_img);
        indexTvNameTitle = rootView.findViewById(R.id.index_tv_content_article_name);
        indexTvIntroductionTitle = rootView.findViewById(R.id.index_tv_content_article_introduction);
        indexDislikePopup = rootView.findViewById(R.id.index_dislike_popup);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
            //点击进入指定页面
            if (R.id.index_ll_content_article_main == v.getId()) {
                // A missing target makes the tap do nothing beyond the tracking call.
                EntityAdvInfo entityAdvInfo = templateDataArticleEntity221.getTarget();
                if (entityAdvInfo != null) {
                    entityAdvInfo.Go(context);
                }
            }
        // Runs for every click, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onLongClick(View v) {
        if(R.id.index_ll_content_article_main == v.getId()){
            openDislikePopup();
        }
        // Returns false, so the long press is reported as not consumed.
        return false;
    }

    /**
     * 开启冗余选项弹框
     */
    public void openDislikePopup(){
        // Notifies the listener before the popup is shown; skipped when no listener was set.
        if (null != removeItemListener) {
            removeItemListener.removeMongoliaPosition();
        }
        indexDislikePopup.openDislikePopup();
        // Clearing the listener stops taps on the card from navigating while the popup covers it.
        indexLlMain.setOnClickListener(null);
    }

    /**
     * 绑定数据
     */
    public void setArticleInfo(BaseViewHolder viewHolder, TemplateDataArticleEntity221 articleEntity){
        this.viewHolder = viewHolder;
        // A null entity leaves every child view showing its previous content.
        if(null != articleEntity) {
            this.templateDataArticleEntity221 = articleEntity;

            //顶部图片
            ImagesEntity top_img = articleEntity.getTop_img();
            if (null != top_img && !TextUtils.isEmpty(top_img.getImg_url())) {
                ViewGroup.LayoutParams layoutParams = indexIvTopImg.getLayoutParams();
                // Half the screen width minus two dp-converted margins. For example, on a 1080 px
                // screen where the margins come to 45 and 60 px, w = 540 - 45 - 60 = 435.
                int w = (AppConfig.getScreenWidth() / 2) - DensityUtil.dpToPx(context, 15) - DensityUtil.dpToPx(context, 20);
                layoutParams.width = w;
                // Height is half the width, with integer division, so 435 gives 217.
                layoutParams.height = w / 2;
                indexIvTopImg.setLayoutParams(layoutParams);
                //加载图片
                ImageLoadUtils.loadImageNoClick(context, indexIvTopImg, top_img, 10, false);
            } else {
                // Cancels any pending load and drops the drawable, so a recycled card neither
                // keeps nor later receives the previous item's image.
                Glide.with(context).clear(indexIvTopImg);
                indexIvTopImg.setImageDrawable(null);
            }

            //文案标题
            if (!TextUtils.isEmpty(articleEntity.getArticle_title())) {
                indexTvArticleTitle.setText(articleEntity.getArticle_title());
            } else {
                // Clears text left over from an earlier bind.
                indexTvArticleTitle.setText("");
            }

            //条幅提示内容
            TemplateItemBarBelowEntity221 barBelowTitle = articleEntity.getBar_below_title();
            if (null != barBelowTitle) {
                //背景渐变设置
                if (!TextUtils.isEmpty(barBelowTitle.getBg_start_color()) && !TextUtils.isEmpty(barBelowTitle.getBg_end_color())) {
                    // Applied only when both colors are present; otherwise the background from an
                    // earlier bind or the layout stays. One corner radius is 0 and three are 10.
                    BackgroundDrawableHelper.newBuilder()
                            .setGradientColors(new int[]{Color.parseColor(barBelowTitle.getBg_start_color()), Color.parseColor(barBelowTitle.getBg_end_color())})
                            .setCornerRadii(new int[]{0, 10, 10, 10}).apply(context, indexTvBarBelowTitle);
                }
                //文案设置
                if (!TextUtils.isEmpty(barBelowTitle.getContent())) {
                    // The bar is shown only when it has text, even if its colors were set.
                    indexTvBarBelowTitle.setVisibility(VISIBLE);
                    indexTvBarBelowTitle.setText(barBelowTitle.getContent());
                } else {
                    indexTvBarBelowTitle.setVisibility(GONE);
                }
                //文案颜色设置
                if (!TextUtils.isEmpty(barBelowTitle.getFont_color())) {
                    // Without a font color, the text keeps the color from an earlier bind or the
                    // layout.
                    indexTvBarBelowTitle.setTextColor(Color.parseColor(barBelowTitle.getFont_color()));
                }
            } else {
                indexTvBarBelowTitle.setVisibility(GONE);
            }

            //内置标签
            int manualSetTagsSize = articleEntity.getManual_set_tags().size();
            if (manualSetTagsSize > 0) {
                List<String> displays = new ArrayList<>();
                for (int i = 0; i < manualSetTagsSize; i++) {
                    // Empty tags are skipped; for example, ["A", "", "B"] shows two labels.
                    if (!TextUtils.isEmpty(articleEntity.getManual_set_tags().get(i))) {
                        displays.add(articleEntity.getManual_set_tags().get(i));
                    }
                }
                // If every tag is empty, the label view is hidden as if the list had none.
                if (displays.size() > 0) {
                    indexLvManualSetTags.setVisibility(VISIBLE);
                    indexLvManualSetTags.setLabels(displays);
                } else {
                    indexLvManualSetTags.setVisibility(GONE);
                }
            } else {
                indexLvManualSetTags.setVisibility(GONE);
            }

            //用户信息
            TemplateItemUserInfoEntity221 user_info = articleEntity.getUser_info();
            // When user_info is null, no avatar request is made and the image view is left as it
            // was.
            if (null != context && null != user_info) {
                //头像加载
                RequestManager requestManager = Glide.with(context);
                // A missing avatar object passes a null URL as the load model.
                requestManager.asBitmap().load(null == user_info.getAvatar() ? null : user_info.getAvatar().getImg_url()).into(new BitmapImageViewTarget(indexIvAvatarImg) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        indexIvAvatarImg.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }
            //用户名显示
            if (null != user_info && !TextUtils.isEmpty(user_info.getName())) {
                // Name and introduction are reset to empty when absent, so recycled text does not
                // remain.
                indexTvNameTitle.setText(user_info.getName());
            } else {
                indexTvNameTitle.setText("");
            }
            //用户介绍显示
            if (null != user_info && !TextUtils.isEmpty(user_info.getIntroduction())) {
                indexTvIntroductionTitle.setText(user_info.getIntroduction());
            } else {
                indexTvIntroductionTitle.setText("");
            }

            //dislike弹层
            indexDislikePopup.init(templateDataArticleEntity221.getNeed_submit(), removeItemListener, templateDataArticleEntity221.getSensorData(), viewHolder);

            // Both branches also set the container's click listener, so each bind leaves tap
            // handling consistent with the stored flag.
            if(templateDataArticleEntity221.isCheck()) {
                openDislikePopup();
            }else {
                closeDislikePopup();
            }
        }

    }

    public void setRemoveItemListener(RemoveItemListener removeItemListener) {
        this.removeItemListener = removeItemListener;
    }

}
