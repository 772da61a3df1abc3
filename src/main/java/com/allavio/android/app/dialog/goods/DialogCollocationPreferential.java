/*
 * Bottom-anchored dialog that lists a product's bundle packages in an expandable list and adds the
 * chosen bundle to the cart. httpInitData fills the header views and shows the dialog. It requests
 * the bundle list only while ManagerDapei holds no data. ResultSucceed stores that list, builds
 * the adapter and expands one group, or toasts and dismisses when the list is empty. Expanding a
 * group collapses the others, and child clicks change the selection kept in ManagerDapei. The
 * add-cart button sends the selected gids through ManagerCart with this dialog as listener, and a
 * CONFIRM reply updates the cart count, then notifies the external listener or shows a go-to-cart
 * dialog.
 */
package com.allavio.android.app.dialog.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.allavio.android.app.ottoevent.cart.OnRefreshCartNumEvent;

import com.allavio.android.app.adapter.goods.detial.AdapterGoodsDetialdp;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.entity.goods.detial.EntityDpMenuGoods;
import com.allavio.android.app.listenner.OnAddCarListener;
import com.allavio.android.app.listenner.OnExpanListClickItemListener;
import com.allavio.android.app.manager.cart.ManagerCart;
import com.allavio.android.app.manager.goods.detial.ManagerDapei;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.mybutton.addcar.AddcarButton;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import app.config.AppConfig;
import app.image.GlideImageLoader2;

import org.json.JSONObject;

/**
 * <p>
 * Description:搭配套餐
 */
public class DialogCollocationPreferential extends BasicDialog implements View.OnClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupExpandListener, OnExpanListClickItemListener, OnPostResultListener {
    /**
     * Request code passed to XHttpUtils for the bundle-list request; the add-cart request uses
     * BaseActivity.HTTP_ADDCART_CODE instead.
     */
    private final int GET_DPGOODS_CODE = 1;
    private ManagerDapei managerDapei;//搭配套餐的管理类
    private ExpandableListView listView;//列表
    private AdapterGoodsDetialdp goodsDetialdp;//适配器
    private AddcarButton addcarButton;//加入购物车
    private OnAddCarListener onAddCarListener = null;

    //参考价
    private TextView referenceTextView = null;

    /**
     * setContentView must come before initViews, because initViews looks up every view by id in
     * this layout.
     */
    public DialogCollocationPreferential(Context context, int themeIds) {
        super(context, R.style.dialog_trans_style);
        setContentView(com.allavio.android.user.R.layout.dialog_collocation_preferential);
        initViews();
    }

    /**
     * Filled by httpInitData; gid and extens are sent again by addCart, so httpInitData must run
     * before the add-cart button is used.
     */
    String gid = "", extens = "", subject = "", price = "", mPrice = "";

    /**
     * <p>Description:获取商品详情的初始化数据</p>
     *
     * @param mPrice   商品参考价格
     * @param gid      商品id
     * @param wtids    规格id
     * @param imageUrl 图片地址
     * @param title    标题
     * @param price    价格
     * @param extens   wtid参数
     */
    public void httpInitData(String mPrice, String gid, String wtids, String imageUrl, String title, String price, String extens) {
        this.mPrice = mPrice;
        this.gid = gid;
        this.extens = extens;
        this.subject = title;
        this.price = price;
        //显示初始化
        ((TextView) findViewById(com.allavio.android.user.R.id.txt_popup_format_subject)).setText(title);
        ((TextView) findViewById(com.allavio.android.user.R.id.txt_popup_format_price)).setText("¥" + price);
        ((TextView) findViewById(com.allavio.android.user.R.id.referenceTextView)).setText("".equals(mPrice) ? "" : "参考价：" + mPrice);
        //显示商品主图
        GlideImageLoader2.getInstance().displayGoods(context, findViewById(com.allavio.android.user.R.id.img_popup_format_photo), imageUrl);
        //没有被初始化的话
        if (!managerDapei.isHasInfos()) {
            // The request is skipped when bundle data is already held, so reopening the same
            // dialog instance reuses the loaded list; extens is sent under the key "wtid".
            XHttpUtils utils = new XHttpUtils(GET_DPGOODS_CODE, context, this);
            utils.addPara("wtids", wtids);
            utils.addPara("gid", gid);
            utils.addPara("wtid", extens);
            utils.send("/goods.html?do=getWithbuyList");
        }
        // The dialog is shown right away; the list fills in later, when the response arrives.
        show();
    }

