/*
 * Lists expert columns page by page, and opens the target of the column that is tapped. onCreate
 * binds the list, then setRefresh(true) issues the first request through httpInitData. Pull-down
 * resets to page 1, and pull-up advances the page before requesting. ResultSucceed passes the
 * "datas" array and pageNum to the manager and the "epetPageTag" object to the base class.
 * ResultFinal undoes the page advance when no success arrived.
 */
package com.allavio.android.app.activity.index.expert;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.expert.AdapterExpertList;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.templeteindex.EntityExpert;
import com.allavio.android.app.manager.index.expert.ManagerExpertList;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.devin.router.annotation.Route;

import org.json.JSONObject;

/**
 * @description:专家专栏列表页面
 */
@Route(path = "expert_list")
public class ExpertListActiviyty extends BaseRefreshListViewActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private AdapterExpertList adapter;//专栏列表适配器
    private final int GET_EXPERT_CODE = 1;//获取专栏列表请求code
    private ManagerExpertList manager;//管理类
    /**
     * Starts true, but httpInitData clears it before each request, and only ResultSucceed for this
     * request code sets it again.
     */
    private boolean pageLoaded = true;//当前页是否请求成功

    @Override
    public void setRefresh(boolean clear) {
        super.setRefresh(clear);
        if (clear) {
            setLoading();
        }
        httpInitData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_expert_listview_layout);
        setTitle("专家专栏");
        initViews();
        setRefresh(true);
    }

    @Override
    public void initViews() {
        super.initViews();
        manager = new ManagerExpertList();

        listView = findViewById(R.id.activity_listview_id);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The adapter is built on the list that manager.getInfos() returns, and ItemClick indexes
        // the same accessor.
        setAdapter(adapter = new AdapterExpertList(getLayoutInflater(), manager.getInfos()));
    }


    @Override
    public void httpInitData() {
        setLoading("正在加载 ....");
        pageLoaded = false;
        XHttpUtils xHttpUtils = new XHttpUtils(GET_EXPERT_CODE, this, this);
        xHttpUtils.addPara("page", String.valueOf(pageNum));
        xHttpUtils.send("/specialist/main.html?do=list");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNum = 1;
        setRefresh(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page advances before the request and is rolled back when the request fails.
        pageNum++;
        httpInitData();
    }

    public ManagerExpertList getManager() {
        return manager;
    }

    @Override
    public void ItemClick(AdapterView<?> ada, View v, int posi, long id) {
        // The position is used directly as the index, since this activity adds no header view to
        // the list.
        EntityExpert entityAdvInfo = getManager().getInfos().get(posi);
        // Wraps the expert's target in an EntityAdvInfo, whose Go call navigates from this
        // activity.
        new EntityAdvInfo(entityAdvInfo.getTarget()).Go(this);
    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int opearnid, Object... obj) {
        super.ResultSucceed(jsonObject, opearnid, obj);
        if (opearnid != GET_EXPERT_CODE) {
            return;
        }
        pageLoaded = true;
        getManager().setInfos(jsonObject.optJSONArray("datas"), pageNum);
        // Hands the page-tag object to the base class together with the page's data.
        setEpetPageTag(jsonObject.optJSONObject("epetPageTag"));
        notifyDataSetChanged();

    }

    @Override
    public void ResultFinal(int request, Object... objects) {
        super.ResultFinal(request, objects);
        // Same rollback rule as the detail page. Example: a pull-up from page 3 makes pageNum 4;
        // if that request fails, it drops back to 3. Page 1 is never decremented.
        if (request == GET_EXPERT_CODE && !pageLoaded && pageNum > 1) {
            pageNum--;
        }
        onRefreshComplete();
    }

    @Override
    protected void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Hides the no-content message when the manager holds columns, and otherwise shows it.
        if (getManager().isHasInfos()) {
            getHeadView().setVisiNocontent(false);
        } else {
            setNocontent("暂无数据");
        }
    }
}
