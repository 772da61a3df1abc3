/*
 * Shows one product's detail page in a RecyclerView whose rows come from the GoodsDetialManager
 * passed in, and routes the row, pager and popup callbacks to navigation, dialogs and event-bus
 * posts. Loading is a two-step chain: httpInitData fetches the main detail (GET_GOODS_DETIAL),
 * whose success handler fills the manager and then requests the dynamic part (GET_GOODS_ADDRESS)
 * for stock, prices, VIP and delivery address. That second response updates the manager, refreshes
 * the adapter after a short delay and publishes the manager on the Otto bus tagged with
 * activityCode. Address changes come back either through the bus (OnAddressEvent) or the address
 * dialog listener, and end in a place-setting request whose success reloads everything. The
 * fragment registers itself on the bus in initViews and must unregister in onDestroy.
 */
package com.allavio.android.app.fragment.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.allavio.android.app.R;
import com.allavio.android.app.activity.goods.daiyan.ActivityGoodsdyPost;
import com.allavio.android.app.adapter.goods.detial.GoodsDetailAdapter;
import com.allavio.android.app.adapter.index.onekey.AdapterOrderList;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.config.PublicApi;
import com.allavio.android.app.config.index.IndexHttpConfig;
import app.config.AppConfig;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityWebParam;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.base.view.verticalslideview.VerticalRecyclerViewNew;
import com.allavio.android.app.ottoevent.cart.OnCartListenerEvent;
import com.allavio.android.app.ottoevent.goods.OnDataReturnEvent;
import com.allavio.android.app.dialog.goods.DialogCollocationPreferential;
import com.allavio.android.app.goods.widget.history.DialogHistoryRecord;
import com.allavio.android.app.dialog.goods.PopupSaleSendGoods;
import com.allavio.android.app.entity.goods.EntityGoodsRecordInfo;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetialSame;
import com.allavio.android.app.entity.goods.detial.EntityGoodsSaleInfo;
import com.allavio.android.app.entity.goods.detial.formats.EntityOption;
import com.allavio.android.app.entity.goods.detial.send.EntityGoodsDetialSendGoods;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailBrand;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailCxmsg;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailExperience;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailWtids;
import com.allavio.android.app.entity.myepet.EntityVipInfo;
import com.allavio.android.app.library.address.dialog.DialogAddress;
import com.allavio.android.app.manager.ManagerPlaceList;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.allavio.android.app.manager.goods.detial.GoodsDetialManager;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.epet.ManagerMyepet;
import com.allavio.android.app.view.viewpager.OnPageItemClickListener;
import com.squareup.otto.Subscribe;

import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情主模块
 */
