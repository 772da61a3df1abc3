/*
 * Presents a pet name as a text tag, supplying the tag text layout, a coupon background drawable
 * and the name as its text, with no image view.
 */
package com.allavio.android.user.entity.time

import android.content.Context
import android.widget.ImageView

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.TagType
import com.allavio.android.app.base.view.BackgroundStyleProvider
import com.allavio.android.user.R

class TimeTagEntity(var content:String) :BasicEntity(),BackgroundStyleProvider{

    override fun getContextType(): Int {
        return R.layout.time_tag_text;
    }

    override fun getBgType(): TagType {
        return TagType.TEXT;
    }

    override fun getBgImage(): Int {
        return R.drawable.coupon_bg;
    }

    override fun getContext(): String {
        return content;
    }

    /**
     * Not part of the interface; it always returns an empty string.
     */
    fun getParams(): String {
        return "";
    }

    override fun getImageView(context: Context): ImageView? {
        return null;
    }

}
