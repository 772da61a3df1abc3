/*
 * Shows server-driven dialogs on whichever activity MyActivityManager reports as current.
 * showDialogFromJson parses a string and passes the object to showDialog, which reads its
 * "show_dialog" entry. With no current activity, or on ActivityWelcome, showDialog saves the whole
 * JSON to AppPrefs and stops. Otherwise it clears that saved value and shows a PrivacyUpdateDialog
 * or a CurrencyDialog. The BasicApplication.dialogMq key "activeboom" is shared state: once a
 * privacy dialog sets it, later calls show nothing. showAdvDialog builds an AlertDialog2 whose
 * buttons go through onAdvButtonClick.
 */
package app.util

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.allavio.android.app.base.basic.BasicApplication
import com.allavio.android.app.base.dialog.CurrencyDialog
import com.allavio.android.app.base.dialog.PrivacyUpdateDialog
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.manager.MyActivityManager
import com.widget.library.BaseDialog
import com.widget.library.dialog.AlertDialog2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AdvDialogHelper {
    companion object {

        val items = mutableListOf<View>()
        /**
         * 广告按钮点击
         */
        private fun onAdvButtonClick(activity: Activity, dialog: BaseDialog, view: View) {
            // The button's tag, when present, is the text EntityAdvInfo is built from; the dialog
            // is dismissed whether or not a tag is set.
            if (view.tag != null) {
                EntityAdvInfo(view.tag.toString()).Go(activity)
            }
            dialog.dismiss()
        }
        fun showAdvDialog(arrayJson: JSONArray?, resultMsg: String) {
            val activity = MyActivityManager.getInstance().currentActivity
            // With an array, the dialog's buttons are wired to onAdvButtonClick; with null, only
            // the message is shown.
            if (arrayJson != null) {
                AlertDialog2(activity, resultMsg, arrayJson) { dialog, view: View ->
                    onAdvButtonClick(activity, dialog, view)
                }.show()
            } else {
                AlertDialog2(activity, resultMsg).show()
            }
        }
        fun showDialogFromJson(resultMsg: String?) {
            // Null or empty input is ignored, and malformed JSON is printed and dropped without
            // showing anything.
            if (!TextUtils.isEmpty(resultMsg)) {
                try {
                    showDialog(JSONObject(resultMsg))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        fun showDialog(resultMsg: JSONObject?) {
            if (resultMsg != null && resultMsg.has("show_dialog")) {
                LogUtils2.logJsonResponse("", resultMsg.optString("show_dialog"))
                val base_activity: Activity? = MyActivityManager.getInstance().currentActivity
                if (base_activity != null && "ActivityWelcome" != base_activity.javaClass.simpleName) {
                    AppPrefs.getInstance().putStringDate("show_dialog", "")
                } else {
                    AppPrefs.getInstance().putStringDate("show_dialog", resultMsg.toString())
                    return
                }
                if (!BasicApplication.dialogMq.containsKey("activeboom")) {
                    val showdiologConfig = resultMsg.optJSONObject("show_dialog")
                    if (showdiologConfig != null) {
                        if ("privacy_update" == showdiologConfig.optString("type")) {
                            val dialogPrivacyUpdate = PrivacyUpdateDialog(base_activity)
                            dialogPrivacyUpdate.show()
                            BasicApplication.dialogMq.put("activeboom", true)
                        } else {
                            CurrencyDialog(base_activity, showdiologConfig).show()
                        }
                    }
                }
            }
        }

    }
}
