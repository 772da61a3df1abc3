/*
 * A selectable label for template 2002 that a tag widget can draw. It extends TagItem and carries
 * a goods id, a name, a parameter, a photo, an order value, a checked flag and a stock flag. The
 * widget reads getText for the label text and getStyleBuilder for its look. The style is rebuilt
 * from checked and has_stock on every call, so changing either flag and reading the style again
 * gives the new look.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template.template2002;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.basic.BasicApplication;

import tag.TagItem;
import tag.TagStyle;

import app.util.ViewUtils2;

public class BottomDialogLabelItemEntity2002  extends TagItem {
    private int dis_order;
    private boolean checked;
    private String gid;
    private boolean has_stock;
    private String name;
    private String param;
    private String photo;

    /**
     * Overwritten by each getStyleBuilder call, so a style passed to setStyleBuilder is replaced
     * the next time the style is read.
     */
    private TagStyle styleBuilder;

    public int getDis_order() {
        return dis_order;
    }

    public void setDis_order(int dis_order) {
        this.dis_order = dis_order;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public boolean getHas_stock() {
        return has_stock;
    }

    public void setHas_stock(boolean has_stock) {
        this.has_stock = has_stock;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    //按选中与库存状态生成标签样式
    @Nullable
    @Override
    public TagStyle getStyleBuilder() {
        // A fresh TagStyle is built on every call, sized through the application context: 11sp
        // text, 7dp side padding and a 23dp corner radius, converted to pixels.
        styleBuilder = new TagStyle();
        styleBuilder.setContext(BasicApplication.getMyContext());
        styleBuilder.setTextSize(ViewUtils2.sp2px(BasicApplication.getMyContext(), 11));
        styleBuilder.setPaddingHorizontal(ViewUtils2.dp2px(BasicApplication.getMyContext(), 7));
        styleBuilder.setCornerRadius(ViewUtils2.dp2px(BasicApplication.getMyContext(), 23));
        // The enabled state follows stock only, so a checked item with no stock gets the checked
        // colours but stays disabled.
        styleBuilder.setEnabled(has_stock);
        // Checked wins over stock when colours are picked. The three colour sets are checked,
        // unchecked in stock, and unchecked out of stock.
        if (checked) {
            styleBuilder.setTextColor(Color.parseColor("#ff74be5f"));
            styleBuilder.setBorderColor(Color.parseColor("#ff74be5f"));
            styleBuilder.setBackgroundColor(Color.parseColor("#f1f8ef"));
        } else {
            if (has_stock) {
                styleBuilder.setTextColor(Color.parseColor("#333333"));
                // An #AARRGGBB value whose alpha is 00 is fully transparent under
                // Color.parseColor, so the in-stock border does not show.
                styleBuilder.setBorderColor(Color.parseColor("#00EFEFEF"));
                styleBuilder.setBackgroundColor(Color.parseColor("#EFEFEF"));
            } else {
                styleBuilder.setTextColor(Color.parseColor("#666666"));
                styleBuilder.setBorderColor(Color.parseColor("#999999"));
                styleBuilder.setBackgroundColor(Color.parseColor("#00999999"));
            }
        }
        return styleBuilder;
    }

    public void setStyleBuilder(TagStyle styleBuilder) {
        this.styleBuilder = styleBuilder;
    }

    @Override
    public String getText() {
        return name;
    }
}
