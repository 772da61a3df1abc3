/*
 * Sends short-video detail, comment, like and favourite requests and routes the replies back to
 * the view. Each request is built with an id from 0 to 3, and ResultSucceed branches on that id as
 * type. Id 0 fills the model and loads the view, while ids 2 and 3 push the current video's like
 * or favourite state. setCurrentVideo must run before zan or collect, because both read
 * model.currentVideo.
 */
package com.allavio.android.opgc.mvp.presenter

import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest
import com.allavio.android.app.base.basic.BasicApplication
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.mvp.presenter.BaseMvpPresenter
import com.allavio.android.opgc.mvp.contract.IVideoDetailsContract
import com.allavio.android.opgc.mvp.model.VideoDetailsModel

import org.json.JSONObject

class VideoDetailsPresenter : BaseMvpPresenter<IVideoDetailsContract.View>(), IVideoDetailsContract.Presenter,OnPostResultListener {
    val model = VideoDetailsModel()

    /**
     * Uses request id 0, and ResultSucceed hands the parsed result to loadVideoData.
     */
    override fun getVideoListData(id : Int,enterType : String,page : Int) {
        XHttpUtils(0,BasicApplication.context,this).apply {
            setObjects("1")
            addPara("id",id.toString())
            addPara("enter_type",enterType)
            addPara("page",page.toString())
            send("/content/ShortVideo.html?do=Detail")
        }
    }

    /**
     * position must lie within videoList, or the list access throws.
     */
    fun setCurrentVideo(position : Int){
        model.currentVideo = model.videoList[position]
    }

    /**
     * Request id 1 has no branch in ResultSucceed, and resultFirst dismisses the loading indicator
     * shown here.
     */
    override fun comment(articleId: Int?, content: String?, commentId: Int?,replyCommentId: Int?) {
        XHttpUtils(1,BasicApplication.context,HttpRequest.HttpMethod.POST,this).apply {
            setObjects("1")
            addPara("article_id",articleId.toString())
            addPara("content",content)
            addPara("comment_id",commentId.toString())
            addPara("reply_comment_id",replyCommentId.toString())
            addPara("type","4")
            send("/union/instant/Comment.html?do=reply")
            mvpView?.showLoading("")
        }
    }

    /**
     * With no current video, article_id becomes the text "null". isZan true sends unLike as "1".
     */
    fun zan(isZan : Boolean){
        XHttpUtils(2,BasicApplication.context,this).apply {
            setObjects("1")
            addPara("article_id",model.currentVideo?.id.toString())
            addPara("unLike",if(isZan)"1"else"0")
            send("/content/Zan.html?do=Zan")
        }
    }

    /**
     * Request id 3 is sent as POST. isCollect true sends unfav as "1".
     */
    fun collect(isCollect : Boolean){
        XHttpUtils(3,BasicApplication.context,HttpRequest.HttpMethod.POST,this).apply {
            setObjects("1")
            addPara("id",model.currentVideo?.id.toString())
            addPara("unfav",if(isCollect)"1"else"0")
            send("/content/Handle.html?do=Fav")
        }
    }

    /**
     * Runs for every request id, so it also clears the loading indicator shown by comment.
     */
    override fun resultFirst(type: Int, vararg objs: Any?) {
        mvpView?.dismissLoading()
    }

    override fun ResultFinal(type: Int, vararg objs: Any?) {
    }

    override fun ResultFailed(type: Int, message: String?, vararg objs: Any?) {
    }

    override fun ResultSucceed(`object`: JSONObject?, type: Int, vararg objs: Any?) {
        when(type){
            0->mvpView.loadVideoData(model.parseVideoList(`object`))
        }
        when(type){
            // Reports the is_zan and zan_num values held on currentVideo rather than values read
            // from the response.
            2->model.currentVideo?.let { mvpView.updateZan(it.is_zan,it.zan_num) }
        }
        when(type){
            3->model.currentVideo?.let { mvpView.updateCollect(it.is_collect,it.collects) }
        }
    }

    override fun onHttpLoading(type: Int, current: Long, total: Long, isUploading: Boolean, vararg objs: Any?) {
    }

    override fun resultOtherMode(`object`: JSONObject?, type: Int, vararg objs: Any?) {
    }

    fun cleanComment(){
        model.currentComment = ""
    }
}
