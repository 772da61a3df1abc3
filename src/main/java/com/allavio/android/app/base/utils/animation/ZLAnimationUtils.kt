/*
 * Builds and starts property animations on Android views: scale pulses, slides, fades, a shake, a
 * background color cycle and a looping bounce. Each companion helper creates a fresh animator per
 * call and starts it at once, taking pivots from the view's size at call time. The two Reality
 * methods move the view by changing topMargin and report 0 to 1 progress through
 * AnimatorChangeListener. Only homeTempLate251 keeps its animator, in the view tag, and
 * reschedules itself.
 */
package com.allavio.android.app.base.utils.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

import com.allavio.android.app.base.utils.EpetLog

import kotlin.math.abs

class ZLAnimationUtils {
    companion object {
        /**
         * 缩放变换
         */
        fun scale(view: View) {
            val animatorSet = AnimatorSet()
            // Width and height are read now, so a view not yet laid out (size 0) gets its pivot at
            // the top-left corner. The keyframes 1, 0.8, 1.1 and 1 are spread evenly over 300 ms,
            // about 100 ms each.
            view.pivotX = view.width / 2.0f
            view.pivotY = view.height / 2.0f
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.8f, 1.1f, 1f)
                    .setDuration(300),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.8f, 1.1f, 1f)
                    .setDuration(300)
            )
            animatorSet.start()
        }


        /**
         * 向上移动的动画
         */
        fun translationUp(view: View?, listener: AnimatorChangeListener?) {
            view?.let {
                val animatorSet = AnimatorSet()
                view.pivotX = view.width / 2.0f
                view.pivotY = view.height / 2.0f
                animatorSet.interpolator = AccelerateDecelerateInterpolator()
                // The view starts half its own height below its layout position, e.g. 40 px for an
                // 80 px view, and rises to 0 while fading in.
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", view.height / 2.0f, 0f)
                        .setDuration(300),
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300)
                )
                animatorSet.start()
            }
        }

        /**
         * 水平移动的动画
         */
        fun translationX(view: View?, fromValue: Float, topValue: Float, listener: AnimatorChangeListener?) {
            view?.let {
                val animatorSet = AnimatorSet()
                view.pivotX = view.width / 2.0f
                view.pivotY = view.height / 2.0f
                animatorSet.interpolator = AccelerateDecelerateInterpolator()
                // translationX is a pixel offset from the laid-out position, so fromValue and
                // topValue are offsets, not screen coordinates.
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "translationX", fromValue, topValue)
                        .setDuration(300)
                )
                animatorSet.start()
            }
        }

        /**
         * 向下移动的动画
         */
        fun translationDown(view: View?, listener: AnimatorChangeListener?) {
            view?.let {
                val animatorSet = AnimatorSet()
                view.pivotX = view.width / 2.0f
                view.pivotY = view.height / 2.0f
                animatorSet.interpolator = AccelerateDecelerateInterpolator()
                // Mirrors translationUp: the view slides down by half its height while fading out,
                // and it stays offset and at alpha 0 afterwards.
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", 0f, view.height / 2.0f)
                        .setDuration(300),
                    ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(300)
                )
                animatorSet.start()
            }
        }


        /**
         * 淡入+放大的动画（由小变大）
         */
        fun alphaScaleUp(view: View, listener: AnimatorChangeListener?) {
            val animatorSet = AnimatorSet()
            view.pivotX = view.width.toFloat() / 2
            // The pivot sits 20 px below the top edge at the horizontal center, so the view grows
            // downward and outward from near its top.
            view.pivotY = 20.0f
            val animatorY =
                ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f).setDuration(300)
            // Only the two scale animators overshoot, briefly passing 1 before settling, while
            // alpha rises without overshoot.
            animatorY.interpolator = OvershootInterpolator()
            val animatorX =
                ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f).setDuration(300)
            animatorX.interpolator = OvershootInterpolator()
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300),
                animatorX, animatorY
            )
            animatorSet.start()
        }

        /**
         * 渐现
         */
        fun alphaIn(view: View, listener: AnimatorChangeListener?) {
            val animatorSet = AnimatorSet()
            view.pivotX = view.width / 2.0f
            view.pivotY = view.height / 2.0f
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300)
            )
            animatorSet.start()
        }


        /**
         * 空实现，不执行任何动画
         */
        fun translationUp(view: View, topValue: Int, reality: Boolean, listener: AnimatorChangeListener?) {
        }

        /**
         * 向上移动的带有进度的真实动画
         *
         * @param topValue 代表动画执行完成，是距离父容器顶部的所需要的结果
         */
        fun translationUpReality(view: View, topValue: Int, listener: AnimatorChangeListener?) {
            // absTopValue only guards the division below: with topValue 0, no progress is sent,
            // which avoids dividing by zero.
            val absTopValue = abs(topValue)
            //0.5秒执行动画
            val animator = ValueAnimator.ofInt(0, topValue)
            animator.addUpdateListener {
                // The cast requires MarginLayoutParams from the view's parent; any other params
                // type throws ClassCastException. Reassigning layoutParams requests a new layout
                // on every frame.
                val params = view.layoutParams as MarginLayoutParams
                params.topMargin = it.animatedValue as Int
                EpetLog.w("translationUpReality---${params.topMargin}")
                view.layoutParams = params
                //通知进度
                if (absTopValue > 0) {
                    // Progress is the current value over the target, e.g. topValue -200 at value
                    // -50 gives 0.25. It runs from 0 to 1 whatever the sign.
                    listener?.onAnimationProgress((it.animatedValue as Int) / topValue.toFloat())
                }
            }
            animator.interpolator = DecelerateInterpolator()
            animator.setDuration(500).start()
        }

        /**
         * 上下移动的带有进度的真实动画
         *
         * @param startValue 动画开始时距离父容器顶部的距离
         * @param endValue 动画执行完成时距离父容器顶部的距离
         */
        fun translationUpDowReality(view: View, startValue: Int, endValue: Int, listener: AnimatorChangeListener?) {
            val absTopValue = abs(startValue - endValue)
            //0.5秒执行动画
            val animator = ValueAnimator.ofInt(startValue, endValue)
            animator.addUpdateListener {
                val params = view.layoutParams as MarginLayoutParams
                params.topMargin = it.animatedValue as Int
                EpetLog.w("translationUpReality---${params.topMargin}")
                view.layoutParams = params
                //通知进度
                if (absTopValue > 0) {
                    // The ratio is the current margin over start minus end. For example, with
                    // start 0 and end 300, value 150 gives 150 / -300 = -0.5, which is reported as
                    // 0.5.
                    var pg = (it.animatedValue as Int) / (startValue.toFloat() - endValue)
                    EpetLog.w("progress---${pg}")
                    // The ratio is clamped to 1 above and to -1 below, so abs(pg) stays at 1 past
                    // either end.
                    if (pg > 1.0f) {
                        pg = 1.0f
                    } else if (pg < -1.0f) {
                        pg = -1.0f
                    }
                    listener?.onAnimationProgress(abs(pg))
                }
            }
            animator.interpolator = DecelerateInterpolator()
            animator.setDuration(500).start()
        }

        /**
         * 晃动动画（使用rotation实现动画）
         *
         * @param view 需要执行动画的View
         */
        fun shake(view: View) {
            // Twelve keyframes give eleven equal steps of about 45 ms across 500 ms, swinging with
            // shrinking amplitude around the view's current pivot.
            val objectAnimator = ObjectAnimator.ofFloat(
                view, "rotation", 0.0f, 15.0f, -15.0f, 10.0f, -10.0f, 5.0f,
                -5.0f, 3.0f, -3.0f, 1.0f, -1.0f, 0.0f
            ).setDuration(500)
            val animatorSet = AnimatorSet()
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.playTogether(objectAnimator)
            animatorSet.start()
        }

        /**
         * 颜色渐变的重复动画
         *
         * @param view 需要执行动画的View
         */
        fun colorAnimator(view: View, vararg colors: Int) {
            // ofInt drives setBackgroundColor. ArgbEvaluator blends each color channel separately
            // instead of interpolating the packed int.
            val objectAnimator = ObjectAnimator.ofInt(view, "backgroundColor", *colors)
            objectAnimator.setDuration(500)
            objectAnimator.setEvaluator(ArgbEvaluator())
            // repeatCount 5 plays six passes, 3 seconds in all; with REVERSE the sixth pass runs
            // backward, so the view ends on the first color.
            objectAnimator.repeatCount = 5
            objectAnimator.repeatMode = ValueAnimator.REVERSE
            objectAnimator.start()
        }

        /**
         * 首页-lv2-模板251
         */
        fun homeTempLate251(view: View) {
            // Each call builds a new set and overwrites the tag, so calling it again on the same
            // view leaves the earlier loop running alongside.
            view.clearAnimation()
            val animatorSet = AnimatorSet()
            view.pivotX = view.width.toFloat() / 2
            view.pivotY = 0.0f
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            // The duration set here applies 500 ms to both children. translationY moves in three
            // steps of about 167 ms, rising 15 px and back by 333 ms. With the pivot at the top,
            // scaleY's five 100 ms steps hold 1.0 until 300 ms, stretch downward to 1.1 at 400 ms
            // and return at 500 ms.
            animatorSet.setDuration(500)
            val translationAnim =
                ObjectAnimator.ofFloat(view, "translationY", 0.0f, -15.0f, 0.0f, 0.0f)
            val scaleAnim =
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.0f, 1.0f, 1.0f, 1.1f, 1.0f)
            animatorSet.playTogether(
                translationAnim,
                scaleAnim
            )
            animatorSet.addListener(object : Animator.AnimatorListener {
                // The flag is reset on every start, so a set that was cancelled and later started
                // again goes back to looping.
                private var cancelled = false

                override fun onAnimationRepeat(animation: Animator) {
                }

                // Rescheduling on each end makes this loop forever with a 3 second gap. Cancelling
                // the set also fires onAnimationEnd, which then skips the restart.
                override fun onAnimationEnd(animation: Animator) {
                    if (cancelled) {
                        return
                    }
                    // 3秒后重新播放
                    view.postDelayed({
                        animatorSet.start()
                    }, 3000)
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationStart(animation: Animator) {
                    cancelled = false
                }
            })
            // Keeps the set reachable through getTag, for example to cancel the loop later.
            view.setTag(animatorSet)
            animatorSet.start()
        }
    }

    /**
     * Receives the 0 to 1 progress from translationUpReality and translationUpDowReality.
     */
    interface AnimatorChangeListener {
        fun onAnimationProgress(progress: Float)
    }
}
