/*
 * Lists EntityTotalChangeType names as HTML text and marks each entry's check state. A checked row
 * gets an opaque white background and hides the right-hand view; an unchecked row gets a
 * transparent background and shows it. Rows are reused through a ViewHolder stored in the view
 * tag.
 */
package com.allavio.android.app.adapter.sales.total;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.totalchange.EntityTotalChangeType;
import com.pay.library.R;

import java.util.List;

/**
 * <p>
 * 文件名称:AdapterTotalChangeType
 * 功能描述: 促销详细查看Adapter
 */
public class AdapterTotalChangeType extends BasicAdapter {

    private List<EntityTotalChangeType> infos;

    private final int view = R.layout.item_sales_change_type;

    public AdapterTotalChangeType(LayoutInflater layoutInflater, List<EntityTotalChangeType> infos) {
        super(layoutInflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return this.infos == null ? 0 : this.infos.size();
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
        ViewHolder viewHolder = null;

        // Read before the recycle check, so a position outside the list throws here.
        final EntityTotalChangeType entity = infos.get(position);

        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            viewHolder = new ViewHolder();
            viewHolder.back = convertView.findViewById(R.id.item_back_id);
            viewHolder.context = (TextView) convertView.findViewById(R.id.item_textview_id);

            viewHolder.right = convertView.findViewById(R.id.item_right_id);

            convertView.setTag(viewHolder);


        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Names may carry HTML markup, which Html.fromHtml turns into styled text.
        viewHolder.context.setText(Html.fromHtml(entity.getName()));


        // Both branches set the background and the right view's visibility, so a recycled row
        // never keeps the look of the entry it showed before.
        if (entity.isCheck()) {
            viewHolder.back.setBackgroundColor(0xffffffff);
            viewHolder.right.setVisibility(View.GONE);
        } else {
            // 0x0000 has alpha 0, so the background becomes fully transparent; 0xffffffff above is
            // opaque white.
            viewHolder.back.setBackgroundColor(0x0000);
            viewHolder.right.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    class ViewHolder {
        public TextView context;
        private View back;
        private View right;
    }
}
