/*
 * Shows the page whose address arrives in the URL_NAME extra inside a JavaScript-enabled WebView.
 * It first checks for a network connection and an empty address. The WebViewClient shows the
 * loading dialog when a page starts, hides it when the page finishes, and on an error offers to
 * reload or leave. The public methods taking a View act as toolbar handlers for back, refresh,
 * forward and stop.
 */
package com.allavio.android.app.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allavio.android.app.R;
import com.allavio.android.app.util.NetworkUtil;

/*
 * 调用WebView加载商城网页
 */
public class WebDetialActivity extends BaseActivity {
	public final static String URL_NAME = "URL_NAME";
	private WebView webView;
	private String url_str = "";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_layout);
		// null when the extra is absent; initUI treats that like an empty address.
		url_str = getIntent().getStringExtra(URL_NAME);
		initUI();
	}
	
	
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initUI(){
		webView = (WebView) findViewById(R.id.payfor_webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);		//js支持 
		webSettings.setSupportZoom(false);	//设置是否可以缩放
		webSettings.setLoadsImagesAutomatically(true);
		
		// Without a connection only a toast appears, and no page is loaded.
		if(!NetworkUtil.isConnet(this)){
			Toast(getRString(R.string.no_internet));
		}else{
			if(url_str == null || url_str.equals("")){
				Toast(getRString(R.string.address_error));	
			}else{
				LoadWeb(url_str);		//加载网页
			}
		}
	}
	
	
	
	/*
	 * 网页加载
	 */
	private void LoadWeb(String url){
		webView.loadUrl(url);
		
		// Each navigation, including a reload, runs onPageStarted and onPageFinished, so Alert and
		// Cancel stay paired.
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				Alert(getRString(R.string.loading));
			}
			
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Cancel();
			}
			
			
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				
				// The two buttons map to onsure, which reloads, and oncancel, which stops and
				// leaves.
				AlertSelect(getRString(R.string.web_load_fail_title), getRString(R.string.web_load_fail), getRString(R.string.refresh_web), getRString(R.string.cancel_exit), onsure, oncancel);
			}
			
		});
	}
	
	
	//提示加载失败后，点击确定
	private DialogInterface.OnClickListener onsure = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			webView.reload();
		}
	};
	
	
	//提示加载失败后，点击取消
	private DialogInterface.OnClickListener oncancel = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Stops any load still in progress before leaving the screen.
			webView.stopLoading();
			onBackPressed();
		}
	};
	
	
	
	/*
	 * 后退
	 */
	public void goBack(View v){
		// Steps back through the WebView history first, and leaves the activity only when no
		// history remains.
		if(webView.canGoBack()){
			//能后退就后退
			webView.goBack();
		}else{
			onBackPressed();
		}
	}
	
	
	
	/*
	 * 刷新
	 */
	public void goRefresh(View v){
		webView.reload();
	}
	
	
	
	/*
	 * 前进
	 */
	public void goToward(View v){
		// Does nothing when there is no forward history.
		if(webView.canGoForward()){
			webView.goForward();
		}
	}
	
	
	
	
	/*
	 * 停止
	 */
	public void goStop(View v) {
		webView.stopLoading();
		onBackPressed();
	}
	
}
