/*
 * Queues a system DownloadManager download, then polls its row on the main thread every 500 ms,
 * passing the updated action to progress until it succeeds or fails.
 */
package com.allavio.android.app.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper

/**
 * 用系统下载器下载 url 到公共下载目录，下载中每半秒把进度（0-100）交给 progress，直到完成或失败
 */
fun down(url: String, context: Context, progress: (DownloadAction) -> Unit) {
    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri)
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
            uri.lastPathSegment ?: "download.apk")
    val action = DownloadAction()
    action.manager = manager
    action.id = manager.enqueue(request)
    val handler = Handler(Looper.getMainLooper())
    handler.post(object : Runnable {
        override fun run() {
            // Starts as failed, so a null cursor or a missing row reports once and stops polling.
            var status = DownloadManager.STATUS_FAILED
            manager.query(DownloadManager.Query().setFilterById(action.id))?.use { cursor ->
                if (cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    // e.g. 500 of 2000 bytes gives 25; a total of 0 or less gives 0.
                    action.progress = if (status == DownloadManager.STATUS_SUCCESSFUL) 100
                            else if (total > 0) (done * 100 / total).toInt() else 0
                }
            }
            progress(action)
            // Pending, running and paused states poll again in 500 ms; the callback has already
            // run for the final state.
            if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
                handler.postDelayed(this, 500)
            }
        }
    })
}