    @Override
    public void ResultSucceed(JSONObject response, int HTTP_CODE, Object... args) {
        // The whole list is replaced with the response's "list" array, and isHasInfos then decides
        // which branch runs.
        managerDapei.setInfos(response.optJSONArray("list"));
        if (managerDapei.isHasInfos()) {
            //开启适配器
            goodsDetialdp = new AdapterGoodsDetialdp(getLayoutInflater(), managerDapei.getInfos(), context);
            //设置点击的监听
            goodsDetialdp.setOnClickListListener(this);
            listView.setAdapter(goodsDetialdp);
            //获得选中的商品坐标
            int selGroup = 0;
            // Scans every child of every group, so the last group with a checked child wins and
            // group 0 is the default; with checked children in groups 1 and 3, group 3 is
            // expanded.
            for (int i = 0; i < goodsDetialdp.getGroupCount(); i++) {
                for (int j = 0; j < goodsDetialdp.getChildrenCount(i); j++) {
                    EntityDpMenuGoods entityGoodsDp = (EntityDpMenuGoods) goodsDetialdp.getChild(i, j);
                    if ((entityGoodsDp != null) && (entityGoodsDp.isCheck())) {
                        selGroup = i;
                    }
                }
            }
            // Expanding fires onGroupExpand, which records the position and collapses every other
            // group.
            listView.expandGroup(selGroup);
        } else {
            Toast("没有搭配套餐");
            dismiss();
        }
        // Runs in both branches; it does nothing when no adapter has been created.
        notifyDataSetChanged();
    }

