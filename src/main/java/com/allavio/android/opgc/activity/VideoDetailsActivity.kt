/*
 * Plays a vertically paged list of videos with seek, like, collect, share and comment controls for
 * the current item. The presenter's model holds the video list, the current video and the comment
 * draft, and this activity reads and writes all three. onCreate reads the intent extras, wires the
 * views and asks the presenter for page 1, and loadVideoData refreshes the adapter. The layout
 * manager then reports the first page or a page change, which sets the current video and calls
 * playVideo. Every playback helper reads child 0 of the RecyclerView, so the code treats child 0
 * as the page on screen.
 */
package com.allavio.android.opgc.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.Group

import com.allavio.android.app.base.basic.BaseMvpHeadActivitiy
import com.allavio.android.app.base.manager.ManagerRoute
import com.allavio.android.mvp.presenter.Presenter
import com.allavio.android.opgc.R
import com.allavio.android.opgc.adapter.VideoDetailsAdapter
import com.allavio.android.opgc.bean.VideoBean
import com.allavio.android.opgc.mvp.contract.IVideoDetailsContract
import com.allavio.android.opgc.mvp.presenter.VideoDetailsPresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit


import app.util.AppPrefs
import app.util.ToastUtils
import app.jump.TargetNavigator
import dimen.DimenUtils

/**
 * 视频详情页
 */
