/*
 * Popup body view: each constructor inflates the popup content layout into this LinearLayout and
 * fills its RecyclerView with ten newly constructed BasicTemplateEntity objects. The objects are
 * shown top to bottom through RecyclerViewAdapter with a vertical LinearLayoutManager.
 */
package com.allavio.android.goods.independent;

import android.content.Context;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowContentView extends LinearLayout {


    public PopupWindowContentView(Context context) {
        super(context);
        initView(context);
    }

    public PopupWindowContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PopupWindowContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds a new data list for each instance, so every popup owns its own ten rows; the layout
     * manager is required because a RecyclerView without one lays out no children.
     */
    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.test_pop_content,this,true);
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        List<BasicTemplateEntity> data = new ArrayList<>();
        for (int i=0;i<10;i++){
            BasicTemplateEntity obj = new BasicTemplateEntity();
            data.add(obj);
        }

        RecyclerViewAdapter mAdapter = new RecyclerViewAdapter(data);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mAdapter);
    }
}
