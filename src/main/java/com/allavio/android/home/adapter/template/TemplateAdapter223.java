/*
 * Binds a block with two goods, up to two coupons and one cart button, and sends an add-to-cart
 * request when the button is tapped in add mode. onBindViewHolder fills the goods, coupons and
 * button from the template's data, and stores the button, the two coupon marks and the go-to-cart
 * flag in fields. GoHttpAddCart posts the item's param entries as request fields. On a non-null
 * success response it updates those stored views and remembers the item as added. The button's
 * listener reads isGoCart at tap time, so after a successful add the same tap opens the cart
 * through the event bus.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.MainChanedListener;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.template.Template223CodeEntity;
import com.allavio.android.home.entity.template.Template223GoodsEntity;
import com.allavio.android.home.entity.template.Template223ItemEntity;
import com.allavio.android.home.entity.template.TemplateEntity223;
import com.allavio.android.home.utils.ViewUtils;
import com.widget.library.StyleTextView;

import java.util.Map;
import java.util.Set;

import app.image.GlideImageLoader2;

import app.util.RandomColor;
import app.util.SensorsTracker;
import app.util.StringUtils;
import app.util.ViewUtils2;

public class TemplateAdapter223 extends SubAdapter {

    public TemplateAdapter223(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity entity) {
        super(context, layoutHelper, viewType, entity);
    }

    /**
     * Views of the most recently bound holder, reassigned on every bind; the add-to-cart callback
     * changes these, so it acts on whichever holder was bound last.
     */
    private TextView indexIvLuckyBagCommitButton;
    private ImageView mIvLeftGet;
    private ImageView mIvRightGet;
    //是否去购物车（true->去购物车，false->加购物车）
    private boolean isGoCart = false;
    //已成功加购的数据
    private Template223ItemEntity addedEntity;

    //加购物车
    public void GoHttpAddCart(JSONObject json) {
        // Only the success callback does anything; a failed request leaves the button in
        // add-to-cart mode, so the next tap sends the request again.
        XHttpUtils utils = new XHttpUtils(0, mContext, HttpRequest.HttpMethod.POST, new OnPostResultListener() {
            @Override
            public void resultOtherMode(org.json.JSONObject data, int code, Object... array) {

            }

            @Override
            public void resultFirst(int code, Object... array) {

            }

            @Override
            public void ResultSucceed(org.json.JSONObject data, int code, Object... array) {
                // A null response body is ignored. Otherwise both coupon marks are shown, the
                // button switches to the go-to-cart image and the flag flips, so the existing
                // click listener now opens the cart.
                if (null != data) {
                    mIvLeftGet.setVisibility(View.VISIBLE);
                    mIvRightGet.setVisibility(View.VISIBLE);
                    indexIvLuckyBagCommitButton.setBackgroundResource(R.drawable.lucky_bag_go_cart);
                    isGoCart = true;
                    // The data object is kept by reference and compared with == in
                    // onBindViewHolder, so only a rebind with the very same object keeps the added
                    // state.
                    if (mTemplateEntity instanceof TemplateEntity223) {
                        addedEntity = ((TemplateEntity223) mTemplateEntity).getData();
                    }
                }
            }

            @Override
            public void ResultFailed(int code, String msg, Object... array) {

            }

            @Override
            public void ResultFinal(int code, Object... array) {

            }

            @Override
            public void onHttpLoading(int code, long total, long current, boolean isUploading, Object... array) {

            }
        });

        // Round-trips the fastjson object through its string form to get a plain Map, then adds
        // every entry as a string field. String.valueOf turns a null value into the text "null".
        // Example: {"a":12,"b":1} becomes fields a=12 and b=1.
        Map para_map = JSON.parseObject(json.toJSONString(), Map.class);

        if (para_map != null && !para_map.isEmpty()) {
            Set<String> keys = (Set<String>) para_map.keySet();
            for (String key : keys) {
                utils.addPara(key, String.valueOf(para_map.get(key)));
            }
        }
        // send comes after every field and the tracking path parameters are added, so all of them
        // go out with the request.
        SensorsTracker.getInstance().addPathParams(utils);
        utils.send("/cart.html?do=addToCart");
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * 价格划线：宽度与文字一致，高度 1 像素
     */
    public void setPriceLine(TextView tv, View view) {
        // The view's existing layout params are changed in place, so the view must already have
        // them. Measuring with UNSPECIFIED in both directions gives the text's natural width
        // regardless of its parent. Example: text that measures 80 px wide gives an 80 x 1 px
        // line.
        ViewGroup.LayoutParams param = view.getLayoutParams();
        int specW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv.measure(specW, specH);
        param.width = tv.getMeasuredWidth();
        param.height = 1;
        view.setLayoutParams(param);
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast throws ClassCastException if the adapter holds another entity type. A null
        // entity or null data returns early and leaves the views as they were.
        final TemplateEntity223 mTemplateEntity = (TemplateEntity223) this.mTemplateEntity;
        if (mTemplateEntity == null) {
            return;
        }
        Template223ItemEntity itemEntity = mTemplateEntity.getData();
        if (itemEntity == null) {
            return;
        }

        final Template223GoodsEntity firstGoods = itemEntity.getFirst();
        final Template223GoodsEntity secondGoods = itemEntity.getSecond();
        JSONObject param = itemEntity.getParam();
        //左边优惠券展示
        final boolean added = itemEntity == addedEntity;
        // The first coupon is read without a check, so code_info must hold at least one entry; a
        // second entry is optional and becomes the right coupon.
        Template223CodeEntity leftCouponEntity = itemEntity.getCode_info().get(0);
        //右边优惠券展示
        final Template223CodeEntity rightCouponEntity;
        if (itemEntity.getCode_info().size() > 1) {
            rightCouponEntity = itemEntity.getCode_info().get(1);
        } else {
            rightCouponEntity = null;
        }

        ViewGroup mainLayout = (ViewGroup) holder.itemView.findViewById(R.id.fl_template223main);
        ImageView mIvLuckyBagBg = holder.itemView.findViewById(R.id.index_iv_lucky_bag_img);
        ViewUtils2.setHeightByDesign(mIvLuckyBagBg,252);
        //左边布局
        ViewGroup mFlLeftMain = (ViewGroup) holder.itemView.findViewById(R.id.index_fl_lucky_bag_left_main);
        //左边图片展示
        ImageView mIvLeftImg = holder.itemView.findViewById(R.id.index_iv_lucky_bag_left_goods_img);
        //右边布局
        ViewGroup mFlRightMain = (ViewGroup) holder.itemView.findViewById(R.id.index_fl_lucky_bag_right_main);
        //右边图片展示
        ImageView mIvRightImg = holder.itemView.findViewById(R.id.index_iv_lucky_bag_right_goods_img);
        //优惠券布局
        LinearLayout mLlCoupon = (LinearLayout) holder.itemView.findViewById(R.id.mLlCoupon);
        //左优惠券布局
        ConstraintLayout mClLeftCoupon = (ConstraintLayout) holder.itemView.findViewById(R.id.mClLeftCoupon);
        //右优惠券布局
        ConstraintLayout mClRightCoupon = (ConstraintLayout) holder.itemView.findViewById(R.id.mClRightCoupon);
        ViewUtils2.setSizeByRatioFlags(mClLeftCoupon,"242x100",true,true);
        ViewUtils2.setSizeByRatioFlags(mClRightCoupon,"242x100",true,true);
        //描述配置左
        StyleTextView mTvLeftContent = (StyleTextView) holder.itemView.findViewById(R.id.index_tv_lucky_bag_left_content);
        StyleTextView mTvLeftOrigiValue = (StyleTextView) holder.itemView.findViewById(R.id.index_tv_lucky_bag_left_original_price);
        TextView mTvLeftOrigiTipValue = (TextView) holder.itemView.findViewById(R.id.index_tv_lucky_bag_left_original_price_tip);
        //描述配置右
        StyleTextView mTvRightContent = (StyleTextView) holder.itemView.findViewById(R.id.index_tv_lucky_bag_right_content);
        StyleTextView mTvRightOrigiValue = (StyleTextView) holder.itemView.findViewById(R.id.index_tv_lucky_bag_right_original_price);
        TextView mTvRightOrigiTipValue = (TextView) holder.itemView.findViewById(R.id.index_tv_lucky_bag_right_original_price_tip);

        //左侧优惠券金额
        StyleTextView mTvLeftCouponPrice = (StyleTextView) holder.itemView.findViewById(R.id.mTvLeftCouponPrice);
        //左侧优惠券名称
        TextView mTvLeftCouponName = (TextView) holder.itemView.findViewById(R.id.mTvLeftCouponName);
        //左侧优惠券副标题
        TextView mTvLeftCouponSub = (TextView) holder.itemView.findViewById(R.id.mTvLeftCouponSub);
        //左侧是否领取成功显示
        mIvLeftGet = (ImageView) holder.itemView.findViewById(R.id.mIvLeftGet);
        // The currency sign is drawn at size 14 and the amount at the view's own size, e.g.
        // avg_cost 20 shows as ¥20. The mark shows when the server reports the coupon as got
        // (is_get 1) or this item was added through this adapter.
        mTvLeftCouponPrice.setStyledText("¥" + leftCouponEntity.getAvg_cost()).setPartTextSize("¥",14).apply();
        mTvLeftCouponName.setText(leftCouponEntity.getCode_type());
        mTvLeftCouponSub.setText(leftCouponEntity.getDescription());
        mIvLeftGet.setVisibility(added || leftCouponEntity.getIs_get() == 1 ? View.VISIBLE : View.GONE);

        //右侧优惠券金额
        StyleTextView mTvRightCouponPrice = (StyleTextView) holder.itemView.findViewById(R.id.mTvRightCouponPrice);
        //右侧优惠券名称
        TextView mTvRightCouponName = (TextView) holder.itemView.findViewById(R.id.mTvRightCouponName);
        //右侧优惠券副标题
        TextView mTvRightCouponSub = (TextView) holder.itemView.findViewById(R.id.mTvRightCouponSub);
        //右侧是否领取成功显示
        mIvRightGet = (ImageView) holder.itemView.findViewById(R.id.mIvRightGet);
        // The right coupon's views are written only when a second coupon exists.
        if (rightCouponEntity != null) {
            mTvRightCouponPrice.setStyledText("¥" + rightCouponEntity.getAvg_cost()).setPartTextSize("¥",14).apply();
            mTvRightCouponName.setText(rightCouponEntity.getCode_type());
            mTvRightCouponSub.setText(rightCouponEntity.getDescription());
            mIvRightGet.setVisibility(added || rightCouponEntity.getIs_get() == 1 ? View.VISIBLE : View.GONE);
        }

        //底部按钮
        //是否去购物车（true->去购物车，false->加购物车）
        indexIvLuckyBagCommitButton = (TextView) holder.itemView.findViewById(R.id.index_iv_lucky_bag_commit_button);

        // Go-to-cart mode when this item was added here or the server marks the whole item as got;
        // otherwise add-to-cart. It is kept in a field so the click listener sees the change made
        // by the add callback.
        isGoCart = added || itemEntity.getIs_get() == 1;
        indexIvLuckyBagCommitButton.setBackgroundResource(
                isGoCart ? R.drawable.lucky_bag_go_cart :
                        R.drawable.lucky_bag_add_cart
        );

        //设置优惠券布局高度
        ViewUtils2.setHeightByDesign(mLlCoupon,120);
        //按钮
        ViewUtils2.setSizeByRatioFlags(indexIvLuckyBagCommitButton,"213x120",true,true);

        // Each side is shown only when its goods exist; a hidden side also drops its click
        // listener, so a recycled view cannot open an earlier item's target.
        if (firstGoods != null) {
            mFlLeftMain.setVisibility(View.VISIBLE);

            // Price gets a smaller ¥, e.g. sure_price 99 shows ¥99. The tip and the two-line drop
            // label are written only for a non-empty tip, e.g. save_money 30 shows 直降 over ¥30.
            mTvLeftContent.setStyledText("¥" + firstGoods.getSure_price()).setPartTextSize("¥", 10).apply();
            if (!TextUtils.isEmpty(firstGoods.getTips())) {
                mTvLeftOrigiTipValue.setText(firstGoods.getTips());
                mTvLeftOrigiValue.setStyledText("直降\n¥" + firstGoods.getSave_money()).setPartTextSize("直降", 8).apply();
            }
            // The click listener is attached only when there is an image. It reads the target when
            // tapped and does nothing if the target is null.
            if (firstGoods.getImg() != null) {
                GlideImageLoader2.getInstance().displayWithScale(mIvLeftImg,
                        firstGoods.getImg().getImg_url(), ImageView.ScaleType.CENTER_CROP);

                mFlLeftMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EntityAdvInfo entityAdvInfo = firstGoods.getImg().getTarget();
                        if (entityAdvInfo != null) {
                            entityAdvInfo.Go(mContext);
                        }
                    }
                });
            }
        } else {
            mFlLeftMain.setOnClickListener(null);
            mFlLeftMain.setVisibility(View.GONE);
        }

        // Same steps as the left side, for the second goods.
        if (secondGoods != null) {
            mFlRightMain.setVisibility(View.VISIBLE);

            mTvRightContent.setStyledText("¥" + secondGoods.getSure_price()).setPartTextSize("¥", 10).apply();
            if (!TextUtils.isEmpty(secondGoods.getTips())) {
                mTvRightOrigiTipValue.setText(secondGoods.getTips());
                mTvRightOrigiValue.setStyledText("直降\n¥" + secondGoods.getSave_money()).setPartTextSize("直降", 8).apply();
            }
            ImagesEntity imagesEntity = secondGoods.getImg();
            if (imagesEntity != null) {
                GlideImageLoader2.getInstance().displayWithScale(mIvRightImg,
                        imagesEntity.getImg_url(), ImageView.ScaleType.CENTER_CROP);

                mFlRightMain.setOnClickListener(v -> {
                    EntityAdvInfo entityAdvInfo = secondGoods.getImg().getTarget();
                    if (entityAdvInfo != null) {
                        entityAdvInfo.Go(mContext);
                    }
                });
            }
        } else {
            mFlRightMain.setOnClickListener(null);
            mFlRightMain.setVisibility(View.GONE);
        }

        // The listener is attached only when param exists. When tapped, true posts
        // MainChanedListener(1, 2) on the bus to open the cart; false sends param to add the item.
        if (param != null) {
            indexIvLuckyBagCommitButton.setOnClickListener(v -> {
                //如果已加购，则跳转到购物车
                if (isGoCart) {
                    BusProvider.getInstance().post(new MainChanedListener(1, 2));
                } else {
                    //否则去添加购物车
                    GoHttpAddCart(param);
                }
            });
        }

        CssEntity css = mTemplateEntity.getCss();
        // Styling is optional; without css the background and bottom padding are left unchanged.
        if (css == null) {
            return;
        }
        String bgColor = css.getBackground_color();
        if (!TextUtils.isEmpty(bgColor)) {
            mainLayout.setBackgroundColor(RandomColor.Companion.parseColor(bgColor));
        }
        // Half the margin converted to pixels, with integer division: margin_bottom 15 at 3x
        // density is 45 px, so the padding is 22 px.
        int marginBottom = StringUtils.dpToPx(mContext, css.getMargin_bottom()) / 2;
        ViewUtils.setViewPaddingBottom(mainLayout, marginBottom);
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type 223, which onCreateViewHolder maps to template_main_index_223; any other
        // type is passed to SubAdapter.
        return 223;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 223) {
            return new MainViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.template_main_index_223, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public TemplateAdapter223(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, viewType);
    }

    public TemplateAdapter223(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
    }

    public TemplateAdapter223(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity entity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, entity, layoutParams);
    }
}
