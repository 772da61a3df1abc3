/*
 * Re-skins a ListView's divider with a color or a drawable and ignores other view types.
 */
package cn.seldato.skin.manager.entity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import cn.seldato.skin.manager.loader.SkinManager;

public class DividerAttr extends SkinAttr {

    @Override
    public void apply(View view) {
        if (!(view instanceof ListView)) {
            return;
        }
        ListView listView = (ListView) view;
        // Saved and restored because setDivider resets the divider height to the new drawable's
        // intrinsic height, which a ColorDrawable does not have.
        int height = listView.getDividerHeight();
        if (isColor()) {
            listView.setDivider(new ColorDrawable(SkinManager.getInstance().getColor(attrValueRefId)));
        } else if (isDrawable()) {
            listView.setDivider(SkinManager.getInstance().getDrawable(attrValueRefId));
        }
        listView.setDividerHeight(height);
    }
}
