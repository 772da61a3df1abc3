/*
 * Shows a titled list in a dialog and forwards taps on its rows to one OnDialogItemClickListener.
 * initViews inflates the list layout and looks up the title and list views, and the title and
 * adapter setters do nothing while those views are still null. show opens the dialog only once an
 * adapter has been stored. dismiss drops the stored adapter and listener, so a reused dialog needs
 * setAdapter and a listener again.
 */
package com.widget.library.dialog.list;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.BaseDialog;
import com.widget.library.R;
import com.widget.library.widget.MyListView;
import com.widget.library.widget.MyTextView;

public class ListDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    private MyListView listView;
    private MyTextView txtTitle;
    private ListAdapter basicAdapter;
    private OnDialogItemClickListener itemClickListener;

    /**
     * 添加item的点击监听
     */
    public void setOnItemclickListener(OnDialogItemClickListener clickListener){
        itemClickListener=clickListener;
    }

    /**
     * 构造器
     */
    public ListDialog(Context context,String title) {
        super(context);
        // This goes through the guarded setTitle, so the title is lost if initViews has not set
        // txtTitle yet.
        setTitle(title);
    }

    /**
     * 构造器
     */
    public ListDialog(Context context,String title,ListAdapter adapter, OnDialogItemClickListener clickListener) {
        this(context,title);
        setAdapter(adapter);
        setOnItemclickListener(clickListener);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        setContentView(R.layout.widget_dialog_list_layout);
        txtTitle=findViewById(R.id.widget_dialog_title);
        listView=findViewById(R.id.widget_dialog_content);
        listView.setOnItemClickListener(this);
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(CharSequence title) {
        if (txtTitle!=null){
            txtTitle.setText(title);
        }
    }

    /**
     * 获取ListView
     */
    public ListView getContentView(){
        return listView;
    }

    /**
     * 设置adapter
     */
    public void setAdapter(ListAdapter adapter){
        // A null adapter is ignored, which leaves any earlier adapter in place.
        if (adapter!=null&&listView!=null){
            basicAdapter=adapter;
            listView.setAdapter(adapter);
        }
    }

    /**
     * 展示
     */
    @Override
    public void show() {
        // With no stored adapter, show does nothing, for example after dismiss or when setAdapter
        // was never called.
        if (basicAdapter!=null){
            super.show();
        }
    }

    /**
     * 消失
     */
    @Override
    public void dismiss() {
        super.dismiss();
        itemClickListener=null;
        basicAdapter=null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener!=null){
            // The listener runs before the analytics call and receives this dialog as its first
            // argument.
            itemClickListener.dialogItemClick(this,parent,view,position,id);
        }
        SensorsDataAutoTrackHelper.trackListView(parent,view,position);
    }

}
