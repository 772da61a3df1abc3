/*
 * Lays out exactly three images side by side, each loaded with the same options and then sized by
 * its own ratio string. setData sets a gap after the first two images and leaves the third without
 * a trailing margin. Any list that is not exactly three entries long is ignored.
 */
package com.allavio.android.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.allavio.android.app.base.entity.ImagesEntity
import com.allavio.android.home.R
import app.util.ImageLoadUtils
import app.util.ViewUtils2

class Template255View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context,attrs) {
    /**
     * Each getter calls findViewById on every access, so it works only after initViews has
     * inflated the layout.
     */
    private val mIvImage1 get() = findViewById<ImageView>(R.id.mIvImage1)
    private val mIvImage2 get() = findViewById<ImageView>(R.id.mIvImage2)
    private val mIvImage3 get() = findViewById<ImageView>(R.id.mIvImage3)


    init {
        initViews(context)
    }


    private fun setImageViewSize(imageView: ImageView){
        ViewUtils2.setSizeByRatio(imageView,"108x108",true)
    }

    fun initViews(context: Context) {
        View.inflate(context, R.layout.view_template255,this)
    }


    fun setData(imagesList: List<ImagesEntity>?, radioNumber: Int) {
        // A null list, or any size other than 3, returns early and leaves whatever images were
        // shown before.
        if (imagesList==null || imagesList.size!=3){
            return
        }
        // The params must be assigned back for the margin change to take effect. For example,
        // radioNumber 8 gives dp2px(8) pixels after image 1 and after image 2.
        var layoutParam =this.mIvImage1.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.marginEnd = ViewUtils2.dp2px(context, radioNumber.toFloat())
        this.mIvImage1.layoutParams = layoutParam

         layoutParam =this.mIvImage2.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.marginEnd = ViewUtils2.dp2px(context, radioNumber.toFloat())
        this.mIvImage2.layoutParams = layoutParam


        ImageLoadUtils.loadImageWithOptions(this.context, this.mIvImage1, imagesList[0], 5,
            false, false)
        // The sizes shrink from image to image: "108x108", then "100x100", then "90x90".
        ViewUtils2.setSizeByRatio(this.mIvImage1,"108x108",true)

        ImageLoadUtils.loadImageWithOptions(this.context, this.mIvImage2, imagesList[1], 5,
        false, false)
        ViewUtils2.setSizeByRatio(this.mIvImage2,"100x100",true)


        ImageLoadUtils.loadImageWithOptions(this.context, this.mIvImage3, imagesList[2], 5,
            false, false)
        ViewUtils2.setSizeByRatio(this.mIvImage3,"90x90",true)



    }


}
