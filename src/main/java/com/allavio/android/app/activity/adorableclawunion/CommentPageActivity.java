/*
 * Shows the comments of one article in a pull-to-refresh list and lets the user post a comment or
 * reply to one. The article type and id come from the launching intent, and pages are loaded by
 * cursor: each request posts last_id, and each response is stored via ManagerCommentPage and
 * supplies the next last_id. Tapping a row stores that comment's id in comment_id, so the next
 * send is a reply to it. A successful send resets comment_id to "0", clears the input and adds the
 * returned reply to the list; both requests report back through ResultSucceed, told apart by
 * request code.
 */
package com.allavio.android.app.activity.adorableclawunion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.adapter.adorableclawunion.AdapterCommentPage;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.adorableclawunion.EntityCommentPageList;
import com.allavio.android.app.manager.adorableclawunion.ManagerCommentPage;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyEditText;
import com.widget.library.widget.MyTextView;

import org.json.JSONObject;

import app.util.ToastUtils;
import app.util.LogUtils2;

/**
 * 评论页
 */
@Route(path = "mengzhua_comments")
public class CommentPageActivity extends BaseRefreshListViewActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    //适配器
    private AdapterCommentPage adapter;
    private ManagerCommentPage manager;
    private MyEditText edComment;
    private MyTextView tvSend;
    /**
     * last_id is the paging cursor: "0" asks for the first page, and each comment-list response
     * replaces it with the value for the next page.
     */
    private String type,article_id,last_id="0";
    //获取评论数据
    private final int GET_COMMENT_PAGE_CODE = 1;
    //发送评论请求
    private final int GET_SEND_COMMENT_CODE = 2;

    //评论ID 默认为0
    private String comment_id="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and the content view, so the window pans to keep the focused
        // input visible when the keyboard opens instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        //设置内容区域显示
        setContentViews(R.layout.activity_article_comments);
        //设置标题
        setTitle("评论页");
        //获取文章参数
        Intent intent = getIntent();
        type=intent.getStringExtra("type");
        article_id=intent.getStringExtra("articleId");
        // Views must exist before the first request, whose response writes into the adapter and
        // the input field.
        initViews();

        setRefresh(true);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        super.initViews();
        manager = new ManagerCommentPage();

        //设置刷新模式
        listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        //设置Item的监听器
        listView.setOnItemClickListener(this);

        edComment=findViewById(R.id.ed_content);
        edComment.requestFocus();
        tvSend=findViewById(R.id.tv_send);
        // Send clicks reach onClick below.
        tvSend.setOnClickListener(this);

        //初始化适配器
        setAdapter(adapter = new AdapterCommentPage(getLayoutInflater(), getManager().getInfos()));
    }

    @Override
    public void httpInitData() {
        // Requests the page after last_id; pull-up calls this directly, so it uses whatever cursor
        // the previous response left.
        XHttpUtils httpUtils=new XHttpUtils(GET_COMMENT_PAGE_CODE,this,this);
        httpUtils.addPara("type",type);
        httpUtils.addPara("article_id",article_id);
        httpUtils.addPara("last_id",last_id);
        httpUtils.send("/article/Comment.html?do=MoreComments");
    }

    /**
     * 发送评论
     */
    private void httpSendComment(String content){
        XHttpUtils httpUtils=new XHttpUtils(GET_SEND_COMMENT_CODE,this,this);
        httpUtils.addPara("type",type);
        httpUtils.addPara("article_id",article_id);
        httpUtils.addPara("content",content);
        // Carries "0" unless a row was tapped since the last successful send, in which case it
        // carries that comment's id.
        httpUtils.addPara("comment_id",comment_id);
        httpUtils.send("/article/Comment.html?do=Reply");
    }

    /**
     * 获取评论数据 成功
     */
    @Override
    public void ResultSucceed(JSONObject jsonObject, int statusCode, Object... params) {
        super.ResultSucceed(jsonObject, statusCode, params);
        // Ends the pull spinner for both request types.
        onRefreshComplete();
        switch (statusCode){
            // The list is stored together with the cursor that produced it, parsed with
            // Integer.parseInt, so last_id must hold integer text; 0 marks a first page. Only
            // afterwards is last_id replaced by the response's value for the next pull-up.
            case GET_COMMENT_PAGE_CODE:
                //获取评论列表
                getManager().setInfos(jsonObject.optJSONArray("list"),Integer.parseInt(last_id));
                //重新设置下一页的参数
                last_id=jsonObject.optString("last_id");
                adapter.notifyDataSetChanged();
                ChangeSoftKey();
                break;
            case GET_SEND_COMMENT_CODE:
                //回复评论之后 将回复加入列表
                edComment.setHint("发表评论...");
                edComment.setText("");
                // Clears the reply target so the next send is a plain comment again, matching the
                // reset hint.
                comment_id="0";
                HidenSoftKey();
                // The new reply from the "list" object is added through the manager rather than by
                // reloading the page.
                getManager().addReply(jsonObject.optJSONObject("list"));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public ManagerCommentPage getManager() {
        if(this.manager==null){
            this.manager=new ManagerCommentPage();
        }
        return manager;
    }

    /**
     * 停止刷新
     */
    @Override
    public void ResultFailed(int statusCode, String info, Object... params) {
        super.ResultFailed(statusCode, info, params);
        onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        LogUtils2.logInfo("下拉---------");
        // Resets the cursor so setRefresh fetches the first page again; false skips setLoading.
        last_id="0";
        setRefresh(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        LogUtils2.logInfo("上拉---------");
        // Fetches with the last_id from the previous response and does not change it here.
        httpInitData();
    }

    // 设置下拉刷新
    @Override
    public void setRefresh(final boolean canUseCache) {
        super.setRefresh(canUseCache);
        // Only the first load (true) shows the loading view; every call then fetches with the
        // current last_id.
        if (canUseCache) {
            setLoading();
        }
        httpInitData();
    }

    // 键盘强制弹出
    public static void ShowKeyboard(View v) {
        // Opens the soft keyboard for v with SHOW_FORCED; a row tap uses it so the user can start
        // typing a reply.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if(id==R.id.tv_send){
            final String content=edComment.getText().toString();
            // Only an exactly empty string is rejected with a toast; whitespace-only text is still
            // sent.
            if(content.equals("")){
                ToastUtils.showShort("请输入评论内容");
            }else{
                httpSendComment(content);
            }
        }
        // Reports every click to Sensors Data, whatever its view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void ItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //获取点击的Item
        EntityCommentPageList entity = getManager().getInfos().get(i);
        // Uses the row position directly as the index into getInfos() and points the next send at
        // that comment: the hint names its author and comment_id takes its id. For example,
        // tapping row 2 makes the next send a reply to the third stored comment.
        edComment.requestFocus();
        edComment.setHint("回复"+entity.getUsername()+"...");
        comment_id=entity.getComment_id();
        ShowKeyboard(edComment);
    }

}
