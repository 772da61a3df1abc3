/*
 * Shows an HH:MM:SS countdown for one entry of a tab list, plus an optional tip row and a
 * right-hand area whose visibility depends on the entry's state. setInfo supplies the list, the
 * buy-log tip and the time reference, and setPosition then picks the entry, draws the remaining
 * time and starts a handler loop that ticks about once per second. Each tick recomputes the
 * remaining seconds from the entry's target time, sys_time and the local seconds elapsed since
 * nowTime. When the result drops below zero, the OnCountdownListener is told after 800 ms.
 * removeTime stops further ticks from being scheduled.
 */
package com.allavio.android.app.view.activity.index.surprise;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.index.surprise.EntitySurpriseTabBuylog;
import com.allavio.android.app.entity.index.surpriseeveryday.EntityTabSelected;
import com.pay.library.R;

import java.util.Date;
import java.util.List;

import app.image.GlideImageLoader2;

import app.util.LogUtils2;

public class SurpriseCountdownView extends BaseLinearLayout {
    private ImageView tipImage;
    private View rLayout;
    private View tipLayout;
    /**
     * * 更多界面内容文字
     */
    private TextView txt_more_content;
    private TextView txt_type_content;
    private TextView txt_hour1;
    private TextView txt_hour2;
    private TextView txt_minute1;
    private TextView txt_minute2;
    private TextView txt_second1;
    private TextView txt_second2;
    private View right;
    private EntitySurpriseTabBuylog buyLogLink=null;
    // 当前选中的下标
    private int position=0;
    private EntityTabSelected selected;
    private List<EntityTabSelected> dtas;
    long nowTime=0;//时间基准点，单位为秒
    /**
     * Once removeTime clears this flag, countdown stops scheduling ticks, and nothing in this
     * class sets it back to true.
     */
    private boolean isCanCountDown=true;
    public void removeTime(){
        isCanCountDown=false;
    }

    /**
     * Only messages with what == 1 are handled; arg1 carries the entry's target time and is passed
     * back unchanged on every tick.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                countText(msg.arg1);
            }
        }
    };
    /**
     * Set only by the four-argument setInfo; target time minus this gives the remaining seconds as
     * of the nowTime reference.
     */
    private long sys_time;

    public void setNowTime(long nowTime) {
        this.nowTime=nowTime;
    }

