/*
 * Bottom-anchored dialog that fetches bundle menus for a goods item and lists them. Its state and
 * data flow through `ManagerDapei`. `httpInitData` requests data only while the manager is empty,
 * then shows the dialog. `ResultSucceed` fills the manager from the response's "list", builds
 * `AdapterGoodsDetialdp` over the manager's menus and expands one group. Expanding a group
 * collapses every other group and records its position, and child taps change selection through
 * the manager. `addcart` posts the selected ids on the event bus and closes the dialog.
 */
package com.allavio.android.app.goods.widget.collocation;

import com.allavio.android.app.entity.goods.detial.EntityDpMenuGoods;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.main.BottomEntity;
import com.allavio.android.app.goods.otto.MixSuperValueEvent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import app.config.AppConfig;
import app.image.GlideImageLoader2;
import com.widget.library.listener.OnExpanListClickItemListener;

import org.json.JSONObject;

/**
 * 搭配套餐弹窗
 */
public class DialogCollocationPreferential
        extends BasicDialog
        implements View.OnClickListener,
        ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupExpandListener,
        OnExpanListClickItemListener,
        OnPostResultListener {

    /**
     * Holds the response's "addcart" object; it is null if the key is absent. It is passed
     * unchanged in `MixSuperValueEvent`.
     */
    private JSONObject addCartInfo;

    /**
     * Request id attached to the `getWithbuyList` call.
     */
    private final int GET_DPGOODS_CODE = 1;// # 获取搭配商品

    private TextView referenceTextView = null;

    private AdapterGoodsDetialdp goodsDetialdp; // 适配器

    private ManagerDapei managerDapei;// 集合管理类

    private ExpandableListView listView;

    private TextView tvCarAddButton;

    public DialogCollocationPreferential(@NonNull Context context, int themeResId) {
        // Always uses the library's `dialog_trans_style` theme, whatever `themeResId` is.
        super(context, com.widget.library.R.style.dialog_trans_style);

        // The content view must be set before `initViews`, because `initViews` looks up views from
        // this layout.
        setContentView(R.layout.goods_detial_dp_layout);
        initViews();
    }

    /**
     * The adapter exists only after a load that returned menus, so a refresh before then is
     * skipped.
     */
    private void notifyDataSetChanged() {
        if (goodsDetialdp != null)
            goodsDetialdp.notifyDataSetChanged();
    }


    @Override
    public void ClickChild(int position, int groupPosition, int childPosition, Object... objs) {
        if (position == 0) {
            EntityDpMenuGoods goods = managerDapei.getInfos().get(groupPosition).getGoodslist()
                    .get(childPosition);
        }
    }

    @Override
    public void ClickGroup(int position, int groupPosition, Object... objs) {
    }

    String gid = "", extens = "", subject = "", price = "", mPrice = "";

    /**
     * The listener given for the first button dismisses this dialog; the second button has no
     * listener.
     */
    protected void ResultAddcart(JSONObject respones, int id, Object... obs) {
        new ConfirmDialog(context, respones.optString("msg"), "去购物车", "继续挑选", new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog baseDialog, View view) {
                dismiss();
            }
        }, null).show();


    }

    @Override
    public void ResultFailed(int id, String msg, Object... obs) {
    }

    @Override
    public void ResultFinal(int id, Object... obs) {
    }

    @Override
    public void ResultSucceed(JSONObject respones, int id, Object... obs) {
        // The manager must be filled before the adapter is built, since the adapter is handed
        // `managerDapei.getInfos()` directly.
        managerDapei.setInfos(respones.optJSONArray("list"));
        JSONObject goodInfo = respones.optJSONObject("goodInfo");

        addCartInfo = respones.optJSONObject("addcart");
        // The header fields are filled only when the response has "goodInfo"; otherwise they keep
        // their previous text.
        if (goodInfo != null) {
            ((TextView) findViewById(R.id.txt_popup_format_subject)).setText(goodInfo.optString("subject"));
            ((TextView) findViewById(R.id.txt_popup_format_price)).setText(goodInfo.optString("sale_price"));
            ((TextView) findViewById(R.id.referenceTextView)).setText("参考价：¥"+goodInfo.optString("market_price"));
            GlideImageLoader2.getInstance().displayGoods(context, findViewById(R.id.img_popup_format_photo), goodInfo.optString("photo"));

        }
        if (managerDapei.isHasInfos()) {
            goodsDetialdp = new AdapterGoodsDetialdp(getLayoutInflater(), managerDapei.getInfos(),
                    context);
            goodsDetialdp.setOnClickListListener(this);
            listView.setAdapter(goodsDetialdp);
            // The last group whose appshow is "1" wins. Flags "0","1","1" select group 2, and no
            // "1" at all selects group 0. `expandGroup` then fires `onGroupExpand`, which records
            // the position and collapses the rest.
            int toPosition = 0;
            for (int i = 0; i < goodsDetialdp.getGroupCount(); i++) {
                if ("1".equals(((EntityDpMenu)goodsDetialdp.getGroup(i)).getAppshow())) {
                    toPosition = i;
                }
            }
            listView.expandGroup(toPosition);

        } else {
            Toast("没有搭配套餐");
        }
        notifyDataSetChanged();
    }

    @Override
    public void resultFirst(int code, Object... obs) {
        Cancel();
    }

    @Override
    public void resultOtherMode(JSONObject respones, int id, Object... obs) {
        // A blank or missing code is treated as "other". Only a `CONFIRM` answer to the
        // add-to-cart request updates the cart count, taken from "totalnum".
        String code = TextUtils.isEmpty(respones.optString("code")) ? "other" : respones.optString("code");
        switch (JSONModeInfo.transFormationToJsonMode(code)) {
            case CONFIRM:
                if (BaseActivity.HTTP_ADDCART_CODE == id) {
                    MainManager.getInstance().setCarnum(respones.optInt("totalnum"));
                }
                break;

        }
    }

    protected void addCart(String gids) {
    }

    public void addcart() {
        // With no menus loaded, the button does nothing.
        if (!managerDapei.isHasInfos())
            return;
        // An empty id string means nothing is selected. The user is told to pick at least one
        // bundle and the dialog stays open.
        String gids = managerDapei.getGids();
        if (TextUtils.isEmpty(gids)) {
            Toast("请至少选择一个套餐");
        } else {
            // The steps run in order: `addCart`, then the event carrying wtid, ids and
            // `addCartInfo`, then `dismiss()`.
            addCart(gids);
            BusProvider.getInstance().post(new MixSuperValueEvent(managerDapei.getWtid(), gids,addCartInfo));
            dismiss();
        }
    }

    public void httpInitData(String gid, String wtid, String extens) {
        // Data is fetched only once per dialog instance. Later calls just reshow the list already
        // held in the manager.
        if (!managerDapei.isHasInfos()) {
            XHttpUtils http = new XHttpUtils(GET_DPGOODS_CODE, context, this);
            http.addPara("wtid", wtid);
            http.addPara("gid", gid);
            http.addPara("extens", extens);
            http.send("/goods.html?do=getWithbuyList");
        }
        show();

    }

    public void initViews() {
        managerDapei = new ManagerDapei();
        listView = (ExpandableListView) findViewById(R.id.expan_list_dp_goods);
        listView.setOnChildClickListener(this);
        listView.setOnGroupExpandListener(this);
        tvCarAddButton = findViewById(R.id.tv_add_cart_for_goods);
        tvCarAddButton.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        referenceTextView = (TextView)findViewById(R.id.referenceTextView);
        setFull();

        // Integer division happens before the multiplication. A 1920 px screen gives 1920/4 = 480,
        // times 3 = 1440 px; a 1000 px screen gives 250 × 3 = 750 px.
        setHeight(AppConfig.getScreenHeight() /4 *3);
        super.setWindowAnimations(R.style.slide_bottom_to_up_animation);
        super.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    }

    @Override
    @SensorsDataInstrumented
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
            long id) {
        // `CloseGroupOther` uses the position stored by `onGroupExpand` before the tapped child is
        // toggled. Returning true marks the click as handled.
        managerDapei.CloseGroupOther(managerDapei.getPosition());
        managerDapei.ClickChildItem(groupPosition, childPosition);
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(parent, v, groupPosition, childPosition);
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the add-to-cart button has an action; every click is still passed to analytics
        // tracking.
        if (v.getId() == R.id.tv_add_cart_for_goods) {
            addcart();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // The position is stored before collapsing so that `onChildClick` sees the current group.
        // Collapsing every other index leaves at most one group open.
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
    public void onHttpLoading(int id, long count, long current, boolean isUpLoading, Object... obs) {
    }

    public void setResource(int index) {
    }

    /**
     * 根据搭配数据设置信息
     */
    public void setResource(BottomEntity dp) {
    	// A null entity returns at once.
    	if(dp==null){
    		return;
    	}
    	dp.getButtons();
    	
    }
}
