/*
 * Bottom sheet for choosing a product quantity and going on to settlement. The constructor
 * inflates the layout, binds the image, title, price, quantity editor and action button, then
 * sizes the window to full width and three fifths of the screen height with a slide-up animation.
 * setGoods fills in the product details. Tapping the action button passes the editor's current
 * number to the registered OnDialogWetInterface.
 */
package com.allavio.android.app.dialog.wet;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.basic.BasicDialog;
import app.config.AppConfig;
import com.allavio.android.app.entity.index.wet.EntityWetGradePresell;
import app.image.GlideImageLoader2;
import com.allavio.android.app.view.mybutton.addcar.AddcarButton;
import com.allavio.android.app.view.myedit.CNEditView;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogGoodsWet extends BasicDialog implements View.OnClickListener{

    protected OnDialogWetInterface detialInterface;

    /**
     * Called with the quantity read from the editor when the action button is tapped.
     */
    public interface  OnDialogWetInterface{
         void  settlement(int number);
    }

    /**
     * 商品图片
     */
    private ImageView imgPhoto;
    /**
     * 商品名称
     */
    private TextView txtSubject;
    /**
     * 商品价格
     */
    private TextView txtPrice;
    /**
     * 编辑框
     */
    private CNEditView  cnEditView;

    /**
     * 加入购物车
     */
    private AddcarButton btnAddcart;


    public DialogGoodsWet(Context context){
        super(context, R.style.dialog_trans_style);
        setContentView(R.layout.bh_dialog_goods_wet_layout);
        imgPhoto=findViewById(com.allavio.android.user.R.id.img_popup_format_photo);
        txtSubject=findViewById(com.allavio.android.user.R.id.txt_popup_format_subject);
        txtPrice=findViewById(com.allavio.android.user.R.id.txt_popup_format_price);
        //设置编辑框
        cnEditView = findViewById(R.id.cce_layout_quality);
        // Sets the lowest quantity the editor is configured to accept to 1.
        cnEditView.setMinNum(1);

        //设置加入购物车按钮
        btnAddcart=findViewById(R.id.btn_layout_addcar);
        btnAddcart.setOnClickListener(this);

        //设置面板部分的高度
        setCanceledOnTouchOutside(true);
        setFull();
        // The division happens before the multiplication and truncates. A 2000 px screen gives 400
        // * 3 = 1200, and a 1999 px screen gives 399 * 3 = 1197.
        setHeight(AppConfig.getScreenHeight()/5*3);
        setWindowAnimations(R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
    /**
     * 获取选择的数量
     */
    public int getGoodsQuantity(){
        return cnEditView.getNumber();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btn_layout_addcar){
            // With no listener set, the tap is only tracked and nothing else happens.
            if(detialInterface !=null && cnEditView !=null)
                detialInterface.settlement(cnEditView.getNumber());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setGoods(EntityWetGradePresell bean){
        if(bean!=null){
            // bean.getPhoto() is dereferenced directly, so a non-null bean needs a non-null photo.
            GlideImageLoader2.getInstance().display(imgPhoto,bean.getPhoto().getImage());
            // The subject is parsed as HTML, so tags in it are rendered and not shown as text.
            txtSubject.setText(Html.fromHtml(bean.getSubject()));
            txtPrice.setText("¥" +bean.getSale_price());
        }
        // The label is set even when bean is null, so the button always reads as the settlement
        // action after this call.
        btnAddcart.setText("去结算");
    }

    public void setOnWetInterface(OnDialogWetInterface onDialogWetInterface){
        this.detialInterface=onDialogWetInterface;
    }

    /**
     * 设置按钮的资源
     * @param resID
     */
    public void setResource(int resID) {
        if(btnAddcart !=null) {
            btnAddcart.setResource(resID);
        }
        // Reapplied after the resource change so the settlement label stays in place whatever the
        // new resource sets.
        btnAddcart.setText("去结算");
    }

}
