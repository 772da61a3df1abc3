/*
 * Shows the wallet balance screen: an HTML balance tip above a paged list that a top tab switches
 * between balance logs (the default tab) and withdrawal records (tab 2). setRefresh resets PAGENUM
 * to 1 and pull-up raises it, and both call the endpoint for the current tab. Each reply goes
 * through CheckResult with a request code, and ResultSucceed stores it in ManagerBalance with the
 * page number. notifyDataSetChanged then swaps in the tab's adapter on page 1 or just refreshes it
 * on later pages. A pay broadcast receiver is registered in onResume and unregistered in
 * onDestroy, and a successful top-up reloads from page 1.
 */
package com.allavio.android.app.activity.myepet.wallet;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.wallet.BalanceLogsAdapter;
import com.allavio.android.app.adapter.myepet.wallet.GetLogsAdapter;
import com.allavio.android.app.activity.myepet.wallet.balance.ActivityMyBalancePay;
import com.allavio.android.app.library.pay.utils.PayResultListener;
import com.allavio.android.app.library.pay.utils.PayforRecever;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.manager.myepet.wallet.ManagerBalance;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.mytab.TabSelectedListener;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;

import org.json.JSONObject;

/**
 * 会员中心-我的钱包-我的余额
 */
public class ActivityMyBalance extends BaseRefreshListViewActivity implements PayResultListener, PullToRefreshBase.OnRefreshListener2<ListView>, TabSelectedListener {
    /**
     * 获取余额信息
     */
    private final int MY_BALANCE_CODE = 1;
    /**
     * Request code for the withdrawal record list; MY_BALANCE_CODE tags balance log replies, and
     * ResultSucceed switches on both.
     */
    private final int BALANCE_GET_INFOs = 2;
    /**
     * 余额说明
     */
    private TextView txtBalanceTip;
    /**
     * Holds the balance tip and the log lists. Both adapters are built in initViews from its
     * getInfos() and getGInfos() results.
     */
    private ManagerBalance manager;

    /**
     * 支付回调
     */
    private PayforRecever payforRecever;

    private ManagerBalance getManager() {
        return manager;
    }

    private BalanceLogsAdapter adapterBalanceLogs;
    private GetLogsAdapter adapterGetLogs;
    private MyTopTabView myTabViewofTwo;
    /**
     * Starts at 1. A value of 2 picks withdrawal records, and any other value picks balance logs,
     * in every switch below.
     */
    private int tabPosition = 1;

    /**
     * Takes a View so it can serve as a click handler; opens the top-up screen.
     */
    public void addValue(View view) {
        intentAnimal(new Intent(this, ActivityMyBalancePay.class));
    }

    /**
     * Opens the withdrawal application screen.
     */
    public void getValue(View view) {
        intentAnimal(new Intent(this, ActivityMyBalanceGet.class));
    }

    @Override
    public void MyTabSelected(int tabPosition) {
        this.tabPosition = tabPosition;
        // Drops the old tab's adapter so its rows are not shown under the new tab, then reloads
        // page 1 for the new tab.
        setAdapter(null);
        setRefresh(true);
    }

    /**
     * Posts the current PAGENUM to the withdrawal list endpoint. The reply is tagged
     * BALANCE_GET_INFOs, and onRefreshComplete runs whatever the result, so the pull indicator
     * always stops.
     */
    private void httpGetRecord() {
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
        httpUtil.setPostResult(new onPostResult() {

            @Override
            public void dealResult(ModeResult fResult, String Message, JSONObject result) {
                CheckResult(fResult, BALANCE_GET_INFOs, Message, result);
                onRefreshComplete();
            }
        });
        httpUtil.addPara("page", String.valueOf(PAGENUM));
        httpUtil.Post("appmall/user/drawmoney.html?do=getList");
    }

