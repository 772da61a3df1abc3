/*
 * Slides a new-user red-envelope banner in and out vertically. show fills the price, title and go
 * button from a JSON object, stores the offset, and animates translationY from that offset up to 0
 * over 1500 ms. The close button calls dismiss, which reuses the stored offset to slide the banner
 * back down over 1000 ms and then hides it. If dismiss runs before show, the offset is 0.
 */
package com.allavio.android.home.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.animation.GiftAnimationHelper
import com.alibaba.fastjson.JSONObject
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.home.R
import app.util.ViewUtils2

/**
 * 新用户红包 模板
 */
class TemplateNewPeopleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val mIvGift get() = findViewById<android.widget.ImageView>(R.id.mIvGift)
    private val mTvClose get() = findViewById<android.widget.TextView>(R.id.mTvClose)
    private val mTvGo get() = findViewById<android.widget.TextView>(R.id.mTvGo)
    private val mTvPrice get() = findViewById<com.widget.library.StyleTextView>(R.id.mTvPrice)
    private val mTvTitle get() = findViewById<android.widget.TextView>(R.id.mTvTitle)

    /**
     * Holds the offset in dp that show saves and dismiss reads; it stays 0 until show has run.
     */
    private var value:Float = 0f
    init {
        initViews(context)
    }


    fun dismiss() {

        // The offset is converted with dp2px. For example, value 100 on a density-2 screen gives
        // 200 px, which is both the view's y and the end of the slide.
        y = ViewUtils2.dp2px(context, value).toFloat()
        var animator = ObjectAnimator.ofFloat(this, "translationY", 0f, y)
            .setDuration(1000)
        var animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // The banner is hidden on cancel as well as on end, so it is gone however the slide
            // stops.
            override fun onAnimationEnd(animation: Animator?) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })

        animatorSet.play(animator)
        animatorSet.start()


    }

    fun initViews(context: Context) {
        View.inflate(context, R.layout.template_main_index_new_people, this)
        this.mTvClose.setOnClickListener {
            dismiss()
        }
    }


    fun show(data: JSONObject, value: Float) {
        // The "¥" prefix is drawn at size 12, apart from the amount that follows it.
        this.mTvPrice.setStyledText("¥${data.getString("money")}").setPartSize("¥", 12).apply()
        this.mTvTitle.text = data.getString("text")
        this.mTvGo.setOnClickListener {
             // The go button opens target_url as a "web" target.
             EntityAdvInfo("web", data.getString("target_url")).Go(context)
        }

        // The banner is hidden while its y moves to the offset, then shown again, so the slide
        // starts from the offset position.
        visibility = View.GONE
        var valueTmp= value
        this.value = valueTmp
        y = ViewUtils2.dp2px(context, valueTmp).toFloat()
        visibility = View.VISIBLE

        // The slide runs from the pixel offset up to 0, taking 1500 ms compared with dismiss's
        // 1000 ms.
        var animator = ObjectAnimator.ofFloat(this, "translationY", y, 0f).setDuration(1500)
        var animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                GiftAnimationHelper.startRepeatingBounce(mIvGift)
                GiftAnimationHelper.stopAnimation(mIvGift)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        animatorSet.play(animator)
        animatorSet.start()


    }
}
