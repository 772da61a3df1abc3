/*
 * Carries a bus event code together with an optional text, which stays empty when only the code is
 * given.
 */
package com.allavio.android.user.entity

import com.allavio.android.app.base.otto.BaseClickEvent

class OnTimePhotoAlbumEvent : BaseClickEvent{
    var content = ""
    constructor(type: Int,content: String) : super(type) {
        this.content = content
    }

    constructor(type: Int) : super(type)
}
