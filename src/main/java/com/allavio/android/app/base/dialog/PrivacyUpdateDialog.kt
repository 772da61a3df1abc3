/*
 * Shows a full-screen privacy-update notice that cannot be dismissed by back press or outside
 * touch. initViews builds the message as one spannable string whose middle segment is tinted and
 * clickable; a tap opens PrivacyWebActivity with a url extra. Confirming posts a read report and
 * dismisses the dialog, while declining ends the process.
 */
package com.allavio.android.app.base.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import com.allavio.android.app.base.R
import com.allavio.android.app.base.http.HttpRequest
import com.widget.library.BaseDialog
import java.util.HashMap
import kotlin.system.exitProcess

class PrivacyUpdateDialog : BaseDialog {

    constructor(context: Context) : super(context)

    override fun initViews(context: Context?) {
        super.initViews(context)
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setWidth(AppConfig.getScreenWidth());
        setHeight(AppConfig.getScreenHeight());
        setContentView(R.layout.dialog_privacy_update_layout);
        setDefaultScreen()
        //隐私权相关政策
        val textBuilder = SpannableStringBuilder()
        val textContent1 = "为了加强对您个人信息的保护，根据最新法律法规要求，我们更新了隐私政策，请您仔细阅读并确认“"
        val textContent2 = "隐私权相关政策"
        val textContent3 = "”（特别是加粗或下划线标注的内容），我们将严格按照政策内容使用和保护您的个人信息，为您提供更好的服务，感谢您的信任。"
        textBuilder.append(textContent1)
        textBuilder.append(textContent2)
        textBuilder.append(textContent3)
        // The span range runs from textContent1.length to textContent1.length plus
        // textContent2.length, which covers exactly textContent2. Editing any of the three strings
        // keeps the link aligned as long as the append order stays the same.
        textBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PrivacyUpdateDialog.context.startActivity(
                    Intent(context, PrivacyWebActivity::class.java).putExtra(
                        "url",
                        "https://img2.shop.example/private.html"
                    )
                )

            }
        }, textContent1.length, textContent1.length + textContent2.length, 33)
        textBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#74be5f")),
            textContent1.length,
            textContent1.length + textContent2.length,
            33
        )

        val contentView = findViewById<TextView>(R.id.contentText);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance())
        contentView.setText(textBuilder)

        val sureView = findViewById<View>(R.id.sureView);
        sureView.setOnClickListener {
            // The dismiss follows immediately, without inspecting any result of the request.
            HttpRequest(0, "privacy/popWindow.html?do=read", HashMap(), null).httpPost2()
            dismiss();
        }

        val clearView = findViewById<View>(R.id.clearView);
        // exitProcess(0) ends the whole app process, not just this dialog.
        clearView.setOnClickListener {
            //强制退出
            exitProcess(0)
        }

    }


}
