/*
 * Wraps one tag text as a BasicEntity that also serves as a BackgroundStyleProvider. It returns
 * the constructor values for content, background image and background type, and a fixed layout for
 * the tag view.
 */
package com.allavio.android.home.entity

import android.content.Context
import android.widget.ImageView

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.BackgroundStyleProvider
import com.allavio.android.app.base.view.TagType
import com.allavio.android.home.R

class SwitchTypeTagEntity : BasicEntity, BackgroundStyleProvider{

    private var bgImage = 0
    var content = ""
    var style = ""
    private var bgType = TagType.TEXT

    constructor(content: String, style: String, bgImage: Int, bgType: TagType) : super() {
        this.content = content
        this.style = style
        this.bgImage = bgImage
        this.bgType = bgType
    }

    override fun getBgImage(): Int {
        return bgImage
    }

    override fun getBgType(): TagType {
        return bgType
    }

    /**
     * Always returns an empty string; no field feeds it.
     */
    fun getParams(): String {
        return ""
    }

    override fun getContext(): String {
        return content
    }

    override fun getContextType(): Int {
        return R.layout.switch_item_tag_type
    }

    /**
     * Each call makes a new ImageView for the given context.
     */
    override fun getImageView(context: Context)= ImageView(context)

}
