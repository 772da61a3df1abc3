/*
 * Shows low-price trade-in offers: a category list on the left and a paged pull-to-refresh list of
 * goods on the right, both read from ManagerTotalChange. Loading runs in a fixed order.
 * httpInitData fetches the categories, and its success starts httpGetGoods for page 1 with the
 * manager's default_totalid. Tapping a category or pulling the goods list asks for goods again
 * with the inherited pageNum. A goods row's button adds the item to the cart, and the reply opens
 * a dialog offering to keep trading or leave this screen.
 */
package com.allavio.android.app.activity.sale;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.total.AdapterTotalChangeGoods;
import com.allavio.android.app.adapter.sales.total.AdapterTotalChangeType;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import app.web.OnClickCallback;
import com.allavio.android.app.entity.sales.totalchange.EntityTotalChangeGoods;
import com.allavio.android.app.manager.index.sales.total.ManagerTotalChange;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogBtnClickListener;
import com.widget.library.dialog.OnDialogButtonListener;

import org.json.JSONObject;

/**
 * 描述：换购
 */

@Route(path = "lowprice")
public class ActivityTotalChange extends BaseRefreshListViewActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, OnClickCallback {
    /**
     * Request ids: P loads the categories, C loads a page of goods; each comes back as opearnid.
     */
    private final int GET_TOTALCHANGE_P = 0;
    private final int GET_TOTALCHANGE_C = 1;

    // 数据变量
    private ManagerTotalChange totalChange;

    // 界面变量
    private ListView listviewType;// 左侧分类显示
    private AdapterTotalChangeType totalChangeType;// 左侧分类适配器
    /**
     * Both adapters read the manager's lists, so a notify is enough to show new data.
     */
    private AdapterTotalChangeGoods totalChangeGoods;// 右侧商品显示

    // 事件相关
    private AdapterView.OnItemClickListener type_click = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> ada, View v, int posi, long L) {
            // 标记新点击项
            getManager().setCheckedRules(posi);
            // 通知data 变更
            notifyDataSetChanged();
            // 进行数据请求
            pageNum = 1;
            // pageNum is reset before the call because httpGetGoods sends it as the page, so a new
            // category starts on its first page.
            httpGetGoods();
            // Reports the row tap to the Sensors Data auto-track helper, as this listener is set
            // by hand.
            SensorsDataAutoTrackHelper.trackListView(ada, v, posi);

        }
    };

    @Override
    public void LoginSucceed(String username, String userpwd) {
        super.LoginSucceed(username, userpwd);
        // A login reloads the categories, which in turn reloads goods page 1.
        httpInitData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_totalchange_layout);
        setTitle("低价换购");
        // initViews must come before httpInitData, because the response handlers use the manager
        // and both adapters.
        initViews();
        httpInitData();
    }

    // 相关get方法
    private ManagerTotalChange getManager() {
        return totalChange;
    }

    @Override
    public void initViews() {
        super.initViews();
        // 初始化数据
        totalChange = new ManagerTotalChange();
        // 初始化界面
        listviewType = (ListView) findViewById(R.id.listview_totalchange_type);
        listviewType.setOnItemClickListener(type_click);
        totalChangeType = new AdapterTotalChangeType(getLayoutInflater(),
                totalChange.getInfos());
        listviewType.setAdapter(totalChangeType);
        // 右侧列表
        listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        totalChangeGoods = new AdapterTotalChangeGoods(getLayoutInflater(), getManager().getGoods());
        // Button taps inside a goods row come back through Click(id, posi, obj).
        totalChangeGoods.setClickListener(this);
        setAdapter(totalChangeGoods);
    }

    @Override
    public void ItemClick(AdapterView<?> ada, View v, int posi, long L) {
        // posi indexes the manager's goods list, which the right-hand adapter shows.
        EntityTotalChangeGoods entityTotalChangeGoods = getManager().getGoods().get(posi);
        GoActivity.GoGoodsDetail(this, entityTotalChangeGoods.getGid(), 0, "");
    }

    @Override
    protected void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Also refreshes the category list so the checked mark moves; the null check covers calls
        // before initViews creates the adapter.
        if (totalChangeType != null)
            totalChangeType.notifyDataSetChanged();
    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch (opearnid) {
            case GET_TOTALCHANGE_P: {// 获取分类数据
                // The categories are stored before the goods request, so httpGetGoods reads
                // default_totalid after the manager has the new data.
                getManager().setInfo(result);
                totalChangeType.notifyDataSetChanged();
                // 进行数据请求
                pageNum = 1;
                httpGetGoods();
            }
            break;
            case GET_TOTALCHANGE_C: {// 获取商品数据
                getManager().setInfos(result.optJSONArray("list"), pageNum);
                notifyDataSetChanged();
            }
            break;
        }
    }

    @Override
    protected void ResultAddcart(JSONObject result, int opearnid, Object... obj) {
        String msg = result.optString("msg");
        // 已加入购物车，提示继续换购或去结算
        AlertSelect(msg, "继续换购", "去结算", null, new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog baseDialog, View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void Click(int id, int posi, Object... obj) {
        setLoading("加入到购物车 ....");
        // The row must supply at least two extras: obj[0] and obj[1] are turned into strings, and
        // toString throws on null. The quantity is always 1, and the buy type comes from the goods
        // at posi.
        GoHttpAddCart(obj[0].toString(), 1, getManager().getGoods().get(posi).getBuytype(), "", "", obj[1].toString());
    }

    // ------------------------------------------------------
    @Override
    public void ResultFinal(int request, Object... objects) {
        super.ResultFinal(request, objects);
        onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down restarts at page 1 of the current category.
        pageNum = 1;
        httpGetGoods();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up asks for the next page with the same trid.
        pageNum++;
        httpGetGoods();
    }

    // -----------------------------网络请求相关-----------------------------------
    @Override
    public void httpInitData() {
        super.httpInitData();
        setLoading("正在加载  ....");
        XHttpUtils http = new XHttpUtils(GET_TOTALCHANGE_P, this, this);
        http.send("/promotion/totalBuy.html");
    }

    // 根据滿足條件获取商品
    protected void httpGetGoods() {
        XHttpUtils http = new XHttpUtils(GET_TOTALCHANGE_C, this, this);
        // trid ties the goods request to the category the manager holds as default_totalid.
        http.addPara("trid", getManager().default_totalid);
        http.addPara("page", String.valueOf(pageNum));
        http.send("/promotion/totalBuy.html?do=getList");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Adapters and the manager are released with onDestory and nulled; the null checks skip
        // any never created.
        if (totalChangeType != null) {
            totalChangeType.onDestory();
            totalChangeType = null;
        }
        if (totalChangeGoods != null) {
            totalChangeGoods.onDestory();
            totalChangeGoods = null;
        }
        if (totalChange != null) {
            totalChange.onDestory();
            totalChange = null;
        }
    }


}
