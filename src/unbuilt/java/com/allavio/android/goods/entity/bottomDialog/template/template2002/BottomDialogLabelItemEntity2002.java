/*
 * Represents one selectable label in the bottom dialog's tag view, with name, photo, order, param
 * and checked and stock flags. It plugs into the TagItem model by supplying its text from name and
 * its style from getStyleBuilder. That style takes its colors from checked and its clickability
 * from has_stock. The style is rebuilt on every call, so changing checked or has_stock and reading
 * the style again gives the new look.
 */
package com.allavio.android.goods.entity.bottomDialog.template.template2002;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.widget.tag.model.TagItem;
import com.allavio.android.app.base.widget.tag.model.TagStyleBuilder;

public class BottomDialogLabelItemEntity2002 extends TagItem{
    private String gid;
    private String photo;
    private boolean checked;
    private boolean has_stock;//如果存在就是真 ,则可以点击
    private String name;
    private int dis_order;
    private String param;
    private TagStyleBuilder styleBuilder;


    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDis_order() {
        return dis_order;
    }

    public void setDis_order(int dis_order) {
        this.dis_order = dis_order;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getHas_stock() {
        return has_stock;
    }

    public void setHas_stock(boolean has_stock) {
        this.has_stock = has_stock;
    }

    /**
     * Always creates a new builder and overwrites styleBuilder, so a builder passed through
     * setStyleBuilder is replaced the next time the style is read.
     */
    @Nullable
    @Override
    public TagStyleBuilder getStyleBuilder() {
        styleBuilder=new TagStyleBuilder();
        styleBuilder.setContext(BasicApplication.getMyContext());
        // 11dp converted to pixels for the app context, so the text scales with screen density.
        styleBuilder.setTextSize((float) ImageSizeUtils.dipToPx(BasicApplication.getMyContext(),11.0F));
        // Checked labels get dark text, a green border and a light green fill. Unchecked labels
        // get grey text and border over a transparent fill, since #00999999 has zero alpha.
        if(checked){
            styleBuilder.setTextColor(Color.parseColor("#333333"));
            styleBuilder.setBorderColor(Color.parseColor("#7CDCBF"));
            styleBuilder.setBackgroundColor(Color.parseColor("#E5F8F2"));
        }else{
            styleBuilder.setTextColor(Color.parseColor("#666666"));
            styleBuilder.setBorderColor(Color.parseColor("#999999"));
            styleBuilder.setBackgroundColor(Color.parseColor("#00999999"));
        }
        // Clickability depends only on stock: a checked label without stock is still not
        // clickable.
        if(has_stock){
            //有库存
            styleBuilder.setClickable(true);
        }else{
            styleBuilder.setClickable(false);
        }
        return styleBuilder;
    }

    /**
     * The tag text is name, so a null name yields null text.
     */
    @Override
    public String getText() {
        return name;
    }

    public void setStyleBuilder(TagStyleBuilder styleBuilder) {
        this.styleBuilder = styleBuilder;
    }
}
