/*
 * Re-skins a TextView's text color from a ColorStateList, so that pressed or disabled colors
 * follow the skin too.
 */
package cn.seldato.skin.manager.entity;

import android.view.View;
import android.widget.TextView;

import cn.seldato.skin.manager.loader.SkinManager;

public class TextColorAttr extends SkinAttr {

    @Override
    public void apply(View view) {
        if (view instanceof TextView && isColor()) {
            ((TextView) view).setTextColor(SkinManager.getInstance().getColorStateList(attrValueRefId));
        }
    }
}
