/*
 * Shows a paged, pull-to-refresh list of video entries from the server and opens an entry's target
 * when it is tapped. onCreate builds the manager and views, then setRefresh calls httpInitData,
 * which sends the current pageNum under request code 1. ResultSucceed passes the reply and page
 * number to the manager, whose info list also backs the adapter, and notifyDataSetChanged then
 * shows or hides the empty-state view. Pulling down resets pageNum to 1 and fetches again, pulling
 * up fetches the next page, and ResultFinal ends the refresh indicator.
 */
package com.allavio.android.app.activity.index.wetgradevideo;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.adapter.index.wetgradevideo.AdapterWedGradeList;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.templeteindex.EntityWetGradeInfo;
import com.allavio.android.app.manager.index.wetgrade.ManagerWetGradeList;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;

import org.json.JSONObject;

@Route(path = "hot_video")
public class WetGradeListActivity extends BaseRefreshListViewActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Created in initViews before the adapter, because the adapter is built on this manager's info
     * list; what setInfo stores is what the list shows.
     */
    private ManagerWetGradeList manager;//数据的管理对象

    /**
     * Request code sent by httpInitData and matched in ResultSucceed, so only this request's reply
     * reaches the manager.
     */
    private final int GET_WEDGRADE_CODE = 1;

    private AdapterWedGradeList adapter;//当前的适配器对象

    @Override
    public void ItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes straight into the manager's list, and that entry's target
        // string is opened.
        EntityWetGradeInfo info = getManager().getInfos().get(position);
        new EntityAdvInfo(info.getTarget()).Go(this);
    }

    @Override
    public void ResultFinal(int RequestCode, Object... param) {
        super.ResultFinal(RequestCode, param);
        // Runs after the result callbacks so the pull indicator stops once a request has finished.
        onRefreshComplete();
    }

    @Override
    public void ResultSucceed(JSONObject Json, int RequestCode, Object... param) {
        super.ResultSucceed(Json, RequestCode, param);
        switch (RequestCode) {
            case GET_WEDGRADE_CODE:
                // pageNum is passed with the JSON so the manager knows which page the reply
                // belongs to.
                getManager().setInfo(Json, pageNum);
                notifyDataSetChanged();
                break;
        }
    }

    public ManagerWetGradeList getManager() {
        return manager;
    }

    @Override
    public void httpInitData() {
        setLoading("正在加载 ....");
        XHttpUtils http = new XHttpUtils(GET_WEDGRADE_CODE, this, this);
        // Sends the page as set by the pull handlers; after two pull-ups from page 1 this is "3".
        http.addPara("page", String.valueOf(pageNum));
        http.send("/article/Video.html?do=List");
    }

    @Override
    public void initViews() {
        super.initViews();
        manager = new ManagerWetGradeList();
        listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
        // BOTH turns on pull-down and pull-up, which call onPullDownToRefresh and
        // onPullUpToRefresh below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置刷新监听对象
        listView.setOnRefreshListener(this);
        // 设置条目点击监听
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // The adapter shares manager.getInfos(), so manager must already exist here.
        adapter = new AdapterWedGradeList(getLayoutInflater(), manager.getInfos());
        setAdapter(adapter);
    }

    @Override
    protected void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Hides the empty-state view when the manager has entries and otherwise shows the "no
        // data" text.
        if (getManager().isHasInfos()) {
            getHeadView().setVisiNocontent(false);
        } else {
            setNocontent("暂无数据");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_wetgrade_video);
        setTitle("潮品视频");
        initViews();
        // Comes after initViews because the reply needs the manager and adapter that initViews
        // creates.
        setRefresh(true);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Goes back to the first page before fetching again; false skips the full loading view
        // during a pull.
        pageNum = 1;
        setRefresh(false);
    }

    //上拉加载的方法
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Moves to the next page before the request, e.g. 1 becomes 2.
        pageNum += 1;
        httpInitData();
    }

    @Override
    public void setRefresh(boolean showLoading) {
        super.setRefresh(showLoading);
        // Only a true flag shows the base loading view; httpInitData still sets its own loading
        // text afterwards.
        if (showLoading) {
            setLoading();
        }
        //配置数据
        httpInitData();
    }
}
