/*
 * Shows a bottom-anchored dialog listing the combo packages for one product and lets the user pick
 * a package and add it to the cart. httpInitData requests the package list only while the
 * ManagerDapei instance is empty, and shows the dialog in every case. ResultSucceed loads the
 * "groups" array into that manager, fills the header from "goods" and binds the vertical list.
 * Tapping a package row leaves it as the only checked package and swaps the header to that
 * package's goods, tapping one of those goods opens an image browser, and the add-cart button
 * posts a MixSuperValueEvent through the bus with the manager's package param.
 */
package com.allavio.android.goods.widget.collocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.b;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.config.AppConstants;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.base.view.ZLVerticalListView;
import com.allavio.android.goods.entity.main.BottomEntity;
import com.allavio.android.goods.otto.MixSuperValueEvent;
import com.allavio.android.goods.utils.GoodsImgBrowser;
import com.widget.library.R;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonClickListener;

import org.json.JSONObject;

/**
 * Serves as its own click listener and HTTP result listener, and ResultSucceed treats every
 * successful response as the package list.
 */
public class DialogCollocationPreferentialV2 extends BasicDialog implements View.OnClickListener, OnPostResultListener {
    /**
     * Created once in initViews and kept across shows, so a later httpInitData finds it filled and
     * skips the network call.
     */
    private ManagerDapei managerDapei;
    /**
     * headFormat and dpHeadLayout are shown one at a time, and the package row click switches
     * between them.
     */
    private View headFormat;
    private View dpHeadLayout;
    private ZLVerticalListView listView;
    private TextView tvCarAddButton;
    private MainHorizontalListView topListView;
    /**
     * Request code handed to XHttpUtils, so callbacks for this request carry the value 1.
     */
    private final int GET_DPGOODS_CODE = 1;
    private TextView priceText = null;
    private TextView referenceTextView = null;
    String gid = "", extens = "", subject = "", price = "", mPrice = "";
    /**
     * Holds the last response's "addcart" object, or null when the response has none.
     */
    private JSONObject addCartInfo;

    /**
     * The layout is set and the views are wired before any data call, so later callbacks can rely
     * on the views being present.
     */
    public DialogCollocationPreferentialV2(Context context, int i) {
        super(context, R.style.dialog_trans_style);
        setContentView(com.allavio.android.goods.R.layout.goods_detial_dp_layout_2);
        initViews();
    }

