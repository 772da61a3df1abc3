/*
 * Binds one brand-day promotion block inside a goods-details list item from a TemplateEntity1008.
 * It picks one of three layouts by the entity's activity type, then fills prices, descriptions,
 * images, a fee row and a live countdown. dealActivityTipsEvent is the entry point: it toggles the
 * two layout rows and hands work to helpers for the background image, the left price block, the
 * countdown text colours and the description views. The countdown is an RxJava one-second interval
 * whose Disposable is kept as a tag on the hours TextView, so each rebind of the same view cancels
 * the earlier timer before starting a new one. On every tick, timeStamp2Date recomputes the
 * remaining time from the wall clock, using an end time given in epoch seconds.
 */
package com.allavio.android.app.goods.utils;

import io.reactivex.functions.Function;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.template.TemplateEntity1008;
import com.allavio.android.app.goods.entity.template.template1008.ActivityInformationEntity;
import com.allavio.android.app.goods.entity.template.template1008.CountDownEntity;
import com.allavio.android.app.goods.entity.template.template1008.DescribeEntity;
import com.allavio.android.app.goods.entity.template.template1008.EndTimeEntity;
import com.allavio.android.app.goods.entity.template.template1008.FeeInfoEntity;
import com.allavio.android.app.goods.entity.template.template1008.PriceEntity;
import com.widget.library.widget.MyTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.util.ImageLoadUtils;
import app.util.RandomColor;
import app.util.StringUtils;
import app.util.ViewUtils2;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Holds only static helpers; all state lives in the views of the holder passed in, including the
 * countdown Disposable kept as a view tag.
 */
public class GoodsDetailsSuperBrandDayUtil {

