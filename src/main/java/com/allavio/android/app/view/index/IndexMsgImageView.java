/*
 * Image view that shows one of two drawables depending on whether either of two singleton managers
 * reports a pending news message or customer message. It picks the drawable once during view setup
 * and again on each notifyDataChanged call.
 */
package com.allavio.android.app.view.index;

import android.content.Context;
import android.util.AttributeSet;

import com.allavio.android.app.R;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.widget.library.widget.MyImageView;

public class IndexMsgImageView extends MyImageView {
    public IndexMsgImageView(Context context) {
        super(context);
    }

    public IndexMsgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexMsgImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Setting the icon during setup means the view is correct as soon as it is built; later
        // flag changes only show after another notifyDataChanged call.
        notifyDataChanged();
    }

    /**
     * 主动通知数据更新
     */
    public void notifyDataChanged() {
        // The no-message icon appears only when both flags are false; either flag being true
        // selects the message icon.
        if (!MainManager.getInstance().isHasNewsmsg() && !ManagerMessage.getInstance().isHasCustomer()) {
            setImageResource(R.drawable.index_head_no_message);
        } else {
            setImageResource(R.drawable.index_head_have_message);
        }
    }
}
