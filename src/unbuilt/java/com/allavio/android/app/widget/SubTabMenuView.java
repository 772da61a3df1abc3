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

import params.ClickEventParams;
import subtab.SubTabController;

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

    public void bindData(Context context, final ArrayList<EntityExperientialTeacherCate> cates, final String type, final Object view, final OnAdorablepetUnionSubMenuListener listener) {
        SubTabController subTabController = new SubTabController(tabView, context);
        subTabController.setData(cates);
        this.listener = listener;
        if (null != listener) {
            listener.initMenuData(new ClickEventParams(type,"cate", cates.get(0).getTid()), view);
        }
        subTabController.setTabSelectListener(new SubTabController.TabSelectListener() {
            @Override
            public void onTabSelected(int index) {
                if (null != listener) {
                    listener.onCallBack(new ClickEventParams(type,"cate", cates.get(index).getTid()));
                }
            }
        });
    }

    private OnAdorablepetUnionSubMenuListener listener;
}
