/*
 * Binds one cart goods entry, or a sub-present item, to a reusable row inflated from the shared
 * child-goods layout and routes taps on that row. Every constructor runs initViews, which inflates
 * the layout and caches the child views. setCartGoodsInfo or setSubPresentGoodsBean must be called
 * afterwards to fill those views. Checkbox taps go to the OnCartListener with the group and child
 * positions stored by setPosition, while other taps on the row open the goods detail page for the
 * bound entry. Each click is reported to the analytics helper after it is handled.
 */
package com.allavio.android.app.view.cart;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.EntityCartGoodsInfo;
import com.allavio.android.app.entity.cart.order.EntityCartOrderGoodsInfo;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.button.MyCheckImage;
import com.widget.library.CommonUtils;

import app.analytics.HtmlCompat;
import app.image.GlideImageLoader2;
import app.util.LogUtils2;
import html.image.HtmlImageGetter;

/**
 * 购物车中的商品的View
 * 将EntityCartGoodsInfo参数赋值给商品列表item布局
 *
 */
public class CartItemDpView extends BaseLinearLayout implements View.OnClickListener {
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
     * Entry bound by setCartGoodsInfo; onClick reads it and skips its actions while it is null.
     * setSubPresentGoodsBean leaves it unchanged.
     */
    private EntityCartGoodsInfo goodsInfo;

    /**
     * 搭配数量
     */
    private TextView collocationGoodsNum;

    private TextView priceSymbol;

    private View buttomLayout;

    private FrameLayout mFlCheck;

    public CartItemDpView(Context context) {
        super(context);
        initViews(context);
    }

