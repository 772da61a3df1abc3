package com.allavio.android.app.activity.search

import tag.TagBase
import tag.TagStyle

class TagBean:TagBase() {
    var style:TagStyle ?= null
    var content :String = ""
    override fun getStyleBuilder(): TagStyle? {
        return this.style;
    }

    override fun getText(): String {
        return this.content
    }
}