    /**
     * 设置超级品牌日活动信息
     */
    public static boolean dealActivityTipsEvent(final Context context, BaseViewHolder helper, final TemplateEntity1008 entity) {
        // entity为空就不要了
        if (entity == null) {
            // Returns false when nothing is shown (no entity, or isShow is "0") and true after
            // binding, so the caller can tell whether the block is displayed.
            return false;
        }
        FrameLayout mainModule = helper.itemView.findViewById(R.id.fl_template1008_main);
        // Tapping anywhere on the block follows the entity's target. The target is read at click
        // time, so a null target makes the tap do nothing.
        mainModule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != entity.getTarget()){
                    entity.getTarget().Go(context);
                }
            }
        });
        // Only the exact string "0" hides the block; null, empty or any other value shows it.
        // Hiding also zeroes the layout size so the frame takes no space, and the method returns
        // before any other view is touched.
        if (!TextUtils.isEmpty(entity.getIsShow()) && entity.getIsShow().equals("0")) {
            mainModule.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = mainModule.getLayoutParams();
            params.height = 0;
            params.width = 0;
            mainModule.setLayoutParams(params);
            return false;
        } else {
            mainModule.setVisibility(View.VISIBLE);
        }

        // The first row (a LinearLayout with left, right and third-right parts) serves the
        // "normal" and "sales_announce" types. The second row (a ConstraintLayout with two Groups)
        // serves "sale_undergoing", and each case shows one row and hides the other.
        ImageView iv_goods_brand_day_bg = helper.itemView.findViewById(R.id.iv_goods_brand_day_bg);
        LinearLayout ll_goods_brand_day_main_first = helper.itemView.findViewById(R.id.ll_goods_brand_day_main_first);
        RelativeLayout rl_goods_brand_day_left_first = helper.itemView.findViewById(R.id.rl_goods_brand_day_left_first);
        RelativeLayout rl_goods_brand_day_right_first = helper.itemView.findViewById(R.id.rl_goods_brand_day_right_first);
        RelativeLayout rl_goods_brand_day_right_third = helper.itemView.findViewById(R.id.rl_goods_brand_day_right_third);


        ConstraintLayout ll_goods_brand_day_main_second = helper.itemView.findViewById(R.id.ll_goods_brand_day_main_second);
        Group rl_goods_brand_day_left_second = helper.itemView.findViewById(R.id.rl_goods_brand_day_left_second);
        Group rl_goods_brand_day_right_second = helper.itemView.findViewById(R.id.rl_goods_brand_day_right_second);

        // With a null or unknown activity type no case runs. Row visibility, background and texts
        // then stay as the previous bind left them, and only the size and margin below are reset.
        if (entity.getActivity_type() != null) {
            switch (entity.getActivity_type()) {
                // "normal" shows the left price block plus the third right-hand panel with its two
                // text lines and countdown; the first right panel is hidden.
                case "normal":
                    // 正常显示
                    ll_goods_brand_day_main_first.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_left_first.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_right_first.setVisibility(View.GONE);
                    rl_goods_brand_day_right_third.setVisibility(View.VISIBLE);

                    ll_goods_brand_day_main_second.setVisibility(View.GONE);
                    rl_goods_brand_day_left_second.setVisibility(View.GONE);
                    rl_goods_brand_day_right_second.setVisibility(View.GONE);
                    dealImageEvent(context, iv_goods_brand_day_bg, entity.getBackground_img());

                    // 解析左边的活动信息
                    dealLeftTemplateFirstAndThird(context, helper, entity, 0);

                    // 右边开始
                    if (entity.getTop_right() != null && entity.getTop_right().getDescribe() != null) {
                        // The top-right describe fills the upper text of the third panel and the
                        // bottom-right describe fills the lower one. A colour is applied only when
                        // a font colour is given; otherwise the view keeps its current colour.
                        helper.setText(R.id.rl_goods_brand_day_group_on_third, entity.getTop_right().getDescribe().getText());
                        String font_color = entity.getTop_right().getDescribe().getFont_color();
                        if(null != font_color) {
                            helper.setTextColor(R.id.rl_goods_brand_day_group_on_third, RandomColor.Companion.safeParseColor(font_color));
                        }
                    }

                    if (entity.getBottom_right() != null && entity.getBottom_right().getDescribe() != null) {
                        helper.setText(R.id.rl_goods_brand_day_end_third, entity.getBottom_right().getDescribe().getText());
                        String font_color = entity.getBottom_right().getDescribe().getFont_color();
                        if(null != font_color) {
                            helper.setTextColor(R.id.rl_goods_brand_day_end_third, RandomColor.Companion.safeParseColor(font_color));
                        }
                    }

                    TextView tv_goods_brand_day_hour_third = helper.itemView.findViewById(R.id.tv_goods_brand_day_hour_third);
                    TextView tv_goods_brand_day_minutes_third = helper.itemView.findViewById(R.id.tv_goods_brand_day_minutes_third);
                    TextView tv_goods_brand_day_second_third = helper.itemView.findViewById(R.id.tv_goods_brand_day_second_third);

                    // All three digit views share one colour, taken from
                    // bottom_right.end_time.font_color.
                    setCountDownTextColor(tv_goods_brand_day_hour_third, entity);
                    setCountDownTextColor(tv_goods_brand_day_minutes_third, entity);
                    setCountDownTextColor(tv_goods_brand_day_second_third, entity);

                    // 右边倒计时
                    handleCountDown(context, entity.getBottom_right(),
                            tv_goods_brand_day_hour_third,
                            tv_goods_brand_day_minutes_third,
                            tv_goods_brand_day_second_third);
                    break;

                // "sales_announce" uses the same left block, but its right side uses the first
                // panel, which has a single text line above its own countdown views.
                case "sales_announce":
                    // 准备开售
                    ll_goods_brand_day_main_first.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_left_first.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_right_first.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_right_third.setVisibility(View.GONE);

                    ll_goods_brand_day_main_second.setVisibility(View.GONE);
                    rl_goods_brand_day_left_second.setVisibility(View.GONE);
                    rl_goods_brand_day_right_second.setVisibility(View.GONE);
                    dealImageEvent(context, iv_goods_brand_day_bg, entity.getBackground_img());

                    // 解析左边的活动信息
                    dealLeftTemplateFirstAndThird(context, helper, entity, 1);

                    // 右边开始
                    if (entity.getTop_right() != null && entity.getTop_right().getDescribe() != null) {
                        helper.setText(R.id.rl_goods_brand_day_groupon_first, entity.getTop_right().getDescribe().getText());
                        if (entity.getTop_right().getDescribe().getFont_color() != null) {
                            helper.setTextColor(R.id.rl_goods_brand_day_groupon_first, RandomColor.Companion.safeParseColor(entity.getTop_right().getDescribe().getFont_color()));
                        }
                    }

                    TextView tv_goods_brand_day_hour_first = helper.itemView.findViewById(R.id.tv_goods_brand_day_hour_first);
                    TextView tv_goods_brand_day_minutes_first = helper.itemView.findViewById(R.id.tv_goods_brand_day_minutes_first);
                    TextView tv_goods_brand_day_second_first = helper.itemView.findViewById(R.id.tv_goods_brand_day_second_first);

                    setCountDownTextColor(tv_goods_brand_day_hour_first, entity);
                    setCountDownTextColor(tv_goods_brand_day_minutes_first, entity);
                    setCountDownTextColor(tv_goods_brand_day_second_first, entity);

                    // 右边倒计时
                    handleCountDown(context, entity.getBottom_right(),
                            tv_goods_brand_day_hour_first,
                            tv_goods_brand_day_minutes_first,
                            tv_goods_brand_day_second_first);
                    break;

                // "sale_undergoing" shows only the second row. Its left side holds a split price,
                // an icon, names and a struck-through price; its right side holds quality images,
                // a fee row and a countdown that appears only when an end time is set.
                case "sale_undergoing":
                    // 开售中
                    ll_goods_brand_day_main_first.setVisibility(View.GONE);
                    rl_goods_brand_day_left_first.setVisibility(View.GONE);
                    rl_goods_brand_day_right_first.setVisibility(View.GONE);
                    rl_goods_brand_day_right_third.setVisibility(View.GONE);

                    ll_goods_brand_day_main_second.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_left_second.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_right_second.setVisibility(View.VISIBLE);
                    dealImageEvent(context, iv_goods_brand_day_bg, entity.getBackground_img());
                    // 解析左边的活动信息
                    if (entity.getTop_left() != null && entity.getTop_left().getPrice() != null) {
                        helper.setText(R.id.tv_goods_brand_day_price_symbol_second, "¥");
                        String price = entity.getTop_left().getPrice().getText();
                        // The price is split on the dot so the integer and decimal parts can use
                        // separate views; for example, "129.90" gives "129" and ".90". With no
                        // dot, only the integer view is set and the decimals view is left as it
                        // was.
                        String[] s = price.split("\\.");
                        if (s.length > 0) {
                            helper.setText(R.id.tv_goods_brand_day_price_second, s[0]);
                        }
                        if (s.length > 1) {
                            helper.setText(R.id.tv_goods_brand_day_price_decimals_second, "." + s[1]);
                        }
                        // One price font colour is applied to the symbol, integer and decimal
                        // views together.
                        if(entity.getTop_left().getPrice().getFont_color() != null) {
                            helper.setTextColor(R.id.tv_goods_brand_day_price_symbol_second, RandomColor.Companion.safeParseColor(entity.getTop_left().getPrice().getFont_color()));
                            helper.setTextColor(R.id.tv_goods_brand_day_price_second, RandomColor.Companion.safeParseColor(entity.getTop_left().getPrice().getFont_color()));
                            helper.setTextColor(R.id.tv_goods_brand_day_price_decimals_second, RandomColor.Companion.safeParseColor(entity.getTop_left().getPrice().getFont_color()));
                        }
                    }

                    // 标识
                    if (entity.getTop_left() != null) {
                        // The icon next to the price comes from top_left's suffix image.
                        ImageLoadUtils.loadCroppedImageWithSize(helper.itemView.findViewById(R.id.iv_subscription_icon),
                                entity.getTop_left().getSuffix_img());
                    }

                    // The name is hidden first, so it stays hidden unless
                    // setDescriptionTextAndColor finds non-empty top-left describe text and shows
                    // it.
                    helper.setGone(R.id.tv_goods_brand_day_name_second, true);
                    setDescriptionTextAndColor(entity.getTop_left(), helper, R.id.tv_goods_brand_day_name_second);

                    setDescriptionTextAndColor(entity.getBottom_left(), helper, R.id.tv_goods_brand_day_price_name_second);

                    // 处理划线价格
                    if (entity.getBottom_left() != null && entity.getBottom_left().getDescribe() != null && entity.getBottom_left().getPrice() != null) {
                        helper.setText(R.id.tv_goods_brand_day_activity_price, entity.getBottom_left().getPrice().getText());
                        TextView tv_goods_brand_day_activity_price = ((TextView) helper.itemView.findViewById(R.id.tv_goods_brand_day_activity_price));
                        // setFlags replaces all paint flags, so anti-aliasing is set again
                        // alongside the strike-through.
                        tv_goods_brand_day_activity_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        if (entity.getBottom_left().getPrice().getFont_color() != null) {
                            helper.setTextColor(R.id.tv_goods_brand_day_activity_price, RandomColor.Companion.safeParseColor(entity.getBottom_left().getPrice().getFont_color()));
                        }
                    }

                    // Both quality images come from top_right: tips goes to the first view and
                    // tips_describe to the second.
                    if (entity.getTop_right() != null) {
                        ImageView iv_quality = helper.itemView.findViewById(R.id.iv_quality);
                        ImageView iv_quality_tip = helper.itemView.findViewById(R.id.iv_quality_tip);
                        ImageLoadUtils.loadCroppedImageWithSize(iv_quality, entity.getTop_right().getTips());
                        ImageLoadUtils.loadCroppedImageWithSize(iv_quality_tip, entity.getTop_right().getTips_describe());
                    }

                    // 处理费用
                    int tv_goods_brand_day_price_decimals_second_fee = R.id.tv_goods_brand_day_price_decimals_second_fee;
                    // The fee row is hidden only when the fee object is null. If a fee exists but
                    // has no fee info, the row stays visible with whatever it showed before.
                    helper.setGone(tv_goods_brand_day_price_decimals_second_fee,
                            entity.getFee() == null);
                    if(entity.getFee() != null && entity.getFee().getFeeInfoEntity() != null) {
                        FeeInfoEntity feeInfoEntity = entity.getFee().getFeeInfoEntity();
                        // 文字
                        helper.setText(R.id.tv_goods_brand_day_price_decimals_second_fee_text,
                                feeInfoEntity.getName());
                        // 价格
                        int tv_goods_brand_day_price_decimals_second_fee_value = R.id.tv_goods_brand_day_price_decimals_second_fee_value;
                        helper.setText(tv_goods_brand_day_price_decimals_second_fee_value,
                                feeInfoEntity.getValue());
                        ((MyTextView) helper.getView(tv_goods_brand_day_price_decimals_second_fee_value)).setDelete(true);
                        // 图片
                        ImageLoadUtils.loadCroppedImageWithSize(helper.getView(R.id.tv_goods_brand_day_price_decimals_second_fee_icon),
                                feeInfoEntity.getImg());
                        // 点击事件
                        helper.getView(tv_goods_brand_day_price_decimals_second_fee).setOnClickListener(v -> {
                            if (feeInfoEntity.getImg() != null && feeInfoEntity.getImg().getTarget() != null) {
                                feeInfoEntity.getImg().getTarget().Go(v.getContext());
                            }
                        });
                    }

                    // 处理倒计时
                    if (entity.getBottom_right() != null &&
                            entity.getBottom_right().getEnd_time() != null &&
                            entity.getBottom_right().getEnd_time().getValue()>0) {
                        // 有倒计时则展示，否则隐藏
                        rl_goods_brand_day_right_second.setVisibility(View.VISIBLE);

                        // The countdown shows only when end_time.value is positive. Its label is
                        // the top-right describe, which setDescriptionTextAndColor hides when the
                        // text is empty.
                        setDescriptionTextAndColor(entity.getTop_right(), helper, R.id.tv_goods_brand_day_begin_second);

                        TextView tv_goods_brand_day_hour_second = helper.itemView.findViewById(R.id.tv_goods_brand_day_hour_second);
                        TextView tv_goods_brand_day_minutes_second = helper.itemView.findViewById(R.id.tv_goods_brand_day_minutes_second);
                        TextView tv_goods_brand_day_second_second = helper.itemView.findViewById(R.id.tv_goods_brand_day_second_second);

                        setCountDownTextColor(tv_goods_brand_day_hour_second, entity);
                        setCountDownTextColor(tv_goods_brand_day_minutes_second, entity);
                        setCountDownTextColor(tv_goods_brand_day_second_second, entity);
                        handleCountDown(context, entity.getBottom_right(),
                                tv_goods_brand_day_hour_second,
                                tv_goods_brand_day_minutes_second,
                                tv_goods_brand_day_second_second);

                    } else {
                        rl_goods_brand_day_right_second.setVisibility(View.GONE);
                    }

                    break;
                default:
                    break;
            }
        }

        // The size is reset to full width and wrapped height on every shown bind, undoing the 0×0
        // size the hidden branch sets, because the same item view can be bound again. The cast
        // needs the parent to supply margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mainModule.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // margin_bottom is a dp count that is converted to pixels and halved; for example, "20" on
        // a density-3 screen gives 60 px, then 30 px. A null or non-numeric value throws
        // NumberFormatException, which is swallowed, leaving the previous bottom margin.
        if (entity.getCss() != null) {
            try {
                layoutParams.bottomMargin = StringUtils.dpToPx(context,Integer.parseInt(entity.getCss().getMargin_bottom())) / 2;
            } catch (NumberFormatException ignored) {
            }
        }
        mainModule.setLayoutParams(layoutParams);

        return true;
    }


    /**
     * Loads an image into the view, sized from the entity's img_size, and makes a tap follow the
     * image's target. With no image entity or an empty URL, it cancels any pending Glide load,
     * clears the drawable and removes the click handler, so a reused view shows nothing stale. It
     * returns at once when the view is null.
     */
    public static void dealImageEvent(Context context, ImageView mImageView, final ImagesEntity target) {
        if (mImageView == null) {
            return;
        }
        if (target == null || TextUtils.isEmpty(target.getImg_url())) {
            Glide.with(context).clear(mImageView);
            mImageView.setImageDrawable(null);
            mImageView.setOnClickListener(null);
            mImageView.setClickable(false);
            return;
        }

        ViewUtils2.setSizeByRatio(mImageView,
                target.getImg_size(),
                false);
        // Requests an ARGB_8888 bitmap, which keeps the alpha channel of the decoded image.
        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888);
        Glide.with(context)
                .asBitmap()
                .load(target.getImg_url())
                .apply(options)
                .into(mImageView);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is read when tapped; a null target leaves the tap with no effect.
                EntityAdvInfo _TargetInfo = target.getTarget();
                if (_TargetInfo != null) {
                    _TargetInfo.Go(v.getContext());
                }
            }
        });
    }


    /**
     * 填充活动信息
     */
    private static void dealLeftTemplateFirstAndThird(Context context, BaseViewHolder helper, final TemplateEntity1008 entity, float giveThree) {

        // Fills the first row's left block: the symbol and price come from top_left's price, the
        // name from top_left's describe, and the description line from bottom_left's describe. A
        // missing level ends the method, so with no top_left or price nothing is written, not even
        // the bottom-left description.
        ActivityInformationEntity top_left = entity.getTop_left();
        if (top_left == null) {
            return;
        }

        PriceEntity price = top_left.getPrice();
        if (price == null) {
            return;
        }
        int tv_goods_brand_day_price_symbol_first = R.id.tv_goods_brand_day_price_symbol_first;
        helper.setText(tv_goods_brand_day_price_symbol_first, "¥");
        int tv_goods_brand_day_price_first = R.id.tv_goods_brand_day_price_first;
        helper.setText(tv_goods_brand_day_price_first, price.getText());
        String font_color = price.getFont_color();
        // Colours are applied only for a non-empty font colour; otherwise the views keep the
        // colour from the layout or an earlier bind.
        if (!TextUtils.isEmpty(font_color)) {
            helper.setTextColor(tv_goods_brand_day_price_symbol_first, RandomColor.Companion.safeParseColor(font_color));
            helper.setTextColor(tv_goods_brand_day_price_first, RandomColor.Companion.safeParseColor(font_color));
        }

        DescribeEntity describe = top_left.getDescribe();
        if (describe != null) {
            int tv_goods_brand_day_price_name_first = R.id.tv_goods_brand_day_price_name_first;
            helper.setText(tv_goods_brand_day_price_name_first, describe.getText());
            font_color = describe.getFont_color();
            if (!TextUtils.isEmpty(font_color)) {
                helper.setTextColor(tv_goods_brand_day_price_name_first, RandomColor.Companion.safeParseColor(font_color));
            }
        }

        // 描述
        ActivityInformationEntity bottom_left = entity.getBottom_left();
        if (bottom_left == null) {
            return;
        }
        describe = bottom_left.getDescribe();
        if (describe == null) {
            return;
        }
        int tv_goods_brand_day_describe_first = R.id.tv_goods_brand_day_describe_first;
        helper.setText(tv_goods_brand_day_describe_first, describe.getText());
        font_color = describe.getFont_color();
        if (!TextUtils.isEmpty(font_color)) {
            helper.setTextColor(tv_goods_brand_day_describe_first, RandomColor.Companion.safeParseColor(font_color));
        }
    }


    /**
     * Colours one countdown digit view from bottom_right.end_time.font_color. Any missing level or
     * an empty colour leaves the view's colour unchanged.
     */
    private static void setCountDownTextColor(TextView textView, final TemplateEntity1008 entity) {
        CountDownEntity countDownEntity = entity.getBottom_right();
        if (countDownEntity == null) {
            return;
        }
        EndTimeEntity end_time = countDownEntity.getEnd_time();
        if (end_time == null) {
            return;
        }
        String font_color = end_time.getFont_color();
        if (TextUtils.isEmpty(font_color)) {
            return;
        }
        textView.setTextColor(RandomColor.Companion.safeParseColor(font_color));
    }

    /**
     * Starts a ticking countdown into three views. Any timer already tied to the hours view
     * (tagged under the key fl_template1008_main) is disposed first, so rebinding a recycled view
     * does not leave two timers writing to the same views. A null entity only stops the old timer
     * and leaves the texts as they are.
     */
    public static void handleCountDown(Context mContext, CountDownEntity entity, TextView hours, TextView minutes, TextView seconds) {
        Object running = hours.getTag(R.id.fl_template1008_main);
        if (running instanceof Disposable) {
            ((Disposable) running).dispose();
        }
        if (entity == null) {
            return;
        }
        // The interval first fires after one second, so the digits keep their previous text until
        // then. observeOn comes before map, so the time is both computed and written on the main
        // thread.
        Disposable disposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        // Each tick recomputes the remaining time from the current clock rather
                        // than decrementing a counter, so delayed ticks do not drift. An end value
                        // of 0 maps to "00:00:00", which ends the timer on the first tick.
                        if (entity.getEnd_time().getValue() != 0) {
                            return timeStamp2Date(entity.getEnd_time().getValue(),
                                    "HH:mm:ss");
                        } else {
                            return "00:00:00";
                        }
                    }
                })
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String time) {
                        // timeStamp2Date returns an empty string once the end time has passed.
                        // That and "00:00:00" both go to onComplete, which writes zeros and
                        // disposes this observer so the interval stops.
                        if (TextUtils.isEmpty(time) || time.equals("00:00:00")) {
                            onComplete();
                            return;
                        }

                        if (TextUtils.isEmpty(time) || time.equals("0")) {
                            hours.setText("00");
                            minutes.setText("00");
                            seconds.setText("00");
                        } else {
                            // A non-empty time from timeStamp2Date always has three
                            // colon-separated fields. Hours are total hours and can exceed 23; for
                            // example, "25:01:01" means one day, one hour, one minute and one
                            // second left.
                            String[] ary_time = time.split(":");
                            hours.setText(ary_time[0]);
                            minutes.setText(ary_time[1]);
                            seconds.setText(ary_time[2]);
                        }
                    }

                    // Errors are dropped, so the digits keep the last text written before the
                    // failure.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // An interval never completes on its own, so this runs only when onNext
                        // calls it.
                        hours.setText("00");
                        minutes.setText("00");
                        seconds.setText("00");
                        if (!isDisposed()) {
                            dispose();
                        }
                    }
                });
        // The Disposable is stored under the same key read at the top, which is what lets the next
        // call find and dispose this timer.
        hours.setTag(R.id.fl_template1008_main, disposable);
    }

    /**
     * 设置描述的信息，如果为空，则隐藏掉这个控件，如果有颜色，设置颜色
     */
    private static void setDescriptionTextAndColor(ActivityInformationEntity activityInformationEntity, BaseViewHolder helper, int viewId) {
        // Shows the describe text in the view, hides the view when that text is empty or null, and
        // applies a non-empty font colour. With no entity or no describe, the method returns
        // before touching the view, so its visibility stays whatever the caller or an earlier bind
        // set.
        if (activityInformationEntity == null) {
            return;
        }
        DescribeEntity describeEntity = activityInformationEntity.getDescribe();
        if (describeEntity == null) {
            return;
        }
        helper.setGone(viewId, TextUtils.isEmpty(describeEntity.getText()));
        helper.setText(viewId, describeEntity.getText());

        String font_color = describeEntity.getFont_color();
        if (TextUtils.isEmpty(font_color)) {
            return;
        }
        helper.setTextColor(viewId, RandomColor.Companion.safeParseColor(font_color));
    }

    /**
     * 计算当前时间到时间戳（秒）的剩余时间，格式为 时:分:秒
     */
    public static String timeStamp2Date(long timeStamp, String format) {
        // Builds the time left until timeStamp, given in epoch seconds, as hours:minutes:seconds,
        // and returns an empty string when that moment has already passed.
        StringBuilder s = new StringBuilder();
        if (TextUtils.isEmpty(format)) {
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        try {
            // Appending "000" to the decimal text turns seconds into milliseconds; for example,
            // 1700000000 becomes 1700000000000. A value whose milliseconds overflow a long fails
            // in Long.valueOf, and the catch then returns the empty string.
            Date targetDate = new Date(Long.valueOf(timeStamp + "000"));
            Date currentDate = new Date(System.currentTimeMillis());
            long timeuse = targetDate.getTime() - currentDate.getTime();
            if (timeuse > 0) {
                // hours is the total hour count, not the remainder after whole days, so days
                // cancel out only in the minutes and seconds sums. Traced for 90,061,000 ms: days
                // is 1, hours is 25, minutes is 1501 − 1440 − 60 = 1, and seconds is 90061 − 86400
                // − 3600 − 60 = 1, giving "25:01:01".
                long days = timeuse / 1000 / 60 / 60 / 24;
                long hours = timeuse / 1000 / 60 / 60;
                long minutes = timeuse / 1000 / 60 - days * 24 * 60 - (hours - days * 24) * 60;
                long seconds = timeuse / 1000 - days * 24 * 60 * 60 - (hours - days * 24) * 60 * 60 - minutes * 60;
                // Values under 10 get a leading zero; hours of 100 or more print with three or
                // more digits.
                s.append((hours < 10 ? "0" + hours : hours) + ":");
                s.append((minutes < 10 ? "0" + minutes : minutes) + ":");
                s.append((seconds < 10 ? "0" + seconds : seconds) + "");
            }
        } catch (Exception e) {
        }
        return s.toString();
    }
}
