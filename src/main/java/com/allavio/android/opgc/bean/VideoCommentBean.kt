/*
 * Holds one comment together with its first page of replies, built from a JSON object that may be
 * null; a null object leaves the strings null, count at 0 and reply empty.
 */
package com.allavio.android.opgc.bean

import org.json.JSONException
import org.json.JSONObject

/**
 * Describe:评论bean类
 */
open class VideoCommentBean {
    var comment_id: String? = null
    var avatar: String? = null
    var username: String? = null
    var content: String? = null
    var times: String? = null // 回复时间
    var loadMore: String? = null //回复更多文字
    var count: Int = 0//总评论数
    /**
     * Starts at 1 and is never read from JSON.
     */
    var replyPage: Int = 1//子回复当前页

    var reply: java.util.ArrayList<VideoReplyBean> = ArrayList()

    @Throws(JSONException::class)
    constructor(`object`: JSONObject?) {
        this.comment_id = `object`?.optString("comment_id")
        // The avatar URL is taken from the img_url key of the nested avatar object.
        this.avatar = `object`?.optJSONObject("avatar")?.optString("img_url")
        this.username = `object`?.optString("username")
        this.content = `object`?.optString("content")
        this.times = `object`?.optString("times")
        this.loadMore = `object`?.optString("loadMore")
        this.count = `object`?.optInt("count") ?: 0
        //子评论和子评论的详情
        val jsonArray = `object`?.optJSONArray("reply")
        if (jsonArray != null && jsonArray.length() > 0) {
            var i = 0
            val j = jsonArray.length()
            while (i < j) {
                // Each reply is built with this comment's comment_id, so that field has to be read
                // before this loop runs.
                reply.add(VideoReplyBean(comment_id,jsonArray.getJSONObject(i)))
                i++
            }
        }

    }


}
