/*
 * Popup for picking free companion goods that come with a product, then adding the product and the
 * selection to the cart. setGoods stores the manager, fills the header and list, and shows the
 * dialog, so it must run before any click, because onClick and onItemClick read sendGoods and
 * manager. onItemClick toggles items but refuses a new check once the entity's random_num limit is
 * reached. The add-cart click sends an HTTP request with this dialog as its OnPostResultListener:
 * resultFirst ends the loading state, resultOtherMode handles a confirmed add-cart by updating the
 * cart count and offering to go to the cart, and ResultFailed shows the message.
 */
package com.allavio.android.app.dialog.goods;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.send.AdapterSendGoods;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import app.config.AppConfig;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.third.talkingdata.AddCartStatistics;
import com.allavio.android.app.entity.goods.detial.send.EntityGoodsDetialSendGoods;
import com.allavio.android.app.entity.goods.detial.EntitySendGoodsInfo;
import com.allavio.android.app.manager.cart.ManagerCart;
import com.allavio.android.app.manager.goods.detial.GoodsDetialManager;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.image.check.EpetCheckImage;
import com.allavio.android.app.view.mybutton.addcar.AddcarButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.allavio.android.app.ottoevent.cart.OnRefreshCartNumEvent;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import org.json.JSONObject;

