/*
 * Parses a comment-list response into videoCommentList and comment_num, and replaces the earlier
 * contents on each call.
 */
package com.allavio.android.opgc.mvp.model

import com.allavio.android.opgc.bean.VideoCommentBean

import org.json.JSONObject

class VideoCommentModel {
    var videoCommentList = ArrayList<VideoCommentBean>()
    var comment_num : Int ?= 0

    fun parseVideoComment(`object` : JSONObject ?){
        // Clearing first means a null or empty response leaves an empty list.
        videoCommentList.clear()
        var array = if(`object` == null)null else`object`.optJSONObject("data")?.optJSONArray("list")
        if(array != null && array.length() > 0){
            val full = array.length()
            for(i in 0 until full){
                videoCommentList.add(VideoCommentBean(array.getJSONObject(i)))
            }
        }
        // This is null when the object itself is null.
        comment_num = `object`?.getJSONObject("data")?.optInt("comment_num")
    }
}
