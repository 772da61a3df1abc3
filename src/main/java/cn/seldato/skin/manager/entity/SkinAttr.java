/*
 * Each subclass reads attrValueRefId in apply to fetch the matching resource from SkinManager.
 * attrValueTypeName decides between the color and drawable branches, and any other type uses
 * neither branch.
 */
package cn.seldato.skin.manager.entity;

import android.view.View;

/**
 * 控件上可换肤的一个属性：属性名和它引用的资源（id、名称、类型 color/drawable）
 */
public abstract class SkinAttr {

    protected static final String RES_TYPE_NAME_COLOR = "color";
    protected static final String RES_TYPE_NAME_DRAWABLE = "drawable";

    public String attrName;
    public int attrValueRefId;
    public String attrValueRefName;
    public String attrValueTypeName;

    /** 用当前皮肤的资源重新设置这个属性 */
    public abstract void apply(View view);

    protected boolean isColor() {
        return RES_TYPE_NAME_COLOR.equals(attrValueTypeName);
    }

    protected boolean isDrawable() {
        return RES_TYPE_NAME_DRAWABLE.equals(attrValueTypeName);
    }
}
