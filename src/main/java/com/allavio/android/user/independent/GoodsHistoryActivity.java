/*
 * Shows the user's paged browsing history of goods under date headings, with pull-to-refresh, a
 * clear-all action and loading of the next page while scrolling. Page fetches use request code 0
 * and clearing uses code 1; both answers reach ResultSucceed, which rebuilds or extends the data
 * list the adapter renders. pageNum, isLoading and hasMore are shared by the scroll listener, the
 * refresh paths and the response handler. Tapping a row opens that goods item by its id.
 */
package com.allavio.android.user.independent;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.user.R;
import com.allavio.android.user.adapter.GoodsHistoryAdapter;
import com.allavio.android.user.entity.GoodsHistoryEntity;
import com.allavio.devin.router.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;

import app.emptypage.ButtonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import listener.OnItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "goods_history")
public class GoodsHistoryActivity extends BaseActivity implements OnItemClickListener {
    MyRecyclerView recyclerView;
    List<GoodsHistoryEntity> data=new ArrayList<>();
    GoodsHistoryAdapter goodsHistoryAdapter=new GoodsHistoryAdapter(data);
    SmartRefreshLayout smartRefresh=null;
    /**
     * 1-based page for the next request; onStart and setRefresh reset it to 1, and the scroll
     * listener increments it.
     */
    int pageNum=1;
    /**
     * True while a page request is pending, which blocks a second scroll-triggered request.
     */
    boolean isLoading=false;
    /**
     * True when the last response held rows, so an empty page stops scroll loading.
     */
    boolean hasMore=false;
    /**
     * A clear (code 1) or page-1 response empties data first; other pages append. A row's date
     * heading is hidden when the entry before it has the same date, even if that entry is the last
     * of an earlier page: rows dated A, A, B show headings on the first and third only. Both
     * refresh animations are stopped because the answer may follow either a pull or a page load.
     */
    @Override
    public void ResultSucceed(JSONObject jSONObject, int code, Object... obj) {
        super.ResultSucceed(jSONObject, code, obj);
        app.util.LogUtils2.logJsonResponse("",jSONObject.toString());
        isLoading=false;
        if(1==code){
            data.clear();
        }
        JSONArray rows = jSONObject.optJSONArray("list");
        if(rows!=null&&rows.length()>0){
            hasMore=true;
        }else{
            hasMore=false;
        }
        if(pageNum==1){
            data.clear();
        }
        if (rows != null && rows.length() > 0) {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject jsonObject = rows.optJSONObject(i);
                GoodsHistoryEntity templateItemHeaderEntity27=new GoodsHistoryEntity();
                templateItemHeaderEntity27.FormatByJSON(jsonObject);
                if(data.size()>0&&Objects.equals(data.get(data.size() - 1).getDate(),templateItemHeaderEntity27.getDate())){
                    templateItemHeaderEntity27.setShowDate(false);
                }
                data.add(templateItemHeaderEntity27);
            }
        }
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        goodsHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        // pageNum is read at send time, so callers set it before calling.
        isLoading=true;
        XHttpUtils xHttpUtils=new XHttpUtils(0,this,this);
        xHttpUtils.addPara("page",""+pageNum);
        xHttpUtils.send("/user/history.html");
    }

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.fl_subscribe_list_back).setOnClickListener(this);
        findViewById(R.id.iv_clear).setOnClickListener(this);
        recyclerView=findViewById(R.id.recyclerView);
        smartRefresh=findViewById(R.id.smartRefresh);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setRefresh(true);
            }
        });
        smartRefresh.setEnableRefresh(true);
        // Load-more in the refresh layout stays off; further pages come from the scroll listener.
        smartRefresh.setEnableLoadMore(false);
        goodsHistoryAdapter.setOnItemClickListener(this);
        FrameLayout emptyView = new FrameLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = 17;
        emptyView.setLayoutParams(layoutParams);
        emptyView.addView(new ButtonBuilder(this).setState(2).createView());
        goodsHistoryAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(goodsHistoryAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            // Fetches the next page when the item count minus the last visible position is exactly
            // 2: with 20 rows, position 18 visible gives 20 - 18 = 2. It fires only when no
            // request is pending and the last page had rows.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager mLayoutManager =  (LinearLayoutManager) recyclerView.getLayoutManager();
                RecyclerView.Adapter adapter = recyclerView.getAdapter();

                //当前显示的最后一条position
                int lastItem = mLayoutManager.findLastVisibleItemPosition();
                int count = adapter.getItemCount();
                int position = count -lastItem;
                if (position == 2) {
                    if(!isLoading&&hasMore){
                        pageNum++;
                        httpInitData();
                    }
                }
            }
        });
    }

    /**
     * The clear icon sends the clear request with code 1 and shows a loading indicator, which
     * resultFirst dismisses.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.fl_subscribe_list_back) {
            onBackPressed();
        }
        if (view.getId() == R.id.iv_clear) {
            new XHttpUtils(1,this,this).send("/user/history.html?do=ClearHistory");
            showLoading(null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_list_layout);
        setAcTitle("浏览记录");
        setTitle("浏览记录");
        initViews();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        GoodsHistoryEntity templateItemHeaderEntity24=data.get(position);
        new EntityAdvInfo("goods",templateItemHeaderEntity24.getGid()).Go(mContext);
    }
    /**
     * Reloads from page 1 whenever the screen becomes visible, after onCreate has set up the
     * views.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pageNum=1;
        httpInitData();
    }

    @Override
    public void resultFirst(int code, Object... obj) {
        super.resultFirst(code, obj);
        // Only a page fetch (code 0) clears isLoading; the loading indicator is dismissed for
        // every request.
        if(0==code){
            isLoading=false;
        }
        dismissLoading();
    }

    @Override
    public void setRefresh(boolean refresh) {
        super.setRefresh(refresh);
        if(refresh){
            setLoading("请稍后....");
        }
        // Every refresh restarts from page 1, with or without the wait dialog.
        pageNum=1;
        httpInitData();
    }
}
