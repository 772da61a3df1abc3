/*
 * Shows the user's paged order list, filtered by the manager's mode and an optional keyword, and
 * handles each order's action buttons. setOrderRefresh is the reload entry point: it shows a
 * loading state and calls httpInitOrderData, which either shows a no-network page or sends the
 * request with PAGENUM. ResultSucceed hands the JSON to ManagerOrderList, whose info list is the
 * same list the adapter was built with, then refreshes the view. A confirmed receipt reloads from
 * page 1 and notifies the listener. Button taps go from onItemChildClick to clickPop, which
 * branches on each button's pop status.
 */
package com.allavio.android.app.fragment.myepet.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.adapter.myepet.order.AdapterOrderLists;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderButtom;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderInfo;
import com.allavio.android.app.listenner.orderlist.OnMyOrderListListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.order.ManagerOrderList;
import com.allavio.android.app.order.play.EpetPayutils;
import com.allavio.android.app.view.goods.AlwaysBuyGoodsView;
import com.pay.library.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.widget.library.recyclerview.MyRecyclerView;

import app.api.HttpRequests;
import app.device.NetworkUtils;

import app.emptypage.ButtonBuilderBase;

import org.json.JSONObject;

import listener.ItemChildClickCallback;
import listener.OnItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.jump.TargetNavigator;

/**
 * 注释：我的订单列表
 */

public class MyOrderListFragment extends BaseFragment implements OnItemClickListener, ItemChildClickCallback {
    /**
     * 订单列表recyclerview
     */
    private MyRecyclerView myRecyclerView;
    /**
     * 下拉刷新
     */
    @NonNull
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Built over manager.getInfos(), so data the manager stores appears after notifyDataSetChanged
     * without handing the adapter a new list.
     */
    @NonNull
    private AdapterOrderLists adapter;
    /**
     * Optional search term, sent only when it is non-empty; setKeyword changes it and reloads.
     */
    private String keyword;
    /**
     * 获取订单请求码
     */
    private final int GET_ORDER_CODE = 2;
    /**
     * 确认收货请求码
     */
    private final int SURE_SHOU_HUO = 3;


    /**
     * 默认为1，表示第一页
     */
    private int PAGENUM = 1;

    /**
     * When false, initViews skips the first load and shows the empty-order text instead.
     */
    private boolean isInitRefresh = true;

    /**
     * 列表管理类
     */
    private ManagerOrderList manager = new ManagerOrderList();
    /**
     * 订单列表的监听
     */
    private OnMyOrderListListener listener;

    /**
     * 列表管理类
     */
    private ManagerOrderList getManager() {
        // Returns the shared manager and creates a new one only if the field is null.
        if (manager == null) {
            manager = new ManagerOrderList();
        }
        return manager;
    }

    /**
     * 订单列表数据
     */
    private void httpInitOrderData() {
        // When offline, the pending state is cancelled and a no-network page is shown. Its left
        // button opens system settings and its right button retries with a loading indicator.
        if (!NetworkUtils.isNetworkAvailable(myRecyclerView.getContext())) {
            Cancel();
            noInternet((ViewGroup) contentView.findViewById(R.id.main_back_nocontent_info), new ButtonBuilderBase.ButtonClickListener() {

                @Override
                public void onLeftClick() {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }

                @Override
                public void onRightClick() {
                    setOrderRefresh(true);
                }
            });
        } else {
            XHttpUtils xHttpUtils = new XHttpUtils(GET_ORDER_CODE, myRecyclerView.getContext(), this);
            if (!TextUtils.isEmpty(keyword)) {
                xHttpUtils.addPara("keyword", keyword);
            }
            xHttpUtils.addPara("page", String.valueOf(PAGENUM));
            // tp carries the manager's mode, which the constructors set through setType.
            xHttpUtils.addPara("tp", getManager() == null ? "all" : getManager().getMode());
            xHttpUtils.send("/user/orders.html");
        }

    }

    public static void httpShareForEnvelope(int reuqestCode, Context context, OnPostResultListener listener, String oid) {
        XHttpUtils http = new XHttpUtils(reuqestCode, context, listener);
        http.send("/cart/shareCode.html?do=shareCode");
    }

