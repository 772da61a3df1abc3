/*
 * Shows the renewal-subscription cart, where every request to the cart endpoint carries
 * renewsubscription=1 and each response is flattened into one goods list bound by
 * CycleListAdapter. All requests report back to ResultSucceed, which dispatches on the mode id.
 * Mode 1 covers the first load, check toggles and cycle changes, and it rebuilds the list and
 * totals. Mode 1202 opens the cycle-delivery sheet, and mode 6 follows the checkout target.
 * analyzeData writes wid, isAllCheck, isCanCheckOut and cartTip, and the click handlers later read
 * them to build their requests. The list is reloaded on every onStart, so coming back from another
 * screen refreshes it.
 */
package com.allavio.android.user.independent.subscribe;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.dialog.BottomCustomViewBuilder;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.widget.TagIconView;
import com.allavio.android.app.dialog.CUBottomSheet;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.EntityOneKeyCycleGoodsInfo;
import com.allavio.android.user.entity.mycycle.EnitiyMyCartCycleInfo;
import com.allavio.android.user.widget.mycycle.MyCycleDeliveryDialog;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.CommonUtils;
import com.widget.library.button.MyCheckImage;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import html.image.HtmlImageGetter;

import app.image.GlideImageLoader2;

import app.util.SensorsTracker;
import app.util.AppPrefs;
import app.util.HtmlUtils;

import listener.ItemChildClickCallback;
import listener.OnItemClickListener;

import app.router.RouteNavigator;
import app.router.UrlParams;

