/*
 * Single-choice list dialog whose views are bound in the constructor and whose adapter comes at
 * construction or later through setAdapter. show refuses to open without an adapter. Item clicks
 * and dismissal are forwarded to an OnItemClickListener. A bottom button appears only once
 * setButtonOnClickListener is called. The side bar is wired up, but its touch handler does
 * nothing.
 */
package com.allavio.android.app.base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.widget.SideBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * app单选对话框
 */

public class DialogSingleList extends BasicDialog implements AdapterView.OnItemClickListener,
        SideBar.SideBarTouchListener, View.OnClickListener {
    protected BasicAdapter basicAdapter;
    protected OnItemClickListener itemClickListener;
    private ListView listView;
    private SideBar sidrbar;
    private TextView txt_title;
    private TextView tipVip;
    private TextView dialog_button;
    private View.OnClickListener buttonOnClickListener;

    public DialogSingleList(Context context, String title) {
        this(context, title, null, null);
    }

    /**
     * initViews must run first, because setTitle and setAdapter skip their work while the views
     * are still null. A null adapter or listener leaves that field unset.
     */
    public DialogSingleList(Context context, String title, BasicAdapter adapter, OnItemClickListener listener) {
        super(context, R.style.dialog_style_transparent);
        initViews(context);
        setTitle(title);
        setAdapter(adapter);
        setOnItemClickListener(listener);
    }

    @Override
    public void onTouchingSlideBar(String selectStr) {
    }

    /**
     * Notifies the listener before the adapter is dropped. Because the adapter is cleared, a later
     * show does nothing until setAdapter is called again.
     */
    @Override
    public void dismiss() {
        if (this.itemClickListener != null) {
            this.itemClickListener.DialogDismiss(this);
        }
        this.basicAdapter = null;
        super.dismiss();
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        this.setContentView(R.layout.dialog_listview_layout);
        this.tipVip = (TextView) this.findViewById(R.id.dialog_tip_id);
        this.txt_title = (TextView) this.findViewById(R.id.dialog_title_id);
        this.listView = (ListView) this.findViewById(R.id.list_dialog_single_check);
        this.listView.setOnItemClickListener(this);
        this.sidrbar = (SideBar) this.findViewById(R.id.sidrbar);
        this.sidrbar.setTextView((TextView) this.findViewById(R.id.txtSlideBarFoucs));
        this.sidrbar.setOnTouchSlideBarListener(this);
        this.dialog_button = (TextView) this.findViewById(R.id.dialog_button);
        dialog_button.setOnClickListener(this);
    }

    /**
     * Forwards clicks on the bottom button to the listener given to setButtonOnClickListener.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        buttonOnClickListener.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.itemClickListener != null) {
            this.itemClickListener.DialogListItemClick(this, parent, view, position, id);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Ignores a null adapter and needs listView to be bound already. The adapter it stores is what
     * lets show open the dialog.
     */
    public void setAdapter(BasicAdapter adapter) {
        if (adapter != null && this.listView != null) {
            this.basicAdapter = adapter;
            this.listView.setAdapter(this.basicAdapter);
        }
    }

    /**
     * Setting the listener also reveals the bottom button, which the layout otherwise keeps out of
     * view.
     */
    public void setButtonOnClickListener(View.OnClickListener listener) {
        this.buttonOnClickListener = listener;
        dialog_button.setVisibility(View.VISIBLE);
    }

    public void setButtonText(String title) {
        this.dialog_button.setText(title);
    }

    /**
     * A null listener is ignored, so an earlier one is kept.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        if (listener != null) {
            this.itemClickListener = listener;
        }
    }

    /**
     * 设置提示消息
     *
     * @param msg
     */
    public void setTip(String msg) {
        // Null or empty text hides the tip view entirely.
        this.tipVip.setText(msg);
        this.tipVip.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置对话框标题
     *
     * @param title
     */
    @Override
    public void setTitle(CharSequence title) {
        if (this.txt_title != null) {
            this.txt_title.setText(title);
        }
    }

    /**
     * 显示对话框
     */
    @Override
    public void show() {
        // Without an adapter the call silently does nothing.
        if (basicAdapter != null) {
            super.show();
        }
    }

    // 点击事件的接口
    public interface OnItemClickListener {
        /**
         * DialogDismiss is called from dismiss while the adapter is still attached.
         */
        void DialogListItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position, long id);

        void DialogDismiss(BasicDialog dialog);
    }
}
