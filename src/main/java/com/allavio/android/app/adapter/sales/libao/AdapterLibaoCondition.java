/*
 * Lists a gift pack's entry conditions, one title and tip per row, reusing views through a
 * ViewHolder in the row tag. The row layout is held in the view field instead of being given to
 * the base constructor, so getView inflates it directly and finds views by their R ids. The tip's
 * colour follows each condition's isCheck flag.
 */
package com.allavio.android.app.adapter.sales.libao;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.libao.EntityLibaoDition;

import java.util.List;

/**
 * 礼包参与条件列表: 条件名称和提示, 已满足的条件提示置灰
 */
public class AdapterLibaoCondition extends BasicAdapter {
    /**
     * Layout of every row; the base constructor receives only the inflater.
     */
    private final int view = R.layout.item_single_check_layout;
    private List<EntityLibaoDition> infos;

    public AdapterLibaoCondition(LayoutInflater inflater, List<EntityLibaoDition> infos) {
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
            // Inflated with a null parent, so the row root's XML layout params are not applied.
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.txt_single_list_content);
            holder.tip = (TextView) convertView.findViewById(R.id.txt_single_list_tip);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EntityLibaoDition info = infos.get(position);
        holder.title.setText(info.getTitle());
        holder.tip.setText(info.getTip());
        // isCheck true gives #999999 and false gives #FF5757; both branches set a colour, so a
        // recycled row never keeps the previous condition's colour.
        holder.tip.setTextColor(info.isCheck() ? Color.parseColor("#999999") : Color.parseColor("#FF5757"));
        return convertView;
    }

    class ViewHolder {
        TextView title, tip;
    }
}
