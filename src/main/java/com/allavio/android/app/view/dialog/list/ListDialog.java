/*
 * Title plus list. initViews inflates the list layout and binds item clicks to this dialog, and
 * the constructor sets the title and the caller's adapter. Each tap goes to the OnListItemListener
 * along with the dialog, leaving dismissal to it.
 */
package com.allavio.android.app.view.dialog.list;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.basic.api.util.BasicDialog;
import com.widget.library.R;

/**
 * 列表选择框：标题加列表，点击条目回调监听，由监听决定是否关闭
 */
public class ListDialog extends BasicDialog implements AdapterView.OnItemClickListener {

    private TextView txtTitle;
    private ListView listView;
    private OnListItemListener listener;

    public ListDialog(Context context, String title, ListAdapter adapter, OnListItemListener listener) {
        super(context);
        this.listener = listener;
        // An empty title hides the title view; a non-empty one is parsed as HTML.
        if (TextUtils.isEmpty(title)) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(Html.fromHtml(title));
        }
        listView.setAdapter(adapter);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        setContentView(R.layout.widget_dialog_list_layout);
        txtTitle = (TextView) findViewById(R.id.widget_dialog_title);
        listView = (ListView) findViewById(R.id.widget_dialog_content);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener a tap only closes the dialog, so the items are then display-only.
        if (listener != null)
            listener.onItemClick(this, parent, view, position, id);
        else
            dismiss();
    }
}
