/*
 * Binds one cart goods row from an EntityCartGoodsInfo and reports taps back through an
 * OnCartListener. setCartGoodsInfo stores the entity and the row's group/child positions. It then
 * restyles the row by order type, adds any icons as inline HTML images in front of the subject,
 * and shows or hides the tax, bundle and delete-overlay sections. The click handler, the quantity
 * callback and the lazily built scroll listener all use the stored positions and entity, so
 * setCartGoodsInfo must run before any of them can act on the right item.
 */
package com.allavio.android.app.view.cart;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.EntityCartDaPeiInfo;
import com.allavio.android.app.entity.cart.EntityCartGoodsInfo;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.myedit.CNEditView;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.CommonUtils;
import com.widget.library.button.MyCheckImage;
import com.widget.library.widget.MyTextView;

import app.image.GlideImageLoader2;

import app.util.LogUtils2;

import app.util.HtmlUtils;

import html.image.HtmlImageGetter;

public class CartItemGoodsView extends BaseLinearLayout implements CNEditView.OnNumberChangedListener {
    private MyCheckImage imgCheck;
    private ImageView imgPhoto;
    private TextView txtSubject;
    private TextView txtGodosOther;
    private TextView txtGoodsOtherend;
    private CartGoodsIcoView goodsIcoView;
    private TextView txtPrice;
    private TextView priceSymbol;
    private CNEditView cnEditView;
    private TextView collocationGoodsNum;
    private View txtLeft;
    private TextView stockText;
    private TextView txtDapai;
    private View cartCellGroup;
    private MyTextView txtCellTotal;
    private TextView txtCell;
    private View bgLayout;
    private TextView cartDapeiTip;
    private View viewGoodsOther;
    private View deleteLayout;
    private View deleteView;
    protected OnCartListener cartListener;
    @Override
    public void numberChanged(CNEditView view, int oldValue, int newValue) {
        if (cartListener != null) {
            cartListener.ClickChangenum(this.group_position, this.child_position, String.valueOf(newValue));
        }
    }
    /**
     * Row coordinates given to every listener callback; setCartGoodsInfo sets them through
     * setPosition.
     */
    protected int group_position = 0;
    protected int child_position = 0;

    public CartItemGoodsView(Context context) {
        super(context);
        initViews(context);
    }
    public CartItemGoodsView(Context context, AttributeSet attr) {
        super(context, attr);
        initViews(context);
    }
    public CartItemGoodsView(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
        initViews(context);
    }


