/*
 * A goods-detail bottom sheet that loads a list of option blocks from the server, shows them in a
 * RecyclerView, and passes the user's choices back to a host listener. refreshData keeps the JSON
 * params string in paramTemp, copies each key into an XHttpUtils request and sends it.
 * ResultSucceed with HTTP_BOTTOM_DIALOG_INIT_CODE turns each "data" item into a template entity by
 * its "type" string, reads the "button" array, and hands both to setBottomDialogInfo. A coupon
 * request with HTTP_RECEIVE_COUPON_CODE reruns refreshData with the stored params when it
 * succeeds. Quantity, period and button callbacks are forwarded to BottomDialogListener only when
 * one was given.
 */
package com.allavio.android.app.goods.widget.bottomDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.adapter.BottomDialogAdapter;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.bottomDialog.BottomDialogButtonEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2001;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2002;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2003;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2004;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2005;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2006;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2007;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2008;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2009;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2011;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2012;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2013;
import com.allavio.android.app.goods.listener.bottomDialog.BottomButtonListener;
import com.allavio.android.app.goods.listener.bottomDialog.BottomDialogAdapterListener;
import com.allavio.android.app.goods.listener.bottomDialog.ChangeBasicInfoListener;
import com.allavio.android.app.goods.listener.bottomDialog.ObtainBuyNumListener;
import com.allavio.android.app.goods.listener.bottomDialog.ObtainPeriodsInfoListener;
import com.allavio.android.app.goods.listener.bottomDialog.PeriodChangeBasicInfoListener;
import com.allavio.android.app.goods.utils.GoodsImgBrowser;
import com.allavio.android.app.goods.widget.collocation.CollocationPreferentialTopItem;
import com.allavio.android.app.goods.widget.collocation.EntityDpMenu;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.EpetPriceView;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.util.ViewUtils2;

import listener.ItemChildClickCallback;
import listener.OnItemClickListener;

/**
 * 商详页底部弹出按钮
 */
public class GoodsDetailsBottomDialog extends BasicDialog implements OnPostResultListener, View.OnClickListener, BottomDialogAdapterListener, ObtainBuyNumListener, BottomButtonListener, ObtainPeriodsInfoListener, ItemChildClickCallback {
    /**
     * Request code for the format load; ResultSucceed routes it to template parsing.
     */
    public static final int HTTP_BOTTOM_DIALOG_INIT_CODE = 1000;
    /**
     * Request code for a coupon claim; a successful claim reloads the dialog data with paramTemp.
     */
    public static final int HTTP_RECEIVE_COUPON_CODE = 2000;
    /**
     * 回调监听
     */
    private BottomDialogListener bottomDialogListener;
    /**
     * 底部弹出块的view是主布局
     */
    private View bottomDialogMain;
    /**
     * 顶右边操作按钮：取消
     */
    private FrameLayout bottomDialogButtonFlCancel;

    /**
     * Holds the same list object as basicTemplateEntityList, so the list is cleared and refilled
     * in place, never replaced.
     */
    private BottomDialogAdapter bottomDialogAdapter;

    private RecyclerView bottomDialogButtonRvInfo;
    BottomDialogBasicInfoView bottomDialogInfoView = null;
    private BottomDialogBottomBarView bottomDialogButtonLlBottom;
    private View bottomDialogButtonBottomLine;
    /**
     * The params string last passed to refreshData. refreshBottomDialogTemp and receiveCoupon
     * return early while it is empty.
     */
    private String paramTemp;
    /**
     * Default quantity taken from the "num" param, or 0 if it cannot be parsed.
     * setBottomDialogInfo applies it only when above 1, then sets it to -1.
     */
    private int number = 1;

