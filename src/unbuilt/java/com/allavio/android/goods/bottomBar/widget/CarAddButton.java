/*
 * Renders a product-page bottom bar from a list of button entities and passes taps on to a
 * GoodsInterface callback. After inflation it shows the two-button layout by default. setResource
 * then picks one of three inflated layouts: a pair of side-by-side buttons for two entities, or,
 * for one entity, either a stock-out panel or a single titled button. Colours and texts are copied
 * from each entity. Click listeners read the entity's enable flag and the current goodsInterface
 * only when tapped. Two-button taps are routed by mode in dealDoubleButtonEvent, while taps on
 * either single layout always go to clickSingleBottomBar.
 */
package com.allavio.android.goods.bottomBar.widget;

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
import com.allavio.android.app.base.widget.badeview.CornerRadiusUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.bottomBar.GoodsInterface;
import com.allavio.android.goods.entity.main.ButtonsEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * The inflated layout is attached as this LinearLayout's children, and the public layout fields
 * let callers reach those views directly.
 */
public class CarAddButton extends LinearLayout {

    //底部双胞胎布局左侧控件布局的 ViewGroup
    private LinearLayout mLlBottomBarLeftText;
    /**
     * Title and sub-title of the left button; both take the left entity's font colour.
     */
    private TextView mTvBottomBarLeftText;
    private TextView mTvBottomBarLeftDeputyText;
    //底部双胞胎布局右侧控件布局的 ViewGroup
    private View mFlBottomBarRightText;

    /**
     * Title and sub-title of the right button, styled the same way as the left pair.
     */
    private TextView mTvBottomBarRightText;
    private TextView mTvBottomBaRightDeputyText;


    //双按钮样式
    public LinearLayout mLlBottomBarStyleFirst;
    //单按钮样式
    public LinearLayout mLlBottomBarStyleSecond;
    /**
     * Looked up in initViews but never given content or visibility in this class.
     */
    public ImageView mTvBottomBarIcon;
    public RelativeLayout mLlBottomBarTitle;

    public TextView mTvBottomBarTitle;
    public TextView mTvBottomBarDescription;

    //断货 售罄的布局文案
    public FrameLayout mLlBottomBarStyleThird;
    //断货的文案展示
    public TextView mTvBottomBarStockOut;

    /**
     * Read each time a button is tapped rather than captured, so setGoodsInterface may be called
     * before or after setResource; while it is null, every tap does nothing beyond the tracking
     * call.
     */
    protected GoodsInterface goodsInterface;

    /**
     * Kept for the dpToPx corner-radius conversions in setResource.
     */
    private Context mContext;

    /**
     * Every constructor calls initViews after super, so all view fields are set before any other
     * method can run.
     */
    public CarAddButton(Context context) {
        super(context);
        mContext = context;
        initViews(context);
    }

