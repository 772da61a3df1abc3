/*
 * Keeps one coupon reminder and shows it as a TemplateCouponView inside the containers passed to
 * attachCoupon. setCoupon must come first: it clears every view attached earlier and stores the
 * new coupon, and attachCoupon does nothing while no coupon is stored. attachedGroups records each
 * container a view was added to, so removeCouponViews can strip those views when a new coupon
 * arrives or when one view finishes sliding out.
 */
package app.util

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.allavio.android.app.base.entity.CouponRemind
import com.allavio.android.app.base.widget.TemplateCouponView
import app.config.AppConfig

object CouponManager {

    private val attachedGroups = mutableListOf<ViewGroup>()
    var currentCoupon: CouponRemind? = null
        private set

    /**
     * 删除现场
     */
    private fun removeCouponViews() {
        currentCoupon = null

        attachedGroups.forEach {
            val count = it.childCount
            // 倒序遍历，删除子视图后下标不会越界
            for (index in count - 1 downTo 0) {
                val child = it.getChildAt(index)
                if (child is TemplateCouponView) {
                    it.removeView(child)
                }
            }
        }
        attachedGroups.clear()
    }

    fun setCoupon(coupon: CouponRemind) {
        removeCouponViews()

        this.currentCoupon = coupon
    }

    fun showCoupon(viewGroup: ViewGroup) {
        attachCoupon(viewGroup, 0)
    }

    /**
     * 订单页：在页面容器里显示当前的优惠券提醒
     */
    fun fillOrderCoupon(viewGroup: ViewGroup) {
        showCoupon(viewGroup)
    }

    fun attachCoupon(viewGroup: ViewGroup, bottomOffsetDp: Int) {

        val coupon = currentCoupon ?: return

        val outTime = coupon.outTime?.toLong()
        // outTime is treated as seconds and scaled to milliseconds. A null outTime gives 0, so the
        // difference is negative and nothing is shown. For example, outTime 1000 becomes 1,000,000
        // ms, which is already in the past.
        val outTs = outTime?.times(1000) ?: 0L
        val diffMs = outTs - System.currentTimeMillis()
        if (diffMs < 0) return

        // 已有现金券视图
        val count = viewGroup.childCount
        // Each container holds at most one coupon view, so an existing one ends the call.
        for (i in 0 until count) {
            val child = viewGroup.getChildAt(i)
            if (child is TemplateCouponView) {
                return
            }
        }

        if (!AppPrefs.getInstance().isLoggedIn) return

        // 记住父容器
        attachedGroups.add(viewGroup)

        // 创建新的并挂载在容器
        val context = viewGroup.context
        val view = TemplateCouponView(context)
        viewGroup.addView(view)

        if (viewGroup is FrameLayout) {
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.BOTTOM
            lp.bottomMargin = ViewUtils2.dp2px(view.context, bottomOffsetDp.toFloat())
            view.layoutParams = lp
        }

        view.setListener(object : TemplateCouponView.CouponListener {
            override fun onSlideOutFinished() {
                viewGroup.removeView(view)
                removeCouponViews()
            }
        })
        view.showCoupon(coupon, (ViewUtils2.dp2px(viewGroup.context, AppConfig.screenWidth.toFloat()) - 20).toFloat())
    }

}
