/*
 * Reapplies a view's background from the current skin: colors go through setBackgroundColor and
 * drawables through setBackground, while any other resource type leaves the background as it is.
 */
package cn.seldato.skin.manager.entity;

import android.view.View;

import cn.seldato.skin.manager.loader.SkinManager;

public class BackgroundAttr extends SkinAttr {

    @Override
    public void apply(View view) {
        if (isColor()) {
            view.setBackgroundColor(SkinManager.getInstance().getColor(attrValueRefId));
        } else if (isDrawable()) {
            view.setBackground(SkinManager.getInstance().getDrawable(attrValueRefId));
        }
    }
}
