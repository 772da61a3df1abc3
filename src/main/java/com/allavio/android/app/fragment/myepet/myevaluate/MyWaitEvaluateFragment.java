/*
 * Shows a paged list of items awaiting review, loaded from the comment-list endpoint with tp
 * "wait_reply". onCreateView inflates the layout once and calls initViews, which builds the list,
 * the adapter and the refresh and load-more listeners. onResume and pull-to-refresh reset PAGENUM
 * to 1 and call httpGetWaitEvaluated, while load-more increments PAGENUM first. Replies reach
 * ResultSucceed by request code. Page 1 clears the shared evaluateInfos list, which the adapter
 * also holds, and may insert an ad row; later pages append to it. Tapping an item opens order
 * details, and a child click requests a share code whose reply is handed to TargetNavigator.
 */
package com.allavio.android.app.fragment.myepet.myevaluate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.adapter.myepet.myevaluate.AdapterMyWaitEvaluate;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyWaitEvaluate;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderAlwaysBuy;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderImages;
import com.allavio.android.app.listenner.orderlist.OnMyOrderListListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.goods.AlwaysBuyGoodsView;
import com.pay.library.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.widget.library.recyclerview.MyRecyclerView;

import app.jump.TargetNavigator;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import listener.ItemChildClickCallback;
import listener.OnItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 注释：我的评价 - 待评价
 */

public class MyWaitEvaluateFragment extends BaseFragment implements ItemChildClickCallback, OnItemClickListener {
    /**
     * 待评价列表
     */
    private List<EntityMyWaitEvaluate> evaluateInfos;
    /**
     * 待评价recyclerview
     */
    private MyRecyclerView myRecyclerView;

    /**
     * 下拉刷新
     */
    @NonNull
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * recyclerview的adapter
     */
    @NonNull
    private AdapterMyWaitEvaluate adapter;

    /**
     * 规则
     */
    private EntityAdvInfo rule;

    /**
     * 是否是订单
     */
    private String is_order = "1";
    /**
     * 订单号
     */
    private String oid = "0";

    /**
     * 获取待评价请求码
     */
    private final int GET_WAIT_EVALUATED_CODE = 1;

    /**
     * 默认为1，表示第一页
     */
    private int PAGENUM = 1;

    /**
     * 待评价的监听
     */
    private OnMyOrderListListener listener;

    /**
     * Keeps the field defaults: is_order "1", oid "0" and no listener.
     */
    public MyWaitEvaluateFragment() {
    }

    /**
     * is_order must not be null, because initViews calls equals on it; the adapter gets true only
     * when it is exactly "1".
     */
    @SuppressLint("ValidFragment")
    public MyWaitEvaluateFragment(String oid, String is_order, OnMyOrderListListener listener) {
        this.is_order = is_order;
        this.listener = listener;
        this.oid = oid;
    }

    /**
     * 请求待评价数据
     */
    private void httpGetWaitEvaluated() {
        // The request code selects the branch in ResultSucceed. The context comes from
        // myRecyclerView, so this may only run after initViews has assigned it.
        XHttpUtils xHttpUtils = new XHttpUtils(GET_WAIT_EVALUATED_CODE, myRecyclerView.getContext(), this);
        // Sent as text. For example, after a fresh load and two load-more actions, PAGENUM is 3
        // and page=3 is sent.
        xHttpUtils.addPara("page", String.valueOf(PAGENUM));
        xHttpUtils.addPara("tp", "wait_reply");
        xHttpUtils.addPara("is_order", is_order);
        xHttpUtils.addPara("oid", oid);
        xHttpUtils.send("/content/GoodsComment/main.html?do=CommentList");
    }

    /**
     * Static, so any listener can receive the reply under reuqestCode; callers here pass 20, which
     * ResultSucceed handles as the share reply.
     */
    public static void httpShareForEnvelope(int reuqestCode, Context context, OnPostResultListener listener, String oid) {
        XHttpUtils http = new XHttpUtils(reuqestCode, context, listener);
        http.send("/cart/shareCode.html?do=shareCode");
    }