    //初始化
    public void initViews() {
        managerDapei = new ManagerDapei();
        listView = (ExpandableListView) findViewById(com.allavio.android.user.R.id.expan_list_dp_goods);
        listView.setOnChildClickListener(this);
        //设置只有一个打开
        listView.setOnGroupExpandListener(this);
        addcarButton = (AddcarButton) findViewById(com.allavio.android.user.R.id.btn_cart_addcar);
        addcarButton.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        referenceTextView = (TextView) findViewById(com.allavio.android.user.R.id.referenceTextView);
        setFull();
        // Integer division happens first: a 1920 px screen gives 1920 / 4 = 480, times 3 = 1440
        // px.
        setHeight(AppConfig.getScreenHeight() / 4 * 3);
        setWindowAnimations(com.pay.library.R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void ClickChild(int ResourceType, int ResourcePosition, int Position, Object... ResourceExtends) {
        // Only ResourceType 0 opens the goods detail; ResourcePosition indexes the bundle group
        // and Position the item in that group's goodslist.
        if (ResourceType == 0) {
            EntityDpMenuGoods goodInfo = managerDapei.getInfos().get(ResourcePosition).getGoodslist().get(Position);
            GoActivity.GoGoodsDetail(context, goodInfo.getGid(), 0, "");
        }
    }

    @Override
    public void ClickGroup(int ResourceType, int Position, Object... ResourceExtends) {

    }

    @Override
    public void onHttpLoading(int HTTP_CODE, long current, long count, boolean show, Object... args) {

    }

    @Override
    public void resultFirst(int HTTP_CODE, Object... args) {
        Cancel();
    }

    @Override
    public void ResultFailed(int HTTP_CODE, String ERROR_INFO, Object... args) {

    }

    @Override
    public void ResultFinal(int HTTP_CODE, Object... args) {

    }

    @Override
    public void resultOtherMode(final JSONObject response, int HTTP_CODE, Object... args) {
        // A missing or empty "code" maps to "other", so only a recognised code can reach the
        // CONFIRM branch.
        JSONModeInfo jsonModeInfo = JSONModeInfo.transFormationToJsonMode(TextUtils.isEmpty(response.optString("code")) ? "other" : response.optString("code"));
        switch (jsonModeInfo) {
            //提示信息
            case CONFIRM:
                // Only the add-cart reply is handled here; other request codes that reach this
                // method are ignored.
                if (BaseActivity.HTTP_ADDCART_CODE == HTTP_CODE) {
                    MainManager.getInstance().setCarnum(response.optInt("totalnum"));
                    BusProvider.getInstance().post(new OnRefreshCartNumEvent(0));
                    // A registered listener takes the place of the built-in go-to-cart confirm
                    // dialog.
                    if (onAddCarListener != null) {

                        onAddCarListener.success();

                    } else {
                        ResultAddcart(response, HTTP_CODE, args);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 添加购物车成功的操作
     *
     * @param response
     * @param HTTP_CODE
     * @param args
     */
    protected void ResultAddcart(final JSONObject response, int HTTP_CODE, Object... args) {
        // The first button opens the cart page and also dismisses this bundle dialog.
        ConfirmDialog dialoge = new ConfirmDialog(context, response.optString("msg"), "去购物车", "继续挑选", new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog d, View view) {
                //出发购物车页面
                GoActivity.GoCart(context);
                dismiss();
            }
        }, null);
        dialoge.show();
    }

    private void notifyDataSetChanged() {
        if (goodsDetialdp != null) {
            goodsDetialdp.notifyDataSetChanged();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.allavio.android.user.R.id.btn_cart_addcar) {
            addcart();
        }
        // The click is tracked for analytics after it is handled, whichever view was clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 加入购物车的操作
     */
    public void addcart() {
        // Nothing happens until bundle data has been loaded.
        if (managerDapei.isHasInfos()) {
            String gids = managerDapei.getGids();
            // An empty gids string means there is nothing to send, so no request is made.
            if (TextUtils.isEmpty(gids)) {
                Toast("请至少选择一个套餐");
                return;
            }
            addCart(gids);
        }
    }

    protected void addCart(String gids) {
        // When the button does not allow adding, only resource states 2 and 6 redirect to the
        // reservation page; any other state does nothing.
        if (addcarButton.getAddCarOk()) {
            setLoading();
            // The main product gid, the bundle gids and both wtid values go in one request; its
            // reply comes back to resultOtherMode with HTTP_ADDCART_CODE.
            ManagerCart.getInstance().GoHttpAddCart(BaseActivity.HTTP_ADDCART_CODE, context, this, gid, -1, "withbuy", gids, managerDapei.getWtid(), extens);
        } else {
            if (addcarButton.getResource() == 2 || addcarButton.getResource() == 6) {//还有几件拿到的状态
                GoActivity.GoGoodsDistine(context, gid);
            }
        }
    }


    @Override
    public void onGroupExpand(int groupPosition) {
        if (managerDapei.isHasInfos()) {
            // Records the open group so that onChildClick can pass it to CloseGroupOther.
            managerDapei.setPosition(groupPosition);
            //收起其他组
            for (int i = 0; i < managerDapei.getSize(); i++) {
                if (i != groupPosition) {
                    listView.collapseGroup(i);
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        //自动关闭其他组
        managerDapei.CloseGroupOther(managerDapei.getPosition());
        //点击了的组下面的项
        managerDapei.ClickChildItem(groupPosition, childPosition);
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(parent, v, groupPosition, childPosition);
        // Returning true marks the click as consumed by this handler.
        return true;
    }

    public void setOnAddCarListener(OnAddCarListener onAddCarListener) {
        this.onAddCarListener = onAddCarListener;
    }

    /**
     * 设置添加购物车的资源
     *
     * @param code
     */
    public void setResource(int code) {
        // The code stored here is read back in addCart to choose the redirect when adding is not
        // allowed.
        addcarButton.setResource(code);
    }

}
