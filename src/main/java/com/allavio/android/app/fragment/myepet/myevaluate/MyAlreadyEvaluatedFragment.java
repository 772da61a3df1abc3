/*
 * Pages through the user's already-evaluated goods comments. Each request posts the page number,
 * the fixed tp "complete_reply" and the oid given at construction, and its reply arrives in
 * ResultSucceed under request code 1. Page 1 replaces the rows and re-enables load-more, an empty
 * page disables load-more, and the rows are then appended. The adapter is created on the first
 * non-empty result, and the empty-state view is shown when there are no rows. Pull-down resets to
 * page 1, pull-up advances the page, and onResume reloads page 1, which also makes the first load
 * since view creation sends nothing.
 */
package com.allavio.android.app.fragment.myepet.myevaluate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.allavio.android.app.adapter.myepet.myevaluate.AdapterMyAlreadyEvaluate;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyAlreadyEvaluate;
import com.pay.library.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description：已评价Fragment
 */
public class MyAlreadyEvaluatedFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Stays null until a reply first brings rows; it is created once in ResultSucceed.
     */
    @NonNull
    private AdapterMyAlreadyEvaluate adapter;
    private MyRecyclerView myRecyclerView;
    /**
     * Rows shown by the adapter; created in initViews before any request is sent.
     */
    private List<EntityMyAlreadyEvaluate> evaluateInfos;
    private final int GET_ALREADY_EVALUATED_CODE = 1;
    /**
     * Next page to request, counting from 1: refresh and onResume set it to 1, and load-more
     * increments it.
     */
    private int PAGENUM = 1;
    /**
     * Empty unless the one-argument constructor was used; it is sent as-is in every request.
     */
    private String oid = "";
    /**
     * Site value from the latest reply, used when a row is tapped.
     */
    private String epet_site;

    /**
     * 已评价评论请求
     */
    private void httpGetAlreadyEvaluated() {
        // Takes its context from the recycler view, so initViews must have run; onResume follows
        // onCreateView in the fragment lifecycle.
        XHttpUtils alreadyEvaluated = new XHttpUtils(GET_ALREADY_EVALUATED_CODE, myRecyclerView.getContext(), this);
        // Example: on the third page PAGENUM 3 is sent as "3".
        alreadyEvaluated.addPara("page", String.valueOf(PAGENUM));
        alreadyEvaluated.addPara("tp", "complete_reply");
        alreadyEvaluated.addPara("oid", oid);
        alreadyEvaluated.send("/content/GoodsComment/main.html?do=CommentList");
    }

    /**
     * Used when the framework re-creates the fragment; oid then stays empty.
     */
    public MyAlreadyEvaluatedFragment() {

    }

    /**
     * The oid lives only in the field, not in an arguments bundle, so a re-created instance uses
     * the no-argument constructor and its oid is empty.
     */
    @SuppressLint("ValidFragment")
    public MyAlreadyEvaluatedFragment(String oid) {
        this.oid = oid;
    }

    /**
     * @param data        返回请求的数据
     * @param requestCode 返回请求当前的SourceCode
     * @param datas       如果需要传输到外部的数据内容
     */
    @Override
    public void ResultSucceed(JSONObject data, int requestCode, Object... datas) {
        super.ResultSucceed(data, requestCode, datas);
        switch (requestCode) {
            case GET_ALREADY_EVALUATED_CODE:
                epet_site = data.optString("epet_site");
                JSONArray jsonArray = data.optJSONArray("data");
                List<EntityMyAlreadyEvaluate> addEvaluateInfos = JSON.parseArray(jsonArray.toString(), EntityMyAlreadyEvaluate.class);
                // Page 1 starts fresh: old rows are cleared, and load-more is re-enabled in case
                // an earlier empty page turned it off.
                if (PAGENUM == 1) {
                    evaluateInfos.clear();
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                /***
                 * 判断数据加载完成返回
                 */
                if (addEvaluateInfos.size() == 0) {
                    // An empty page marks the end of the data. Example: page 4 returns [], so
                    // pull-up stops and PAGENUM stays 4 until a refresh.
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
                evaluateInfos.addAll(addEvaluateInfos);
                // Any accumulated rows hide the empty background, even when the latest page itself
                // was empty.
                if (evaluateInfos != null && evaluateInfos.size() > 0) {
                    contentView.findViewById(R.id.main_back_nocontent_bg).setVisibility(View.GONE);
                    // Created lazily only once, so the click listener and the binding are set a
                    // single time.
                    if (adapter == null) {
                        // The adapter keeps the epet_site of the first non-empty reply.
                        adapter = new AdapterMyAlreadyEvaluate(evaluateInfos, data.optString("epet_site"));
                        adapter.setOnItemClickListener(this);
                        //绑定适配器
                        myRecyclerView.setAdapter(adapter);
                    }
                    //刷新数据源
                    adapter.notifyDataSetChanged();
                } else {
                    /**
                     * 显示缺省页
                     */
                    contentView.findViewById(R.id.main_back_nocontent_bg).setVisibility(View.VISIBLE);
                    TextView title = (TextView) contentView.findViewById(R.id.main_back_nocontent_title);
                    title.setText("暂无数据");
                }
                // Both indicators are finished, so whichever gesture started the request stops
                // spinning.
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                }
                break;
        }
    }

    @NonNull
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * 初始化对象
     */
    protected void initViews(View view) {
        super.initViews();
        // Created here because ResultSucceed clears and appends to this list.
        evaluateInfos = new ArrayList<>();
        mSmartRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.smart_refresh);
        myRecyclerView = (MyRecyclerView) contentView.findViewById(R.id.listRecyclerView);
        myRecyclerView.setSystemDivider(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts from the first page, and ResultSucceed then clears the old
                // rows.
                PAGENUM = 1;
                httpGetAlreadyEvaluated();
            }
        });
        // Pull-up is enabled from the start; ResultSucceed turns it off when a page comes back
        // empty.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before sending. Example: after page 2 has loaded, pulling up requests
                // page 3.
                PAGENUM++;
                httpGetAlreadyEvaluated();
            }
        });
    }


    /**
     * 生成View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are set up only on first creation; afterwards the cached view is reused.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.activity_my_epet_evaluate_fragment_layout, container, false);
            initViews(contentView);
        }
        // Detached from its previous parent so the cached view can be returned and added again.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }


    /**
     * 记录条目点击事件
     *
     * @param parent
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> parent, @NonNull View view, int position) {
        // The position indexes the same list the adapter displays.
        EntityMyAlreadyEvaluate entity = evaluateInfos.get(position);
        // Opens the goods page for the row's gid, passing the site value from the latest reply.
        ManagerRoute.jump(view.getContext(), "goods", entity.getGood().getGid(), epet_site);
    }


    /**
     * 界面重新展示
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, replacing the rows and re-enabling load-more; this also
        // sends the first request.
        PAGENUM = 1;
        httpGetAlreadyEvaluated();
    }
}