    /**
     * Parses paramTemp as a JSON object and adds every key as a request param using its value's
     * toString(). For example, {"goodsId":"12","num":"3"} adds two params and sets number to 3,
     * while "num":"x" sets number to 0. An empty string adds nothing.
     */
    private void dealParamAssembly(String paramTemp, XHttpUtils xHttpUtils) {
        if (!TextUtils.isEmpty(paramTemp)) {
            Map<String, Object> params = (Map<String, Object>) JSON.parseObject(paramTemp);
            for (String p : params.keySet()) {
                xHttpUtils.addPara(p, params.get(p).toString());
                if ("num".equals(p)) {
                    try {
                        this.number = Integer.parseInt(params.get(p).toString());
                    } catch (NumberFormatException e) {
                        this.number = 0;
                    }
                }
            }
        }
    }

    /**
     * Extra params gathered by the adapter, or null before the adapter exists; buttonEvent
     * attaches them to the clicked button.
     */
    private JSONObject getMoreParam() {
        if (bottomDialogAdapter != null) {
            return bottomDialogAdapter.getMoreParam();
        }
        return null;
    }

    /**
     * 数据源
     */
    List<BasicTemplateEntity> basicTemplateEntityList;
    /**
     * Stays null until the first response parses "button"; changeDpInfo writes the menu params
     * into each entry.
     */
    List<BottomDialogButtonEntity> buttonEntityList = null;
    /**
     * 如果 SKU附带DP规格,显示 DP信息
     */
    private View dpHeadLayout;
    /**
     * Horizontal list of the DP goods, filled from the checked menu; a tap opens the image
     * browser.
     */
    private MainHorizontalListView topListView;
    private EpetPriceView dpPriceText = null;
    /**
     * Last menu passed to changeDpInfo; the image-browser click reads its images and browser
     * extras.
     */
    EntityDpMenu entityDpMenu;

    /**
     * 切换达人信息
     *
     * @param entityDpMenu
     */
    @Override
    public void changeDpInfo(EntityDpMenu entityDpMenu) {
        // When the menu is checked, shows the DP header with its goods and a price prefixed with
        // "¥" and hides the basic info view; otherwise it does the reverse. ResultSucceed calls
        // this with a new EntityDpMenu before parsing, then again for each checked menu in a 2013
        // block.
        this.entityDpMenu = entityDpMenu;
        if (entityDpMenu.isCheck) {
            dpHeadLayout.setVisibility(View.VISIBLE);
            bottomDialogInfoView.setVisibility(View.GONE);
            topListView.initDatas(entityDpMenu.getGoodsList());
            dpPriceText.formatText("¥" + entityDpMenu.getPrice());
        } else {
            dpHeadLayout.setVisibility(View.GONE);
            bottomDialogInfoView.setVisibility(View.VISIBLE);
        }

        // Each button gets the menu's params while it is checked and null otherwise, so a later
        // button click carries the current DP choice.
        if (buttonEntityList != null) {
            for (BottomDialogButtonEntity entity : buttonEntityList) {
                entity.setTempParam(entityDpMenu.isCheck ? entityDpMenu.getParamFastJson() : null);
            }
        }

    }

    /**
     * Host callbacks. Every forwarding method checks for null first, so a dialog built without a
     * listener simply drops these events.
     */
    public interface BottomDialogListener {
        void switchSpecifications(String goodsTitle, String goodsId);//选中规格，刷新主界面数据

        void buttonEvent(BottomDialogButtonEntity entity);//右边信息按钮点击事件

        void notifyBuyNum(int num, boolean isAdd);

        void notifyPeriodsInfo(int periods, int periodsNum, int periodsPrice);
    }

    /**
     * Builds the dialog with no listener, so switchSpecifications, buttonEvent and the num and
     * period notices go nowhere.
     */
    public GoodsDetailsBottomDialog(Context context) {
        super(context, R.style.dialog_trans_style);
        setContentView(R.layout.goods_details_bottom_button_dialog);
        initViews();
    }

    public GoodsDetailsBottomDialog(Context context, BottomDialogListener bottomDialogListener) {
        // Uses the widget library's transparent style, not the module's R.style used by the other
        // constructor.
        super(context, com.widget.library.R.style.dialog_trans_style);
        this.bottomDialogListener = bottomDialogListener;
        setContentView(R.layout.goods_details_bottom_button_dialog);
        initViews();
    }

