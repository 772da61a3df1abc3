/*
 * Binds each VideoBean into a list row, filling its texts, like and collect icons, avatar and
 * expandable content, and forwards every button press to one OnButtonClickListener. Taps on the
 * play area are sorted by the time between ACTION_UP events: a single tap is posted to the Handler
 * with a delay, and a second tap inside 300 ms cancels it and posts a double-tap message instead.
 * The tap timing fields live on the adapter rather than on each row. Events are dropped until
 * setOnButtonClickListener has been called.
 */
package com.allavio.android.opgc.adapter

import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.opgc.R
import com.allavio.android.opgc.activity.OnButtonClickListener
import com.allavio.android.opgc.bean.VideoBean
import com.allavio.android.opgc.widget.ExpandableTextView
import com.widget.library.image.circular.CirCularImage

import dimen.DimenUtils

import com.allavio.android.app.base.utils.ImageLoaderUtils

class VideoDetailsAdapter(layoutResId: Int, list: MutableList<VideoBean>) : BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId, list) {
    /**
     * The one receiver for every row's button and tap events; each callback is skipped while it is
     * null.
     */
    private var onButtonClickListener: OnButtonClickListener? = null
    /**
     * Times in milliseconds of the previous and latest ACTION_UP on the play area; they belong to
     * the adapter, so taps on different rows still pair up.
     */
    var mLastTime: Long = 0
    var mCurTime: Long = 0
    /**
     * Raw screen coordinates of the last ACTION_UP, read by the handler when a double-tap message
     * is delivered.
     */
    var x: Float = 0.toFloat()//最近一次点击x坐标
    var y: Float = 0.toFloat()//最近一次点击y坐标
    /**
     * Dispatches tap results: what 1 is a single tap, 0 a double tap on an item not yet liked, and
     * 2 a double tap on one already liked, passed as the boolean to onDoubleClickPlayView.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> if (onButtonClickListener != null) {
                    onButtonClickListener!!.onDoubleClickPlayView(false, x, y)
                }
                1 -> if (onButtonClickListener != null) {
                    onButtonClickListener!!.onClickPlayView()
                }
                2 -> if (onButtonClickListener != null) {
                    onButtonClickListener!!.onDoubleClickPlayView(true, x, y)
                }
            }
        }
    }

    fun setOnButtonClickListener(onButtonClickListener: OnButtonClickListener?) {
        this.onButtonClickListener = onButtonClickListener
    }


    /**
     * Runs for each bound row; listeners are set again on every bind, so their closures capture
     * the current item.
     */
    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        val mFLVideo = helper.getView<FrameLayout>(R.id.mFlVideo)
        val videoView = helper.getView<VideoView>(R.id.videoView)
        val imgPlay = helper.getView<FrameLayout>(R.id.imgPlay)
        val mIvAvatar = helper.getView<CirCularImage>(R.id.mIvAvatar)
        val mTvNickName = helper.getView<TextView>(R.id.mTvNickName)
        val mTvContent = helper.getView<ExpandableTextView>(R.id.mTvContent)
        val mSeekBar = helper.getView<SeekBar>(R.id.mSeekBar)
        val mEtInPut = helper.getView<TextView>(R.id.mEtInPut)
        val mLlComment = helper.getView<LinearLayout>(R.id.mLlComment)
        val mIvCollect = helper.getView<ImageView>(R.id.mIvCollect)
        val mIvZan = helper.getView<ImageView>(R.id.mIvZan)
        val mIvShare = helper.getView<ImageView>(R.id.mIvShare)
        helper.setText(R.id.mTvTitle, item.title) //标题
                .setText(R.id.mTvNickName, item.username) //昵称
                .setText(R.id.mTvCollectNumber, item.collects.toString()) //收藏人数
                .setText(R.id.mTvZanNumber, item.zan_num.toString()) //点赞人数
                .setText(R.id.mTvCommentNumber, item.comment_num.toString()) //评论人数
        if (item.is_zan) {
            mIvZan.setBackgroundResource(R.drawable.icon_zan_ok)
        } else {
            mIvZan.setBackgroundResource(R.drawable.icon_zan)
        }
        if (item.is_collect) {
            mIvCollect.setBackgroundResource(R.drawable.icon_fans_ok)
        } else {
            mIvCollect.setBackgroundResource(R.drawable.icon_fans)
        }

        //加载头像
        ImageLoaderUtils.loadCircularBead(context, mIvAvatar, item.avatar, false)
        // Tapping the nickname opens the avatar's target, but only when both the avatar and its
        // target are present.
        mTvNickName.setOnClickListener { view ->
            if (item.avatar != null && item.avatar!!.target != null) {
                item.avatar!!.target.Go(context)
            }
        }
        //设置全文按钮
        mTvContent.initWidth(DimenUtils.getScreenWidth(context) - DimenUtils.dp2px(context, 20f))
        mTvContent.setMaxLines(2)
        mTvContent.setHasAnimation(true)
        mTvContent.setCloseInNewLine(true)
        mTvContent.setOpenSuffixColor(ContextCompat.getColor(context, R.color.base_white))
        mTvContent.setCloseSuffixColor(ContextCompat.getColor(context, R.color.base_white))
        // Turns literal backslash-n pairs in the text into real line breaks; null content is
        // passed through as null.
        mTvContent.setOriginalText(item.content?.replace("\\n", "\n"))

        //单击（播放/暂停）和双击
        imgPlay.setOnTouchListener { view, event ->
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                x = event.rawX
                y = event.rawY
                // Trace: a first tap at 1000 ms leaves a gap of 1000 from the starting 0, so
                // message 1 is posted for 1310; a second tap at 1200 gives a gap of 200, removes
                // that message and sends the double-tap one instead.
                mLastTime = mCurTime
                mCurTime = System.currentTimeMillis()
                if (mCurTime - mLastTime < 300) {//双击
                    // Zeroing both times makes the next tap count as single, so three quick taps
                    // give one double tap followed by a new single tap.
                    mCurTime = 0
                    mLastTime = 0
                    handler.removeMessages(1)
                    if (item.is_zan) {
                        handler.sendEmptyMessage(2)
                    } else {
                        handler.sendEmptyMessage(0)
                    }
                } else {//单击
                    // The 310 ms delay is just over the 300 ms window, which leaves time for a
                    // second tap to cancel it.
                    handler.sendEmptyMessageDelayed(1, 310)
                }
            }
            // Returning true consumes the touch, so the play area gets no ordinary click callback.
            true
        }
        //输入框点击
        mEtInPut.setOnClickListener {
            if (onButtonClickListener != null) {
                onButtonClickListener!!.onClickInput()
            }
        }
        //评论列表
        mLlComment.setOnClickListener {
            if (onButtonClickListener != null) {
                onButtonClickListener!!.onClickComment()
            }
        }
        //点赞
        mIvZan.setOnClickListener {
            if (onButtonClickListener != null) {
                // The current like state and count are passed unchanged; the item is not updated
                // here, so any toggle or count change is left to the listener.
                onButtonClickListener!!.onClickZan(item.is_zan, item.zan_num)
            }
        }
        //收藏
        mIvCollect.setOnClickListener {
            if (onButtonClickListener != null) {
                onButtonClickListener!!.onClickCollect(item.is_collect, item.collects)
            }
        }
        //分享功能
        mIvShare.setOnClickListener {
            if (onButtonClickListener != null) {
                onButtonClickListener!!.onClickShare()
            }

        }

    }
}