@SuppressLint("ValidFragment")
public class FragmentGoodsDetialTemplate extends BaseFragment implements OnItemClickListener, DialogAddress.OnDialogReturnAddressListener, GoodsDetialInterface,
        OnPageItemClickListener {
    /**
     * Tag placed in every OnDataReturnEvent this fragment posts; only the two-argument constructor
     * sets it, otherwise it stays empty.
     */
    private String activityCode = "";
    /**
     * Set to true when onResume finds the page not yet loaded and calls initData, and to false
     * when a format option is chosen.
     */
    private boolean isScrollTop=false;

    private int GOODS_DETIAL_RESOURCE = 0;

    private DialogSingleList dialogSingleList;

    private BasicAdapter selectorRow;

    /**
     * Request codes 1 to 5 that ResultSucceed switches on; each is an offset from GET_GOODS_DETIAL
     * so they stay distinct, for example SETTING_PLACE_CODE is 1 + 4 = 5.
     */
    private final int GET_GOODS_DETIAL = 1;
    private final int GET_HISTORY_CODE = GET_GOODS_DETIAL + 1;
    private final int ADD_COLLECT_CODE = GET_GOODS_DETIAL + 2;
    private final int GET_GOODS_ADDRESS = GET_GOODS_DETIAL + 3;
    private final int SETTING_PLACE_CODE = GET_GOODS_DETIAL + 4;//修改默认地址请求码
    /**
     * Sent as extend_pam with both detail requests when non-empty; it starts from the arguments,
     * is replaced by a non-empty format option, and is overwritten by each dynamic-data response.
     */
    private String extens = "";//扩展参数
    /**
     * Updated from the manager each time the dynamic-data response arrives.
     */
    private String gid = "";//商品ID

    /**
     * Read first from the arguments, then replaced by the site check in the detail response;
     * passed to the address dialog and the place-setting requests.
     */
    private boolean isEpetHK = false;
    GoodsDetialInterface goodsDetialInterface;
    com.allavio.android.app.popup.goods.PopupSaleMoreAddPreferential popupSaleMoreAddPreferential = null;
    DialogCollocationPreferential collocationPreferential = null;
    PopupSaleSendGoods popupSaleSendGoods = null;
    VerticalRecyclerViewNew recyclerView = null;
    GoodsDetailAdapter adapter = null;
    protected DialogHistoryRecord historyRecord;


    /**
     * Marks the page as loaded until onCreateView inflates the layout for the first time and
     * resets the flag.
     */
    public FragmentGoodsDetialTemplate() {
        isLoaded = true;
    }

    /**
     * 登录响应
     *
     * @param result
     * @param eventCode
     */
    protected void LoginResult(String result, String eventCode) {
        // After a login result the whole page is requested again through setRefresh.
        setRefresh(true);
    }

    /**
     * 获取数据源对象
     *
     * @return
     */
    public GoodsDetialManager getManager() {
        // Returns the manager given to the constructor; onDestroy sets it to null, so calls made
        // after destruction receive null.
        return this.detialManager;
    }

    private GoodsDetialManager detialManager;

    /**
     * Chains to the no-argument constructor first so isLoaded starts as true, then stores the tag
     * and the data source.
     */
    public FragmentGoodsDetialTemplate(String activityCode, GoodsDetialManager detialManager) {
        this();
        this.activityCode = activityCode;
        this.detialManager = detialManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in contentView and reused, so initViews runs only on the first
        // inflation.
        if (contentView == null) {
            // 将布局文件映射成View对象
            contentView = inflater.inflate(R.layout.fragment_goods_detial_template_layout, container, false);
            //未加载完成
            isLoaded = false;
            initViews();
        }
        // A reused view may still be attached to the container from an earlier creation; Android
        // refuses to add a view that already has a parent, so it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        // 获取对应的View对象并返回
        return contentView;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle("商品详情");
        setPagePam(detialManager.getGid());
        BusProvider.getInstance().register(this);
        // Requires the fragment's arguments Bundle: extend_pam, the HK flag and gid are all read
        // from it here.
        extens = getArguments().getString("extend_pam");
        isEpetHK = getArguments().getBoolean(AppConfig.HK_PARAM_KEY, false);
        recyclerView = (VerticalRecyclerViewNew) contentView.findViewById(R.id.recyclerView);
        // The adapter is built only when both the manager and its info exist; otherwise the list
        // has no adapter and the field stays null, which initData and the delayed update both
        // check for.
        if (detialManager != null) {
            if (detialManager.getInfo() != null) {
                detialManager.getInfo().setGid(getArguments().getString("gid"));
                adapter = new GoodsDetailAdapter(detialManager.getDataInfos());
                adapter.setOnItemClickListener(this);
                adapter.setOnPageItemClickListener(this);
                adapter.setGoodsDetailListener(this);
                adapter.setGoodsDetialManager(getManager());
                recyclerView.setAdapter(adapter);
            }
        }
        // The popups are created with resource 0; setResource can change their button resource
        // later.
        collocationPreferential = new DialogCollocationPreferential(context, 0);
        popupSaleMoreAddPreferential = new com.allavio.android.app.popup.goods.PopupSaleMoreAddPreferential(context, 0);
        popupSaleMoreAddPreferential.setGoodsListener(this);
        popupSaleSendGoods = new PopupSaleSendGoods(context, 0);

    }

    /**
     * 设置商品详情监听
     *
     * @param goodsDetialInterface 商品详情监听
     */
    public void setGoodsDetialInterface(GoodsDetialInterface goodsDetialInterface) {
        this.goodsDetialInterface = goodsDetialInterface;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after inflation only redraws the adapter from data the manager already
        // holds; no network request is made here.
        if (!isLoaded) {
            isScrollTop=true;
            initData();
        }
    }

    /**
     * Each popup is checked for null because they exist only after initViews has run.
     */
    public void setResource(int resource) {
        if (popupSaleMoreAddPreferential != null) {
            popupSaleMoreAddPreferential.setButtonResource(resource);
        }
        if (collocationPreferential != null) {
            collocationPreferential.setResource(resource);
        }
        if (popupSaleSendGoods != null) {
            popupSaleSendGoods.setResource(resource);
        }
    }

    @Override
    public void viewPagerItemClick(View view, int type, int page, long index) {
        // Only pager type 1 is handled: it opens the image viewer at the tapped page over the
        // manager's photo list.
        if (type == 1) {
            ManagerImageViewer.GoImages(context, page, getManager().getPhotos());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // While the page is not loaded, any click starts a reload instead of acting on the view.
        if (!isLoaded) {
            setRefresh(true);
            return;
        }
        if (v.getId() == R.id.toTop) {
            recyclerView.smoothScrollToPosition(0);
        }
    }


    public void ClickFormat(EntityOption entityOption) {
        isScrollTop=false;
        // The extend parameter is replaced only when the option's value is non-empty; an empty
        // option value leaves the previous extens in place.
        if (!TextUtils.isEmpty(entityOption.getExtend_pam())) {
            extens = entityOption.getExtend_pam();
        }
        httpInitData(entityOption.getGid());
    }

    public void ClickSendGoods(EntityGoodsDetialSendGoods entity) {
        popupSaleSendGoods.setGoods(getManager(), extens);
    }

    public void ClickReplys() {
        //评价
        if (TextUtils.isEmpty(getManager().getInfo().getPage_url())) {
            return;
        }
        try {
            // page_url holds a JSON object whose comments key is the reviews address; a missing
            // key gives an empty string, and malformed JSON is printed and nothing is opened.
            JSONObject jsonObject = new JSONObject(getManager().getInfo().getPage_url());
            String pageUrl = jsonObject.optString("comments");
            GoActivity.GoDetialWeb(context, pageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public void ClickSales(EntityGoodsSaleInfo bean) {
        //交易详情
    }

    public void DetailGoAsks() {
        //商品讨论
        GoActivity.GoActivityGoodsDetialAsk(context, getManager().getGid());
    }

    public void DatailGoDaiyan() {
        //我要代言
        com.alibaba.fastjson.JSONObject detail = JSON.parseObject(getManager().getInfo().getPage_url());
        // page_url is parsed here with fastjson instead of org.json; a null parse result ends the
        // method, otherwise the daiyan address opens in a web page with the post activity class
        // and the gid parameter.
        if (detail == null) {
            return;
        }
        String daiyan = detail.getString("daiyan");
        EntityWebParam entityWebParam = new EntityWebParam(daiyan, "我要代言", ActivityGoodsdyPost.class.getName());
        entityWebParam.addParams("gid", getManager().getGid());
        GoActivity.GoDetialWeb(context, entityWebParam);
    }

    @Override
    public void ClickGoWabDetial() {
        // Forwards to the outer listener set through setGoodsDetialInterface and does nothing when
        // none is set.
        if (goodsDetialInterface != null) {
            goodsDetialInterface.ClickGoWabDetial();
        }
    }

    public void ClickGoTraceability(String url) {
        EntityAdvInfo entityAdvInfo = new EntityAdvInfo(url);
        entityAdvInfo.Go(context);
    }

    public void ClickGoWeb(String url) {
        GoActivity.GoDetialWeb(context, url);
    }

    @Override
    public void httpCollect() {
        setLoading();
        // The success branch for ADD_COLLECT_CODE in ResultSucceed takes no further action.
        PublicApi.httpCollect(ADD_COLLECT_CODE, context, this, getManager().getGid(), detialManager.isEpetHK());
    }

    @Override
    public void customer(View view) {
        System.out.println("---------------------- xiaoneng---质询");
    }

    @Override
    public void redemption() {
    }

    @Override
    public void resultFirst(int code, Object... args) {
    }

    @Override
    public void ClickGoCart() {
        GoActivity.GoCart(context);
    }

    public void ClickAddcart(int nums) {
        // The add-to-cart count goes out on the bus as an "addcar" event tagged with activityCode;
        // this fragment sends no cart request itself.
        BusProvider.getInstance().post(new OnDataReturnEvent<OnCartListenerEvent>("addcar", activityCode,
                new OnCartListenerEvent(nums)));

    }

    /**
     * 点击了切换收货地址
     */
    public void ClickAddress() {
        changeCity();
    }

    /**
     * 切换地址
     */
    private void changeCity() {
        // The list adapter and the dialog are stored in fields so the place-refresh callback below
        // can redraw or close them.
        selectorRow = new AdapterOrderList(LayoutInflater.from(context),
                ManagerPlaceList.getInstance().getInfos());
        dialogSingleList = new DialogSingleList(context, "选择城市", selectorRow, new DialogSingleList.OnItemClickListener() {
            @Override
            public void DialogListItemClick(BasicDialog dialog, AdapterView<?> adapter, View view, int position, long index) {
                // Choosing a row marks it in ManagerPlaceList, then posts an OnAddressEvent built
                // from BaseApplication's default place name and id.
                dialog.dismiss();
                ManagerPlaceList.getInstance().setCheckItem(position);
                EntityAddressInfo addressInfo = new EntityAddressInfo();
                addressInfo.setAddress(BaseApplication.defPlaceName);
                addressInfo.setAdid(BaseApplication.defPlaceId);
                BusProvider.getInstance().post(new OnAddressEvent(addressInfo));
            }

            @Override
            public void DialogDismiss(BasicDialog dialog) {
            }
        });
        dialogSingleList.show();
        // The place list is refreshed over HTTP after the dialog is already showing; the callback
        // redraws the rows each time and closes the dialog with a toast only when flag is 0.
        ManagerPlaceList.getInstance().httpRefreshPlace().setOnManagerPlaceListListener(new ManagerPlaceList.onManagerPlaceListListener() {
            @Override
            public void onCommonBreak(int flag, String message) {
                selectorRow.notifyDataSetChanged();
                if (flag == 0) {
                    ToastUtil.Toast("获取地址失败");
                    dialogSingleList.dismiss();
                }
            }
        });


    }

    /**
     * 接收到地址更新的通知
     *
     * @param event 地址更新通知
     */
    @Subscribe
    public void AddressUpdate(OnAddressEvent event) {
        // Type 3 re-requests only the dynamic data for the new address id with the other location
        // fields empty; type 5 sends the chosen place tree to the server, and its success reloads
        // the page through SETTING_PLACE_CODE.
        switch (event.type) {
            case 3: {
                //修改地址完成
                httpInitAddressData(getManager().getGid(), event.addressInfo.getAdid(), "", "", "", "");
            }
            break;
            case 5: {
                //修改默认使用的地址完成
                TreeMap<Integer, EntityPlaceInfo> data = event.getChoosedPlace();
                IndexHttpConfig.httpSetPlace(SETTING_PLACE_CODE, context, this, data, isEpetHK);
            }
            break;
        }
    }

    @Override
    public void OnReturnAddress(EntityAddressInfo result) {
    }

    @Override
    public void OnReturnAddress(TreeMap<Integer, EntityPlaceInfo> result, String address) {
        // Joins the place values in ascending key order, each prefixed with an underscore, and
        // logs them; for values "a" and "b" the string becomes "_a_b", and replaceFirst removes
        // the leading underscore to log "a_b".
        String spaceResult = "";
        if (result != null && !result.isEmpty()) {
            Iterator<Integer> iterator = result.keySet().iterator();
            while (iterator.hasNext()) {
                spaceResult += ("_" + result.get(iterator.next()).getValue());
                EpetLog.w("" + spaceResult);
            }
        }
        EpetLog.w("" + spaceResult.replaceFirst("_", ""));

        // The request is sent even when result is null or empty; its success triggers a full
        // refresh.
        setLoading("正在操作 ....");
        IndexHttpConfig.httpSetPlace(SETTING_PLACE_CODE, context, this, result, isEpetHK);
    }

    /**
     * The JSON argument is not read; the promotion popup is rebuilt from the current manager only
     * when it is already showing.
     */
    public void notifyDataChanged(JSONObject jsonObject) {
        if (popupSaleMoreAddPreferential.isShowing()) {
            popupSaleMoreAddPreferential.showGoods(getManager(), extens, getManager().haveMoreAdd());
        }
    }

    @Override
    public void ResultSucceed(JSONObject datas, int requestCode, Object... args) {
        super.ResultSucceed(datas, requestCode, args);
        switch (requestCode) {
            case GET_GOODS_DETIAL:
                // Step one of the load chain: the template data fills the manager, then the
                // dynamic request is issued with only the gid, so the server's default address is
                // used.
                getManager().setInfoTemplate(datas);
                ManagerMyepet.getInstance().setPhoneInfo(datas.optJSONObject("service_info"));

                String siteUrl = datas.optString("epet_site");
                // The HK flag becomes true when the returned epet_site equals
                // AppConfig.regionCode, ignoring case.
                isEpetHK = AppConfig.regionCode.equalsIgnoreCase(siteUrl);

                httpInitAddressData(getManager().getGid(), "", "", "", "", "");
                break;
            case GET_HISTORY_CODE: {
                //历史数据
                historyRecord.setInfos(JSON.parseArray(datas.optString("list"), EntityGoodsRecordInfo.class));
                historyRecord.show();
            }
            break;
            case GET_GOODS_ADDRESS: {
                // Cancel() runs when this second response arrives; httpInitData's loading state is
                // not ended in the detail branch above.
                Cancel();
                gid = detialManager.getGid();
                detialManager.setCartBarInfo(datas);
                extens = datas.optString("extend_pam");
                JSONObject defPlace = datas.optJSONObject("default_place");
                // default_place is read without a null check, so this response is expected to
                // always carry it.
                String addressSubject = defPlace.optString("place_name");
                String send_range = datas.optString("send_ware");

                String salePrice = datas.optString("sale_price");
                String market_price = datas.optString("market_price");
                String myWid = datas.optString("my_wid");
                getManager().getInfo().setStock(datas.optInt("stock"));
                // An empty price in the response keeps the value the manager already holds; for
                // example an empty sale_price with a stored "59.00" leaves "59.00".
                getManager().getInfo().setSale_price(TextUtils.isEmpty(salePrice) ? detialManager.getInfo().getSale_price() : salePrice);
                getManager().getInfo().setMarket_price(TextUtils.isEmpty(market_price) ? detialManager.getInfo().getMarket_price() : market_price);
                // Only the integer 1 marks the product as a favorite; a missing key reads as 0.
                getManager().getInfo().setIs_favorite(datas.optInt("is_favorite") == 1);
                // A missing vip key clears any previous VIP info, so switching to a product
                // without VIP data does not keep the old one.
                if (datas.has("vip")) {
                    getManager().getInfo().setVipInfo(new EntityVipInfo(datas.optJSONObject("vip")));
                } else {
                    getManager().getInfo().setVipInfo(null);
                }
                getManager().setFollow(datas.optString("is_follow"));
                getManager().setAddress(addressSubject, send_range);
                getManager().setPrice(salePrice, market_price);
                // e_plus is optional; without it the manager's item info is left as it was.
                if (datas.has("e_plus")) {
                    getManager().setItemInfo(datas.optJSONObject("e_plus"));
                }
                //设置我的iD
                AppConfig.setWid(myWid);
                detialManager.setPriceInfo(salePrice, market_price);
                detialManager.setSuperBrandDay(datas);
                // The adapter update runs 20 ms later on this thread's looper, after the manager
                // setters above have finished; the address strings are captured by the Runnable.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.setDetailSubjectData(getManager().getInfo());
                            adapter.setAddress(addressSubject, send_range);
                        }
                        notifyDataChanged(null);
                    }
                }, 20);
                // Publishes the filled manager tagged with activityCode so listeners on the bus
                // receive the same data source.
                BusProvider.getInstance().post(new OnDataReturnEvent<GoodsDetialManager>(activityCode, getManager()));
            }
            break;
            case ADD_COLLECT_CODE:
                //收藏成功
                break;
            case SETTING_PLACE_CODE:
                //设置地址完成 需要刷新
                setRefresh(true);
                break;
            default:
                break;
        }

    }

    @Override
    protected void ResultAddcart(JSONObject datas, int requestCode, Object... args) {
        super.ResultAddcart(datas, requestCode, args);
        // After the base add-cart handling, the current product info is published tagged with
        // activityCode.
        BusProvider.getInstance().post(new OnDataReturnEvent<>(activityCode, getManager().getInfo()));
    }

    @Override
    protected void ResultConfirm(JSONObject datas, int requestCode, Object... args) {
        switch (requestCode) {
            // Only confirm request code 24 publishes the product info; other codes are ignored.
            case 24:
                BusProvider.getInstance().post(new OnDataReturnEvent<>(activityCode, getManager().getInfo()));
                break;
        }
    }

    public void showSaleDialog(int type) {
        //促销
        if (type == 1) {
            popupSaleSendGoods.setGoods(getManager(), extens);
        }

    }

    @Override
    public void setRefresh(boolean isRefresh) {
        super.setRefresh(isRefresh);
        // Prefers the gid the manager already has, which may differ from the argument after a
        // format switch, and falls back to the argument gid when it is empty.
        String gid = getManager().getGid();
        if (TextUtils.isEmpty(gid)) {
            httpInitData(getArguments().getString("gid"));
        } else {
            httpInitData(gid);
        }
    }

    /**
     * 初始化数据显示
     */
    public void initData() {
        // Redraws rows from data the manager already holds and does nothing when the adapter was
        // never created.
        if (adapter != null && detialManager != null && detialManager.getDataInfos() != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void httpInitData(String gid) {
        //获取数据
        setLoading();
        XHttpUtils xHttpUtils = new XHttpUtils(GET_GOODS_DETIAL, context, this);
        xHttpUtils.addPara("gid", gid);
        // The stored my_wid is sent with every detail request; extend_pam is added only when
        // non-empty.
        xHttpUtils.addPara("my_wid", AppConfig.getWid());
        if (!TextUtils.isEmpty(extens)) {
            xHttpUtils.addPara("extend_pam", extens);
        }
        xHttpUtils.send("/goods/detail/main.html");
    }

    /**
     * Sends no loading state of its own; province, city, area and areadeep are always added, even
     * as empty strings, as done by both callers.
     */
    public void httpInitAddressData(String gid, String adid, String province, String adcity, String adarea, String areadeep) {
        XHttpUtils xHttpUtils = new XHttpUtils(GET_GOODS_ADDRESS, context, this);
        if (!TextUtils.isEmpty(extens)) {
            xHttpUtils.addPara("extend_pam", extens);
        }
        xHttpUtils.addPara("gid", gid);
        xHttpUtils.addPara("adid", adid);
        xHttpUtils.addPara("province", province);
        xHttpUtils.addPara("city", adcity);
        xHttpUtils.addPara("area", adarea);
        xHttpUtils.addPara("areadeep", areadeep);
        xHttpUtils.send("/goods/detail/main.html?do=getDynamic");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is released and cleared here, so later getManager() calls return null.
        if (detialManager != null) {
            detialManager.onDestory();
            detialManager = null;
        }
        // Otto's unregister throws IllegalArgumentException for an object that is not registered,
        // for example when initViews never ran; that case is printed rather than crashing.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        //商品详情不可点击部分的响应事件
        BasicEntity entity = getManager().getDataInfos().get(position);
        switch (entity.getItemType()) {
            case 3:
            case 18: {
                EntityGoodsDetailCxmsg cxmsg = (EntityGoodsDetailCxmsg) entity;
                // A "native" promotion also opens the add-on popup, but the target link is
                // followed in both cases.
                if ("native".equals(cxmsg.getType())) {
                    popupSaleMoreAddPreferential.showGoods(getManager(), extens, getManager().haveMoreAdd());
                }
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(cxmsg.getTarget());
                entityAdvInfo.Go(context);
            }
            break;
            case 4: {
                EntityGoodsDetailWtids ids = (EntityGoodsDetailWtids) entity;
                String value = ids.getValue();
                // The collocation dialog is loaded only when the row carries a non-empty value; it
                // receives the current prices, gid, photo, subject and extend parameter.
                if (!TextUtils.isEmpty(value)) {
                    collocationPreferential.httpInitData(
                            getManager().getInfo().getMarket_price(),
                            getManager().getGid(), value,
                            getManager().getPhoto(),
                            getManager().getInfo().getSubject(),
                            getManager().getInfo().getSale_price(), extens);
                }
            }
            break;
            case 5:
                popupSaleMoreAddPreferential.showGoods(getManager(), extens, getManager().haveMoreAdd());
                break;
            case 6: {
                //提示收货地址
                DialogAddress dialogAddress = new DialogAddress(context, 1, isEpetHK);
                dialogAddress.setOnDialogReturnAddressListener(FragmentGoodsDetialTemplate.this);
                dialogAddress.show();
            }
            break;
            // Types 24, 10 and 9 share the same handling: the row's target is opened as an
            // advertisement link.
            case 24:
            case 10:
            case 9: {
                EntityGoodsDetailWtids ids = (EntityGoodsDetailWtids) entity;
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(ids.getTarget());
                entityAdvInfo.Go(context);
            }
            break;
            case 20: {
                ToastUtil.Toast("ssssssss");
            }
            break;
            case 16:
                popupSaleSendGoods.setGoods(getManager(), extens);
                break;
            case 17: {
                EntityGoodsDetailBrand ids = (EntityGoodsDetailBrand) entity;
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(ids.getTarget());
                entityAdvInfo.Go(context);
            }
            break;
            case 19: {
                EntityGoodsDetailExperience ids = (EntityGoodsDetailExperience) entity;
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(ids.getTarget());
                entityAdvInfo.Go(context);
            }
            break;
            case 23:
                //关注店铺
                if (view.getId() == R.id.attentionTextView) {
                    EpetLog.w("-------------------attentionTextView-----------");
                } else {
                    EpetLog.w("--------------11111111111111111111111111-");
                }
                break;
            default:
                break;
        }

    }

    public void goTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Opens the product detail for the manager's info entry at the tapped location.
     */
    private AdapterView.OnItemClickListener other_click = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int location, long id) {
            GoActivity.GoGoodsDetail(context, getManager().getInfos().get(location).getGid(), 0, "");
        }
    };
}
