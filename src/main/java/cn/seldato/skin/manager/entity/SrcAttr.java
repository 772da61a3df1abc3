/*
 * Re-skins an ImageView's image from a drawable reference; color references and other views are
 * ignored.
 */
package cn.seldato.skin.manager.entity;

import android.view.View;
import android.widget.ImageView;

import cn.seldato.skin.manager.loader.SkinManager;

public class SrcAttr extends SkinAttr {

    @Override
    public void apply(View view) {
        if (view instanceof ImageView && isDrawable()) {
            ((ImageView) view).setImageDrawable(SkinManager.getInstance().getDrawable(attrValueRefId));
        }
    }
}
