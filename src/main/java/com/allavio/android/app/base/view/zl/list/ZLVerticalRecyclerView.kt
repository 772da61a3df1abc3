/*
 * Keeps the vertical LinearLayoutManager set by ZLBaseRecyclerView and adds only the standard view
 * constructors.
 */
package com.allavio.android.app.base.view.zl.list

import android.content.Context
import android.util.AttributeSet

class ZLVerticalRecyclerView : ZLBaseRecyclerView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
