/*
 * A LinearLayout that inflates an environment row into itself when built, then fills an image,
 * three text fields and an offset slider thumb from an AuthenticEnvironmentItemEntity on each
 * setData call. Views are looked up by id on every call.
 */
package com.allavio.android.goods.widget.authentic

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.hubert.guide.util.ScreenUtils
import com.allavio.android.app.base.utils.ImageUtils
import com.allavio.android.goods.R

class EnvironmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Passing this as root attaches the inflated views as children, which lets setData find
        // them by id.
        inflate(context, R.layout.view_template_item_environment, this)
    }

    /**
     * The entity and its ratio must be non-null: the text fields accept null, but the !! below
     * throws otherwise.
     */
    fun setData(entity: AuthenticEnvironmentItemEntity?) {
        val mIvImg = findViewById<ImageView>(R.id.mIvImg)
        ImageUtils.display(mIvImg, entity?.img)

        val mTvLeftText = findViewById<TextView>(R.id.mTvLeftText)
        mTvLeftText.text = entity?.leftText

        val mTvVal = findViewById<TextView>(R.id.mTvVal)
        mTvVal.text = entity?.valText

        val mTvCenterText = findViewById<TextView>(R.id.mTvCenterText)
        mTvCenterText.text = entity?.centerText

        val mSeekBar = findViewById<ImageView>(R.id.mSeekBar)
        // Replaces the current translation, so repeated calls place the thumb at the same spot.
        mSeekBar.translationX = (ScreenUtils.dp2px(
            context,
            (125 * entity?.ratio!!).toInt()
        )).toFloat()
    }

}
