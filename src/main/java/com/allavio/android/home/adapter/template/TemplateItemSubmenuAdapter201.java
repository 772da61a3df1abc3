/*
 * Links a HorizontalMenuList201 to its menu data. initDatas stores the list, fills the widget and
 * registers this object as its click listener, so clicks arrive only after that call. Each click
 * opens the clicked entry's target.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.view.View;

import com.allavio.android.home.entity.template.TemplateItemMenusEntity201;
import com.allavio.android.home.listener.HorizontalMenuItemOnItemClickListener;
import com.allavio.android.home.widget.HorizontalMenuList201;

import java.util.ArrayList;

public class TemplateItemSubmenuAdapter201 implements HorizontalMenuItemOnItemClickListener {

    HorizontalMenuList201 menu_list;
    private Context context;
    ArrayList<TemplateItemMenusEntity201> menus = new ArrayList<>();
    private TemplateAdapter201 mAdapter = null;

    public TemplateItemSubmenuAdapter201(HorizontalMenuList201 menu_list, Context context, TemplateAdapter201 mAdapter) {
        this.menu_list = menu_list;
        this.context = context;
        this.mAdapter = mAdapter;
    }

    public void initDatas(ArrayList<TemplateItemMenusEntity201> menus) {
        this.menus = menus;
        menu_list.initMenu(menus);
        menu_list.setListener(this);
    }


    @Override
    public void onItemClick(View view, int position, String tag) {
        // The position indexes the list last passed to initDatas; a null entry is skipped, and the
        // call passes the clicked view to the target along with the context.
        if (menus.get(position) != null) {
            menus.get(position).getTarget().Go(context,view);
        }
    }

}
