/*
 * Shows a bottom-sheet dialog that loads a list of typed sections from the server, renders them in
 * a RecyclerView through BottomDialogAdapter, and shows a header and an optional row of bottom
 * buttons. A caller passes a JSON parameter string to httpInitData or refreshData, and
 * dealParamAssembly copies every key of it into the request. ResultSucceed sorts the "data" array
 * by each entry's "type" field: type 2001 feeds the header and the other known types become list
 * items that setBottomDialogInfo displays. Adapter callbacks for price, buy number, period info,
 * DP selection and button presses are routed to the header views or out to BottomDialogListener.
 * paramTemp keeps the last parameters so later refreshes and coupon requests reuse them, and
 * ResultFinal calls Cancel() after each response.
 */
package com.allavio.android.goods.widget.bottomDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.config.AppConstants;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.goods.R;
import com.allavio.android.goods.adapter.BottomDialogAdapter;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.bottomDialog.BottomDialogButtonEntity;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2001;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2002;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2003;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2004;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2005;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2006;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2007;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2008;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2009;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2011;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2012;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2013;
import com.allavio.android.goods.listener.bottomDialog.BottomButtonListener;
import com.allavio.android.goods.listener.bottomDialog.BottomDialogAdapterListener;
import com.allavio.android.goods.listener.bottomDialog.ChangeBasicInfoListener;
import com.allavio.android.goods.listener.bottomDialog.ObtainBuyNumListener;
import com.allavio.android.goods.listener.bottomDialog.ObtainPeriodsInfoListener;
import com.allavio.android.goods.listener.bottomDialog.PeriodChangeBasicInfoListener;
import com.allavio.android.goods.utils.GoodsImgBrowser;
import com.allavio.android.goods.widget.collocation.CollocationPreferentialTopItem;
import com.allavio.android.goods.widget.collocation.EntityDpMenu;
import com.widget.library.widget.EpetPriceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 底部按钮BottomDialog组
 *
 */
public class GoodsDetailsBottomDialog extends BasicDialog implements View.OnClickListener, BaseQuickAdapter.OnRecyclerViewItemChildClickListener, OnPostResultListener, BottomButtonListener, BottomDialogAdapterListener, ObtainBuyNumListener, ObtainPeriodsInfoListener {

    /**
     * Header view that shows template2001 and receives the price updates the adapter reports
     * through its two price listeners.
     */
    BottomDialogBasicInfoView bottomDialogInfoView = null;

    /**
     * Filled from the "num" key in dealParamAssembly, or 0 when that value is not an integer. When
     * it is above 1, it is pushed to the adapter shortly after the list is shown and then set to
     * -1, so one value is applied once per request.
     */
    private int number=1;//默认选中的商品数量(SKU数量)

    /**
     * Price view of the DP header; changeDpInfo writes a "¥"-prefixed price into it when a checked
     * DP menu is selected.
     */
    private EpetPriceView dpPriceText = null;

    //头部相关
    private View dpHeadLayout;//Dp头部控件

    //特殊处理数据
    EntityDpMenu entityDpMenu;//当前dp的信息
    /**
     * Replaced on every init response; changeDpInfo writes the current DP parameter into each
     * entry so buttonEvent carries it to the listener.
     */
    List<BottomDialogButtonEntity> buttonEntityList=null;//当前底部按钮列表
    /**
     * Starts as an empty instance so setBottomDialogInfo always has header data. It is replaced
     * only when a response contains a type 2001 entry, so a response without one keeps the
     * previous header.
     */
    BottomDialogTemplate2001 template2001 = new BottomDialogTemplate2001();//2001模板数据，用于基础信息展示


    //可点击事件
    private MainHorizontalListView topListView;
    /**
     * HTTP接口
     */
    //初次加载
    public static final int HTTP_BOTTOM_DIALOG_INIT_CODE = 1000;

    //领取优惠券
    public static final int HTTP_RECEIVE_COUPON_CODE = 2000;

    /**
     * Null when the one-argument constructor is used; every outward call checks for null first, so
     * events are then dropped.
     */
    private BottomDialogListener bottomDialogListener;
    private RecyclerView bottomDialogButtonRvInfo;
    private View bottomDialogButtonBottomLine;
    private BottomDialogBottomBarView bottomDialogButtonLlBottom;
    private FrameLayout bottomDialogButtonFlCancel;
    private View bottomDialogMain;
    private BottomDialogAdapter bottomDialogAdapter;
    /**
     * Last parameter string given to refreshData. refreshBottomDialogTemp and receiveCoupon return
     * early while it is empty, because they rebuild their requests from it.
     */
    private String paramTemp;
    /**
     * Same list instance the adapter holds, so it is only cleared and refilled in place; assigning
     * a new list here would leave the adapter showing stale data.
     */
    List<BasicTemplateEntity> basicTemplateEntityList;

