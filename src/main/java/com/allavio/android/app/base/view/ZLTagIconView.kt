/*
 * Shows a horizontally scrollable row of small tags. setInfo fills the row with images loaded from
 * URLs, and setTags fills it with text or image views built from BackgroundStyleProvider items.
 * Every constructor calls initViews, which nests a horizontal LinearLayout inside a
 * HorizontalScrollView that is added to this view. Both setters clear that inner container before
 * refilling it. Each tag view gets its list index as its id, and only views from setTags forward
 * clicks to onItemClickListener.
 */
package com.allavio.android.app.base.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.image.GlideImageLoader2
import app.util.StringUtils
import com.allavio.android.app.base.R

open class ZLTagIconView : LinearLayout {
    private var scrollView: HorizontalScrollView? = null
    /**
     * initViews replaces this instance with the container it attaches to the scroll view, so both
     * setters work on the attached one.
     */
    private var tagContainer = LinearLayout(context)
    var onItemClickListener: AdapterView.OnItemClickListener? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    /**
     * FIT_XY stretches the image into the wrap-content, 13dp-high bounds from getLayoutParam, and
     * the view id is set to the list index before GlideImageLoader2 is given the URL.
     */
    private fun setupImageView(imageView: ImageView, i: Int, imgUrl: String): ImageView {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.id = i
        imageView.layoutParams = getLayoutParam()
        GlideImageLoader2.getInstance().display(
            imageView, imgUrl
        )
        return imageView
    }

    private fun createImageView(
        i: Int, tagItem: BackgroundStyleProvider
    ): ImageView? {
        // The provider builds the view, and only the right margin of its existing params is
        // changed to 5dp.
        val imageView: ImageView? = tagItem.getImageView(context)
        // the provided ImageView must already carry LinearLayout params
        (imageView?.layoutParams as LinearLayout.LayoutParams).setMargins(
            0, 0, StringUtils.dpToPx(context, 5f), 0
        )
        return imageView
    }

    private fun createTextView(
        i: Int, tagItem: BackgroundStyleProvider
    ): TextView? {
        // A content type of 0 builds a 9sp red badge text in code with the provider's background
        // drawable. Any other value is treated as a layout resource to inflate. Both branches end
        // up with the same 13dp-high params, the index as id and the provider's text.
        return (if (tagItem.getContextType() == 0) {
            TextView(context).apply {
                setPadding(StringUtils.dpToPx(context, 3f), 0, StringUtils.dpToPx(context, 3f), 1)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                setTextColor(ContextCompat.getColor(context, R.color.base_color_red_badge))
                gravity = Gravity.CENTER
                layoutParams = getLayoutParam()
                setBackgroundResource(tagItem.getBgImage())
            }
        } else {
            (LayoutInflater.from(context).inflate(tagItem.getContextType(), null) as TextView?)?.apply {
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, 0, StringUtils.dpToPx(context, 5f), 0)
                this.layoutParams = getLayoutParam()
            }
        })?.apply {
            id = i
            text = tagItem.getContext()
        }
    }

    /**
     * HorizontalScrollView holds a single child, so tags go into the inner container, which can
     * grow wider than the screen and scroll.
     */
    private fun initViews(context: Context) {
        this.scrollView = HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
        }
        this@ZLTagIconView.addView(
            scrollView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
        tagContainer = LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        scrollView?.addView(tagContainer)
    }

    private fun onTagClick(i: Int, view: View) {
        // No AdapterView exists here, so null is passed, and the id argument is the view id, which
        // equals the tag's list index.
        onItemClickListener?.onItemClick(null, view, i, view.id.toLong());
    }

    /**
     * Fresh params are built for each tag: wrap width, 13dp height and a 5dp right margin after
     * every tag, the last one included.
     */
    private fun getLayoutParam(): LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, StringUtils.dpToPx(context, 13f)
    ).apply {
        setMargins(0, 0, StringUtils.dpToPx(context, 5f), 0)
    }

    fun setInfo(list: List<String>?) {
        tagContainer.removeAllViews()
        // A null or empty list leaves the row empty because it was already cleared.
        if (list.isNullOrEmpty()) {
            return
        }
        list.size.takeIf { it > 0 }?.let {
            for (i in 0 until it) {
                tagContainer.addView(
                    setupImageView(
                        ImageView(context),
                        i,
                        list[i]
                    )
                )
            }
        }
    }

    fun setTags(list: List<BackgroundStyleProvider>?) {
        tagContainer.removeAllViews()
        if (list.isNullOrEmpty()) {
            return
        }
        // IMAGE and TEXT types get views, and any other type gives null and is skipped. Positions
        // passed to the listener are therefore list indexes, not child indexes. For example,
        // [TEXT, other, IMAGE] makes two children, and a click on the image reports position 2.
        for (i in list.indices) {
            val bgType = list[i].getBgType()
            ((if (bgType != TagType.IMAGE) {
                if (bgType == TagType.TEXT) {
                    createTextView(i, list[i])
                } else null
            } else {
                createImageView(i, list[i])
            })?.apply {
                setOnClickListener {
                    onTagClick(i, it)
                }
                tagContainer.addView(this)
            })
        }
    }

}