    @Override
    public void initViews() {
        super.initViews();
        manager = new ManagerBalance(this);
        txtBalanceTip = (TextView) findViewById(R.id.txtBalanceTip);
        payforRecever = new PayforRecever(this);
        payforRecever.setPayResultListener(this);
        this.myTabViewofTwo = (MyTopTabView) findViewById(R.id.my_tab_two_balance);
        myTabViewofTwo.setTabSelectedListener(this);
        this.listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
        // BOTH enables pull-down (reload page 1) and pull-up (next page) on the list.
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);
        this.listView.setOnRefreshListener(this);
        this.listView.setOnItemClickListener(this);
        adapterBalanceLogs = new BalanceLogsAdapter(getLayoutInflater(), manager.getInfos());
        adapterGetLogs = new GetLogsAdapter(getLayoutInflater(), manager.getGInfos());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_wallet_mybalance_layout);
        setTitle("");
        initViews();
        setRefresh(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payforRecever != null) {
            unregisterReceiver(payforRecever);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down reloads page 1 without clearing the adapter and without a loading dialog.
        setRefresh(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up advances the page before requesting. After page 1, PAGENUM becomes 2, so the
        // reply takes the super.notifyDataSetChanged branch instead of replacing the adapter.
        PAGENUM += 1;
        switch (tabPosition) {
            case 2:
                httpGetRecord();
                break;
            default:
                httpInitData();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume for the pay broadcast; PayforResult receives the outcome.
        registerReceiver(payforRecever, new IntentFilter("com_allavio_android_payfor"));
        // Redraws tip and list on return, for example from the top-up screen.
        notifyDataSetChanged();
    }

    @Override
    public void setRefresh(boolean cleanAdapter) {
        super.setRefresh(cleanAdapter);
        if (cleanAdapter)
            setLoading("");
        // Reset before the request, so the reply is stored as page 1 and notifyDataSetChanged
        // installs the tab's adapter afresh.
        PAGENUM = 1;
        switch (tabPosition) {
            case 2:
                httpGetRecord();
                break;
            default:
                httpInitData();
                break;
        }
    }

    @Override
    public void ItemClick(AdapterView<?> parent, View view, int position,
                          long id) {
    }

    @Override
    public void notifyDataSetChanged() {
        // The tip is re-rendered from HTML on every notify.
        txtBalanceTip.setText(Html.fromHtml(getManager().getTip()));
        // Page 1 (or lower) installs the adapter matching the tab; later pages only notify the
        // adapter already set.
        if (PAGENUM <= 1) {
            switch (tabPosition) {
                case 2:
                    setAdapter(adapterGetLogs);
                    break;
                default:
                    setAdapter(adapterBalanceLogs);
                    break;
            }
        } else
            super.notifyDataSetChanged();
    }
    @Override
    protected void LoginResult(String state, String Message) {
        super.LoginResult(state, Message);
        // Reloads from page 1 after a login result.
        this.setRefresh(true);
    }
    @Override
    protected void ResultSucceed(JSONObject result, int requestCode,
                                 Object... objects) {
        switch (requestCode) {
            case MY_BALANCE_CODE:
                // Balance logs get the whole reply object; withdrawal records get only its "list"
                // array. Both get PAGENUM, so they know which page they hold.
                getManager().setLogs(result, PAGENUM);
                notifyDataSetChanged();
                break;
            case BALANCE_GET_INFOs:
                getManager().setInfos(result.optJSONArray("list"), PAGENUM);
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void PayforResult(boolean state, String message, String type) {
        Toast(message);
        // Only a successful payment reloads the list; a failure only shows the message.
        if (state) // 充值成功
            setRefresh(true);
    }

    /**
     * Fetches one page of balance logs, tagged MY_BALANCE_CODE, and stops the pull indicator when
     * the reply arrives.
     */
    @Override
    public void httpInitData() {
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
        httpUtil.setPostResult(new onPostResult() {

            @Override
            public void dealResult(ModeResult fResult, String Message, JSONObject result) {
                CheckResult(fResult, MY_BALANCE_CODE, Message, result);
                onRefreshComplete();
            }
        });
        httpUtil.addPara("page", String.valueOf(PAGENUM));
        httpUtil.Post("appmall/user/balance.html");
    }
}
