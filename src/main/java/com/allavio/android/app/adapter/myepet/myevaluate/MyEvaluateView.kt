/*
 * Renders one already-published product review inside a list row: the view inflates its own layout
 * once through the constructor chain, and setData then fills it from an EntityMyEvaluate. The
 * text, the time colour and the status image are set on every call. The photo grid and the
 * service-reply list are each shown only when their list is non-empty; otherwise they are hidden,
 * and the divider is hidden along with the replies. Tapping a photo opens the image viewer on that
 * photo, and tapping a reply routes to the goods page for gid and site.
 */
package com.allavio.android.app.adapter.myepet.myevaluate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.allavio.android.app.R as AppR
import com.allavio.android.app.base.manager.ManagerImageViewer
import com.allavio.android.app.base.manager.ManagerRoute
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyEvaluate
import com.pay.library.R
import com.widget.library.recyclerview.MyRecyclerView
import com.widget.library.widget.MyTextView
import app.util.ImageLoadUtils

/**
 * 已评论中每个item里面的子项
 * 商品评价
 */
class MyEvaluateView : LinearLayout {
    /**
     * The one- and two-argument constructors delegate down to the three-argument one, so the
     * layout is inflated exactly once whichever constructor the framework uses.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    fun initViews(context: Context) {
        inflate(context, R.layout.item_my_evaluate_layout5, this)
    }

    /**
     * Every lookup here uses findViewById on the children inflated by initViews, so this must run
     * after construction; isZC switches the time text to the red price colour instead of the
     * common black.
     */
    fun setData(evaluate: EntityMyEvaluate, gid: String, site: String, isZC: Boolean) {
        findViewById<MyTextView>(AppR.id.mTvEvaluateContent).text = evaluate.content
        findViewById<MyTextView>(AppR.id.mTvEvaluateTime).text = evaluate.publish_time
        findViewById<MyTextView>(AppR.id.mTvEvaluateTime).setTextColor(ContextCompat.getColor(context, if (isZC) R.color.color_price_red else R.color.sjf_color_common_black))
        ImageLoadUtils.loadAdBanner(context, findViewById<ImageView>(AppR.id.mIvStatus), evaluate.check, true)
        // Every photo gets itemType 1 before the adapter is built, and the grid uses 3 columns, so
        // 5 photos lay out as a row of 3 and a row of 2.
        if (evaluate.photo != null && evaluate.photo.size > 0) {
            for (i in evaluate.photo.indices) {
                evaluate.photo[i].itemType = 1
            }
            findViewById<MyRecyclerView>(AppR.id.mRvEvaluateImg).visibility = View.VISIBLE
            findViewById<MyRecyclerView>(AppR.id.mRvEvaluateImg).layoutManager = GridLayoutManager(findViewById<MyRecyclerView>(AppR.id.mRvEvaluateImg).context, 3)
            val goods = AdapaterMyAlreadyEvaluateGoods(evaluate.photo)
            findViewById<MyRecyclerView>(AppR.id.mRvEvaluateImg).adapter = goods
            // position indexes evaluate.photo directly, so the viewer receives the img_url of the
            // tapped cell.
            goods.setOnItemClickListener { _, _, position -> ManagerImageViewer.GoImages(context, evaluate.photo[position].img_url) }
            goods.notifyDataSetChanged()
        } else {
            findViewById<MyRecyclerView>(AppR.id.mRvEvaluateImg).visibility = View.GONE
        }
        // A null or empty reply list hides both the reply list and mLine, so no divider is left
        // above an absent reply section.
        if (evaluate.reply != null && evaluate.reply.size > 0) {
            for (i in evaluate.reply.indices) {
                evaluate.reply[i].itemType = 1
            }
            findViewById<MyRecyclerView>(AppR.id.mRvServiceReply).visibility = View.VISIBLE
            findViewById<View>(AppR.id.mLine).visibility = View.VISIBLE
            findViewById<MyRecyclerView>(AppR.id.mRvServiceReply).setSystemDivider(false)
            val reply = AdapaterMyAlreadyEvaluateReply(evaluate.reply)
            findViewById<MyRecyclerView>(AppR.id.mRvServiceReply).adapter = reply
            reply.setOnItemClickListener { _, view, _ -> ManagerRoute.jump(view.context, "goods", gid, site) }
            reply.notifyDataSetChanged()
        } else {
            findViewById<MyRecyclerView>(AppR.id.mRvServiceReply).visibility = View.GONE
            findViewById<View>(AppR.id.mLine).visibility = View.GONE
        }
    }
}