public class PopupSaleSendGoods extends BasicDialog implements
        View.OnClickListener, AdapterView.OnItemClickListener,OnPostResultListener {
    /**
     * 左侧图片
     */
    private ImageView imgPhoto;
    /**
     * 名字
     */
    private TextView txtSubject;
    /**
     * 加入购物车
     */
    private AddcarButton btnAddcart;
    /**
     * 商品价格
     */
    private TextView txtPrice;
    /**
     * 列表
     */
    private ListView listView;
    /**
     * 列表适配器
     */
    private AdapterSendGoods adapterSendGoods;
    /**
     * 提示信息
     */
    private TextView textView;
    /**
     * 待加入的商品信息
     */
    private EntityGoodsDetialSendGoods sendGoods = null;
    /**
     * 商品ID
     */
    private String gid = "";
    /**
     * 商品信息
     */
    GoodsDetialManager manager = null;

    /**
     * 扩展信息
     */
    private String extens;

    public PopupSaleSendGoods(Context context, int theme) {
        super(context);
        // With a null context the constructor stops before the layout is set, so every view field
        // stays null.
        if (context == null) {
            return;
        }
        this.context = context;
        setContentView(R.layout.popup_sale_moreyh_addcar_layout);
        initViews();
    }

    /**
     * 初始化视图信息
     */
    public void initViews() {
        btnAddcart = (AddcarButton) findViewById(R.id.text_addcart);
        // The quantity row in the shared layout is hidden, since this popup does not ask for a
        // quantity.
        findViewById(R.id.num_layout).setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.list_moreyh_rules);
        listView.setOnItemClickListener(this);
        textView = (TextView) findViewById(R.id.txt_moreyh_tip);
        imgPhoto = (ImageView) findViewById(R.id.img_popup_format_photo);
        txtSubject = (TextView) findViewById(R.id.txt_popup_format_subject);
        txtPrice = (TextView) findViewById(R.id.txt_popup_format_price);

        // The click listener is set on the same view that is held as btnAddcart.
        findViewById(R.id.text_addcart).setOnClickListener(this);

        setCanceledOnTouchOutside(true);
        setFull();
        // Sized like the spec dialog: full width, three quarters of screen height, sliding up from
        // the bottom.
        setHeight(AppConfig.getScreenHeight() / 4 * 3);

        setWindowAnimations(R.style.slide_bottom_to_up_animation);

        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.text_addcart:
                // Only when the button says adding is allowed does a request go out; setLoading is
                // paired with Cancel in resultFirst.
                if (btnAddcart.getAddCarOk()) {
                    setLoading();
                    // The request uses the "withbuy" type with the send-goods entity's gids and
                    // wtid, and the add-cart event is reported to statistics with a quantity of 1.
                    ManagerCart.getInstance().GoHttpAddCart(
                            BaseActivity.HTTP_ADDCART_CODE, context, this,
                            gid, -1, "withbuy", sendGoods.getGids(),
                            sendGoods.getWtid(), extens);
                    //添加购物车事件统计
                    AddCartStatistics.getInstance().report(context, gid, "sendGoods", manager.getInfo().getSubject(), manager.getInfo().getSale_price(), 1);
                } else {
                    // When adding is not allowed, resource values 2 and 6 open the goods booking
                    // page; any other value does nothing.
                    if (btnAddcart.getResource() == 2
                            || btnAddcart.getResource() == 6) {
                        GoActivity.GoGoodsDistine(context, gid);
                    }
                }

            default:
                break;
        }
    }

    /**
     * 设置加入购物车的按钮形式
     *
     * @param res
     */
    public void setResource(int res) {
        if (btnAddcart != null) {
            btnAddcart.setResource(res);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        // Counts the items checked before this tap, so the limit test below uses the current
        // selection size.
        int i = 0;
        for (EntitySendGoodsInfo sendGoodsInfo : sendGoods.getList()) {
            if (sendGoodsInfo.isCheck()) {
                i++;
            }
        }

        EpetCheckImage imageView = (EpetCheckImage) view
                .findViewById(R.id.item_check_box);

        // 获取当前数据的选择状态
        EntitySendGoodsInfo info = sendGoods.getList().get(position);
        // Unchecking is always allowed, and the entity and the check image are updated together so
        // the list and the data agree.
        if (info.isCheck()) {
            info.setCheck(false);
            imageView.setChecked(false);
        } else {
            // 首先需要判断是否可以进行选择的工作
            if (i < Integer.parseInt(sendGoods.getRandom_num())) {
                info.setCheck(true);
                imageView.setChecked(true);
            }

        }
    }

    /**
     * 返回成功回调
     *
     * @param object
     * @param type
     * @param param
     */
    protected void ResultAddcart(JSONObject object, int type,
                                 Object... param) {

        // The first button opens the cart and closes this popup; the second has no listener and
        // only closes the confirm dialog.
        new ConfirmDialog(context, object.optString("msg"), "去购物车",
                "继续挑选", new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog dialog, View view) {
                GoActivity.GoCart(context);
                dismiss();
            }
        }, null).show();




    }

    /**
     * 设置商品，并显示
     *
     * @param manager
     */
    public void setGoods(GoodsDetialManager manager, String extens) {
        this.extens = extens;
        if (manager != null) {
            this.manager = manager;// 设置商品信息
            sendGoods = manager.getSendGoods();
            gid = manager.getGid();

            // The tip states the selection limit taken from random_num.
            textView.setText("最多可选" + sendGoods.getRandom_num() + "件物品");
            com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(context, imgPhoto, manager.getPhoto());

            txtSubject.setText(Html.fromHtml(manager.getInfo().getSubject()));
            txtPrice.setText("¥" + manager.getInfo().getSale_price());
            adapterSendGoods = new AdapterSendGoods(
                    LayoutInflater.from(context), sendGoods.getList());
            listView.setAdapter(adapterSendGoods);
            // Showing happens only when a manager is given; a null manager leaves the popup
            // hidden.
            show();
        }
    }

    /**
     * 成功的回调
     */
    @Override
    public void ResultSucceed(JSONObject object, int type, Object... param) {

    }

    @Override
    public void onHttpLoading(int what, long current, long total, boolean update, Object... tag) {

    }

    @Override
    public void resultFirst(int what, Object... tag) {
        Cancel();
    }

    @Override
    public void resultOtherMode(JSONObject object, int what, Object... tag) {
        // An empty or missing code is mapped to "other" before conversion to a JSONModeInfo.
        String code = TextUtils.isEmpty(object.optString("code")) ? "other" : object.optString("code");
        JSONModeInfo mode = JSONModeInfo.transFormationToJsonMode(code);
        switch (mode) {
            case CONFIRM:
                // Only a CONFIRM answer to the add-cart request acts: the new total from
                // "totalnum" (0 when missing) is stored, a refresh event is posted to the bus for
                // cart-count views, and then the confirm dialog is shown.
                if (BaseActivity.HTTP_ADDCART_CODE == what) {
                    MainManager.getInstance().setCarnum(
                            object.optInt("totalnum"));
                    BusProvider.getInstance().post(
                            new OnRefreshCartNumEvent(0));
                    ResultAddcart(object, what, tag);
                }
                break;
        }
    }

    /**
     * 出错的回调
     *
     * @param what
     * @param msg
     * @param tags
     */
    @Override
    public void ResultFailed(int what, String msg, Object... tags) {
        // Failures only show the message; the selection and the dialog stay as they were.
        Toast(msg);
    }

    /**
     * 最后的回调
     *
     * @param type
     * @param param
     */
    @Override
    public void ResultFinal(int type, Object... param) {
    }
}
