/*
 * Provides helpers, through the companion object, that show bottom dialogs built by
 * BottomCustomViewBuilder. Each helper places a content view in the dialog and sets that view's
 * clearView to cancel the dialog, then shows it. customMessage first creates a TextDialogView from
 * the title and HTML text. The two-argument customView delegates with an empty title.
 */
package com.allavio.android.app.base.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.allavio.android.app.base.R

class ZLDialogTool {
    companion object BottomDialog {

        /**
         * des 显示一个使用Dialog-Builder模式创建的Dialog:
         * 中间是一个TextDialogView
         * 底部是一个clearView的按钮用以点击后关闭Dialog.
         * param context 显示此Dialog的上下文，这里可以是Activity也可以是Fragment所在的Activity
         * param title 标题
         * param text 内容(HTML)
         */
        fun customMessage(context: Context, title: String, text: String) {
            val customView = TextDialogView(context, title, text)
            val zLCustomDialog: Dialog =
                BottomCustomViewBuilder(context).setCustomView(customView).onCreate()
            // The listener is attached after onCreate because it needs the built dialog to cancel.
            // The content view must contain a clearView, since there is no null check here.
            customView.findViewById<View>(R.id.clearView).setOnClickListener {
                zLCustomDialog.cancel()
            }
            zLCustomDialog.show()
        }

        /**
         * des 显示一个使用Dialog-Builder模式创建的Dialog:
         * 中间是一个CustomView,根据需求定义.
         * 底部是一个clearView的按钮用以点击后关闭Dialog.
         * param context 显示此Dialog的上下文，这里可以是Activity也可以是Fragment所在的Activity
         * param title 标题，不为空时设置到titleView
         * param view 此Dialog中间的内容的View内容，需要自己提前创建好
         */
        fun customView(context: Context, title:String, view: View) {
            // An empty title leaves the view's existing titleView text untouched. A view without a
            // titleView is skipped by the safe call.
            if (!TextUtils.isEmpty(title)) {
                //设置标题
                val titleView = view.findViewById<TextView>(R.id.titleView)
                titleView?.text = title
            }
            val zLCustomDialog: Dialog =
                BottomCustomViewBuilder(context).setCustomView(view).onCreate()
            // As in customMessage, the passed view must contain a clearView for this listener to
            // be set.
            view.findViewById<View>(R.id.clearView).setOnClickListener {
                zLCustomDialog.cancel()
            }
            zLCustomDialog.show()
        }
        /**
         * des 显示一个使用Dialog-Builder模式创建的Dialog:
         * 中间是一个CustomView,根据需求定义.
         * 底部是一个clearView的按钮用以点击后关闭Dialog.
         * param context 显示此Dialog的上下文，这里可以是Activity也可以是Fragment所在的Activity
         * param view 此Dialog中间的内容的View内容，需要自己提前创建好
         */
        fun customView(context: Context, view: View) {
            customView(context,"", view)
        }
    }
}