    public CartItemDpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartItemDpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Called from every constructor; it uses the inherited inflater after the superclass setup
     * runs. The cached references are reused by every later bind, so a view id missing from the
     * layout fails here on the first call made on it.
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.activity_cart_group_child_goods, this, true);

        mFlCheck = (FrameLayout) findViewById(R.id.fl_cart_group_child_goods_img_check);

        imgCheck = (MyCheckImage) findViewById(R.id.cart_group_child_goods_img_check);
        imgCheck.setOnClickListener(this);
        imgPhoto = (ImageView) findViewById(R.id.cart_group_child_goods_img_photo);
        txtSubject = (TextView) findViewById(R.id.cart_group_child_goods_txt_subject);
        txtPrice = (TextView) findViewById(R.id.cart_group_child_goods_txt_price);
        priceSymbol = findViewById(R.id.cart_group_child_goods_txt_price_symbol);
        goodsIcoView = (CartGoodsIcoView) findViewById(R.id.activity_cart_goods_ico_view);
        collocationGoodsNum = findViewById(R.id.view_collocation_buynum);
        buttomLayout = findViewById(R.id.dp_buttom_view);
        //添加Item布局的点击事件
        setOnClickListener(this);
        setOnLongClickListener(null);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; any id not listed reaches the default branch,
        // which is how taps on the row itself open the goods detail page.
        switch (v.getId()) {
            //复选框点击事件
            case R.id.cart_group_child_goods_img_check:
                if (cartListener != null) {
                    // The stored positions tell the listener which entry in the grouped list to
                    // toggle.
                    cartListener.ClickCheckGoods(group_position, child_position);
                }
                break;
            case R.id.lay_goto_cartview:
                if (cartListener != null && goodsInfo != null) {
                    cartListener.AlertMessage(goodsInfo.getCessTip());
                }
                break;
            case R.id.txt_cart_tip_info:
                // The null check on goodsInfo runs first, so getCartTipInfo is never called on a
                // null entry.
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
        // The entry and positions are stored before any view is filled, so clicks refer to this
        // entry. tmpData must be non-null because its getters are called directly.
        this.goodsInfo = tmpData;
        setPosition(group_position, childPosition);

        imgCheck.setChecked(tmpData.isCheck());
        collocationGoodsNum.setVisibility(View.VISIBLE);
        // The tag remembers the last requested photo URL, so a recycled row bound again with the
        // same photo skips reloading it. A null tag, for example after a null photo, always forces
        // a load.
        if (imgPhoto.getTag() == null || !imgPhoto.getTag().toString().equals(tmpData.getPhoto())) {
            imgPhoto.setTag(tmpData.getPhoto());
            GlideImageLoader2.getInstance().display(imgPhoto, tmpData.getPhoto());
        }


        // Sets the plain HTML subject. When the entry has new icons, this text is replaced below
        // by a version with the icons placed in front.
        txtSubject.setText(Html.fromHtml(tmpData.getSubject()));
        txtPrice.setText(tmpData.getPrice());
        // Quantity is shown as an x followed by buynum, for example x2.
        collocationGoodsNum.setText("x" + tmpData.getBuynum());

        //判断新样式的icon
        if (tmpData.getNewIcons() != null && tmpData.getNewIcons().size() > 0) {//有图标的情况下
            int defaultHeight = 13;
            int defaultWidth = 23;
            // The icon box sizes are given in dp and converted to pixels before scaling.
            defaultHeight = CommonUtils.dpToPx(context, defaultHeight);
            defaultWidth = CommonUtils.dpToPx(context, defaultWidth);
            String realDesc = tmpData.getSubject();
            for (EntityImage icons : tmpData.getNewIcons()) {
                // Scales each icon to the box height. For example, if dpToPx returned 26 and the
                // icon is 52 high and 92 wide, the coefficient is 0.5 and the width becomes 46.
                Float coefficientHeight = Float.valueOf(defaultHeight + "") / Float.valueOf(icons.getImagePercentHeight() + "");
                defaultWidth = (int) (coefficientHeight * icons.getImagePercentWidth());
                String iconUrl = icons.getImage();

                // URLs under this static host are rewritten from https to http before embedding;
                // all other icon URLs are used unchanged.
                if (iconUrl.contains("https://static.petmall.hk/")) {
                    iconUrl = iconUrl.replace("https://static.petmall.hk/", "http://static.petmall.hk/");
                    // Each icon is prepended, so the last icon in the list ends up first. Icons A
                    // then B yield the B image, then the A image, then the subject, each followed
                    // by two spaces.
                    realDesc = "<img src='" + iconUrl + "'></img>" + "&nbsp;&nbsp;" + realDesc;
                } else {
                    realDesc = "<img src='" + icons.getImage() + "'></img>" + "&nbsp;&nbsp;" + realDesc;
                }
            }
            // Only the width computed for the last icon survives the loop, so every icon gets the
            // same size string, for example 46X26.
            HtmlImageGetter imageGetter = new HtmlImageGetter(context, txtSubject, defaultWidth + "X" + defaultHeight);//imageSize
            txtSubject.setText(HtmlCompat.fromHtml(realDesc, imageGetter, null));
        }
        // The bottom view is shown only when the entry's isLin flag is true.
        buttomLayout.setVisibility(tmpData.isLin() ? VISIBLE : GONE);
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
     * Binds a sub-present item. It hides the checkbox and its frame so the item cannot be toggled.
     * It does not change goodsInfo or the positions, so a row tap uses whatever entry was bound
     * earlier, or does nothing if none was bound.
     */
    public final void setSubPresentGoodsBean(EntityCartOrderGoodsInfo.GoodsBean.SubPresentGoodsBean.ItemsBean tmpData) {
        mFlCheck.setVisibility(View.GONE);
        imgCheck.setVisibility(GONE);

        // Same URL-tag check as setCartGoodsInfo, which avoids reloading the same photo.
        if (imgPhoto.getTag() == null || !imgPhoto.getTag().toString().equals(tmpData.photo)) {
            imgPhoto.setTag(tmpData.photo);
            GlideImageLoader2.getInstance().display(imgPhoto, tmpData.photo);
        }

        // The subject is set as plain text here; setCartGoodsInfo parses it as HTML.
        txtSubject.setText(tmpData.subject);
        txtPrice.setText(tmpData.price);
        collocationGoodsNum.setText("x" + tmpData.buynum);
        // The bottom view is shown only for the item flagged isLast.
        buttomLayout.setVisibility(tmpData.isLast ? VISIBLE : GONE);
    }
}
