/*
 * Binds the super-brand-day block of a goods detail list item from a TemplateEntity1008.
 * dealActivityTipsEvent picks one of three layouts by activity type and fills their price,
 * description and tip views. It also loads the background image and wires click targets to
 * EntityAdvInfo.Go. In each layout the hour, minute and second fields are driven by
 * handleCountDown, which ticks every second and formats the time left with timeStamp2Date.
 * handleCountDown keeps its Subscription as a tag on the hour view, so binding the same recycled
 * view again cancels the earlier timer.
 */
package com.allavio.android.goods.utils;

import android.content.Context;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.utils.ColorUtil;
import com.allavio.android.app.base.utils.DensityUtils;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.utils.ImageUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.template.TemplateEntity1008;
import com.allavio.android.goods.entity.template.template1008.ActivityInformationEntity;
import com.allavio.android.goods.entity.template.template1008.CountDownEntity;
import com.allavio.android.goods.entity.template.template1008.DescribeEntity;
import com.allavio.android.goods.entity.template.template1008.EndTimeEntity;
import com.allavio.android.goods.entity.template.template1008.PriceEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Static-only helper with no fields, so any state that lasts between bindings is held in view
 * visibility, layout params and view tags.
 */
public class GoodsDetailsSuperBrandDayUtil {


