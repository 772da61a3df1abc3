/*
 * Bottom sheet that lists the collocation packages of one good and lets the user pick one to
 * submit. httpInitData requests the package list only when ManagerDapei holds none, and shows the
 * dialog either way. ResultSucceed rebuilds the manager through setInfoV2, fills the goods header
 * and binds the list. A tap on a package leaves at most one package checked and switches the
 * header between the goods format view and the package view. The add-cart button reads the
 * manager's current group, posts a MixSuperValueEvent and dismisses. The constructor runs
 * initViews, so the manager and views exist before any other call.
 */
package com.allavio.android.app.goods.widget.collocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.base.view.ZLVerticalListView;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.main.BottomEntity;
import com.allavio.android.app.goods.otto.MixSuperValueEvent;
import com.allavio.android.app.goods.utils.GoodsImgBrowser;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import org.json.JSONObject;

import app.config.AppConfig;
import app.image.GlideImageLoader2;
import listener.OnItemClickListener;

/**
 * 此对话框用于商品详情-搭配套餐
 */
public class DialogCollocationPreferentialV2 extends BasicDialog implements View.OnClickListener, OnPostResultListener {

    //列表布局
    private ZLVerticalListView listView;

    /**
     * Request code handed to XHttpUtils; it comes back as resultCode in the result callbacks.
     */
    private final int GET_DPGOODS_CODE = 1;//获取搭配商品

    //数据管理器
    private ManagerDapei managerDapei;

    /**
     * Horizontal strip that shows the goods of the checked package; clicking one of its items
     * opens the image browser.
     */
    private MainHorizontalListView topListView;

    private TextView priceText = null;
    private View headFormat, dpHeadLayout;
    private TextView referenceTextView = null;

    String gid = "", extens = "", subject = "", price = "", mPrice = "";

    private TextView tvCarAddButton;
    /**
     * Keeps the "addcart" object from the latest list response, or null when the response has
     * none.
     */
    private JSONObject addCartInfo;


    public DialogCollocationPreferentialV2(Context context, int theme) {
        // The dialog style is fixed here, and the layout must be set before initViews looks up its
        // views.
        super(context, com.widget.library.R.style.dialog_trans_style);
        setContentView(R.layout.goods_detial_dp_layout_2);
        initViews();
    }

    private void notifyDataSetChanged() {

    }

