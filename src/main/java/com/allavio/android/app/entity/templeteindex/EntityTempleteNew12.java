/*
 * Holds the tab menus and a list of goods items for one template block.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;

import java.util.ArrayList;

public class EntityTempleteNew12 extends EntityBasicTemplete {

    private ArrayList<EntityTabMenuNew> menus;

    private ArrayList<GoodsListTemplateItemEntityV4> list;

    public ArrayList<GoodsListTemplateItemEntityV4> getList() {
        return list;
    }

    public ArrayList<EntityTabMenuNew> getMenus() {
        // Lazily creates an empty list, so getMenus does not return null even after
        // setMenus(null); getList has no such guard and can return null.
        if(menus == null){
            menus = new ArrayList<EntityTabMenuNew>();
        }
        return menus;
    }

    public void setList(ArrayList<GoodsListTemplateItemEntityV4> list) {
        this.list = list;
    }

    public void setMenus(ArrayList<EntityTabMenuNew> menus) {
        this.menus = menus;
    }
}
