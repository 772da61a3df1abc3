/*
 * Holds the short-video detail state that a presenter reads and writes: the parsed video list, the
 * video in focus and a comment draft.
 */
package com.allavio.android.opgc.mvp.model

import com.allavio.android.opgc.bean.VideoBean
import com.allavio.android.opgc.mvp.contract.IVideoDetailsContract

import org.json.JSONObject

class VideoDetailsModel : IVideoDetailsContract.Model {
    var videoList = ArrayList<VideoBean>()
    var currentVideo : VideoBean ?= null
    var comment_num : Int ?= 0
    var currentComment = ""

    /**
     * Appends to videoList without clearing it, so successive pages accumulate. Returns false when
     * at least one item was added, and true for a null object, a missing array or an empty array.
     */
    override fun parseVideoList(`object`: JSONObject?): Boolean {
        val array = if(`object` == null)null else`object`.optJSONArray("data")
        if(array != null && array.length() > 0){
            val full = array.length()
            for(i in 0 until full){
                videoList.add(VideoBean(array.optJSONObject(i)))
            }
            return false
        }
        return true
    }
}
