/*
 * Builds a LinearLayout that inflates one fixed layout and fills its list with a service-info
 * adapter built from the list passed in. Every constructor takes that list, so the view is created
 * in code rather than by XML inflation.
 */
package com.allavio.android.goods.widget.servicedialog1003view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.allavio.android.goods.R;
import com.allavio.android.goods.adapter.template.ItemTemplateServiceDialog1003Adapter;
import com.allavio.android.goods.entity.target.ShowServiceInfoItemEntity;

import java.util.List;

/**
 * 1003页的服务弹窗的核心类
 */

public class ServiceDialog1003View extends LinearLayout{
    private LayoutInflater inflater;
    private ItemTemplateServiceDialog1003Adapter adapter;
    private ListView listView;

    public ServiceDialog1003View(List<ShowServiceInfoItemEntity> data, Context context) {
        super(context);
        initAll(data, context);
    }

    public ServiceDialog1003View(List<ShowServiceInfoItemEntity> data, Context context, AttributeSet attrs) {
        super(context, attrs);
        initAll(data, context);
    }

    public ServiceDialog1003View(List<ShowServiceInfoItemEntity> data, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAll(data, context);
    }

    private void initAll(List<ShowServiceInfoItemEntity> data, Context context){
        inflater = LayoutInflater.from(context);
        // attachToRoot is false and the result is added explicitly, so the inflated root becomes
        // this layout's single child.
        addView(inflater.inflate(R.layout.view_service_dialog_1003_layout, this, false));

        // findViewById works here because the inflated layout was attached just above. The list ID
        // must exist in that layout.
        listView = (ListView)findViewById(R.id.listview_service_dialog_1003);
        adapter = new ItemTemplateServiceDialog1003Adapter(data, context);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
