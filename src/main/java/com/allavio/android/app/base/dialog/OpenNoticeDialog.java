/*
 * Shows a full-width prompt asking the user to turn on notifications, limited to one showing per
 * gap of days for each calling screen. The constructor fixes mType, which is either a default key
 * or the caller's class simple name. show() checks notification status and isTimeUp, picks an
 * image or layout variant for that type, and only then displays the dialog through initWindow.
 * isTimeUp maps the type to a preference key and a day gap. calculationDate reads and rewrites the
 * stored last-shown time in AppPrefs, so any check that returns true also restarts that key's
 * countdown.
 */
package com.allavio.android.app.base.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.widget.library.R;
import com.widget.library.BaseDialog;

import java.util.Date;
import java.util.Objects;

import device.DeviceIdUtils;
import app.util.AppPrefs;
import util.Logger;

/**
 * Description: 开启通知弹框
 *
 */
public class OpenNoticeDialog extends BaseDialog {
    /**
     * Screen key: it picks the image variant in show() and, except for TabActivity, it is also the
     * AppPrefs key for its own timer.
     */
    private String mType;
    public OpenNoticeDialog(@NonNull Context context) {
        super(context, R.style.dialog_trans_style);
        mType = "otherActivityTime";
    }
    public OpenNoticeDialog(@NonNull Context context, Class<?> mCalss) {
        super(context, R.style.dialog_trans_style);
        // Only the simple name is used, so two classes with the same simple name share one timer
        // and one image variant.
        mType = mCalss.getSimpleName();
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        setContentView(R.layout.view_dialog_open_notice_layout);
        centerLayout = findViewById(R.id.centerLayout);
        // Opens the system notification settings through DeviceIdUtils, then closes the prompt.
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceIdUtils.openNotificationSettings(v.getContext());
                dismiss();
            }
        });
        findViewById(R.id.bgLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        ImageView mIcoImageView = findViewById(R.id.icoImageView);
        // The && short-circuits: when notifications are already on, isTimeUp is not called here,
        // so this branch neither reads nor resets the stored time.
        if (!DeviceIdUtils.isNotificationEnabled(context) && isTimeUp(mType)) {
            if ("TabActivity".equals(mType)) {
                mIcoImageView.setImageResource(R.mipmap.open_notice_index_bg);
            } else if("SurpriseMainActivity".equals(mType)) {
                mIcoImageView.setImageResource(R.mipmap.open_notice_surprise_bg);
            }else if("ActivityOrderDetial".equals(mType)) {
                mIcoImageView.setImageResource(R.mipmap.open_notice_pay_bg);
            }else if("MainMyepetFragment".equals(mType)) {
                mIcoImageView.setImageResource(R.mipmap.open_notice_daysign_bg);
            }
            else if("GoodsDetailsIndependentActivity".equals(mType)) {
                // The goods-detail variant hides the message area and the settings button and
                // shows only the juan_icon view.
                centerLayout.setVisibility(View.GONE);
                findViewById(R.id.button).setVisibility(View.GONE);
                findViewById(R.id.juan_icon).setVisibility(View.VISIBLE);
            }
            else {
                mIcoImageView.setImageResource(R.mipmap.open_notice_order_bg);
            }
            initWindow();
        }
        // Runs for the goods-detail screen even when notifications are on. If the first branch has
        // just shown the dialog, isTimeUp already stored the current time, so this second check
        // sees a gap of 0 days and returns false, and the dialog is not shown twice.
        if ("GoodsDetailsIndependentActivity".equals(mType) && isTimeUp(mType)){
            centerLayout.setVisibility(View.GONE);
            findViewById(R.id.button).setVisibility(View.GONE);
            findViewById(R.id.juan_icon).setVisibility(View.VISIBLE);
            initWindow();
        }

    }

    /**
     * Assigned in initViews and used by show(), so initViews must have run before show() is
     * called.
     */
    private View centerLayout;

    /**
     * 设置弹出大小
     */
    private void initWindow() {
        // This is the only place the dialog is displayed; after showing, the width is forced to
        // MATCH_PARENT and the decor padding is removed so the layout spans the screen from edge
        // to edge.
        super.show();
        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attr);
    }

    /**
     * 根据页面设置不同弹框出现时间
     *
     * @param type
     * @return boolean
     */
    private boolean isTimeUp(String type) {
        // TabActivity uses its own key "TabActivityTime" with a 35-day gap; every other type uses
        // itself as the key with a 30-day gap.
        if ("TabActivity".equals(type)) {
            return calculationDate("TabActivityTime", 35);
        } else {
            return calculationDate(type, 30);
        }
    }

    /**
     * 计算时间
     *
     * @param type
     * @param num  返回 Boolean
     */
    private boolean calculationDate(String type, int num) {
        //当前毫秒数
        final long nowTime = System.currentTimeMillis();
        //之前毫秒数
        final long beforeTime = AppPrefs.getInstance().getLongDate(type);
        // A stored value above 10 counts as a real timestamp. Whole days come from integer
        // division by 86,400,000 ms, so the prompt needs strictly more than num days: with num 30,
        // a gap of 31 days returns true and stores now, while 30 days 23 hours gives day 30 and
        // returns false.
        if (beforeTime > 10) {
            Date nowDate = new Date(nowTime);
            Date beforeDate = new Date(beforeTime);
            //计算相差毫秒数
            long between = (nowDate.getTime() - beforeDate.getTime());
            //计算相差天数
            long day = between / (24 * 60 * 60 * 1000);
            Logger.info("----计算日期----" + " nowTime:" + nowTime + "  beforeTime:" + beforeTime
                    + "  between:" + between + " day:" + day);
            if (day > num) {
                AppPrefs.getInstance().putLongDate(type, nowTime);
                return true;
            } else {
                return false;
            }
        } else {
            // Any stored value of 10 or less is overwritten with now. Only -1 returns true, so
            // other small values such as 0 just start the countdown and return false.
            AppPrefs.getInstance().putLongDate(type, nowTime);
            if (beforeTime == -1) {
                return true;
            }
        }
        return false;
    }
}
