/*
 * A LinearLayout header that inflates order-status buttons into itself, shows up to three count
 * badges and forwards taps to one listener. initView finds the badge TextViews, hides them through
 * resetCounts and registers this view as the click handler on eight views. onClick folds each
 * view/text pair into a status code from 1 to 4 and hands it to dispatchOrderClick. All three
 * count setters go through setCountText, so the badge rules live in one place. A listener set with
 * setOnItemClickListener receives clicks from then on.
 */
package com.allavio.android.app.view.mytab.epetorder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.util.AppLog;

public class MyTabCenterOrder extends LinearLayout implements View.OnClickListener
{
    /**
     * Badge for the wait_pay group; the next two serve the wait_get and wait_reply groups, and the
     * buyed group has no badge.
     */
    private TextView waitPayNum;
    private TextView waitGetNum;
    private TextView waitReplyNum;
    private OrderClickListener clickListener;

    public MyTabCenterOrder(Context context) {
        super(context);
        initView(context);
    }

    public MyTabCenterOrder(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MyTabCenterOrder(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    //显示数量信息或者是隐藏
    private void setCountText(final int num,final TextView numTextView){
        // A null TextView is skipped. A count above 99 is shown as 99, so 150 displays "99". A
        // count of 0 or below hides the badge but leaves its old text in place.
        if (numTextView!=null){
            if (num>0){
                numTextView.setVisibility(View.VISIBLE);
                numTextView.setText(String.valueOf(num>99?99:num));
            }else{
                numTextView.setVisibility(View.GONE);
            }
        }
    }

    private void initView(Context mContext) {
        LayoutInflater.from(mContext).inflate(R.layout.view_epet_head_layout, this, true);
        //找到背景设为半透明
        final View bgView = findViewById(R.id.main_back);
        // Alpha 200 out of 255 leaves the background mostly opaque.
        bgView.getBackground().setAlpha(200);


        waitPayNum = (TextView) findViewById(R.id.txt_center_num_wait_pay);
        waitGetNum = (TextView) findViewById(R.id.txt_center_num_wait_get);
        waitReplyNum = (TextView)findViewById(R.id.txt_center_num_wait_reply);
        // Must come after the three findViewById calls above, since resetCounts dereferences these
        // fields.
        this.resetCounts();
        final View view_wait_pay=findViewById(R.id.view_wait_pay);
        view_wait_pay.setOnClickListener(this);
        final View txt_wait_pay = findViewById(R.id.txt_wait_pay);
        txt_wait_pay.setOnClickListener(this);
        findViewById(R.id.view_wait_get).setOnClickListener(this);
        findViewById(R.id.txt_wait_get).setOnClickListener(this);
        findViewById(R.id.view_wait_reply).setOnClickListener(this);
        findViewById(R.id.txt_wait_reply).setOnClickListener(this);
        findViewById(R.id.view_buyed).setOnClickListener(this);
        findViewById(R.id.txt_buyed).setOnClickListener(this);

    }
    private void dispatchOrderClick(View v,int parent){
        // Read once into a local so the null check and the call use the same listener.
        final OrderClickListener currListener=this.clickListener;
        if (currListener!=null){
            currListener.OrdersClick(v,parent);
        }else{
            // Taps that arrive before a listener is set end here and are not delivered later.
            AppLog.log("");
        }
    }

    public void resetCounts() {
        waitPayNum.setText("");
        waitGetNum.setText("");
        waitReplyNum.setText("");
        waitPayNum.setVisibility(View.GONE);
        waitGetNum.setVisibility(View.GONE);
        waitReplyNum.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        // 在这里处理点击不同地区的信息显示不同的效果
        switch (v.getId()) {
            // Each text and its surrounding view share one code, so tapping either gives the same
            // result: wait_pay is 1, wait_get 2, wait_reply 3 and buyed 4.
            case R.id.view_wait_pay:
            case R.id.txt_wait_pay: {
                this.dispatchOrderClick(v,1);
                break;
            }
            case R.id.view_wait_get:
            case R.id.txt_wait_get:
                this.dispatchOrderClick(v,2);
                break;
            case R.id.view_wait_reply:
            case R.id.txt_wait_reply:
                this.dispatchOrderClick(v,3);
                break;
            case R.id.view_buyed:
            case R.id.txt_buyed:
                this.dispatchOrderClick(v,4);
                break;
            default:
                break;
        }
    }

    public void setOnItemClickListener(OrderClickListener clickListener) {
        this.clickListener=clickListener;
    }

    /**
     * 设置待收货订单数量
     * @param num
     */
    public void setWaitgetnum(int num) {
        setCountText(num,waitGetNum);
    }

    /**
     * 设置待付款订单数量
     * @param num
     */
    public void setWaitpaynum(int num) {
        setCountText(num,waitPayNum);
    }

    /**
     * 设置待评价订单数量
     * @param num
     */
    public void setWaitreplynum(int num) {
        setCountText(num,waitReplyNum);
    }



}
