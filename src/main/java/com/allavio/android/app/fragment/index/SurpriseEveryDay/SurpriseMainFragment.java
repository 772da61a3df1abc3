/*
 * A fragment that lists one tab's surprise goods, picked by `tid`. It loads the list through
 * `GoodsListApi.requestSurpriseGoods`, 100 ms after `httpInitData` is called. `ResultSucceed` then
 * fills the manager, rebuilds `buyLog`, redraws the adapter and the empty view, and passes the raw
 * result to the outer tab listener. A caller can also push data in with `setData`, which marks the
 * list loaded. `setrefresh` marks it stale, so the next `onChange` or `refresh()` requests it
 * again. Taps on a row open the goods detail, and the row's action button does something different
 * for each item state.
 */
package com.allavio.android.app.fragment.index.SurpriseEveryDay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.adapter.index.surprise.AdapterSurpriseMain;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.dialog.OpenNoticeDialog;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.dialog.surprise.SurpriseDialog;
import com.allavio.android.app.entity.index.surprise.EntitySurpriseMainItem;
import com.allavio.android.app.entity.index.surprise.EntitySurpriseTabBuylog;
import com.allavio.android.app.manager.cart.ManagerCart;
import com.allavio.android.app.manager.index.surprise.ManagerSurpriseMain;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.view.mytab.OnMyTabDataListener;
import com.pay.library.R;
import com.lornenor.library.RefreshView;
import com.widget.library.recyclerview.MyRecyclerView;

import app.request.GoodsListApi;
import app.refresh2.OnLoadmoreListener;

import org.json.JSONObject;

import app.util.LogUtils2;

