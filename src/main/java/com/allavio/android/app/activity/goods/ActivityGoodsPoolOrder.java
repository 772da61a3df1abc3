/*
 * Drives a screen that lists goods a shopper can add to reach a free-shipping threshold, with
 * three filter groups and a bar showing cart progress. Startup reads wid, free and formType from
 * the intent, then sends a filter request and a cart-info request. The filter response rebuilds
 * the selector groups, stores their checked values into wid, priceid and priceValue, and asks for
 * page 1 of the goods list. Picking a popup row rechecks one group, blanks the values of later
 * groups and restarts from the filter request, so each change re-runs the filter-then-list chain.
 * ResultSucceed routes every response by request code; pulling up loads the next page, and an
 * add-to-cart result refreshes the cart bar.
 */
package com.allavio.android.app.activity.goods;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allavio.android.app.adapter.goods.GoodsPoolOrderListAdapterV4;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.BasePopup;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.entity.cart.order.EntityPollOrder;
import com.allavio.android.app.entity.goods.list.EntitySelectInfo;
import com.allavio.android.app.entity.goods.list.EntitySelectItemInfo;
import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;
import com.allavio.android.app.entity.index.surpriseeveryday.EntityTabSelected;
import com.allavio.android.app.manager.cart.ManagerCart;
import com.allavio.android.app.manager.goods.list.ManagerGoodsList;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.activity.goods.list.GoodListSelectView;
import com.allavio.android.app.view.goods.MyToastTextView;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.otto.Subscribe;

import event.DataChangedEvent;

