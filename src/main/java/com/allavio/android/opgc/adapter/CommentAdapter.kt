/*
 * Binds each video comment row (author, like count, text and avatar) plus a nested list of its
 * replies, shown through a fresh ReplyAdapter. When a comment has more replies than are loaded and
 * a loadMore marker is set, a footer button requests further reply pages from the server in pages
 * of five. Those pages are appended and item.replyPage is advanced. Clicks and long clicks on
 * comments and replies are forwarded to OnCommentClickListener for replying or deleting. videoId
 * must be set before paging so the request carries the right id.
 */
package com.allavio.android.opgc.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.base.basic.BasicApplication
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.opgc.R
import com.allavio.android.opgc.activity.OnCommentClickListener
import com.allavio.android.opgc.bean.VideoCommentBean
import com.allavio.android.opgc.bean.VideoReplyBean
import com.widget.library.image.circular.CirCularImage
import org.json.JSONObject

class CommentAdapter(layoutResId: Int, list: MutableList<VideoCommentBean>) :
    BaseQuickAdapter<VideoCommentBean, BaseViewHolder>(layoutResId, list) {
    private var videoId = 0
    private var onCommentClickListener: OnCommentClickListener? = null

    fun setVideoId(videoId: Int) {
        this.videoId = videoId
    }

    fun setOnCommentClickListener(onCommentClickListener: OnCommentClickListener?) {
        this.onCommentClickListener = onCommentClickListener
    }

    /**
     * Posts the reply-list request for one comment. The limit of 5 must match the page size the
     * success handler checks when deciding whether more pages exist.
     */
    private fun loadMore(commentId: String, page: Int, listener: OnPostResultListener) {
        XHttpUtils(1, context, listener).apply {
            setObjects("1")
            addPara("id", videoId.toString())
            addPara("comment_id", commentId)
            addPara("page", page.toString())
            addPara("limit", "5")
        }.send("/content/ShortVideo.html?do=CommentReplyList")
    }

    /**
     * A new ReplyAdapter is built on every bind, so the paging progress kept in item.replyPage
     * outlives the adapter across rebinds.
     */
    override fun convert(holder: BaseViewHolder, item: VideoCommentBean) {
        val imageView: CirCularImage = holder.getView(R.id.pet_life_iv_commend_avatar)
        holder.setText(R.id.pet_life_tv_commend_name, item.username)
            .setText(R.id.pet_life_tv_commend_like_count, item.times)
            .setText(R.id.pet_life_tv_commend_content, item.content)
        Glide
            .with(BasicApplication.context)
            .load(item.avatar)
            .into(imageView)
        val recyclerView: RecyclerView = holder.getView(R.id.pet_life_rv_reply_commend)

        val replyAdapter = ReplyAdapter(R.layout.pet_life_item_reply, item.reply)
        // Comments without replies hide the nested list entirely and get no reply listeners or
        // footer.
        if (item.reply.size == 0) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            replyAdapter.setOnCommentClickListener(onCommentClickListener)
            replyAdapter.setOnItemLongClickListener { _, _, i ->
                onCommentClickListener?.onDeleteComment(replyAdapter.data[i].comment_id)
                true
            }
            recyclerView.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            // The footer appears only if a loadMore marker is present and fewer replies are loaded
            // than item.count. Its click listener is set even when the footer is not added.
            if (!TextUtils.isEmpty(item.loadMore)) {
                val loadMoreView = View.inflate(context, R.layout.pet_life_item_more_commend, null)
                val tvLoadMore: TextView = loadMoreView.findViewById(R.id.pet_life_tv_more_reply)
                if (item.reply.size < item.count) {
                    replyAdapter.addFooterView(loadMoreView)
                }
                tvLoadMore.setOnClickListener {
                    loadMore(item.comment_id.orEmpty(), item.replyPage, object : OnPostResultListener {
                        override fun onHttpLoading(
                            code: Int,
                            count: Long,
                            current: Long,
                            done: Boolean,
                            vararg objects: Any?
                        ) {

                        }

                        override fun resultFirst(code: Int, vararg objects: Any?) {

                        }

                        override fun ResultSucceed(data: JSONObject?, code: Int, vararg objects: Any?) {
                            // On the first page, the preview replies already in the list are
                            // dropped so that the server page replaces them instead of duplicating
                            // them.
                            if (item.replyPage == 1) {
                                replyAdapter.data.clear()
                            }
                            // The footer is removed before appending and is added back only if
                            // another page may exist.
                            replyAdapter.removeAllFooterView()
                            val array = data?.optJSONArray("data")
                            val reply = ArrayList<VideoReplyBean>()
                            if (array != null && array.length() > 0) {
                                for (i in 0 until array.length()) {
                                    reply.add(VideoReplyBean(item.comment_id, array.optJSONObject(i)))
                                }
                            }
                            replyAdapter.addData(reply)
                            // More pages exist only if this page was full and count exceeds the
                            // pages loaded times five. With count 12, page 1 leaves 7 and page 2
                            // leaves 2, so both re-add the footer. Page 3 then returns 2 replies,
                            // which ends paging.
                            if (reply.size == 5 && item.count - (item.replyPage * 5) > 0) {
                                tvLoadMore.text = "查看更多回复"
                                replyAdapter.addFooterView(loadMoreView)
                                item.replyPage++
                            }

                        }

                        override fun resultOtherMode(data: JSONObject?, code: Int, vararg objects: Any?) {

                        }

                        override fun ResultFinal(code: Int, vararg objects: Any?) {

                        }

                        override fun ResultFailed(code: Int, msg: String?, vararg objects: Any?) {

                        }

                    })
                }
            }
        }

        recyclerView.adapter = replyAdapter
        val itemLayout: ConstraintLayout = holder.getView(R.id.mClItem)
        itemLayout.setOnClickListener {
            if (it.id != R.id.pet_life_rv_reply_commend) {
                // For a top-level comment, the comment id is passed in both id slots, whereas
                // ReplyAdapter passes the reply id as the third argument.
                onCommentClickListener?.onClickComment(item.username, item.comment_id, item.comment_id)
            }
        }
        itemLayout.setOnLongClickListener {
            // Returning true consumes the long click, so it does not also trigger the click
            // listener above.
            onCommentClickListener?.onDeleteComment(item.comment_id)
            true
        }
        // Hides the separator only under the row whose position equals the last index of data.
        holder.setVisible(R.id.bottomLine, holder.adapterPosition != data.size - 1)
    }
}
