/*
 * Fills the brand-day activity banner of a goods detail row from an EntityActivityTips and runs
 * its countdown. dealActivityTipsEvent switches on the item's type: type 1 shows the first layout
 * with a price, descriptions, a clickable group-buy link and image or color backgrounds, while
 * types 2 and 3 show the second layout with separate hour, minute and second fields. Each branch
 * passes the timer views to handleCountDown. That method subscribes to a one-second RxJava
 * interval, turns the stored end timestamp into remaining time through timeStamp2Date, and writes
 * it on the main thread. The subscription is kept as a tag on the hour view, so a later call on
 * the same recycled views cancels it first.
 */
package com.allavio.android.app.adapter.goods;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.activity.goods.detial.ActivityGoodsDetial;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.entity.goods.detial.EntityActivityTips;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.EpetPriceView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class GoodsSuperBrandDayUtil {

    /**
     * Returns true only for type 3. A null item, type 1, type 2 and any other type return false,
     * and an unknown type changes no view. The Context must be an ActivityGoodsDetial because the
     * countdown casts it. Types 2 and 3 read the first through fourth describes directly, so all
     * four must be present for them, while type 1 checks each one.
     */
    public static boolean dealActivityTipsEvent(final Context mContext, BaseViewHolder helper, final EntityActivityTips item) {
        if (item == null)
            return false;

        boolean isShowTime = false;
        LinearLayout llFirst = (LinearLayout) helper.getView(R.id.ll_goods_brand_day_main_first);
        LinearLayout llSecond = (LinearLayout) helper.getView(R.id.ll_goods_brand_day_main_second);
        RelativeLayout rlLeftFirst = (RelativeLayout) helper.getView(R.id.rl_goods_brand_day_left_first);
        RelativeLayout rlRightFirst = (RelativeLayout) helper.getView(R.id.rl_goods_brand_day_right_first);
        EpetPriceView tvPriceFirst = (EpetPriceView) helper.getView(R.id.tv_goods_brand_day_price_first);

        ImageView ivLeftFirst = (ImageView) helper.getView(R.id.iv_goods_brand_day_left_first);
        ImageView ivRightFirst = (ImageView) helper.getView(R.id.iv_goods_brand_day_right_first);

        TextView tvDescribeSecond = (TextView) helper.getView(R.id.tv_goods_brand_day_describe_second);
        EpetPriceView tvPriceSecond = (EpetPriceView) helper.getView(R.id.tv_goods_brand_day_price_second);
        TextView tvNameSecond = (TextView) helper.getView(R.id.tv_goods_brand_day_name_second);
        TextView tvDayMain = (TextView) helper.getView(R.id.tv_goods_brand_day_begin_second);
        ImageView ivLeftSecond = (ImageView) helper.getView(R.id.iv_goods_brand_day_left_bg_second);
        ImageView ivRight = (ImageView) helper.getView(R.id.iv_goods_brand_day_right_bg_second);
        ImageView ivPriceLine = (ImageView) helper.getView(R.id.iv_goods_brand_day_activity_price_line);
        TextView tvPriceName = (TextView) helper.getView(R.id.tv_goods_brand_day_price_name);
        TextView tvActivityPrice = (TextView) helper.getView(R.id.tv_goods_brand_day_activity_price);
        TextView tvIntegrityTime = (TextView) helper.getView(R.id.rl_goods_brand_day_time_first);
        TextView tvHour = (TextView) helper.getView(R.id.tv_goods_brand_day_hour_second);
        TextView tvMinutes = (TextView) helper.getView(R.id.tv_goods_brand_day_minutes_second);
        TextView tvSecond = (TextView) helper.getView(R.id.tv_goods_brand_day_second_second);
        switch (item.getType()) {
            case 1: {
                isShowTime = false;
                llFirst.setVisibility(View.VISIBLE);
                llSecond.setVisibility(View.GONE);

                if (item.getFirstDescribe() != null) {
                    String price = "¥" + item.getFirstDescribe().getActivity_price();
                    helper.setText(R.id.tv_goods_brand_day_price_first, price);
                    HashMap<String, Integer> map = new HashMap<>();
                    map.put("¥", R.style.style_price_default_white_12dp);
                    tvPriceFirst.setPriceText(mContext, price, R.style.style_price_default_white_12dp, null, 0);
                    helper.setText(R.id.tv_goods_brand_day_price_name_first, item.getFirstDescribe().getDescribe_subject());
                }
                if (item.getSecendDescribe() != null) {
                    helper.setText(R.id.tv_goods_brand_day_describe_first, item.getSecendDescribe().getDescribe_subject());
                }
                if (item.getThirdDescribe() != null) {
                    TextView rlGroupOnFirst = (TextView) helper.getView(R.id.rl_goods_brand_day_groupon_first);
                    rlGroupOnFirst.setText(item.getThirdDescribe().getDescribe_subject());
                    rlGroupOnFirst.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View view) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    // The click reads the item captured at bind time, so its third
                                    // describe must still carry a non-null target when the user
                                    // taps.
                                    GoActivity.GoDetialWeb(mContext, item.getThirdDescribe().getTarget().getParam());
                                }
                            }
                    );
                }

                if (item.getFourthDescribe() != null) {
                    // Type 1 starts a countdown only when there is a fourth describe, because that
                    // describe holds the end timestamp and the label text.
                    handleCountDown(mContext, item, tvIntegrityTime, tvHour, tvMinutes, tvSecond);
                }

                String firstBackGroudPhoto = item.getFirstbackgroudPhoto();
                String secondBackgroudPhoto = item.getSecendbackgroudPhoto();
                // A background photo takes precedence over a color. Without a photo, or when the
                // layout has no image view, the area is painted with the server color, falling
                // back to #FE3E46 on the left and #F93234 on the right. A non-empty server color
                // must be a string parseColor accepts.
                if (TextUtils.isEmpty(firstBackGroudPhoto) || ivLeftFirst == null) {
                    String firstBackGround = item.getFirstBackground();
                    rlLeftFirst.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(firstBackGround) ? "#FE3E46" : firstBackGround));
                } else {
                    ImageLoader.getInstance().display(ivLeftFirst, item.getFirstbackgroudPhoto(), ImageView.ScaleType.FIT_XY);
                }

                if (TextUtils.isEmpty(secondBackgroudPhoto) || ivRightFirst == null) {
                    String sencondBackGround = item.getSecendBackground();
                    rlRightFirst.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(sencondBackGround) ? "#F93234" : sencondBackGround));
                } else {
                    ImageLoader.getInstance().display(ivRightFirst, item.getSecendbackgroudPhoto(), ImageView.ScaleType.FIT_XY);
                }
                break;
            }
            case 2:
                // Type 2 shows only the describe text in the second layout. The price, name and
                // strike line are hidden, the second describe fills the price label and the third
                // fills the begin label.
                llFirst.setVisibility(View.GONE);
                llSecond.setVisibility(View.VISIBLE);
                tvDescribeSecond.setVisibility(View.VISIBLE);
                tvPriceSecond.setVisibility(View.GONE);
                tvNameSecond.setVisibility(View.GONE);
                ivPriceLine.setVisibility(View.GONE);

                tvDescribeSecond.setText(item.getFirstDescribe().getDescribe_subject());
                tvDescribeSecond.setTextColor(Color.parseColor(item.getFirstDescribe().getColor()));
                helper.setText(R.id.tv_goods_brand_day_price_name, item.getSecendDescribe().getDescribe_subject());
                helper.setText(R.id.tv_goods_brand_day_begin_second, item.getThirdDescribe().getDescribe_subject());
                ImageLoader.getInstance().display(ivLeftSecond, item.getFirstbackgroudPhoto(), ImageView.ScaleType.FIT_XY);
                ImageLoader.getInstance().display(ivRight, item.getSecendbackgroudPhoto(), ImageView.ScaleType.FIT_XY);
                // A bare number passed to setTextSize is read as sp, so the begin label shows at
                // 12sp for this type.
                tvDayMain.setTextSize(12);
                handleCountDown(mContext, item, tvIntegrityTime, tvHour, tvMinutes, tvSecond);
                break;
            case 3:
                // Type 3 shows the price, the name and the strike line, and takes its price and
                // sale price from the first and second describes.
                llFirst.setVisibility(View.GONE);
                llSecond.setVisibility(View.VISIBLE);
                tvDescribeSecond.setVisibility(View.GONE);
                tvPriceSecond.setVisibility(View.VISIBLE);
                tvNameSecond.setVisibility(View.VISIBLE);
                ivPriceLine.setVisibility(View.VISIBLE);

                HashMap<String, Integer> map = new HashMap<>();
                String price = "¥" + item.getFirstDescribe().getDescribe_price();
                // The prefix makes price at least one character, so this test only fails when the
                // server price is empty. The integer part is cut at the first ".", or runs to the
                // end when the price has no decimal point.
                if (!TextUtils.isEmpty(price) && price.length() > 1) {
                    map.put(price.substring(0, 1), R.style.style_super_brand_day_price_symbol);
                    // For a server price of "99.90" the string is "¥99.90", the symbol key is "¥"
                    // and the main key is "99". For "120" there is no point, so the main key is
                    // "120".
                    map.put(price.substring(1, price.indexOf(".") < 0 ? price.length() : price.indexOf(".")), R.style.style_super_brand_day_price_main);
                    tvPriceSecond.setPriceText(mContext, price, R.style.style_super_brand_day_price_default, map, 0.6f);
                }

                tvNameSecond.setText(item.getFirstDescribe().getDescribe_subject());
                tvPriceName.setText(item.getSecendDescribe().getDescribe_subject());
                helper.setText(R.id.tv_goods_brand_day_activity_price, "¥" + item.getSecendDescribe().getSale_price());
                tvActivityPrice.setText("¥" + item.getSecendDescribe().getSale_price());
                tvDayMain.setText(item.getThirdDescribe().getDescribe_subject());
                // Measuring with UNSPECIFIED specs gives the text's natural width before layout
                // has run, when getWidth could still be 0 on a fresh row. That width is copied to
                // the line image, so the line spans exactly the sale price text.
                tvActivityPrice.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int width = tvActivityPrice.getMeasuredWidth();
                ViewGroup.LayoutParams lp = ivPriceLine.getLayoutParams();
                lp.width = width;
                ivPriceLine.setLayoutParams(lp);
                handleCountDown(mContext, item, tvIntegrityTime, tvHour, tvMinutes, tvSecond);
                ImageLoader.getInstance().display(ivLeftSecond, item.getFirstbackgroudPhoto(), ImageView.ScaleType.FIT_XY);
                ImageLoader.getInstance().display(ivRight, item.getSecendbackgroudPhoto(), ImageView.ScaleType.FIT_XY);
                isShowTime = true;
                break;
        }
        return isShowTime;
    }

    /**
     * 计算距给定时间戳（秒）的剩余时间，格式为 HH:mm:ss（小时为总小时数），已过期时返回空串
     *
     * @param s       eg：1457879354
     * @param pattern 未使用
     */
    public static String timeStamp2Date(long s, String pattern) {
        // The seconds timestamp gets "000" appended as text, which multiplies it by 1000. For
        // example, 1457879354 becomes 1457879354000 ms. A value large enough that the result
        // overflows a long makes Long.valueOf throw, and the catch then returns an empty string.
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(pattern)) {
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        try {
            Date endDate = new Date(Long.valueOf(s + "000"));
            Date now = new Date(System.currentTimeMillis());
            long difference = endDate.getTime() - now.getTime();
            // A difference of zero or less leaves the builder empty, and the countdown treats that
            // empty result as expired.
            if (difference > 0) {
                long days = difference / (1000 * 60 * 60 * 24);
                long hours = difference / (1000 * 60 * 60);
                long hour = (difference / (1000 * 60 * 60) - days * 24);
                long minutes = (difference / (1000 * 60) - days * 24 * 60 - hour * 60);
                // Days are only subtracted out, and the printed hours are the total. For a
                // difference of 90061000 ms, days is 1, hours is 25, hour is 1, minutes is 1 and
                // second is 1, which prints "25:01:01". A difference under 1000 ms prints
                // "00:00:00".
                long second = (difference / (1000) - days * 24 * 60 * 60 - hour * 60 * 60 - minutes * 60);

                // Single digits are padded to two, and hours of 100 or more print in full, for
                // example "123:05:09".
                sb.append(hours >= 10 ? hours + "" : "0" + hours).append(":");
                sb.append(minutes >= 10 ? minutes + "" : "0" + minutes).append(":");
                sb.append(second >= 10 ? second + "" : "0" + second);
            }
        } catch (Exception e) {
        }
        return sb.toString();
    }

    /**
     * Ticks once per second on the main thread and writes the remaining time into the views for
     * the item's type. Each call first ends the subscription an earlier call left on these views,
     * so a recycled row runs one countdown; a countdown also ends at its first tick after the
     * screen is destroyed.
     */
    public static void handleCountDown(Context mContext, EntityActivityTips item, TextView tvIntegrityTime, TextView tvHour, TextView tvMinutes, TextView tvSecond) {
        // The tag key is a resource id, as View.setTag(int, Object) requires. A tag that is not a
        // Subscription is ignored.
        Object running = tvHour.getTag(R.id.tv_goods_brand_day_hour_second);
        if (running instanceof Subscription) {
            ((Subscription) running).unsubscribe();
        }
        // A null item still cancels the earlier countdown, and the timer views keep their last
        // text.
        if (item == null) {
            return;
        }
        final int type = item.getType();
        // The interval first emits after one second, so the views show their earlier text during
        // that first second. Because map comes after observeOn, the formatting also runs on the
        // main thread.
        Subscription subscription = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, String>() {

                    @Override
                    public String call(Long aLong) {
                        if (type == 1) {
                            // A timestamp that is not numeric makes parseLong throw inside map.
                            // RxJava then routes the exception to onError, which does nothing, and
                            // the countdown stops with the views unchanged. Type 1 puts the fourth
                            // describe's subject before the time, but returns an empty string once
                            // expired so that onNext can finish.
                            String time = timeStamp2Date(Long.parseLong(item.getFourthDescribe().getTimestamp()), "HH:mm:ss");
                            return TextUtils.isEmpty(time) ? "" : item.getFourthDescribe().getDescribe_subject() + time;
                        } else if (type == 2 || type == 3) {
                            return timeStamp2Date(Long.parseLong(item.getFourthDescribe().getTimestamp()), "HH:mm:ss");
                        }
                        // Any other type yields "00:00:00", which onNext treats as finished on the
                        // first tick.
                        return "00:00:00";
                    }
                })
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        // This is reached only through onNext, because an interval never completes
                        // by itself. It zeroes the fields used by the type, asks the detail
                        // activity to refresh, and then ends the subscription.
                        if (type == 1) {
                            tvIntegrityTime.setText("00:00:00");
                        } else {
                            tvHour.setText("00");
                            tvMinutes.setText("00");
                            tvSecond.setText("00");
                        }
                        ((ActivityGoodsDetial) mContext).setRefresh(true);
                        if (!isUnsubscribed()) {
                            unsubscribe();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String date) {
                        // The activity check runs before any view is written, so a screen that is
                        // gone stops its timer at the next tick without updating views.
                        if (((ActivityGoodsDetial) mContext).isDestroyed()) {
                            unsubscribe();
                            return;
                        }
                        // Empty text means the end time has passed or the timestamp overflowed.
                        // "00:00:00" appears when less than a second remains, or for an unknown
                        // type.
                        if (TextUtils.isEmpty(date) || date.equals("00:00:00")) {
                            onCompleted();
                            return;
                        }
                        if (type == 1) {
                            tvIntegrityTime.setText(date);
                        } else if (type == 2 || type == 3) {
                            if (!TextUtils.isEmpty(date) && !date.equals("0")) {
                                // The string is always "HH:mm:ss" at this point, so the split
                                // yields three parts, and the hour part may have more than two
                                // digits.
                                String[] strings = date.split(":");
                                tvHour.setText(strings[0]);
                                tvMinutes.setText(strings[1]);
                                tvSecond.setText(strings[2]);
                            } else {
                                tvHour.setText("00");
                                tvMinutes.setText("00");
                                tvSecond.setText("00");
                            }
                        }
                    }
                });
        // The new subscription is stored where the next call on these views looks for it, so that
        // call can cancel it before starting another.
        tvHour.setTag(R.id.tv_goods_brand_day_hour_second, subscription);
    }
}
