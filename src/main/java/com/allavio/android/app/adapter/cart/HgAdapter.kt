/*
 * Binds cart goods entries into one layout of half-screen-width product cards, each with an image,
 * a title, a current price and a struck-through old price. Tapping the card follows the item's
 * target. Tapping the add button sends an add-to-cart request through ManagerCart, using the
 * item's add_cart_target.param parsed as JSON. On success it shows the server's msg and calls
 * ClickHg on the OnCartListener so the cart screen can react. Every click is also reported to
 * SensorsData tracking.
 */
package com.allavio.android.app.adapter.cart

import android.view.View
import android.widget.TextView
import app.config.AppConfig
import app.image.GlideImageLoader2
import app.util.ToastUtils
import app.util.ViewUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.base.widget.EpetMoneyView
import com.allavio.android.app.entity.cart.EntityCartGoodsInfo
import com.allavio.android.app.manager.cart.ManagerCart
import com.allavio.android.app.manager.cart.OnCartListener
import com.pay.library.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject

class HgAdapter(cartListener: OnCartListener) :
    BaseQuickAdapter<EntityCartGoodsInfo, BaseViewHolder>(R.layout.hg_layout) {
    /**
     * Nullable holder for the listener passed to the constructor; it is assigned in init and read
     * only from the add-to-cart success callback.
     */
    var cartListener: OnCartListener? = null

    init {
        this.cartListener = cartListener
    }

    override fun convert(holder: BaseViewHolder, item: EntityCartGoodsInfo) {
        // Two cards share the row after 20dp of margins, e.g. a 1080px screen at density 3 gives
        // (1080 - 60) / 2 = 510px per card.
        val width = (AppConfig.getScreenWidth() - ViewUtils2.dp2px(context, 20f)) / 2
        ViewUtils2.setWidthPx(holder.getView(R.id.mProductLayout), width)
        GlideImageLoader2.instance.display(holder.getView(R.id.mImgGoods), item.photo)
        // The bottom section stays visible only for the final position, e.g. with 4 items only
        // position 3 shows it.
        holder.setGone(R.id.mLayoutBottom, holder.layoutPosition != data.size - 1)
        holder.setText(R.id.mTvTitle, item.subject)
        holder.getView<EpetMoneyView>(R.id.mNewMoneyView).setMoneyText(item.price)
        holder.setText(R.id.mTvOldPrice, "¥" + item.sale_price)
        // Flag value 16 is Paint.STRIKE_THRU_TEXT_FLAG, which draws the old price with a line
        // through it.
        holder.getView<TextView>(R.id.mTvOldPrice).paint.flags = 16
        holder.getView<View>(R.id.mProductLayout).setOnClickListener {
            item.target.Go(context)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The request parameters come from the item's add_cart_target.param, which is parsed into
        // a JSONObject when the button is tapped.
        holder.getView<View>(R.id.mBtnAdd).setOnClickListener {
            ManagerCart.instance
                .GoHttpAddCart(
                    0,
                    context,
                    object : OnPostResultListener {
                        override fun resultFirst(mode: Int, vararg objects: Any?) {}

                        // On success the server's msg text is shown as a toast, then the listener
                        // is told so the cart can refresh.
                        override fun ResultSucceed(json: JSONObject?, mode: Int, vararg obj: Any?) {
                            ToastUtils.showShort(json?.optString("msg"))
                            cartListener?.ClickHg()
                        }

                        override fun resultOtherMode(json: JSONObject?, mode: Int, vararg obj: Any?) {
                        }

                        // Failure, final and loading callbacks are left empty, so only a
                        // successful add gives the user any feedback here.
                        override fun ResultFailed(mode: Int, message: String?, vararg obj: Any?) {
                        }

                        override fun ResultFinal(mode: Int, vararg objs: Any?) {
                        }

                        override fun onHttpLoading(
                            mode: Int,
                            current: Long,
                            total: Long,
                            flag: Boolean,
                            vararg objects: Any?
                        ) {
                        }

                    }, JSONObject(item.add_cart_target.param)
                )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
