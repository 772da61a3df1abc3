/*
 * Shows a promotional image scaled to the screen width and starts a background download of an app
 * package, asking for confirmation first when the device is not on Wi-Fi. The direct path and the
 * dialog's confirm button both end in DownLoad, which hands the URL, the title and the target file
 * to DownLoadService.
 */
package com.allavio.android.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.download.DownLoadService;
import com.allavio.android.app.util.SystemUtil;

public class RecommenAppActivity extends BaseActivity {

	private ImageButton back_btn;
	private ImageView recomment_img;
	//下载应用路径
	final String DOWNLOAD_URL="http://api.shop.example/appmall/getversion.html?do=downloadNew&appname=gutou";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommendapp_layout);
		back_btn=(ImageButton) findViewById(R.id.recommentapp_back_btn);
		recomment_img=(ImageView) findViewById(R.id.recomment_img);
		back_btn.setOnClickListener(this);
		recomment_img.setImageResource(R.drawable.recommend_app_headimg);
		// Posted so it runs after the view is laid out; the height keeps the drawable's aspect
		// ratio, e.g. a 600x300 drawable on a 1080-wide screen gives 1080*300/600 = 540.
		// Multiplying before dividing keeps the integer result from losing the fraction early.
		recomment_img.post(new Runnable() {
			
			@Override
			public void run() {
				int dw = recomment_img.getDrawable().getBounds().width();
				int dh = recomment_img.getDrawable().getBounds().height();
				ViewGroup.LayoutParams layoutParams = recomment_img.getLayoutParams();
				layoutParams.width=screenWidth;
				layoutParams.height=screenWidth*dh/dw;
				recomment_img.setLayoutParams(layoutParams);

			}
		});
	}
	
	public void Download(View v){
		//先检测是否是WIFI网络，如果不是让用户选择是否下载
		if (!isWifi()) {
			// Only the confirm choice has a listener; the cancel choice passes null and starts
			// nothing.
			AlertSelect("下载任务","当前非WIFI网络，确定下载吗？", "立即下载", "取消下载", sure_down, null);
		}else{
			DownLoad();
		}
	}
	private DialogInterface.OnClickListener sure_down=new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			DownLoad();
		}
	};
	
	private void DownLoad(){
        Intent downIntent=new Intent(this, DownLoadService.class);
        downIntent.putExtra("DOWNLOADURL",DOWNLOAD_URL );
        downIntent.putExtra("DOWNLOADTITLE", "骨头网");
        downIntent.putExtra("DOWNLOADTARGET", SystemUtil.createSDFile(this,"gutou.apk"));
        startService(downIntent);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.recommentapp_back_btn:
			onBackPressed();
			break;
		}
	}
}
