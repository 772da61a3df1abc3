/*
 * A horizontal LinearLayout that inflates view_notify_item into itself. Both XML constructors pass
 * through to the one-argument constructor, which alone calls initViews, so attrs and defStyleAttr
 * never reach the superclass.
 */
package com.allavio.android.app.activity.myepet.pet.add

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.allavio.android.app.R

class NotifyItemView : LinearLayout {
    constructor(context: Context?) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : this(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context, attrs)

    fun initViews(context: Context?) {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.view_notify_item, this)
    }
}
