/*
 * Shows the user's return and exchange records in a list. Pulling down refreshes it and pulling up
 * loads the next page. Each request sends the current page number to the records endpoint. The
 * response clears the list on page 1, appends the parsed entries and updates the empty-state view.
 * Tapping a record opens its web page, and the record's edit action opens ActivityMyreturnEdit
 * with that record's ssid. The pull indicator is stopped whenever a request finishes.
 */
package com.allavio.android.app.activity.myepet.myreturn.records;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.myretrun.AdapterMyreturnRecord;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import app.web.OnClickCallback;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.entity.myepet.myreturn.records.EntityMyReturnOrder;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.devin.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * activity - 退/换货记录
 *
 */
@Route(path = "rep_return")
public class ActivityMyreturnRecords extends BaseRefreshListViewActivity implements OnClickCallback ,PullToRefreshBase.OnRefreshListener2<ListView> {

    private final int GET_RECORD_CDE = 1;
    /**
     * adapter
     */
    private AdapterMyreturnRecord adapterCBRecords;

    /**
     * The adapter is built over this same list, so appending here and then notifying is enough to
     * redraw the rows.
     */
    private List< EntityMyReturnOrder > returnOrders;
    @Override
    public void LoginSucceed(String userName, String userId) {
        super.LoginSucceed(userName, userId);
        setRefresh(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_listview_torefresh_layout);
        setTitle("退/换货记录");
        initViews();
        setRefresh(true);
    }

    /**
     * 初始化
     */
    @Override
    public void initViews() {
        super.initViews();
        // Created before the adapter because the adapter is constructed over this exact list.
        returnOrders = new ArrayList<>();
        listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
        // BOTH enables pull-down refresh as well as pull-up paging.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        adapterCBRecords = new AdapterMyreturnRecord(getLayoutInflater(), returnOrders);
        adapterCBRecords.setClickListener(this);
        setAdapter(adapterCBRecords);
    }

    @Override
    public void ItemClick(AdapterView<?> adapter, View view, int posi, long id) {
        // posi is used directly as an index into returnOrders.
        GoActivity.GoDetialWeb(this,returnOrders.get(posi).getUrl());
    }
    /**
     * Child View Click
     * @param type
     * @param position
     * @param obj
     */
    @Override
    public void Click(int type, int position, Object... obj) {
        // Type 0 is the edit action raised by the adapter's child view. Any other type is ignored.
        switch (type) {
            case 0:
                //记录修改
                Intent intent = new Intent(this, ActivityMyreturnEdit.class);
                intent.putExtra("ssid",returnOrders.get(position).getSsid());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * notify Data
     */
    @Override
    protected void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Hides the empty message when at least one record is present; otherwise it shows the
        // message.
        if (returnOrders != null && !returnOrders.isEmpty() ){
            getHeadView().setVisiNocontent(false);
        }else{
            //没有退/换货记录
            setNocontent("暂无退换货记录");
        }

    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch (opearnid) {
            case GET_RECORD_CDE:
                //退货记录
                if (returnOrders != null && result != null) {
                    // Page 1 or below replaces the list, and later pages append to it. For
                    // example, after a pull-down pageNum is 1, so the old rows are dropped before
                    // the new ones are added. After one pull-up pageNum is 2, so the new rows are
                    // appended.
                    if (pageNum <= 1) {
                        returnOrders.clear();
                    }
                    JSONArray array = result.optJSONArray("list");
                    // An empty or missing "list" adds nothing and leaves the existing rows as they
                    // are.
                    if (!StringUtil.isEmptyJSONArray(array)) {
                        for (int i = 0; i < array.length(); i++) {
                            returnOrders.add(new EntityMyReturnOrder(array.optJSONObject(i)));
                        }
                    }
                    // The list is hidden and the empty message shown only on the first page, and
                    // only when nothing came back. An empty later page keeps the rows already on
                    // screen.
                    if (pageNum == 1) {
                        if (returnOrders != null && !returnOrders.isEmpty()) {
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            listView.setVisibility(View.GONE);
                            setNocontent("你还没有退换货记录");
                        }
                    }
                    notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void ResultFinal(int request_code, Object... obj) {
        super.ResultFinal(request_code, obj);
        // Runs after success and failure alike, so the pull indicator is always stopped.
        onRefreshComplete();
    }

    @Override
    public void setRefresh(boolean isShowLoadingView) {
        super.setRefresh(isShowLoadingView);
        //正在刷新...加载数据.
        if (isShowLoadingView) {
            setLoading("正在加载 ....");
        }
        httpInitData();
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resets to the first page so the response replaces the list instead of appending to it.
        pageNum = 1;
        setRefresh(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Advances the page before requesting it. Because pageNum is then above 1, the response is
        // appended.
        pageNum++;
        httpInitData();
    }

    @Override
    public void httpInitData() {
        XHttpUtils httpUtils = new XHttpUtils(GET_RECORD_CDE, this, this);
        httpUtils.addPara("page", String.valueOf(pageNum));
        httpUtils.send("/user/rgoods.html");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapterCBRecords != null) {
            adapterCBRecords.onDestory();
            adapterCBRecords = null;
        }
    }

}
