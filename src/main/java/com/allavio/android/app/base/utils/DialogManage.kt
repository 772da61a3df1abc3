/*
 * Shows dialogs on whichever activity MyActivityManager reports as current. showAlertDialog builds
 * a message dialog, and adds tappable entries when a JSONArray is given. showDialog takes a server
 * response and shows its show_dialog payload once per process, using a flag in
 * BasicApplication.dialogMq. When no suitable activity is up, it stores the whole response under
 * the show_dialog preference key instead.
 */
package com.allavio.android.app.base.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.allavio.android.app.base.basic.BasicApplication
import com.allavio.android.app.base.dialog.CurrencyDialog
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.manager.MyActivityManager
import com.widget.library.dialog.AlertDialog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 弹窗
 *
 */

class DialogManage private constructor() {
    companion object{

        //弹窗集合
        private val dialogs: MutableList<Dialog> = mutableListOf()


        // / 展示信息提示的
        fun showAlertDialog(jsonArray: JSONArray?, result_msg: String) {
            val activity=MyActivityManager.getInstance().currentActivity
            if (jsonArray != null) {
                // A tap on an entry whose view carries a tag opens that tag as an EntityAdvInfo
                // target. Every tap, tagged or not, then dismisses the dialog.
                AlertDialog(activity, result_msg, jsonArray) { dialog, v ->
                    // 点击的数据 这里只可能做跳转
                    if (v.tag != null) {
                        // 直接跳转
                        EntityAdvInfo(v.tag.toString()).Go(activity as Context)
                    }
                    // 关闭弹窗
                    dialog.dismiss()

                }.show()
            } else {
                AlertDialog(activity,result_msg).show()
            }
        }

        fun showDialog(json: String?) {
            if (json != null) {
                try {
                    // Malformed JSON is printed and dropped, and a null string is ignored.
                    showDialog(JSONObject(json))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        fun showDialog(json: JSONObject?) {
            if (json != null && json.has("show_dialog")) {
                EpetLog.dJson("", json.optString("show_dialog"))
                val activity:Activity? = MyActivityManager.getInstance().currentActivity
                // On the welcome screen, or with no current activity, the else branch defers the
                // dialog by saving the full response.
                if (activity != null && "ActivityWelcome" != activity.javaClass.simpleName) {
                    ShareperferencesUitl.getInstance()
                        .putStringDate("show_dialog", "")
                    // activeboom is set after the first show and never removed here. Later
                    // payloads in the same process clear the stored value but show nothing.
                    if (!BasicApplication.dialogMq.containsKey("activeboom")) {
                        CurrencyDialog(
                            activity as Context,
                            json.optJSONObject("show_dialog")
                        ).show()
                        BasicApplication.dialogMq["activeboom"] = true
                    }
                } else {
                    ShareperferencesUitl.getInstance().putStringDate("show_dialog", json.toString())
                }
            }
        }
    }


}
