/*
 * Binds one ranking goods card from a RankListEntity plus two colour strings for the sale banner's
 * gradient. setDatas works through the card section by section: images and subject, then the sale
 * banner, which also sets the content block's top margin. Next come norm labels built from
 * RankItemGoodsLabelView, promotion labels in a horizontal list, price, second label, subscription
 * price, group-buy avatars, the featured strip and the right sale badge. Most sections show or
 * hide their layout depending on whether their data is present. Several images load only when a
 * URL exists and otherwise keep their earlier content.
 */
package com.allavio.android.app.widget.rank;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allavio.android.app.adapter.rank.AdapterRankItemGoodsDscount;
import com.allavio.android.app.entity.rank.FirstLabelRankListGoodsEntity;
import com.allavio.android.app.entity.rank.RankListEntity;
import com.allavio.android.home.R;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.roundlayout.RoundImageView;
import com.widget.library.widget.EpetPriceView;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.RandomColor;
import app.util.StringUtils;
import app.util.TextViewUtils;
import app.util.ViewUtils2;

public class RankListInsidePageItemView extends FrameLayout {
    private LayoutInflater inflater;
    private RoundImageView featuredImage;
    private MyImageView topImage;
    private MyImageView goodImage;
    private MyTextView goodSubject;
    private LinearLayout saleLayout;
    private MyImageView saleImage;
    private MyTextView saleText;
    private LinearLayout normsLayout;
    private MyRecyclerView promotionRecycler;
    private LinearLayout contentLayout;
    private EpetPriceView priceView;
    private MyTextView secondLabelText;
    private MyImageView secondLabelImage;
    private LinearLayout subscriptionLayout;
    private EpetPriceView subscriptionPrice;
    private MyImageView subscriptionImage;
    private LinearLayout groupBuyLayout;
    private CirCularImage avatarFirst;
    private CirCularImage avatarSecond;
    private CirCularImage avatarThird;
    private CirCularImage avatarFourth;
    private MyImageView groupBuyBadge;
    private MyTextView groupBuyText;
    private View featuredDivider;
    private FrameLayout featuredLayout;
    private MyImageView bottomImage;
    private MyTextView featuredLeftLabel;
    private MyTextView featuredRightLabel;
    private LinearLayout rightSaleLayout;
    private MyTextView rightSaleText;
    private MyImageView rightSaleImage;

    public RankListInsidePageItemView(Context context) {
        super(context);
        initView(context);
    }

