/*
 * Holds one video entry for the details list. It is built either empty or from a JSON object whose
 * nested user object supplies the name and avatar.
 */
package com.allavio.android.opgc.bean

import com.allavio.android.app.base.entity.ImagesEntity

import org.json.JSONObject

class VideoBean {
    var username: String? = null //用户昵称
    var avatar: ImagesEntity? = null //头像信息
    var id: Int = 0
    var title: String? = null
    var content: String? = null
    var video_url: String? = null //视频地址
    var is_collect: Boolean = false//是否收藏 true:已收藏 false:未收藏
    var is_zan: Boolean = false
    var is_follow: Boolean = false
    var collects: Int = 0 //收藏总数
    var zan_num: Int = 0//点赞总数
    var comment_num: Int = 0//评论总数
    var article_type: String? = null
    var duration: Int = 0//视频总时长
    var scale: Float = 0.toFloat()//屏幕比例
    var shareTarget: JSONObject? = null


    constructor() {

    }

    /**
     * The user object is required: getJSONObject throws JSONException if it is missing. The other
     * keys fall back to opt defaults such as 0, false or an empty string, and duration and scale
     * are not read here, so they keep 0.
     */
    constructor(jsonObject: JSONObject) : this() {
        this.username = jsonObject.getJSONObject("user").getString("username")
        this.avatar = ImagesEntity(jsonObject.optJSONObject("user").optJSONObject("avatar"))
        this.id = jsonObject.optInt("id")
        this.title = jsonObject.optString("title")
        this.content = jsonObject.optString("content")
        this.video_url = jsonObject.optString("video_url")
        this.is_collect = jsonObject.optBoolean("is_collect")
        this.is_zan = jsonObject.optBoolean("is_zan")
        this.is_follow = jsonObject.optBoolean("is_follow")
        this.collects = jsonObject.optInt("collects")
        this.zan_num = jsonObject.optInt("zan_num")
        this.comment_num = jsonObject.optInt("comment_num")
        this.article_type = jsonObject.optString("article_type")
        // The share value is read as a string and then parsed into its own JSONObject.
        this.shareTarget = JSONObject(jsonObject.optString("share"))
    }

}