    protected void ResultAddcart(JSONObject jObject, int resultCode, Object... reqArgs) {
        // The confirm dialog shows the server "msg"; only its first button gets a listener, and
        // that listener dismisses this dialog.
        new ConfirmDialog(context, jObject.optString("msg"), "去购物车", "继续挑选", new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog dialog, View view) {
                DialogCollocationPreferentialV2.this.dismiss();
            }
        }, null).show();
    }

    @Override
    public void ResultSucceed(JSONObject jObject, int resultCode, Object... reqArgs) {
        //重置套餐数据
        managerDapei.setInfoV2(jObject.optJSONArray("groups"));
        JSONObject goodsJsonObject = jObject.optJSONObject("goods");


        JSONObject addCartJsonObject = jObject.optJSONObject("addcart");
        addCartInfo = addCartJsonObject;

        // The header is filled only when the response carries a "goods" object; otherwise the
        // earlier header text stays.
        if (goodsJsonObject != null) {
            TextView txtSubject = (TextView) findViewById(R.id.txt_popup_format_subject);
            txtSubject.setText(goodsJsonObject.optString("subject"));
            TextView priceTex = (TextView) findViewById(R.id.txt_popup_format_price);
            // price.value goes to both the format header price and the bottom priceText, and
            // price_now.value goes to referenceTextView.
            priceTex.setText(goodsJsonObject.optJSONObject("price").optString("value"));

            priceText.setText(goodsJsonObject.optJSONObject("price").optString("value"));
            referenceTextView.setText(goodsJsonObject.optJSONObject("price_now").optString("value"));

            GlideImageLoader2.getInstance().displayGoods(context, findViewById(R.id.img_popup_format_photo), goodsJsonObject.optJSONObject("photo").optString("img_url"));
        }
        // Binds the list that setInfoV2 has just rebuilt, which may be empty.
        listView.setData(managerDapei.getInfos());

        if (!managerDapei.isHasInfos()) {
            Toast("没有搭配套餐");
        }

        notifyDataSetChanged();
    }

    @Override
    public void ResultFailed(int resultCode, String jObject, Object... reqArgs) {

    }

    @Override
    public void ResultFinal(int resultCode, Object... reqArgs) {

    }

    protected void addCart(String sign) {

    }

    @Override
    public void onHttpLoading(int resultCode, long count, long current, boolean isUploading, Object... reqArgs) {

    }

    @Override
    public void resultFirst(int code, Object... object) {
        Cancel();
    }

    @Override
    public void resultOtherMode(JSONObject jObject, int resultCode, Object... reqArgs) {
        // An empty or missing "code" is mapped as "other". Only CONFIRM has handling here.
        JSONModeInfo mode = JSONModeInfo.transFormationToJsonMode(TextUtils.isEmpty(jObject.optString("code")) ? "other" : jObject.optString("code"));
        switch (mode) {
            case CONFIRM:
                // On an add-cart CONFIRM the global cart count is set from "totalnum", which
                // optInt reads as 0 when the key is missing.
                if (BaseActivity.HTTP_ADDCART_CODE == resultCode) {
                    MainManager.getInstance().setCarnum(jObject.optInt("totalnum"));
                }
                break;
        }
    }

    public void setResource(int parama) {

    }

    public void setResource(BottomEntity bottomEntity) {
        if(bottomEntity != null) {
            bottomEntity.getButtons();
        }
    }

    public void addCart() {
        // Does nothing when no packages are loaded. getParam reads the manager's current position,
        // which stays 0 unless setPosition is called.
        if (managerDapei.isHasInfos()) {
            JSONObject param = managerDapei.getParam();
            if (param == null) {
                // getParam gives null when the current group has no goods or no param, so the user
                // is asked to pick a package.
                Toast("请至少选择一个套餐");
            } else {
                // The event carries the group's wtid, an empty second argument and the param
                // object. The dialog is dismissed only after the event is posted.
                BusProvider.getInstance().post(new MixSuperValueEvent(managerDapei.getWtid(), "", param));
                dismiss();
            }
        }
    }


    public void httpInitData(String gid, String wtid, String extens) {
        // Data that is already loaded is reused, so reopening the dialog sends no second request.
        // show() runs at once, before any response arrives.
        if (!managerDapei.isHasInfos()) {
            XHttpUtils utils = new XHttpUtils(GET_DPGOODS_CODE, context, this);
            utils.addPara("wtid", wtid);
            utils.addPara("gid", gid);
            utils.addPara("extens", extens);
            utils.send("/goods/detail/main.html?do=withBuyList");
        }
        show();
    }


    /**
     * 初始化视图
     */
    public void initViews() {
        // The manager must exist before the click listeners below can run, since they read it.
        managerDapei = new ManagerDapei();

        headFormat = findViewById(R.id.view_head_dialog_format);
        dpHeadLayout = findViewById(R.id.dp_head_layout);

        //初始化列表
        listView = (ZLVerticalListView) findViewById(R.id.list_dp_goods);
        listView.registerItemTypeRenderer(new CollocationPreferentialItem(0, R.layout.item_goods_detial_dp_child_for_goods_2));

        //套餐列表点击
        listView.addItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The bounds check ignores clicks on rows past the loaded packages.
                if (managerDapei.isHasInfos() && position < managerDapei.getInfos().size()) {
                    // Unchecks every other package, so at most one package is checked at a time.
                    for (int i = 0; i < managerDapei.getInfos().size(); i++) {
                        if (i != position) {
                            managerDapei.getInfos().get(i).setCheck(false);
                        }
                    }
                    final EntityDpMenu entityDpMenu = managerDapei.getInfos().get(position);
                    // setAutoCheck changes this package's check state, and isCheck is read right
                    // after it to pick the header.
                    entityDpMenu.setAutoCheck();
                    if (entityDpMenu.isCheck) {//如果选中状态
                        // A checked package shows the package header, with its goods in
                        // topListView and its price in priceText.
                        dpHeadLayout.setVisibility(View.VISIBLE);
                        headFormat.setVisibility(View.GONE);

                        topListView.initDatas(managerDapei.getInfos().get(position).getGoodslist());
                        priceText.setText(entityDpMenu.getPrice());
                    } else {
                        //取消选中状态显示商品价格
                        dpHeadLayout.setVisibility(View.GONE);
                        headFormat.setVisibility(View.VISIBLE);
                    }
                    // Redraws the rows so the packages unchecked above also appear unchecked.
                    listView.refreshAdapter();
                }
            }
        });

        //初始化顶部列表
        topListView = (MainHorizontalListView) findViewById(R.id.topListView);
        topListView.setItemWidth(0);
        topListView.setOnRecyclerViewItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The browser gets the images and the subject/target entries of the manager's
                // current group, in goods order.
                Intent intent = new Intent(context, GoodsImgBrowser.class);
                intent.putExtra("list", managerDapei.getImages());
                intent.putExtra("browser", managerDapei.getBrowser());
                // The cast to Activity for the transition means the dialog must be built with an
                // Activity context.
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.alpha_to_untransparent, R.anim.alpha_to_transparent);
            }
        });
        topListView.addItemBinder(new CollocationPreferentialTopItem(0, R.layout.item_goods_detial_dp_top_goods));

        tvCarAddButton = (TextView) findViewById(R.id.tv_add_cart_for_goods);
        tvCarAddButton.setOnClickListener(this);

        setCanceledOnTouchOutside(true);

        // These two views are looked up here and are written later by ResultSucceed and the list
        // click handler.
        referenceTextView = (TextView) findViewById(R.id.referenceTextView);
        priceText = (TextView) findViewById(R.id.priceText);

        setFull();
        // The division happens before the multiply. For example, a screen height of 1922 gives
        // 1922/4 = 480, and 480*3 = 1440.
        setHeight(AppConfig.getScreenHeight() / 4 * 3);
        setWindowAnimations(R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the add-cart button triggers an action, but the tracking call below runs for every
        // click.
        if (view.getId() == R.id.tv_add_cart_for_goods) {
            addCart();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
