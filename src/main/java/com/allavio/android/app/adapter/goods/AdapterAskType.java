/*
 * Lists EntityAskType entries as name tags on a fixed layout. Each bind paints the tag red or gray
 * from the entry's check flag, so a new choice shows only after the flags change and the rows are
 * bound again. onDestory empties the list it was given.
 */
package com.allavio.android.app.adapter.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.goods.detial.ask.EntityAskType;

import java.util.List;

/**
 * 咨询类型（单选）适配器，选中的类型换背景和字色
 */
public class AdapterAskType extends BasicAdapter {

    private List<EntityAskType> infos;
    /**
     * This layout is used instead of one passed to the base class. The ids looked up in getView,
     * item_check_title and bgLayout, must exist in it.
     */
    public final int view = R.layout.item_check_gou_txt_layout_for_goods;

    public AdapterAskType(LayoutInflater inflater, List<EntityAskType> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.item_check_title);
            holder.bgLayout = convertView.findViewById(R.id.bgLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EntityAskType info = infos.get(position);
        holder.textView.setText(info.getName());
        // Both branches set background and text color, since a reused row would otherwise keep the
        // look of the entry it showed before. Colors are resolved through the context field
        // inherited from BasicAdapter.
        if (info.isCheck()) {
            holder.bgLayout.setBackgroundResource(R.drawable.bg_fang_btn_red_foucs5_for_goods);
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_goods_tag_bg));
        } else {
            holder.bgLayout.setBackgroundResource(R.drawable.bg_border_gray_trans_round15_for_goods);
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_gray6));
        }
        return convertView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // clear() empties the very list passed to the constructor, so any other holder of it sees
        // it empty. Nulling the field then makes getCount return 0.
        if (infos != null) {
            infos.clear();
            infos = null;
        }
    }

    class ViewHolder {
        public TextView textView;
        public View bgLayout;
    }
}
