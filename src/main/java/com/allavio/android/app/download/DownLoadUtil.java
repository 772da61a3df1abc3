/*
 * Downloads a file through the system DownloadManager and opens the package installer when a
 * completion broadcast reports success. download checks the SDK level, registers CompleteReceiver
 * once, builds a request from DOWN_TITLE and INTRODUCE, enqueues it and saves the id in shared
 * preferences; below API 15, or on any exception, it opens the URL in a browser instead.
 * CompleteReceiver passes the broadcast id to QueryDLStatus, which reads its status and installs
 * on success. getInstance keeps one instance, built with the first context passed.
 */
package com.allavio.android.app.download;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import com.allavio.android.app.util.BaseClass;
import com.allavio.android.app.util.ShareperferencesUitl;

import java.io.File;

/**
 * 下载客户管理 （文件下载使用Download_Manager下载，启动下载使用DownLoadUtil.getInstance(context).download(url)）
 */
public class DownLoadUtil extends BaseClass {
	/**
	 * Filled by getInstance; later calls return it unchanged and ignore their context argument.
	 */
	public static DownLoadUtil instance = null;
	private Context context;
	private ShareperferencesUitl shareperferencesUitl;// 存储下载id
	private DownloadManager downloadManager;
	private final String DOWNLOAD_ID_NAME = "downloadidname";
	public static CompleteReceiver completeReceiver; // 下载完成监听
	private String FILE_NAME = "Epetmall.apk";		 // 下载文件名
	private String INTRODUCE = "正在下载 ....";		   // 通知说明
	private String DOWN_TITLE = "暂无标题";		       // 通知标题
	private long downloadid = 0;
	/**
	 * Keeps repeated download calls from registering the receiver more than once.
	 */
	private boolean receiverRegistered = false;

	@SuppressLint("InlinedApi")
	public DownLoadUtil(Context context) {
		this.context = context;
		shareperferencesUitl = ShareperferencesUitl.getInstance(context);
		// Exceptions here are swallowed, so downloadManager can stay null; the catch in download
		// then sends the URL to the browser.
		try {
			completeReceiver = new CompleteReceiver();
			if (downloadManager == null) {
				downloadManager = (DownloadManager) context
						.getSystemService(Context.DOWNLOAD_SERVICE);
			}
		} catch (Exception e) {
		}
	}

	public void setFILE_NAME(String fiLE_NAME) {
		FILE_NAME = fiLE_NAME;
	}

	public void setINTRODUCE(String iNTRODUCE) {
		INTRODUCE = iNTRODUCE;
	}

	public void setDOWN_TITLE(String dOWN_TITLE) {
		DOWN_TITLE = dOWN_TITLE;
	}

	public static synchronized DownLoadUtil getInstance(Context context) {
		if (instance == null) {
			instance = new DownLoadUtil(context);
		}

		return instance;
	}

	/**
	 * 判断系统下载版本，版本过低时改用网页下载
	 * 
	 * @return 是否使用系统下载器
	 */
	private boolean isLoadbySys(String Url) {
		// Below API 15 this already shows a toast and opens the browser, so a false result tells
		// download to do nothing further.
		if (android.os.Build.VERSION.SDK_INT < 15) {
			Toast(context, "手机系统版本过低，网页下载！");
			IntentWebDownload(Url);
			return false;
		}
		return true;
	}

	/**
	 * 通过浏览器打开下载地址
	 */
	private void IntentWebDownload(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);
	}

	/**
	 * 启动Android系统下载器下载app
	 * 
	 * @param url
	 */
	@SuppressLint("NewApi")
	public void download(String url) {
		// Any exception from registering, building or enqueuing falls back to the browser.
		try {
			if (isLoadbySys(url)) {
				Toast(context, "正在下载" + FILE_NAME + " ...");
				if (completeReceiver == null) {
					completeReceiver = new CompleteReceiver();
				}
				// 监听
				if (!receiverRegistered) {
					context.registerReceiver(completeReceiver, new IntentFilter(
							DownloadManager.ACTION_DOWNLOAD_COMPLETE));
					receiverRegistered = true;
				}

				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				request.setVisibleInDownloadsUi(true);
				// 可自设通知标题，说明
				request.setTitle(DOWN_TITLE);
				request.setDescription(INTRODUCE);

				request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
						| DownloadManager.Request.NETWORK_WIFI);
				request.setAllowedOverRoaming(false);
				// 获取URL后缀
				MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
				// For a URL ending in app.apk the extension is apk and its MIME type is looked up;
				// an unknown extension yields null.
				String mimeString = mimeTypeMap
						.getMimeTypeFromExtension(MimeTypeMap
								.getFileExtensionFromUrl(url));
				request.setMimeType(mimeString);
				// The returned id is kept in downloadid and in shared preferences under
				// DOWNLOAD_ID_NAME.
				downloadid = downloadManager.enqueue(request);
				shareperferencesUitl.PutLongDate(DOWNLOAD_ID_NAME, downloadid);
			}
		} catch (Exception e) {
			IntentWebDownload(url);
		}
	}

	/**
	 * 自定义下载监听器-CompleteReceiver 下载完成广播后查询该下载的状态
	 */
	class CompleteReceiver extends BroadcastReceiver {
		@Override
		@SuppressLint("InlinedApi")
		public void onReceive(final Context context, Intent intent) {
			Toast(context, "有一个任务下载完毕！");
			// A broadcast without the id extra gives -1, which matches no row, so QueryDLStatus
			// only closes its cursor.
			long completeDownloadId = intent.getLongExtra(
					DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			QueryDLStatus(completeDownloadId);
		}
	}

	/**
	 * 启动安装
	 * 
	 * @param filePath
	 *            当前路径
	 */
	public boolean install(String filePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		File file = new File(filePath);
		if (file != null && file.length() > 0 && file.exists() && file.isFile()) {
			intent.setDataAndType(Uri.parse("file://" + filePath),
					"application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return true;
		} else {
			return false;
		}
	}

	@SuppressLint("NewApi")
	public void QueryDLStatus(long downLoadid) {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downLoadid);
		Cursor c = downloadManager.query(query);
		// Only the first row is read; SUCCESSFUL installs the local file, FAILED removes the
		// download, and the other states only log or do nothing. The cursor is closed after the
		// switch.
		if (c.moveToFirst()) {
			int status = c.getInt(c
					.getColumnIndex(DownloadManager.COLUMN_STATUS));
			switch (status) {
			// 下载完毕 安装
			case DownloadManager.STATUS_SUCCESSFUL:
				int fileNameIdx = c
						.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
				String fileName = c.getString(fileNameIdx);
				install(fileName);
				break;
			case DownloadManager.STATUS_PAUSED:
				System.out.println("暂停了");
				break;
			case DownloadManager.STATUS_PENDING:
				break;
			case DownloadManager.STATUS_RUNNING:
				System.out.println("正在下载 ....");
				break;
			case DownloadManager.STATUS_FAILED:
				System.out.println("清除");
				downloadManager.remove(downLoadid);
				break;
			}
		}
		c.close();
	}
}
