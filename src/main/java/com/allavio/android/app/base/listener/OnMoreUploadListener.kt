/*
 * Callbacks that report each path's upload start, failure and byte progress, plus one call when
 * all uploads finish.
 */
package com.allavio.android.app.base.listener

interface OnMoreUploadListener {
    // / 开始上传
    fun onStart(path: String?)

    // / 上传失败
    fun onFailed(path: String?, error: String?)

    // / 上传中
    fun onLoading(path: String?, total: Long, current: Long)

    // / 所有图片上传完成
    fun AllSucceed()
}
