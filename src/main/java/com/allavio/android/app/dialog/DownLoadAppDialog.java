/*
 * Downloads an app package when asked through the "open_store" route. downLoad asks the current
 * activity for permission to read storage. When permission is granted, it creates an apk file
 * named with a timestamp and hands the URL to DownloadManager. When it is denied, the same URL
 * opens in a browser instead.
 */
package com.allavio.android.app.dialog;

import android.Manifest;
import android.content.Context;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.download.DownloadManager;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.permission.MPermissionUtils;
import com.allavio.devin.router.annotation.Route;

import app.util.FileStorageUtils;
import app.util.LogUtils2;
import app.util.PermissionHelper;
import app.util.ToastUtils;

@Route(path = "open_store", interceptors = {"DownLoadDialogInterceptor"})
public class DownLoadAppDialog extends BasicDialog {


    public DownLoadAppDialog(Context mContext) {
        super(mContext);
    }

    /**
     * 下载APK，未获得存储权限时用浏览器打开
     * @param url 下载地址
     */
    public void downLoad(final String url){
        LogUtils2.logInfo(String.format("下载APK地址：%s", url));
        // The listener callbacks, not this method, choose between downloading and opening the
        // browser.
        PermissionHelper.requestPermissions(
                MyActivityManager.getInstance().getCurrentActivity(),
                0,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        ToastUtils.showShort("正在下载，请稍后 ....");
                        // The millisecond time keeps file names distinct across downloads, giving
                        // names of the form shopapp_ plus that number plus .apk.
                        String apkName = FileStorageUtils.createDownloadFile("shopapp_" + System.currentTimeMillis() + ".apk");
                        DownloadManager downloadManager = new DownloadManager();
                        downloadManager.DownLoad(context, url, apkName, "商城", "正在下载商城手机版");
                    }

                    @Override
                    public void onPermissionDenied() {
                        GoActivity.GoBrowser(context, url);
                    }
                }
        );
        // Dismissal does not wait for the permission result, so the download or the browser may
        // start after the dialog has closed.
        this.dismiss();
    }

}
