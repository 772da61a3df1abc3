/*
 * A horizontal layout that inflates a fixed item template once at construction. setData then fills
 * the template's image, three text fields and a slider marker from an
 * AuthenticEnvironmentItemEntity. Views are looked up by id on each setData call, so the layout
 * must already be inflated.
 */
package com.allavio.android.app.goods.widget.authentic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ImageLoadUtils
import com.allavio.android.app.goods.R
import dimen.DimenUtils

class EnvironmentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Inflating with this view as the parent attaches the template's children here, which the
        // findViewById calls in setData rely on.
        View.inflate(context, R.layout.view_template_item_environment, this)
    }


    /**
     * A null entity sets all three texts to null and moves the marker back to offset 0.
     */
    fun setData(entity: AuthenticEnvironmentItemEntity?) {
        ImageLoadUtils.loadCroppedImageWithSize(findViewById<ImageView>(R.id.mIvImg), entity?.img)

        findViewById<TextView>(R.id.mTvLeftText).text = entity?.leftText

        findViewById<TextView>(R.id.mTvVal).text = entity?.valText

        findViewById<TextView>(R.id.mTvCenterText).text = entity?.centerText

        // The ratio is truncated to an integer and scaled by 125dp. A ratio converting to 2 gives
        // 250dp, and null gives 0.
        findViewById<ImageView>(R.id.mSeekBar).translationX = DimenUtils.dp2px(context, ((entity?.ratio?.toInt()?:0) * 125).toFloat()).toFloat()

    }
}
