/*
 * Runs one HTTP file download through FinalHttp and keeps its progress in public fields that other
 * code reads. startDownLoad passes url and SavePath to DownLoad, which starts the transfer with
 * the shared callBack. That callback updates totalSize, currentPosition, isFinish and isSucceed,
 * shows a short toast and posts this object to the optional handler. A success with a non-empty
 * file also opens the package installer on the save path. Set url, and handler if messages are
 * wanted, before startDownLoad.
 */
package com.allavio.android.app.download;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

/**
 * APP下载信息
 */
public class DownLoadInfo {

	private FinalHttp finalHttp;
	/**
	 * Handle returned by FinalHttp.download; it stays null until startDownLoad reaches DownLoad,
	 * and stopDown reads it.
	 */
	private HttpHandler<File> httphandler;
	private int loadid;// item tag

	private Context context;
	public String taskName;// 下载任务名称
	public long totalSize;// 下载总大小
	public long currentPosition;// 当前下载位置
	public String url;// 当前下载URL
	public String SavePath;// 输出文件地址
	public boolean isFinish;// 是否执行完毕
	public boolean isSucceed;// 是否执行成功
	public Handler handler;// 消息通知
	private Notification notification;// 通知栏消息

	/**
	 * AjaxCallBack初始化
	 */
	AjaxCallBack<File> callBack = new AjaxCallBack<File>() {

		// Clears isFinish so an object reused for a second download reports as running again.
		@Override
		public void onStart() {
			super.onStart();
			setFinish(false);// 是否执行完毕
			Toast("开始下载 ....");
		}

		// count is the total size and current the bytes so far; they are stored before HandleMsg
		// so the receiver reads fresh values, one message per progress call.
		@Override
		public void onLoading(long count, long current) {
			super.onLoading(count, current);
			setTotalSize(count);
			setCurrentPosition(current);
			HandleMsg();
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			super.onFailure(t, errorNo, strMsg);
			Toast("下载失败，" + strMsg);
			setFinish(true);
			setSucceed(false);
			HandleMsg();
		}

		// A zero-length file counts as a failure. In both branches the flags are set before
		// HandleMsg, because the message carries this object; Install runs only after that post,
		// and its exceptions are dropped.
		@Override
		public void onSuccess(File t) {
			super.onSuccess(t);
			if (t.length() <= 0) {
				Toast("下载失败！");
				setFinish(true);
				setSucceed(false);
				HandleMsg();
			} else {
				Toast("下载成功！");
				setFinish(true);
				setSucceed(true);
				HandleMsg();
				try {
					Install(getSavePath());
				} catch (Exception e) {
				}
			}
		}

	};

	/**
	 * 初始化数据
	 * 
	 * @param c
	 */
	public DownLoadInfo(Context c) {
		taskName = "下载任务";
		totalSize = 0;
		currentPosition = 0;
		url = "";
		SavePath = null;
		isFinish = false;
		isSucceed = false;
		context = c;
		// SavePath becomes the external storage root plus epetcache/download, e.g. a root of
		// /storage/emulated/0 gives /storage/emulated/0/epetcache/download.
		String path = Environment.getExternalStorageDirectory().getPath();
		setSavePath(path + File.separator + "epetcache/download");
	}

	/**
	 * @return ItemView id
	 */
	public int getLoadid() {
		return loadid;
	}

	/**
	 * @param position
	 */
	public void setLoadid(int position) {
		this.loadid = position;
	}

	public void Toast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public long getTotalSize() {
		return totalSize;
	}

	private void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public long getCurrentPosition() {
		return currentPosition;
	}

	private void setCurrentPosition(long currentPosition) {
		this.currentPosition = currentPosition;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSavePath() {
		return SavePath;
	}

	public void setSavePath(String savePath) {
		SavePath = savePath;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public boolean isFinish() {
		return isFinish;
	}

	private void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}

	public Notification getNotification() {
		return notification;
	}

	public void setNotification(Notification notification) {
		this.notification = notification;
	}

	public boolean isSucceed() {
		return isSucceed;
	}

	public void setSucceed(boolean isSucceed) {
		this.isSucceed = isSucceed;
	}

	/**
	 * 开始下载
	 */
	public void startDownLoad() {
		// Only a non-empty url starts a transfer, always with resume off, so a repeated call
		// starts from the beginning; an empty url only shows a toast.
		if (!url.equals(null) && !"".equals(url))
			DownLoad(url, SavePath, false);
		else {
			Toast("请设置下载地址！");
		}
	}

	/**
	 * 停止下载
	 */
	public void stopDown() {
		if (!httphandler.isStop())
			httphandler.stop();
	}

	/**
	 * 安装应用
	 */
	private void Install(String path) {
		try {
			Intent intent = new Intent();
			// FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context; any
			// exception while starting the installer ends in a toast.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(path)),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		} catch (Exception e) {
			Toast("文件下载失败！");
		}
	}

	/**
	 * 下载应用程序
	 * 
	 * @param url
	 * @param target
	 * @param isResume
	 */
	private void DownLoad(String url, String target, boolean isResume) {
		// Each call replaces the FinalHttp and handle, so stopDown acts only on the latest
		// download.
		finalHttp = new FinalHttp();
		httphandler = finalHttp.download(url, target, isResume, callBack);
	}

	/**
	 * Sends what=1 with obj set to this live object, not a copy, so the receiver sees the fields
	 * as they are when it handles the message.
	 */
	private void HandleMsg() {
		Message msg;
		if (handler != null) {
			msg = handler.obtainMessage();
			msg.what = 1;
			msg.obj = this;
			handler.sendMessage(msg);
		}
	}

}
