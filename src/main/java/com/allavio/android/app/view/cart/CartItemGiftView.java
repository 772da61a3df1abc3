/*
 * Renders a gift-type cart entry in the shared child-goods row layout and turns taps and quantity
 * changes into OnCartListener calls keyed by the stored group and child positions. initViews, run
 * by every constructor, caches the child views and registers the row, the checkbox and the unit
 * section for clicks. setCartGoodsInfo then fills the row. It builds an HTML subject with icon
 * images placed in front and shows the unit section only when the entry asks for it. Tapping the
 * unit section asks the listener to show the entry's tip text, other taps open the goods detail
 * page, and each click is reported to the analytics helper.
 */
package com.allavio.android.app.view.cart;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.EntityCartGoodsInfo;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.myedit.CNEditView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.button.MyCheckImage;
import com.widget.library.CommonUtils;
import com.widget.library.widget.MyTextView;

import app.image.GlideImageLoader2;
import app.util.LogUtils2;
import html.image.HtmlImageGetter;

/**
 * 购物车中的赠品类型 View
 *
 */
public class CartItemGiftView extends BaseLinearLayout implements View.OnClickListener, CNEditView.OnNumberChangedListener {

    /**
     * 商品编辑的监听接口
     */
    protected OnCartListener cartListener;
    /**
     * 所在组id
     */
    protected int group_position = 0;
    /**
     * 所在子项目ID
     */
    protected int child_position = 0;
    /**
     * 选择图标按钮
     */
    private MyCheckImage imgCheck;
    /**
     * 商品小图片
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
     * 商品专用图标
     */
    private CartGoodsIcoView goodsIcoView;

    /**
     * Entry bound by setCartGoodsInfo; onClick skips its entry-based actions while this is null.
     */
    private EntityCartGoodsInfo goodsInfo;

    /**
     * 搭配数量
     */
    private TextView collocationGoodsNum;
    /**
     * 单位按钮
     */
    private TextView txtCell;

    private TextView priceSymbol;
    /**
     * 注脚
     */
    private MyTextView txtCellTotal;

    /**
     * Unit section: tapping it triggers the tip alert in onClick, and setCartGoodsInfo hides it
     * when the entry's display flag is off.
     */
    private View cartCellGroup;
    private View txtLeft;
    private View bgLayout;

    public CartItemGiftView(Context context) {
        super(context);
        initViews(context);
    }

