/*
 * Runs one-shot property animations on a single Android view: fades, zooms, slides, bounces,
 * wobbles, a pulsing background colour and a rounded gradient background. Two top-margin
 * animations drive the view's layout margin frame by frame through private update helpers, which
 * push a progress fraction to an optional AnimationProgressListener. The repeating bounce is the
 * only looping animation: its AnimatorSet is kept in the view's tag, and
 * RestartingAnimatorListener restarts it only while that tag still holds it, so stopAnimation both
 * ends the current run and stops future restarts.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import util.Logger

class GiftAnimationHelper {

    /**
     * Receives the fraction reported by the top-margin animations; the other entry points accept a
     * listener but never call it.
     */
    interface AnimationProgressListener {
        fun onAnimationProgress(progress: Float) // 0.0f to 1.0f
    }

    /**
     * innerclass :: GiftAnimator
     * Description :: 页面内动画
     */
    companion object GiftAnimator {
        /**
         * Description:  带进度条播放动画
         * function:     updateTopMarginWithProgress
         * param:        startValue 开始值 endValue 结束值
         */
        private fun updateTopMarginWithProgress(
            view: View,
            distance: Float,
            startValue: Int,
            endValue: Int,
            progressListener: AnimationProgressListener?, animation: ValueAnimator
        ) {
            // The cast needs the view's parent to use margin-aware layout params, otherwise it
            // throws ClassCastException on the first frame.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = animation.animatedValue as Int
            Logger.logInfo("translationUpReality---" + layoutParams.topMargin)

            // Assigning layoutParams back asks the view to lay out again, so the new margin shows
            // up on this frame.
            view.layoutParams = layoutParams
            // distance is the absolute gap between start and end, so zero means they are equal and
            // the division is skipped.
            if (distance > 0) { // 除数不能为0
                // Example with startValue 0 and endValue -200: at an animated value of -100 this
                // gives -100 / 200 = -0.5, reported below as 0.5.
                val progress = animation.animatedValue as Int / (startValue.toFloat() - endValue)

                Logger.logInfo("progress---$progress")
                // 确保进度值在0到1之间
                val clampedProgress = if (progress > 1.0f) 1.0f else if (progress < -1.0f) 0.0f else progress
                // The absolute value is sent, so listeners get a positive fraction whichever way
                // the margin moves.
                progressListener?.onAnimationProgress(Math.abs(clampedProgress))
            }
        }

        /**
         * Description : 按比例缩小
         */
        private fun updateTopMarginScaled(
            view: View,
            distance: Float,
            progressListener: AnimationProgressListener?,
            translationUp: Int, animation: ValueAnimator
        ) {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = animation.animatedValue as Int
            Logger.logInfo("translationUpReality---" + layoutParams.topMargin)
            view.layoutParams = layoutParams

            // The animation runs from 0 to translationUp, so dividing by translationUp gives 0 to
            // 1 in either direction, e.g. translationUp -300 at value -150 gives 0.5; the distance
            // check avoids dividing by zero.
            if (distance > 0 && progressListener != null) {
                progressListener.onAnimationProgress((animation.animatedValue as Int).toFloat() / translationUp)
            }
        }

        fun fadeIn(view: View, progressListener: AnimationProgressListener?) {
            val animatorSet = AnimatorSet()

            // 设置枢轴点为中心
            view.pivotX = view.width / 2f
            view.pivotY = view.height / 2f

            // 添加插值器（如：加速后减速）
            animatorSet.interpolator = AccelerateDecelerateInterpolator()

            // Alpha goes from 0 to 1 over 300 ms; the set's interpolator is applied to this child.
            val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                .setDuration(300)

            animatorSet.playTogether(alphaAnimator)
            animatorSet.start()
        }

        fun zoomIn(view: View, progressListener: AnimationProgressListener?) {
            val animatorSet = AnimatorSet()

            view.pivotX = view.width / 2f
            // Pivot sits 20 px below the top edge, so the view grows out from near its top centre.
            view.pivotY = 20f
            val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
                .setDuration(300)
            // Overshoot lets the scale pass 1 briefly before it settles, giving a pop.
            scaleYAnimator.interpolator = OvershootInterpolator()

            val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
                .setDuration(300)
            scaleXAnimator.interpolator = OvershootInterpolator()

            val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                .setDuration(300)

            animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator)
            animatorSet.start()
        }

        /**
         * 背景转变的光效动画
         */
        fun animateBackgroundColors(view: View, vararg colors: Int) {
            // The int values are fed to setBackgroundColor; ArgbEvaluator blends them channel by
            // channel instead of as plain integers.
            val colorAnimator = ObjectAnimator.ofInt(view, "backgroundColor", *colors)
            colorAnimator.setDuration(500)
            colorAnimator.setEvaluator(ArgbEvaluator())
            // Five repeats in REVERSE mode make six 500 ms passes, alternating direction, so the
            // colour ends on the first value after 3 seconds.
            colorAnimator.setRepeatCount(5)
            colorAnimator.setRepeatMode(ValueAnimator.REVERSE)
            colorAnimator.start()
        }

        fun startRepeatingBounce(view: View) {
            // Ending any earlier bounce on this view first keeps two loops from restarting each
            // other.
            stopAnimation(view)
            view.clearAnimation()
            val bouncingAnimator = AnimatorSet()
            view.setPivotX(view.width / 2f)
            // With the pivot on the top edge, the scaleY stretch grows the view downward.
            view.pivotY = 0f
            bouncingAnimator.setInterpolator(AccelerateDecelerateInterpolator())
            // An AnimatorSet duration is applied to every child, so both keyframe animators run
            // 500 ms.
            bouncingAnimator.setDuration(500) // Bounce speed, adjust as needed
            // Keyframes are evenly spaced: translationY rises 15 px by the first third and is back
            // at 0 by two thirds, while scaleY stays at 1 until it reaches 1.1 at 80 % of the run
            // and returns at the end.
            bouncingAnimator.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0f, -15f, 0f,0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f, 1f, 1f,1.1f, 1f)
            )
            bouncingAnimator.addListener(RestartingAnimatorListener(view, bouncingAnimator))
            // The tag now holds the running set, replacing whatever was there; the restart
            // listener and stopAnimation both depend on it.
            view.tag = bouncingAnimator
            bouncingAnimator.start()
        }

        /**
         * 缩放动画
         */
        fun bounceScale(view: View) {
            val animatorSet = AnimatorSet()

            view.pivotX = view.width / 2f
            view.pivotY = view.height / 2f

            animatorSet.interpolator = AccelerateDecelerateInterpolator()

            // Squashes to 80 %, overshoots to 110 %, then settles at full size within 300 ms.
            val scaleXAnimator = ObjectAnimator.ofFloat(
                view, "scaleX",
                1f, 0.8f, 1.1f, 1f
            ).setDuration(300)

            val scaleYAnimator = ObjectAnimator.ofFloat(
                view, "scaleY",
                1f, 0.8f, 1.1f, 1f
            ).setDuration(300)

            animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
            animatorSet.start()
        }

        /**
         * 摇晃
         */
        fun wobble(view: View) {
            // 创建旋转动画生成器
            val animator = ObjectAnimator.ofFloat(
                view, "rotation",
                0f, 15f, -15f, 10f, -10f, 5f, -5f, 3f, -3f, 1f, -1f, 0f
            ).setDuration(500)

            // 创建可重复使用的动画集
            val animatorSet = AnimatorSet()
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.playTogether(animator)
            // 开始动画
            animatorSet.start()
        }


        fun fadeOutSlideDown(view: View?, progressListener: AnimationProgressListener?) {
            // A null view makes this a no-op.
            if (view != null) {
                val animatorSet = AnimatorSet()

                view.pivotX = view.width / 2f
                view.pivotY = view.height / 2f

                animatorSet.interpolator = AccelerateDecelerateInterpolator()

                // Moves down by half its height while fading out; the offset and zero alpha stay
                // after the animation ends.
                val slideDownAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, view.height / 2f)
                    .setDuration(300)

                val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
                    .setDuration(300)

                animatorSet.playTogether(slideDownAnimator, alphaAnimator)
                animatorSet.start()
            }
        }

        fun fadeInSlideUp(view: View?, progressListener: AnimationProgressListener?) {
            if (view != null) {
                val animatorSet = AnimatorSet()

                view.pivotX = view.width / 2f
                view.pivotY = view.height / 2f

                animatorSet.interpolator = AccelerateDecelerateInterpolator()

                // Starts half its height lower and rises to its layout position while fading in.
                val slideUpAnimator = ObjectAnimator.ofFloat(view, "translationY", view.height / 2f, 0f)
                    .setDuration(300)

                val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                    .setDuration(300)


                animatorSet.playTogether(slideUpAnimator, alphaAnimator)
                animatorSet.start()
            }
        }

        fun animateTopMarginRange(
            view: View, startValue: Int, endValue: Int,
            progressListener: AnimationProgressListener?
        ) {
            // maxHeight only serves as the zero check in the update helper.
            val maxHeight = Math.abs(startValue - endValue).toFloat()
            val topMarginAnimator = ValueAnimator.ofInt(startValue, endValue)
            topMarginAnimator.addUpdateListener { animation ->
                updateTopMarginWithProgress(
                    view,
                    maxHeight,
                    startValue,
                    endValue,
                    progressListener,
                    animation
                )
            }
            topMarginAnimator.interpolator = DecelerateInterpolator()
            topMarginAnimator.setDuration(500).start()
        }

        fun animateTopMarginTo(view: View, translationUp: Int, progressListener: AnimationProgressListener?) {
            val maxHeight = Math.abs(translationUp).toFloat()
            // Always starts from a top margin of 0, whatever the current margin is.
            val topMarginAnimator = ValueAnimator.ofInt(0, translationUp)
            topMarginAnimator.addUpdateListener { animation ->
                updateTopMarginScaled(
                    view,
                    maxHeight,
                    progressListener,
                    translationUp,
                    animation
                )
            }
            topMarginAnimator.interpolator = DecelerateInterpolator()
            topMarginAnimator.setDuration(500).start()
        }

        fun slideHorizontal(view: View?, startX: Float, endX: Float, progressListener: AnimationProgressListener?) {
            if (view != null) {
                val animatorSet = AnimatorSet()

                view.pivotX = view.width / 2f
                view.pivotY = view.height / 2f

                animatorSet.interpolator = AccelerateDecelerateInterpolator()

                // Animates translationX from startX to endX in 300 ms, leaving the view at endX.
                val slideAnimator = ObjectAnimator.ofFloat(view, "translationX", startX, endX)
                    .setDuration(300)

                animatorSet.playTogether(slideAnimator)
                animatorSet.start()
            }
        }

        /**
         * 一些动画监听器
         */
        /** 停止 startRepeatingBounce 开始的跳动，不再重启 */
        fun stopAnimation(view: View) {
            (view.tag as? AnimatorSet)?.apply {
                // Listeners must go before end(), because end() fires onAnimationEnd, which would
                // otherwise schedule another restart.
                removeAllListeners()
                end()
            }
            // Clearing the tag also makes any restart already posted fail its identity check.
            view.tag = null
        }

        /** 左到右渐变、四角 10dp 圆角的背景 */
        fun setGradientBackground(view: View, startColor: Int, endColor: Int) {
            // Converts 10 dp to pixels, e.g. 30 px at density 3.
            val radius = 10 * view.resources.displayMetrics.density
            val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
            drawable.cornerRadius = radius
            view.background = drawable
        }

        class RestartingAnimatorListener(
            private val view: View,
            private val animatorSet: AnimatorSet
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Each run's end schedules a restart after 3 seconds, but only if the tag still
                // refers to this same set, so stopAnimation or a newer bounce ends the loop.
                view.postDelayed({ if (view.tag === animatorSet) restartAnimator(animatorSet) }, 3000) // 3 second delay before restarting
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            companion object {
                /**
                 * Restarts the same AnimatorSet, so it keeps its children, duration and this
                 * listener.
                 */
                private fun restartAnimator(animatorSet: AnimatorSet) {
                    animatorSet.start()
                }
            }
        }

    }
}