    /**
     * 设置购物车商品信息提示视图信息（普通购物车样式）
     *
     * @param goodsInfo 商品购物车实体类
     */
    private void setCartGoodsTipViewDisable(EntityCartGoodsInfo goodsInfo) {
        if(goodsInfo==null || TextUtils.isEmpty(goodsInfo.getTip())){
            viewGoodsOther.setVisibility(View.GONE);
        }else{
            viewGoodsOther.setVisibility(View.VISIBLE);
            txtGodosOther.setText(Html.fromHtml(goodsInfo.getTip()));
            // The trailing label shows only when the tip info is non-empty; otherwise it is
            // hidden, so a recycled row does not keep the last item's label.
            if(!goodsInfo.getCartTipInfo().isEmpty()){
                txtGoodsOtherend.setVisibility(View.VISIBLE);
                txtGoodsOtherend.setText(goodsInfo.getCartTipInfo().getName());
            }else{
                txtGoodsOtherend.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Entity last bound by setCartGoodsInfo; the tip, tax-tip and detail clicks read it, and stays
     * null until the first bind.
     */
    private EntityCartGoodsInfo goodsInfo;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Taps on ids not listed here fall to the default branch, which opens the goods detail.
        // Each tap is passed to the analytics tracker after the switch.
        switch (v.getId()) {
            case R.id.imgCheck:
                if (cartListener != null) {
                    cartListener.ClickCheckGoods(this.group_position, this.child_position);
                }
                break;
            case R.id.btn_delete:
                deleteLayout.setVisibility(View.GONE);
                this.cartListener.onDeleteGoodsClick(this.group_position, this.child_position);
                break;
            case R.id.txt_add_cell_goods:
                deleteLayout.setVisibility(View.GONE);
                this.cartListener.onLongGoodsClick(this.group_position, this.child_position);
                break;
            case R.id.txt_godos_other:
                if (goodsInfo != null && !goodsInfo.getCartTipInfo().isEmpty()) {
                    // Runs the jump stored in the tip info's param with this view's context.
                    goodsInfo.getCartTipInfo().getParam().Go(context);
                } else {
                    LogUtils2.logInfo("商品实体为空，或者TipInfo没有标题");
                }
                break;
            case R.id.cart_cess_tip:
                if(cartListener != null && goodsInfo != null){
                    cartListener.AlertMessage(goodsInfo.getCessTip());
                }
                break;
            default:
                // A tap while the delete overlay is showing does not navigate, so the tap that
                // dismisses the overlay does not also open the detail page.
                if (goodsInfo != null && deleteLayout.getVisibility() != View.VISIBLE) {
                    GoActivity.GoGoodsDetail(context, goodsInfo.getGid(), 0, "");
                }
                break;
            case R.id.view_dapei_layout:
                if (cartListener != null) {
                    cartListener.clickGoodsDaPei(this.group_position, this.child_position);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private RecyclerView.OnScrollListener onScrollListener = null;
    // Hides the delete layer as soon as the list starts being dragged
    public RecyclerView.OnScrollListener getOnScrollListener(){
        // Built on first call and cached, so every caller gets the same instance and can remove it
        // later.
        if(onScrollListener == null){
            onScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                        deleteLayout.setVisibility(GONE);
                    }
                }
            };
        }
        return onScrollListener;
    }


    public void setCartGoodsInfo(EntityCartGoodsInfo goodsInfo, int group_position, int child_position) {
        this.goodsInfo = goodsInfo;
        this.setPosition(group_position, child_position);
        // Every view touched below is set on each bind, because a recycled row keeps whatever the
        // previous item left in it.
        imgCheck.setChecked(goodsInfo.isCheck());
        EntityCartDaPeiInfo dapeiInfo = goodsInfo.getDapeiInfo();

        // Only "orders", "invalidOrders" and "collocation" restyle the row; any other order type
        // leaves these views as the previous binding set them.
        if ("orders".equals(goodsInfo.getOrderType())) {
            this.collocationGoodsNum.setVisibility(GONE);
            txtLeft.setVisibility(View.GONE);
            imgCheck.setVisibility(View.VISIBLE);
            cnEditView.setMinNum(1);
            cnEditView.setDefaultNum(goodsInfo.getBuynum());
            cnEditView.setEnabled(goodsInfo.isDisable_num());
            cnEditView.setEnableLess(goodsInfo.getChangeNum().canSub());
            cnEditView.setEnableAdd(goodsInfo.getChangeNum().canAdd());
            cnEditView.setEnableNumAuto();

            if (TextUtils.isEmpty(goodsInfo.getStock_now())) {
                stockText.setVisibility(View.GONE);
            } else {
                stockText.setVisibility(View.VISIBLE);
                stockText.setText(goodsInfo.getStock_now());
            }
            this.txtSubject.setTextColor(ContextCompat.getColor(context ,R.color.black));
            this.txtPrice.setTextColor(ContextCompat.getColor(context, R.color.main_color_red_price_button));
            this.priceSymbol.setTextColor(ContextCompat.getColor(context, R.color.main_color_red_price_button));
            setCartGoodsTipViewDisable(goodsInfo);

            // Item type 21 is drawn as a nested row: grey background, an invisible checkbox that
            // still takes its space, and a fixed count label in place of the quantity editor.
            if (goodsInfo.getItemType() == 21) {

                imgCheck.setVisibility(View.INVISIBLE);

                bgLayout.setBackgroundResource(R.color.main_bg);
                cnEditView.setVisibility(View.GONE);
                collocationGoodsNum.setVisibility(View.VISIBLE);
            } else {
                bgLayout.setBackgroundResource(R.color.widget_white);
                imgCheck.setVisibility(View.VISIBLE);

                cnEditView.setVisibility(View.VISIBLE);
            }
        } else if ("invalidOrders".equals(goodsInfo.getOrderType())) {
            this.collocationGoodsNum.setVisibility(GONE);
            this.txtSubject.setTextColor(ContextCompat.getColor(context,R.color.main_color_txt_gray9));
            this.txtPrice.setTextColor(ContextCompat.getColor(context,R.color.main_color_txt_gray9));
            this.priceSymbol.setTextColor(ContextCompat.getColor(context,R.color.main_color_txt_gray9));
            // Invalid items get grey text, a locked quantity editor, no checkbox and no tip row.
            cnEditView.setEnableAll(false);
            txtLeft.setVisibility(View.VISIBLE);
            imgCheck.setVisibility(View.GONE);
            viewGoodsOther.setVisibility(View.GONE);
        } else if ("collocation".equals(goodsInfo.getOrderType())) {
            // Only the count label is changed for collocation items; the checkbox, colours and
            // editor keep their earlier state.
            this.collocationGoodsNum.setVisibility(VISIBLE);
        }

        // When both flags are set, the free-one text wins because it is written last. When neither
        // is set, the tag keeps the text from the previous binding.
        if (dapeiInfo.viewEnable()) {
            if(dapeiInfo.isHasWithbuy()){
                cartDapeiTip.setText("搭配");
            }
            if(dapeiInfo.isHasFreeOne()){
                cartDapeiTip.setText("三免一");
            }
            findViewById(R.id.view_dapei_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.dapei_right_icon).setVisibility(dapeiInfo.rightIcoEnable() ? View.VISIBLE : View.GONE);
            this.txtDapai.setText(Html.fromHtml(dapeiInfo.getDisStr()));
        } else {
            findViewById(R.id.view_dapei_layout).setVisibility(View.GONE);
        }


        // The photo URL is kept in the view tag, so rebinding the same item skips a new image
        // load.
        if (this.imgPhoto.getTag() == null || !this.imgPhoto.getTag().toString().equals(goodsInfo.getPhoto())) {
            this.imgPhoto.setTag(goodsInfo.getPhoto());
            GlideImageLoader2.getInstance().displayGoods(context, this.imgPhoto, goodsInfo.getPhoto());
        }
        // This plain subject is replaced a few lines below by the HTML subject that holds the
        // icons.
        this.txtSubject.setText(goodsInfo.getOldSubject());
        this.txtPrice.setText(goodsInfo.getPrice());
        int imageHeight = CommonUtils.dpToPx(context, 18F);
        int imageWidth = CommonUtils.dpToPx(context, 23F);
        String content = goodsInfo.getSubject();

        // Icons are prepended to the subject as inline HTML images
        if (null != goodsInfo.getNewIcons() && goodsInfo.getNewIcons().size() > 0) {
            // Each icon is added to the front, so the last icon in the list shows first: with
            // icons A then B the text becomes B, A, subject.
            for(EntityImage imageInfo : goodsInfo.getNewIcons()){
                // Scale factor maps the icon's height to 18dp. Example: 54px (18dp at 3x) over a
                // height of 36 gives 1.5, and a width of 72 gives 72 × 1.5 − 20 = 88px. Only the
                // last icon's width reaches the image getter.
                float sbilie = Float.valueOf(imageHeight+"") / Float.valueOf(imageInfo.getImagePercentHeight()+"");
                imageWidth = (int)(imageInfo.getImagePercentWidth() * sbilie - 20);
                String imagePath = imageInfo.getImage();
                // On the static image host the https prefix is rewritten to http before the tag is
                // built; both branches add the same img tag.
                if (imagePath.indexOf("https://static.shop.example/") != -1) {
                    imagePath = imagePath.replace("https://static.shop.example/", "http://static.shop.example/");
                    content = "<img src='" + imagePath + "'></img>&nbsp;&nbsp;" + content;
                } else {
                    content = "<img src='" + imagePath + "'></img>&nbsp;&nbsp;" + content;
                }
            }
        }

        // The getter loads each img source into txtSubject, using the size string made of the last
        // width and the 18dp height, e.g. "88X54".
        HtmlImageGetter imageGetter = new HtmlImageGetter(context, txtSubject, imageWidth + "X" + imageHeight);
        txtSubject.setText(HtmlUtils.fromHtml(content, imageGetter, null));
        if(goodsInfo.isCessShow()){
            cartCellGroup.setVisibility(View.VISIBLE);
            txtCell.setText(goodsInfo.getCesspoint());
            // The total label hides when the entity has no total, leaving only the per-item tax
            // point.
            if(TextUtils.isEmpty(goodsInfo.getCessTotal())){
                txtCellTotal.setGone();
            }else{
                txtCellTotal.setVisible();
                txtCellTotal.setText(goodsInfo.getCessTotal());
            }
        }else{
            cartCellGroup.setVisibility(GONE);
        }

        // Overlay visibility comes from the entity, so an open delete overlay stays open after the
        // row is recycled and rebound.
        deleteLayout.setVisibility(goodsInfo.isShowDeleteIng() ? VISIBLE : GONE);
    }

    public void setOnCartListener(OnCartListener onCartListener){
        this.cartListener = onCartListener;
    }
    public void setPosition(final int group_position, final int child_position) {
        this.group_position = group_position;
        this.child_position = child_position;
    }
}
