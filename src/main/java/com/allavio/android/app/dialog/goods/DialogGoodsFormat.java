package com.allavio.android.app.dialog.goods;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import app.config.AppConfig;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.entity.goods.detial.formats.EntityOption;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.allavio.android.app.manager.goods.detial.GoodsDetialManager;
import com.allavio.android.app.view.activity.goods.detial.LinearGoodsDetailFormat;
import com.allavio.android.app.view.mybutton.addcar.AddcarButton;
import com.allavio.android.app.view.myedit.CNEditView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Bottom sheet for choosing a goods spec and a buy quantity. The constructor inflates the layout,
 * sets the quantity floor to 1 and sizes the window to three quarters of screen height. setGoods
 * then fills the photo, title, price and spec options from a GoodsDetialManager. Clicks are
 * forwarded to the GoodsDetialInterface given through setOnGoodsListener: add-cart passes the
 * quantity and any other click passes the spec option stored in the clicked view's tag. Until a
 * listener is set, clicks do nothing.
 */
public class DialogGoodsFormat extends BasicDialog implements View.OnClickListener {

    /**
     * 商品规格接口
     */
    protected GoodsDetialInterface detialInterface;
    /**
     * 图片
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
     * 购买数量
     */
    private CNEditView cnEditView;
    /**
     * 商品价格
     */
    private TextView txtPrice;

    private LinearGoodsDetailFormat detailFormat;

    public DialogGoodsFormat(Context context) {
        super(context);
        setContentView(R.layout.dialog_goods_detial_format);
        imgPhoto = (ImageView) findViewById(R.id.img_popup_format_photo);
        txtSubject = (TextView) findViewById(R.id.txt_popup_format_subject);
        txtPrice = (TextView) findViewById(R.id.txt_popup_format_price);
        cnEditView = (CNEditView) findViewById(R.id.myedit_goods_detial_formats_num);
        // Quantity cannot go below 1, so getGoodsQuantity and the add-cart click never pass zero.
        cnEditView.setMinNum(1);
        btnAddcart = (AddcarButton) findViewById(R.id.btn_dialog_format_addcart);
        btnAddcart.setOnClickListener(this);

        detailFormat = (LinearGoodsDetailFormat) findViewById(R.id.format_goods_detial);
        // The spec view shares this click handler; it reaches the default branch, which reads the
        // option from the clicked view's tag.
        detailFormat.setOnClickListener(this);

        setCanceledOnTouchOutside(true);
        setFull();
        // Height is three quarters of AppConfig.getScreenHeight(); the division runs first, e.g. 1920 / 4 * 3 = 1440.
        setHeight(AppConfig.getScreenHeight() / 4 * 3);
        setWindowAnimations(R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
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

    /**
     * 设置商品信息
     *
     * @param manager
     */
    public void setGoods(GoodsDetialManager manager) {
        if (manager != null) {
            // A null manager leaves the dialog showing whatever it showed before.
            ImageLoader.getInstance().display(context, imgPhoto, manager.getPhoto());

            txtSubject.setText(Html.fromHtml(manager.getInfo().getSubject()));
            // The price is shown with a yuan sign in front, for example a sale price of 59 shows
            // as "¥59".
            txtPrice.setText("¥" + manager.getInfo().getSale_price());

            detailFormat.setInfos(manager.getFormatsInfos());
        }
    }

    /**
     * 获取购买的数据
     *
     * @return
     */
    public int getGoodsQuantity() {
        return cnEditView.getNumber();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.btn_dialog_format_addcart:
                if (detialInterface != null && cnEditView != null) {
                    // The quantity is read at click time, so edits made in the dialog are what the
                    // listener gets.
                    detialInterface.ClickAddcart(cnEditView.getNumber());
                }
                break;
            default:
                try {
                    if (detialInterface != null) {
                        // The cast accepts a null tag and passes null on; a tag of another type
                        // throws ClassCastException, which is only logged.
                        detialInterface.ClickFormat((EntityOption) v.getTag());
                    }
                } catch (Exception e) {
                    EpetLog.w("EntityGoodsOption获取失败");
                }
                break;
        }
    }

    /**
     * 设置切换事件触发器
     *
     * @param detialInterface
     */
    public void setOnGoodsListener(GoodsDetialInterface detialInterface) {
        this.detialInterface = detialInterface;
    }

}
