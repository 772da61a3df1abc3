/*
 * Offers to install a downloaded update package. The prompt appears only when three things hold:
 * the server version name differs from the running one, this is not a first install, and the
 * package file exists under the app storage path. The prompt's install action starts the intent
 * built for that file.
 */
package com.allavio.android.app.util

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.allavio.android.app.R
import com.allavio.android.app.activity.ActivityWelcome
import com.allavio.android.app.base.basic.BasicApplication
import com.allavio.android.app.base.config.Constans
import com.allavio.android.app.base.utils.EpetLog
import com.allavio.android.app.base.utils.FileUtil
import com.allavio.android.app.dialog.CUDialog
import com.allavio.android.app.util.localdata.OpenFileUtil

class VersionUtils {
    companion object{
        private fun getServerVersionName(): String {
            // An empty server version is replaced by the current one, so updateInstallation then
            // sees equal names and shows nothing.
            if (TextUtils.isEmpty(BasicApplication.SERVER_VERSION_NAME)) {
                BasicApplication.SERVER_VERSION_NAME =  BasicApplication.ACCESS_VERSION_NAME
            }
            return BasicApplication.SERVER_VERSION_NAME
        }
        fun updateInstallation(context:Context){
            if(getServerVersionName() != BasicApplication.ACCESS_VERSION_NAME
                && ActivityWelcome.isFirstInstall == false
                && FileUtil.hasFileByPath(FileUtil.createdApplicationPath() + Constans.appLocalFileNameApk)){
                EpetLog.w("----下载好了，是否需要安装")
                var install: Intent? = OpenFileUtil.openFile(FileUtil.createdApplicationPath() + Constans.appLocalFileNameApk)
                // No dialog appears when openFile returns null for the package path.
                install?.let {
                    CUDialog.CUMessageDialogBuilder(context)
                        .addMessage("新版安装包已下载完成")
                        .addAction(R.string.oh_i_see, 1){
                                dialog, _ ->
                            dialog.dismiss()
                        }
                        .addAction("去安装"){dialog,_ ->

                            dialog.dismiss()
                            // Starts the intent from openFile after the dialog has been dismissed.
                            context.startActivity(it)
                        }.onCreate().show()
                }
            }
        }
    }
}
