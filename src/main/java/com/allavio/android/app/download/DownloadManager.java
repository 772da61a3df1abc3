/*
 * Starts and stops DownLoadService through intents. DownLoad packs url, path, title and desc under
 * the same extra keys that onStartCommand reads. stop asks the system to stop the service, whose
 * onDestroy then stops every running download.
 */
package com.allavio.android.app.download;

import android.content.Context;
import android.content.Intent;

public class DownloadManager {

    public final String SERVIVE_ACTION="com.allavio.android.app.action";

    /***
     * @param url
     *
     *            下载路径
     *
     * @param path
     *            下载路劲及文件名
     *
     * @param title
     *            通知标题
     *
     * @param desc
     *            通知消息
     *
     * */
    public void DownLoad(Context context, String url, String path, String title, String desc){


        // A null context makes the call do nothing, with no error reported.
        if(context!=null){
            Intent intent=new Intent(context, DownLoadService.class);
            intent.setAction(SERVIVE_ACTION);
            intent.putExtra("url",url);
            intent.putExtra("path",path);
            intent.putExtra("title",title);
            intent.putExtra("desc",desc);
            context.startService(intent);
        }
    }
    /**
     * 再用完下载服务后，需要停止掉。
     */
    public void stop(Context context){
        if(context!=null){
            Intent intent=new Intent(context, DownLoadService.class);
            intent.setAction(SERVIVE_ACTION);
            // The intent targets the same component and action as DownLoad, so it addresses the
            // service that call started.
            context.stopService(intent);
        }
    }
}