import com.allavio.android.app.popup.PopupPoolListSelect;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.web.OnClickCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityGoodsPoolOrder extends BaseHeadActivity implements GoodListSelectView.OnGoodListSelectListene,
        BasePopup.PopWindowsDismissListener, PullToRefreshBase.OnRefreshListener2, OnClickCallback,
        AbsListView.OnScrollListener {
    GoodListSelectView listSelect;
    private TextView txt_morey, txt_moreyz, billing_text;
    private View view_addcar;
    /**
     * Request codes passed to XHttpUtils; ResultSucceed switches on them to tell the filter
     * response (1) from the cart-info response (2).
     */
    private final int GOODS_TABSELECTED_CODE = 1, GOODS_BILLING_CODE = 2;
    /**
     * One-based page of the goods list; it is reset to 1 on each filter response and on pull-down,
     * and incremented on pull-up.
     */
    protected int PAGENUM = 1;
    // 分页数量
    protected final int PAGESIZE = 10;
    private ManagerGoodsList managerGoodsList;
    /**
     * Request code for the goods-list response, handled in the third ResultSucceed branch.
     */
    private final int GET_GOODS_LIST = 3;
    /**
     * wid, priceid and priceValue are the filter values sent with list requests; they start from
     * the intent (wid only) and are overwritten by the checked items of each filter response.
     */
    private String priceValue, priceid, wid, free, formType;
    /**
     * Holds exactly three groups after a filter response, in the order goods, price area and price
     * range; httpInitData reads them by those indexes.
     */
    List<EntitySelectInfo> goodsSelectors = null;
    private PopupPoolListSelect popupPoolListSelect;
    private GoodsPoolOrderListAdapterV4 adapterMain;
    private List<EntityTabSelected> tabDtas = new ArrayList<EntityTabSelected>();
    private PullToRefreshListView listView;
    /**
     * totalPage is taken from the list response's pageSize key and shown as the page indicator's
     * denominator; subSelectIndex keeps the last popup row picked.
     */
    private int totalCount, totalPage, subSelectIndex;
    private MyToastTextView pageNumberText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_goodspool_order_v4);
        setTitle("包邮凑单");
        // Registers for otto events, which arrive at notifyDataChanged(DataChangedEvent);
        // onDestroy unregisters.
        BusProvider.getInstance().register(this);
        initViews();
        setRefresh(true);
        // Called after initViews, so free has already been read from the intent; the cart bar
        // loads in parallel with the filter request that setRefresh sends.
        httpBillingData(free);
    }

    @Override
    public void initViews() {
        super.initViews();
        goodsSelectors = new ArrayList<EntitySelectInfo>();
        wid = getIntent().getStringExtra("wid");
        free = getIntent().getStringExtra("free");
        formType = getIntent().getStringExtra("formType");
        pageNumberText = (MyToastTextView) findViewById(R.id.orders_manger_title_message);
        // 选择项
        listSelect = (GoodListSelectView) findViewById(R.id.activity_goodslist_listselect);
        listSelect.setOnGoodListSelectListene(this);
        // 提交
        view_addcar = findViewById(R.id.view_addcar);
        txt_moreyz = (TextView) findViewById(R.id.txt_moreyz);
        txt_morey = (TextView) findViewById(R.id.txt_morey);
        billing_text = (TextView) findViewById(R.id.billing_text);
        billing_text.setOnClickListener(this);
        // The button label depends on formType, but onClick only finishes the screen in both
        // cases.
        billing_text.setText("cart".equals(formType) ? "去购物车" : "去结算");
        // 设置商品数据处理类
        managerGoodsList = new ManagerGoodsList();
        // 设置当前列表
        listView = (PullToRefreshListView) (findViewById(com.pay.library.R.id.activity_listview_id));
        // Only pulling from the end is enabled, which triggers onPullUpToRefresh to append the
        // next page.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnScrollListener(this);
        // The adapter gets the manager's own list, so setInfo followed by notifyDataSetChanged is
        // what makes new rows appear.
        adapterMain = new GoodsPoolOrderListAdapterV4(LayoutInflater.from(this), managerGoodsList.getInfos());
        adapterMain.setClickListener(this);
        listView.setAdapter(adapterMain);
    }

    @Override
    public void setRefresh(boolean restart) {
        super.setRefresh(restart);
        if (restart) {
            // httpInitData calls setLoading again without a message, so the message shown here
            // applies only on a restart.
            setLoading("正在加载 ....");
        }
        httpInitData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.billing_text) {
            // finish is overridden to post an OnAddressEvent before closing.
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void httpInitData() {
        setLoading();
        XHttpUtils xhttp = new XHttpUtils(GOODS_TABSELECTED_CODE, this, this);
        xhttp.addPara("free", free);
        // Uses the selector groups only once a filter response has filled all three; before that
        // (first load) the fields are sent, with priceid and priceValue still null.
        if (goodsSelectors != null && goodsSelectors.size() > 2) {
            xhttp.addPara("wid", goodsSelectors.get(0).getValue());
            xhttp.addPara("priceid", goodsSelectors.get(1).getValue());
            xhttp.addPara("priceValue", goodsSelectors.get(2).getValue());
        } else {
            xhttp.addPara("wid", wid);
            xhttp.addPara("priceid", priceid);
            xhttp.addPara("priceValue", priceValue);
        }
        xhttp.send("/cart/coudannew.html?do=getWare");
    }

    public void httpBillingData(String free) {
        // Stores the argument so later calls from ResultAddcart reuse the same threshold value.
        this.free = free;
        setLoading();
        XHttpUtils xhttp = new XHttpUtils(GOODS_BILLING_CODE, this, this);
        xhttp.addPara("wid", wid);
        xhttp.addPara("free", free);
        xhttp.send("/cart/coudannew.html?do=getCartInfo");
    }

    @Override
    public void LoginSucceed(String tipMsg, String codes) {
        super.LoginSucceed(tipMsg, codes);
        // A fresh login restarts the whole filter-then-list chain.
        setRefresh(true);
    }

    @Override
    protected void ResultAddcart(JSONObject ret, int requestCode, Object... tags) {
        ToastUtils.showShort("成功加入购物车");
        // Re-fetches cart info so the progress bar reflects the item just added.
        httpBillingData(free);
    }

    @Override
    public void ResultFinal(int requestCode, Object... tags) {
        super.ResultFinal(requestCode, tags);
    }

    @Override
    public void Click(int type, int position, Object... objs) {
        // position indexes the manager's list directly, unlike onItemClick, which subtracts one
        // first.
        GoodsListTemplateItemEntityV4 gitem = managerGoodsList.getInfos()
                .get(position);
        setLoading();
        switch (type) {
            // Type 1 adds through ManagerCart with the add-cart request code and passes the gid in
            // three argument slots; type 2 uses the inherited GoHttpAddCart with empty extras.
            case 1:
                ManagerCart.getInstance().GoHttpAddCart(BaseActivity.HTTP_ADDCART_CODE, ActivityGoodsPoolOrder.this, this,
                        gitem.getGid(), -1, "coudan", gitem.getGid(), gitem.getGid(), "");
                break;
            case 2:
                GoHttpAddCart(gitem.getGid(), -1, "coudan", "", "", "");
                break;
        }
    }

    public void notifyDataCart(EntityPollOrder entityPollOrder) {
        // A null order or one with no wid hides the cart bar entirely.
        if (entityPollOrder == null || TextUtils.isEmpty(entityPollOrder.getWid())) {
            view_addcar.setVisibility(View.GONE);
            return;
        }
        // Status "0" means the threshold is not yet met, so the threshold and remaining amount are
        // shown; any other status shows only the amount already bought.
        if ("0".equals(entityPollOrder.getStatus())) {
            txt_moreyz.setText("满" + entityPollOrder.getFree() + "包邮");
            txt_morey.setText(Html.fromHtml("已购 <font color='#ED1515'>¥" + entityPollOrder.getCurrentprices()
                    + "</font>\t\t\t还差 <font color='#ED1515'>¥" + entityPollOrder.getBaoyou_cha()
                    + "</font>"));
        } else {
            txt_moreyz.setText("已包邮");
            txt_morey.setText(Html.fromHtml("已购 <font color='#ED1515'>¥" + entityPollOrder.getCurrentprices()
                    + "</font>"));
        }
        view_addcar.setVisibility(View.VISIBLE);
    }

    @Override
    public void ResultSucceed(JSONObject ret, int requestCode, Object... tags) {
        super.ResultSucceed(ret, requestCode, tags);
        String tmpTect;
        switch (requestCode) {
            case GOODS_TABSELECTED_CODE:// 初始化数据
                try {
                    // If the response lacks any of the three arrays, optJSONArray gives null and
                    // the length call throws; the catch then skips the list request.
                    initDataSelectors(ret);
                    // Each new filter result restarts the list from page 1, so setInfo replaces
                    // the rows instead of appending.
                    PAGENUM = 1;
                    httpListData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GOODS_BILLING_CODE:// 购物车信息
                // With no cart_info key the bar keeps its current state; a cart_info that is not a
                // JSON object throws and hides the bar.
                if (ret.has("cart_info")) {
                    try {
                        JSONObject cart = ret.getJSONObject("cart_info");
                        // Same status rule as notifyDataCart, but read as an int here, so a
                        // missing status reads as 0 and shows the not-yet-free text.
                        if (cart.optInt("status") == 0) {
                            txt_moreyz.setText("满" + cart.optString("free") + "包邮");
                            txt_morey.setText(Html.fromHtml("已购 <font color='#ED1515'>¥" + cart.optString("currentprices") + "</font>\t\t\t还差 <font color='#ED1515'>¥" + cart.optString("baoyou_cha") + "</font>"));
                        } else {
                            txt_moreyz.setText("已包邮");
                            txt_morey.setText(Html.fromHtml("已购 <font color='#ED1515'>¥" + cart.optString("currentprices") + "</font>"));
                        }
                        view_addcar.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view_addcar.setVisibility(View.GONE);
                    }
                }
                break;
            case GET_GOODS_LIST:// 商品列表
                // Passing PAGENUM lets the manager decide whether to replace the rows (page 1) or
                // add to them.
                managerGoodsList.setInfo(ret, PAGENUM);
                listView.onRefreshComplete();
                notifyDataChanged();
                totalCount = ret.optInt("currentPage");
                totalPage = ret.optInt("pageSize");
                // The indicator is reset to page 1 after each load; onScroll updates the first
                // number as the user scrolls.
                tmpTect = 1 + " / " + totalPage;
                pageNumberText.setText(tmpTect);
                break;
        }
    }

    /**
     * Builds each group by walking its array: every entry becomes an item, and a checked entry
     * copies its value into both the group and the matching field. If several entries are checked,
     * the last one wins; if none is, the field keeps its previous value.
     */
    private void initDataSelectors(JSONObject retInfo) {
        goodsSelectors.clear();
        // 选定商品
        JSONArray arr = retInfo.optJSONArray("ware");
        EntitySelectInfo esi = new EntitySelectInfo();
        JSONObject current;
        // 商品
        for (int i = 0, count = arr.length(); i < count; i++) {
            current = arr.optJSONObject(i);
            EntitySelectItemInfo tmp = new EntitySelectItemInfo(current.optString("display_name"));
            tmp.setValue(current.optString("wid"));
            tmp.setCheck(current.optInt("selected") == 1);
            esi.addEntitySelectInfos(tmp);
            if (tmp.isCheck()) {
                wid = tmp.getValue();
                esi.setValue(tmp.getValue());
                esi.setTip(tmp.getTip());
            }
        }
        goodsSelectors.add(esi);
        // 价格区域
        arr = retInfo.optJSONArray("price_area");
        esi = new EntitySelectInfo();
        for (int i = 0, count = arr.length(); i < count; i++) {
            current = arr.optJSONObject(i);
            EntitySelectItemInfo tmp = new EntitySelectItemInfo(current.optString("name"));
            tmp.setValue(current.optString("priceid"));
            tmp.setCheck(current.optInt("selected") == 1);
            esi.addEntitySelectInfos(tmp);
            if (tmp.isCheck()) {
                priceid = tmp.getValue();
                esi.setValue(tmp.getValue());
                esi.setTip(tmp.getTip());
            }
        }
        goodsSelectors.add(esi);
        // 价格区间
        arr = retInfo.optJSONArray("price_range");
        esi = new EntitySelectInfo();
        for (int i = 0, count = arr.length(); i < count; i++) {
            current = arr.optJSONObject(i);
            EntitySelectItemInfo tmp = new EntitySelectItemInfo(current.optString("priceName"));
            tmp.setValue(current.optString("priceValue"));
            tmp.setCheck(current.optInt("selected") == 1);
            esi.addEntitySelectInfos(tmp);
            if (tmp.isCheck()) {
                priceValue = tmp.getValue();
                esi.setValue(tmp.getValue());
                esi.setTip(tmp.getTip());
            }
        }
        goodsSelectors.add(esi);
        listSelect.setVisibility(View.VISIBLE);
        // Showing and filling the selector bar here means it stays hidden until the first filter
        // response arrives.
        listSelect.setData(goodsSelectors);
    }

    /****
     * 查找商品
     */
    public void httpListData() {
        setLoading();
        XHttpUtils xhttp = new XHttpUtils(GET_GOODS_LIST, this, this);
        xhttp.addPara("page", String.valueOf(PAGENUM));
        xhttp.addPara("wid", wid);
        xhttp.addPara("free", free);
        xhttp.addPara("priceid", priceid);
        xhttp.addPara("priceValue", priceValue);
        xhttp.send("/cart/coudannew.html");
    }

    @Override
    public void listSelected(int position) {
        // Opens a popup with the items of the tapped group and records the group index, which
        // subClickListener reads back through getIndex.
        popupPoolListSelect = new PopupPoolListSelect(this, goodsSelectors.get(position).getEntitySelectInfos(),
                getScreenW());
        popupPoolListSelect.setOnItemClickListener(subClickListener);
        popupPoolListSelect.setIndex(position);
        popupPoolListSelect.setListener(this);
        popupPoolListSelect.show(listSelect);
    }

    private AdapterView.OnItemClickListener subClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int firstIndex = popupPoolListSelect.getIndex();
            subSelectIndex = position;
            if (popupPoolListSelect != null) {
                popupPoolListSelect.dismiss();
            }
            // Rechecks the chosen row in that group, then blanks the values of later groups so the
            // next filter request does not send choices that depended on the old selection.
            goodsSelectors.get(firstIndex).setItemCheck(subSelectIndex);
            listSelect.setData(goodsSelectors);
            // 清空后续筛选项的值
            for (int i = firstIndex + 1; i < goodsSelectors.size(); i++) {
                goodsSelectors.get(i).setValue("");
            }
            // Restarts with the filter request; since goodsSelectors now holds three groups,
            // httpInitData sends their values instead of the fields.
            setRefresh(true);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    };

    @Override
    public void callBack() {
        // Invoked when the popup is dismissed, so the selector bar can reset its open state.
        listSelect.popWindowClose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (managerGoodsList != null) {
            // Releases the manager's resources; the bus unregister pairs with the register in
            // onCreate.
            managerGoodsList.onDestory();
        }
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void notifyDataChanged(DataChangedEvent event) {
        notifyDataChanged();
    }

    /*****
     * 刷新数据
     */
    public void notifyDataChanged() {
        // Toggles the shared empty-state view, then pushes the manager's order summary to the cart
        // bar and redraws the list.
        if (managerGoodsList.isHasInfos()) {
            findViewById(com.pay.library.R.id.main_back_nocontent_bg).setVisibility(View.GONE);
        } else {
            findViewById(com.pay.library.R.id.main_back_nocontent_bg).setVisibility(View.VISIBLE);
            ((TextView) findViewById(com.pay.library.R.id.main_back_nocontent_title)).setText("暂无数据");
        }
        notifyDataCart(managerGoodsList.getEntityPollOrder());
        adapterMain.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's row positions are one past the data index, so position 1 opens the first
        // goods item.
        int index = position - 1;
        super.onItemClick(parent, view, index, id);
        GoActivity.GoGoodsDetail(mContext, managerGoodsList.getInfos().get(index)
                .getGid(), 5, "coudan");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reloads page 1 with the current filters without re-fetching the selector groups.
        PAGENUM = 1;
        httpListData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is incremented before the request; the response passes the new page to setInfo.
        PAGENUM++;
        httpListData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE://停止
                System.out.println("停止...");
                // The page indicator slides in when a fling starts and slides out when scrolling
                // stops.
                pageNumberText.animationOut();
                break;
            case SCROLL_STATE_TOUCH_SCROLL://正在滑动
                System.out.println("正在滑动...");
                break;
            case SCROLL_STATE_FLING://开始滚动
                System.out.println("开始滚动...");
                pageNumberText.animationIn();
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Maps the first visible row to a page: row 23 with PAGESIZE 10 gives 23 / 10 + 1 = 3,
        // shown as "3 / totalPage". The text is set only when it changes, to avoid redundant
        // redraws on every scroll callback.
        String pageNumber = firstVisibleItem / PAGESIZE + 1 + " / " + totalPage;
        if (!pageNumber.equals(pageNumberText.getText().toString()))
            pageNumberText.setText(firstVisibleItem / PAGESIZE + 1 + " / " + totalPage);
    }

    @Override
    public void finish() {
        // Posted on every exit path, including the billing button, before the activity closes.
        BusProvider.getInstance().post(new OnAddressEvent(4));
        super.finish();
    }

    @NonNull
    @Override
    public String getPageName() {
        return "包邮凑单";
    }
}
