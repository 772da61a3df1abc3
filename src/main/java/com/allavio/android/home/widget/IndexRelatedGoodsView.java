/*
 * Renders one recommended-goods card from a TemplateGoodsDataEntity221 and switches it between a
 * normal, tappable state and a dislike-popup state. setGoodsInfo fills in the image, video badge,
 * corner flag, tagged title, properties, price, subscription block and monthly focus line. It then
 * initializes the DislikePopup and opens or closes it according to the entity's isCheck flag.
 * openDislikePopup and closeDislikePopup work as a pair: opening detaches this view as click
 * listener from the card body and the "more" button, and closing attaches it again.
 * setRemoveItemListener has to run before setGoodsInfo, because binding is the point where the
 * listener is handed to the popup.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.widget.EpetMoneyView;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateGoodsDataEntity221;
import com.allavio.android.home.entity.template.TemplateItemNormalPriceEntity221;
import com.allavio.android.home.entity.template.TemplateItemRankDetailEntity221;
import com.allavio.android.home.entity.template.TemplateItemSubscribeEntity221;
import com.allavio.android.home.listener.RemoveItemListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

import app.image.GlideImageLoader2;

import app.util.ImageLoadUtils;
import app.util.TextViewUtils;
import app.util.ViewUtils2;

public class IndexRelatedGoodsView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Saved by initViews and used by onClick to start the entity's targets.
     */
    private Context context;
    /**
     * 整体页面
     */
    private LinearLayout indexLlRelatedGoodsMain;
    /**
     * 商品主图
     */
    private ImageView indexIvRelatedGoodsImg;
    /**
     * 视频图标，若是无视频则不显示
     */
    private ImageView indexIvRelatedVideoImg;
    /**
     * 商品角标
     */
    private ImageView indexIvRelatedGoodsFlag;
    /**
     * 商品标题
     */
    private TagTextView indexTvRelatedGoodsTitle;
    /**
     * 商品属性
     */
    private TextView indexTvRelatedGoodsProperty;
    /**
     * 整体价格左右图标业务模块
     */
    private RelativeLayout indexRlRelatedGoodsPriceMain;
    /**
     * 商品价格
     */
    private EpetMoneyView indexTvRelatedGoodsPrice;
    /**
     * 不喜欢按钮
     */
    private FrameLayout indexFlRelatedGoodsPriceMore;
    /**
     * 订阅主内容
     */
    private LinearLayout indexLlRelatedGoodsSubscriptionMain;
    /**
     * 订阅价格
     */
    private TextView indexTvRelatedGoodsSubscriptionPrice;
    /**
     * 订阅图标
     */
    private ImageView indexIvRelatedGoodsSubscriptionIcon;
    /**
     * 整个月关注模块
     */
    private LinearLayout indexLlRelatedGoodsMonthlyFocus;
    /**
     * 月关注内容
     */
    private TextView indexLlRelatedGoodsMonthlyFocusContext;
    /**
     * 不喜欢弹窗
     */
    private DislikePopup indexDislikePopup;
    /**
     * The entity from the last non-null setGoodsInfo call, read later by onClick; a null argument
     * leaves it unchanged.
     */
    private TemplateGoodsDataEntity221 templateGoodsDataEntity221;
    /**
     * May be null, in which case openDislikePopup skips the notification; the popup receives
     * whatever value is set when setGoodsInfo runs.
     */
    private RemoveItemListener removeItemListener;
    /**
     * Holder from the latest bind, passed on to the popup's init.
     */
    private BaseViewHolder viewHolder;

    /**
     * Closes the popup and attaches this view as click listener again for the card body and the
     * "more" button, undoing what openDislikePopup removed.
     */
    public void closeDislikePopup() {
        indexDislikePopup.closeDislikePopup();
        indexLlRelatedGoodsMain.setOnClickListener(this);
        indexFlRelatedGoodsPriceMore.setOnClickListener(this);
    }

    public IndexRelatedGoodsView(Context context) {
        super(context);
        initViews(context);
    }

    public IndexRelatedGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public IndexRelatedGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout into this frame and caches its children; only the monthly focus row gets
     * its click listener here, while the body and "more" button are wired during binding.
     */
    public void initViews(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.widget_related_goods_v460, this, true);
        indexLlRelatedGoodsMain = view.findViewById(R.id.index_ll_related_goods_main);
        indexIvRelatedGoodsImg = view.findViewById(R.id.index_iv_related_goods_img);
        indexIvRelatedVideoImg = view.findViewById(R.id.index_iv_related_video_img);
        // With attachToRoot true, inflate returns this view, so findViewById called directly on
        // this finds the same children as view.findViewById.
        indexIvRelatedGoodsFlag = findViewById(R.id.index_iv_related_goods_flag);
        indexTvRelatedGoodsTitle = view.findViewById(R.id.index_tv_related_goods_title);
        indexTvRelatedGoodsProperty = view.findViewById(R.id.index_tv_related_goods_property);
        indexRlRelatedGoodsPriceMain = view.findViewById(R.id.index_ll_related_goods_price_main);
        indexTvRelatedGoodsPrice = view.findViewById(R.id.index_tv_related_goods_price);
        indexFlRelatedGoodsPriceMore = view.findViewById(R.id.index_fl_related_goods_price_more);
        indexLlRelatedGoodsSubscriptionMain = view.findViewById(R.id.index_ll_related_goods_subscription_main);
        indexTvRelatedGoodsSubscriptionPrice = view.findViewById(R.id.index_tv_related_goods_subscription_price);
        indexIvRelatedGoodsSubscriptionIcon = view.findViewById(R.id.index_iv_related_goods_subscription_icon);
        indexLlRelatedGoodsMonthlyFocus = findViewById(R.id.index_ll_related_goods_monthly_focus);
        indexLlRelatedGoodsMonthlyFocusContext = findViewById(R.id.index_ll_related_goods_monthly_focus_context);
        indexDislikePopup = findViewById(R.id.index_dislike_popup);

        // Set once and never touched by the popup methods, so the monthly focus row stays tappable
        // while the popup is open.
        indexLlRelatedGoodsMonthlyFocus.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches by view id: the "more" button opens the popup, the body opens the entity's
        // target, and the monthly row opens the rank detail's target.
        if (v.getId() == R.id.index_fl_related_goods_price_more) {
            openDislikePopup();
        } else if (v.getId() == R.id.index_ll_related_goods_main) {
            if (null != templateGoodsDataEntity221) {
                EntityAdvInfo target = templateGoodsDataEntity221.getTarget();
                if (null != target) {
                    target.Go(context);
                }
            }
        } else if (v.getId() == R.id.index_ll_related_goods_monthly_focus) {
            // Both the rank detail and its target are checked before navigating.
            if (null != templateGoodsDataEntity221.getRank_detail()
                    && null != templateGoodsDataEntity221.getRank_detail().getTarget()) {
                templateGoodsDataEntity221.getRank_detail().getTarget().Go(context);
            }
        }
        // Reports the click to Sensors analytics after the dispatch, including for ids that match
        // no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.index_ll_related_goods_main) {
            openDislikePopup();
        }
        // Returning false does not consume the long press; openDislikePopup has just removed the
        // body's click listener, so releasing the press runs no navigation.
        return false;
    }

    /**
     * Notifies the remove listener, then opens the popup, then detaches the body and "more"
     * listeners so that taps do nothing until closeDislikePopup runs.
     */
    public void openDislikePopup() {
        if (removeItemListener != null) {
            removeItemListener.removeMongoliaPosition();
        }
        indexDislikePopup.openDislikePopup();
        indexLlRelatedGoodsMain.setOnClickListener(null);
        indexFlRelatedGoodsPriceMore.setOnClickListener(null);
    }

    /**
     * A null entity only updates the stored holder and leaves every view and listener as it was.
     */
    public void setGoodsInfo(BaseViewHolder viewHolder, final TemplateGoodsDataEntity221 entity) {
        this.viewHolder = viewHolder;
        if (null != entity) {
            this.templateGoodsDataEntity221 = entity;

            // Attached again on each bind; the open or close step at the end of this method
            // decides whether they stay.
            indexLlRelatedGoodsMain.setOnClickListener(this);
            indexLlRelatedGoodsMain.setOnLongClickListener(this);

            ImagesEntity img = entity.getImg();
            if (null != img) {
                GlideImageLoader2.getInstance().displayWithScaleType(indexIvRelatedGoodsImg, img.getImg_url(), ImageView.ScaleType.CENTER_CROP);
                // Resizes the image view from the image's img_size ratio; this step is skipped
                // together with the load when there is no image.
                ViewUtils2.setSizeByRatio(indexIvRelatedGoodsImg, img.getImg_size(), true);
            }
            // 视频的显示或者隐藏
            if (1 == entity.getHas_video()) {
                // Only the exact value 1 shows the video badge; any other value hides it.
                indexIvRelatedVideoImg.setVisibility(VISIBLE);
                indexIvRelatedVideoImg.setBackgroundResource(R.drawable.template221_video_play_btn);
            } else {
                indexIvRelatedVideoImg.setVisibility(GONE);
            }
            // Loads the top-left flag with a 3dp value passed to the loader.
            ImageLoadUtils.loadImageWithOptions(getContext(),
                    indexIvRelatedGoodsFlag,
                    entity.getLeft_top_flag_img(), StringUtils.dpToPx(getContext(), 3), true, false);

            // Normal price supplies both the title tag and the price shown below.
            TemplateItemNormalPriceEntity221 normalPrice = entity.getNormal_price();
            // Holds at most one tag and stays empty when the tag content is empty.
            List<String> tagList = new ArrayList<>();
            // 标题标签文案
            if (!TextUtils.isEmpty(normalPrice.getTag_content())) {
                tagList.add(normalPrice.getTag_content());
            }

            indexTvRelatedGoodsTitle.setContentAndTag(entity.getTitle(), tagList);
            List<String> properties = entity.getGoods_properties();
            if (null != properties && !properties.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                // Joins properties with " | " and adds no separator after the last one, e.g.
                // ["1kg", "Chicken"] becomes "1kg | Chicken".
                for (int i = 0; i < properties.size(); i++) {
                    builder.append(properties.get(i));
                    if (i != properties.size() - 1) {
                        builder.append(" | ");
                    }
                }
                indexTvRelatedGoodsProperty.setVisibility(View.VISIBLE);
                indexTvRelatedGoodsProperty.setText(builder.toString());
            } else {
                // INVISIBLE rather than GONE keeps the row's space in the layout.
                indexTvRelatedGoodsProperty.setVisibility(View.INVISIBLE);
            }
            // The price container is always shown; only the price text inside it hides when the
            // price is empty.
            indexRlRelatedGoodsPriceMain.setVisibility(View.VISIBLE);
            String price = normalPrice.getPrice();
            if (!TextUtils.isEmpty(price)) {
                indexTvRelatedGoodsPrice.setVisibility(View.VISIBLE);
                indexTvRelatedGoodsPrice.setMoneyText(price);
            } else {
                indexTvRelatedGoodsPrice.setVisibility(View.GONE);
            }

            // The "more" button is attached here; the open or close step below may detach it
            // again.
            indexFlRelatedGoodsPriceMore.setOnClickListener(this);

            // 订阅模块
            TemplateItemSubscribeEntity221 subscribeEntity = entity.getSubscribe();
            // Without a subscribe entity the whole block is hidden; otherwise the price and icon
            // are each shown only when present.
            if (null == subscribeEntity) {
                indexLlRelatedGoodsSubscriptionMain.setVisibility(View.GONE);
            } else {
                indexLlRelatedGoodsSubscriptionMain.setVisibility(View.VISIBLE);
                String subscribePrice = subscribeEntity.getPrice();
                ImagesEntity subscriptionIconImg = subscribeEntity.getComplete_logo_img();
                if (!TextUtils.isEmpty(subscribePrice)) {
                    indexTvRelatedGoodsSubscriptionPrice.setVisibility(View.VISIBLE);
                    // Adds the currency sign, e.g. "39.9" becomes "¥39.9".
                    indexTvRelatedGoodsSubscriptionPrice.setText("¥" + subscribePrice);
                } else {
                    indexTvRelatedGoodsSubscriptionPrice.setVisibility(View.GONE);
                }
                // The icon needs both an image entity and a non-empty URL.
                if (null != subscriptionIconImg && !TextUtils.isEmpty(subscriptionIconImg.getImg_url())) {
                    indexIvRelatedGoodsSubscriptionIcon.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadCroppedImageWithSize(indexIvRelatedGoodsSubscriptionIcon, subscriptionIconImg);
                } else {
                    indexIvRelatedGoodsSubscriptionIcon.setVisibility(View.GONE);
                }
            }
            TemplateItemRankDetailEntity221 rankDetail = entity.getRank_detail();
            // Hidden, with its space kept, when the rank detail is missing or its message is
            // empty.
            if (null == rankDetail
                    || TextUtils.isEmpty(rankDetail.getMessage())) {
                indexLlRelatedGoodsMonthlyFocus.setVisibility(View.INVISIBLE);
            } else {
                indexLlRelatedGoodsMonthlyFocus.setVisibility(View.VISIBLE);
                TextViewUtils.setText(indexLlRelatedGoodsMonthlyFocusContext, rankDetail.getMessage());
            }
            // Must run before the open or close call below, which acts on this popup.
            indexDislikePopup.init(entity.getNeed_submit(), removeItemListener, entity.getSensorData(), viewHolder);
            // Each bind sets one state explicitly, so a reused view never keeps the previous
            // item's popup state or listener setup.
            if (templateGoodsDataEntity221.isCheck()) {
                openDislikePopup();
            } else {
                closeDislikePopup();
            }
        }
    }

    /**
     * Only stores the listener; the popup receives it on the next setGoodsInfo call.
     */
    public void setRemoveItemListener(RemoveItemListener removeItemListener) {
        this.removeItemListener = removeItemListener;
    }
}
