/*
 * Compound view for the order block of the main page. It inflates its layout and shows three count
 * badges taken from MyEpetMainOrdernumsInfo. It sends taps on four areas to the order list with an
 * argument of 1 to 4, or shows a login toast when the user is logged out. Every constructor calls
 * initViews, which fills textViews, so setInfo works only after construction. The info's ordernum
 * is never shown.
 */
package com.allavio.android.app.view.myepet.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.entity.myepet.main.MyEpetMainOrdernumsInfo;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.manager.jump.GoActivity;

/**
 * 我的E宠主界面 订单组件
 */
public class MyepetMainOrderView extends LinearLayout implements View.OnClickListener {

    /**
     * Index i here fills textViews[i]. setInfo relies on this order: 0 pay, 1 get, 2 reply.
     */
    private final int[] numViewid = {
            R.id.txt_num_wait_pay,
            R.id.txt_num_wait_get,
            R.id.txt_num_wait_reply
    };
    /**
     * Sized from numViewid. Entries stay null until initViews runs.
     */
    protected final TextView[] textViews = new TextView[numViewid.length];

    /**
     * Four tap areas, but only three badges. view_buyed has no count.
     */
    private final int[] clickViewid = {
            R.id.view_wait_pay,
            R.id.view_wait_get,
            R.id.view_wait_reply,
            R.id.view_buyed,
    };

    /**
     * A null info is treated as all zeros, which hides all three badges.
     */
    public final void setInfo(MyEpetMainOrdernumsInfo info) {
        if (null == info) {
            setnum(0, textViews[0]);
            setnum(0, textViews[1]);
            setnum(0, textViews[2]);
        } else {
            setnum(info.getWait_pay_num(), textViews[0]);
            setnum(info.getWait_get_num(), textViews[1]);
            setnum(info.getWait_reply_num(), textViews[2]);
        }
    }

    public MyepetMainOrderView(Context context) {
        super(context);
        initViews(context);
    }

    public MyepetMainOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MyepetMainOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(21)
    public MyepetMainOrderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    protected void initViews(Context context) {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.myepet_main_templete_order_layout, this, true);
        //初始化数据块
        for (int i = 0; i < textViews.length; i++) {
            textViews[i] = (TextView) findViewById(numViewid[i]);
        }
        //添加点击事件
        for (int id : clickViewid) {
            // Each id must exist in the inflated layout, because the result is used without a null
            // check.
            findViewById(id).setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // Login is checked on each tap, not at setup, so logging in later takes effect without
        // rebuilding the view.
        if (ShareperferencesUitl.getInstance().isLogined()) {
            switch (v.getId()) {
                case R.id.view_wait_pay:
                    // The argument follows the area: pay 1, get 2, reply 3, bought 4. Any other id
                    // does nothing.
                    GoActivity.GoEpetOrderList(getContext(), 1);
                    break;
                case R.id.view_wait_get:
                    GoActivity.GoEpetOrderList(getContext(), 2);
                    break;
                case R.id.view_wait_reply:
                    GoActivity.GoEpetOrderList(getContext(), 3);
                    break;
                case R.id.view_buyed:
                    GoActivity.GoEpetOrderList(getContext(), 4);
                    break;
            }
        } else {
            // Shown for any tap on the four areas while logged out.
            ToastUtil.Toast("请先登录");
        }
    }

    /**
     * A null TextView is skipped. Counts above 99 show as "99", so 150 displays "99". A zero or
     * negative count hides the badge with GONE, which frees its space.
     */
    protected final void setnum(int num, TextView text) {
        if (null != text) {
            if (num > 0) {
                text.setVisibility(VISIBLE);
                text.setText(String.valueOf(num>99?99:num));
            } else {
                text.setVisibility(GONE);
            }
        }
    }
}
