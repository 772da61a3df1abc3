/*
 * Shows a confirm and cancel prompt and lets the caller decide, for each button, whether the
 * dialog closes. initViews sets the layout, sizes the dialog to the screen width minus 35dp and
 * sends both buttons to onClick. onClick passes the tap to the registered OnClickButtonListener
 * and dismisses the dialog only when that method returns true.
 */
package com.allavio.android.app.activity.myepet.pet.add

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import app.util.ViewUtils2
import com.allavio.android.app.R
import com.widget.library.BaseDialog

/**
 * 提示框
 */
class ConfirmDialog(context: Context) : BaseDialog(context), View.OnClickListener {
    private var onClickButtonListener: OnClickButtonListener? = null

    override fun initViews(context: Context?) {
        super.initViews(context)
        setContentView(R.layout.alert_confirm)
        // If 35dp converts to 105px on a 1080px screen, the dialog is 975px wide.
        setWidth(AppConfig.getScreenWidth() - ViewUtils2.dp2px(context, 35f))
        Log.e(
            "jdoe",
            "像素：${AppConfig.getScreenWidth()}, dp${
                ViewUtils2.px2dp(
                    context,
                    AppConfig.getScreenWidth().toFloat()
                )
            }"
        )
        findViewById<TextView>(R.id.mTvCancel).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvConfirm).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // With no listener set, both buttons do nothing and the dialog stays open.
        if (null == onClickButtonListener) {
            return
        }
        if (v != null && v.id == R.id.mTvCancel) {
            if (onClickButtonListener!!.onClickCancel()) {
                dismiss()
            }
        } else if (v != null && v.id == R.id.mTvConfirm) {
            if (onClickButtonListener!!.onClickSure()) {
                dismiss()
            }
        }
    }

    fun setOnClickSureListener(listener: OnClickButtonListener) {
        onClickButtonListener = listener
    }

    /**
     * Returning true from either method closes the dialog; returning false keeps it showing.
     */
    interface OnClickButtonListener {
        /**
         * 点击确认
         */
        fun onClickSure(): Boolean

        /**
         * 点击取消
         */
        fun onClickCancel(): Boolean
    }
}
