/*
 * Shows a paged service list as a two-column staggered grid inside an EasyRefreshLayout.
 * onCreateView inflates the layout once and calls initViews, which builds the views, creates the
 * manager and an adapter on its list, and sends the first request through setRefresh(true).
 * Pulling down resets PAGENUM to 1 and sends the request again without the loading state. Load
 * more is switched off and its callback is empty, so PAGENUM stays 1. On success the "list" array
 * goes to the manager together with the page, the refresh ends and the adapter redraws. On failure
 * only the refresh ends.
 */
package com.allavio.android.app.fragment.reply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ajguan.library.EasyRefreshLayout;
import com.alibaba.fastjson.JSON;
import com.allavio.android.app.adapter.index.reply.ServiceListAdapter;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.index.reply.EntityServiceInfo;
import com.allavio.android.app.manager.index.reply.ManagerServiceReply;
import com.allavio.android.app.widget.SpaceItemDecoration;
import com.allavio.android.app.widget.refresh.MyRefreshLayout;
import com.pay.library.R;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
* 服务列表界面Fragment
* */
public

class IndexServiceListFragment extends BaseFragment{

    /**
     * Refresh container; refreshComplete is called after success and after failure so the header
     * stops.
     */
    private EasyRefreshLayout easylayout;
    public MyRecyclerView recyclerview;
    /**
     * Tags the service list request in ResultSucceed.
     */
    private final int GET_SERVICE_CODE =0;
    private ManagerServiceReply managerReply;
    private ServiceListAdapter adapter;
    /**
     * Set only to 1, both at start and on pull down.
     */
    private int PAGENUM=1;


    private ManagerServiceReply getManager(){
        return managerReply;
    }


    @Override
    public void ResultSucceed(JSONObject jsonObject, int code, Object... args) {
        super.ResultSucceed(jsonObject, code, args);
        switch (code) {
            case GET_SERVICE_CODE:

                List<EntityServiceInfo> result = new ArrayList<>();
                result.addAll(JSON.parseArray(jsonObject.optJSONArray("list").toString(),EntityServiceInfo.class));
                // Passing the page lets the manager treat this as the first page; the adapter
                // shares the manager's getInfos() list.
                getManager().setInfos(jsonObject.optJSONArray("list"),PAGENUM);
                easylayout.refreshComplete();
                notifyDataChanged();
                break;
        }
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        XHttpUtils httpUtils = new XHttpUtils(GET_SERVICE_CODE,context,this);
        httpUtils.addPara("page",String.valueOf(PAGENUM));
        httpUtils.send("/evaluation.html?do="+"getServeList");
    }


    @Override
    protected void initViews() {
        super.initViews();
        //初始化刷新视图
        recyclerview = (MyRecyclerView)contentView.findViewById(R.id.recyclerview);
        //设置布局
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Created before the adapter, which takes the manager's list.
        managerReply = new ManagerServiceReply();
        easylayout = (EasyRefreshLayout)contentView.findViewById(R.id.refresh_layout);
        // Uses the app's own header view for the pull-down animation.
        easylayout.setRefreshHeadView(new MyRefreshLayout(getActivity()));
        // Only pull-down refresh is offered; the onLoadMore callback below does nothing.
        easylayout.setEnableLoadMore(false);
        //初始化适配器
        adapter = new ServiceListAdapter(getManager().getInfos(),recyclerview);
        //进度条，第一次刷新
        setRefresh(true);
        //刷新监听
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Reset to page 1 before sending, and false skips the full loading state because
                // the pull header already shows progress.
                PAGENUM=1;
                setRefresh(false);
            }

            @Override
            public void onLoadMore() {

            }
        });
        //加载适配器
        recyclerview.setAdapter(adapter);
        // The second argument matches the grid's span count of 2.
        recyclerview.addItemDecoration(new SpaceItemDecoration(15,2));
    }


    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once, so initViews and the first request run only once.
        if(contentView==null){
            contentView = inflater.inflate(R.layout.fragment_list_service_layout,container,false);
            initViews();
        }
        // A cached view must leave its old parent before it is returned again.
        ViewGroup mViewGroup = (ViewGroup) contentView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(contentView);
        }

        return contentView;
    }


    @Override
    public void ResultFailed(int code, String msg, Object... args) {
        super.ResultFailed(code, msg, args);
        // Ends the refresh for any request code, while success checks the code first.
        easylayout.refreshComplete();
    }

    @Override
    public void setRefresh(boolean isreload) {
        super.setRefresh(isreload);
        if(isreload){
            setLoading();
        }
        // Always sends the request; isreload only adds the loading state.
        httpInitData();

    }
}
