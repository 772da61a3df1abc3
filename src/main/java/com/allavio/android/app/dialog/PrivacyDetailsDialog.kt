/*
 * Shows a consent dialog with two panels. The first panel has links to the user agreement and
 * privacy policy, plus agree and decline buttons. Declining, or opening the dialog through show2,
 * switches to the second panel, which repeats the policy link and offers a final choice. Agreeing
 * records consent, runs SDK setup and posts PrivacyAgreedEvent. The final refusal only turns off
 * JCollectionAuth. Both exits store the same OLDVERSION value, call the listener and dismiss.
 */
package com.allavio.android.app.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.jiguang.api.utils.JCollectionAuth

import com.allavio.android.app.R
import com.allavio.android.app.activity.PrivacyWebActivity
import com.allavio.android.app.api.BaseApplication
import com.allavio.android.app.base.basic.BasicDialog
import com.allavio.android.app.base.otto.BusProvider

import app.util.AppPrefs
import app.util.ColorHelper
import app.util.parseColor

import event.PrivacyAgreedEvent

class PrivacyDetailsDialog(context: Context) : BasicDialog(context) {
    init {
        setContentView(R.layout.dialog_privacy_details)
        setWindowAnimations(com.pay.library.R.style.slide_bottom_to_up_animation)
        this.window?.setBackgroundDrawableResource(com.pay.library.R.color.transparent)
        setCanceledOnTouchOutside(true)
        // setCancelable(false) runs after setCanceledOnTouchOutside(true), so the back key cannot
        // cancel the dialog.
        setCancelable(false)



        // The span offsets are counted in UTF-16 units of the appended text. 31 is the length of
        // the first sentence, so the first title starts there. The end offsets repeat the appended
        // text as literals, so editing any appended piece means editing these literals too.
        val sp = SpannableStringBuilder()
        sp.append("您需要注册成为喵喵用户后方可使用本软件的网上购物功能，注册参考")
        sp.append("《喵喵用户协议》")
        sp.append("和")
        sp.append("《隐私政策》")
        // Make the user agreement and privacy policy titles clickable
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

                context.startActivity(Intent("android.intent.action.VIEW",
                    Uri.parse("http://wap.store.example/article.html?do=userAgreement")))
            }
        }, 31,
            "您需要注册成为喵喵用户后方可使用本软件的网上购物功能，注册参考《喵喵用户协议》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The second span starts after the joining word and ends at the text's full length, so it
        // covers only the policy title.
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(Intent("android.intent.action.VIEW",
                    Uri.parse("https://img2.cdn.example/private.html")))
            }
        },
            "您需要注册成为喵喵用户后方可使用本软件的网上购物功能，注册参考《喵喵用户协议》和".length,
            "您需要注册成为喵喵用户后方可使用本软件的网上购物功能，注册参考《喵喵用户协议》和《隐私政策》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Highlight the linked titles
        sp.setSpan(ForegroundColorSpan(ColorHelper.parseColor("#74be5f")),
            31,
            "您需要注册成为喵喵用户后方可使用本软件的网上购物功能，注册参考《喵喵用户协议》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ForegroundColorSpan(ColorHelper.parseColor("#74be5f")),
            "您需要注册成为喵喵用户后方可使用本软件的网上购物功能，注册参考《喵喵用户协议》和".length,
            "您需要注册成为喵喵用户后方可使用本软件的网上购物功能，注册参考《喵喵用户协议》和《隐私政策》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan only receives taps once LinkMovementMethod is set on the TextView.
        findViewById<TextView>(R.id.privacyText).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.privacyText).text = sp



        findViewById<TextView>(R.id.yseButton).setOnClickListener {
            yse()

        }
        // Declining does not close the dialog. It hides the first panel and shows the second.
        findViewById<TextView>(R.id.noButton).setOnClickListener {
            findViewById<LinearLayout>(R.id.privacyLayout2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.privacyLayout).visibility = View.GONE

        }


        // Final refusal turns off JCollectionAuth and stores OLDVERSION, but never calls
        // setAgreePrivacy or SDK setup.
        findViewById<TextView>(R.id.btyButton).setOnClickListener {
            JCollectionAuth.setAuth(context, false)
            AppPrefs.getInstance().putStringDate("OLDVERSION", "4.75")
            this.listener?.onClickKnow()
            this.dismiss()
        }
        findViewById<TextView>(R.id.lookButton).setOnClickListener {
            yse()
        }
        initPrivacyText()
    }

    /**
     * Builds the second panel's text in the same way. Here too 31 is the prefix length. Unlike the
     * first panel, the link opens PrivacyWebActivity with the address passed as the "url" extra,
     * not through a VIEW intent.
     */
    private fun initPrivacyText() {

        val sp = SpannableStringBuilder()
        sp.append("我们将充分尊重并保护你的隐私，关于收集，处理的必要信息可以查看")
        sp.append("《隐私政策》")
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

                context.startActivity(Intent(context, PrivacyWebActivity::class.java)
                    .putExtra("url", "https://img2.cdn.example/private.html"))
            }
        }, 31,
            "我们将充分尊重并保护你的隐私，关于收集，处理的必要信息可以查看《隐私政策》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Highlight the linked title
        sp.setSpan(ForegroundColorSpan(ColorHelper.parseColor("#74be5f")),
            31,
            "我们将充分尊重并保护你的隐私，关于收集，处理的必要信息可以查看《隐私政策》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.privacyText2).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.privacyText2).text = sp

    }

    // Records the consent, initializes the SDKs and notifies listeners
    private fun yse() {
        // Consent is stored before inItSDK and the event run, so later reads of the preference
        // already see the agreement.
        AppPrefs.getInstance().putStringDate("OLDVERSION", "4.75")
        AppPrefs.getInstance().setAgreePrivacy(true)
        BaseApplication.getInstance().inItSDK()
        BusProvider.getInstance().post(PrivacyAgreedEvent())
        this.listener?.onClickKnow()
        dismiss()
    }

    /**
     * Shows the dialog directly on the second panel. The swap runs after super.show().
     */
    fun show2() {
        super.show()
        findViewById<LinearLayout>(R.id.privacyLayout2).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.privacyLayout).visibility = View.GONE
    }

    /**
     * Notified on both exits, before dismiss. If it is null, the dialog just closes.
     */
    var listener: OnClickKnowListener? = null

    interface OnClickKnowListener {
        fun onClickKnow()
    }
}
