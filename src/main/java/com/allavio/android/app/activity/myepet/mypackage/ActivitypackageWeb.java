/*
 * Shows a prop's detail page from the address in the "pam1" extra. Titles are redirected into the
 * layout's own title text instead of the activity title.
 */
package com.allavio.android.app.activity.myepet.mypackage;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.childui.BaseWebActivity;

public class ActivitypackageWeb extends BaseWebActivity {

	private TextView textView;

	@Override
	public void setTitle(CharSequence title) {
		// Titles set before initViews has found the text view are dropped.
		if (null != textView) {
			textView.setText(title);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_epet_package_web_layout);
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		initWebView(R.id.activity_webview_id);
		textView = (TextView) findViewById(R.id.txt_pack_detial_title);
		httpLoadUrl(getIntent().getStringExtra("pam1"));
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
