/*
 * One option chip for template 2003. It extends TagItem so a tag widget can show it, and stores a
 * type, a title, a parameter, a goods id, and enable and select flags. getText supplies the title,
 * and getStyleBuilder works out the colours from enable and select each time it is read, so the
 * chip's look always matches the current flags.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template.template2003;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.basic.BasicApplication;

import tag.TagItem;
import tag.TagStyle;

import app.util.ViewUtils2;

public class TemplateItemsEntity2003 extends TagItem {

    private String type;
    private String title;
    private String param;
    private String gid;
    private boolean enable;
    private boolean select;
    /**
     * Replaced on every getStyleBuilder call; a value given to setStyleBuilder lasts only until
     * the next read.
     */
    private TagStyle styleBuilder;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    //按可用与选中状态生成标签样式
    @Nullable
    @Override
    public TagStyle getStyleBuilder() {
        // Only the 10sp text size is set apart from colours. No padding, corner radius or enabled
        // state is set here, unlike the 2002 label.
        styleBuilder = new TagStyle();
        styleBuilder.setContext(BasicApplication.getMyContext());
        styleBuilder.setTextSize(ViewUtils2.sp2px(BasicApplication.getMyContext(),10));
        // Enable is tested first, so a disabled item looks the same whether select is true or
        // false.
        if(enable){
            if(select){
                styleBuilder.setTextColor(Color.parseColor("#74be5f"));
                styleBuilder.setBorderColor(Color.parseColor("#74be5f"));
                styleBuilder.setBackgroundColor(Color.parseColor("#1A41C856"));
            }else{
                styleBuilder.setTextColor(Color.parseColor("#666666"));
                styleBuilder.setBorderColor(Color.parseColor("#999999"));
                styleBuilder.setBackgroundColor(Color.parseColor("#00999999"));
            }
        }else{
            styleBuilder.setTextColor(Color.parseColor("#666666"));
            // Alpha 00 makes the disabled border fully transparent, leaving only the filled
            // background visible.
            styleBuilder.setBorderColor(Color.parseColor("#00000000"));
            styleBuilder.setBackgroundColor(Color.parseColor("#F3F4F5"));
        }
        return styleBuilder;
    }

    public void setStyleBuilder(TagStyle styleBuilder) {
        this.styleBuilder = styleBuilder;
    }

    @Override
    public String getText() {
        return title;
    }
}
