/*
 * A product-detail bottom-bar widget that inflates one layout holding three alternative button
 * styles and, in setResource, shows one of them based on the list of button data it receives. A
 * single item uses either a plain single-text style (out of stock, off the shelf, add
 * subscription) or a title-and-description style. Two items fill a left and a right half, each
 * with its own colors, texts and click listener. Clicks go through goodsInterface: single buttons
 * call clickSingleBottomBar, and double buttons are dispatched by mode in dealDoubleButtonEvent.
 * The getters let callers find whichever single-button view is currently shown, or the right half
 * of the two-button style.
 */
package com.allavio.android.app.goods.bottomBar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import dimen.DimenUtils;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.bottomBar.GoodsInterface;
import com.allavio.android.app.goods.entity.main.ButtonsEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CarAddButton extends LinearLayout {
    /**
     * Kept so setResource can convert dp corner radii to pixels with DimenUtils.dp2px.
     */
    private Context mContext;
    /**
     * The public view fields let callers reach the child views directly; initViews assigns every
     * view field during construction.
     */
    public RelativeLayout mLlBottomBarTitle;
    public TextView mTvBottomBarTitle;
    public TextView mTvBottomBarDescription;
    public LinearLayout mLlBottomBarStyleFirst;
    public LinearLayout mLlBottomBarStyleSecond;
    public FrameLayout mLlBottomBarStyleThird;
    public TextView mTvBottomBarStockOut;
    public ImageView mTvBottomBarIcon;
    /**
     * These fields are the inner parts of the two-button style: the left and right containers,
     * each with a main text and a deputy (secondary) text.
     */
    private TextView mTvBottomBarLeftText;
    private TextView mTvBottomBarLeftDeputyText;

    private LinearLayout mLlBottomBarLeftText;
    private View mFlBottomBarRightText;
    private TextView mTvBottomBaRightDeputyText;
    private TextView mTvBottomBarRightText;

    /**
     * Stays null until setGoodsInterface is called. The click handlers read it when the click
     * happens, not when they are attached, so it can be set before or after setResource; while it
     * is null, clicks only reach the analytics tracking call.
     */
    protected GoodsInterface goodsInterface;

    /**
     * Each constructor stores the context and runs initViews, so all view fields are assigned once
     * construction finishes.
     */
    public CarAddButton(Context context) {
        super(context);
        mContext = context;
        initViews(mContext);
    }

    public CarAddButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews(mContext);
    }

    public CarAddButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews(mContext);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children are added to this LinearLayout and the
        // returned view is this widget itself; the findViewById calls below search those children.
        View view = inflater.inflate(R.layout.view_commodity_detials_addcarbutton, this, true);
        mLlBottomBarLeftText = view.findViewById(R.id.bottom_ll_bar_left_text);
        mFlBottomBarRightText = view.findViewById(R.id.fl_bottom_bar_right_text);
        mTvBottomBarLeftText = view.findViewById(R.id.tv_bottom_bar_left_text);
        mTvBottomBarLeftDeputyText = view.findViewById(R.id.tv_bottom_bar_left_deputy_text);
        mTvBottomBaRightDeputyText = view.findViewById(R.id.tv_bottom_bar_right_deputy_text);
        mTvBottomBarRightText = view.findViewById(R.id.tv_bottom_bar_right_text);

        mLlBottomBarStyleFirst = view.findViewById(R.id.ll_bottom_bar_style_first);
        mLlBottomBarStyleSecond = view.findViewById(R.id.ll_bottom_bar_style_second);
        mTvBottomBarIcon = view.findViewById(R.id.tv_bottom_bar_icon);
        mLlBottomBarTitle = view.findViewById(R.id.rl_bottom_bar_title);
        mTvBottomBarTitle = view.findViewById(R.id.tv_bottom_bar_title);
        mTvBottomBarDescription = view.findViewById(R.id.tv_bottom_bar_description);
        mLlBottomBarStyleThird = view.findViewById(R.id.ll_bottom_bar_style_third);
        mTvBottomBarStockOut = view.findViewById(R.id.tv_bottom_bar_stock_out);
        setGravity(Gravity.CENTER);
        // Shows the two-button style until setResource supplies real data.
        setDefault();
    }

    /**
     * Shows the two-button container and hides both single-button styles; setResource sets up the
     * same arrangement when it gets two items.
     */
    public void setDefault() {
        mLlBottomBarStyleFirst.setVisibility(VISIBLE);
        mLlBottomBarStyleSecond.setVisibility(GONE);
        mLlBottomBarStyleThird.setVisibility(GONE);
    }

    public void setGoodsInterface(GoodsInterface goodsInterface) {
        this.goodsInterface = goodsInterface;
    }

    /**
     * Gives a single-button container a rounded background and attaches its click listener. The
     * radius of 60 is in pixels, since GradientDrawable takes pixel radii. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, such as a color name it does not
     * know.
     */
    private void dealImageEvent(View view, String color, final EntityAdvInfo entityAdvInfo, final ButtonsEntity buttonsEntity) {
        String bgcolorstr = color;
        if (!TextUtils.isEmpty(bgcolorstr)) {
            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setColor(Color.parseColor(bgcolorstr));
            gd.setCornerRadius(60);
            view.setBackground(gd);
        }
        // A listener is attached only when the mode is non-empty; otherwise any listener the view
        // already had is left in place.
        if (!TextUtils.isEmpty(entityAdvInfo.getMode())) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (goodsInterface != null) {
                        // The button reacts only when enable is exactly the string "1"; any other
                        // value, such as "0" or "true", makes the click do nothing beyond
                        // tracking.
                        if (!TextUtils.isEmpty(buttonsEntity.getEnable()) && "1".equals(buttonsEntity.getEnable())) {
                            goodsInterface.clickSingleBottomBar(entityAdvInfo, buttonsEntity);

                        }
                    }
                    // Runs on every click, whether or not goodsInterface handled it.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    //设置资源
    public void setResource(List<ButtonsEntity> buttonsEntityList) {
        // A null or empty list changes nothing. Sizes other than 1 or 2 match no case, so the
        // views keep whatever style and text they showed before.
        if (buttonsEntityList != null && !buttonsEntityList.isEmpty()) {
            int dataSize = buttonsEntityList.size();
            switch (dataSize) {
                case 1:
                    final ButtonsEntity buttonsEntity = buttonsEntityList.get(0);
                    // A null single item returns early and leaves the earlier layout visible.
                    if (buttonsEntity == null) {
                        return;
                    }
                    final EntityAdvInfo entityAdvInfo;
                    // These three types use the third, single-text style; every other type uses
                    // the second style with a title and an optional description.
                    if ("out_of_stock".equals(buttonsEntity.getType()) || "off_the_shelf".equals(buttonsEntity.getType())
                            || "add_subscription".equals(buttonsEntity.getType())) {
                        mLlBottomBarStyleFirst.setVisibility(GONE);
                        mLlBottomBarStyleSecond.setVisibility(GONE);
                        mLlBottomBarStyleThird.setVisibility(VISIBLE);
                        // Empty color or title strings skip the update, so the view keeps its
                        // previous text or color.
                        if (!TextUtils.isEmpty(buttonsEntity.getFont_color())) {
                            mTvBottomBarStockOut.setTextColor(Color.parseColor(buttonsEntity.getFont_color()));
                        }
                        if (!TextUtils.isEmpty(buttonsEntity.getTitle())) {
                            mTvBottomBarStockOut.setText(buttonsEntity.getTitle());
                        }
                        //点击事件
                        entityAdvInfo = new EntityAdvInfo(buttonsEntity.getType(), buttonsEntity.getParams().toJSONString());
                        dealImageEvent(mLlBottomBarStyleThird, buttonsEntity.getBackground_color(), entityAdvInfo, buttonsEntity);
                    } else {
                        mLlBottomBarStyleFirst.setVisibility(GONE);
                        mLlBottomBarStyleSecond.setVisibility(VISIBLE);
                        mLlBottomBarStyleThird.setVisibility(GONE);
                        if (!TextUtils.isEmpty(buttonsEntity.getFont_color())) {
                            mTvBottomBarTitle.setTextColor(Color.parseColor(buttonsEntity.getFont_color()));
                        }
                        if (!TextUtils.isEmpty(buttonsEntity.getTitle())) {
                            mTvBottomBarTitle.setText(buttonsEntity.getTitle());
                        }
                        // The description uses the same font color as the title.
                        if (!TextUtils.isEmpty(buttonsEntity.getFont_color())) {
                            mTvBottomBarDescription.setTextColor(Color.parseColor(buttonsEntity.getFont_color()));
                        }
                        // With no sub_title the description is hidden, leaving only the title in
                        // the second style.
                        if (!TextUtils.isEmpty(buttonsEntity.getSub_title())) {
                            mTvBottomBarDescription.setVisibility(VISIBLE);
                            mTvBottomBarDescription.setText(buttonsEntity.getSub_title());
                        } else {
                            mTvBottomBarDescription.setVisibility(GONE);
                        }
                        entityAdvInfo = new EntityAdvInfo(buttonsEntity.getType(), buttonsEntity.getParams().toJSONString());
                        dealImageEvent(mLlBottomBarStyleSecond, buttonsEntity.getBackground_color(), entityAdvInfo, buttonsEntity);
                    }
                    break;
                // The first item fills the left half and the second fills the right; a null item
                // leaves that half exactly as it was configured before.
                case 2:
                    mLlBottomBarStyleFirst.setVisibility(VISIBLE);
                    mLlBottomBarStyleSecond.setVisibility(GONE);
                    mLlBottomBarStyleThird.setVisibility(GONE);

                    final ButtonsEntity buttonsEntityLeft = buttonsEntityList.get(0);
                    if (buttonsEntityLeft != null) {
                        if (!TextUtils.isEmpty(buttonsEntityLeft.getBackground_color())) {
                            GradientDrawable gd = new GradientDrawable();//创建drawable
                            gd.setColor(Color.parseColor(buttonsEntityLeft.getBackground_color()));
                            gd.setCornerRadius(60);
                            // setCornerRadii replaces the radius of 60 set just above. The eight
                            // values are x/y pairs for the top-left, top-right, bottom-right and
                            // bottom-left corners, so the left half gets 17 dp on its outer (left)
                            // corners and 3 dp on the inner ones that face the right half.
                            gd.setCornerRadii(new float[]{DimenUtils.dp2px(mContext, 17.0F), DimenUtils.dp2px(mContext, 17.0F), DimenUtils.dp2px(mContext, 3.0F),
                                    DimenUtils.dp2px(mContext, 3.0F), DimenUtils.dp2px(mContext, 3.0F), DimenUtils.dp2px(mContext, 3.0F),
                                    DimenUtils.dp2px(mContext, 17.0F), DimenUtils.dp2px(mContext, 17.0F)});
                            mLlBottomBarLeftText.setBackground(gd);
                        }
                        // One font color applies to both the main and the deputy text of the left
                        // half.
                        if (!TextUtils.isEmpty(buttonsEntityLeft.getFont_color())) {
                            mTvBottomBarLeftText.setTextColor(Color.parseColor(buttonsEntityLeft.getFont_color()));
                            mTvBottomBarLeftDeputyText.setTextColor(Color.parseColor(buttonsEntityLeft.getFont_color()));
                        }
                        // The listener is attached only when a title is present; an item without a
                        // title keeps the earlier text and gets no new listener.
                        if (!TextUtils.isEmpty(buttonsEntityLeft.getTitle())) {
                            mTvBottomBarLeftText.setText(buttonsEntityLeft.getTitle());
                            mLlBottomBarLeftText.setOnClickListener(new OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    //点击事件
                                    dealDoubleButtonEvent(buttonsEntityLeft, mLlBottomBarLeftText, mTvBottomBarLeftText);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                        // The deputy text is hidden when sub_title is empty, so stale text from an
                        // earlier call does not stay visible.
                        if (!TextUtils.isEmpty(buttonsEntityLeft.getSub_title())) {
                            mTvBottomBarLeftDeputyText.setVisibility(VISIBLE);
                            mTvBottomBarLeftDeputyText.setText(buttonsEntityLeft.getSub_title());
                        } else {
                            mTvBottomBarLeftDeputyText.setVisibility(GONE);
                        }
                    }

                    final ButtonsEntity buttonsEntityRight = buttonsEntityList.get(1);
                    if (buttonsEntityRight != null) {
                        if (!TextUtils.isEmpty(buttonsEntityRight.getBackground_color())) {
                            GradientDrawable gd = new GradientDrawable();//创建drawable
                            gd.setColor(Color.parseColor(buttonsEntityRight.getBackground_color()));
                            gd.setCornerRadius(60);
                            // Mirror of the left half: 3 dp on the inner (left) corners and 17 dp
                            // on the outer (right) corners.
                            gd.setCornerRadii(new float[]{DimenUtils.dp2px(mContext, 3.0F), DimenUtils.dp2px(mContext, 3.0F), DimenUtils.dp2px(mContext, 17.0F),
                                    DimenUtils.dp2px(mContext, 17.0F), DimenUtils.dp2px(mContext, 17.0F), DimenUtils.dp2px(mContext, 17.0F),
                                    DimenUtils.dp2px(mContext, 3.0F), DimenUtils.dp2px(mContext, 3.0F)});
                            mFlBottomBarRightText.setBackground(gd);
                        }
                        // One font color applies to both the main and the deputy text of the right
                        // half.
                        if (!TextUtils.isEmpty(buttonsEntityRight.getFont_color())) {
                            mTvBottomBarRightText.setTextColor(Color.parseColor(buttonsEntityRight.getFont_color()));
                            mTvBottomBaRightDeputyText.setTextColor(Color.parseColor(buttonsEntityRight.getFont_color()));
                        }
                        if (!TextUtils.isEmpty(buttonsEntityRight.getTitle())) {
                            mTvBottomBarRightText.setText(buttonsEntityRight.getTitle());
                            mFlBottomBarRightText.setOnClickListener(new OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    //点击事件
                                    dealDoubleButtonEvent(buttonsEntityRight, mFlBottomBarRightText, mTvBottomBarRightText);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                        // The deputy text is hidden when sub_title is empty, as on the left half.
                        if (!TextUtils.isEmpty(buttonsEntityRight.getSub_title())) {
                            mTvBottomBaRightDeputyText.setVisibility(VISIBLE);
                            mTvBottomBaRightDeputyText.setText(buttonsEntityRight.getSub_title());
                        } else {
                            mTvBottomBaRightDeputyText.setVisibility(GONE);
                        }
                    }
                    break;
            }



        }
    }

    /**
     * Handles a click on either half of the two-button style. Nothing happens unless
     * goodsInterface is set and enable is exactly "1". A fresh EntityAdvInfo is built from the
     * item's type and params JSON on each click, so getParams() must be non-null. getMode() must
     * also be non-null, because switching on a null String throws NullPointerException. A mode not
     * listed below does nothing.
     */
    public void dealDoubleButtonEvent(ButtonsEntity buttonsEntity, View totalViewContainer, TextView textView) {
        if (goodsInterface != null) {
            if (!TextUtils.isEmpty(buttonsEntity.getEnable()) && "1".equals(buttonsEntity.getEnable())) {
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(buttonsEntity.getType(), buttonsEntity.getParams().toJSONString());
                switch (entityAdvInfo.getMode()) {
                    // add_subscription, add_cart, group_buy_alone and add_cart_with_gift all go to
                    // clickAddCart with the same arguments, including the first argument of 1.
                    case "add_subscription":
                        goodsInterface.clickAddCart(1, entityAdvInfo, totalViewContainer, textView, buttonsEntity);
                        break;
                    case "buy_now":
                        goodsInterface.clickBuyNow(entityAdvInfo, textView, buttonsEntity);
                        break;
                    case "add_cart":
                        goodsInterface.clickAddCart(1, entityAdvInfo, totalViewContainer, textView, buttonsEntity);
                        break;
                    case "add_subscribe":
                        // Unlike the other cases, add_subscribe passes the raw params JSON string
                        // instead of the built EntityAdvInfo.
                        goodsInterface.addSubscribeBuyNow(buttonsEntity.getParams().toJSONString(), buttonsEntity);
                        break;
                    case "add_cart_of_front_ware":
                        goodsInterface.clickLocalDelivery(entityAdvInfo, buttonsEntity);
                        break;
                    case "group_buy":
                        goodsInterface.clickGroupBuy(entityAdvInfo, buttonsEntity);
                        break;
                    case "group_buy_alone"://拼团按单购买
                        goodsInterface.clickAddCart(1, entityAdvInfo, totalViewContainer, textView, buttonsEntity);
                        break;
                    case "add_cart_with_gift":
                        goodsInterface.clickAddCart(1, entityAdvInfo, totalViewContainer, textView, buttonsEntity);
                        break;
                    case "activity":
                        // activity uses the same callback as a single-button click.
                        goodsInterface.clickSingleBottomBar(entityAdvInfo, buttonsEntity);
                        break;
                }
            }
        }
    }

    /**
     * Returns the stock-out text only while the third style is visible. In every other state it
     * returns the title text, even while the two-button style is what is actually shown.
     */
    public TextView getSingleTextView() {
        if (mLlBottomBarStyleThird != null && mLlBottomBarStyleThird.getVisibility() == VISIBLE) {
            return mTvBottomBarStockOut;
        } else {
            return mTvBottomBarTitle;
        }
    }

    /**
     * Follows the same rule as getSingleTextView: the third container while it is visible,
     * otherwise the second container, whether or not that one is currently shown.
     */
    public View getSingleViewGroupView() {
        if (mLlBottomBarStyleThird != null && mLlBottomBarStyleThird.getVisibility() == VISIBLE) {
            return mLlBottomBarStyleThird;
        } else {
            return mLlBottomBarStyleSecond;
        }
    }

    /**
     * Always returns the right half of the two-button style, whichever style is visible; its
     * background and listener exist only after setResource has processed a two-item list.
     */
    public View getFlBottomBarRightViewGroup() {
        return mFlBottomBarRightText;
    }

}
