/*
 * Bottom popup that slides up over the screen and lists the cart's discount breakdown fetched from
 * the server. show slides the view up from an offset in dp and sends the request; ResultSucceed
 * rebuilds the rows and totals from the response. dismiss slides down by the same offset and hides
 * the view. isShow blocks a second show until a dismiss animation has ended or been cancelled.
 */
package com.allavio.android.app.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ViewUtils2
import com.alibaba.fastjson.JSON
import com.allavio.android.app.R
import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.base.http.XHttpUtils
import org.json.JSONObject

class PopupCartDiscountDetail : LinearLayout, OnPostResultListener {

  constructor(context: Context?) : super(context)

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  init {
    initView(context)
  }

  /**
   * Offset in dp stored by show so dismiss slides back down by the same distance.
   */
  private var value = 0f
  fun dismiss() {
    // Writing y sets translationY so y reads back as the pixel offset, which becomes the end point
    // of the slide.
    y = ViewUtils2.dp2px(context, value).toFloat()
    val animator = ObjectAnimator.ofFloat(this, "translationY", 0f, y)
    animator.duration = 500
    val set = AnimatorSet().apply {
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
          visibility = GONE
          // isShow is cleared only here and on cancel, so show calls made during the slide-down
          // are ignored.
          isShow = false
        }

        override fun onAnimationCancel(animation: Animator?) {
          visibility = GONE
          isShow = false
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
      })
      play(animator)
    }
    set.start()
  }

  fun initView(context: Context?) {
    inflate(context, R.layout.popup_cart_discount_detail, this)
    // The empty handler makes the root consume taps, so they do not fall through to views beneath.
    findViewById<FrameLayout>(R.id.mFlRoot).setOnClickListener {

    }
    findViewById<ImageView>(R.id.close).setOnClickListener {
      dismiss()
    }
    findViewById<View>(R.id.emptyView).setOnClickListener {
      dismiss()
    }
  }

  fun show(offsetDp: Float) {
    // Repeated calls while shown do not restart the animation or send another request.
    if (isShow) {
      return
    }
    isShow = true
    value = offsetDp
    visibility = GONE
    y = ViewUtils2.dp2px(context, offsetDp).toFloat()
    visibility = VISIBLE
    val animator = ObjectAnimator.ofFloat(this, "translationY", y, 0f)
    animator.duration = 500
    AnimatorSet().apply {
      play(animator)
    }.start()
    // This popup receives the response through its OnPostResultListener callbacks.
    val httpUtils = XHttpUtils(0, context, this)
    httpUtils.send("/cart/new/main.html?do=discountDetail")
  }


  private var isShow = false

  override fun resultFirst(code: Int, vararg pars: Any?) {

  }

  override fun ResultSucceed(result: JSONObject?, code: Int, vararg pars: Any?) {
    // The org.json result is turned into text and re-parsed with fastjson to use its typed
    // getters.
    val data = JSON.parseObject(result.toString())
    val discount_detail = data.getJSONObject("discount_detail")
    val price_list = discount_detail.getJSONArray("price_list")
    // Old rows are removed first so a repeated response does not stack duplicates.
    findViewById<LinearLayout>(R.id.mLlDiscount).removeAllViews()
    for (index in 0..price_list.size - 1) {
      val itemView = CartDiscountDetailItemView(context)
      val goodsEntity = price_list.getJSONObject(index)
      itemView.setData(goodsEntity)
      findViewById<LinearLayout>(R.id.mLlDiscount).addView(itemView)
    }
    // e.g. total_discount "12.50" shows "-¥12.50"; discount_desc is rendered as HTML.
    findViewById<TextView>(R.id.mTvTotalDiscount).text = String.format("-¥%s", discount_detail.getString("total_discount"))
    findViewById<TextView>(R.id.mTvDiscountDesc).text = Html.fromHtml(discount_detail.getString("discount_desc"))
    findViewById<TextView>(R.id.mTvNeedPay).text = String.format("¥%s", discount_detail.getString("need_pay"))


  }

  override fun resultOtherMode(result: JSONObject?, code: Int, vararg pars: Any?) {
  }

  override fun onHttpLoading(code: Int, count: Long, current: Long, isUpload: Boolean, vararg pars: Any?) {
  }

  override fun ResultFailed(code: Int, errorMsg: String?, vararg pars: Any?) {
  }

  override fun ResultFinal(code: Int, vararg pars: Any?) {
  }

}
