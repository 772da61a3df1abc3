package com.allavio.android.app.base.listener

/**
 * 重加载网络监听器
 *
 */

interface OnNotNetListener {
    // / 重新加载网络
    fun onReloadNet()

    // / 网络重新加载成功
    fun onNetSuccess()
}
