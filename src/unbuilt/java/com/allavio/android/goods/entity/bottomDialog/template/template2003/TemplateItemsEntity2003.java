/*
 * Represents one option tag in the bottom dialog with type, title, param, gid and enable and
 * select flags. As a TagItem it supplies title as its text and builds its look in getStyleBuilder.
 * A disabled item gets a flat grey style whatever select is. An enabled one is green when selected
 * and grey-outlined otherwise. The builder is rebuilt on each call, so flag changes show on the
 * next read.
 */
package com.allavio.android.goods.entity.bottomDialog.template.template2003;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.widget.tag.model.TagItem;
import com.allavio.android.app.base.widget.tag.model.TagStyleBuilder;

public class TemplateItemsEntity2003 extends TagItem{
    private String type;
    private String title;
    private String param;
    private boolean enable;
    private boolean select;
    private String gid;
    private TagStyleBuilder styleBuilder;


    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setStyleBuilder(TagStyleBuilder styleBuilder) {
        this.styleBuilder = styleBuilder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    @Nullable
    @Override
    public TagStyleBuilder getStyleBuilder() {
        // Replaces any builder given through setStyleBuilder on every call.
        styleBuilder=new TagStyleBuilder();
        styleBuilder.setContext(BasicApplication.getMyContext());
        // 10dp converted to pixels, smaller than the 11dp used by BottomDialogLabelItemEntity2002.
        styleBuilder.setTextSize((float) ImageSizeUtils.dipToPx(BasicApplication.getMyContext(),10.0F));
        if(enable){//可选
            if(select){//被选中
                styleBuilder.setTextColor(Color.parseColor("#41C856"));
                // Text and border share one green, and the fill is the same green at alpha 1A,
                // about 10 percent opacity.
                styleBuilder.setBorderColor(Color.parseColor("#41C856"));
                styleBuilder.setBackgroundColor(Color.parseColor("#1A41C856"));
            }else{//没被选中
                styleBuilder.setTextColor(Color.parseColor("#666666"));
                styleBuilder.setBorderColor(Color.parseColor("#999999"));
                styleBuilder.setBackgroundColor(Color.parseColor("#00999999"));
            }
        }else{//不可选
            styleBuilder.setTextColor(Color.parseColor("#666666"));
            styleBuilder.setBorderColor(Color.parseColor("#00000000"));
            styleBuilder.setBackgroundColor(Color.parseColor("#F3F4F5"));
        }
        // This method sets no clickable flag, so enable changes only the colors.
        return styleBuilder;
    }

    @Override
    public String getText() {
        return title;
    }
}
