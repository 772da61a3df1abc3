/*
 * Builds the title-and-body content used inside a bottom dialog. The shorter constructors chain
 * down with a null AttributeSet and style 0. The full constructor inflates the text layout into
 * this LinearLayout, puts title into titleView as plain text, and parses text as HTML into
 * textView. On API 24 and above the compact HTML mode is used; older versions use the
 * single-argument fromHtml.
 */
package com.allavio.android.app.base.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.allavio.android.app.base.R

/**
 * des 一个使用在BottomDialog中显示的标题-内容的样式对话框
 */
@SuppressLint("ViewConstructor")
class TextDialogView : LinearLayout {
    private var inflater: LayoutInflater? = null

    constructor(context: Context, title: String, text: String) : this(context, null, title, text)

    constructor(context: Context, attrs: AttributeSet?, title: String, text: String) : this(context, attrs, 0, title, text)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        title: String,
        text: String,
    ) : super(context, attrs, defStyleAttr) {
        inflater = LayoutInflater.from(context)
        val headView = inflater?.inflate(R.layout.zl_view_dialog_text_layout, this, false)
        addView(headView)
        // The non-null cast throws if the inflated layout has no titleView, whereas a missing
        // textView is tolerated by the safe calls below.
        val titleTextView = findViewById<View>(R.id.titleView) as TextView
        titleTextView.text = title
        val contentTextView = findViewById<TextView>(R.id.textView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentTextView?.text = Html.fromHtml(
                text,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            contentTextView?.text = Html.fromHtml(text)
        }

    }

}
