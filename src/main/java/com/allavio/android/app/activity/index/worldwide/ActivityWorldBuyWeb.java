/*
 * Loads a web shopping page into the base web view and keeps a header view's cart count current.
 * The page is a fixed default address unless the launching intent carries a non-empty "url" extra.
 * The header's right action opens the cart. The cart number is refreshed on every resume and after
 * each add-to-cart result.
 */
package com.allavio.android.app.activity.index.worldwide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.allavio.android.app.R;
import com.allavio.android.app.api.childui.BaseWebActivity;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.activity.index.worldwide.WorldWideListHeadView;
import com.allavio.devin.router.annotation.Route;

import org.json.JSONObject;

@Route(path = "globle")
public class ActivityWorldBuyWeb extends BaseWebActivity {
	private WorldWideListHeadView wideListHeadView;
	private String worldUrl = "http://wap.shop.example/global/main.html";

	@Override
	public void RightListener(View v) {
		GoActivity.GoCart(this);
	}

	@Override
	protected void ResultAddcart(JSONObject response, int taskid, Object... obj) {
		super.ResultAddcart(response, taskid, obj);
		// The header exists only once initViews has found it, so a result that arrives earlier
		// skips the refresh.
		if (null != wideListHeadView)
			wideListHeadView.setCartNumber();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_worldwide_list_layout);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (null != wideListHeadView)
			wideListHeadView.setCartNumber();
	}

	@Override
	public void initViews() {
		super.initViews();
		initWebView(R.id.webviewWorldBuy);
		wideListHeadView = (WorldWideListHeadView) findViewById(R.id.linearListHead);
		wideListHeadView.setOnHeadListener(this);
		// A missing or empty extra leaves the default address in place.
		String tmpUrl = getIntent().getStringExtra("url");
		if (!TextUtils.isEmpty(tmpUrl))
			worldUrl = tmpUrl;
		myWebView.loadUrl(worldUrl);
	}
}