import listener.ItemChildClickCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class SurpriseMainFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, ItemChildClickCallback, OnItemClickListener {
    /**
     * json数据格式化管理类
     */
    private ManagerSurpriseMain manager = new ManagerSurpriseMain();
    private MyRecyclerView listView;
    private AdapterSurpriseMain adapterMain;
    /**
     * Request marks that route replies. `GET_GOODS_LIST` is handled in `ResultSucceed`.
     * `GET_PHONECALL_LIST` is handled in both `ResultSucceed` and `resultOtherMode`.
     */
    private final int GET_GOODS_LIST = 0x01;
    private final int GET_PHONECALL_LIST = 0X02;
    private String tid;
    /**
     * Sent with every add-to-cart call. The constructor only replaces the "discount" default when
     * it is given a non-empty value.
     */
    private String byType = "discount";
    /**
     * Passed to the adapter when it is built in `initViews`.
     */
    private int state = 0;
    PullToRefreshBase.OnRefreshListener2<RecyclerView> mainOnRefreshListener2 = null;
    /**
     * Rebuilt from the result's "buyLogLink" object on every list load, through `ResultSucceed` or
     * `setData`.
     */
    EntitySurpriseTabBuylog buyLog;
    OnMyTabDataListener onMyTabDataListener = null;
    RefreshView refreshView = null;


    public EntitySurpriseTabBuylog getBuyLog() {
        return buyLog;
    }

    /**
     * Chains to the no-arg constructor first, then stores the outer refresh listener, the tab
     * listener, the tab id and the state. A null or empty `byType` keeps "discount".
     */
    @SuppressLint("ValidFragment")
    public SurpriseMainFragment(PullToRefreshBase.OnRefreshListener2<RecyclerView> onRefreshListener, OnMyTabDataListener onMyTabDataListener, String tid, int state, String byType) {
        this();
        mainOnRefreshListener2 = onRefreshListener;
        this.onMyTabDataListener = onMyTabDataListener;
        this.tid = tid;
        this.state = state;
        if (!TextUtils.isEmpty(byType)) {
            this.byType = byType;
        }
    }

    @SuppressLint("ValidFragment")
    public SurpriseMainFragment() {
        super();
    }

    /**
     * Handles the refresh view's top mode. `onLoadmore` waits 100 ms, starts the refresh animation
     * and forwards a pull-up to the outer listener with a null view. `onRefresh` reloads the list
     * without showing the loading state.
     */
    private final OnLoadmoreListener onRefreshListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore() {
            refreshView.postDelayed(() -> {
                refreshView.startRefresh();
                if (mainOnRefreshListener2 != null) {
                    mainOnRefreshListener2.onPullUpToRefresh(null);
                }
            }, 100);
        }

        @Override
        public void onRefresh() {
            setRefresh(false);
        }
    };

    /**
     * Set by `setrefresh`, and cleared by `refresh()` and `setData`.
     */
    private boolean isRefresh = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 避免重复加载
        if (contentView == null) {
            // The inflated view is cached, so `initViews` runs only once per fragment instance
            // even when `onCreateView` is called again.
            contentView = inflater.inflate(R.layout.fragment_surprise_listview_layout, container, false);
            initViews();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A reused view may still be attached to its previous container. Android throws
        // `IllegalStateException` when a view that already has a parent is added again, so it is
        // detached first.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        listView = contentView.findViewById(R.id.id_stickynavlayout_innerscrollview);
        refreshView = contentView.findViewById(R.id.refreshView);
        refreshView.setOnModeRefreshListener(context, RefreshView.RefreshMode.TOP, onRefreshListener);
        // The adapter gets the manager's info list when it is built, so list reloads only show
        // after `notifyDataSetChanged`.
        adapterMain = new AdapterSurpriseMain(getInflater(), manager.getInfos(), state);
        adapterMain.setOnItemChildClickListener(this);
        adapterMain.setOnItemClickListener(this);
        listView.setAdapter(adapterMain);
    }

    @Override
    public void notifyDataChanged() {
        adapterMain.notifyDataSetChanged();
        // Hides the empty placeholder when the manager has items. Otherwise it shows the
        // placeholder with a "no data" title.
        if (getManager().isHasInfos()) {
            contentView.findViewById(R.id.main_back_nocontent_bg).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.main_back_nocontent_bg).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.main_back_nocontent_title)).setText("暂无数据");
        }
    }

    @Override
    public void setRefresh(boolean update_other) {
        super.setRefresh(update_other);
        if (update_other) {
            // Only a refresh with `update_other` true shows the loading state before the request
            // is made.
            setLoading();
        }
        httpInitData();
    }

    /**
     * 标记为需要重新请求数据
     */
    public void setrefresh() {
        // Unlike `setRefresh`, this makes no request. It only marks the data stale, so a later
        // `onChange` (because `isLoaded` is false) or `refresh()` (because `isRefresh` is true)
        // loads it again.
        isRefresh = true;
        isLoaded = false;
    }


    public ManagerSurpriseMain getManager() {
        return manager;
    }

    @Override
    public void onChange(Object... objects) {
        super.onChange(objects);
        // A change event starts a full load only while the list has not been marked loaded.
        if (!isLoaded) {
            setRefresh(true);
        }
    }

    @Override
    protected void httpInitData() {
        // The `Handler` is bound to the calling thread's looper. After 100 ms the request goes out
        // with the tab id, and its reply comes back to this fragment under `GET_GOODS_LIST`.
        new Handler().postDelayed(() -> GoodsListApi.requestSurpriseGoods(context, GET_GOODS_LIST, SurpriseMainFragment.this, tid), 100);
    }

    @Override
    public void LoginSucceed(String uid, String auth) {
        super.LoginSucceed(uid, auth);
        setRefresh(true);
    }

    @Override
    public void ResultSucceed(JSONObject result, int mark, Object... o) {
        super.ResultSucceed(result, mark, o);
        switch (mark) {
            case GET_GOODS_LIST:
                getManager().setInfo(result, 0);
                buyLog = new EntitySurpriseTabBuylog();
                buyLog.FormatByJSON(result.optJSONObject("buyLogLink"));
                notifyDataChanged();
                if (onMyTabDataListener != null) {
                    onMyTabDataListener.notifyTabDataChanged(result);
                    // `optLong` gives 0 when "sys_time" is missing, so the tip is then computed
                    // against 0.
                    onMyTabDataListener.notifyTipChanged(buyLog, result.optLong("sys_time"));
                }
                break;
            // 24 is the mark `onItemChildClick` passes to `GoHttpAddCart`. For this mark the reply
            // is only logged here.
            case 24:
                LogUtils2.logInfo("---------------------2-------------->>>>");
                break;
            case GET_PHONECALL_LIST:
                // The success dialog shows a fixed reminder-set line, then the server's "msg" on a
                // new line.
                SurpriseDialog normalDialog = new SurpriseDialog(context, "设置提醒成功\n" + result.optString("msg"), "", "知道了");
                normalDialog.setImage(R.drawable.bg_dialog_sure_head_maosha);
                normalDialog.show();
                break;
        }
    }

    @Override
    protected void ResultAddcart(JSONObject result, int mark, Object... o) {
        super.ResultAddcart(result, mark, o);
        // The dialog's positive action opens the cart.
        SurpriseDialog normalDialog = new SurpriseDialog(context, result.optString("msg"), (dialog, which) -> GoActivity.GoCart(context), null);
        normalDialog.show();
    }

    @Override
    public void resultOtherMode(JSONObject result, int mark, Object... objects) {
        super.resultOtherMode(result, mark, objects);
        switch (mark) {
            case GET_PHONECALL_LIST:
                // Shows the same reminder dialog unless the code is "not_login". It is also
                // skipped when the context is not an `Activity` or the activity is finishing.
                if (!"not_login".equals(result.optString("code")) && context instanceof Activity && !((Activity) context).isFinishing()) {
                    SurpriseDialog normalDialog = new SurpriseDialog(context, "设置提醒成功\n" + result.optString("msg"), "", "知道了");
                    normalDialog.setImage(R.drawable.bg_dialog_sure_head_maosha);
                    normalDialog.show();
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
        // The click position indexes the manager's list directly, so adapter positions must match
        // list indexes.
        EntitySurpriseMainItem info = manager.getInfos().get(position);
        if (view.getId() == R.id.llAction) {
            // Item state picks the action. State 1 adds the item to the cart under mark 24. State
            // 4 asks for a phone reminder. State 6 opens the item's `zturl`. Any other state does
            // nothing.
            switch (info.getState()) {
                case 1: // 购物车
                    ManagerCart.getInstance().GoHttpAddCart(24, context, this, info.getGid(), -1, byType, info.getAtid(), info.getGid(), "");
                    break;
                case 4: // 电话通知
                    GoodsListApi.addSurpriseReminder(context, GET_PHONECALL_LIST, SurpriseMainFragment.this, info.getGid(), info.getAtid());
                    // The notice dialog opens right away, before the reminder reply arrives.
                    new OpenNoticeDialog(MyActivityManager.getInstance().getCurrentActivity(), this.getClass()).show();
                    break;
                case 6:
                    info.getZturl().Go(context);
                    break;
                default:
                    break;
            }
        } else if (view.getId() == R.id.description) {
            // The description opens the item's own buy-log URL, not the tab-level `buyLog`.
            new EntityAdvInfo(info.getBuyLog().getUrl()).Go(getContext());
        }
    }

    @Override
    public void ResultFailed(int mark, String message, Object... o) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        EntitySurpriseMainItem info = getManager().getInfos().get(position);
        GoActivity.GoGoodsDetail(context, info.getGid(), 0, "");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // 请求刷新
        httpInitData();
        if (mainOnRefreshListener2 != null) {
            mainOnRefreshListener2.onPullDownToRefresh(refreshView);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // 请求加载更多
        refreshView.postDelayed(() -> {
            refreshView.onRefreshComplete();
            if (mainOnRefreshListener2 != null) {
                mainOnRefreshListener2.onPullUpToRefresh(refreshView);
            }
        }, 100);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    public void refresh() {
        if (manager == null) {
            return;
        }
        // Reloads when the data is marked stale or the list is empty. Otherwise it only pushes the
        // cached `buyLog` and the manager's system time to the tab listener again.
        if (isRefresh || !manager.isHasInfos()) {
            isRefresh = false;
            httpInitData();
        } else {
            onMyTabDataListener.notifyTipChanged(buyLog, manager.getSys_time());
        }
    }

    /**
     * Parses the result the same way as the `GET_GOODS_LIST` branch, but does not redraw or notify
     * the tab listener. It marks the data fresh and loaded, so `onChange` makes no request.
     * `refresh()` still reloads if the list came out empty.
     */
    public void setData(JSONObject jsonObject) {
        getManager().setInfo(jsonObject, 0);
        buyLog = new EntitySurpriseTabBuylog();
        buyLog.FormatByJSON(jsonObject.optJSONObject("buyLogLink"));
        isRefresh = false;
        isLoaded = true;
    }
}
