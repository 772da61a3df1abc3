/*
 * Shows a full-screen popup grid of choices anchored to a point on the previous screen. The caller
 * passes the choices as a JSON array string in params and the anchor as view_x, view_y and view_h.
 * setData builds a 4-column grid from the array, and onStart positions the grid and one of two
 * pointer icons. After a short delay, the grid is placed below the anchor when it fits on screen
 * and above it otherwise, and the matching icon is shown. Choosing an item runs its target and
 * closes the popup, and finish fades the screen out.
 */
package com.allavio.android.app.base.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.animation.GiftAnimationHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.R
import com.allavio.android.app.base.basic.BaseActivity
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import com.allavio.android.app.base.view.ZLGridRecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import device.DeviceIdUtils
import app.image.GlideImageLoader2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util.LogUtils2
import app.util.ViewUtils2

class ActivitySelect : BaseActivity() {
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.alpha_to_transparent)
    }

    override fun initViews() {
        super.initViews()
        setContentView(R.layout.activity_select_layout)
        // -1 is MATCH_PARENT, so the window spans the whole screen in both directions.
        window.setLayout(-1, -1)

        GiftAnimationHelper.fadeIn(findViewById(R.id.bg_type_layout), null)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // A missing params extra is replaced by an empty string, so setData always receives
        // non-null text; any text that is not a JSON array is logged there and leaves the grid
        // without items.
        setData(intent.getStringExtra("params") ?: "")
    }

    override fun onStart() {
        super.onStart()
        val y = intent.getIntExtra("view_y", 0)
        val x = intent.getIntExtra("view_x", 0)
        val h = intent.getIntExtra("view_h", 0)
        val topIcon = findViewById<View>(R.id.sjIcon)
        val layoutParams = topIcon.layoutParams as LinearLayout.LayoutParams
        // Both pointer icons are shifted left by half of 21sp so their centre lines up with x; if
        // 21sp converts to 63px, the margin is x minus 31 after integer division.
        layoutParams.leftMargin = x - ViewUtils2.sp2px(this, 21f) / 2
        topIcon.layoutParams = layoutParams

        val bottomIcon = findViewById<View>(R.id.sjIcon2)
        val layoutParams2 = bottomIcon.layoutParams as LinearLayout.LayoutParams
        layoutParams2.leftMargin = x - ViewUtils2.sp2px(this, 21f) / 2
        bottomIcon.layoutParams = layoutParams2

        // 延迟到布局测量后，根据剩余屏幕高度决定弹层显示在目标上方还是下方
        Handler().postDelayed({
            // The layout is first made visible at y and then moved once measuredHeight is known;
            // onStart runs on every return to this screen, so the placement is redone each time.
            findViewById<View>(R.id.itemLayout).apply {
                visibility = View.VISIBLE
                val layoutParams = this.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = y
                this.layoutParams = layoutParams
                LogUtils2.log("0---onStart->-:- $measuredHeight")

                // Example: with screen height 2000, y 1500 and measuredHeight 600, only 500 pixels
                // remain below y, which is fewer than 600, so topMargin becomes 1500 - 600 - h and
                // the grid sits above the anchor with the lower icon shown.
                if (DeviceIdUtils.getScreenHeight(this@ActivitySelect) - y<measuredHeight) {
                    layoutParams.topMargin = y - measuredHeight - h
                    this@apply.layoutParams = layoutParams
                    bottomIcon.visibility = View.VISIBLE
                }else{
                    layoutParams.topMargin = y
                    this@apply.layoutParams = layoutParams
                    topIcon.visibility = View.VISIBLE
                }
                GiftAnimationHelper.zoomIn(this, null)
            }
        }, 50)
    }

    /**
     * Each JSON object becomes one SelectItemEntity; a parse failure at any element is caught and
     * logged, and initDatas is then never reached, so no items are shown.
     */
    fun setData(data: String) {
        val gridView = findViewById<ZLGridRecyclerView>(R.id.gridView)
        gridView.layoutManager = GridLayoutManager(this, 4)
        gridView.addItemBinder(SelectItem(0, R.layout.item_select_item_layout, this))
        try {
            val list = ArrayList<SelectItemEntity>()
            val json = JSONArray(data)
            val length = json.length()
            for (i in 0 until length) {
                val selectItemEntity = SelectItemEntity()
                selectItemEntity.FormatByJSON(json.getJSONObject(i))
                list.add(selectItemEntity)
            }
            gridView.initDatas(list)
        } catch (e: JSONException) {
            LogUtils2.log("ActivitySelect setData parse error: ${e.message}")
        }

    }

    /**
     * Binds each grid cell's title and icon from a SelectItemEntity; the activity reference lets a
     * click close the popup.
     */
    class SelectItem(itemType: Int, layoutId: Int, activity: Activity) :
        ZLGridRecyclerView.ItemBinder<SelectItemEntity>(itemType, layoutId) {

        var activity: Activity? = activity

        override fun initViews(viewHolder: BaseViewHolder?, data: SelectItemEntity?) {
            viewHolder?.setText(R.id.title, data?.name)

            GlideImageLoader2.getInstance().display(viewHolder?.getView(R.id.icon), data?.img_url)

        }

        override fun onItemClick(
            adapater: ZLGridRecyclerView.Adapater<*, *>?,
            view: View?,
            data: SelectItemEntity?,
            i: Int,
            list: List<BasicEntity?>?
        ) {
            // The target runs before onBackPressed, so navigation starts from the clicked view's
            // context and the popup closes afterwards.
            data?.target?.Go(view?.context)
            activity?.onBackPressed()
        }
    }

    class SelectItemEntity : ImagesEntity() {
        var name: String = ""

        /**
         * Parent fields are parsed first by super; name uses optString, so a missing key gives an
         * empty string instead of an exception.
         */
        override fun FormatByJSON(json: JSONObject?) {
            super.FormatByJSON(json)
            if (json != null) {
                name = json.optString("name")
            }
        }

    }
}
