/*
 * Shows the bundle-offer choices for one goods item in a bottom dialog three quarters of the
 * screen high. When ManagerDapei holds no bundles yet, httpInitData posts wtid, gid and extens to
 * the bundle list endpoint, and it then shows the dialog. ResultSucceed loads the returned list
 * into ManagerDapei, fills the header from goodInfo, builds AdapterGoodsDetialdp over the
 * manager's bundles and expands one group. ManagerDapei is the shared state: group expansion
 * records the open group in it and child clicks update it. The add-cart button reads the selected
 * gids from it and posts a MixSuperValueEvent before dismissing.
 */
package com.allavio.android.goods.widget.collocation;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.config.AppConstants;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.goods.entity.main.BottomEntity;
import com.allavio.android.goods.otto.MixSuperValueEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.R;
import com.widget.library.dialog.MessageDialog;
import com.widget.library.dialog.OnButtonClickListener;
import com.widget.library.listener.OnClickListListener;

import org.json.JSONObject;

/**
 * description:搭配优惠弹窗
 */
public class DialogCollocationPreferential extends BasicDialog implements
        View.OnClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupExpandListener,
        OnPostResultListener, OnClickListListener {
    private AdapterGoodsDetialdp goodsDetialdp;
    private ExpandableListView listView;
    /**
     * Request code given to XHttpUtils for the bundle list; the result callbacks receive it as
     * code.
     */
    private final int GET_DPGOODS_CODE = 1;
    private ManagerDapei managerDapei;
    private TextView tvCarAddButton;
    private TextView referenceTextView = null;// 参考价

    String gid = "";
    //extens 扩展属性
    String extens = "";
    String subject = "";
    String price = "";
    String mPrice = "";

    public DialogCollocationPreferential(Context context, int theme) {
        super(context, R.style.dialog_trans_style);
        // The layout must be set before initViews, whose findViewById calls look inside it.
        setContentView(com.allavio.android.goods.R.layout.goods_detial_dp_layout);
        initViews();
    }


    public void initViews() {
        managerDapei = new ManagerDapei();
        listView = (ExpandableListView) findViewById(com.allavio.android.goods.R.id.expan_list_dp_goods);
        listView.setOnChildClickListener(this);
        listView.setOnGroupExpandListener(this);
        tvCarAddButton = (TextView) findViewById(com.allavio.android.goods.R.id.tv_add_cart_for_goods);
        tvCarAddButton.setOnClickListener(this);
        // 设置点击窗口外边窗口消失
        this.setCanceledOnTouchOutside(true);
        referenceTextView = (TextView) findViewById(com.allavio.android.goods.R.id.referenceTextView);
        setFull();
        // Integer division runs before the multiply: a 1920 pixel screen gives 1920 / 4 = 480,
        // times 3 = 1440, and a 1922 pixel screen gives the same 1440.
        setHeight(AppConstants.getScreenHeight() / 4 * 3);
        setWindowAnimations(com.allavio.android.goods.R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void setResource(BottomEntity infos) {
        if (infos == null) {
            return;
        }
        infos.getButtons();
    }

    /**
     * Taken from the addcart object of the last successful list response and passed as is in the
     * MixSuperValueEvent; null until such a response arrives or when the key is missing.
     */
    private JSONObject addCartInfo;

    /**
     * Does nothing while no bundles are loaded. With bundles but an empty gids string it only
     * shows a hint; otherwise it calls addCart, posts the event with the manager's wtid and the
     * gids, and closes the dialog.
     */
    public void addcart() {
        if (managerDapei.isHasInfos()) {
            String gids = managerDapei.getGids();
            if (TextUtils.isEmpty(gids)) {
                Toast("请至少选择一个套餐");
            } else {
                addCart(gids);
                BusProvider.getInstance().post(new MixSuperValueEvent(managerDapei.getWtid(), gids, addCartInfo));
                dismiss();
            }

        }
    }

    protected void addCart(String gids) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the add-cart button starts addcart; the tracking call runs for every click routed
        // here.
        if (v.getId() == com.allavio.android.goods.R.id.tv_add_cart_for_goods) {
            //加入购物车
            addcart();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void notifyDataSetChanged() {
        // The adapter exists only after a response that carried bundles, so before that this is a
        // no-op.
        if (goodsDetialdp != null) {
            goodsDetialdp.notifyDataSetChanged();
        }
    }

    protected void ResultAddcart(JSONObject result, int code,
                                 Object... obj) {


        // The message comes from the response's msg field, and the one listener given closes this
        // dialog.
        MessageDialog messageDialog = new MessageDialog(context,
                result.optString("msg"), "去购物车", "继续挑选",
                new OnButtonClickListener() {
                    @Override
                    public void clickDialogButton(BaseDialog dialog, View view) {
                        DialogCollocationPreferential.this.dismiss();
                    }
                }, null);
        messageDialog.show();
    }

    public void httpInitData(String gid, String wtid, String extens) {
        // Skips the request when bundles are already loaded, so reopening reuses them; show runs
        // in both cases.
        if (!managerDapei.isHasInfos()) {
            XHttpUtils utils = new XHttpUtils(GET_DPGOODS_CODE, context, this);
            utils.addPara("wtid", wtid);
            utils.addPara("gid", gid);
            utils.addPara("extens", extens);
            utils.send("/goods.html?do=getWithbuyList");
        }
        show();
    }

    @Override
    public void resultFirst(int requestCode, Object... args) {
        Cancel();
    }

    @Override
    public void ResultSucceed(JSONObject result, int code, Object... obj) {


        // 获取数据源
        managerDapei.setInfos(result
                .optJSONArray("list"));
        JSONObject goodinfo = result.optJSONObject("goodInfo");
        addCartInfo = result.optJSONObject("addcart");
        // Header fields use optString, so a missing key shows as an empty string; for example, the
        // reference price line then reads 参考价：¥ with nothing after it.
        if (goodinfo != null) {
            ((TextView) findViewById(com.allavio.android.goods.R.id.txt_popup_format_subject))
                    .setText(goodinfo.optString("subject"));
            ((TextView) findViewById(com.allavio.android.goods.R.id.txt_popup_format_price))
                    .setText(goodinfo.optString("sale_price"));
            ((TextView) findViewById(com.allavio.android.goods.R.id.referenceTextView))
                    .setText("参考价：¥" + goodinfo.optString("market_price"));
            ImageLoader
                    .getInstance()
                    .displayImage(context,
                            findViewById(com.allavio.android.goods.R.id.img_popup_format_photo),
                            goodinfo.optString("photo"));
        }
        if (managerDapei.isHasInfos()) {
            goodsDetialdp = new AdapterGoodsDetialdp(getLayoutInflater(),
                    managerDapei.getInfos(), context);
            goodsDetialdp.setOnClickListListener(this);
            listView.setAdapter(goodsDetialdp);
            // 默认展开
            int position = 0;
            for (int i = 0; i < goodsDetialdp.getGroupCount(); i++) {
                if ("1".equals((((EntityDpMenu) goodsDetialdp.getGroup(i)).getAppshow()))) {
                    position = i;
                }
            }
            // Expanding fires onGroupExpand, which stores this position in the manager and
            // collapses the rest.
            listView.expandGroup(position);
        } else {
            Toast("没有搭配套餐");
        }
        notifyDataSetChanged();
    }

    @Override
    public void resultOtherMode(JSONObject result, int code, Object... obj) {
        JSONModeInfo jsondata = JSONModeInfo
                .transFormationToJsonMode(TextUtils.isEmpty(result
                        .optString("code")) ? "other" : result
                        .optString("code"));
        switch (jsondata) {
            case CONFIRM://可以继续逻辑
                int command = BaseActivity.HTTP_ADDCART_CODE;
                // The cart count is updated only when this response belongs to the add-cart
                // request code; optInt gives 0 when totalnum is missing.
                if (command == code) {
                    MainManager.getInstance().setCarnum(
                            result.optInt("totalnum"));
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void onHttpLoading(int code, long count, long current,
                              boolean isUpLoading, Object... obj) {
    }

    @Override
    @SensorsDataInstrumented
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        // The other groups are closed using the position stored by onGroupExpand before the
        // clicked child is passed on; returning true marks the click as handled.
        managerDapei.CloseGroupOther(managerDapei.getPosition());
        managerDapei.ClickChildItem(groupPosition, childPosition);
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(parent, v, groupPosition, childPosition);
        return true;
    }

    @Override
    public void ClickGroup(int command, int position, Object... obj) {
    }

    @Override
    public void ClickChild(int command, int groupPosition, int childPosition,
                           Object... obj) {
        // Command 0 is what the adapter sends when a child's photo is tapped.
        switch (command) {
            case 0:
                EntityDpMenuGoods itemBean = (EntityDpMenuGoods) managerDapei
                        .getInfos().get(groupPosition).getGoodslist()
                        .get(childPosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Keeps a single group open and records it, which onChildClick later hands to
        // CloseGroupOther.
        if (managerDapei.isHasInfos()) {
            managerDapei.setPosition(groupPosition);
            for (int i = 0; i < managerDapei.getSize(); i++) {
                if (i != groupPosition) {
                    listView.collapseGroup(i);
                }
            }
        }
    }

    @Override
    public void ResultFailed(int code, String message, Object... obj) {
    }

    @Override
    public void ResultFinal(int code, Object... obj) {
    }

    public void setResource(int resource) {
    }

}