@Route(path = "one_key_cycle")
public class ActivityOneKeyCycle extends BaseHeadActivity implements ItemChildClickCallback , OnItemClickListener{
    /**
     * Mode id shared by the first load, changeCycleDelivery and httpChoose, which passes the
     * literal 1. All three replies therefore go through analyzeData.
     */
    private final int HTTP_INIT_DATA = 1 ;
    private final int HTTP_INIT_CYCLE = 1202;
    private final int HTTP_AUTO_ORDER_QUEUE_TARGET = 6;
    RecyclerView listView ;
    CycleListAdapter listAdapter = null ;
    CUBottomSheet cycleDialog;
    /**
     * Backing list handed to listAdapter. analyzeData refills this same list in place, so the
     * adapter keeps a valid reference.
     */
    List<EntityOneKeyCycleGoodsInfo> dataList = new ArrayList<>(); // 商品列表
    /**
     * Sent as init=1 only on the first httpInitData call, then cleared to an empty string.
     */
    String init = "1";
    MyCheckImage  checkedBottom = null;
    TextView priceView = null ;
    TextView goJieSuanOrderView = null ;
    /**
     * Order-group id taken from the last parsed order. The bottom select-all toggle sends it as
     * the value.
     */
    private String wid = "";
    private String priceFinal = "";
    private String cartTip = "";
    /**
     * True until the first response arrives. After that it is true only when isCanCheckOut equals
     * 1, so a missing key disables checkout.
     */
    private boolean isCanCheckOut = true;
    private boolean isAllCheck = false;

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on each start, not only on create, so the cart reflects changes made on other
        // screens.
        httpInitData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("购物车");
        setAcTitle("购物车列表");
        setContentViews(R.layout.activity_one_key_cycle_list_layout);
        initViews() ;
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        XHttpUtils mHttpUtils = new XHttpUtils(HTTP_INIT_DATA, mContext, HttpRequest.HttpMethod.POST, this);
        mHttpUtils.addPara("renewsubscription","1");
        if("1".equals(init)){
            mHttpUtils.addPara("init",init);
        }
        mHttpUtils.send("/cart/new/main.html");
        // Cleared after sending, so every later reload (each onStart) leaves out the init
        // parameter.
        init = "";
    }
    @Override
    public void initViews() {
        super.initViews();
        priceView = findViewById(R.id.priceView) ;

        checkedBottom = (MyCheckImage) findViewById(R.id.img_checked_bottom);
        checkedBottom.setOnClickListener(this);

        goJieSuanOrderView = findViewById(R.id.goJieSuanOrder);
        goJieSuanOrderView.setOnClickListener(this);
        listView = (RecyclerView) findViewById(R.id.listView);

        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new CycleListAdapter(dataList);
        listAdapter.setOnItemChildClickListener(this);
        listAdapter.setOnItemClickListener(this);
        listView.setAdapter(listAdapter);
    }

    /**
     * Builds the cycle-delivery bottom sheet from the getCycleDeliveryInfo reply. objects holds
     * what the request stored with setObjects, here the goods id, and that id is forwarded to
     * changeCycleDelivery in place of the gid the dialog reports.
     */
    public void showCycleDeliveryDialog(JSONObject data, Object... objects){
        if(null == data) return ;
        final EnitiyMyCartCycleInfo cartCycleInfo = new EnitiyMyCartCycleInfo();
        cartCycleInfo.FormatByJSON(data);
        MyCycleDeliveryDialog dialog = new MyCycleDeliveryDialog(mContext);
        BottomCustomViewBuilder bottomCustomViewBuilder = new BottomCustomViewBuilder(mContext);
        bottomCustomViewBuilder.setCustomView(dialog);
        // Kept in a field so ResultSucceed can dismiss the sheet once the mode-1 reply to a cycle
        // change arrives.
        cycleDialog = bottomCustomViewBuilder.onCreate();
        dialog.setOnCartCycleDeliveryListener(new MyCycleDeliveryDialog.OnCartCycleDeliveryListener() {
            @Override
            public void close() {
                cycleDialog.dismiss();
            }

            // the goods id comes from the request objects, not from the dialog
            @Override
            public void onChangeCycle(String gid, String subtimes, String subcycle, String buynum, String changetype) {
                changeCycleDelivery(String.valueOf(objects[0]),subtimes,subcycle,buynum,changetype);

            }


        });
        cycleDialog.show();
        dialog.setData(cartCycleInfo);
    }
    public void changeCycleDelivery(String gid,String subtimes,String subcycle,String buynum,String changetype){
        setLoading();
        // Uses the list-load mode, so the server's reply is treated as a fresh cart payload: the
        // sheet is closed and the list rebuilt.
        XHttpUtils mHttpUtils = new XHttpUtils(HTTP_INIT_DATA,mContext,HttpRequest.HttpMethod.GET,this);
        mHttpUtils.addPara("gid",gid);
        mHttpUtils.addPara("subtimes",subtimes);
        mHttpUtils.addPara("subcycle",subcycle);
        mHttpUtils.addPara("buynum",buynum);
        mHttpUtils.addPara("changetype",changetype);
        mHttpUtils.addPara("renewsubscription","1");
        mHttpUtils.send("/cart/new/main.html?do=changeCycleDelivery");
    }
    /**
     * 解析数据
     * @param obj
     */
    private void analyzeData(JSONObject obj){
        dataList.clear();
        if(null == obj) return ;

        JSONObject priceInfo = obj.optJSONObject("sum");
        if(null != priceInfo){
            // Only assigned here, so priceFinal keeps its previous value when sum is absent.
            priceFinal = priceInfo.optString("priceFinal");
            goJieSuanOrderView.setText("去结算("+priceInfo.optString("goodsNumTotal")+")");
        }
        /**
         * 购物车信息
         */
        JSONArray ordersArr = obj.optJSONArray("orders");
        JSONObject ordersInfo;
        JSONArray arr;
        JSONObject object;
        EntityOneKeyCycleGoodsInfo entity ;
        for(int i = 0 ; ordersArr != null && i< ordersArr.length(); i++){
            ordersInfo = ordersArr.optJSONObject(i) ;
            // Overwritten for each order, so with several orders both wid and isAllCheck end up
            // coming from the last one.
            wid = ordersInfo.optString("wid");
            isAllCheck = "1".equals(ordersInfo.optString("is_selected"));
            arr =  ordersInfo.optJSONArray("list") ;
            for(int k = 0;k<arr.length();k++){
                object = arr.optJSONObject(k);
                entity = new EntityOneKeyCycleGoodsInfo(object);
                // Type 0 is the only type registered in CycleListAdapter, so every row uses the
                // goods layout.
                entity.setItemType(0);
                dataList.add(entity);
            }

        }
        listAdapter.notifyDataSetChanged();
        checkedBottom.setChecked(isAllCheck);
        priceView.setText(priceFinal);

        cartTip = obj.optString("cart_tip");
        // Example: a value of 1 gives the active pay style. A value of 0, or no key at all, gives
        // the grey style, and a checkout tap then shows cartTip instead of sending a request.
        isCanCheckOut = obj.optInt("isCanCheckOut") == 1;
        if(isCanCheckOut){
            goJieSuanOrderView.setBackgroundResource(R.drawable.shape_subscribe_list_pay_for);
        }else{
            goJieSuanOrderView.setBackgroundResource(R.drawable.shape_btn_d7d7d7_r25_style);
        }
    }

    /**
     * The orderQueueTarget reply names where checkout goes. An edit_order mode opens the order
     * editor with the target's params, and any other mode is handed to EntityAdvInfo.Go. An empty
     * target does nothing.
     */
    public void goOrder(JSONObject obj){
        String goOrderString = obj.optString("target");
        if(!TextUtils.isEmpty(goOrderString)){
            EntityAdvInfo goOrderActionInfo = new EntityAdvInfo(goOrderString);
            String type = goOrderActionInfo.getMode() ;
            if("edit_order".equals(type)){
                RouteNavigator.open(mContext,"edit_order", UrlParams.buildFromWayParams(goOrderActionInfo.getParam(),"",""));
            }else{
                goOrderActionInfo.Go(mContext);
            }
        }
    }
    @Override
    public void ResultSucceed(JSONObject obj, int mode, Object... objects) {
        super.ResultSucceed(obj, mode, objects);
        // A null reply is ignored for every mode.
        if(null != obj ){
            switch (mode){
                case HTTP_INIT_CYCLE:
                    showCycleDeliveryDialog(obj,objects);
                    break;
                case HTTP_INIT_DATA:
                    // A mode-1 reply that follows a cycle change means the sheet's work is done,
                    // so it is closed before the list is redrawn.
                    if(null != cycleDialog && cycleDialog.isShowing())
                        cycleDialog.dismiss();
                    analyzeData(obj);
                    break;
                case HTTP_AUTO_ORDER_QUEUE_TARGET:
                    goOrder(obj);
                    break;
            }
        }
    }

    /**
     * Binds each goods row. Taps on the check image and on the cycle-delivery button are routed to
     * onItemChildClick, and taps elsewhere on the row go to onItemClick.
     */
    public class CycleListAdapter extends BaseMultiItemQuickAdapter<EntityOneKeyCycleGoodsInfo, BaseViewHolder> {


        public CycleListAdapter(List<EntityOneKeyCycleGoodsInfo> data) {
            super(data);
            addItemType(0, R.layout.item_one_key_cycle_goods_view_layout);
            this.addChildClickViewIds(R.id.imgCheck,R.id.cycleDeliveryButton );
        }

        @Override
        protected void convert(BaseViewHolder helper, EntityOneKeyCycleGoodsInfo item1) {
            //1，绑定状态；
            MyCheckImage imgCheck0 = helper.getView(R.id.imgCheck);
            imgCheck0.setChecked(item1.isCheck());
            TagIconView iconView0 = helper.getView(R.id.iconsView);
            ImageView photoImg0 = helper.getView(R.id.img_cart_child_photo);
            GlideImageLoader2.getInstance().display(photoImg0, item1.getPhoto());
            ImageView leftImage = helper.getView(R.id.leftImage);
            GlideImageLoader2.getInstance().display(leftImage, item1.getLeft_img().getImg_url());
            helper.setText(R.id.stockText ,item1.getStock_tip());
            // The stock line is hidden when its text is empty.
            helper.setVisible(R.id.stockText,!TextUtils.isEmpty(item1.getStock_tip()));
            helper.setText(R.id.txt_cart_child_price ,item1.getSubscribePrice());
            helper.setText(R.id.original_price , "¥" +item1.getPrice());
            helper.setText(R.id.collocationGoodsNum , item1.getCycleDeliveryNum());

            MyTextView textView = helper.getView(R.id.original_price);
            textView.setDelete(true);
            //周期计划相关信息：
            EntityOneKeyCycleGoodsInfo.EntityCartCycleTipInfo   entityCartCycleTipInfo = item1.getCycleDeliveryTip();
            helper.setVisible(R.id.cycleDeliveryLayout,item1.hasCycleDeliveryTip());
            if(null != entityCartCycleTipInfo && item1.hasCycleDeliveryTip()){
                // A tip_button_stats of "0" shows the add icon; any other value shows the edit
                // icon.
                int buttonImg = "0".equals(entityCartCycleTipInfo.getTip_button_stats()) ? R.drawable.user_cycle_delivery_button_add : R.drawable.user_cycle_delivery_button_edit;
                helper.setImageResource(R.id.cycleDeliveryButton, buttonImg);
                helper.setText(R.id.cycleDeliveryTip, Html.fromHtml(entityCartCycleTipInfo.getTip()));
                ImageView cycleDeliveryLogo = helper.getView(R.id.cycleDeliveryLogo);
                GlideImageLoader2.getInstance().display(cycleDeliveryLogo, entityCartCycleTipInfo.getLogo());

            }
            iconView0.setTags(item1.getGoodsTagForString());
            helper.setText(R.id.txt_cart_child_subject , item1.getSubject());
            TextView subjectTxt = helper.getView(R.id.txt_cart_child_subject);
            // When the goods has icons, the subject is rebuilt as HTML with each icon as an inline
            // img placed before the text.
            if (item1.getNewIcons() != null && item1.getNewIcons().size() > 0) {
                int tipIconMaxHeight = CommonUtils.dpToPx(ActivityOneKeyCycle.this.mContext, 13.0F);
                int tipIconWidth = CommonUtils.dpToPx(ActivityOneKeyCycle.this.mContext, 23.0F);
                float iconWidthHeightPercent = 1.0f;
                String subject = item1.getSubject();
                for (EntityImage entity1 : item1.getNewIcons()) {
                    // Scales each icon to a 13dp height. For example, at 3x density the height is
                    // 39px; an icon with percent height 20 and width 40 gives a ratio of 1.95 and
                    // a width of 78px.
                    iconWidthHeightPercent = Float.valueOf("" + tipIconMaxHeight) / Float.valueOf("" + entity1.getImagePercentHeight());
                    tipIconWidth = (int) (iconWidthHeightPercent * entity1.getImagePercentWidth());
                    String iconUrl = null;
                    iconUrl = entity1.getImage();
                    if (iconUrl.contains("https://static.shop.example/")) {
                        iconUrl = iconUrl.replace("https://static.shop.example/", "http://static.shop.example/");
                        // Both branches prepend the same markup and differ only in the URL scheme.
                        // Because each icon is prepended in loop order, the last icon in the list
                        // ends up leftmost.
                        subject = "<img src='" + iconUrl + "'></img>&nbsp;&nbsp;" + subject;
                    } else {
                        subject = "<img src='" + iconUrl + "'></img>&nbsp;&nbsp;" + subject;
                    }
                }
                // Only the width from the last loop pass and the 13dp height reach the image
                // getter, as a "WxH" size string.
                HtmlImageGetter handle = new HtmlImageGetter(ActivityOneKeyCycle.this.mContext, subjectTxt, "" + tipIconWidth + "X" + tipIconMaxHeight);
                subjectTxt.setText(HtmlUtils.fromHtml(subject, handle, null));
            }

        }




    }



    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.goJieSuanOrder){
            if(AppPrefs.getInstance().isLoggedIn()){
                /***
                 * 神策统计,商品、购物车
                 */
                if(isCanCheckOut){
                    httpOrderQueueTarget();
                }else{
                    new CUDialog.CUMessageDialogBuilder(mContext)
                            .addMessage(cartTip)
                            .addAction("确定",new CUDialogAction.ActionListener() {
                                @Override
                                public void onClick(Dialog dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .onCreate().show();

                }
                // Tracked on every checkout tap by a logged-in user, whether or not the request
                // was sent.
                SensorsTracker.getInstance().trackClick("周期配送_我的宠物_去结算操作","去结算","周期配送_我的宠物_去结算","","","");
            }else{
                // Not logged in: opens login instead of checking out.
                ManagerRoute.jump(mContext, "login", "", "");
            }
        }else if (v.getId() == R.id.img_checked_bottom){
            // Select-all toggles the whole order group by wid and sends the opposite of
            // isAllCheck.
            httpChoose(false, wid,isAllCheck);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        EntityOneKeyCycleGoodsInfo item = dataList.get(position);
        if (view.getId() == R.id.imgCheck) {
            // Toggles one goods by gid and sends the opposite of its current check state.
            httpChoose(true, item.getGid(),item.isCheck());
        }
        else if(view.getId() == R.id.cycleDeliveryButton){
            if(null == dataList || position >= dataList.size()){
                return ;
            }
            setLoading();
            XHttpUtils mHttpUtils = new XHttpUtils(HTTP_INIT_CYCLE, mContext, HttpRequest.HttpMethod.GET, this);
            mHttpUtils.addPara("gid", item.getGid());
            mHttpUtils.addPara("renewsubscription", "1");
            // The gid travels with the request so that ResultSucceed can hand it to
            // showCycleDeliveryDialog as objects[0].
            mHttpUtils.setObjects(item.getGid());
            mHttpUtils.send("/cart/new/main.html?do=getCycleDeliveryInfo");
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        EntityOneKeyCycleGoodsInfo item = dataList.get(position);
        // Tapping a row outside its child buttons opens that goods' detail page.
        RouteNavigator.open(mContext, "goods", UrlParams.buildGoodsParams(item.getGid(),0,0,""));
    }

    /**
     * 选择
     * @param isGoods
     * @param id
     * @param isChecked
     */
    private void httpChoose(boolean isGoods,String id,boolean isChecked){
        setLoading("正在操作 ....");
        XHttpUtils assertXHttpUtils = new XHttpUtils(1,mContext,HttpRequest.HttpMethod.POST,this);
        assertXHttpUtils.addPara("type",isGoods?"goods":"order");
        assertXHttpUtils.addPara("value",id);
        assertXHttpUtils.addPara("renewsubscription","1");
        assertXHttpUtils.addPara("checked",isChecked?"0":"1");
        assertXHttpUtils.send("/cart/new/main.html?do=check") ;
    }

    /**
     * 提交数据
     */
    protected void httpOrderQueueTarget(){
        setLoading("正在操作 ....");
        XHttpUtils mHttpUtils = new XHttpUtils(HTTP_AUTO_ORDER_QUEUE_TARGET, mContext, HttpRequest.HttpMethod.POST, this);
        mHttpUtils.addPara("renewsubscription", "1");
        mHttpUtils.send("/cart/new/main.html?do=orderQueueTarget");
    }
}
