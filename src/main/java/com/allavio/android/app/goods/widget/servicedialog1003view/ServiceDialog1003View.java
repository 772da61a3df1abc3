/*
 * Wraps a ListView that shows a list of service info items through
 * ItemTemplateServiceDialog1003Adapter, inflated from its own layout. All three constructors pass
 * on to the matching LinearLayout constructor and then into initAll, so the list is bound once, at
 * construction time.
 */
package com.allavio.android.app.goods.widget.servicedialog1003view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.adapter.template.ItemTemplateServiceDialog1003Adapter;
import com.allavio.android.app.goods.entity.target.ShowServiceInfoItemEntity;

import java.util.List;

public class ServiceDialog1003View extends LinearLayout {

    private LayoutInflater inflater;
    private ListView listView;
    private ItemTemplateServiceDialog1003Adapter adapter;

    public ServiceDialog1003View(List<ShowServiceInfoItemEntity> list, Context context) {
        super(context);
        initAll(list, context);
    }

    public ServiceDialog1003View(List<ShowServiceInfoItemEntity> list, Context context, AttributeSet attrs) {
        super(context, attrs);
        initAll(list, context);
    }

    public ServiceDialog1003View(List<ShowServiceInfoItemEntity> list, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAll(list, context);
    }

    private void initAll(List<ShowServiceInfoItemEntity> list, Context context) {
        inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false and then calling addView applies the layout root's
        // params against this LinearLayout without attaching it twice.
        View view = inflater.inflate(R.layout.view_service_dialog_1003_layout, this, false);
        this.addView(view);
        // findViewById on this searches the subtree that was just added, so it only works after
        // addView.
        listView = (ListView) findViewById(R.id.listview_service_dialog_1003);
        adapter = new ItemTemplateServiceDialog1003Adapter(list, context);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