    /**
     * Returns false when the item is null or hidden by isShow "0", and true once the block is
     * bound. It changes views, so it must run on the main thread. The holder's item view must
     * contain every id looked up below, because each findViewById result is used without a null
     * check.
     */
    public static boolean dealActivityTipsEvent(final Context mContext, BaseViewHolder helper, final TemplateEntity1008 item) {

        if (null == item) {
            return false;
        }

        FrameLayout fl_template1008_main = helper.itemView.findViewById(R.id.fl_template1008_main);
        // The listener captures this binding's item; a later bind of the same view replaces the
        // listener, so clicks always follow the latest item.
        fl_template1008_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getTarget() != null) {
                    item.getTarget().Go(mContext);
                }
            }
        });

        // Only the exact string "0" hides the block; null, empty or any other value shows it.
        // Hiding also zeroes width and height so the collapsed row takes no space, and the code
        // after the switch restores the real size on the next visible bind.
        if (!TextUtils.isEmpty(item.getIsShow()) && item.getIsShow().equals("0")) {
            fl_template1008_main.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = fl_template1008_main.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            fl_template1008_main.setLayoutParams(layoutParams);
            return false;
        } else {
            fl_template1008_main.setVisibility(View.VISIBLE);
        }

        ImageView iv_goods_brand_day_bg = helper.itemView.findViewById(R.id.iv_goods_brand_day_bg);

        //第一、第三种模版
        LinearLayout ll_goods_brand_day_main_first = helper.itemView.findViewById(R.id.ll_goods_brand_day_main_first);
        RelativeLayout rl_goods_brand_day_left_first = helper.itemView.findViewById(R.id.rl_goods_brand_day_left_first);
        RelativeLayout rl_goods_brand_day_right_first = helper.itemView.findViewById(R.id.rl_goods_brand_day_right_first);

        RelativeLayout rl_goods_brand_day_right_third = helper.itemView.findViewById(R.id.rl_goods_brand_day_right_third);

        ConstraintLayout ll_goods_brand_day_main_second = helper.itemView.findViewById(R.id.ll_goods_brand_day_main_second);
        Group rl_goods_brand_day_left_second = helper.itemView.findViewById(R.id.rl_goods_brand_day_left_second);
        Group rl_goods_brand_day_right_second = helper.itemView.findViewById(R.id.rl_goods_brand_day_right_second);

        // Each known type sets the visibility of all seven sections explicitly, because a recycled
        // view may still show another type's layout. A null or unrecognised type changes no
        // visibility, loads no background and starts no countdown, yet the method still returns
        // true.
        if (null != item.getActivity_type()) {
            switch (item.getActivity_type()) {
                case "sales_announce": //销售宣布
                    ll_goods_brand_day_main_first.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_left_first.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_right_first.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_right_third.setVisibility(View.GONE);
                    ll_goods_brand_day_main_second.setVisibility(View.GONE);
                    rl_goods_brand_day_left_second.setVisibility(View.GONE);
                    rl_goods_brand_day_right_second.setVisibility(View.GONE);
                    dealImageEvent(mContext, iv_goods_brand_day_bg, item.getBackground_img());

                    dealLeftTemplateFirstAndThird(mContext, helper, item, 1);

                    //团购时间文字
                    if (null != item.getTop_right() && null != item.getTop_right().getDescribe()) {
                        helper.setText(R.id.rl_goods_brand_day_groupon_first, item.getTop_right().getDescribe().getText());

                        if (null != item.getTop_right().getDescribe().getFont_color()) {
                            helper.setTextColor(R.id.rl_goods_brand_day_groupon_first, ColorUtil.Companion.parseColor(item.getTop_right().getDescribe().getFont_color()));
                        }
                    }

                    TextView tv_goods_brand_day_hour_first = helper.itemView.findViewById(R.id.tv_goods_brand_day_hour_first);
                    TextView tv_goods_brand_day_minutes_first = helper.itemView.findViewById(R.id.tv_goods_brand_day_minutes_first);
                    TextView tv_goods_brand_day_second_first = helper.itemView.findViewById(R.id.tv_goods_brand_day_second_first);

                    // Each color call returns early without end_time.font_color, leaving the
                    // layout's current color in place.
                    setCountDownTextColor(tv_goods_brand_day_hour_first, item);
                    setCountDownTextColor(tv_goods_brand_day_minutes_first, item);
                    setCountDownTextColor(tv_goods_brand_day_second_first, item);
                    // bottom_right may be null here; handleCountDown then only cancels a timer
                    // already attached to the hour view.
                    handleCountDown(mContext, item.getBottom_right(), tv_goods_brand_day_hour_first, tv_goods_brand_day_minutes_first, tv_goods_brand_day_second_first);
                    break;
                case "sale_undergoing": //销售开始
                    ll_goods_brand_day_main_first.setVisibility(View.GONE);
                    rl_goods_brand_day_left_first.setVisibility(View.GONE);
                    rl_goods_brand_day_right_first.setVisibility(View.GONE);
                    rl_goods_brand_day_right_third.setVisibility(View.GONE);
                    ll_goods_brand_day_main_second.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_left_second.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_right_second.setVisibility(View.VISIBLE);
                    dealImageEvent(mContext, iv_goods_brand_day_bg, item.getBackground_img());


                    //第二种模版

                    //价格
                    if (null != item.getTop_left() && null != item.getTop_left().getPrice()) {
                        helper.setText(R.id.tv_goods_brand_day_price_symbol_second, "¥");
                        // The price string is split at the decimal point into integer and fraction
                        // views, e.g. "199.90" gives "199" and ".90". A price with no point fills
                        // only the integer view and does not write the decimals view.
                        String[] split = item.getTop_left().getPrice().getText().split("\\.");
                        if (split.length > 0) {
                            helper.setText(R.id.tv_goods_brand_day_price_second, split[0]);
                        }
                        if (split.length > 1) {
                            helper.setText(R.id.tv_goods_brand_day_price_decimals_second, "." + split[1]);
                        }

                        if (null != item.getTop_left().getPrice().getFont_color()) {
                            helper.setTextColor(R.id.tv_goods_brand_day_price_symbol_second, ColorUtil.Companion.parseColor(item.getTop_left().getPrice().getFont_color()));
                            helper.setTextColor(R.id.tv_goods_brand_day_price_second, ColorUtil.Companion.parseColor(item.getTop_left().getPrice().getFont_color()));
                            helper.setTextColor(R.id.tv_goods_brand_day_price_decimals_second, ColorUtil.Companion.parseColor(item.getTop_left().getPrice().getFont_color()));
                        }
                    }

                    //描述图片
                    ImageView iv_subscription = helper.itemView.findViewById(R.id.iv_subscription_icon);
                    if (null != item.getTop_left()) {
                        ImageUtils.loadImage(iv_subscription, item.getTop_left().getSuffix_img());
                    }
                    // Hidden first so that setDescriptionTextAndColor, which shows it only for
                    // non-empty text, decides its final state; with no top_left describe it stays
                    // hidden.
                    helper.setVisible(R.id.tv_goods_brand_day_name_second, false);
                    setDescriptionTextAndColor(item.getTop_left(), helper, R.id.tv_goods_brand_day_name_second);
                    setDescriptionTextAndColor(item.getBottom_left(), helper, R.id.tv_goods_brand_day_price_name_second);

                    //活动价格
                    if (null != item.getBottom_left() && null != item.getBottom_left().getDescribe() && null != item.getBottom_left().getPrice()) {
                        helper.setText(R.id.tv_goods_brand_day_activity_price, item.getBottom_left().getPrice().getText());

                        TextView tv_goods_brand_day_activity_price = helper.itemView.findViewById(R.id.tv_goods_brand_day_activity_price);
                        // setFlags replaces every paint flag at once, so anti-aliasing is set
                        // again together with the strike-through.
                        tv_goods_brand_day_activity_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        if (null != item.getBottom_left().getPrice().getFont_color()) {
                            helper.setTextColor(R.id.tv_goods_brand_day_activity_price, ColorUtil.Companion.parseColor(item.getBottom_left().getPrice().getFont_color()));
                        }
                    }

                    if (null != item.getTop_right()) {

                        ImageView iv_quality = helper.itemView.findViewById(R.id.iv_quality);
                        ImageView iv_quality_tip = helper.itemView.findViewById(R.id.iv_quality_tip);
                        ImageUtils.loadImage(iv_quality, item.getTop_right().getTips());
                        ImageUtils.loadImage(iv_quality_tip, item.getTop_right().getTips_describe());

                    }

                    // The countdown area appears only for a positive end time. With a zero,
                    // negative or absent end time it is hidden, no new timer starts, and the begin
                    // text and countdown colors are not written.
                    if (null != item.getBottom_right() && null != item.getBottom_right().getEnd_time() && item.getBottom_right().getEnd_time().getValue() > 0) {
                        rl_goods_brand_day_right_second.setVisibility(View.VISIBLE);

                        setDescriptionTextAndColor(item.getTop_right(), helper, R.id.tv_goods_brand_day_begin_second);

                        TextView tv_goods_brand_day_hour_second = helper.itemView.findViewById(R.id.tv_goods_brand_day_hour_second);
                        TextView tv_goods_brand_day_minutes_second = helper.itemView.findViewById(R.id.tv_goods_brand_day_minutes_second);
                        TextView tv_goods_brand_day_second_second = helper.itemView.findViewById(R.id.tv_goods_brand_day_second_second);

                        setCountDownTextColor(tv_goods_brand_day_hour_second, item);
                        setCountDownTextColor(tv_goods_brand_day_minutes_second, item);
                        setCountDownTextColor(tv_goods_brand_day_second_second, item);

                        handleCountDown(mContext, item.getBottom_right(), tv_goods_brand_day_hour_second, tv_goods_brand_day_minutes_second, tv_goods_brand_day_second_second);
                    } else {
                        rl_goods_brand_day_right_second.setVisibility(View.GONE);
                    }

                    break;
                case "normal": //正常
                    ll_goods_brand_day_main_first.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_left_first.setVisibility(View.VISIBLE);
                    rl_goods_brand_day_right_first.setVisibility(View.GONE);
                    rl_goods_brand_day_right_third.setVisibility(View.VISIBLE);

                    ll_goods_brand_day_main_second.setVisibility(View.GONE);
                    rl_goods_brand_day_left_second.setVisibility(View.GONE);
                    rl_goods_brand_day_right_second.setVisibility(View.GONE);
                    dealImageEvent(mContext, iv_goods_brand_day_bg, item.getBackground_img());
                    // Uses the same first layout as sales_announce, but with the third right-hand
                    // panel shown instead of the first.
                    dealLeftTemplateFirstAndThird(mContext, helper, item, 0);


                    ActivityInformationEntity top_right = item.getTop_right();
                    if (null != top_right && null != top_right.getDescribe()) {
                        DescribeEntity describe = top_right.getDescribe();
                        helper.setText(R.id.rl_goods_brand_day_group_on_third, describe.getText());
                        String fontColor = describe.getFont_color();
                        if (null != fontColor) {
                            helper.setTextColor(R.id.rl_goods_brand_day_group_on_third, ColorUtil.Companion.parseColor(fontColor));
                        }
                    }

                    //活动剩余文字
                    CountDownEntity bottom_right = item.getBottom_right();
                    // Same pattern as the top-right text: text and color are written only when
                    // present, so absent entries keep the recycled view's values.
                    if (null != bottom_right && null != bottom_right.getDescribe()) {

                        DescribeEntity describe = bottom_right.getDescribe();
                        helper.setText(R.id.rl_goods_brand_day_end_third, describe.getText());
                        String fontColor = describe.getFont_color();
                        if (null != fontColor) {
                            helper.setTextColor(R.id.rl_goods_brand_day_end_third, ColorUtil.Companion.parseColor(fontColor));
                        }
                    }

                    TextView tv_goods_brand_day_hour_third = helper.itemView.findViewById(R.id.tv_goods_brand_day_hour_third);
                    TextView tv_goods_brand_day_minutes_third = helper.itemView.findViewById(R.id.tv_goods_brand_day_minutes_third);
                    TextView tv_goods_brand_day_second_third = helper.itemView.findViewById(R.id.tv_goods_brand_day_second_third);

                    setCountDownTextColor(tv_goods_brand_day_hour_third, item);
                    setCountDownTextColor(tv_goods_brand_day_minutes_third, item);
                    setCountDownTextColor(tv_goods_brand_day_second_third, item);

                    // Unlike sale_undergoing, this type starts the timer without checking that the
                    // end time is positive; a zero end time makes the first tick show 00:00:00 and
                    // stop.
                    handleCountDown(mContext, item.getBottom_right(), tv_goods_brand_day_hour_third, tv_goods_brand_day_minutes_third, tv_goods_brand_day_second_third);
                    break;
            }
        }

        //容器最外层的 view，设置宽度和底部边距
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fl_template1008_main.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        if (null != item.getCss()) {
            try {
                // margin_bottom is a whole number of dp, and it is halved after conversion: "20"
                // on a density-3 screen gives 60 px, then 30 px. A null or non-numeric value makes
                // parseInt throw NumberFormatException; that exception is swallowed and the margin
                // already on the params is kept.
                layoutParams.bottomMargin = DensityUtils.dp2px(mContext, Integer.parseInt(item.getCss().getMargin_bottom())) / 2;
            } catch (NumberFormatException ignored) {
            }
        }
        // Assigning the params again makes the view request a layout with the new size and margin.
        fl_template1008_main.setLayoutParams(layoutParams);

        return true;
    }

    /**
     * 如果下文字，需要设置颜色，设置新的颜色
     */
    private static void setCountDownTextColor(TextView textView, TemplateEntity1008 data) {
        // Each missing link in the chain bottom_right, end_time, font_color returns early and
        // leaves the text view's color unchanged.
        CountDownEntity bottom_right = data.getBottom_right();
        if (bottom_right == null) {
            return;
        }

        EndTimeEntity end_time = bottom_right.getEnd_time();
        if (end_time == null) {
            return;
        }

        String fontColor = end_time.getFont_color();
        if (TextUtils.isEmpty(fontColor)) {
            return;
        }

        textView.setTextColor(ColorUtil.Companion.parseColor(fontColor));
    }

    /**
     * 加载文字
     *
     * @param data          文字数据
     * @param holder        viewHolder
     * @param descriptionId view ID
     */
    private static void setDescriptionTextAndColor(ActivityInformationEntity data, BaseViewHolder holder, int descriptionId) {
        if (data == null) {
            return;
        }

        DescribeEntity describe = data.getDescribe();
        if (describe == null) {
            return;
        }

        // Visibility follows the text: null or empty text hides the view, but the text is still
        // written. The color changes only when font_color is non-empty.
        holder.setVisible(descriptionId, !TextUtils.isEmpty(describe.getText()));
        holder.setText(descriptionId, describe.getText());

        String fontColor = describe.getFont_color();
        if (TextUtils.isEmpty(fontColor)) {
            return;
        }

        holder.setTextColor(descriptionId, ColorUtil.Companion.parseColor(fontColor));
    }


    /**
     * 处理背景图片的加载及点击跳转
     */
    public static void dealImageEvent(Context mContext, ImageView iv_goods_brand_day_bg, ImagesEntity iv_entity) {
        // With no image URL, both the old image and the click listener are cleared from the
        // recycled view.
        if (null != iv_goods_brand_day_bg) {
            if (null == iv_entity || TextUtils.isEmpty(iv_entity.getImg_url())) {
                Glide.with(mContext).clear(iv_goods_brand_day_bg);
                iv_goods_brand_day_bg.setImageDrawable(null);
                iv_goods_brand_day_bg.setOnClickListener(null);
                iv_goods_brand_day_bg.setClickable(false);
                return;
            }
            // The view is sized from img_size before the load starts. The bitmap is decoded
            // preferring ARGB_8888, which uses four bytes per pixel and keeps alpha.
            ImageSizeUtils.setImageSize(iv_goods_brand_day_bg, iv_entity.getImg_size(), false);
            RequestOptions options = new RequestOptions()
                    .format(DecodeFormat.PREFER_ARGB_8888);
            Glide.with(mContext)
                    .asBitmap()
                 .load(iv_entity.getImg_url())
                .apply(options)
                .into(iv_goods_brand_day_bg);
            // The target is read when the click happens and is launched with the clicked view's
            // context, not with mContext.
            iv_goods_brand_day_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EntityAdvInfo target = iv_entity.getTarget();
                    if (null != target) {
                        target.Go(view.getContext());
                    }
                }
            });
        }
    }

    private static void dealLeftTemplateFirstAndThird(Context context, BaseViewHolder helper, TemplateEntity1008 data, float textSpacingMult) {

        // Without top_left or its price, the method returns before writing anything, so the
        // bottom-left description is not written either.
        ActivityInformationEntity top_left = data.getTop_left();
        if (top_left == null) {
            return;
        }

        PriceEntity price = top_left.getPrice();
        if (price == null) {
            return;
        }

        // Unlike the second layout, the whole price string goes into one view, with no split at
        // the decimal point.
        helper.setText(R.id.tv_goods_brand_day_price_symbol_first, "¥");
        helper.setText(R.id.tv_goods_brand_day_price_first, price.getText());

        String fontColor = price.getFont_color();
        if (!TextUtils.isEmpty(fontColor)) {
            helper.setTextColor(R.id.tv_goods_brand_day_price_symbol_first, ColorUtil.Companion.parseColor(fontColor));
            helper.setTextColor(R.id.tv_goods_brand_day_price_first, ColorUtil.Companion.parseColor(fontColor));
        }

        DescribeEntity describe = top_left.getDescribe();
        if (describe != null) {
            helper.setText(R.id.tv_goods_brand_day_price_name_first, describe.getText());

            String fontColor1 = describe.getFont_color();
            if (!TextUtils.isEmpty(fontColor1)) {
                helper.setTextColor(R.id.tv_goods_brand_day_price_name_first, ColorUtil.Companion.parseColor(fontColor1));
            }
        }

        ActivityInformationEntity bottom_left = data.getBottom_left();
        if (bottom_left != null){
            DescribeEntity describe1 = bottom_left.getDescribe();
            if (describe1 != null){
                helper.setText(R.id.tv_goods_brand_day_describe_first, describe1.getText());

                String fontColor2 = describe1.getFont_color();
                if (!TextUtils.isEmpty(fontColor2)) {
                    helper.setTextColor(R.id.tv_goods_brand_day_describe_first, ColorUtil.Companion.parseColor(fontColor2));
                }

            }
        }

    }

    /**
     * 时间戳（秒）距当前时间的剩余时长，格式为 HH:mm:ss，已过期时返回空字符串
     */
    public static String timeStamp2Date(long timestampString, String formats) {
        StringBuilder stringBuilder = new StringBuilder();
        if (TextUtils.isEmpty(formats)) {
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        try {
            // Appending "000" and parsing the result turns seconds into milliseconds. A value too
            // large for a long after this change fails to parse; the exception is swallowed and an
            // empty string is returned.
            Date date = new Date(Long.valueOf(timestampString + "000"));
            Date date2 = new Date(System.currentTimeMillis());
            final long timeDifference = date.getTime() - date2.getTime();

            // An end time now or in the past returns an empty string, which the countdown treats
            // as finished. A gap under one second, e.g. 500 ms, gives "00:00:00".
            if (timeDifference > 0) {

                //天
                long day = timeDifference / (24 * 3600 * 1000);
                //小时
                long hour = timeDifference / (60 * 60 * 1000);
                long hour2 = timeDifference / (60 * 60 * 1000);
                long hour3 = day * 24;

                // hour2 - hour3 is the hour within the current day, so min is the minute within
                // the hour and s the second within the minute, while hour stays the total count of
                // hours. For a gap of 90,061,000 ms: day is 1, hour is 25, min is 1501 - 1440 - 60
                // = 1 and s is 90061 - 86400 - 3600 - 60 = 1, which gives "25:01:01".
                long min = ((timeDifference / (60 * 1000)) - day * 24 * 60 - (hour2 - hour3) * 60);
                long s = (timeDifference / 1000 - day * 24 * 60 * 60 - (hour2 - hour3) * 60 * 60 - min * 60);

                // Each part is zero-padded to two digits, but hours are not capped, so a gap of
                // 100 hours or more prints three or more hour digits.
                stringBuilder.append((hour >= 10 ? hour + "" : "0" + hour) + ":");
                stringBuilder.append((min >= 10 ? min + "" : "0" + min) + ":");
                stringBuilder.append(s >= 10 ? s + "" : "0" + s);

            }
        } catch (Exception ignored) {
        }

        return stringBuilder.toString();
    }


    /**
     * 处理倒计时
     */
    public static void handleCountDown(Context mContext, final CountDownEntity item, final TextView tv_goods_brand_day_hour, final TextView tv_goods_brand_day_minutes, final TextView tv_goods_brand_day_second) {
        // The running timer is stored as a tag on the hour view under the fl_template1008_main id.
        // Cancelling it first keeps a recycled view from running two timers that write the same
        // fields.
        Object running = tv_goods_brand_day_hour.getTag(R.id.fl_template1008_main);
        if (running instanceof Subscription) {
            ((Subscription) running).unsubscribe();
        }
        // With no countdown data, the method only cancels the old timer, and the fields keep their
        // current text.
        if (item == null) {
            return;
        }

        // interval first emits after one second, so the fields keep their previous text for the
        // first second. It ticks on RxJava's computation scheduler and moves to the main thread
        // before map, so the string is built and the views are written on the main thread.
        Subscription subscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, String>() {
                    @Override
                    public String call(Long aLong) {
                        // End time 0 yields "00:00:00", which onNext treats as finished.
                        // getEnd_time() is read on every tick; if it returns null, the exception
                        // reaches the empty onError and the ticks end with the fields left as they
                        // were.
                        if (item.getEnd_time().getValue() != 0) {
                            return timeStamp2Date(item.getEnd_time().getValue(), "HH:mm:ss");
                        }
                        return "00:00:00";
                    }
                })
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // An interval never completes, so this method is only called from onNext
                        // when the time runs out. It sets the fields to zero, and unsubscribing
                        // stops the ticks.
                        tv_goods_brand_day_hour.setText("00");
                        tv_goods_brand_day_minutes.setText("00");
                        tv_goods_brand_day_second.setText("00");
                        if (!isUnsubscribed()) {
                            unsubscribe();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        // An empty string (end time passed) or "00:00:00" ends the countdown; any
                        // other string is in "HH:mm:ss" form, and its three parts go to the three
                        // fields.
                        if (TextUtils.isEmpty(s) || s.equals("00:00:00")) {
                            onCompleted();
                        } else if (!TextUtils.isEmpty(s) && !s.equals("0")) {
                            String[] split = s.split(":");
                            tv_goods_brand_day_hour.setText(split[0]);
                            tv_goods_brand_day_minutes.setText(split[1]);
                            tv_goods_brand_day_second.setText(split[2]);
                        } else {
                            tv_goods_brand_day_hour.setText("00");
                            tv_goods_brand_day_minutes.setText("00");
                            tv_goods_brand_day_second.setText("00");
                        }
                    }
                });
        // The tag is set as soon as subscribe returns, before the first tick, so the next bind of
        // this view can find the timer and cancel it.
        tv_goods_brand_day_hour.setTag(R.id.fl_template1008_main, subscription);
    }
}
