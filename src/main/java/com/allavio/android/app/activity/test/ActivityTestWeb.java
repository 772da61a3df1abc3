/*
 * Test screen with two view-click handlers. One shares web content built from the four edit fields
 * through GoActivity. The other opens a fixed test page. ResultSucceed alerts the result's cookie
 * field for request codes 1 and 2. onCreate runs initViews after setting the content, so the
 * fields are bound before any click.
 */
package com.allavio.android.app.activity.test;

import android.os.Bundle;
import android.view.View;

import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.manager.jump.GoActivity;
import com.pay.library.R;
import com.widget.library.widget.MyEditText;

import org.json.JSONObject;

public class ActivityTestWeb extends BaseHeadActivity {

    private MyEditText editTypes,editTitle,editContent,editUrl;
    /**
     * 分享内容到第三方
     * @param view
     */
    public void ShareToThird(View view){
        // Text is read at click time. The last two arguments are empty strings.
        GoActivity.goShareWebTo(this,
                editTypes.getText().toString(),
                editTitle.getText().toString(),
                editContent.getText().toString(),
                editUrl.getText().toString(),
                "",
                "");
    }

    /**
     * 打开测试网页
     * @param view
     */
    public void ShareWebTo(View view){
        GoActivity.GoDetialWeb(this,"http://wap.store.example/zt/test.html");
    }

    @Override
    public void ResultSucceed(JSONObject resultInfo, int whereInt, Object... args) {
        super.ResultSucceed(resultInfo, whereInt, args);
        // Code 1 is prefixed "GET:" and code 2 "POST:". optString returns an empty string when
        // there is no cookie key. Other codes get only the base handling.
        switch (whereInt) {
            case 1:
                Alert("GET:" + resultInfo.optString("cookie"));
                break;
            case 2:
                Alert("POST:" + resultInfo.optString("cookie"));
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        // Binds the fields that ShareToThird reads. The type text comes from the view with id
        // text2.
        super.initViews();
        editTypes = findViewById(R.id.text2);
        editTitle = findViewById(R.id.title);
        editContent = findViewById(R.id.content);
        editUrl = findViewById(R.id.url);
    }

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_test_web);
        initViews();
    }

}
