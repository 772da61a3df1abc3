/*
 * Small icon-plus-name row used for cart and order items. setInfo only swaps the icon, and it
 * remembers the last URL so that repeated binds with the same icon skip reloading. setWareInfo
 * always loads the icon and also sets the name. Both apply the same fixed padding before loading.
 */
package com.allavio.android.app.view.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.icon.EntityCartIcoInfo;
import com.allavio.android.app.entity.wareico.EntityWareIcoInfo;

import app.image.GlideImageLoader2;

public class OrderWareIco extends BaseLinearLayout {
    /**
     * Icon URL most recently handed to the loader by setInfo. Each call compares against it to
     * skip a load of the same URL.
     */
    private String ico_url = "";

    public OrderWareIco(Context context) {
        super(context);
        initViews(context);
    }

    private ImageView ico;
    private TextView name;

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_order_wareico, this, true);
        ico = (ImageView) findViewById(R.id.img_ware_ico);
        name = (TextView) findViewById(R.id.lab_ware_name);
    }

    /**
     * Null input leaves the view as it was. The name label is not touched here, so callers set it
     * through setWareName.
     */
    public void setInfo(EntityCartIcoInfo cartIcoInfo) {
        if (cartIcoInfo == null) {
            return;
        }

        setPadding(10, 2, 10, 2);
        if (!ico_url.equals(cartIcoInfo.getIcon())) {
            ico_url = cartIcoInfo.getIcon();
            GlideImageLoader2.getInstance().display(ico, ico_url);
        }

    }

    public void setTextColor(int color) {
        name.setTextColor(color);
    }

    /**
     * 设置商品信息
     *
     * @param wareIcoInfo 设置商品信息
     */
    public void setWareInfo(EntityWareIcoInfo wareIcoInfo) {
        setPadding(10, 2, 10, 2);
        GlideImageLoader2.getInstance().display(ico, wareIcoInfo.getIcon());
        setWareName(wareIcoInfo.getDisplay_name());
    }

    /**
     * 设置商品名称
     *
     * @param wareName 设置商品名称
     */
    public void setWareName(CharSequence wareName) {
        name.setText(wareName);
    }

    public OrderWareIco(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderWareIco(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
