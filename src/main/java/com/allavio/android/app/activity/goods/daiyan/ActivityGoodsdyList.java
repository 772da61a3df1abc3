/*
 * Shows the product's endorsement list in a web view, with the product id taken from the gid extra
 * and appended to a fixed address. The right button opens ActivityGoodsdyPost for the same
 * product.
 */
package com.allavio.android.app.activity.goods.daiyan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.ui.BaseWebActivity;

/**
 * 代言列表
 */
public class ActivityGoodsdyList extends BaseWebActivity {


    private final String loadurl = "http://wap.store.example/goods/daiyan_list.html?gid=";

    @Override
    public void InitProgressbar() {
        progressBar = (ProgressBar) this.findViewById(R.id.progress_webview);
    }

    @Override
    public void RightListener(View rightobject) {
        Intent intent = new Intent(this, ActivityGoodsdyPost.class);
        intent.putExtra("gid", getIntent().getStringExtra("gid"));
        intentAnimal(intent);
    }

    @Override
    public void initViews() {
        super.initViews();
        InitProgressbar();
        myWebView = (WebView) findViewById(R.id.mywebView);
        // initViews has to run after setContentViews, or the progress bar and web view lookups
        // would not find their views.
        httpLoadUrl(loadurl + getIntent().getStringExtra("gid"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_web_layout);
        setTitle("商品代言");
        setRightText("我要代言");
        initViews();
    }
}
