/*
 * Shows a pull-up-to-load list of goods fetched from "/cart/coudannew.html" with the page, wid,
 * free and priceid parameters. Every request goes through httpInitData, and its reply comes back
 * to ResultSucceed under GET_GOODS_LIST. ResultSucceed hands the JSON and the current PAGENUM to
 * the manager, ends the pull indicator, then refreshes the adapter and empty view and posts
 * OnPoolOrderEvent(2). PAGENUM is the shared paging state: refreshes and filter changes reset it
 * to 1, and pull-up advances it. Adapter button clicks add an item to the cart, and a successful
 * add shows a toast and posts OnPoolOrderEvent(0).
 */
package com.allavio.android.app.fragment.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.GoodsPoolOrderListAdapterV4;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;
import com.allavio.android.app.entity.myepet.order.EntityPollOrderFree;
import com.allavio.android.app.manager.cart.ManagerCart;
import com.allavio.android.app.manager.goods.list.ManagerGoodsList;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.ottoevent.goods.OnPoolOrderEvent;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;

import org.json.JSONObject;

import app.web.OnClickCallback;

public class PoolOrderListFragment extends BaseFragment implements
        OnClickCallback, PullToRefreshBase.OnRefreshListener2 {

    private PullToRefreshListView listView;
    /**
     * 普通商品列表适配器
     */
    private GoodsPoolOrderListAdapterV4 adapterMain;
    /**
     * 商品管理
     */
    private ManagerGoodsList manager;
    /**
     * Sent as the "wid" request parameter; set by the two-argument constructor and restored from
     * the arguments in onCreate.
     */
    private String wid;
    /**
     * Sent as "free"; restored in onCreate and replaced by setPollOrder.
     */
    private String free;
    /**
     * Page number of the next request. It is read again when the reply arrives, so setInfo
     * receives the value current at that moment, not necessarily the one that was sent.
     */
    protected int PAGENUM = 1;

    /**
     * 获取商品列表的HTTP通信编号
     */
    private final int GET_GOODS_LIST = 1;

    /**
     * Stays null until setPriceid or setPollOrder is called, so earlier requests pass null for
     * "priceid".
     */
    private String priceid;

    /**
     * Needed so the system can recreate the fragment; the fields are then filled from the
     * arguments in onCreate.
     */
    @SuppressLint("ValidFragment")
    public PoolOrderListFragment() {

    }

    @SuppressLint("ValidFragment")
    public PoolOrderListFragment(String wid, String free) {
        this.wid = wid;
        this.free = free;
        // Kept in the arguments too, as the system rebuilds this page with the no-argument constructor
        Bundle bundle = new Bundle();
        bundle.putString("wid", wid);
        bundle.putString("free", free);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no arguments were set, for example after the no-argument constructor alone, wid and
        // free keep their current values.
        if (getArguments() != null) {
            wid = getArguments().getString("wid");
            free = getArguments().getString("free");
        }
    }

    /**
     * Changing the price filter restarts paging at page 1 and requests immediately, so the reply
     * replaces the list from the first page.
     */
    public void setPriceid(String priceid) {
        this.priceid = priceid;
        PAGENUM = 1;
        httpInitData();
    }

    /**
     * Replaces priceid and free but keeps wid, then reloads from page 1; the entity must not be
     * null.
     */
    public void setPollOrder(EntityPollOrderFree entityPollOrderFree){
        this.priceid = entityPollOrderFree.getPriceid();
        this.free = entityPollOrderFree.getFree();
        PAGENUM = 1;
        httpInitData();
    }

    @Override
    public void LoginSucceed(String action, String message) {
        super.LoginSucceed(action, message);
        setRefresh(true);
    }

    @Override
    public void notifyDataChanged() {
        adapterMain.notifyDataSetChanged();
        if (getManager().isHasInfos()) {
            contentView.findViewById(R.id.main_back_nocontent_bg).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.main_back_nocontent_bg).setVisibility(View.VISIBLE);
            TextView TextView_nocontent_title = (TextView) contentView.findViewById(R.id.main_back_nocontent_title);
            TextView_nocontent_title.setText("暂无数据");
        }
        BusProvider.getInstance().post(new OnPoolOrderEvent(2));
    }

    // 获取商品列表管理
    public ManagerGoodsList getManager() {
        return manager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept across view recreation, so inflation, initViews and the first load
        // happen only once per fragment instance.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_surprise_listview_layout, container, false);
            // 初始化组件
            initViews();
            // 请求服务器数据
            setRefresh(true);
        }
        ViewGroup viewGroup = (ViewGroup) contentView.getParent();
        // An Android view may have only one parent, so the cached view is detached from its old
        // container before it is returned for reuse.
        if (viewGroup != null) {
            viewGroup.removeView(contentView);
        }
        return contentView;
    }


    @Override
    public void onChange(Object... onChangeParmas) {
        super.onChange(onChangeParmas);
        // Loads only if the base class has not marked the page as loaded, which avoids a repeated
        // request on each change.
        if (!isLoaded) {
            setRefresh(true);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        manager = new ManagerGoodsList();
        listView = (PullToRefreshListView) contentView.findViewById(R.id.activity_listview_id);
        // 添加上拉加载更多
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        // The adapter is built on the list that manager.getInfos() returns at this point.
        adapterMain = new GoodsPoolOrderListAdapterV4(getInflater(), manager.getInfos());
        adapterMain.setClickListener(this);
        listView.setAdapter(adapterMain);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one from the list position to index the data, so position 1 opens the entry at
        // index 0.
        GoActivity.GoGoodsDetail(context, getManager().getInfos().get(position - 1).getGid(), 0, "");
    }

    @Override
    public void ResultSucceed(JSONObject result, int RequestCode, Object... parmas) {
        super.ResultSucceed(result, RequestCode, parmas);
        switch (RequestCode) {
            case GET_GOODS_LIST:// 获取商品队列
                getManager().setInfo(result, PAGENUM);
                // Stops the pull indicator before the adapter and empty view are refreshed.
                listView.onRefreshComplete();
                notifyDataChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void setRefresh(boolean isRefresh) {
        // With true, paging goes back to page 1 and a loading state is shown. With false, the
        // current PAGENUM is requested again.
        super.setRefresh(isRefresh);
        if (isRefresh) {
            PAGENUM = 1;
            setLoading();
        }
        httpInitData();
    }

    @Override
    protected void httpInitData() {
        setLoading();
        // Creates a new request object for each call and passes this fragment as the callback, so
        // every reply reaches ResultSucceed with GET_GOODS_LIST.
        XHttpUtils httpUtils = new XHttpUtils(GET_GOODS_LIST, context, this);
        httpUtils.addPara("page", String.valueOf(PAGENUM));
        httpUtils.addPara("wid", wid);
        httpUtils.addPara("free", free);
        httpUtils.addPara("priceid", priceid);
        httpUtils.send("/cart/coudannew.html");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        PAGENUM = 1;
        httpInitData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        PAGENUM++;
        httpInitData();
    }

    @Override
    public void Click(int resourid, int position, Object... parmas) {
        GoodsListTemplateItemEntityV4 info = manager.getInfos().get(position);
        setLoading();
        switch (resourid) {
            case 1:
                ManagerCart.getInstance().GoHttpAddCart(24, context, this, info.getGid(),
                        -1, "discount", info.getGid(), info.getGid(), "");
                break;
            case 2:
                // 添加购物车
                GoHttpAddCart(info.getGid(), -1, "", "", "", "");
                break;
            default:
                break;
        }
    }

    /**
     * Reacts only to success and does not read the result; it shows a toast and posts
     * OnPoolOrderEvent with code 0.
     */
    @Override
    protected void ResultAddcart(JSONObject result, int RequestCode, Object... parmas) {
        ToastUtil.Toast("成功加入购物车");
        BusProvider.getInstance().post(new OnPoolOrderEvent(0));
    }
}
