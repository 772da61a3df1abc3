/*
 * Shows a coupon reminder strip that slides in horizontally, counts down to the coupon's expiry
 * and slides back out. showCoupon wires the click handlers, slides the view in from an offset
 * given in dp and starts the countdown. slideOut reverses that slide using the offset stored by
 * the last showCoupon call, so showCoupon must run first. Every setVisibility(GONE), whether from
 * the animators, the countdown's end or a caller, cancels the countdown through the override.
 * Child views are looked up once and then served from viewCache.
 */
package com.allavio.android.app.base.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ViewUtils2
import com.allavio.android.app.base.R
import com.allavio.android.app.base.entity.CouponRemind
import com.allavio.android.app.base.http.XHttpUtils
import com.widget.library.CommonUtils
import com.widget.library.StyleTextView
import com.widget.library.countdown.CountDownTextView

class TemplateCouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflateViews(context)
    }

    interface CouponListener{
        fun onSlideOutFinished()
    }
    /**
     * Slide distance in dp, stored by showCoupon; while it is 0, slideOut moves the view by
     * nothing.
     */
    private var offsetDp: Float = 0F
    fun slideOut() {
        // Writing x sets translationX so that x then reads back as this pixel count, which becomes
        // the slide distance; e.g. 300 px animates translationX from 0 to -300.
        x = ViewUtils2.dp2px(context, offsetDp).toFloat()
        val animator = ObjectAnimator.ofFloat(this, "translationX", 0f, -x)
        animator.duration = 1500
        val set = AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {

                }

                // Hiding here also cancels the countdown through the setVisibility override.
                override fun onAnimationEnd(animation: Animator?) {
                    visibility = GONE

                }

                // A cancelled slide still hides the strip, so it is never left half off screen.
                override fun onAnimationCancel(animation: Animator?) {
                    visibility = GONE

                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
            play(animator)
        }
        set.start()
        // The listener is told as soon as the animation has been started, while the view is still
        // moving.
        listener?.onSlideOutFinished()
    }

    /**
     * Runs from init, before the viewCache initializer further down has run, so findCachedView
     * must not be called from here.
     */
    fun inflateViews(context: Context){
        inflate(context, R.layout.template_main_index_coupon,this)
    }

    /**
     * offsetX is in dp; each call re-registers the click handlers and restarts both the slide-in
     * and the countdown.
     */
    fun showCoupon(data: CouponRemind?, offsetX: Float) {

        // Tapping the tip does nothing when data or its target is null.
        findCachedView<LinearLayout>(R.id.mLlTip).setOnClickListener {
            data?.let {
                data.target?.Go(context)
            }
        }
        findCachedView<StyleTextView>(R.id.mTvTitle).apply {
            setStyledText("您的${data?.name}还有")
                    .setPartColor(data?.name, Color.parseColor("#F5F303")).apply()

        }

        // The request is sent with no result listener, and the slide-out starts at once without
        // waiting for a reply.
        findCachedView<TextView>(R.id.mTvClose).setOnClickListener {
            val httpUtils = XHttpUtils(0, context, null)
            httpUtils.addPara("code", data?.code)
            httpUtils.send("/code/main.html")
            slideOut()
        }

        // Going GONE first cancels any countdown left from an earlier call before the new one is
        // set up.
        visibility = GONE
        offsetDp = offsetX
        // The view starts -x pixels to the left and animates back to translationX 0.
        x = ViewUtils2.dp2px(context, offsetX).toFloat()
        visibility = VISIBLE
        val animator = ObjectAnimator.ofFloat(this, "translationX", -x, 0f)
        animator.duration = 1500
        val set = AnimatorSet().apply {
            play(animator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                }

                // Only a cancelled slide-in hides the view; a finished one leaves it shown.
                override fun onAnimationCancel(animation: Animator?) {
                    visibility = GONE
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
        }
        // outTime is taken as seconds and turned into milliseconds left; e.g. an outTime 90 s
        // after now gives 90000, and a null outTime gives 0.
        val mils = (if (data?.outTime!=null) data.outTime?.toLong()!!*1000 else System.currentTimeMillis()) - System.currentTimeMillis()
        set.start()
        findCachedView<CountDownTextView>(R.id.mCountdownView)
                .setInterval(1000)
                .setDuration(mils)
                .setEnabledDuringCountdown(false)
                .setListener(object : CountDownTextView.OnCountDownListener2 {
                    override fun onTick(millis: Long) {
                        findCachedView<CountDownTextView>(R.id.mCountdownView)
                                .text = CommonUtils.formatDuration(millis)
                    }

                    // Expiry hides the strip, and hiding cancels the countdown.
                    override fun onComplete() {
                        visibility = GONE
                    }
                })
        findCachedView<CountDownTextView>(R.id.mCountdownView).start()

    }

    private var listener:CouponListener? = null

    /**
     * 设置监听
     */
    fun setListener(onListener: CouponListener){
        this.listener = onListener
    }

    /**
     * Every path that hides the view goes through here, so the countdown never keeps ticking while
     * the strip is GONE.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if(visibility==GONE){
            findCachedView<CountDownTextView>(R.id.mCountdownView).cancel()
        }
    }

    val viewCache = mutableMapOf<Int,View>()

    /**
     * Found views are kept by id; a miss is not cached, so each later call searches again and
     * returns null cast to T.
     */
    fun <T : View?> findCachedView(id:Int): T {
        var view = viewCache[id]
        if(view==null){
            view = findViewById<View>(id)
            if(view!=null)
                viewCache[id] = view
        }
        return view as T
    }
}
