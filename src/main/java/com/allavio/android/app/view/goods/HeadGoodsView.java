/*
 * Renders one goods entry as a header row: thumbnail, HTML subject, price with a currency sign,
 * purchase count, tip label and tag icons. setGoodsInfo fans the entry out to per-field setters,
 * which callers can also use alone to update a single field. A null entry is ignored and the
 * previous content stays on screen.
 */
package com.allavio.android.app.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.EntityGoodsInfo;
import com.allavio.android.app.order.widget.GoodsIcoView;
import com.allavio.android.user.R;
import com.widget.library.widget.MyTextView;

import app.analytics.SendPackageBinder;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.LogUtils2;

public class HeadGoodsView extends BaseLinearLayout {
    private ImageView imageView;
    private MyTextView txtSubject;
    private MyTextView txtPrice;
    private TextView txt_goods_num;
    private TextView txtGoodsTip;
    private GoodsIcoView iconsView;
    /**
     * Last URL sent to the image loader, compared in setImageUrl so a repeated URL does not reload
     * the image.
     */
    private String photo_url = "";

    public HeadGoodsView(Context context) {
        super(context);
        initViews(context);
    }

    public HeadGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HeadGoodsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_head_goods, this, true);
        imageView = (ImageView) findViewById(R.id.image);
        txtSubject = (MyTextView) findViewById(R.id.txt_subject);
        txtPrice = (MyTextView) findViewById(R.id.txt_price);
        txtGoodsTip = findViewById(R.id.txt_tip);
        txt_goods_num = findViewById(R.id.txt_goods_num);
        iconsView = (GoodsIcoView) findViewById(R.id.view_goods_ico);
    }

    public void setGoodsInfo(EntityGoodsInfo entityGoodsInfo) {
        if (null != entityGoodsInfo) {
            setImageUrl(entityGoodsInfo.getPhoto());
            setSubject(entityGoodsInfo.getSubject());
            // The ¥ prefix added here is also the marker that setPrice passes to
            // StringUtils.highlightFirst along with the black 12sp price style; a price of 12.50
            // arrives as ¥12.50.
            setPrice("¥" + entityGoodsInfo.getPrice());
            // Shows the purchase count from getBuynum as is, unlike the vertical row, which shows
            // getNum with an x prefix.
            setGoodsNum(entityGoodsInfo.getBuynum());
            // The tip label is filled by SendPackageBinder, not by setGoodsTip.
            SendPackageBinder.bindSendPackage(txtGoodsTip, entityGoodsInfo);
            iconsView.setTags(entityGoodsInfo.getGoodsTag());
        }
    }

    /**
     * 设置商品数量
     */
    public void setGoodsNum(String goods_num) {
        if (txt_goods_num != null) {
            this.txt_goods_num.setText(goods_num);
        }
    }

    /**
     * Only logs the value; nothing on screen changes.
     */
    public void setGoodsTip(String tip) {
        LogUtils2.logInfo("=================" + tip);
    }

    /**
     * 设置图片Url
     */
    public void setImageUrl(String ImageUrl) {
        // Skips reloading when the URL equals the last one shown, so rebinding the same entry does
        // not restart the image load.
        if (!this.photo_url.equals(ImageUrl)) {
            this.photo_url = ImageUrl;
            GlideImageLoader2.getInstance().displayGoods(context, imageView, this.photo_url);
        }
    }

    /**
     * 设置价格
     */
    public void setPrice(String price) {
        // findViewById returns null when the inflated layout lacks the id, so each text setter
        // checks its view first.
        if (null != txtPrice) {
            txtPrice.setText(StringUtils.highlightFirst(getContext(), R.style.style_price_goods_black_size_12sp, price,"¥"));
        }
    }

    public void setSubject(String Subject) {
        if (null != txtSubject) {
            txtSubject.setTextHtml(Subject);
        }

    }
}
