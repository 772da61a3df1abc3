/*
 * A tag item whose style and text are plain mutable fields, returned as they are by the TagItem
 * overrides.
 */
package com.allavio.android.app.activity.search

import tag.TagItem
import tag.TagStyle

class TagBean:TagItem() {
    var style:TagStyle ?= null
    var content :String = ""
    override fun getStyleBuilder(): TagStyle? {
        return this.style;
    }

    override fun getText(): String {
        return this.content
    }
}