    /**
     * The content view is set before initViews because initViews looks up every child view by id.
     */
    public GoodsDetailsBottomDialog(Context context,BottomDialogListener bottomDialogListener) {
        super(context, com.widget.library.R.style.dialog_trans_style);
        this.bottomDialogListener=bottomDialogListener;
        setContentView(R.layout.goods_details_bottom_button_dialog);
        initViews();
    }
    /**
     * Builds the dialog without a listener, so buy number, period, specification and button events
     * are not forwarded anywhere.
     */
    public GoodsDetailsBottomDialog(Context context) {
        super(context, R.style.dialog_trans_style);
        setContentView(R.layout.goods_details_bottom_button_dialog);
        initViews();
    }


    /**
     * Pins the window to the bottom of the screen at three quarters of its height, finds the views
     * and connects the adapter's callbacks to this dialog.
     */
    public void initViews(){
        setFull();

        setWindowAnimations(R.style.slide_bottom_to_up_animation);                //弹出模式
        setGravity(Gravity.BOTTOM);
        // Multiplication comes before the integer division, e.g. a 1920 px screen gives 1920*3/4 =
        // 1440 px without losing the fraction early.
        setHeight(AppConstants.getScreenHeight()*3/4);//设置高度为屏幕3/4
        bottomDialogInfoView = (BottomDialogBasicInfoView)findViewById(R.id.bottom_dialog_basic_info_view);
        //头部相关
        dpHeadLayout = findViewById(R.id.dp_head_layout);//DP头部
        dpPriceText = (EpetPriceView) findViewById(R.id.dpPriceText);
        dpPriceText.addTextStyle("¥", R.style.style_partner_red_12, 0)
                .addTextStyle(".", R.style.style_partner_red_12, 2);

        bottomDialogMain = findViewById(R.id.bottom_dialog_main);
        bottomDialogButtonRvInfo = (RecyclerView) findViewById(R.id.bottom_dialog_button_rv_info);
        bottomDialogButtonLlBottom = (BottomDialogBottomBarView) findViewById(R.id.bottom_dialog_button_ll_bottom);
        bottomDialogButtonBottomLine = findViewById(R.id.bottom_dialog_button_bottom_line);
        bottomDialogButtonFlCancel = (FrameLayout) findViewById(R.id.bottom_dialog_button_fl_cancel);

        bottomDialogMain.setOnClickListener(this);
        bottomDialogButtonFlCancel.setOnClickListener(this);
        bottomDialogButtonRvInfo.setLayoutManager(new LinearLayoutManager(context));

        // The list is created here once and shared with the adapter; later loads mutate it rather
        // than replacing it.
        List<BasicTemplateEntity> list = new ArrayList<BasicTemplateEntity>();
        basicTemplateEntityList = list;

        bottomDialogAdapter = new BottomDialogAdapter(list, this);
        bottomDialogAdapter.setBottomDialogAdapterListener(this);
        bottomDialogAdapter.setOnRecyclerViewItemChildClickListener(this);

        bottomDialogButtonRvInfo.setAdapter(bottomDialogAdapter);

        // Price changes chosen inside list items are forwarded to the normal header view.
        bottomDialogAdapter.setChangeBasicInfoListener(new ChangeBasicInfoListener() {
            @Override
            public void changePriceInfo(String sellingPrice, String originalPrice, boolean isUp) {
                bottomDialogInfoView.changePriceInfo(sellingPrice,originalPrice,isUp);
            }
        });

        // Period-based price changes from the adapter go to the same header view through a
        // separate method.
        bottomDialogAdapter.setPeriodChangeBasicInfoListener(new PeriodChangeBasicInfoListener() {
            @Override
            public void changePrice(String price) {
                bottomDialogInfoView.periodChangeLinkPrice(price);
            }
        });

        topListView = (MainHorizontalListView) findViewById(R.id.topListView);
        topListView.setmItemWidth(0);
        topListView.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a goods image in the DP header opens GoodsImgBrowser with the current
                // menu's images, starting at the tapped position.
                if (entityDpMenu != null) {
                    //图片预览
                    Intent intent = new Intent(context, GoodsImgBrowser.class);
                    intent.putExtra("list", entityDpMenu.getImages());
                    intent.putExtra("browser", entityDpMenu.getBrowser());
                    intent.putExtra("position", position);//默认选中点击位置
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.alpha_to_untransparent, R.anim.alpha_to_transparent);

                }
            }
        });
        topListView.addItemTemplate(new CollocationPreferentialTopItem(0, R.layout.item_goods_detial_dp_top_goods));
        //部分数据初始化
        ViewGroup.LayoutParams layoutParams = bottomDialogMain.getLayoutParams();
        layoutParams.height = AppConstants.getScreenHeight()*3/4;
        bottomDialogMain.setLayoutParams(layoutParams);
    }

    /**
     * Clears the shown sections and notifies the adapter before the request, so old sections are
     * not visible while the new data loads.
     */
    public void httpInitData(String paramTempStr){

        //清空列表数据
        if (basicTemplateEntityList!=null){
            basicTemplateEntityList.clear();
        }

        if (bottomDialogAdapter!=null){
            bottomDialogAdapter.notifyDataChanged();
        }

        //数据刷新方法
        refreshData(paramTempStr);

    }


    /**
     * Stores the parameters for later reuse, copies them into a new init request, shows loading,
     * and sends it; the response arrives in ResultSucceed under HTTP_BOTTOM_DIALOG_INIT_CODE.
     */
    public void refreshData(String paramTempStr){
        //临时参数
        XHttpUtils xHttpUtils = new XHttpUtils(HTTP_BOTTOM_DIALOG_INIT_CODE, context,this);
        paramTemp=paramTempStr;
        dealParamAssembly(paramTemp,xHttpUtils);
        setLoading();
        //发送网络请求
        xHttpUtils.send("/activity/dazhe.html?do=getFormat");

    }

    /**
     * Repeats the last init request with the stored parameters, without clearing the list first;
     * it does nothing before refreshData has stored any.
     */
    public void refreshBottomDialogTemp() {
        if (TextUtils.isEmpty(paramTemp)) {
            return;
        }

        XHttpUtils xHttpUtils = new XHttpUtils(HTTP_BOTTOM_DIALOG_INIT_CODE, context, this);
        dealParamAssembly(paramTemp, xHttpUtils);
        setLoading();
        //发送网络请求
        xHttpUtils.send("/activity/dazhe.html?do=getFormat");
    }

    /**
     * 处理参数组装
     *  @param paramTemp JSON参数
     * @param xHttpUtils 请求参数
     */
    private void dealParamAssembly(String paramTemp, XHttpUtils xHttpUtils) {
        // For example, "{"num":3}" adds the parameter num=3 and sets number to 3, while
        // "{"num":"x"}" still adds num=x but sets number to 0.
        if (!TextUtils.isEmpty(paramTemp)) {//判断传递过来的数据是否不为空
            Map map = JSON.parseObject(paramTemp);
            Iterator<String> keyIterator = map.keySet().iterator();
            while (keyIterator.hasNext() ) {//拼接临时参数
                Object key = keyIterator.next();
                xHttpUtils.addPara(key.toString(), map.get(key).toString());
                // Only the "num" key also changes local state; every other key is just passed
                // through as a request parameter.
                if ("num".equals(key.toString())){
                    try {
                        number = Integer.parseInt(map.get(key).toString());
                    }catch (NumberFormatException e){
                        number=0;
                    }
                }
            }
        }
    }

    //领取优惠券
    @Override
    public void receiveCoupon(String couponID) {
        // With no stored parameters the coupon request could not carry the goods context, so
        // nothing is sent.
        if (TextUtils.isEmpty(paramTemp)) {//判断传递过来的数据是否不为空
            return;
        }
        XHttpUtils xHttpUtils = new XHttpUtils(HTTP_RECEIVE_COUPON_CODE, context, this);
        // The coupon code is added before the stored parameters; on success, ResultSucceed reloads
        // the whole dialog through refreshData.
        xHttpUtils.addPara("code", couponID);
        dealParamAssembly(paramTemp, xHttpUtils);
        //发送网络请求
        xHttpUtils.send("/goods/detail/main.html?do=getCoupon");
    }

    /**
     * 设置底部dialog 的数据
     *
     * @param basicTemplateEntities  数据列表
     *  @param buttonEntities  底部按钮列表
     */
    public void setBottomDialogInfo(List<BasicTemplateEntity> basicTemplateEntities, List<BottomDialogButtonEntity> buttonEntities) {
        // A null or empty list leaves the dialog unchanged, including the bottom buttons and the
        // header.
        if (basicTemplateEntities != null && !basicTemplateEntities.isEmpty()) {
            basicTemplateEntityList.clear();
            basicTemplateEntityList.addAll(basicTemplateEntities);
            if (bottomDialogAdapter != null) {
                bottomDialogAdapter.notifyDataChanged();

                //设置当前默认选择的商品数量
                if (number>1){
                    // The Handler is bound to the calling thread's looper and runs the task 200 ms
                    // later; setting number to -1 afterwards keeps the same value from being
                    // applied again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bottomDialogAdapter.setDefaultNum(number);
                            number=-1;
                        }
                    }, 200);
                }

            }

            // The bottom bar and its divider line are shown or hidden together, depending on
            // whether any buttons came back.
            if ( buttonEntities!= null && !buttonEntities.isEmpty()) {
                bottomDialogButtonLlBottom.setVisibility(View.VISIBLE);
                bottomDialogButtonBottomLine.setVisibility(View.VISIBLE);
                bottomDialogButtonLlBottom.setInfo(buttonEntities, this);
            }else {
                bottomDialogButtonLlBottom.setVisibility(View.GONE);
                bottomDialogButtonBottomLine.setVisibility(View.GONE);
            }

            // Uses the 2001 data stored by ResultSucceed, or the earlier one when this response
            // had none.
            bottomDialogInfoView.setInfo(template2001);
        }
    }


    @Override
    public void ResultSucceed(final JSONObject json, int responseId, Object... requestParam) {
        // The init response rebuilds the whole dialog; a coupon response only triggers a reload.
        switch (responseId) {

            case HTTP_BOTTOM_DIALOG_INIT_CODE:
                if (json != null) {
                    // DP state is reset to a fresh menu before parsing, so only a checked menu in
                    // this response's 2013 entry can turn the DP header back on.
                    changeDpInfo(new EntityDpMenu());//清空DP
                    List<BasicTemplateEntity> basicTemplateEntities = new ArrayList<>();
                    JSONArray dataArray = json.optJSONArray("data");
                    //底部按钮数据列表
                    buttonEntityList = JSON.parseArray(json.optString("button"), BottomDialogButtonEntity.class);

                    if (dataArray != null && dataArray.length() > 0) {
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject = dataArray.optJSONObject(i);
                            BasicTemplateEntity template2001;
                            // Each entry is dispatched on its "type" string; unknown types are
                            // skipped and do not appear in the list.
                            switch (jsonObject.optString("type")) {
                                // The 2001 entry is kept only as header data and is not added to
                                // the list items.
                                case "2001":
                                    template2001 = JSON.parseObject(jsonObject.toString(), BottomDialogTemplate2001.class);
                                    template2001.setItemType(2001);//初始化普通模板id
                                    this.template2001 = (BottomDialogTemplate2001) template2001;//初始化模板
                                    continue;
                                case "2002":
                                    parseJsonData(basicTemplateEntities, jsonObject, new BottomDialogTemplate2002(), 2002);
                                    continue;
                                case "2003":
                                    parseJsonData(basicTemplateEntities, jsonObject, new BottomDialogTemplate2003(), 2003);
                                    continue;
                                case "2004":
                                    parseJsonData(basicTemplateEntities, jsonObject, new BottomDialogTemplate2004(), 2004);
                                    // The last added item is checked to be a 2004 template before
                                    // its number is reported to the listener, with
                                    // isShowGoodsBottom false.
                                    if (basicTemplateEntities.size() > 0) {
                                        //回调商品数量
                                        BasicTemplateEntity basicTemplateEntity=basicTemplateEntities.get(basicTemplateEntities.size() - 1);
                                        if (basicTemplateEntity instanceof  BottomDialogTemplate2004){
                                            obtainBuyNum(((BottomDialogTemplate2004)basicTemplateEntity).getNumber(),false);
                                        }

                                    }
                                    continue;
                                case "2005":
                                    parseJsonData(basicTemplateEntities, jsonObject, new BottomDialogTemplate2005(), 2005);
                                    continue;
                                case "2006":
                                    parseJsonData(basicTemplateEntities, jsonObject, new BottomDialogTemplate2006(), 2006);
                                    continue;
                                case "2007":
                                    parseJsonData(basicTemplateEntities, jsonObject, new BottomDialogTemplate2007(), 2007);
                                    continue;
                                case "2008":
                                    parseJsonData(basicTemplateEntities, jsonObject, new BottomDialogTemplate2008(), 2008);
                                    continue;
                                case "2009":
                                    parseJsonData(basicTemplateEntities, jsonObject, new BottomDialogTemplate2009(), 2009);
                                    continue;
                                case "2011":
                                    // Types 2011 to 2013 fill a fresh instance through
                                    // FormatByJSON, not through fastjson parsing like 2002 to
                                    // 2009.
                                    parseJsonData2(basicTemplateEntities, jsonObject, new BottomDialogTemplate2011(), 2011);
                                    continue;
                                case "2012":
                                    parseJsonData2(basicTemplateEntities, jsonObject, new BottomDialogTemplate2012(), 2012);
                                    continue;
                                case "2013":
                                    parseJsonData2(basicTemplateEntities, jsonObject, new BottomDialogTemplate2013(), 2013);
                                    //设置头部信息
                                    if (basicTemplateEntities.size() > 0) {
                                        BasicTemplateEntity basicTemplateEntity=basicTemplateEntities.get(basicTemplateEntities.size() - 1);
                                        if (basicTemplateEntity instanceof  BottomDialogTemplate2013){
                                            List<EntityDpMenu> entityDpMenuList = ((BottomDialogTemplate2013)basicTemplateEntity).getEntityDpMenus();
                                            // Every checked menu calls changeDpInfo in order, so
                                            // when several are checked the last one stays
                                            // selected.
                                            for (EntityDpMenu dpMenu : entityDpMenuList) {
                                                if (dpMenu.isCheck()) {
                                                    changeDpInfo(dpMenu);
                                                }
                                            }
                                        }
                                    }

                                // The 2013 case has no continue of its own and runs into this
                                // default, which only moves the loop to the next entry.
                                default:
                                    continue;
                            }
                        }
                    }

                    //更新底部Dialog信息显示
                    setBottomDialogInfo(basicTemplateEntities, buttonEntityList);


                }
                break;

            case HTTP_RECEIVE_COUPON_CODE:
                // After a coupon is claimed, the dialog reloads with the stored parameters to show
                // the updated sections.
                refreshData(paramTemp);
                break;

        }
    }

    /**
     * 解析2002~2009数据
     * @param object JSON解析目标数据模板
     * @param temp_code 模板Code
     */
    private void parseJsonData(List<BasicTemplateEntity> dataList, JSONObject jsonObject, BasicTemplateEntity object, int temp_code) {
        // The object argument only supplies the target class; fastjson creates a new instance of
        // that class from the entry's JSON.
        if (TextUtils.isEmpty(jsonObject.toString())) {
            return;
        }
         BasicTemplateEntity templateEntity = JSON.parseObject(jsonObject.toString(), object.getClass());
         templateEntity.setItemType(temp_code);
        // A null list still parses the entry but drops the result.
        if (dataList != null) {
            dataList.add(templateEntity);
        }
    }

    /**
     * 解析2011~2013数据
     * @param object JSON解析目标数据模板
     * @param temp_code 模板Code
     */
    private void parseJsonData2(List<BasicTemplateEntity> dataList, JSONObject jsonObject,BasicTemplateEntity object, int temp_code) {
        // The passed instance itself is filled and added, so each call needs a new instance, as
        // every caller passes.
        if (TextUtils.isEmpty(jsonObject.toString())) {
            return;
        }
        BasicTemplateEntity templateEntity = object;
        templateEntity.setItemType(temp_code);
        templateEntity.FormatByJSON(jsonObject);
        dataList.add(templateEntity);

    }

    @Override
    public void ResultFailed(int responseId, String responseMsg, Object... requestParam) {

    }

    @Override
    public void ResultFinal(int responseId, Object... requestParam) {
        // Runs after every request, whether it succeeded or failed.
        Cancel();
    }

    @Override
    public void onHttpLoading(int responseId, long total, long current, boolean isUploading, Object... requestParam) {

    }

    @Override
    public void resultOtherMode(JSONObject json, int responseId, Object... requestParam) {

    }

    @Override
    public void resultFirst(int responseId, Object... requestParam) {

    }

    @Override
    public void onClick(View view) {
        // Only the cancel frame dismisses the dialog; clicks on the main layout reach this method
        // but do nothing.
        if (view.getId() == R.id.bottom_dialog_button_fl_cancel) {
            dismiss();
        }
    }



    @Override
    public void bottomDialogInitData(String pam_temp,String goodId) {
        // The goodId string is treated as JSON parameters: it reloads the dialog, and its
        // "extend_pam" value becomes the second argument of switchSpecifications.
        if (!TextUtils.isEmpty(goodId)){
            httpInitData(goodId);
        }
        Map map = (Map) JSON.parse(goodId);
        String goodsAttr = map != null ? (String) map.get("extend_pam") : null;
        // The listener is told about the specification switch only when pam_temp is non-empty.
        if (bottomDialogListener!=null){
            if (!TextUtils.isEmpty(pam_temp)) {
                bottomDialogListener.switchSpecifications(pam_temp, goodsAttr);
            }
        }
    }

    @Override
    public void changeDpInfo(EntityDpMenu entityDpMenu) {
        // Stored so image taps in the DP header browse this menu's images.
        this.entityDpMenu = entityDpMenu;


        //DP相关处理
        if (entityDpMenu.isCheck) {//Dp相关信息
            dpHeadLayout.setVisibility(View.VISIBLE);//显示Dp头部
            bottomDialogInfoView.setVisibility(View.GONE);//隐藏普通头部
            topListView.setDataList(entityDpMenu.getGoodsList());//商品列表
            dpPriceText.setPriceText("¥" + entityDpMenu.getPrice());//价格

        } else {//普通信息
            dpHeadLayout.setVisibility(View.GONE);
            bottomDialogInfoView.setVisibility(View.VISIBLE);
        }

        // Every button gets the checked menu's parameter, or null when unchecked, so the next
        // buttonEvent reflects the current DP choice.
        if (buttonEntityList != null) {
            String tempParam;
            for (BottomDialogButtonEntity buttonEntity:buttonEntityList){
                if (entityDpMenu.isCheck){
                    tempParam = entityDpMenu.getParamFastJson();
                }else {
                    tempParam = null;
                }
                //设置点击dp后模板信息
                buttonEntity.setTempParam(tempParam);
            }
        }
    }

    @Override
    public void obtainBuyNum(int buyNum,boolean isShowGoodsBottom) {
        // Called by the adapter and by ResultSucceed for a 2004 entry; the count is only passed on
        // to the listener.
        if (bottomDialogListener!=null) {
            bottomDialogListener.notifyBuyNum(buyNum,isShowGoodsBottom);
        }
    }

    @Override
    public void buttonEvent(BottomDialogButtonEntity template2010) {
        // Extra parameters are collected from the adapter at press time, and only when a listener
        // exists to receive the button.
        if (bottomDialogListener!=null){
            template2010.setMoreParam(getMoreParam());
            bottomDialogListener.buttonEvent(template2010);
        }
    }

    private com.alibaba.fastjson.JSONObject getMoreParam() {
        // Returns null only when the adapter was never created; the adapter builds the actual
        // parameter object.
        if (bottomDialogAdapter!=null){
            return bottomDialogAdapter.getMoreParam();
        }
        return null;
    }

    @Override
    public void obtainPeriodsInfo(int type, int formatId, int num) {
        // formatId and num reach the listener as its periodicType and periodicNum arguments.
        if (bottomDialogListener!=null){
            bottomDialogListener.notifyPeriodsInfo(type,formatId,num);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against positions beyond the current list, for example after the list was cleared
        // by httpInitData.
        if (basicTemplateEntityList==null || position >= basicTemplateEntityList.size()) {
            return;
        }
        BasicTemplateEntity basicTemplateEntity = basicTemplateEntityList.get(position);
        // Only type 2011 entries react to child clicks, by starting a coupon request.
        if ("2011".equals(basicTemplateEntity.getType())) {
            //领取优惠券
            BottomDialogTemplate2011 template2011 = (BottomDialogTemplate2011) basicTemplateEntity;
            receiveCoupon(template2011.getType());
        }
    }

    /**
     * 弹出框事件监听
     */
    public interface BottomDialogListener {
        /**
         * 切换规格
         */
        void switchSpecifications(String tempParam,String price);


        /**
         * 回调购买数量
         * @param buyNum 购买数量
         * @param isShowGoodsBottom 是否展示GoodsBottom
         */
        void notifyBuyNum(int buyNum,boolean isShowGoodsBottom);

        /**
         * 周期信息改变
         */
        void notifyPeriodsInfo(int type,int periodicType,int periodicNum);

        /**
         * 底部按钮事件处理
         *
         * @param buttonEntity 需要传递的模板参数
         */
        void buttonEvent(BottomDialogButtonEntity buttonEntity);

    }


}
