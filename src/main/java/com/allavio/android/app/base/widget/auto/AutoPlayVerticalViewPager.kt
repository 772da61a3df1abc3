/*
 * Turns a ViewPager into one that pages vertically and can advance pages on a timer. Touch events
 * reach ViewPager with x and y swapped, and SlideFadePageTransformer cancels the horizontal slide
 * and moves pages vertically, so ViewPager's horizontal logic drives vertical motion. setAutoPlay
 * starts a loop on handler that shows nextItem every intervalMs, while onPageScrolled keeps
 * nextItem one past the current page. The private scroller is replaced so that each started scroll
 * lasts one second.
 */
package com.allavio.android.app.base.widget.auto

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import com.youth.banner.WeakHandler

class AutoPlayVerticalViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs), ViewPager.OnPageChangeListener {
    private var handler: WeakHandler = WeakHandler()
    private var autoPlay = false
    private var intervalMs = 5000
    private var totalItems = 0
    private var nextItem = 0
    /**
     * Notified with currentItem on every scroll callback.
     */
    private var pageListener: AutoPlayViewPager2.AutoPlayPositionListener? = null
    private val mViewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Re-posts itself after each step, so a single post keeps the loop running until autoPlay is
     * false or totalItems is 0.
     */
    private val mLoopRunnable: Runnable = object : Runnable {
        override fun run() {
            if (totalItems > 0 && autoPlay) {
                // Wraps past the last page; e.g. with 3 items, nextItem 3 becomes 0.
                nextItem = nextItem % totalItems
                if (nextItem == 0) {
                    // The jump back to the first page skips the animation.
                    setCurrentItem(nextItem, false)
                    handler.postDelayed(this, intervalMs.toLong())
                } else {
                    setCurrentItem(nextItem)
                    handler.postDelayed(this, intervalMs.toLong())
                }
            }
        }
    }

    // Swaps the x and y coordinates so vertical drags are handled as horizontal paging
    private fun swapAxes(event: MotionEvent): MotionEvent {
        // Scales each coordinate across the other axis; in a 100x400 view, a touch at (10, 300)
        // becomes (75, 40).
        val width = width.toFloat()
        val height = height.toFloat()
        event.setLocation(
                event.y / height * width,
                event.x / width * height)
        return event
    }

    private fun setAutoPlayScroller() {
        try {
            // Swaps ViewPager's private scroller by reflection; if that fails, the trace is
            // printed and the default scroller stays.
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            val base = FixedSpeedScroller(context)
            field[this] = base
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setAutoPlay(autoPlay: Boolean, totalItems: Int) {
        this.autoPlay = autoPlay
        setTotalItem(totalItems)
        // Removing pending posts first keeps a single loop running when setAutoPlay is called
        // again.
        handler.removeCallbacks(mLoopRunnable)
        if (autoPlay && totalItems > 0) handler.postDelayed(mLoopRunnable, intervalMs.toLong())
    }

    private fun setTotalItem(totalItems: Int) {
        this.totalItems = totalItems
    }

    private class SlideFadePageTransformer : PageTransformer {
        override fun transformPage(page: View, position: Float) {

            if (position < -1) { // [-Infinity,-1)  ViewPager不可见的
                page.alpha = 0f
            } else if (position <= 1) {
                page.alpha = 1f
                // Cancels ViewPager's own sideways offset so the page stays horizontally in place.
                page.translationX = page.width * -position

                // Moves the page vertically instead; e.g. position 0.5 on a 400 px page shifts it
                // down 200 px.
                page.translationY = position * page.height
            } else { // (1,+Infinity] ViewPager不可见的
                page.alpha = 0f
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapAxes(ev))
        swapAxes(ev) // swapped back, so the children get the event in their own axes
        return intercepted
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The event is not swapped back here.
        return super.onTouchEvent(swapAxes(ev))
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // Set on every scroll callback, so after settling on page 2 the timer moves to page 3.
        nextItem = position + 1
        if (pageListener != null) pageListener!!.obtainCurrentPosition(currentItem)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {}
    fun setAutoPlayViewPagerListener(listener: AutoPlayViewPager2.AutoPlayPositionListener?) {
        pageListener = listener
    }

    constructor(context: Context) : this(context, null) {}

    class FixedSpeedScroller : Scroller {
        constructor(context: Context) : super(context, DecelerateInterpolator())

        // Always scrolls with a fixed duration of 1000 ms
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, 1000)
        }
    }

    init {
        // Set in init so the transformer and scroller are in place before any paging starts.
        setPageTransformer(true, SlideFadePageTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
        setAutoPlayScroller()
    }
}