    public void initViews() {
        managerDapei = new ManagerDapei();
        // 二级搭配
        this.headFormat = findViewById(com.allavio.android.goods.R.id.view_head_dialog_format);
        this.dpHeadLayout = findViewById(com.allavio.android.goods.R.id.dp_head_layout);
        this.listView = (ZLVerticalListView) findViewById(com.allavio.android.goods.R.id.list_dp_goods);
        this.listView.addItemType(new CollocationPreferentialItem(0, com.allavio.android.goods.R.layout.item_goods_detial_dp_child_for_goods_2));
        // Package row click: every other package is unchecked first, so at most one stays checked,
        // and then the tapped one's check state is changed; for example, tapping row 1 while row 0
        // is checked clears row 0 and checks row 1.
        this.listView.setOnItemClickListener(new b.d() {
            @Override
            public void onItemClick(View view, int position) {
                // 更改二级父选择样式
                if (managerDapei.isHasInfos() && position < managerDapei.getInfos().size()) {
                    for (int k = 0; k < managerDapei.getInfos().size(); k++) {
                        if (k != position) {
                            ((EntityDpMenu) managerDapei.getInfos().get(k)).setCheck(false);
                        }
                    }
                    EntityDpMenu tmpItem = (EntityDpMenu) managerDapei.getInfos().get(position);
                    tmpItem.setAutoCheck();
                    // The package's new check state picks the header: its goods strip and price
                    // when checked, the plain product header when not.
                    if (tmpItem.isCheck) {
                        // 0 is View.VISIBLE and 8 is View.GONE.
                        DialogCollocationPreferentialV2.this.dpHeadLayout.setVisibility(0);
                        DialogCollocationPreferentialV2.this.headFormat.setVisibility(8);
                        // topListView is assigned further down in initViews, and this only runs on
                        // a tap after initViews has finished, so it is set by then.
                        DialogCollocationPreferentialV2.this.topListView.setData(((EntityDpMenu) managerDapei.getInfos().get(position)).getGoodslist());
                        priceText.setText(tmpItem.getPrice());
                    } else {
                        DialogCollocationPreferentialV2.this.dpHeadLayout.setVisibility(8);
                        DialogCollocationPreferentialV2.this.headFormat.setVisibility(0);
                    }
                    // A full refresh is needed because rows other than the tapped one had their
                    // checks cleared.
                    DialogCollocationPreferentialV2.this.listView.notifyDataSetChanged();
                }
            }
        });
        this.topListView = (MainHorizontalListView) findViewById(com.allavio.android.goods.R.id.topListView);
        this.topListView.setmItemWidth(0);
        // Goods tap opens GoodsImgBrowser with the images and browser entries of the manager's
        // position-indexed package. The cast to Activity requires the dialog to be built with an
        // Activity context.
        this.topListView.setOnRecyclerViewItemClickListener(new b.d() {
            @Override
            public void onItemClick(View view, int position) {
                // 组装数据
                Intent intent = new Intent(DialogCollocationPreferentialV2.this.context, GoodsImgBrowser.class);
                intent.putExtra("list", managerDapei.getImages());
                intent.putExtra("browser", managerDapei.getBrowser());
                DialogCollocationPreferentialV2.this.context.startActivity(intent);
                ((Activity) DialogCollocationPreferentialV2.this.context)
                        .overridePendingTransition(com.allavio.android.goods.R.anim.alpha_to_untransparent, com.allavio.android.goods.R.anim.alpha_to_transparent);
            }
        });
        this.topListView.addItemType(new CollocationPreferentialTopItem(0, com.allavio.android.goods.R.layout.item_goods_detial_dp_top_goods));

        // 加入购物车按钮
        this.tvCarAddButton = (TextView) findViewById(com.allavio.android.goods.R.id.tv_add_cart_for_goods);
        this.tvCarAddButton.setOnClickListener(this);
        // A tap outside the dialog closes it.
        setCanceledOnTouchOutside(true);

        referenceTextView = (TextView) findViewById(com.allavio.android.goods.R.id.referenceTextView);
        priceText = (TextView) findViewById(com.allavio.android.goods.R.id.priceText);
        setFull();
        // Integer division runs first: a 1920-pixel screen gives 1920/4=480, times 3 = 1440.
        setHeight(AppConstants.getScreenHeight() / 4 * 3);
        setWindowAnimations(com.allavio.android.goods.R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void setResource(int bottom) {
    }

    public void setResource(BottomEntity bottomEntity) {
        if (bottomEntity == null) {
            return;
        }
        bottomEntity.getButtons();
    }

    /**
     * Does nothing when no packages are loaded. A null param from the manager means the selected
     * package has no goods, so the user is asked to pick one; otherwise the event carries the
     * wtid, an empty string and the param, and the dialog closes.
     */
    public void addCart() {
        if (managerDapei.isHasInfos()) {
            JSONObject param = managerDapei.getParam();
            if (param == null) {
                Toast("请至少选择一个套餐");
            } else {
                BusProvider.getInstance().post(new MixSuperValueEvent(managerDapei.getWtid(), "", param));
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add-cart button is registered with this listener.
        if (v.getId() == com.allavio.android.goods.R.id.tv_add_cart_for_goods) {
            addCart();
        }
    }

    private void notifyDataSetChanged() {
    }

    /**
     * Shows the server's "msg" in a confirm dialog. The first button's listener dismisses this
     * dialog, and the second is given a null listener.
     */
    protected void ResultAddcart(JSONObject result, int code, Object... params) {
        // 加入购物车成功
        new ConfirmDialog(context, result.optString("msg"), "去购物车", "继续挑选", new OnDialogButtonClickListener() {
            @Override
            public void clickDialogButton(BaseDialog dialog, View view) {
                DialogCollocationPreferentialV2.this.dismiss();
            }
        }, null).show();
    }

    /**
     * The fetch is skipped while packages are cached, but show() always runs, so a repeat call
     * shows the earlier data again without a request.
     */
    public void httpInitData(String gid, String wtid, String extens) {
        if (!managerDapei.isHasInfos()) {
            XHttpUtils xHttpUtils = new XHttpUtils(GET_DPGOODS_CODE, context, this);
            xHttpUtils.addPara("wtid", wtid);
            xHttpUtils.addPara("gid", gid);
            xHttpUtils.addPara("extens", extens);
            xHttpUtils.send("/goods/detail/main.html?do=withBuyList");
        }
        show();
    }

    @Override
    public void ResultFailed(int code, String msg, Object... params) {

    }

    @Override
    public void ResultFinal(int code, Object... params) {
    }

    @Override
    public void resultFirst(int code, Object... params) {
        Cancel();
    }

    protected void addCart(String id) {
    }

    @Override
    public void ResultSucceed(JSONObject result, int code, Object... params) {
        // setInfoV2 clears the previous packages first, and a missing "groups" array leaves the
        // list empty.
        managerDapei.setInfoV2(result.optJSONArray("groups"));
        JSONObject goods = result.optJSONObject("goods");
        addCartInfo = result.optJSONObject("addcart");
        // This branch expects "price", "price_now" and "photo" to be objects inside "goods",
        // because their optString calls are chained directly.
        if (goods != null) {
            TextView subject = (TextView) findViewById(com.allavio.android.goods.R.id.txt_popup_format_subject);
            subject.setText(goods.optString("subject"));
            ((TextView) findViewById(com.allavio.android.goods.R.id.txt_popup_format_price)).setText(goods.optJSONObject("price").optString("value"));
            // priceText starts with the product price, and a package row click later replaces it
            // with that package's price.
            priceText.setText(goods.optJSONObject("price").optString("value"));
            referenceTextView.setText(goods.optJSONObject("price_now").optString("value"));
            ImageLoader.getInstance().loadImage(context,
                    findViewById(com.allavio.android.goods.R.id.img_popup_format_photo), goods.optJSONObject("photo").optString("img_url"));
        }
        // The list is bound even when empty, so rows from an earlier load are cleared before the
        // toast.
        listView.setData(managerDapei.getInfos());
        if (!managerDapei.isHasInfos()) {
            Toast("没有搭配套餐");
        }
        notifyDataSetChanged();
    }

    @Override
    public void resultOtherMode(JSONObject result, int code, Object... params) {
        // An empty "code" maps to "other". Only CONFIRM is handled, and only for the add-cart
        // request code, where the cart count is set from "totalnum" (0 if absent, per optInt).
        switch (JSONModeInfo.transFormationToJsonMode(
                TextUtils.isEmpty(result.optString("code")) ? "other" : result.optString("code"))) {
            case CONFIRM:
                if (BaseActivity.HTTP_ADDCART_CODE == code) {
                    MainManager.getInstance().setCarnum(result.optInt("totalnum"));
                }
                break;
        }
    }

    @Override
    public void onHttpLoading(int code, long total, long current, boolean isUploading, Object... params) {
    }
}
