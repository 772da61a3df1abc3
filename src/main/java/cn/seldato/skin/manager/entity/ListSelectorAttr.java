/*
 * Re-skins the selector of any AbsListView, wrapping a color in a ColorDrawable and using a
 * drawable directly; other views and resource types are left alone.
 */
package cn.seldato.skin.manager.entity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;

import cn.seldato.skin.manager.loader.SkinManager;

public class ListSelectorAttr extends SkinAttr {

    @Override
    public void apply(View view) {
        if (!(view instanceof AbsListView)) {
            return;
        }
        if (isColor()) {
            ((AbsListView) view).setSelector(new ColorDrawable(SkinManager.getInstance().getColor(attrValueRefId)));
        } else if (isDrawable()) {
            ((AbsListView) view).setSelector(SkinManager.getInstance().getDrawable(attrValueRefId));
        }
    }
}
