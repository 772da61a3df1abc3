package com.allavio.android.app.base.listener

import org.json.JSONObject

// / 单图上传通道监听
interface OnUtilUploadListener {
    // / 图片开始上传
    fun UploadSingleStart(path: String?)

    // / 图片上传成功
    fun UploadSingleLoadSucceed(path: String?, result: JSONObject?)

    // / 图片上传失败
    fun UploadSingleLoadFailed(path: String?, error: String?)

    // / 上传中的进度更新
    fun UploadSingleLoading(path: String?, total: Long, current: Long, isUploading: Boolean)
}
