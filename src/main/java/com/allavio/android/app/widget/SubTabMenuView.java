/*
 * Wraps one sub-tab view inflated from a layout. bindData fills it through SubTabHelper using a
 * list of category entries. It reports the first entry's tid to the listener at once, then the tid
 * of each tab the user selects. Each event carries the caller's type string and the fixed kind
 * "cate".
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.adorableclawunion.EntityExperientialTeacherCate;
import com.allavio.android.app.listenner.OnAdorablepetUnionSubMenuListener;
import com.allavio.android.app.widget.new_index.MainIndexSlideSubTabView;

import java.util.ArrayList;

import event.MenuClickEvent;
import com.allavio.android.app.helper.adorableclawunion.SubTabHelper;

public class SubTabMenuView extends LinearLayout {

    public SubTabMenuView(Context context) {
        super(context);
        initView(context);
    }

    public SubTabMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubTabMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private LayoutInflater inflater;
    private MainIndexSlideSubTabView tabView;

    private void initView(Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.epet_unused_sub_tab_view_layout, this, true);
        tabView = findViewById(R.id.main_sub_tab_view_layout);
    }

    /**
     * Reads cates.get(0), so cates must not be empty. Each call builds a new SubTabHelper for the
     * same tabView. The tab callback uses the listener passed to this call, captured by the
     * anonymous class, rather than the field.
     */
    public void bindData(Context context, final ArrayList<EntityExperientialTeacherCate> cates, final String type, final Object view, final OnAdorablepetUnionSubMenuListener listener) {
        SubTabHelper subTabController = new SubTabHelper(tabView, context);
        subTabController.initTabLayout(cates);
        this.listener = listener;
        if (null != listener) {
            // view is passed to initMenuData unchanged along with the first category's event.
            listener.initMenuData(new MenuClickEvent(type,"cate", cates.get(0).getTid()), view);
        }
        subTabController.setTabSelectedListener(new SubTabHelper.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                if (null != listener) {
                    // The selected tab's index is used directly as an index into cates, so the tab
                    // order must match the list order.
                    listener.onCallBack(new MenuClickEvent(type,"cate", cates.get(index).getTid()));
                }
            }
        });
    }

    /**
     * Holds the listener from the most recent bindData call.
     */
    private OnAdorablepetUnionSubMenuListener listener;
}
