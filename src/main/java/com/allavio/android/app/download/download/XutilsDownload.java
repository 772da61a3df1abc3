/*
 * Runs a download through the HTTP client inherited from BaseHttpDownload and mirrors its progress
 * into the notification fields and the optional listener. startDownLoad checks the URL and path,
 * then hands both to the client with one shared callback, and keeps the returned handle so stop
 * can cancel it. The callback sets the description at start, at each progress step, on success and
 * on failure, and success also rewrites the stored path. Once the percent reaches 100,
 * getClickIntent builds an intent that opens the saved file.
 */
package com.allavio.android.app.download.download;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.HttpHandler;
import com.allavio.android.app.api.http.xutils.http.ResponseInfo;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;

import app.util.LogUtils2;
import app.util.ToastUtils;

/**
 * xutil下载
 */

public class XutilsDownload extends BaseHttpDownload {





    public XutilsDownload(String url,String path,String title,String description){
        super(url);
        setPath(path);
        setTitle(title);
        setDesc(description);
    }

    public XutilsDownload(String url,String path,String title,String description,int iconResource){
        this(url,path,title,description);
        setIcon(iconResource);
    }



    /**
     * Starts without resuming a partial file and without renaming, passing false for both flags.
     */
    public void startDownLoad() {
        startDownLoad(false,false);
    }
    public void stop(){
        // The handle stays null until startDownLoad has passed its checks, so calling stop before
        // that does nothing.
        if(httpHandler!=null){
            httpHandler.cancel();
        }
    }

    public void startDownLoad(boolean isBreakPoint, boolean autoRename) {
        // Both checks report through debug, which calls onDownFailure when a listener is set, and
        // return before any request is made.
        if(TextUtils.isEmpty(downLoadUrl)){
            debug("请设置下载地址");
            return;
        }

        if(TextUtils.isEmpty(LocalPath)){
            debug("请设置保存路径");
            return;
        }
        //启动下载
        httpHandler = httpUtils.download(downLoadUrl, LocalPath,isBreakPoint,autoRename,requestCallBack);
    }

    public PendingIntent getClickIntent(Context context){
        // Any percent below 100 means the download is unfinished, so the user gets a toast and the
        // caller gets null instead of an intent.
        if(current<100){
            ToastUtils.showShort("正在下载中，请稍等！");
            return null;
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The saved file is given the Android package archive MIME type.
        installIntent.setDataAndType(Uri.fromFile(new File(this.getPath())), "application/vnd.android.package-archive");
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, installIntent, 0);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, installIntent, 0);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pIntent, context, 0, installIntent, 0);
        return pIntent;
    }

    private RequestCallBack<File> requestCallBack=new RequestCallBack<File>() {
        @Override
        public void onStart() {
            setDesc("开始下载 ....");
            if(ondownloadListener!=null){
                ondownloadListener.onDownStart(XutilsDownload.this);
            }
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            // Percent is integer math on the byte counts: total 2000 and current 500 give
            // 500*100/2000 = 25, and a total of zero or less gives 0.
            XutilsDownload.this.current= total > 0 ? (int) (current * 100 / total) : 0;
            setDesc("已经下载 "+XutilsDownload.this.current+"%");
            LogUtils2.logInfo("已经下载 "+XutilsDownload.this.current+"%");
            if(ondownloadListener!=null){
                ondownloadListener.onDownLoading(XutilsDownload.this,total,current,isUploading,XutilsDownload.this.current);
            }else{
                LogUtils2.logInfo("XutilsDownload.onLoading:已经下载："+XutilsDownload.this.current+"%");
            }
        }

        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            File file=responseInfo.result;
            String path=file.getPath();
            // The returned file's path replaces the one given at construction, so getPath and
            // getClickIntent use the location where the file was actually written.
            setPath(path);
            setDesc("下载成功");
            if(ondownloadListener!=null){
                LogUtils2.logInfo("下载成功,文件保存路径："+path);
                ondownloadListener.onDownSuccess(XutilsDownload.this,path);
            }
            else{
                LogUtils2.logInfo("XutilsDownload.onSuccess:下载成功："+path);
            }

        }

        @Override
        public void onFailure(HttpException e, String s) {
            LogUtils2.logInfo("下载失败");
            setDesc("下载失败");
            // The error text from the client is forwarded through debug to onDownFailure.
            debug(s);
        }
    };

}
