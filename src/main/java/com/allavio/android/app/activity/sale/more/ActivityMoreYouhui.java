/*
 * Paged list of multi-item discount goods with pull-to-refresh in both directions, filtered by a
 * parent category id and a child category id. setRefresh resets pageNum to 1 and sends a request,
 * while pulling up increments pageNum and requests the next page. ResultSucceed gives each "goods"
 * array and its page number to ManagerMoreyhGoods, whose list backs the adapter. ResultFinal ends
 * the refresh animation. The filter button opens ActivityMoreyhType, and its choice comes back as
 * an "action_sale_more_checked_type" broadcast that sets the category ids and reloads from page 1.
 */
package com.allavio.android.app.activity.sale.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.adapter.sales.more.AdapterSaleMoreGoods;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.sale.more.ManagerMoreyhGoods;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.json.JSONObject;

/**
 * 文件描述 多件优惠商品列表
 */
@Route(path = "dazhe")
public class ActivityMoreYouhui extends BaseRefreshListViewActivity implements
        PullToRefreshBase.OnRefreshListener2<ListView> {
    //******* Values *******
    private ManagerMoreyhGoods moreyhGoods;//多件优惠商品数据管理类
    /**
     * Request code used to match the goods response in ResultSucceed.
     */
    private final int GET_GOODS_CODE = 0x01;
    /**
     * Registered in onResume and unregistered in onDestroy.
     */
    private BroadcastReceiverSaleMoreType receiverSaleMoreType;
    /**
     * Index of the last chosen parent category, passed to the filter screen so it opens on that
     * parent.
     */
    public int position_group = 0;

    //******* Components ********
    private AdapterSaleMoreGoods saleMoreGoods;

    /**
     * 获取管理器的方法
     *
     * @return
     */
    private ManagerMoreyhGoods getManager() {
        return moreyhGoods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.saleof_more_layout);
        setTitle("多件优惠");
        setRight("筛选");

        initViews();

        // First load, shown with the loading indicator.
        setRefresh(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverSaleMoreType != null) {
            unregisterReceiver(receiverSaleMoreType);
        }
        if (saleMoreGoods != null) {
            saleMoreGoods.onDestory();
        }
    }

    @Override
    public void ResultSucceed(org.json.JSONObject object, int Code, Object... args) {
        super.ResultSucceed(object, Code, args);
        switch (Code) {
            case GET_GOODS_CODE://获取商品
                // The page number goes along with the array, so the manager can tell page 1 from
                // later pages.
                getManager().setInfos(object.optJSONArray("goods"), pageNum);
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void LoginSucceed(String name, String key) {
        super.LoginSucceed(name, key);
        setRefresh(true);
    }

    @Override
    public void ResultFinal(int Code, Object... args) {
        super.ResultFinal(Code, args);
        // Stops the pull-to-refresh animation after the base class has handled the end of the
        // request.
        onRefreshComplete();
    }

    @Override
    public void initViews() {
        super.initViews();
        moreyhGoods = new ManagerMoreyhGoods();

        receiverSaleMoreType = new BroadcastReceiverSaleMoreType();

        listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
        // BOTH enables pull-down, which calls onPullDownToRefresh, and pull-up, which calls
        // onPullUpToRefresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);

        saleMoreGoods = new AdapterSaleMoreGoods(getLayoutInflater(),
                getManager().getInfos());
        setAdapter(saleMoreGoods);
    }

    @Override
    public void RightListener(View v) {
        Intent intent = new Intent(this, ActivityMoreyhType.class);
        intent.putExtra("position", position_group);
        startActivity(intent);
    }

    @Override
    public void ItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes the manager's goods list directly.
        GoActivity.GoGoodsDetail(this, getManager().getInfos().get(position).getGid(), 0, "");
    }

    @Override
    public void setRefresh(boolean showprogress) {
        super.setRefresh(showprogress);
        if (showprogress) {
            setLoading("正在加载 ....");
        }
        // Any refresh starts again from page 1. Example: after three pages have loaded, pulling
        // down requests page 1.
        pageNum = 1;
        httpInitData();
    }

    @Override
    public void httpInitData() {
        XHttpUtils util = new XHttpUtils(GET_GOODS_CODE, this, this);
        util.addPara("page", String.valueOf(pageNum));
        // The category ids come from the manager, which the filter broadcast updates.
        util.addPara("pcateid", getManager().getPcateid());
        util.addPara("cateid", getManager().getCateid());
        util.send("/activity/dazhe.html");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        setRefresh(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Example: with pageNum at 1, a pull-up requests page 2 and keeps the pages already
        // loaded.
        pageNum++;
        httpInitData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(receiverSaleMoreType, new IntentFilter("action_sale_more_checked_type"));
    }

    /**
     * 类型切换的广播
     */
    class BroadcastReceiverSaleMoreType extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands the broadcast to the analytics SDK before handling it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String pcateid = intent.getStringExtra("pcateid");
            String cateid = intent.getStringExtra("cateid");
            // Stores the chosen parent and child category ids; the reload below uses them.
            getManager().setCateid(pcateid, cateid);
            // Remembers the parent index so the next visit to the filter screen highlights it.
            position_group = intent.getIntExtra("position", 0);
            setRefresh(true);
        }
    }

}