    public CartItemGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartItemGiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Every constructor calls this; the references cached here are reused by each later bind.
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.activity_cart_group_child_goods, this, true);
        imgCheck = findViewById(R.id.cart_group_child_goods_img_check);
        imgCheck.setOnClickListener(this);
        txtLeft = findViewById(R.id.txt_left);
        bgLayout = findViewById(com.pay.library.R.id.bgLayout);
        imgPhoto = findViewById(R.id.cart_group_child_goods_img_photo);
        txtSubject = findViewById(R.id.cart_group_child_goods_txt_subject);
        txtPrice = (TextView) findViewById(R.id.cart_group_child_goods_txt_price);
        priceSymbol = findViewById(R.id.cart_group_child_goods_txt_price_symbol);
        goodsIcoView = (CartGoodsIcoView) findViewById(R.id.activity_cart_goods_ico_view);
        collocationGoodsNum = findViewById(R.id.view_collocation_buynum);
        cartCellGroup = findViewById(R.id.lay_goto_cartview);
        // The unit section is registered for clicks here, so its id reaches the alert branch in
        // onClick.
        cartCellGroup.setOnClickListener(this);
        txtCell = findViewById(R.id.cart_group_child_goods_txt_cell);
        txtCellTotal = findViewById(R.id.cart_group_child_goods_txt_cell_total);
        txtCellTotal.setDelete(true);
        //添加Item布局的点击事件
        setOnClickListener(this);
        setOnLongClickListener(null);

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed, such as taps on the row itself,
        // fall to the default branch that opens the goods detail page.
        switch (v.getId()) {
            //复选框点击事件
            case R.id.cart_group_child_goods_img_check:
                if (cartListener != null) {
                    cartListener.ClickCheckGoods(group_position, child_position);
                }
                break;
            case R.id.lay_goto_cartview:
                if (cartListener != null && goodsInfo != null) {
                    cartListener.AlertMessage(goodsInfo.getCessTip());
                }
                break;
            case R.id.txt_cart_tip_info:
                // The null check on goodsInfo runs before getCartTipInfo is called, so a missing
                // entry only logs.
                if (goodsInfo == null || goodsInfo.getCartTipInfo().isEmpty()) {
                    LogUtils2.logInfo("商品实体为空，或者TipInfo没有标题");
                } else {
                    goodsInfo.getCartTipInfo().getParam().Go(context);
                }
                break;
            default:
                if (goodsInfo != null) {
                    GoActivity.GoGoodsDetail(context, goodsInfo.getGid(), 0, "");
                }
                break;
        }
        // Runs after every branch, including branches that did nothing because the listener or the
        // entry was null.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 赋值操作
     *
     * @param tmpData
     * @param group_position
     * @param childPosition
     */
    public final void setCartGoodsInfo(final EntityCartGoodsInfo tmpData, int group_position, int childPosition) {
        // tmpData must be non-null; it is stored first so that clicks refer to the entry just
        // bound.
        this.goodsInfo = tmpData;

        setPosition(group_position, childPosition);
        imgCheck.setChecked(tmpData.isCheck());
        tmpData.getDapeiInfo();
        collocationGoodsNum.setVisibility(VISIBLE);
        // The tag caches the last requested photo URL, so rebinding a recycled row with the same
        // photo skips the image load.
        if (imgPhoto.getTag() == null || !imgPhoto.getTag().toString().equals(tmpData.getPhoto())) {
            imgPhoto.setTag(tmpData.getPhoto());
            GlideImageLoader2.getInstance().display(imgPhoto, tmpData.getPhoto());
        }

        // This text is always replaced below by the icon-prefixed version built from the old
        // subject.
        txtSubject.setText(Html.fromHtml(tmpData.getSubject()));
        txtPrice.setText(tmpData.getPrice());
        //标题设置
        int defaultHeight = 18;
        // Icons here use an 18dp box height, which is taller than the 13dp box used by the plain
        // goods row.
        int defaultWidth = 23;
        defaultHeight = CommonUtils.dpToPx(context, defaultHeight);
        defaultWidth = CommonUtils.dpToPx(context, defaultWidth);
        // The base text is getOldSubject, not getSubject, and it is rendered even when there are
        // no icons.
        String realDesc = tmpData.getOldSubject();
        if (tmpData.getNewIcons() != null && tmpData.getNewIcons().size() > 0) {
            for (EntityImage icons : tmpData.getNewIcons()) {
                Float coefficientHeight = Float.valueOf(defaultHeight + "") / Float.valueOf(icons.getImagePercentHeight() + "");
                // For example, if dpToPx returned 36 and the icon is 36 high and 80 wide, the
                // coefficient is 1.0 and the width is 80 minus 20, which gives 60.
                defaultWidth = (int) (coefficientHeight * icons.getImagePercentWidth() - 20);
                String iconUrl = icons.getImage();

                // URLs under this static host are switched from https to http; each icon is then
                // prepended, so the last icon in the list appears first.
                if (iconUrl.indexOf("https://static.petmall.hk/") != -1) {
                    iconUrl = iconUrl.replace("https://static.petmall.hk/", "http://static.petmall.hk/");
                    realDesc = "<img src='" + iconUrl + "'></img>" + "&nbsp;&nbsp;" + realDesc;
                } else {
                    realDesc = "<img src='" + icons.getImage() + "'></img>" + "&nbsp;&nbsp;" + realDesc;
                }
            }
        }
        // With no icons, the width stays the converted 23dp value; otherwise it is the last icon's
        // scaled width, shared by all icons.
        HtmlImageGetter imageGetter = new HtmlImageGetter(context, txtSubject, defaultWidth + "X" + defaultHeight);//imageSize
        txtSubject.setText(Html.fromHtml(realDesc, imageGetter, null));
        //商品单位
        if (tmpData.isCessShow()) {
            // The unit text comes from getCesspoint. The total footnote is hidden when
            // getCessTotal is null or empty, since TextUtils.isEmpty treats both as empty.
            cartCellGroup.setVisibility(VISIBLE);
            txtCell.setText(tmpData.getCesspoint());
            if (TextUtils.isEmpty(tmpData.getCessTotal())) {
                txtCellTotal.setGone();
            } else {
                txtCellTotal.setVisible();
                txtCellTotal.setText(tmpData.getCessTotal());
            }
        } else {
            // Hiding the section also removes the tap target that raises the tip alert.
            cartCellGroup.setVisibility(GONE);
        }
    }

    /**
     * 设置购物车分组编辑的监听事件
     *
     * @param cartListener
     */
    public void setOnCartListener(OnCartListener cartListener) {
        this.cartListener = cartListener;
    }

    /**
     * 设置索引位置
     *
     * @param group_position
     * @param child_position
     */
    public void setPosition(int group_position, int child_position) {
        this.group_position = group_position;
        this.child_position = child_position;
    }

    /**
     * Forwards only the new quantity, as a string, together with this row's positions. oldNumber
     * and the source view are not used, and nothing happens without a listener.
     */
    @Override
    public void numberChanged(CNEditView selectView, int oldNumber, int newNumber) {
        if (cartListener != null) {
            cartListener.ClickChangenum(group_position, child_position, String.valueOf(newNumber));
        }
    }
}
