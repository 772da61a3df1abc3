/*
 * Makes a RecyclerView behave like a one-item-at-a-time pager: a PagerSnapHelper snaps scrolling
 * to whole items, and page events go out through OnViewPagerListener. Scroll deltas from
 * scrollHorizontallyBy and scrollVerticallyBy are kept in mDrift, which the child-detach listener
 * reads to decide the release direction and then clears. When scrolling goes idle, the position of
 * the snapped item is reported as selected. setUpdate(true) suppresses the next selection or
 * release callback, and whichever of the idle handler or the detach listener runs first resets the
 * flag.
 */
package com.allavio.android.opgc.activity

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import dimen.DimenUtils

class ViewPagerLayoutManager : LinearLayoutManager {
    private var mPagerSnapHelper = PagerSnapHelper()
    private var mDrift = 0//位移，用来判断移动方向
    private var mRecyclerView: RecyclerView? = null
    /**
     * When true, the next idle or detach event skips its callback. Both handlers clear it
     * afterwards, so it suppresses only one round of callbacks.
     */
    private var isUpdate = false

    private var mOnViewPagerListener: OnViewPagerListener? = null

    constructor(context: Context?, orientation: Int) : super(context, orientation, false) {
        init()
    }

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
        init()
    }

    private fun init() {}

    fun setOnViewPagerListener(mOnViewPagerListener: OnViewPagerListener?) {
        this.mOnViewPagerListener = mOnViewPagerListener
    }

    fun setUpdate(isUpdate: Boolean) {
        this.isUpdate = isUpdate
    }

    /**
     * Moves the child attach listener from any previously attached RecyclerView to this one. A
     * re-attach therefore does not register it twice or leave it on an old view.
     */
    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        mPagerSnapHelper.attachToRecyclerView(view)
        mRecyclerView?.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
        mRecyclerView = view
        mRecyclerView?.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)

    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                val view = mPagerSnapHelper.findSnapView(this)
                if (view != null) {
                    getPosition(view)
                }
            }
            // A selection is reported only when exactly one child is laid out, meaning the snap
            // has settled on a full page. With itemCount 5 and position 4, the last-page flag is
            // true.
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (!isUpdate) {
                    val view = mPagerSnapHelper.findSnapView(this)
                    view?.let {
                        val position = getPosition(it)
                        if (mOnViewPagerListener != null && childCount == 1) {
                            mOnViewPagerListener?.onPageSelected(
                                position,
                                position == 0,
                                position == itemCount - 1
                            )
                        }
                    }
                }
                isUpdate = false
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                val view = mPagerSnapHelper.findSnapView(this)
                if (view != null) {
                    getPosition(view)
                }
            }

        }
    }

    /**
     * Only the latest dx is stored here, whereas vertical scrolling adds each dy to mDrift until
     * the detach listener resets it.
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        mDrift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        mDrift += dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    private val mChildAttachStateChangeListener: RecyclerView.OnChildAttachStateChangeListener =
        object : RecyclerView.OnChildAttachStateChangeListener {
            // Fires whenever an attach leaves childCount at 1, such as when the first page
            // appears.
            override fun onChildViewAttachedToWindow(view: View) {
                if (mOnViewPagerListener != null && childCount == 1) {
                    mOnViewPagerListener?.onInitComplete()
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                if (!isUpdate) {
                    //当前的mDrift为正数，表示手指往上滑下一页，否则表示往下滑上一页
                    if (Math.abs(mDrift) >= DimenUtils.getDriftThreshold(view.context)) {
                        // A detached view counts as a released page only if the drift reaches the
                        // threshold from DimenUtils. The sign then gives the direction flag, and
                        // the position of the detached view is reported.
                        if (mDrift >= 0) {
                            if (mOnViewPagerListener != null) mOnViewPagerListener?.onPageRelease(
                                true,
                                getPosition(view)
                            )
                        } else {
                            if (mOnViewPagerListener != null) mOnViewPagerListener?.onPageRelease(
                                false,
                                getPosition(view)
                            )
                        }
                    }
                }
                // Reset on every detach, even below the threshold, so drift is measured afresh for
                // the next page.
                isUpdate = false
                mDrift = 0
            }
        }

    companion object {
        private const val TAG = "ViewPagerLayoutManager"
    }
}
