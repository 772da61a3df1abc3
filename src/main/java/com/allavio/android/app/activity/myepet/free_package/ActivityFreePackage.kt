/*
 * Lets the user type a redemption code and submit it by POST, then shows the server's answer. The
 * flow is onCreate, which sets the layout and title, then initViews wiring the submit text view,
 * then onClick, which checks the input before httpPostFreePackage sends it. ResultSucceed picks
 * one of two replies: a "popWindow" object builds a two-button dialog whose buttons open that
 * side's "target", and without it the plain "msg" is shown and the input is cleared.
 */
package com.allavio.android.app.activity.myepet.free_package

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.allavio.android.app.R
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest
import com.allavio.android.app.base.basic.BaseHeadActivity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.devin.router.annotation.Route
import com.widget.library.widget.MyEditText
import app.util.ToastUtils
import org.json.JSONObject

@Route(path = "giftbag")
class ActivityFreePackage : BaseHeadActivity() {
    /**
     * Request code passed to XHttpUtils and compared with `which` in ResultSucceed, so both places
     * must use this same value.
     */
    private val POST_FREE_PACKAGE_CODE = 0x01
    /**
     * 发送兑换码
     */
    private fun httpPostFreePackage(cdKey: String?) {
        setLoading()
        val http = XHttpUtils(POST_FREE_PACKAGE_CODE, this, HttpRequest.HttpMethod.POST, this)
        // onClick only calls this with non-empty text, so the "CDKEY" parameter is never blank
        // from that path.
        http.addPara("CDKEY",cdKey)
        http.send("/activity/CDKEY.html?do=getCDKEY")
    }
    override fun ResultSucceed(result: JSONObject, which: Int, vararg args: Any?) {
        super.ResultSucceed(result, which, *args)
        if(which==POST_FREE_PACKAGE_CODE){
            val popWindow = result.optJSONObject("popWindow")
            if(popWindow!=null){
                val msg=result.optString("msg")
                val right = popWindow.optJSONObject("right")
                // optString returns an empty string when "text" is missing from a present object,
                // so the default label is used only when the whole "right" (or "left") object is
                // absent.
                val cancelText=right?.optString("text")?:"知道了"
                val optJSONObject = popWindow.optJSONObject("left")
                val doText=optJSONObject?.optString("text")?:"取消"
                val activity = this
                // Argument order pairs the first label and first callback with "right" and the
                // second pair with "left"; swapping either would mismatch a button's text and its
                // target.
                AlertSelect(msg, cancelText, doText, { dialog, view ->
                    val optJSONObject1 = popWindow.optJSONObject("right")
                    val target = optJSONObject1?.optJSONObject("target");
                    if (target != null) {
                        val entityAdvInfo = EntityAdvInfo(target)
                        entityAdvInfo.Go(activity)
                    }
                }, { dialog, view ->
                    val optJSONObject1 = popWindow.optJSONObject("left")
                    val target = optJSONObject1?.optJSONObject("target");
                    if (target != null) {
                        val entityAdvInfo = EntityAdvInfo(target)
                        entityAdvInfo.Go(activity)
                    }
                })
            }

            // The opposite of the check above, so exactly one of the two branches runs for each
            // reply.
            if(result.optJSONObject("popWindow")==null){
                Alert(result.optString("msg"))
                if(findViewById<MyEditText>(R.id.myEditText)!=null){
                    findViewById<MyEditText>(R.id.myEditText).setText("")
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        findViewById<TextView>(R.id.textView).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.textView) {
            // isEmpty covers null and zero-length text; text of only spaces still passes and is
            // sent.
            if(TextUtils.isEmpty(findViewById<MyEditText>(R.id.myEditText).getText())){
                ToastUtils.showShort("请输入兑换码")
            }else{
                httpPostFreePackage(findViewById<MyEditText>(R.id.myEditText).getText().toString())
            }
        }
    }

    override  fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout must be set before initViews, because initViews looks up R.id.textView with
        // findViewById.
        setContentViews(R.layout.activity_acctivity_free_package)
        setTitle("免费礼包兑换页")
        // 初始化界面
        initViews()
    }
}
