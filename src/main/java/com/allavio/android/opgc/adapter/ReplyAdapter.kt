/*
 * Renders each reply as one styled line: the sender's name, optionally followed by the reply word
 * and the addressed user's name, then the reply text. createSpanBuilderWithNoTo builds that text
 * with no-underline clickable spans and a colour span over the names. convert puts the text in the
 * row's TextView and forwards taps to OnCommentClickListener with the reply id.
 */
package com.allavio.android.opgc.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.opgc.R
import com.allavio.android.opgc.activity.OnCommentClickListener
import com.allavio.android.opgc.bean.VideoReplyBean

class ReplyAdapter(layoutResId: Int, list: ArrayList<VideoReplyBean>?) :
    BaseQuickAdapter<VideoReplyBean, BaseViewHolder>(layoutResId, list) {
    private var onCommentClickListener: OnCommentClickListener? = null
    /**
     * One instance is shared by every reply row. Its onClick does nothing, and updateDrawState
     * removes the underline a ClickableSpan would otherwise draw.
     */
    private val replyClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {

        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    fun setOnCommentClickListener(onCommentClickListener: OnCommentClickListener?) {
        this.onCommentClickListener = onCommentClickListener
    }

    private fun createSpanBuilderWithNoTo(
        fromUserName: String?,
        toUserName: String?,
        content: String?
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        // A null sender yields empty text. An empty or null toUserName selects the plain form
        // below.
        if (fromUserName == null) {
            return spannableStringBuilder
        }
        if (TextUtils.isEmpty(toUserName)) {
            // Plain form: the spans cover the name and its trailing space, for example "Ann " at 0
            // to 4, and the content follows as ": text".
            spannableStringBuilder.append(fromUserName).append(" ")
            spannableStringBuilder.setSpan(
                replyClickableSpan,
                0,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#42C856")),
                0,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append(String.format(": %s", content))
        } else {
            // Reply form: with fromUserName "Ann", the text becomes the sender at 0 to 3, a space,
            // the two-character reply word at 4 to 6, another space, and then the target name.
            spannableStringBuilder.append(fromUserName).append(" ")
            spannableStringBuilder.append("回复")
            spannableStringBuilder.append(" ").append(toUserName)
            spannableStringBuilder.setSpan(
                replyClickableSpan,
                0,
                fromUserName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#42C856")),
                0,
                fromUserName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // fromUserName.length + 3 skips the name's trailing space and the two-character reply
            // word. For "Ann" the span starts at 6, the space before the target name, and runs to
            // the current end, before the content is appended.
            spannableStringBuilder.setSpan(
                replyClickableSpan,
                fromUserName.length + 3,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#42C856")),
                fromUserName.length + 3,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )



            // Appended after the spans are set, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from
            // growing over new text, so the reply text stays uncoloured.
            spannableStringBuilder.append(String.format(" : %s", content))
        }
        return spannableStringBuilder
    }


    override fun convert(holder: BaseViewHolder, item: VideoReplyBean) {
        val tvReplyContent = holder.getView<TextView>(R.id.pet_life_tv_reply_content)
        tvReplyContent.text =
            createSpanBuilderWithNoTo(
                item.username,
                item.replyToUsername,
                item.content
            )
        // Tapping anywhere in the reply line reports the sender, the comment id stored on the
        // reply, and this reply's id.
        tvReplyContent.setOnClickListener {
            onCommentClickListener?.onClickComment(item.username, item.comment_id, item.reply_id)
        }
    }
}
