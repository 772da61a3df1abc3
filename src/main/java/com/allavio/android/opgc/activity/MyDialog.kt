/*
 * A bottom-anchored dialog that lists comments for one video page by page, with a box for posting
 * a comment or a reply and a confirm step for deleting one. setCurrentVideoData should be called
 * before the first show, because onCreate reads videoBean.id and the draft text. The dialog is its
 * own HTTP result listener: request code 0 loads a page, 1 posts a comment and 2 deletes one.
 * ResultSucceed branches on that code and reloads page 1 after a post or delete. The page field is
 * shared by pull-to-refresh, load-more and ResultFailed, which steps it back when a later page
 * fails.
 */
package com.allavio.android.opgc.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ToastUtils
import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.opgc.R
import com.allavio.android.opgc.adapter.CommentAdapter
import com.allavio.android.opgc.bean.VideoBean
import com.allavio.android.opgc.bean.VideoCommentBean
import com.allavio.android.opgc.mvp.model.VideoCommentModel
import com.widget.library.dialog.ConfirmDialog
import com.widget.library.dialog.ProgressDialog
import dimen.DimenUtils
import org.json.JSONObject
import kotlin.math.min

class MyDialog (context: Context) : Dialog(context, R.style.dialog_style),
    OnPostResultListener {
    /**
     * These getters look the view up on every access, so they work only after setContentView in
     * onCreate.
     */
    private val mCommentListView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mCommentListView)
    private val mEtInPut get() = findViewById<android.widget.EditText>(R.id.mEtInPut)
    private val mIvClose get() = findViewById<android.widget.ImageView>(R.id.mIvClose)
    private val mRefresh get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefresh)
    private val mTvCommentNumber get() = findViewById<android.widget.TextView>(R.id.mTvCommentNumber)
    private val mTvSend get() = findViewById<android.widget.TextView>(R.id.mTvSend)

    interface OnHttpListener {
        fun onHttpFirst()
        fun onHttpFinish()
    }

    //一是否全屏幕宽度的标志位
    private val fullScreenWidth = true
    /**
     * With both of these false, initWindow takes the sized branch: 600 dp tall and as wide as the
     * shorter screen side.
     */
    private var fullScreenHeight = false
    private var fullScreen = false

    //对话框显示的位置
    private val gravity = Gravity.BOTTOM

    //内容的宽度
    private var width = 0

    private var progressDialog: ProgressDialog? = null

    private var onHttpListener: OnHttpListener? = null

    private var mCommentAdapter: CommentAdapter? = null
    private var videoBean = VideoBean()
    /**
     * Comment and reply targets set when a list item's reply is tapped and sent with the next
     * post; empty strings are the starting values.
     */
    private var commentId: String? =""
    private var replyId: String? =""
    /**
     * Current page number. Load-more increments it before requesting, and ResultFailed undoes that
     * for failed pages beyond the first.
     */
    private var page: Int = 1
    private val model: VideoCommentModel = VideoCommentModel()
    private val mCommendList = ArrayList<VideoCommentBean>()
    private var commentNum = 0
    /**
     * Draft text supplied by setCurrentVideoData and placed in the input box when the views are
     * created.
     */
    private var comment: String? = null

    /**
     * Requests one page with request code 0. The page is stored first so that ResultSucceed can
     * tell a page-1 reload, which replaces the list, from later pages, which append to it.
     */
    private fun getCommentData(page: Int) {

        this.page = page
        val xu1 = XHttpUtils(0, context, this)
        xu1.setObjects(page)
        xu1.addPara("id", "${videoBean.id}")
        xu1.addPara("page", "${page}")
        xu1.send("/content/ShortVideo.html?do=CommentList")
    }


    private fun initWindow() {
        // Returns without sizing anything when the dialog has no window.
        val dialogWindow = window ?: return

        //获取屏幕最短的边
        val shortSide = min(DimenUtils.getScreenWidth(context), DimenUtils.getScreenHeight(context))

        //设置位置属性
        val layoutParams = dialogWindow.attributes ?: WindowManager.LayoutParams()
        layoutParams.gravity = gravity

        if (fullScreen) {
            //特殊处理，直接使用Window的宽高
            dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            dialogWindow.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialogWindow.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            //设置高度
            if (fullScreenHeight) {
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            } else {

                layoutParams.height = DimenUtils.dip2px(context, 600f)
            }

            if (fullScreenWidth) {
                // The shorter screen side is used, e.g. 1080 on a 2400x1080 screen, in either
                // orientation.
                layoutParams.width = shortSide
            } else {
                layoutParams.width = if (width != 0) width else shortSide - DimenUtils.dip2px(context, 30f)
            }
        }
        dialogWindow.setAttributes(layoutParams)

    }


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_comment)

        initWindow()
        progressDialog = ProgressDialog(context)

        mRefresh.setEnableRefresh(true)
        mRefresh.setEnableLoadMore(true)
        mRefresh.setOnRefreshListener {
            getCommentData(1)
        }
        mRefresh.setOnLoadMoreListener {
            // The page number is pre-incremented; if this request fails, ResultFailed decrements
            // it back.
            getCommentData(++page)

        }
        // Orientation value 1 is LinearLayoutManager.VERTICAL.
        mCommentListView.setLayoutManager(
            LinearLayoutManager(context,1,false)
        )
        // The adapter and the dialog share mCommendList, so changes made to it in ResultSucceed
        // appear after notifyDataSetChanged.
        mCommentAdapter = CommentAdapter(R.layout.pet_life_item_commend, mCommendList)
        mCommentAdapter?.setNewData(mCommendList)
        mCommentListView.adapter = mCommentAdapter



        mIvClose.setOnClickListener {
            this.dismiss()
        }
        mCommentAdapter?.setVideoId(videoBean.id)
        mCommentAdapter?.setOnCommentClickListener(object : OnCommentClickListener {
            override fun onClickComment(nickname: String?, commentId: String?, replyId:String?) {
                // Tapping reply clears the box, remembers which comment and reply the next send
                // answers, shows the nickname as the hint and opens the keyboard on the input.
                mEtInPut.setText("")
                this@MyDialog.commentId=commentId
                this@MyDialog.replyId=replyId
                mEtInPut.hint = "回复@" + nickname+" "
                mEtInPut.requestFocus()
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(mEtInPut, InputMethodManager.SHOW_IMPLICIT)
            }

            override fun onDeleteComment(id: String?) {
                val confirmDialog = ConfirmDialog(context, "是否删除评论?", "删除", "取消");
                confirmDialog.contentView.gravity=Gravity.TOP or Gravity.CENTER_HORIZONTAL
                // Only the right button sends the delete request; passing this dialog as the
                // listener routes the result to ResultSucceed as code 2.
                confirmDialog.setRightClickListener { _, _ ->
                    deleteComment(id,videoBean.id,this@MyDialog)

                }
                confirmDialog.show()

            }

        })
        mEtInPut?.setText(comment)
        // The cursor is placed after the draft, or at 0 when there is none.
        mEtInPut.setSelection(comment?.length ?: 0)
            mTvSend.setOnClickListener{
            val toID=videoBean.id
            // This local value hides the comment field. Its text is trimmed of spaces and control
            // characters before it is posted.
            val comment:String=mEtInPut.text.toString().trim { it <= ' ' }
            send(toID, comment, commentId, replyId )
        }
        // The first load uses the current page, which starts at 1.
        getCommentData(page)
    }

    /**
     * Closes the progress dialog shown by resultFirst and tells onHttpListener that a request has
     * ended.
     */
    override fun ResultFinal(code: Int, vararg objs: Any?) {
        progressDialog?.dismiss()
        onHttpListener?.onHttpFinish()

    }



    override fun ResultSucceed(result: JSONObject, code: Int, vararg obj: Any?) {

        if (code == 0) {
            // page was set in getCommentData before sending, so a page-1 response replaces the
            // list while later pages add to it.
            if (page==1){
                mCommendList.clear()
            }
            // The model parses the response into comment_num and videoCommentList, and both are
            // read right after.
            model.parseVideoComment(result)
            mTvCommentNumber.text = "共" + model.comment_num + "条评论"
            mCommendList.addAll(model.videoCommentList)
            mCommentAdapter?.notifyDataSetChanged()
            // Both finish calls are made whichever gesture started the load, which ends whichever
            // animation is running.
            mRefresh.finishRefresh()
            mRefresh.finishLoadMore()

        }
        if (code==1){
            // After a successful post, the box and the reply hint are cleared and page 1 is
            // reloaded so the new comment appears.
            mEtInPut.setText("")
            mEtInPut.setHint("")
            getCommentData(1)
        }
        if (code==2){
            ToastUtils.showShort("删除成功")
            getCommentData(1)
        }
    }
    /**
     * Sends request code 2 to the given listener; when this dialog is passed, success shows a
     * toast and reloads page 1.
     */
    fun deleteComment(id: String?,articleId: Int,onPostResultListener: OnPostResultListener?)
    {
        val xu1 = XHttpUtils(2, context, onPostResultListener)
        xu1.setObjects("1")
        xu1.addPara("comment_id", "" + id)
        xu1.addPara("article_id", articleId.toString())
        xu1.addPara("type", "4")
        xu1.send("/union/instant/Comment.html?do=DelComment")
    }
    /**
     * Posts with request code 1. commentId is passed as given, while the string concatenation
     * turns a null replyId into the text null.
     */
    fun send(toID: Int, comment:String?, commentId: String?, replyId: String?) {
        val xu1 = XHttpUtils(1, context, HttpRequest.HttpMethod.POST, this)
        xu1.setObjects("1")
        xu1.addPara("article_id", toID.toString())
        xu1.addPara("content", comment)
        xu1.addPara("comment_id", commentId)
        xu1.addPara("reply_comment_id", "" + replyId)
        xu1.addPara("type", "4")
        xu1.send("/union/instant/Comment.html?do=reply")
        // onHttpFirst is called after send returns and is paired with onHttpFinish, which comes
        // from ResultFinal.
        onHttpListener?.onHttpFirst()
    }

    /**
     * 返回失败的处理
     */
    override fun ResultFailed(code: Int, msg: String, vararg obj: Any?) {
        // Only code 0, a page load, is handled. The refresh or load-more ends as failed and page
        // steps back; e.g. if page 3 fails, page returns to 2 and the next load-more asks for 3
        // again.
        if (code == 0) {
            mRefresh.finishRefresh(false)
            mRefresh.finishLoadMore(false)
            if (page > 1) page--
            ToastUtils.showShort(msg)
        }
    }

    /**
     * 特殊模式的数据
     */
    override fun resultOtherMode(result: JSONObject, code: Int, vararg obj: Any?) {

    }

    /**
     * 返回的是带有进度的回调函数
     * @param current
     * @param total
     * @param isUploading
     * @param objects
     */
    override fun onHttpLoading(code: Int, current: Long, total: Long, isUploading: Boolean, vararg objects: Any?) {

    }

    /**
     * Shows the progress dialog when a request starts, unless it is already visible from an
     * overlapping request.
     */
    override fun resultFirst(code: Int, vararg objects: Any?) {
        progressDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    /**
     * onCreate reads these values when it builds the views on the first show. Later refreshes,
     * posts and deletes still read the stored videoBean.
     */
    fun setCurrentVideoData(videoBean: VideoBean, comment: String?) {
        this.videoBean = videoBean
        this.comment = comment
    }

    fun setOnHttpListener(onHttpListener: OnHttpListener) {
        this.onHttpListener = onHttpListener
    }
}
