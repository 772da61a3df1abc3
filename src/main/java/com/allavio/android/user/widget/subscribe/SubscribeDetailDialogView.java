/*
 * Builds a vertical panel that shows a fixed title above a list of amount-detail rows, with a
 * close icon. The constructors inflate the layout and look up the child views. setData then fills
 * the list through an adapter, and setOnClickCloseListener hands the close tap back to the caller.
 * setData must not run before construction has finished, because it uses the views found there.
 */
package com.allavio.android.user.widget.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.user.R;
import com.allavio.android.user.adapter.subscribe.SubscribeDetailDetailAdapter;
import com.allavio.android.app.order.widget.DetailDalogView.SubscribeDetailDialogBean;

import java.util.List;

/**
 * @des 明细展开框
 */
public class SubscribeDetailDialogView extends LinearLayout {

    private TextView titleView;
    private ImageView closeView;
    private ListView listView;

    public SubscribeDetailDialogView(Context context) {
        super(context);
        initViews(context);
    }

    public SubscribeDetailDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SubscribeDetailDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * All three constructors end here, so the child fields are set before any public method can
     * run.
     */
    private void initViews(Context context) {
        setOrientation(VERTICAL);
        // The background is applied to this view itself, not to the inflated children. With the
        // root attached, the inflated content becomes direct children of this LinearLayout.
        setBackgroundResource(R.drawable.shape_rectangle_solid_white_border_no_corner_top_15_bottom_0);
        LayoutInflater.from(context).inflate(R.layout.user_subscribe_detail_detail_dialog_layout,this,true);

        titleView=findViewById(R.id.subscribe_detail_detail_dialog_title);
        closeView=findViewById(R.id.subscribe_detail_detail_dialog_close);
        listView=findViewById(R.id.subscribe_detail_detail_dialog_list);
    }

    /**
     * Each call builds a new adapter over the given list and always resets the title to the same
     * text. An empty list gives a titled panel with no rows.
     */
    public void setData(@NonNull List<SubscribeDetailDialogBean> data){
        titleView.setText("金额明细");
        listView.setAdapter(new SubscribeDetailDetailAdapter(data));
    }

    /*------------------------------------------------ Start 事件类 ----------------------------------------------------*/
    public void setOnClickCloseListener(View.OnClickListener listener){
        // The close icon does nothing until a caller supplies a listener here; passing null
        // removes the click handler.
        closeView.setOnClickListener(listener);
    }
    /*------------------------------------------------ End 事件类 ----------------------------------------------------*/
}
