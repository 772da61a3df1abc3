/*
 * Binds a single home-page block showing a title, two ad images, a horizontal goods list and an
 * hours/minutes/seconds countdown to the block's end time. Each bind reads the block entity from
 * the parent adapter, builds the goods list helper once per list view, and fills the three
 * countdown fields from the end time minus the current time. A separate countdown timer is started
 * or stopped by tab-switch events through onReciveTabActivityEvent; the binding code computes the
 * remaining time itself on every bind.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.base.otto.OnTabActivityEvent;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete8;

import java.util.Calendar;
import java.util.Date;

import app.analytics.AdvImageBinder;

import app.util.StringUtils;

import app.home.section.GoodsSection2;

public class Templete8DailyRushedAdapter extends SubAdapter {

    /**
     * 当前模块的标准宽度
     */
    public static final float PARENT_SCREEN_WIDTH = 750f;


    /**
     * 商品列表
     */
    private GoodsSection2 templete8Helper;


    /**
     * 倒计时对象
     */
    private TimeDown mTimeDown;

    /**
     * 系统时间
     */
    private long sys_time = 0;

    private long last_sys_time = 0;

    /**
     * 限时购 结束时间
     */
    private long endTime = 0;
    /**
     * 控制倒计时对应的位置
     */
    private int mTimeDownPosition = -1;

    private RecyclerView recyclerView;

    /**
     * 商品列表当前绑定的列表控件
     */
    private RecyclerView templete8RecyclerView;

    public void setRecyclerView(RecyclerView v) {
        recyclerView = v;
    }

    /**
     * Countdown with a fixed length and tick interval, created and cancelled only by
     * onReciveTabActivityEvent.
     */
    class TimeDown extends CountDownTimer {

        public TimeDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

        }
    }


    public Templete8DailyRushedAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete entity) {
        super(context, layoutHelper, count, entity);
    }

    public Templete8DailyRushedAdapter(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    public Templete8DailyRushedAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {
    }

    /**
     * 如果是监听主页切换事件，则处理倒计时
     */
    public void onReciveTabActivityEvent(OnTabActivityEvent event) {
        if (event.getExcute() == 0) {
            if (mTimeDown == null) {
                mTimeDown = new TimeDown(1440000, 1000);
                mTimeDown.start();
            }
        }
        if (event.getExcute() == 1) {
            if (mTimeDown != null) {
                mTimeDown.cancel();
                mTimeDown = null;
            }
        }
    }

    /**
     * 时间戳转换时间格式 hh:mm:ss
     */
    private long[] calTime(long time) {

        long second = time / 1000 % 60;
        long minute = time / 1000 / 60 % 60;
        long hour = time / 1000 / 60 / 60 % 24;
        long day = time / 1000 / 60 / 60 / 24;
        if (time <= 0) {
            hour = minute = second = day = 0;
        }
        long[] d = new long[3];
        d[0] = day * 24 + hour;
        d[1] = minute;
        d[2] = second;
        return d;
    }

    /**
     * 时间戳转换时间格式 hh:mm:ss
     */
    private long[] calTime2(long time) {
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        long hour = calendar.get(Calendar.HOUR_OF_DAY);
        long minute = calendar.get(Calendar.MINUTE);
        long second = calendar.get(Calendar.SECOND);
        long[] d = new long[3];
        d[0] = hour;
        d[1] = minute;
        d[2] = second;
        return d;
    }


    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The parent's entity must be an EntityTemplete8, otherwise this cast throws.
        EntityTemplete8 entityTemplete8 = (EntityTemplete8) mTempleteEntity;
        TextView textView = holder.itemView.findViewById(R.id.brand_title_textview);
        textView.setText(StringUtils.nullToEmpty(entityTemplete8.getTitle()));
        ImageView imageView = holder.itemView.findViewById(R.id.select_more_imageview);
        ImageView imageView_riht = holder.itemView.findViewById(R.id.imageView_riht);
        AdvImageBinder.bindAdvImage(mContext, entityTemplete8.getRight_image(), imageView);
        AdvImageBinder.bindAdvImage(mContext, entityTemplete8.getSurprise_icon(), imageView_riht);

        RecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerview);
        // The goods helper is rebuilt and given data only when none exists yet or the holder
        // carries a different list view. Rebinding the same view keeps the goods first set on it.
        if (templete8Helper == null || templete8RecyclerView != recyclerView) {
            templete8RecyclerView = recyclerView;
            templete8Helper = new GoodsSection2(recyclerView, mContext);
            templete8Helper.setData(entityTemplete8.getGoods());
        }
        mTimeDownPosition = holder.getAdapterPosition();
        // With no end time the countdown fields keep whatever text they held before, since the
        // code that resets them to "00" is skipped.
        if(TextUtils.isEmpty(entityTemplete8.getTime())){
            return;
        }
        // The end time is parsed as whole seconds, matching nowTimes, which also truncates the
        // current millisecond clock to seconds.
        endTime = Long.valueOf(entityTemplete8.getTime());
        //系统
        long nowTimes = System.currentTimeMillis() / 1000;
        TextView tv_goods_h = holder.itemView.findViewById(R.id.tv_goods_h);
        TextView tv_goods_m = holder.itemView.findViewById(R.id.tv_goods_m);
        TextView tv_goods_s = holder.itemView.findViewById(R.id.tv_goods_s);
        tv_goods_h.setText("00");
        tv_goods_m.setText("00");
        tv_goods_s.setText("00");

        // The seconds difference is turned back into milliseconds for calTime; an end time already
        // passed shows 00:00:00.
        long[] item = calTime((endTime - nowTimes) * 1000);
        // Each field is zero-padded to two digits, e.g. 5 becomes "05" while 12 stays "12". Hours
        // above 99 show all their digits.
        if (item[0] < 10) {
            tv_goods_h.setText("0" + item[0]);
        } else {
            tv_goods_h.setText(item[0] + "");
        }
        if (item[1] < 10) {
            tv_goods_m.setText("0" + item[1]);
        } else {
            tv_goods_m.setText(item[1] + "");
        }
        if (item[2] < 10) {
            tv_goods_s.setText("0" + item[2]);
        } else {
            tv_goods_s.setText(item[2] + "");
        }

    }

    @Override
    protected void onBindViewHolderWithOffset(@NonNull MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public int getItemViewType(int position) {
        return 8;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 8) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.templete_select, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
