/*
 * Renders a single-choice list of EntityLabelKeyInfo rows: the label as HTML, an optional remark
 * as HTML, and a check mark shown only for the chosen entry. The layout and the three view ids go
 * to the base constructor and are read back through getView() and getViewId() when a row is first
 * inflated. Selection lives in each entity's isCheck, so changing the choice means updating the
 * entities and re-binding.
 */
package com.allavio.android.app.adapter.label;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.R;
import com.allavio.android.app.basic.api.adapter.BasicAdapter;
import com.allavio.android.app.entity.system.EntityLabelKeyInfo;

import java.util.List;

/**
 * 单选列表的适配器：每行显示标签、备注（有时）和选中标记
 */
public class LabelKeyAdapter extends BasicAdapter {

    private final List<EntityLabelKeyInfo> infos;

    public LabelKeyAdapter(LayoutInflater mInflater, List<EntityLabelKeyInfo> infos) {
        // Id order matters: index 0 is the label text, 1 the remark and 2 the check image.
        super(mInflater, R.layout.item_dialog_single_list,
                new int[]{R.id.txt_single_content, R.id.txt_single_tip, R.id.check_single_list});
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
            // getView() with no arguments is the base class getter for the layout passed to super,
            // not a recursive call.
            convertView = getInflater().inflate(getView(), null);
            holder = new ViewHolder();
            holder.content = (TextView) convertView.findViewById(getViewId()[0]);
            holder.tip = (TextView) convertView.findViewById(getViewId()[1]);
            holder.check = (ImageView) convertView.findViewById(getViewId()[2]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EntityLabelKeyInfo info = infos.get(position);
        // Html.fromHtml renders markup in the label, and characters such as < or & are read as
        // HTML rather than shown literally.
        holder.content.setText(Html.fromHtml(info.getLabel()));
        // Both branches set visibility because rows are recycled: a row that hid its remark for
        // one entry must show it again for the next.
        if (info.isEmptyRemark()) {
            holder.tip.setVisibility(View.GONE);
        } else {
            holder.tip.setVisibility(View.VISIBLE);
            holder.tip.setText(Html.fromHtml(info.getReamrk()));
        }
        // GONE rather than INVISIBLE, so an unchecked row also frees the mark's space.
        holder.check.setVisibility(info.isCheck() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        TextView content;
        TextView tip;
        ImageView check;
    }
}
