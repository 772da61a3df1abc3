/*
 * Shows promotions in two tabs, running and finished, on one pull-to-refresh list. The tabs share
 * the same ManagerSales and request address, but each has its own adapter, page counter and
 * request id. isRuning picks the tab that setRefresh, pull-up paging and item clicks act on. Each
 * response comes back to ResultSucceed under its request id. There it is stored in the manager and
 * shown if its tab is still selected. ResultFinal stops the pull indicator after each request.
 */
package com.allavio.android.app.activity.sale;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.sale.AdapterSalesFinished;
import com.allavio.android.app.adapter.sales.sale.AdapterSalesRuning;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.ui.OnTabSelectedListener;
import com.allavio.android.app.entity.sales.EntityActiveInfos;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.sale.ManagerSales;
import com.allavio.android.app.manager.sale.SalesJumpHelper;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;
import com.allavio.devin.router.annotation.Route;

import org.json.JSONObject;

@Route(path = "sales")
public class ActivitySalesMain extends BaseRefreshListViewActivity implements
        PullToRefreshBase.OnRefreshListener2<ListView>, OnTabSelectedListener {

    // 常量------------------------------------------------------------------
    private final int GET_SALES_RUNING = 1; // 正在进行
    private final int GET_SALES_FINISHED = 2; // 已经结束

    // 数据变量--------------------------------------------------------------
    private MyTopTabView tabViewofTwo; // 顶部选择切换

    private ManagerSales manager; // 数据对象

    // 适配器
    private AdapterSalesRuning adapterRuning;
    /**
     * Both adapters read the manager's lists and are built once; the tabs swap them with
     * setAdapter instead of rebuilding them.
     */
    private AdapterSalesFinished adapterFinished;
    // 标识
    private boolean isRuning = true;// 正在进行--true , 已经结束--false

    // 分页
    private int PAGENUM_RUNING = 1;
    /**
     * Each tab pages on its own, so loading more finished sales never moves the running tab's
     * page; both start at 1.
     */
    private int PAGENUM_FINISHED = 1;

    @Override
    public void LoginSucceed(String username, String userpwd) {
        super.LoginSucceed(username, userpwd);
        // A login reloads the selected tab from page 1, with the loading text shown.
        setRefresh(true);
    }

    // 相关get方法
    private ManagerSales getManager() {
        return manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before setRefresh, because the response handlers use the manager and
        // adapters it creates.
        setContentViews(R.layout.activity_sales_main_layout);
        // 设置标题
        setTitle("促销活动");
        // 初始化view
        initViews();
        // 数据初始化
        setRefresh(true);
    }

    @Override
    public void initViews() {
        super.initViews();
        // 实例化管理类
        manager = new ManagerSales();
        // 初始化顶部选项

        tabViewofTwo = (MyTopTabView) findViewById(R.id.my_tab_sale);
        tabViewofTwo.setOnTabCheckedListener(this);
        // 初始化显示list
        listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
        // BOTH turns on pull-down (onPullDownToRefresh, back to page 1) and pull-up
        // (onPullUpToRefresh, next page).
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        // 初始化适配器
        adapterRuning = new AdapterSalesRuning(getLayoutInflater(),
                manager.getInfos(), getScreenW());
        // Neither adapter is attached here; the first one is attached by ResultSucceed for page 1
        // or by MyTabSelected.
        adapterFinished = new AdapterSalesFinished(getLayoutInflater(),
                manager.getFinishedInfos(), getScreenW());
    }

    @Override
    public void MyTabSelected(int posi) {
        // isRuning is set before the switch so that setRefresh below loads the tab just chosen.
        // For example, choosing tab 2 with no finished data sets isRuning false, clears the list,
        // resets PAGENUM_FINISHED to 1 and calls httpInitFinished.
        isRuning = (posi == 1);
        switch (posi) {
            case 2: {// 已经结束
                if (getManager().isHasFinishedInfos()) {
                    setAdapter(adapterFinished);
                } else {
                    // The list is cleared so that rows from the other tab are not shown, or
                    // clicked against the wrong list, while the first page loads.
                    setAdapter(null);
                    setRefresh(true);
                }
            }
            break;
            default: {// 正在促销
                if (getManager().isHasInfos()) {
                    setAdapter(adapterRuning);
                } else {
                    setAdapter(null);
                    setRefresh(true);
                }
            }
            break;
        }
    }

    /**
     * The position is read against the list of the active tab, so isRuning must match the adapter
     * that is shown. A running sale opens where its param leads (its buy mode and activity id: the
     * offer's own screen, else its page); a finished one opens its page.
     */
    @Override
    public void ItemClick(AdapterView<?> ada, View v, int posi, long L) {
        if (isRuning) {
            EntityActiveInfos info = getManager().getInfos().get(posi);
            SalesJumpHelper.jumpToSales(this, info.getParam().getMode(), info.getParam().getParam(), info.getUrl());
            return;
        }
        GoActivity.GoDetialWeb(this, getManager().getFinishedInfos().get(posi).getUrl());
    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch (opearnid) {
            // Page 1 attaches the adapter only if the finished tab is still selected. If the user
            // switched away meanwhile, the data stays in the manager and MyTabSelected attaches it
            // later through isHasFinishedInfos. Later pages only notify the adapter.
            case GET_SALES_FINISHED: {
                getManager().setFinished(result.optJSONArray("list"),
                        PAGENUM_FINISHED);
                if (PAGENUM_FINISHED == 1) {
                    if (!isRuning)
                        setAdapter(adapterFinished);
                } else {
                    adapterFinished.notifyDataSetChanged();
                }
            }
            break;
            case GET_SALES_RUNING: {
                getManager().setInfos(result.optJSONArray("list"), PAGENUM_RUNING);
                if (PAGENUM_RUNING == 1) {
                    if (isRuning)
                        setAdapter(adapterRuning);
                } else {
                    adapterRuning.notifyDataSetChanged();
                }
            }
            break;
        }
    }

    @Override
    public void ResultFailed(int code, String msg, Object... params) {
        super.ResultFailed(code, msg, params);
        if (code == GET_SALES_RUNING && PAGENUM_RUNING > 1) {
            PAGENUM_RUNING--;
        } else if (code == GET_SALES_FINISHED && PAGENUM_FINISHED > 1) {
            PAGENUM_FINISHED--;
        }
    }

    @Override
    public void ResultFinal(int request, Object... objects) {
        super.ResultFinal(request, objects);
        // Ends the pull-to-refresh animation once a request is done.
        onRefreshComplete();
    }

    @Override
    public void setRefresh(boolean isShow) {
        super.setRefresh(isShow);
        // isShow only controls the loading text. Both paths reset the selected tab's counter to 1
        // before requesting.
        if (isShow)
            setLoading("正在加载 ....");
        if (isRuning) {
            PAGENUM_RUNING = 1;
            httpInitData();
        } else {
            PAGENUM_FINISHED = 1;
            httpInitFinished();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // false skips the loading text, since the pull header already shows progress.
        setRefresh(false);

    }

    /**
     * The counter moves up before the request; ResultFailed moves it back, so a failed page is
     * asked for again on the next pull.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (isRuning) {
            PAGENUM_RUNING++;
            httpInitData();
        } else {
            PAGENUM_FINISHED++;
            httpInitFinished();
        }
    }

    @Override
    public void httpInitData() {
        XHttpUtils http = new XHttpUtils(GET_SALES_RUNING, this, this);
        http.addPara("page", String.valueOf(PAGENUM_RUNING));
        // Both tabs use this address; the running request sends only the page.
        http.send("/promotions.html?do=index201602");
    }

    public void httpInitFinished() {
        XHttpUtils http = new XHttpUtils(GET_SALES_FINISHED, this, this);
        http.addPara("page", String.valueOf(PAGENUM_FINISHED));
        // tp=out is the only parameter that sets the finished request apart from the running one.
        http.addPara("tp", "out");
        http.send("/promotions.html?do=index201602");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each object is released with onDestory and then nulled; the null checks skip any that
        // were never created.
        if (tabViewofTwo != null) {
            tabViewofTwo.onDestory();
            tabViewofTwo = null;
        }
        if (adapterRuning != null) {
            adapterRuning.onDestory();
            adapterRuning = null;
        }
        if (adapterFinished != null) {
            adapterFinished.onDestory();
            adapterFinished = null;
        }
        if (manager != null) {
            manager.onDestory();
            manager = null;
        }
    }
}