    /**
     * 设置无内容内容是否显示
     */
    private void setNoContent(boolean visiable) {
        // true hides the empty placeholder and false shows it; notifyDataSetChanged passes whether
        // the manager holds orders.
        contentView.findViewById(R.id.main_back_nocontent_bg).setVisibility(visiable ? View.GONE : View.VISIBLE);
    }

    /**
     * 列表项点击，进入订单详情
     */
    public void ItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks the order up by position in the manager's list and opens its details with its
        // goods ids and order id.
        this.isNeedRefresh = true;
        EntityMyOrderInfo listInfo = getManager().getInfos().get(position);
        GoActivity.GoEpetOrderDetial(parent.getContext(), listInfo.getGoods_ids(), listInfo.getOid());
    }

    @Override
    public void ResultSucceed(JSONObject json, int request, Object... objects) {
        super.ResultSucceed(json, request, objects);
        switch (request) {
            case GET_ORDER_CODE:
                // The manager receives the page number together with the JSON, so it decides how a
                // first page and a later page change the shared list.
                getManager().setInfo(json, PAGENUM);
                if(manager.getAlwaysBuy()!=null){
                    // The previous always-buy header is removed first, so only one header exists
                    // after each reply.
                    adapter.removeAllHeaderView();
                    AlwaysBuyGoodsView alwaysBuyGoodsView=new AlwaysBuyGoodsView(getContext());
                    alwaysBuyGoodsView.setData(manager.getAlwaysBuy());
                    adapter.addHeaderView(alwaysBuyGoodsView);
                }
                notifyDataSetChanged();
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                break;
            case SURE_SHOU_HUO:
                // After a confirmed receipt the list reloads from page 1 without a loading dialog,
                // and the listener is asked to refresh other views.
                PAGENUM = 1;
                //确认收货后，需要刷新数据
                setOrderRefresh(false);
                //发送刷新消息
                if (listener != null) {
                    listener.sendEpetRefresh();
                }
                this.setRefresh(true);
                // The optional "activity_alert" text is passed on only when it is non-empty and a
                // listener exists.
                String activity_alert = json.optString("activity_alert");
                if (!TextUtils.isEmpty(activity_alert) && listener != null) {
                    //弹出活动提示
                    listener.deliverySuccess(activity_alert);
                }
                break;
            case 20:
                EntityAdvInfo info=new EntityAdvInfo("sharetoenvelope",json.optString("share"));
                TargetNavigator.getInstance().handleTargetJson(context,info.Tocompare());
                break;
        }
    }

    /**
     * index is the button slot (0–2) chosen in onItemChildClick; a null button list or an index
     * past its end does nothing. Status 0 acts on the target mode: "payment" starts payment and
     * sets isNeedRefresh, "evaluation" routes by mode and order id, and anything else calls the
     * target's Go. Status 1 asks the listener to buy again, and 2 asks for receipt confirmation.
     * Any other status is ignored.
     */
    public void clickPop(int index, int position, Context context) {
        EntityMyOrderInfo info = getManager().getInfos().get(position);
        if (info.getButton() != null && index < info.getButton().size()) {
            if (info.getButton().get(index).getPop() != null) {
                int status = info.getButton().get(index).getPop().getStatus();
                switch (status) {
                    case 0:
                        EntityMyOrderButtom button = info.getButton().get(index);
                        if ("payment".equals(button.getTarget().getMode())) {
                            //付款
                            this.isNeedRefresh = true;
                            EpetPayutils.getInstance().goEpetOrderPay(context, info.getOid(), "", false, button.getTarget().getParam(), "");

                        } else if ("evaluation".equals(button.getTarget().getMode())) {
                            ManagerRoute.jump(context, button.getTarget().getMode(), info.getOid(), button.getTarget().getEpet_site());
                        } else {
                            button.getTarget().Go(context);
                        }
                        break;
                    case 1:
                        if (listener != null) {
                            listener.httpBuyOnce(info.getGoods_ids(), info.getOid());
                        }
                        break;
                    case 2:
                        // Only the dialog's confirm action sends the request; its reply comes back
                        // under SURE_SHOU_HUO.
                        AlertSelect("确认收货?", (dialog, v) -> httpSureSH(info.getOid()), null);
                        break;
                }

            }
        }
    }

    public MyOrderListFragment() {
    }

    /**
     * type is passed to the manager, which supplies the mode later sent as tp.
     */
    @SuppressLint("ValidFragment")
    public MyOrderListFragment(int type, OnMyOrderListListener epetWaitPayListener) {
        getManager().setType(type);
        this.listener = epetWaitPayListener;
    }

    /**
     * Always uses type 1 and lets the caller turn off the first load.
     */
    @SuppressLint("ValidFragment")
    public MyOrderListFragment(boolean isInitRefresh, OnMyOrderListListener epetWaitPayListener) {
        getManager().setType(1);
        this.listener = epetWaitPayListener;
        this.isInitRefresh = isInitRefresh;
    }

    protected void httpSureSH(String oid) {
        // The loading text stays until the SURE_SHOU_HUO reply arrives.
        setLoading("请稍后 ....");
        HttpRequests.confirmOrder(SURE_SHOU_HUO, myRecyclerView.getContext(), this, oid);
    }

    protected void initViews(View view) {
        super.initViews();
        mSmartRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.smart_refresh);
        //去逛逛
        contentView.findViewById(R.id.toGoBtn).setOnClickListener(this);

        myRecyclerView = (MyRecyclerView) contentView.findViewById(R.id.listRecyclerView);
        myRecyclerView.setSystemDivider(false);
        adapter = new AdapterOrderLists(manager.getInfos());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        myRecyclerView.setAdapter(adapter);
        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PAGENUM = 1;
                setOrderRefresh(true);
            }
        });
        //是否开启加载更多
        mSmartRefreshLayout.setEnableLoadMore(true);
        //加载更多设置监听事件
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PAGENUM++;
                httpInitOrderData();
            }
        });

        // The first load happens here because initViews runs only once per contentView.
        if (isInitRefresh) {
            setOrderRefresh(true);
        } else {
            view.findViewById(R.id.image_nocontent).setBackgroundResource(R.drawable.default_empty_content);
            ((TextView) view.findViewById(R.id.main_back_nocontent_title)).setText("您还没有相关订单");
            view.findViewById(R.id.toGoBtn).setVisibility(View.GONE);
        }
    }

    /**
     * The placeholder is updated from the manager's state before the adapter is notified; the null
     * check covers calls made before initViews.
     */
    protected void notifyDataSetChanged() {
        setNoContent(getManager().isHasInfos());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toGoBtn) {
            GoActivity.GoMainFragment(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
            initViews(contentView);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The three handler views map to button slots 0, 1 and 2 in clickPop.
        if (id == R.id.order_handler_btn_view) {
            clickPop(0, position, view.getContext());
        } else if (id == R.id.order_handler_btn1_view) {
            clickPop(1, position, view.getContext());
        } else if (id == R.id.order_handler_btn2_view) {
            clickPop(2, position, view.getContext());
        } else if (id == R.id.ItemOrderView) {
            onItemClick(adapter, view, position);
        } else if (id == R.id.order_share_view) {
            EntityMyOrderInfo info=getManager().getInfos().get(position);
            MyOrderListFragment.httpShareForEnvelope(20, context,this,info.getOid());
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        EntityMyOrderInfo listInfo = getManager().getInfos().get(position);
        GoActivity.GoEpetOrderDetial(view.getContext(), listInfo.getGoods_ids(), listInfo.getOid());
    }

    /**
     * A successful login reloads the list with a loading indicator.
     */
    @Override
    public void LoginSucceed(String userName, String password) {
        super.LoginSucceed(userName, password);
        setOrderRefresh(true);
    }

    /**
     * Resets to page 1 and clears the shared list, then notifies at once so old results disappear
     * before the new reply arrives. This needs initViews to have run, because adapter is used
     * directly.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        PAGENUM = 1;
        manager.getInfos().clear();
        adapter.notifyDataSetChanged();
        setOrderRefresh(true);

    }

    /**
     * Does not reset PAGENUM; pull-to-refresh, setKeyword and the receipt branch set it to 1
     * before calling this.
     */
    public void setOrderRefresh(boolean isShowLoading) {
        super.setRefresh(isShowLoading);
        if (isShowLoading)
            setLoading("正在加载 ....");

        httpInitOrderData();
    }
}