    public RankListInsidePageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RankListInsidePageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates the goods layout into this FrameLayout and caches every child the binder touches.
     * The constructors run this, so all fields are set before setDatas.
     */
    public void initView(Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_rank_item_goods, this, true);
        featuredImage = findViewById(R.id.rank_featured_image);
        topImage = findViewById(R.id.rank_top_image);
        goodImage = findViewById(R.id.rank_item_good_image);
        goodSubject = findViewById(R.id.rank_item_good_subject);
        saleLayout = findViewById(R.id.rank_sale_layout);
        saleImage = findViewById(R.id.rank_sale_badge);
        saleText = findViewById(R.id.rank_sale_text);
        normsLayout = findViewById(R.id.rank_item_goods_norms);
        promotionRecycler = findViewById(R.id.rank_item_goods_recycler_view);
        contentLayout = findViewById(R.id.rank_item_good_layout);
        priceView = findViewById(R.id.rank_item_goods_price);
        secondLabelText = findViewById(R.id.rank_item_goods_second_label);
        secondLabelImage = findViewById(R.id.rank_item_goods_second_label_icon);
        subscriptionLayout = findViewById(R.id.rank_item_goods_subscription_layout);
        subscriptionPrice = findViewById(R.id.rank_item_goods_subscription_price);
        subscriptionImage = findViewById(R.id.rank_item_goods_subscription_image);
        groupBuyLayout = findViewById(R.id.rank_group_head_layout);
        avatarThird = findViewById(R.id.rank_group_third_avatar);
        avatarSecond = findViewById(R.id.rank_group_second_avatar);
        avatarFirst = findViewById(R.id.rank_group_first_avatar);
        avatarFourth = findViewById(R.id.rank_group_fourth_avatar);
        groupBuyBadge = findViewById(R.id.rank_group_buy_badge);
        groupBuyText = findViewById(R.id.rank_group_buy_text);
        featuredDivider = findViewById(R.id.rank_featured_divider);
        featuredLayout = findViewById(R.id.rank_featured_layout);
        bottomImage = findViewById(R.id.rank_featured_bottom_image);
        featuredLeftLabel = findViewById(R.id.rank_featured_left_label);
        featuredRightLabel = findViewById(R.id.rank_featured_right_label);
        rightSaleLayout = findViewById(R.id.rank_right_sale_layout);
        rightSaleText = findViewById(R.id.rank_right_sale_text);
        rightSaleImage = findViewById(R.id.rank_right_sale_badge);
    }

    /**
     * entity, its norms list and its first_promotion_label list are dereferenced without null
     * checks, so callers must pass all three non-null. startColor and endColor are colour strings
     * for the sale banner.
     */
    public void setDatas(final RankListEntity entity, String startColor, String endColor) {
        // The featured image gets its size and picture only when its URL is non-empty. The 10dp
        // top-left corner radius is applied whenever the image object exists.
        if (entity.getFeatured_image() != null) {
            if (!TextUtils.isEmpty(entity.getFeatured_image().getImg_url())) {
                ViewUtils2.setSizeByRatio(featuredImage, entity.getFeatured_image().getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScaleType(featuredImage, entity.getFeatured_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            featuredImage.setTopLeftRadius(StringUtils.dpToPx(featuredImage.getContext(),10f));
        }
        if (entity.getTop_img() != null && !TextUtils.isEmpty(entity.getTop_img().getImg_url())) {
            ViewUtils2.setSizeByRatio(topImage, entity.getTop_img().getImg_size(), true);
            GlideImageLoader2.getInstance().displayWithScaleType(topImage, entity.getTop_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        // Unlike the other images, the goods image is not resized from img_size before its URL is
        // loaded.
        if (entity.getGood_img() != null && !TextUtils.isEmpty(entity.getGood_img().getImg_url())) {
            GlideImageLoader2.getInstance().displayWithScaleType(goodImage, entity.getGood_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        TextViewUtils.setText(goodSubject, entity.getGood_subject());
        // The cast requires contentLayout's parent to be a ConstraintLayout. With any other parent
        // it throws ClassCastException here.
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
        if (!TextUtils.isEmpty(entity.getSale_text())) {
            saleLayout.setVisibility(VISIBLE);
            // Empty colour strings fall back to white before RandomColor parses them, so a missing
            // colour still gives the gradient an end.
            if ("".equals(startColor)) {
                startColor = "#ffffff";
            }
            if ("".equals(endColor)) {
                endColor = "#ffffff";
            }

            setGradientBackground(saleLayout, RandomColor.Companion.safeParseColor(startColor), RandomColor.Companion.safeParseColor(endColor));
            if (entity.getSale_img() != null && !TextUtils.isEmpty(entity.getSale_img().getImg_url())) {
                ViewUtils2.setSizeByRatio(saleImage, entity.getSale_img().getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScaleType(saleImage, entity.getSale_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            TextViewUtils.setText(saleText, entity.getSale_text());
            // With the sale banner shown, the content block starts 79dp from the top. Without it
            // the margin is 69dp, so the banner adds 10dp of offset.
            param.setMargins(0, StringUtils.dpToPx(contentLayout.getContext(), 79f), 0, 0);
        } else {
            param.setMargins(0, StringUtils.dpToPx(contentLayout.getContext(), 69f), 0, 0);
            saleLayout.setVisibility(GONE);
        }
        // The margin was changed on the existing params object. Setting the params back triggers a
        // new layout so the change takes effect.
        contentLayout.setLayoutParams(param);

        //style
        List<String> norms = entity.getNorms();
        int normsSize = norms.size();
        // Old labels are removed first, so rebinding the same view does not pile up labels from
        // the earlier entity.
        normsLayout.removeAllViews();
        for (int i = 0; i < normsSize; i++) {
            RankItemGoodsLabelView labelView = new RankItemGoodsLabelView(getContext());
            // Only the last label drops its divider. With three norms, labels 0 and 1 show a
            // divider and label 2 does not. An empty norm string hides its own label and divider.
            if (i == normsSize - 1) {
                labelView.setDatas(norms.get(i), false);
            } else {
                labelView.setDatas(norms.get(i), true);
            }
            normsLayout.addView(labelView);
        }

        //label
        List<FirstLabelRankListGoodsEntity> first_promotion_label = entity.getFirst_promotion_label();
        int firstLabelSize = first_promotion_label.size();
        // Maps each label's string type onto the item type set on it: "2" becomes 0 and "1"
        // becomes 1. Any other type keeps whatever item type the entry already had. The entity's
        // own list is changed in place and then handed to the adapter.
        for (int i = 0; i < firstLabelSize; i++) {
            if ("2".equals(first_promotion_label.get(i).getType())) {
                first_promotion_label.get(i).setItemType(0);
            } else if ("1".equals(first_promotion_label.get(i).getType())) {
                first_promotion_label.get(i).setItemType(1);
            }
        }
        // A new adapter and a horizontal LinearLayoutManager are created on every bind, replacing
        // whatever the recycler held before.
        AdapterRankItemGoodsDscount adapterLabel = new AdapterRankItemGoodsDscount(first_promotion_label);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        promotionRecycler.setLayoutManager(linearLayoutManager);
        promotionRecycler.setAdapter(adapterLabel);
        adapterLabel.notifyDataSetChanged();
        // The price text is the sale price with a ¥ prefix, e.g. "¥" + "29.90" gives "¥29.90".
        // style_rank_price_size is registered for the ¥ and the . before formatText builds the
        // styled text.
        priceView.addPriceStyle("¥", R.style.style_rank_price_size, 0)
                .addPriceStyle(".", R.style.style_rank_price_size, 2)
                .formatText("¥" + entity.getSale_price());

        //second label
        if (entity.getSecond_promotion_label() != null) {
            // When the entity has no second label, this block does nothing, and secondLabelText
            // and secondLabelImage keep what they showed before.
            TextViewUtils.setText(secondLabelText, entity.getSecond_promotion_label().getTitle());
            final ViewGroup.LayoutParams layoutParams = secondLabelImage.getLayoutParams();
            // The image is sized in a posted Runnable so that it runs after the text has been laid
            // out with its new title. Reading getWidth() right away could return the previous
            // text's width or zero. The image then takes the text's width and a height of -1,
            // which is MATCH_PARENT. Its URL is loaded only if the label has an image.
            secondLabelText.post(new Runnable() {
                @Override
                public void run() {
                    layoutParams.width = secondLabelText.getWidth();
                    layoutParams.height = -1;
                    secondLabelImage.setLayoutParams(layoutParams);
                    if (entity.getSecond_promotion_label().getImage() != null) {
                        GlideImageLoader2.getInstance().display(secondLabelImage, entity.getSecond_promotion_label().getImage().getImg_url());
                    }
                }
            });

        }

        //subscription
        if (entity.getSubscription_promotion() != null) {
            // The subscription block shows only when the promotion exists and its price string is
            // non-empty. The price uses the same ¥ formatting as the sale price.
            if (!TextUtils.isEmpty(entity.getSubscription_promotion().getSubscription_price())) {
                subscriptionLayout.setVisibility(VISIBLE);
                subscriptionPrice.addPriceStyle("¥", R.style.style_rank_price_size, 0)
                        .addPriceStyle(".", R.style.style_rank_price_size, 2)
                        .formatText("¥" + entity.getSubscription_promotion().getSubscription_price());
                if (entity.getSubscription_promotion().getSubscription_img() != null &&
                        !TextUtils.isEmpty(entity.getSubscription_promotion().getSubscription_img().getImg_url())) {
                    ViewUtils2.setSizeByRatio(subscriptionImage, entity.getSubscription_promotion().getSubscription_img().getImg_size(), true);
                    GlideImageLoader2.getInstance().displayWithScaleType(subscriptionImage, entity.getSubscription_promotion().getSubscription_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                }
            } else {
                subscriptionLayout.setVisibility(GONE);
            }

        } else {
            subscriptionLayout.setVisibility(GONE);
        }

        //group buy
        if (entity.getGroup_buy() != null) {
            groupBuyLayout.setVisibility(VISIBLE);
            if (entity.getGroup_buy().getAvatar() != null) {
                // The avatar count decides how many slots show. The optional slots and the badge
                // are hidden first. Then 1, 2 or 3 avatars fill that many slots, and 4 or more
                // fill all four slots and show the badge. With 6 avatars, entries 4 and 5 are not
                // shown.
                int avatarSize = entity.getGroup_buy().getAvatar().size();
                if (avatarSize > 0) {
                    avatarSecond.setVisibility(GONE);
                    avatarThird.setVisibility(GONE);
                    avatarFourth.setVisibility(GONE);
                    groupBuyBadge.setVisibility(GONE);
                    avatarFirst.setVisibility(VISIBLE);
                    if (avatarSize == 1) {
                        GlideImageLoader2.getInstance().displayWithScaleType(avatarFirst, entity.getGroup_buy().getAvatar().get(0).getImg_url(), ImageView.ScaleType.CENTER_CROP);
                    } else if (avatarSize == 2) {
                        GlideImageLoader2.getInstance().displayWithScaleType(avatarFirst, entity.getGroup_buy().getAvatar().get(0).getImg_url(), ImageView.ScaleType.CENTER_CROP);
                        avatarSecond.setVisibility(VISIBLE);
                        GlideImageLoader2.getInstance().displayWithScaleType(avatarSecond, entity.getGroup_buy().getAvatar().get(1).getImg_url(), ImageView.ScaleType.CENTER_CROP);
                    } else if (avatarSize == 3) {
                        GlideImageLoader2.getInstance().displayWithScaleType(avatarFirst, entity.getGroup_buy().getAvatar().get(0).getImg_url(), ImageView.ScaleType.CENTER_CROP);
                        avatarSecond.setVisibility(VISIBLE);
                        GlideImageLoader2.getInstance().displayWithScaleType(avatarSecond, entity.getGroup_buy().getAvatar().get(1).getImg_url(), ImageView.ScaleType.CENTER_CROP);
                        avatarThird.setVisibility(VISIBLE);
                        GlideImageLoader2.getInstance().displayWithScaleType(avatarThird, entity.getGroup_buy().getAvatar().get(2).getImg_url(), ImageView.ScaleType.CENTER_CROP);
                    } else {
                        GlideImageLoader2.getInstance().displayWithScaleType(avatarFirst, entity.getGroup_buy().getAvatar().get(0).getImg_url(), ImageView.ScaleType.CENTER_CROP);
                        avatarSecond.setVisibility(VISIBLE);
                        GlideImageLoader2.getInstance().displayWithScaleType(avatarSecond, entity.getGroup_buy().getAvatar().get(1).getImg_url(), ImageView.ScaleType.CENTER_CROP);
                        avatarThird.setVisibility(VISIBLE);
                        GlideImageLoader2.getInstance().displayWithScaleType(avatarThird, entity.getGroup_buy().getAvatar().get(2).getImg_url(), ImageView.ScaleType.CENTER_CROP);
                        avatarFourth.setVisibility(VISIBLE);
                        GlideImageLoader2.getInstance().displayWithScaleType(avatarFourth, entity.getGroup_buy().getAvatar().get(3).getImg_url(), ImageView.ScaleType.CENTER_CROP);
                        groupBuyBadge.setVisibility(VISIBLE);
                    }
                    // The group-buy text is set as HTML through TextViewUtils, and only when at
                    // least one avatar exists.
                    TextViewUtils.setHtmlText(groupBuyText, entity.getGroup_buy().getGroup_buy());
                } else {
                    // A group buy with an empty avatar list hides the whole group-buy layout, text
                    // included.
                    groupBuyLayout.setVisibility(GONE);
                }
            } else {
                groupBuyLayout.setVisibility(GONE);
            }
        } else {
            groupBuyLayout.setVisibility(GONE);
        }

        //featured
        if (!TextUtils.isEmpty(entity.getFeatured_right_label())) {
            featuredDivider.setVisibility(VISIBLE);
            featuredLayout.setVisibility(VISIBLE);
            TextViewUtils.setText(featuredLeftLabel, entity.getFeatured_left_label());
            TextViewUtils.setText(featuredRightLabel, entity.getFeatured_right_label());
            if (entity.getBottom_img() != null && !TextUtils.isEmpty(entity.getBottom_img().getImg_url())) {
                ViewUtils2.setSizeByRatio(bottomImage, entity.getBottom_img().getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScaleType(bottomImage, entity.getBottom_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
        } else {
            featuredDivider.setVisibility(GONE);
            featuredLayout.setVisibility(GONE);
        }

        //right sale
        if (TextUtils.isEmpty(entity.getRight_sale_text()) || entity.getRight_sale_img() == null) {
            rightSaleLayout.setVisibility(GONE);
        } else {
            rightSaleLayout.setVisibility(VISIBLE);
            TextViewUtils.setText(rightSaleText, entity.getRight_sale_text());
            ViewUtils2.setSizeByRatio(rightSaleImage, entity.getRight_sale_img().getImg_size(), true);
            GlideImageLoader2.getInstance().displayWithScaleType(rightSaleImage, entity.getRight_sale_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * 设置左右渐变的圆角背景
     */
    private void setGradientBackground(View view, int startColor, int endColor) {
        // Every corner uses the same 10dp radius converted to pixels. The eight array values are x
        // and y radius pairs, two per corner, in the order noted below. The gradient runs from
        // startColor on the left to endColor on the right.
        int dp10 = StringUtils.dpToPx(getContext(),10f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{startColor, endColor});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

        //左上、右上、右下、左下
        gradientDrawable.setCornerRadii(new float[]{dp10,dp10,dp10,dp10,dp10,dp10,dp10,dp10});

        // The drawable replaces any background the view had, so the banner's look comes entirely
        // from the two colours passed in.
        view.setBackgroundDrawable(gradientDrawable);
    }
}
