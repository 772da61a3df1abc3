/*
 * Started service that runs file downloads. Each start intent builds an XutilsDownload from its
 * extras, stores it in infos by id, posts a notification and starts the transfer. Progress
 * callbacks send the download id to handler_, which refreshes the notification and posts the
 * download on the event bus. On success the file is renamed and an intent to open it is launched.
 * onDestroy and stopService stop every download in the map.
 */
package com.allavio.android.app.download;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.allavio.android.app.base.manager.NotifycationManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.config.Constans;
import com.allavio.android.app.download.download.BaseHttpDownload;
import com.allavio.android.app.download.download.OndownloadListener;
import com.allavio.android.app.download.download.XutilsDownload;
import com.allavio.android.app.util.localdata.OpenFileUtil;
import app.util.FileStorageUtils;
import app.util.LogUtils2;
import app.util.ToastUtils;
import com.pay.library.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class DownLoadService extends Service implements OndownloadListener {

    /**
     * 正在下载的服务
     */
    protected final Map<Integer, XutilsDownload> infos = new HashMap<>();

    @SuppressLint("HandlerLeak")
    protected final Handler handler_ = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only message code 1 (progress) is handled; arg1 carries the download id used to look
            // the task up in infos.
            if(msg.what==1){
                NotifycationManager.getInstance().notifyDataChanged(msg.arg1,infos.get(msg.arg1));
                BusProvider.getInstance().post(infos.get(msg.arg1));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        for(XutilsDownload download:infos.values()){
            download.stop();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // A service restarted by the system can receive a null intent; in that case no task is
        // created.
        if(intent!=null){
            String url=intent.getStringExtra("url");
            String path=intent.getStringExtra("path");
            String title=intent.getStringExtra("title");
            String desc=intent.getStringExtra("desc");
            //数据内容如果为空，则需要使用默认内容
            int ico=intent.getIntExtra("ico",R.drawable.ic_file_download);
            XutilsDownload download=new XutilsDownload(url,path,title,desc,ico);
            download.setOndownloadListener(this);
            // The entry is stored before the download starts so that the first progress message
            // can already find it by id.
            infos.put(download.getId(),download);
            NotifycationManager.getInstance().sendNotify("有一个新的下载任务",download,download.getClickIntent(this));
            download.startDownLoad();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean stopService(Intent name) {
        if(infos==null || infos.isEmpty())
            return super.stopService(name);
        for(int key:infos.keySet()){
            infos.get(key).stop();
        }
        return super.stopService(name);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDownStart(BaseHttpDownload download) {
        LogUtils2.logInfo("DownLoadService.onDownStart:开始下载：" + download.getId());
    }

    @Override
    public void onDownLoading(BaseHttpDownload download,long total, long current,boolean isUploading, int isyunxu) {
        // Only the id is sent; total and current are not copied, and the handler reads the task
        // itself from infos.
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = download.getId();
        handler_.sendMessage(msg);
    }

    @Override
    public void onDownFailure(BaseHttpDownload download,String strMsg) {
            ToastUtils.showShort("如果下载失败,请到官网[http://www.store.example]下载！");
    }

    @Override
    public void onDownSuccess(BaseHttpDownload download,String strMsg) {
        //下载完成后修改文件名字
        FileStorageUtils.renameFile(strMsg, Constans.appLocalFileName);
        Intent intent = OpenFileUtil.openFile(FileStorageUtils.getDownloadDir() + Constans.appLocalFileNameApk);
        // If OpenFileUtil returns no intent, the file is renamed but nothing is launched.
        if (intent!=null) {
            startActivity(intent);
        }
    }
}
