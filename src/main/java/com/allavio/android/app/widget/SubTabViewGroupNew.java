/*
 * Inflates the same view_tab layout as a tab strip filled by TabMenuNewView, and reports tab
 * choices as MenuClickEvent objects tagged with a group key. bindMenu fills the tabs, reports the
 * first menu right away through initMenuData together with mainObj, then reports each later
 * selection through onCallBack. The view holds no goods data; loading is left to the listener.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.allavio.android.app.entity.templeteindex.EntityTabMenuNew;
import com.allavio.android.app.listenner.OnSubMenuListener;
import com.allavio.android.app.widget.new_index.MainIndexSlideSubTabView;
import com.allavio.android.user.R;

import event.MenuClickEvent;

import java.util.ArrayList;

import app.widget.menutab.TabMenuNewView;

public class SubTabViewGroupNew extends LinearLayout {
    private LayoutInflater inflater;
    // 父布局要先有布局
    private MainIndexSlideSubTabView tabView;
    //监听回调，用于将点击信息上报给父页面
    private OnSubMenuListener subMenuListener;

    public SubTabViewGroupNew(Context context) {
        super(context);
        init(context);
    }

    public SubTabViewGroupNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubTabViewGroupNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    //初始化布局
    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        // Attaches the layout to this view so tablayout can be found just after.
        inflater.inflate(R.layout.view_tab, this, true);
        //滑动组件
        tabView = findViewById(R.id.tablayout);
    }

    /**
     * @param menuList   单个tab的所代表的对象
     * @param context    上下文
     * @param listener   点击回调
     * @param mainObj    对应的父级对象，初始化时随默认选中项一起传给回调
     * @param groupKey   分类键，用来识别同一个父级的下的多个分类
     */
    public void bindMenu( ArrayList<EntityTabMenuNew> menuList, Context context ,OnSubMenuListener listener, Object mainObj,String groupKey) {
        // When listener is non-null, menuList needs at least one entry, because the default
        // selection reads get(0).
        final TabMenuNewView menuView = new TabMenuNewView(tabView,context);
        menuView.populate(menuList);
        // Stored in a field that the click handler reads, so a later bindMenu call also changes
        // the listener the earlier handlers use.
        this.subMenuListener = listener;
        if(listener != null){
            // 默认选中
            listener.initMenuData(new MenuClickEvent(groupKey ,menuList.get(0).getMenu_param_key() , menuList.get(0).getMenu_param()), mainObj);
        }
        menuView.setListener(new TabMenuNewView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // The index from TabMenuNewView is used directly as a position in menuList.
                EntityTabMenuNew entityTabMenu = menuList.get(index);
                String menu_param_key = entityTabMenu.getMenu_param_key();
                String menu_param = entityTabMenu.getMenu_param();
                if(subMenuListener != null){
                    subMenuListener.onCallBack(new MenuClickEvent(groupKey ,menu_param_key , menu_param));
                }
            }
        });
    }


}
