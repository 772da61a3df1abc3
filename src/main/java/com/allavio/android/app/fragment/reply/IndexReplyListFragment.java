/*
 * Shows a paged list of replies for one mode string in a pull-to-refresh list. onCreateView
 * inflates the layout once, then calls initViews and setRefresh(true), which sends page PAGENUM
 * with the mode as "tp". Pull down resets the page to 1 and pull up advances it, both going
 * through httpInitData. A reply passes the "list" array and the page to the manager, whose list
 * the adapter was built on, then ends the refresh and redraws.
 */
package com.allavio.android.app.fragment.reply;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.adapter.index.reply.ReplyListAdapter;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.manager.index.reply.ManagerIndexReply;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.pay.library.R;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class IndexReplyListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2{

    /**
     * Tags the reply request so ResultSucceed and ResultFailed can pick out its callbacks.
     */
    private final int GET_REPLY_CODE =0;
    private ManagerIndexReply managerReply;
    private PullToRefreshListView listView;
    private ReplyListAdapter adapter;
    /**
     * Page to request: pull down sets 1, pull up adds 1, and a failure takes the step back but
     * never below 1.
     */
    private int PAGENUM=1;
    /**
     * Sent as the "tp" parameter; the no-argument constructor leaves it as "mode".
     */
    private String currentMode="mode";

    public IndexReplyListFragment() {
    }

    private ManagerIndexReply getManager(){
        return managerReply;
    }

    /**
     * Android recreates fragments through the no-argument constructor, so a mode set here is not
     * restored after recreation.
     */
    public IndexReplyListFragment(String mode) {
        currentMode=mode;
    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int code, Object... args) {
        super.ResultSucceed(jsonObject, code, args);
        switch (code) {
            case GET_REPLY_CODE:
                // The adapter holds the manager's getInfos() list, so new rows show only after
                // notifyDataChanged below.
                getManager().setInfos(jsonObject.optJSONArray("list"),PAGENUM);
                listView.onRefreshComplete();
                notifyDataChanged();
                break;
        }
    }

    @Override
    public void ResultFailed(int httpCode, String errorInfo, Object... args) {
        super.ResultFailed(httpCode, errorInfo, args);
        if (httpCode == GET_REPLY_CODE) {
            listView.onRefreshComplete();
            // Example: a pull up from page 2 to 3 fails, PAGENUM returns to 2, and the next pull
            // up asks for page 3 again.
            if (PAGENUM > 1) {
                PAGENUM--;
            }
        }
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        XHttpUtils httpUtils = new XHttpUtils(GET_REPLY_CODE,context,this);
        httpUtils.addPara("tp",currentMode);
        httpUtils.addPara("page",String.valueOf(PAGENUM));
        httpUtils.send("/comments.html?do="+"listV3");
    }


    @Override
    protected void initViews() {
        super.initViews();
        //初始化刷新视图
        listView = (PullToRefreshListView)contentView.findViewById(R.id.activity_listview_id);
        // BOTH enables the pull-down and pull-up callbacks below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);

        // The manager must exist before the adapter, which is built on its list.
        managerReply = new ManagerIndexReply();
        //初始化适配器
        adapter = new ReplyListAdapter(getInflater(),getManager().getInfos(),context);
        //加载适配器
        listView.setAdapter(adapter);
    }


    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so views are set up and the first load runs only once.
        if(contentView==null){
            contentView = inflater.inflate(R.layout.fragment_list_normalview,container,false);

            initViews();
            setRefresh(true);
        }
        // A cached view may still sit in its old parent; a view with a parent cannot be added to a
        // new one.
        ViewGroup mViewGroup = (ViewGroup) contentView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(contentView);
        }

        return contentView;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        PAGENUM=1;
        httpInitData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        PAGENUM++;
        httpInitData();
    }

    @Override
    public void setRefresh(boolean isreload) {
        super.setRefresh(isreload);
        if(isreload){
            setLoading();
        }
        // The request is sent either way; isreload only decides whether the loading state is
        // shown.
        httpInitData();
    }
}
