/*
 * Shows a horizontal row with an optional icon beside a Notice's title, and opens the notice's
 * target when the row is tapped. The layout is inflated in init, and the view getters look up the
 * children on each access.
 */
package com.allavio.android.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.allavio.android.home.R
import com.allavio.android.home.entity.template.Notice
import app.util.ImageLoadUtils

class ImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val mIvImage get() = findViewById<android.widget.ImageView>(R.id.mIvImage)
    private val mIvText get() = findViewById<android.widget.TextView>(R.id.mIvText)

    init {
        initViews(context)
    }

    fun initViews(context: Context) {
        this.orientation = HORIZONTAL
        View.inflate(context, R.layout.widget_image_text, this)
    }

    fun setData(notice: Notice) {

        // Visibility is set in both branches, so a later call that has an icon shows an image
        // hidden by an earlier call.
        if (notice.icon == null) {
            this.mIvImage.visibility = View.GONE
        } else {
            this.mIvImage.visibility = View.VISIBLE
            ImageLoadUtils.loadCroppedImageWithSize(
                this.mIvImage,
                notice.icon
            )
        }
        this.mIvText.text = notice.title

        // Each call replaces the listener, and a null target makes the tap do nothing.
        this.setOnClickListener {
            notice.target?.Go(context)
        }


    }

}