    public CarAddButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews(context);
    }

    public CarAddButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews(context);
    }

    private void initViews(Context context) {
        // With attachToRoot true, the inflate call returns this view itself, so each findViewById
        // below searches the freshly attached children.
        View mView = LayoutInflater.from(context).inflate(R.layout.view_commodity_detials_addcarbutton, this, true);

        mLlBottomBarLeftText = mView.findViewById(R.id.bottom_ll_bar_left_text);
        mFlBottomBarRightText = mView.findViewById(R.id.fl_bottom_bar_right_text);
        mTvBottomBarLeftText = mView.findViewById(R.id.tv_bottom_bar_left_text);
        mTvBottomBarLeftDeputyText = mView.findViewById(R.id.tv_bottom_bar_left_deputy_text);
        mTvBottomBaRightDeputyText = mView.findViewById(R.id.tv_bottom_bar_right_deputy_text);
        mTvBottomBarRightText = mView.findViewById(R.id.tv_bottom_bar_right_text);

        mLlBottomBarStyleFirst = mView.findViewById(R.id.ll_bottom_bar_style_first);
        mLlBottomBarStyleSecond = mView.findViewById(R.id.ll_bottom_bar_style_second);
        mTvBottomBarIcon = mView.findViewById(R.id.tv_bottom_bar_icon);
        mLlBottomBarTitle = mView.findViewById(R.id.rl_bottom_bar_title);
        mTvBottomBarTitle = mView.findViewById(R.id.tv_bottom_bar_title);
        mTvBottomBarDescription = mView.findViewById(R.id.tv_bottom_bar_description);

        mLlBottomBarStyleThird = mView.findViewById(R.id.ll_bottom_bar_style_third);
        mTvBottomBarStockOut = mView.findViewById(R.id.tv_bottom_bar_stock_out);

        setGravity(Gravity.CENTER);
        // Starts in the two-button state, so before any data arrives the side-by-side pair is what
        // shows.
        setDefault();
    }

    /**
     * 设置底部按钮栏数据
     *
     * @param buttonsEntityList 按钮栏Entity
     */
    public void setResource(List<ButtonsEntity> buttonsEntityList) {
        // An empty or null list leaves every view as it was. A list of three or more also changes
        // nothing, because the switch has no default branch.
        if (buttonsEntityList == null || buttonsEntityList.isEmpty()) return;
        switch (buttonsEntityList.size()) {
            case 1:
                ButtonsEntity buttonsEntity = buttonsEntityList.get(0);
                if (buttonsEntity == null) return;
                // These three types use the third, stock-out layout; for example an entity of type
                // "add_subscription" shows the stock-out panel, while "buy_now" falls through to
                // the single-button layout below.
                if ("out_of_stock".equals(buttonsEntity.getType()) || "off_the_shelf".equals(buttonsEntity.getType()) || "add_subscription".equals(buttonsEntity.getType())) {//断货 售罄 下架
                    mLlBottomBarStyleFirst.setVisibility(GONE);
                    mLlBottomBarStyleSecond.setVisibility(GONE);
                    mLlBottomBarStyleThird.setVisibility(VISIBLE);
                    // Title and colour are written only when non-empty, so an empty value keeps
                    // whatever text or colour the view already had.
                    if (!TextUtils.isEmpty(buttonsEntity.getFont_color())) {
                        mTvBottomBarStockOut.setTextColor(Color.parseColor(buttonsEntity.getFont_color()));
                    }
                    if (!TextUtils.isEmpty(buttonsEntity.getTitle())) {
                        mTvBottomBarStockOut.setText(buttonsEntity.getTitle());
                    }
                    // dealImageEvent parses a non-empty background colour with
                    // Color.parseColor, so a badly formed colour here throws. getParams()
                    // is dereferenced here, so a button without params throws as well.
                    dealImageEvent(mLlBottomBarStyleThird, buttonsEntity.getBackground_color(), new EntityAdvInfo(buttonsEntity.getType(), buttonsEntity.getParams().toJSONString()), buttonsEntity);
                } else {
                    mLlBottomBarStyleFirst.setVisibility(GONE);
                    mLlBottomBarStyleSecond.setVisibility(VISIBLE);
                    mLlBottomBarStyleThird.setVisibility(GONE);
                    // One font colour is applied to both the title and the description of the
                    // single button.
                    if (!TextUtils.isEmpty(buttonsEntity.getFont_color())) {
                        mTvBottomBarTitle.setTextColor(Color.parseColor(buttonsEntity.getFont_color()));
                    }
                    if (!TextUtils.isEmpty(buttonsEntity.getTitle())) {
                        mTvBottomBarTitle.setText(buttonsEntity.getTitle());
                    }
                    if (!TextUtils.isEmpty(buttonsEntity.getFont_color())) {
                        mTvBottomBarDescription.setTextColor(Color.parseColor(buttonsEntity.getFont_color()));
                    }
                    if (!TextUtils.isEmpty(buttonsEntity.getSub_title())) {
                        mTvBottomBarDescription.setText(buttonsEntity.getSub_title());
                    }
                    dealImageEvent(mLlBottomBarStyleSecond, buttonsEntity.getBackground_color(), new EntityAdvInfo(buttonsEntity.getType(), buttonsEntity.getParams().toJSONString()), buttonsEntity);
                }
                break;
            case 2:
                // Exactly two entities: the first fills the left button and the second fills the
                // right button.
                mLlBottomBarStyleFirst.setVisibility(VISIBLE);
                mLlBottomBarStyleSecond.setVisibility(GONE);
                mLlBottomBarStyleThird.setVisibility(GONE);

                final ButtonsEntity leftButtonsEntity = buttonsEntityList.get(0);
                // A null entity skips its whole side, which then keeps its previous background,
                // texts and listener.
                if (leftButtonsEntity != null) {
                    if (!TextUtils.isEmpty(leftButtonsEntity.getBackground_color())) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(Color.parseColor(leftButtonsEntity.getBackground_color()));
                        // The radius set here is overridden by the setCornerRadii call right after
                        // it. Those eight values are x/y pairs for top-left, top-right,
                        // bottom-right and bottom-left. Here that gives 17 dp on the outer left
                        // corners and 3 dp on the inner right corners, so the two buttons form one
                        // rounded pill with a narrow seam.
                        gradientDrawable.setCornerRadius(60f);
                        gradientDrawable.setCornerRadii(new float[]{
                                CornerRadiusUtils.dpToPx(mContext, 17), CornerRadiusUtils.dpToPx(mContext, 17),
                                CornerRadiusUtils.dpToPx(mContext, 3), CornerRadiusUtils.dpToPx(mContext, 3),
                                CornerRadiusUtils.dpToPx(mContext, 3), CornerRadiusUtils.dpToPx(mContext, 3),
                                CornerRadiusUtils.dpToPx(mContext, 17), CornerRadiusUtils.dpToPx(mContext, 17)}
                        );
                        mLlBottomBarLeftText.setBackground(gradientDrawable);
                    }
                    if (!TextUtils.isEmpty(leftButtonsEntity.getFont_color())) {
                        mTvBottomBarLeftText.setTextColor(Color.parseColor(leftButtonsEntity.getFont_color()));
                        mTvBottomBarLeftDeputyText.setTextColor(Color.parseColor(leftButtonsEntity.getFont_color()));
                    }
                    if (!TextUtils.isEmpty(leftButtonsEntity.getTitle())) {
                        mTvBottomBarLeftText.setText(leftButtonsEntity.getTitle());
                        // A listener is attached only when a title is present, so an untitled
                        // button gets no new click handling from this call.
                        mLlBottomBarLeftText.setOnClickListener(new OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                dealDoubleButtonEvent(leftButtonsEntity, mLlBottomBarLeftText, mTvBottomBarLeftText);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                    // An empty sub-title hides the deputy line entirely with GONE instead of
                    // showing blank text.
                    if (!TextUtils.isEmpty(leftButtonsEntity.getSub_title())) {
                        mTvBottomBarLeftDeputyText.setVisibility(VISIBLE);
                        mTvBottomBarLeftDeputyText.setText(leftButtonsEntity.getSub_title());
                    } else {
                        mTvBottomBarLeftDeputyText.setVisibility(GONE);
                    }
                }

                final ButtonsEntity rightButtonsEntity = buttonsEntityList.get(1);
                if (rightButtonsEntity != null) {
                    if (!TextUtils.isEmpty(rightButtonsEntity.getBackground_color())) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(Color.parseColor(rightButtonsEntity.getBackground_color()));
                        gradientDrawable.setCornerRadius(60f);
                        // This mirrors the left button: 3 dp on the inner left corners and 17 dp
                        // on the outer right corners.
                        gradientDrawable.setCornerRadii(new float[]{
                                CornerRadiusUtils.dpToPx(mContext, 3), CornerRadiusUtils.dpToPx(mContext, 3),
                                CornerRadiusUtils.dpToPx(mContext, 17), CornerRadiusUtils.dpToPx(mContext, 17),
                                CornerRadiusUtils.dpToPx(mContext, 17), CornerRadiusUtils.dpToPx(mContext, 17),
                                CornerRadiusUtils.dpToPx(mContext, 3), CornerRadiusUtils.dpToPx(mContext, 3)}
                        );
                        mFlBottomBarRightText.setBackground(gradientDrawable);
                    }

                    if (!TextUtils.isEmpty(rightButtonsEntity.getFont_color())) {
                        mTvBottomBarRightText.setTextColor(Color.parseColor(rightButtonsEntity.getFont_color()));
                        mTvBottomBaRightDeputyText.setTextColor(Color.parseColor(rightButtonsEntity.getFont_color()));
                    }
                    if (!TextUtils.isEmpty(rightButtonsEntity.getTitle())) {
                        mTvBottomBarRightText.setText(rightButtonsEntity.getTitle());
                        mFlBottomBarRightText.setOnClickListener(new OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                dealDoubleButtonEvent(rightButtonsEntity, mFlBottomBarRightText, mTvBottomBarRightText);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(rightButtonsEntity.getSub_title())) {
                        mTvBottomBaRightDeputyText.setVisibility(VISIBLE);
                        mTvBottomBaRightDeputyText.setText(rightButtonsEntity.getSub_title());
                    } else {
                        mTvBottomBaRightDeputyText.setVisibility(GONE);
                    }
                }

                break;
        }
    }

    /**
     * Routes a two-button tap to the GoodsInterface method that matches the mode of an
     * EntityAdvInfo built from the entity's type and params JSON. A tap acts only when the enable
     * value is exactly "1"; for example "0" or an empty value does nothing, and so does a mode
     * that matches no case.
     */
    public void dealDoubleButtonEvent(ButtonsEntity buttonsEntity, View view, TextView textView) {
        if (goodsInterface == null) return;
        if (!TextUtils.isEmpty(buttonsEntity.getEnable()) && "1".equals(buttonsEntity.getEnable())) {
            EntityAdvInfo info = new EntityAdvInfo(buttonsEntity.getType(), buttonsEntity.getParams().toJSONString());
            switch (info.getMode()) {
                case "buy_now"://立即购买
                    goodsInterface.clickBuyNow(info, textView, buttonsEntity);
                    break;
                // The literal 1 is passed as the first argument in all four clickAddCart branches.
                case "add_cart"://加入购物车
                    goodsInterface.clickAddCart(1, info, view, textView, buttonsEntity);
                    break;
                case "add_cart_with_gift":
                    goodsInterface.clickAddCart(1, info, view, textView, buttonsEntity);
                    break;
                case "group_buy"://组合购买
                    goodsInterface.clickGroupBuy(info, buttonsEntity);
                    break;
                // Although named group_buy, this mode goes through clickAddCart rather than
                // clickGroupBuy.
                case "group_buy_alone":
                    goodsInterface.clickAddCart(1, info, view, textView, buttonsEntity);
                    break;
                case "activity"://单个的按钮跳转动作
                    goodsInterface.clickSingleBottomBar(info, buttonsEntity);
                    break;
                case "add_subscribe":
                    // Unlike the other branches, this one passes the raw params JSON string
                    // instead of the EntityAdvInfo built from it.
                    goodsInterface.addSubscribeBuyNow(buttonsEntity.getParams().toJSONString(), buttonsEntity);
                    break;
                case "add_subscription":
                    goodsInterface.clickAddCart(1, info, view, textView, buttonsEntity);
                    break;
            }
        }
    }

    /**
     * Resets to the two-button layout, hiding both single layouts; the views' texts and listeners
     * are left untouched.
     */
    public void setDefault() {
        mLlBottomBarStyleFirst.setVisibility(VISIBLE);
        mLlBottomBarStyleSecond.setVisibility(GONE);
        mLlBottomBarStyleThird.setVisibility(GONE);
    }

    /**
     * Styles a single-layout container with a fully rounded background and sets its tap handler.
     * The listener is set only when the info's mode is non-empty. At tap time it calls
     * clickSingleBottomBar, whatever the mode, once goodsInterface is set and the enable value is
     * "1".
     */
    private void dealImageEvent(View view, String color, final EntityAdvInfo entityAdvInfo, final ButtonsEntity buttonsEntity) {
        if (!TextUtils.isEmpty(color)) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(color));
            // No setCornerRadii follows, so the single layouts keep this uniform 60-pixel radius
            // on every corner, unlike the two-button pair.
            gradientDrawable.setCornerRadius(60f);
            view.setBackground(gradientDrawable);
        }
        if (!TextUtils.isEmpty(entityAdvInfo.getMode())) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (goodsInterface != null && !TextUtils.isEmpty(buttonsEntity.getEnable()) && "1".equals(buttonsEntity.getEnable())) {
                        goodsInterface.clickSingleBottomBar(entityAdvInfo, buttonsEntity);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Exposes the right-hand button container of the two-button layout.
     */
    public View getFlBottomBarRightViewGroup() {
        return mFlBottomBarRightText;
    }

    public View getSingleViewGroupView() {
        // mLlBottomBarStyleThird comes from the inflated layout and is returned only while it is
        // visible; otherwise the second layout is returned.
        if(mLlBottomBarStyleThird != null && mLlBottomBarStyleThird.getVisibility() == VISIBLE){
            return mLlBottomBarStyleThird;
        }else{
            return mLlBottomBarStyleSecond;
        }
    }

    public TextView getSingleTextView() {
        // This makes the same choice as getSingleViewGroupView, so the label it returns
        // matches that container.
        if(mLlBottomBarStyleThird != null && mLlBottomBarStyleThird.getVisibility() == VISIBLE){
            return mTvBottomBarStockOut;
        }else{
            return mTvBottomBarTitle;
        }
    }

    /**
     * Replaces the callback used by every listener; passing null turns all taps into no-ops apart
     * from the tracking call.
     */
    public void setGoodsInterface(GoodsInterface goodsInterface) {
        this.goodsInterface = goodsInterface;
    }
}
