/*
 * Shows pet kinds in a list dialog. setKinds fills both a kinds list and the adapter's row labels,
 * and a tap looks up the kind by its row position and passes it to the listener. setKinds uses the
 * adapter built in initViews, so it can only run after that step.
 */
package com.allavio.android.app.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.base.entity.EntityMainKindInfo;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.widget.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pet kind chooser of the older tab host: lists the kinds (name and goods count) and hands the
 * chosen one to the OnKindChosenListener.
 */
public class KindChooseDialog extends BasicDialog implements AdapterView.OnItemClickListener {

    /**
     * Kept in the same order as the adapter rows, so a row position indexes directly into this
     * list.
     */
    private final List<EntityMainKindInfo> kinds = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private OnKindChosenListener listener;

    public KindChooseDialog(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        setContentView(R.layout.widget_dialog_list_layout);
        ((TextView) findViewById(R.id.widget_dialog_title)).setText("选择宠物种类");
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView listView = (ListView) findViewById(R.id.widget_dialog_content);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void setListener(OnKindChosenListener listener) {
        this.listener = listener;
    }

    public void setKinds(List<EntityMainKindInfo> infos) {
        kinds.clear();
        adapter.clear();
        // A null list leaves both the kinds and the rows empty.
        if (infos != null) {
            kinds.addAll(infos);
            for (EntityMainKindInfo info : infos) {
                // Each row reads the name, two spaces, then the count, e.g. "Cat  12".
                adapter.add(info.getName() + "  " + info.getNum());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a listener set, the dialog stays open and the listener receives it to close;
        // without one, a tap only dismisses.
        if (listener != null) {
            listener.ChoosedKind(this, kinds.get(position));
        } else {
            dismiss();
        }
    }
}