    /**
     * Must run after setContentView because it looks up views by id. The window fills the screen
     * width, sits at the bottom and is 3/4 of the screen height; for example, a 2400 px screen
     * gives 2400 * 3 / 4 = 1800.
     */
    public void initViews() {
        //占满屏幕宽度
        setFull();
        setWindowAnimations(R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM);
        setHeight(AppConfig.getScreenHeight() * 3 / 4);
        bottomDialogInfoView = (BottomDialogBasicInfoView) findViewById(R.id.bottom_dialog_basic_info_view);
        dpHeadLayout = findViewById(R.id.dp_head_layout);
        dpPriceText = (EpetPriceView) findViewById(R.id.dpPriceText);
        dpPriceText.addPriceStyle("¥", R.style.style_partner_red_12, 0).addPriceStyle(".", R.style.style_partner_red_12, 2);
        bottomDialogMain = findViewById(R.id.bottom_dialog_main);
        bottomDialogButtonRvInfo = (RecyclerView) findViewById(R.id.bottom_dialog_button_rv_info);
        bottomDialogButtonLlBottom = (BottomDialogBottomBarView) findViewById(R.id.bottom_dialog_button_ll_bottom);
        bottomDialogButtonBottomLine = findViewById(R.id.bottom_dialog_button_bottom_line);
        bottomDialogButtonFlCancel = (FrameLayout) findViewById(R.id.bottom_dialog_button_fl_cancel);
        // Widens the hit area of the small cancel button by 20.
        ViewUtils2.expandTouchArea(bottomDialogButtonFlCancel, 20);
        bottomDialogMain.setOnClickListener(this);
        bottomDialogButtonFlCancel.setOnClickListener(this);
        bottomDialogButtonRvInfo.setLayoutManager(new LinearLayoutManager(context));
        basicTemplateEntityList = new ArrayList<>();
        // The adapter takes this dialog as its listener and shares basicTemplateEntityList as its
        // data.
        bottomDialogAdapter = new BottomDialogAdapter(basicTemplateEntityList, this);
        bottomDialogAdapter.setBottomDialogAdapterListener(this);//监听规格数量变化
        bottomDialogAdapter.setOnItemChildClickListener(this);
        bottomDialogButtonRvInfo.setAdapter(bottomDialogAdapter);
        // Price changes made inside the adapter's blocks are passed straight to the header info
        // view.
        bottomDialogAdapter.setChangeBasicInfoListener(new ChangeBasicInfoListener() {
            @Override
            public void changePriceInfo(String basicPrice, String linePrice, boolean isShowAnim) {
                bottomDialogInfoView.changePriceInfo(basicPrice, linePrice, isShowAnim);
            }
        });
        bottomDialogAdapter.setPeriodChangeBasicInfoListener(new PeriodChangeBasicInfoListener() {
            @Override
            public void changePrice(String price) {
                bottomDialogInfoView.periodChangeLinkPrice(price);
            }
        });

        topListView = (MainHorizontalListView) findViewById(R.id.topListView);
        topListView.setItemWidth(0);
        topListView.setOnRecyclerViewItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the image browser only after a DP menu has been set, starting at the
                // tapped position. The cast requires the context to be an Activity.
                if (null != entityDpMenu) {
                    Intent intent = new Intent(context, GoodsImgBrowser.class);
                    intent.putExtra("list", entityDpMenu.getImages());
                    intent.putExtra("browser", entityDpMenu.getBrowser());
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.alpha_to_untransparent, R.anim.alpha_to_transparent);
                }
            }
        });
        topListView.addItemBinder(new CollocationPreferentialTopItem(0, R.layout.item_goods_detial_dp_top_goods));
        // Gives the main content the same 3/4-screen height set on the window.
        ViewGroup.LayoutParams layoutParams = bottomDialogMain.getLayoutParams();
        layoutParams.height = AppConfig.getScreenHeight() * 3 / 4;
        bottomDialogMain.setLayoutParams(layoutParams);
    }

    /**
     * Loads the blocks only when params is not empty. It then reads "extend_pam" from the same
     * JSON and passes goodsId first and that value second to switchSpecifications, but only when
     * goodsId is set.
     */
    @Override
    public void bottomDialogInitData(String goodsId, String params) {
        if (!TextUtils.isEmpty(params)) {
            httpInitData(params);
        }

        Map<String, String> param = TextUtils.isEmpty(params) ? null : (Map<String, String>) JSON.parse(params);
        String sub_params = param != null ? param.get("extend_pam") : null;
        if (bottomDialogListener != null && !TextUtils.isEmpty(goodsId)) {
            bottomDialogListener.switchSpecifications(goodsId, sub_params);
        }
    }

    /**
     * Empties the list and notifies the adapter before the request, so old blocks are gone while
     * the new ones load.
     */
    public void httpInitData(String params) {
        if (basicTemplateEntityList != null) {
            basicTemplateEntityList.clear();
        }
        if (bottomDialogAdapter != null) {
            bottomDialogAdapter.notifyDataChanged();
        }
        refreshData(params);
    }

    /**
     * Resends the last params with the same request code and does nothing if none were stored.
     */
    public void refreshBottomDialogTemp() {
        if (TextUtils.isEmpty(paramTemp)) {
            return;
        }
        XHttpUtils xHttpUtils = new XHttpUtils(HTTP_BOTTOM_DIALOG_INIT_CODE, context, this);
        dealParamAssembly(paramTemp, xHttpUtils);
        setLoading();
        xHttpUtils.send("/activity/dazhe.html?do=getFormat");
    }


    /**
     * Stores params even when empty. dealParamAssembly then adds nothing, but the request is still
     * sent.
     */
    public void refreshData(String params) {
        XHttpUtils xHttpUtils = new XHttpUtils(HTTP_BOTTOM_DIALOG_INIT_CODE, context, this);
        this.paramTemp = params;
        dealParamAssembly(this.paramTemp, xHttpUtils);
        setLoading();
        xHttpUtils.send("/activity/dazhe.html?do=getFormat");
    }

    /**
     * Starts non-null so setBottomDialogInfo always has a header entity. It is replaced only when
     * a response has a 2001 block, so an earlier header stays if a later response has none.
     */
    BottomDialogTemplate2001 template2001 = new BottomDialogTemplate2001();

    @Override
    public void resultOtherMode(org.json.JSONObject jsonObject, int resultCode, Object... objects) {

    }

    @Override
    public void resultFirst(int resultCode, Object... objects) {

    }

    @Override
    public void ResultSucceed(org.json.JSONObject jsonObject, int resultCode, Object... objects) {
        // Only the two request codes are handled; any other code is ignored.
        switch (resultCode) {
            case HTTP_BOTTOM_DIALOG_INIT_CODE:
                if (null != jsonObject) {
                    // Resets the DP header and button params before the new blocks are read.
                    changeDpInfo(new EntityDpMenu());
                    List<BasicTemplateEntity> list = new ArrayList<>();
                    BasicTemplateEntity entity;
                    JSONArray array = jsonObject.optJSONArray("data");
                    // Buttons are parsed from the "button" string in every successful response,
                    // whether "data" is present or not.
                    buttonEntityList = JSON.parseArray(jsonObject.optString("button"), BottomDialogButtonEntity.class);
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            org.json.JSONObject jsonObj = array.optJSONObject(i);
                            // Types that no case lists are skipped. A 2001 block becomes the
                            // header entity and is not added to the adapter list.
                            switch (jsonObj.optString("type")) {
                                case "2001":
                                    template2001 = JSON.parseObject(jsonObj.toString(), BottomDialogTemplate2001.class);
                                    template2001.setItemType(2001);
                                    break;
                                case "2002":
                                    entity = new BottomDialogTemplate2002();
                                    parseJsonData(list, jsonObj, entity, 2002);
                                    break;
                                case "2003":
                                    entity = new BottomDialogTemplate2003();
                                    parseJsonData(list, jsonObj, entity, 2003);
                                    break;
                                case "2004":
                                    entity = new BottomDialogTemplate2004();
                                    parseJsonData(list, jsonObj, entity, 2004);
                                    // After a 2004 block is added, its number is reported to the
                                    // host with isSameBuy false, so the host knows the starting
                                    // quantity.
                                    if (list.size() > 0) {
                                        BasicTemplateEntity bottomDialogTemp2004 = list.get(list.size() - 1);
                                        if (bottomDialogTemp2004 instanceof BottomDialogTemplate2004) {
                                            obtainBuyNum(((BottomDialogTemplate2004) bottomDialogTemp2004).getNumber(), false);
                                        }
                                    }
                                    break;
                                case "2005":
                                    entity = new BottomDialogTemplate2005();
                                    parseJsonData(list, jsonObj, entity, 2005);
                                    break;
                                case "2006":
                                    entity = new BottomDialogTemplate2006();
                                    parseJsonData(list, jsonObj, entity, 2006);
                                    break;
                                case "2007":
                                    entity = new BottomDialogTemplate2007();
                                    parseJsonData(list, jsonObj, entity, 2007);
                                    break;
                                case "2008":
                                    entity = new BottomDialogTemplate2008();
                                    parseJsonData(list, jsonObj, entity, 2008);
                                    break;
                                case "2009":
                                    entity = new BottomDialogTemplate2009();
                                    parseJsonData(list, jsonObj, entity, 2009);
                                    break;
                                case "2011":
                                    entity = new BottomDialogTemplate2011();
                                    // Blocks 2011 to 2013 fill the new instance through
                                    // FormatByJSON instead of a fastjson parse into a fresh
                                    // object.
                                    parseJsonData2(list, jsonObj, entity, 2011);
                                    break;
                                case "2012":
                                    entity = new BottomDialogTemplate2012();
                                    parseJsonData2(list, jsonObj, entity, 2012);
                                    break;
                                case "2013":
                                    entity = new BottomDialogTemplate2013();
                                    parseJsonData2(list, jsonObj, entity, 2013);
                                    // Each checked menu of the 2013 block is applied in order, so
                                    // when more than one is checked the last one decides the
                                    // header.
                                    if (list.size() > 0) {
                                        BasicTemplateEntity bottomDialogTemp2013 = list.get(list.size() - 1);
                                        if (bottomDialogTemp2013 instanceof BottomDialogTemplate2013) {
                                            for (EntityDpMenu menu : ((BottomDialogTemplate2013) bottomDialogTemp2013).getEntityDpMenus()) {
                                                if (menu.isCheck()) {
                                                    changeDpInfo(menu);
                                                }
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                    // Runs even when "data" is missing or empty; the list then shows no blocks.
                    setBottomDialogInfo(list, buttonEntityList);
                }
                break;
            case HTTP_RECEIVE_COUPON_CODE:
                // A claimed coupon changes the offer, so the whole dialog reloads with the stored
                // params.
                refreshData(paramTemp);
                break;
        }
    }

    /**
     * The template argument supplies only its class; fastjson builds a new instance of that class.
     * The int becomes the adapter item type.
     */
    private void parseJsonData(List<BasicTemplateEntity> list, org.json.JSONObject jsonObject, BasicTemplateEntity template, int i) {
        if (TextUtils.isEmpty(jsonObject.toString())) {
            return;
        }
        BasicTemplateEntity t2 = JSON.parseObject(jsonObject.toString(), template.getClass());
        t2.setItemType(i);
        if (list != null) {
            list.add(t2);
        }
    }

    /**
     * Fills and adds the given instance itself, so each call needs a fresh template; the list is
     * expected to be non-null here.
     */
    private void parseJsonData2(List<BasicTemplateEntity> list, org.json.JSONObject jsonObject, BasicTemplateEntity template, int i) {
        if (TextUtils.isEmpty(jsonObject.toString())) {
            return;
        }
        template.setItemType(i);
        template.FormatByJSON(jsonObject);
        list.add(template);
    }


    /**
     * Failures change nothing; a list cleared by httpInitData stays empty.
     */
    @Override
    public void ResultFailed(int resultCode, String message, Object... objects) {

    }

    @Override
    public void ResultFinal(int resultCode, Object... objects) {
        // Runs after each request, whether it succeeded or failed.
        Cancel();
    }

    @Override
    public void onHttpLoading(int resultCode, long count, long current, boolean isUpLoading, Object... objects) {

    }

    /**
     * 重新复制数据，更新adapter层数据变化
     *
     * @param basicTemplateEntityList
     * @param buttonEntityList
     */
    public void setBottomDialogInfo(List<BasicTemplateEntity> basicTemplateEntityList, List<BottomDialogButtonEntity> buttonEntityList) {
        // Clears in place because the adapter holds this very list.
        this.basicTemplateEntityList.clear();
        if (basicTemplateEntityList != null && !basicTemplateEntityList.isEmpty()) {
            this.basicTemplateEntityList.addAll(basicTemplateEntityList);
        }
        if (bottomDialogAdapter != null) {
            bottomDialogAdapter.notifyDataChanged();
            // The default quantity is set 200 ms after the refresh so the adapter has laid out its
            // rows. Resetting number to -1 means it is applied once; for example, num=3 sets 3 on
            // the first result only.
            if (number > 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomDialogAdapter.setDefaultNum(number);
                        number = -1;
                    }
                }, 200);
            }
        }

        // The bottom bar shows only when there are buttons; the divider line is hidden in both
        // branches.
        if (buttonEntityList != null && !buttonEntityList.isEmpty()) {
            bottomDialogButtonLlBottom.setVisibility(View.VISIBLE);
            bottomDialogButtonBottomLine.setVisibility(View.GONE);
            bottomDialogButtonLlBottom.setInfo(buttonEntityList, this);
        } else {
            bottomDialogButtonLlBottom.setVisibility(View.GONE);
            bottomDialogButtonBottomLine.setVisibility(View.GONE);
        }

        // Passes the latest 2001 header, or the initial empty one, to the info view.
        bottomDialogInfoView.setInfo(template2001);
    }

    @Override
    public void buttonEvent(BottomDialogButtonEntity entity) {
        if (bottomDialogListener != null) {
            entity.setMoreParam(getMoreParam());
            bottomDialogListener.buttonEvent(entity);
        }
    }

    @Override
    @SensorsDataInstrumented//调神策必需的添加项
    public void onClick(View v) {
        // Only the cancel button dismisses the dialog; a tap on the main content is just tracked.
        // The tracking call runs on every click.
        if (v.getId() == R.id.bottom_dialog_button_fl_cancel) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);//调神策必需的添加项
    }


    @Override
    public void obtainBuyNum(int num, boolean isSameBuy) {
        if (bottomDialogListener != null) {
            bottomDialogListener.notifyBuyNum(num, isSameBuy);
        }
    }

    @Override
    public void obtainPeriodsInfo(int periods, int periodsNum, int periodsPrice) {
        if (bottomDialogListener != null) {
            bottomDialogListener.notifyPeriodsInfo(periods, periodsNum, periodsPrice);
        }
    }

    /**
     * 领取优惠券
     *
     * @param type
     */
    @Override
    public void receiveCoupon(String type) {
        // Needs a prior load, because the claim request reuses all params stored in paramTemp.
        if (TextUtils.isEmpty(paramTemp)) {
            return;
        }
        // Sends the coupon code first, then every stored param, under the coupon request code.
        XHttpUtils xHttpUtils = new XHttpUtils(HTTP_RECEIVE_COUPON_CODE, context, this);
        xHttpUtils.addPara("code", type);
        dealParamAssembly(this.paramTemp, xHttpUtils);
        xHttpUtils.send("/goods/detail/main.html?do=getCoupon");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is checked against the list size before lookup. Only a 2011 block starts a
        // coupon claim, using the value from its getType() as the code.
        if (basicTemplateEntityList != null && position < basicTemplateEntityList.size()) {
            BasicTemplateEntity entity = basicTemplateEntityList.get(position);
            if ("2011".equals(entity.getType())) {
                receiveCoupon(((BottomDialogTemplate2011) entity).getType());
            }
        }
    }
}
