/*
 * Bottom-anchored permission explanation dialog whose two buttons either continue through
 * OnClickKnowListener or close the app.
 */
package com.allavio.android.app.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.allavio.android.app.R
import com.allavio.android.app.api.BaseApplication
import com.allavio.android.app.base.basic.BasicDialog

class PermissionDetailsDialog(context: Context) : BasicDialog(context) {
    /**
     * Called before the dialog dismisses; left null, the button only dismisses.
     */
    var listener: OnClickKnowListener? = null

    init {
        setContentView(R.layout.permission_details_dialog)
        setFull()
        setWindowAnimations(com.pay.library.R.style.slide_bottom_to_up_animation)
        setGravity(Gravity.BOTTOM)
        val window = window
        // A transparent window background lets the layout's own shape show at the screen's bottom.
        window?.setBackgroundDrawableResource(com.pay.library.R.color.transparent)
        findViewById<TextView>(R.id.mTvKnow).setOnClickListener {
            listener?.onClickKnow()
            dismiss()
        }
        // Cancelling dismisses the dialog and then calls exitSystem on the application instance.
        findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            dismiss()
            //关闭应用
            BaseApplication.getInstance().exitSystem()
        }
    }

    interface OnClickKnowListener {
        fun onClickKnow()
    }
}