    @Override
    public void ResultSucceed(JSONObject json, int request, Object... objects) {
        super.ResultSucceed(json, request, objects);
        switch (request) {
            case GET_WAIT_EVALUATED_CODE:
                // The rule is replaced on every reply, including load-more pages.
                setRule(JSON.parseObject(json.optJSONObject("rule").toString(), EntityAdvInfo.class));
                // On the first page the list is rebuilt. Load-more is enabled again because an
                // earlier empty page may have turned it off.
                if (PAGENUM == 1) {
                    evaluateInfos.clear();
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    JSONArray adv = json.optJSONArray("adv");
                    if (adv != null && adv.length() > 0) {
                        // The ad row uses item type 2 and holds the ad images. It is added before
                        // the data rows, so it sits at index 0 of the list.
                        EntityMyWaitEvaluate adv_image = new EntityMyWaitEvaluate();
                        adv_image.setItemType(2);
                        adv_image.setAdv(JSON.parseArray(adv.toString(), EntityMyOrderImages.class));
                        evaluateInfos.add(adv_image);
                    }
                }
                JSONArray array = json.optJSONArray("data");
                List<EntityMyWaitEvaluate> up_evaluateInfos = JSON.parseArray(array.toString(), EntityMyWaitEvaluate.class);
                // An empty page stops further load-more. For example, if page 4 returns [],
                // scrolling down no longer requests page 5 until a refresh or onResume goes back
                // to page 1.
                if (up_evaluateInfos.size() == 0) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
                evaluateInfos.addAll(up_evaluateInfos);
                // The count includes the ad row, so a reply with ads but no data still hides the
                // empty placeholder.
                if (evaluateInfos.size() > 0) {
                    contentView.findViewById(R.id.main_back_nocontent_bg).setVisibility(View.GONE);
                } else {
                    contentView.findViewById(R.id.main_back_nocontent_bg).setVisibility(View.VISIBLE);
                    ((TextView) contentView.findViewById(R.id.main_back_nocontent_title)).setText("暂无数据");
                }

                if(json.has("regular_purchase")){
                    JSONObject regular_purchase=json.optJSONObject("regular_purchase");
                    if(regular_purchase!=null){
                        EntityMyOrderAlwaysBuy entityMyOrderAlwaysBuy=new EntityMyOrderAlwaysBuy();
                        entityMyOrderAlwaysBuy.FormatByJSON(regular_purchase);
                        // Old headers are removed before the new one is added, so repeated replies
                        // keep a single always-buy header.
                        adapter.removeAllHeaderView();
                        AlwaysBuyGoodsView view=new AlwaysBuyGoodsView(getContext());
                        view.setData(entityMyOrderAlwaysBuy);
                        adapter.addHeaderView(view);
                    }
                }

                adapter.notifyDataSetChanged();
                // Both finish calls run whichever gesture started the request, so neither spinner
                // stays open.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                break;
            // Request code 20 is the share-code reply. Its "share" string is wrapped with mode
            // "sharetoenvelope" and passed to the navigator.
            case 20:
                EntityAdvInfo info_2=new EntityAdvInfo("sharetoenvelope",json.optString("share"));
                TargetNavigator.getInstance().handleTargetJson(context,info_2.Tocompare());
                break;
        }
    }

    public EntityAdvInfo getRule() {
        return rule;
    }

    protected void initViews(View view) {
        super.initViews();
        // Created once and handed to the adapter. ResultSucceed mutates this same instance, so
        // replacing it would disconnect the adapter from later data.
        evaluateInfos = new ArrayList<>();
        mSmartRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.smart_refresh);

        myRecyclerView = (MyRecyclerView) contentView.findViewById(R.id.listRecyclerView);
        myRecyclerView.setSystemDivider(false);
        adapter = new AdapterMyWaitEvaluate(is_order.equals("1"), evaluateInfos, listener);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        myRecyclerView.setAdapter(adapter);

        //设置下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PAGENUM = 1;
                httpGetWaitEvaluated();
            }
        });
        //是否开启加载更多
        mSmartRefreshLayout.setEnableLoadMore(true);
        //加载更多设置监听事件
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PAGENUM++;
                httpGetWaitEvaluated();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and initialises only on the first call; later calls reuse contentView. It is
        // detached from its old parent first, because a view can have only one parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_my_wait_evaluate, container, false);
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
        EntityMyWaitEvaluate info = evaluateInfos.get(position);
        httpShareForEnvelope(20, context,this,info.getOid());
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            EntityMyWaitEvaluate listInfo = evaluateInfos.get(position);
            GoActivity.GoEpetOrderDetial(view.getContext(), listInfo.getOid());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list reflects changes made while the fragment
        // was hidden.
        PAGENUM=1;
        httpGetWaitEvaluated();
    }

    public void setRule(EntityAdvInfo rule) {
        this.rule = rule;
    }
}