@Presenter(VideoDetailsPresenter::class)
class VideoDetailsActivity : BaseMvpHeadActivitiy<IVideoDetailsContract.View, VideoDetailsPresenter>(), IVideoDetailsContract.View, OnButtonClickListener {
    /**
     * These are getters rather than stored fields, so every access runs findViewById again; they
     * can only be used after setContentView in onCreate.
     */
    private val mIvBack get() = findViewById<ImageView>(R.id.mIvBack)
    private val mIvBg get() = findViewById<ImageView>(R.id.mIvBg)
    private val mRvList get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvList)
    /**
     * The collect request only passes the flag on; updateCollect applies the result to the current
     * item.
     */
    override fun onClickCollect(collect: Boolean, videoId: Int) {
        mvpPresenter.collect(collect)
    }

    override fun onClickShare() {
        // Setting this flag makes onPause skip saving the position and pausing while the share
        // screen is open; onResume clears it again.
        isGoActivity = true

        mvpPresenter.model.currentVideo?.run {
            if (this.shareTarget != null) {
                // 273 is the request code passed with the share target, and nothing is started
                // when the current video has no shareTarget.
                TargetNavigator.getInstance().startEnvelopeForResult(273, this@VideoDetailsActivity, shareTarget)
            }
        }

    }

    /**
     * The adapter is built when the field is initialised, from the model's videoList, so the
     * presenter must already exist at construction time.
     */
    private var adapter = VideoDetailsAdapter(R.layout.item_video_details, mvpPresenter.model.videoList)
    private val layoutManager = ViewPagerLayoutManager(this, LinearLayout.VERTICAL)
    private var videoId = 0//视频id
    private var enter_type = "0"//来源渠道
    private var mPage = 1
    private var mPosition = 0
    private var mInputTextMsgDialog: InputTextDialog? = null
    /**
     * Index is a child position among the attached views, not an adapter position: 0 or 1 as
     * chosen in onPageRelease. It stops that page's player and brings its thumbnail back over it.
     */
    private fun releaseVideo(index: Int) {
        val itemView: View = mRvList.getChildAt(index)
        val videoView: VideoView = itemView.findViewById(R.id.videoView)
        val mImgPlay: FrameLayout = itemView.findViewById(R.id.imgPlay)
        val mImgThum: ImageView = itemView.findViewById(R.id.imgThumb)
        videoView.stopPlayback()
        mImgThum.animate().alpha(1.0f).start()
        mImgPlay.animate().alpha(0.0f).start()
    }

    private var stopProgress = 0
    /**
     * This binds the current video to child 0's player, sizes it on the first info event, hooks
     * the seek bar and starts the once-a-second progress ticker after prepare.
     */
    private fun playVideo() {
        showLoading("")
        getVideo()?.setVideoPath(mvpPresenter.model.currentVideo?.video_url)
        getVideo()?.setOnInfoListener { mp, what, extra ->
            mp.isLooping = true
            val videoRatio = mp.videoWidth * 1.0f / mp.videoHeight
            val mParams = getVideo()?.layoutParams

            val screenWidth = DimenUtils.getScreenWidth(mContext)
            val screenHeight = DimenUtils.getScreenHeight(mContext)
            // This bound is the screen height minus dip2px(mContext, 0f), and the fit checks below
            // use it as the height limit.
            val with = DimenUtils.getScreenHeight(mContext) - DimenUtils.dip2px(mContext, 0f)
            // For a 1080x1920 screen and a 1920x1080 video, the ratio is about 1.78 and the height
            // is 1080/1.78 ≈ 607. That is within the limit, so the view becomes 1080x607.
            if (videoRatio >= 1) {
                val width = screenWidth
                val height = width / videoRatio
                if (height.toInt() <= with) {
                    mParams?.width = screenWidth
                    mParams?.height = height.toInt()
                } else {
                    mParams?.height = with
                    val height1 = with * 1.0f / height
                    mParams?.width = (width * height1).toInt()
                }
            } else {
                // For a 720x1280 video on the same screen, the ratio is 0.5625. The height starts
                // at the limit of 1920 and the width is 1080, which fits, so the view becomes
                // 1080x1920.
                val height = with
                val width = height * videoRatio
                if (width.toInt() <= screenWidth) {
                    mParams?.height = with
                    mParams?.width = width.toInt()
                } else {
                    val width1 = screenWidth * 1.0f / width
                    mParams?.height = (height * width1).toInt()
                    mParams?.width = screenWidth
                }
            }
            getVideo()?.layoutParams = mParams
            getVideoRoot()?.visibility = View.VISIBLE
            // Returning true tells MediaPlayer this info event was handled.
            true
        }
        getSeekBar()?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Seek bar units are milliseconds, because max is set from the duration in ms.
                    // The progress value therefore goes straight to seekTo.
                    getVideo()?.seekTo(progress)
                    getTime()?.run {
                        text = "${generateTime(getVideo()?.currentPosition?.toLong() ?: 0)}/${generateTime(getVideo()?.duration?.toLong()
                                ?: 0)}"
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                // While the user drags, playback pauses and the info group gives way to the time
                // label; onStopTrackingTouch reverses both.
                getVideo()?.pause()
                getInfoView()?.visibility = View.INVISIBLE
                getTime()?.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                getVideo()?.start()
                getInfoView()?.visibility = View.VISIBLE
                getTime()?.visibility = View.GONE
            }

        })
        //只有在视频时长非0的情况下才赋值一次
        if ((mvpPresenter.model.videoList[mPosition] as VideoBean).duration != 0) {
            // A duration cached from an earlier prepare sets the seek bar range before this load
            // finishes preparing.
            getSeekBar()?.max = (mvpPresenter.model.videoList[mPosition] as VideoBean).duration
        }
        getVideo()?.setOnPreparedListener {
            //准备完成后才投送数据
            dismissLoading()
            val duration = getVideo()?.duration ?: 0
            getSeekBar()?.max = duration
            (mvpPresenter.model.videoList[mPosition] as VideoBean).duration = duration
            // A non-zero stopProgress makes the prepared player jump back to that position and
            // play.
            if (stopProgress != 0) {
                getVideo()?.seekTo(stopProgress)
                getVideo()?.start()
            }
            // The previous ticker is disposed first, so each prepare leaves only one interval
            // running.
            destroyHandler()
            subscription = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Every second the seek bar is moved to the player's current position in
                        // ms, on the main thread.
                        getSeekBar()?.progress = getVideo()?.currentPosition ?: 0
                        mvpPresenter.model.currentComment?.let {
                            Log.e("评论", it)
                        }
                    }
        }
        getVideo()?.start()

        // This reset runs right after start() returns, not inside the prepared callback.
        stopProgress = 0
    }

    /**
     * This disposes the shared interval subscription if one exists and is still live; the activity
     * calls it again in onDestroy.
     */
    private fun destroyHandler() {
        subscription?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * Milliseconds are truncated to whole seconds, and hours are shown only when they are
     * non-zero. For example, 3725000 gives "01:02:05" and 65000 gives "01:05".
     */
    fun generateTime(time: Long): String {
        var totalSeconds = (time / 1000).toInt()
        var seconds = totalSeconds % 60
        var minutes = totalSeconds / 60 % 60
        var hours = totalSeconds / 3600
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * This connects the list, the back button, the comment input dialog and the page callbacks
     * that drive playback.
     */
    override fun initViews() {
        super.initViews()

        mRvList.layoutManager = layoutManager
        mRvList.adapter = adapter
        adapter.setOnButtonClickListener(this)

        mIvBack.setOnClickListener { finish() }

        mInputTextMsgDialog = InputTextDialog(this).apply {
            setOnTextSendListener(object : InputTextDialog.OnTextSendListener {
                override fun onTextChanged(text: String) {
                    // Every edit is kept in the model as the draft, so it is shown again when the
                    // input or the comment dialog reopens.
                    mvpPresenter.model.currentComment = text
                }

                override fun onTextSend(text: String) {
                    // The comment is sent against the current video's id; both trailing arguments
                    // are passed as 0.
                    mvpPresenter.comment(mvpPresenter.model.currentVideo?.id,text,0,0)
                }

            })
        }

        layoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
                // The first page replaces the placeholder background and starts playback at
                // mPosition, which is 0 at that point.
                mIvBg.visibility = View.GONE

                mvpPresenter.setCurrentVideo(mPosition)
                playVideo()
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                mvpPresenter.cleanComment()
                // When moving forward the outgoing page is child 0, and when moving back it is
                // child 1.
                val index = if (isNext) 0 else 1
                releaseVideo(index)
            }

            override fun onPageSelected(position: Int, isBottom: Boolean, isLoadMore: Boolean) {
                // When the layout manager reports load-more, the next page is requested with
                // mPage, which only advances after a non-empty result.
                if (isLoadMore) {
                    mvpPresenter.getVideoListData(videoId, enter_type, mPage)
                }
                mPosition = position
                mvpPresenter.setCurrentVideo(mPosition)
                playVideo()
            }
        })
    }

    override fun appEnterForeground() {
        // This flag lets onResume call resume() on the player after the app comes back from the
        // background.
        isAppOpen = true;
        super.appEnterForeground()
    }

    /**
     * 加载视频列表成功
     */
    override fun loadVideoData(isNoData: Boolean) {
        // An empty result leaves the page counter as it is, so the same page is asked for again
        // next time.
        if (isNoData) {
            ToastUtils.showShort("没有更多了")
        } else {
            adapter.notifyDataSetChanged()
            mPage++
        }
    }

    /**
     * The pre-click state is flipped and the count adjusted from it. For example, isCollect=false
     * and collects=10 give is_collect=true with 11.
     */
    override fun updateCollect(isCollect: Boolean, collects: Int) {
        layoutManager.setUpdate(true)
        (adapter.data[mPosition] as VideoBean).is_collect = !isCollect
        if ((adapter.data[mPosition] as VideoBean).is_collect) {
            (adapter.data[mPosition] as VideoBean).collects = collects + 1
        } else {
            (adapter.data[mPosition] as VideoBean).collects = collects - 1
        }
        // The view id is passed as the payload, so the adapter can rebind just that counter
        // instead of the whole item.
        adapter.notifyItemChanged(mPosition, R.id.mTvCollectNumber)
    }

    /**
     * This follows the same flip-and-count rule as updateCollect: isZan=true and zanNum=5 give
     * is_zan=false with 4.
     */
    override fun updateZan(isZan: Boolean, zanNum: Int) {
        (adapter.data[mPosition] as VideoBean).is_zan = !isZan
        if ((adapter.data[mPosition] as VideoBean).is_zan) {
            (adapter.data[mPosition] as VideoBean).zan_num = zanNum + 1
        } else {
            (adapter.data[mPosition] as VideoBean).zan_num = zanNum - 1
        }
        adapter.notifyItemChanged(mPosition, R.id.mTvZanNumber)
    }

    //播放暂停
    override fun onClickPlayView() {
        // Playback toggles on child 0's player, and nothing happens when no page is attached.
        getVideo()?.run {
            if (isPlaying) {
                pause()
            } else {
                start()
            }
        }
    }

    override fun onClickInput() {
        showInput(mvpPresenter.model.currentComment)
    }

    override fun onClickComment() {
        // A new dialog is built on each tap and given the current video and draft; its HTTP
        // callbacks show and hide the activity's loading indicator.
        var myDialog = MyDialog(this)
        mvpPresenter.model.currentVideo?.run {
            myDialog.setCurrentVideoData(this, mvpPresenter.model.currentComment)
        }
        myDialog?.setOnHttpListener(object : MyDialog.OnHttpListener {
            override fun onHttpFinish() {
                dismissLoading()
            }

            override fun onHttpFirst() {
                showLoading("")
            }

        })
        myDialog?.show()
    }

    override fun onDoubleClickPlayView(isZan: Boolean, x: Float, y: Float) {
        // A double tap only adds a like when the video is not liked yet, but the heart animation
        // plays every time. A logged-out user is routed to login instead.
        if (AppPrefs.getInstance().isLoggedIn) {
            if (!isZan) {
                mvpPresenter.zan(false)
            }
            Log.e("点击位置", "$x --- $y")
            val imageView = ImageView(this@VideoDetailsActivity).apply {
                setBackgroundResource(R.drawable.icon_big_zan)
                // The heart is placed at the tap point with translation inside the video's
                // FrameLayout, and zanAnimator removes it later.
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                translationX = x
                translationY = y
            }
            getVideoRoot()?.addView(imageView)
            zanAnimator(imageView)

        } else {
            ManagerRoute.jump(this,"login","","")

        }
    }

    private fun zanAnimator(imageView: ImageView) {
        // Over 500 ms the heart rises 100dp, doubles in scale, fades 0.5→1→0.5 and is removed from
        // the root when the animation ends.
        var translationY = ObjectAnimator.ofFloat(imageView, "translationY", imageView.translationY,
                imageView.translationY - DimenUtils.dip2px(mContext, 100f))
        var scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 2f)
        var scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 2f)
        var alpha = ObjectAnimator.ofFloat(imageView, "alpha", 0.5f, 1f, 0.5f)
        var animatorSet = AnimatorSet().apply {
            play(translationY).with(alpha).with(scaleX).with(scaleY)
        }
        animatorSet?.duration = 500
        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                getVideoRoot()?.removeView(imageView)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animatorSet?.start()
    }

    override fun onClickZan(isZan: Boolean, position: Int) {
        mvpPresenter.zan(isZan)
    }

    private fun getVideo() = mRvList.getChildAt(0)?.findViewById<VideoView>(R.id.videoView)
    private fun getVideoRoot() = mRvList.getChildAt(0)?.findViewById<FrameLayout>(R.id.mFlVideo)
    private fun getSeekBar() = mRvList.getChildAt(0)?.findViewById<SeekBar>(R.id.mSeekBar)
    private fun getInfoView() = mRvList.getChildAt(0)?.findViewById<Group>(R.id.mGroupInfo)
    private fun getTime() = mRvList.getChildAt(0)?.findViewById<TextView>(R.id.mTvTime)

    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(true, this)

        // The extra is converted through toString(), so an Int or a numeric String both work. A
        // non-numeric value throws NumberFormatException.
        if (intent.hasExtra("id")) {
            videoId = intent.extras?.get("id").toString().toInt()
        }
        if (intent.hasExtra("enter_type")) {
            // This cast throws ClassCastException if the extra is not a String.
            enter_type = intent.extras?.get("enter_type") as String
        }
        // The window feature is requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_video_details)
        initViews()
        // This first request uses page 1, and loadVideoData advances mPage on success.
        mvpPresenter.getVideoListData(videoId, enter_type, mPage)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops the progress ticker, whose closure refers to this activity's views and
        // presenter.
        destroyHandler()
    }

    override fun onPause() {
        super.onPause()
        if (!isGoActivity) {
            // The position in ms is saved so that playVideo's prepared listener can seek back to
            // it.
            stopProgress = getVideo()?.currentPosition ?: 0//保存播放进度
            getVideo()?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        isGoActivity = false
        // The player is resumed only when appEnterForeground ran since the last resume; the flag
        // is then cleared.
        if (isAppOpen) {
            getVideo()?.resume()
        }
        isAppOpen = false;
    }

    private fun setStatusBar(full: Boolean, activity: Activity) {
        if (!full) {
            return
        }
        // On Lollipop and above, content is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            val decorView = window.decorView
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置状态栏颜色
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * This is set by onClickShare and cleared in onResume, and onPause checks it.
     */
    private var isGoActivity = false
    private var isAppOpen = false

    /**
     * 弹出评论输入框
     */
    private fun showInput(comment: String) {
        // The dialog is stretched to the full display width, opened with the keyboard visible and
        // pre-filled with the saved draft.
        var display = windowManager.defaultDisplay
        var lp = mInputTextMsgDialog?.window?.attributes
        lp?.width = display.width
        mInputTextMsgDialog?.window?.attributes = lp
        mInputTextMsgDialog?.setCancelable(true)
        mInputTextMsgDialog?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        mInputTextMsgDialog?.show(comment)
    }
}