    /**
     *
     * @param timeSec 目标时间(秒)
     */
    private void countText(int timeSec){
        LogUtils2.logInfo("---------epettt---- "+selected.getTarget_time()+" "+sys_time+" "+new Date().getTime()/1000+" "+nowTime);
        long nowTimeSec=new Long(timeSec);
        // Remaining = target - sys_time - (local seconds now - nowTime); for example, target
        // 10000, sys_time 9000, nowTime 500 and local now 530 give 10000 - 9000 - 30 = 970
        // seconds.
        long time=new Long(selected.getTarget_time())-sys_time-(new Date().getTime()/1000-nowTime);
        LogUtils2.logInfo("--------epetcountText------>>> "+time);
        // At exactly 0 the digits still show 00:00:00 and one more tick is scheduled, so timeUp
        // fires on the following tick, when the value is -1 or lower.
        if(time>-1){
            updateCountText(time);
            countdown(timeSec);
        }else {
            // The callback runs 800 ms later on a new Handler and passes whatever selected holds
            // at that moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(onCountdownListener!=null){
                        onCountdownListener.timeUp(selected);
                    }
                }
            },800);
        }
    }

    public SurpriseCountdownView(Context context) {
        super(context);
        initViews(context);
    }

    public SurpriseCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SurpriseCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setInfo(List<EntityTabSelected> dtas, EntitySurpriseTabBuylog buyLogLink){
        this.dtas=dtas;
        this.buyLogLink=buyLogLink;
    }
    /**
     * The Long systime is unboxed into sys_time, so passing null throws NullPointerException; the
     * two-argument setInfo leaves sys_time and nowTime untouched.
     */
    public void setInfo(List<EntityTabSelected> dtas, EntitySurpriseTabBuylog buyLogLink,Long systime,long m){
        this.dtas=dtas;
        this.buyLogLink=buyLogLink;
        this.sys_time=systime;
        // 当 m 为 1 时 定义当前时间点的秒数为 减1 否则 为 nowTime
        nowTime=(m==1) ? new Date().getTime() / 1000-1 : nowTime;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.surprise_tab_countdown_layout,this,true);
        tipImage= (ImageView) findViewById(R.id.tip_image);
        rLayout=findViewById(R.id.right_layout);
        tipLayout=findViewById(R.id.tip_layout);
        right=findViewById(R.id.right);
        txt_more_content= (TextView) findViewById(R.id.txt_more_content);
        txt_type_content= (TextView) findViewById(R.id.txt_type_content);
        txt_hour1= (TextView) findViewById(R.id.txt_hour1);
        txt_hour2= (TextView) findViewById(R.id.txt_hour2);
        txt_minute1= (TextView) findViewById(R.id.txt_minute1);
        txt_minute2= (TextView) findViewById(R.id.txt_minute2);
        txt_second1= (TextView) findViewById(R.id.txt_second1);
        txt_second2= (TextView) findViewById(R.id.txt_second2);
    }

    private void countdown(int time){
        if(isCanCountDown == false){
            // 不需要更新信息
            return;
        }
        Message message=new Message();
        message.what=1;
        message.arg1=time;
        handler.sendMessageDelayed(message,1000);
    }

    private void updateCountText(long time){
        if(time>=0){
            // Hours are not wrapped at 24, so the tens digit can pass 9 (360000 s gives hour1
            // "10"); for example, 3725 s shows 0,1 : 0,2 : 0,5.
            txt_hour1.setText(time/3600/10+"");
            txt_hour2.setText(time/3600%10+"");
            txt_minute1.setText(time/60%60/10+"");
            txt_minute2.setText(time/60%60%10+"");
            txt_second1.setText(time%60/10+"");
            txt_second2.setText(time%60%10+"");
        }
    }

    public void setPosition(int position) {
        // A null list or a position at or beyond the list size leaves position, selected and the
        // views unchanged.
        if(dtas!=null&&dtas.size()>position){
            this.position=position;
            selected=dtas.get(position);
            if(selected!=null){
                txt_more_content.setText(selected.getTip());
                tipImage.setImageResource(R.drawable.icon_clock);
                long time=new Long(selected.getTarget_time())-sys_time-(new Date().getTime() / 1000-nowTime);
                updateCountText(time);
                // Cancels any tick still pending from the previous entry, so only one loop runs;
                // without this, switching entries would stack loops and the digits would advance
                // faster.
                handler.removeMessages(1);
                // An already expired entry gets no loop here, so timeUp is not fired from
                // setPosition, and the digits keep their previous values because updateCountText
                // ignores negatives.
                if(time>-1){
                    countdown(selected.getTarget_time());
                }
                // When the buy log has a tip, this replaces the entry tip text and clock icon set
                // just above.
                updateTip(buyLogLink);

                // A state that is not numeric throws NumberFormatException, and states other than
                // 0, 1, 2, 4 and 5 leave both views as they were.
                switch (Integer.parseInt(selected.getState())){
                    case 0:
                    case 4:
                    case 5:
                        rLayout.setVisibility(View.GONE);
                        right.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        right.setVisibility(View.GONE);
                        rLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        right.setVisibility(View.INVISIBLE);
                        rLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    public void updateTip(final EntitySurpriseTabBuylog buyLogLink){
        if(buyLogLink!=null&&!TextUtils.isEmpty(buyLogLink.getTip())){
            SurpriseCountdownView.this.findViewById(R.id.more_layout).setVisibility(VISIBLE);
            txt_more_content.setText(buyLogLink.getTip());
            GlideImageLoader2.getInstance().display(tipImage,buyLogLink.getImg());
            // Each call replaces the click listener, so a click opens the URL of the most recent
            // buy log passed in.
            SurpriseCountdownView.this.findViewById(R.id.more_layout).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    buyLogLink.getUrl().Go(getContext());
                }
            });
        }else {
            SurpriseCountdownView.this.findViewById(R.id.more_layout).setVisibility(GONE);
        }
    }

    /**
     * Holds one listener at a time, null by default; while it is null, timeUp is skipped.
     */
    OnCountdownListener onCountdownListener=null;
    public void setOnCountdownListener(OnCountdownListener onCountdownListener){
        this.onCountdownListener=onCountdownListener;
    }
    public interface OnCountdownListener{
        void timeUp(EntityTabSelected selected);
    }
}
