/*
 * Vertical linear layout that inflates one fixed layout into itself and reports a constant
 * interval height of 100.
 */
package com.allavio.android.user.widget.time

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.allavio.android.user.R

class TimeMainHeaderView : LinearLayout  {

    constructor(context: Context) : super(context) {

        this.orientation = LinearLayout.VERTICAL

        View.inflate(context, R.layout.item_time_photo_pet_layout, this)


    }

    /**
     * Both attribute constructors end in the context-only one, so every path inflates the same
     * layout; attrs and defStyleAttr are not forwarded to LinearLayout.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context, attrs)



    fun getIntervalHeight(): Int {
        return 100
    }

}
