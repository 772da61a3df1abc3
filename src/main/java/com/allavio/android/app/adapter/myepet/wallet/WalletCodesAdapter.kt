/*
 * Binds wallet coupon cards in a RecyclerView from EntityWalletCodeInfo, using a single item type
 * whose layout shows optional corner images, a discount value, descriptions and a collapsible
 * detail text. Each bind chooses between two right-hand modes: a check icon or server image when
 * the entry has no button content, or a styled action button that opens the button's target. The
 * button background is rebuilt on each bind from one cached drawable state held in buttonBgState.
 * Whether the details are expanded is stored on the entity in isLookMore, so it survives the
 * rebinding of recycled holders.
 */
package com.allavio.android.app.adapter.myepet.wallet

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.entity.myepet.wallet.codes.EntityWalletCodeInfo
import com.allavio.android.user.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.image.GlideImageLoader2
import app.util.ViewUtils2

class WalletCodesAdapter(infos: MutableList<EntityWalletCodeInfo>)
    : BaseMultiItemQuickAdapter<EntityWalletCodeInfo, BaseViewHolder>(infos) {

    /**
     * Holds the constant state of the first button background seen; later binds copy from it so
     * each row starts from the layout's original shape rather than a previously tinted one.
     */
    private var buttonBgState: Drawable.ConstantState? = null

    init {
        addItemType(0, R.layout.item_wallet_codes_adapter_v2_layout)
        // Clicks on right_top_img are reported through the adapter's child-click listener rather
        // than handled in this class.
        addChildClickViewIds(R.id.right_top_img)
    }

    /**
     * The colour is applied only when the string is non-empty; otherwise the view's current colour
     * is left unchanged. A non-empty value must be in a format that Color.parseColor accepts.
     */
    private fun setText(tv: TextView, str: String, color: String) {
        tv.text = str
        if (!TextUtils.isEmpty(color)) {
            tv.setTextColor(Color.parseColor(color))
        }
    }

    override fun convert(helper: BaseViewHolder, info: EntityWalletCodeInfo) {
        helper.apply {
            info.left_top_left_img?.also {
                GlideImageLoader2.getInstance().display(getView(R.id.topLeftImg), it.img_url)
            }
            setGone(R.id.topLeftImg, info.left_top_left_img == null)
            //这里需要添加左边的背景不传就隐藏
            info.left_bg_img?.also {
                GlideImageLoader2.getInstance().display(getView(R.id.topLeftBg), it.img_url)
            }
            setGone(R.id.topLeftBg, info.left_bg_img == null)
            setText(R.id.left_title, info.left_discount_value)
            this@WalletCodesAdapter.setText(getView(R.id.left_title), info.left_discount_value, info.left_font_color)
            setText(R.id.tvTopLeftValue, info.left_desc)
            setText(R.id.tvTopRightValue, info.right_desc)
            setText(R.id.tvTopRightValue2, info.detail_time_field)
            setText(R.id.myTextView2,info.detail_content)
            setText(R.id.detailContent, info.detail_content)

            val button = info.button
            // A null button, or a button whose content is null or empty, counts as having no
            // button.
            if (button == null || button.content.isNullOrEmpty()) {
                //不用button的情况
                setGone(R.id.rightBottomValue, true)
                // isUseCheck takes precedence over right_top_img: icon_wallet_coupon_rkb_0 shows
                // when isCheck is true and rkb_1 otherwise, at an 80x80 ratio with 10dp padding on
                // every side.
                if (info.isUseCheck) {
                    setImageResource(
                        R.id.right_top_img,
                        if (info.isCheck) com.allavio.android.user.R.drawable.icon_wallet_coupon_rkb_0 else com.allavio.android.user.R.drawable.icon_wallet_coupon_rkb_1
                    )
                    ViewUtils2.setSizeByRatio(getView(R.id.right_top_img), "80x80", true)
                    var paddingV =
                        ViewUtils2.dp2px(context, 10f)
                    getView<View>(R.id.right_top_img).setPadding(
                        paddingV, paddingV, paddingV, paddingV
                    )
                } else {
                    info.right_top_img?.also {
                        // Padding is reset to 0 because a recycled holder may still carry the 10dp
                        // padding set by the check mode.
                        getView<View>(R.id.right_top_img).setPadding(0, 0, 0, 0)
                        GlideImageLoader2.getInstance().display(
                            getView(R.id.right_top_img),
                            it.img_url
                        )
                        ViewUtils2.setSizeByRatio(
                            getView<View>(R.id.right_top_img),
                            it.img_size,
                            true
                        )
                    }
                }
                // The image stays visible when either a server image exists or the check mode is
                // on; with neither, it is hidden.
                setGone(
                    R.id.right_top_img,
                    !(info.right_top_img != null || info.isUseCheck)
                )
            } else {
                //使用button的情况
                setGone(R.id.rightBottomValue, false)
                setGone(R.id.right_top_img, true)
                getView<View>(R.id.rightBottomValue).setOnClickListener {
                    button.getTarget().Go(context)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                this@WalletCodesAdapter.setText(getView(R.id.rightBottomValue), button.content, button.font_color)
                val buttonView = getView<View>(R.id.rightBottomValue)
                // mutate() gives this row its own drawable, so setStroke and setColor below do not
                // alter the shared state that other rows copy from.
                if (buttonBgState == null) buttonBgState = buttonView.background.constantState
                var backgroundShape = buttonBgState!!.newDrawable().mutate() as GradientDrawable
                buttonView.background = backgroundShape
                if (!TextUtils.isEmpty(button.border_color)) {
                    // The stroke is 1 pixel wide, since setStroke takes its width in pixels.
                    backgroundShape.setStroke(1, Color.parseColor(button.border_color))
                }
                if (!TextUtils.isEmpty(button.bg_color)) {
                    backgroundShape.setColor(Color.parseColor(button.bg_color))
                }
            }

            // Visibility and arrow angle are restored from isLookMore on each bind: expanded means
            // the details are shown and the arrow sits at 180 degrees.
            setGone(R.id.detailContent, !info.isLookMore)
            getView<View>(R.id.top_right_look_more).rotation = if (info.isLookMore) 180f else 0f
            // 展开或收起详情，箭头随之旋转
            getView<View>(R.id.top_right_look_more).setOnClickListener {
                if (!info.isLookMore) {
                    // The flag is written to the entity before animating, so a later rebind of
                    // this position reproduces the expanded state.
                    info.isLookMore = true
                    ObjectAnimator.ofFloat(it, "rotation", 0f, 180f).setDuration(300).start()
                    setGone(R.id.detailContent, false)
                } else {
                    info.isLookMore = false
                    ObjectAnimator.ofFloat(it, "rotation", 180f, 0f).setDuration(300).start()
                    setGone(R.id.detailContent, true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
