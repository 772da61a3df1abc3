/*
 * Renders question-and-answer entries for a goods item: each row has the user and publish time on
 * one line, the question text, and an answer panel that shows only when a reply exists. Rows reuse
 * a holder from the view tag. onDestory clears and drops the list, so the adapter reports zero
 * rows afterwards.
 */
package com.allavio.android.app.adapter.goods;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media.R;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.goods.detial.ask.EntityAskList;

import java.util.List;

public class AdapterAskList extends BasicAdapter {

    private List<EntityAskList> infos;
    private int view = R.layout.layout_goods_know_question;

    public AdapterAskList(LayoutInflater inflater, List<EntityAskList> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // A null list, including after onDestory, reports zero rows.
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.question_text = (TextView) convertView.findViewById(R.id.question_text);
            holder.answer_text = (TextView) convertView.findViewById(R.id.answer_text);
            holder.answer_layout = convertView.findViewById(R.id.answer_panel);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final EntityAskList info = infos.get(position);
        // Two spaces separate the user name from the publish time.
        holder.text.setText(info.getUsername() + "  " + info.getPubtime());
        holder.question_text.setText(info.getQuestime());
        holder.answer_text.setText(info.getReply());
        // The panel is hidden for a null or empty reply and made visible otherwise; both branches
        // are needed because recycled rows carry the previous state.
        holder.answer_layout.setVisibility(TextUtils.isEmpty(info.getReply()) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (infos != null) {
            // Clearing also empties the caller's list, since the adapter holds the same object
            // that was passed to the constructor.
            infos.clear();
            infos = null;
        }
    }

    class ViewHolder {
        public TextView text;
        public TextView question_text;
        public TextView answer_text;
        public View answer_layout;
    }
}
