/*
 * Feeds a list of DialogListItem rows to an Android list. Each row shows HTML-rendered text, an
 * optional HTML remark and a check image. setItems copies the caller's list into the adapter's own
 * list. getView inflates the row layout only when no recycled view is given and caches its three
 * child views in a ViewHolder stored as the view's tag.
 */
package com.widget.library.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.widget.library.R;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

import app.model.DialogListItem;

public class DialogListAdapter extends BaseAdapter {

    /**
     * The adapter owns this copy, so later changes to the caller's list are not seen until
     * setItems runs again.
     */
    private final List<DialogListItem> items = new ArrayList<DialogListItem>();

    private LayoutInflater inflater;
    private int itemLayoutId = R.layout.widget_dialog_list_item_layout;
    /**
     * Order matters: getView reads index 0 as content, 1 as tip and 2 as check.
     */
    private int[] itemViewIds = new int[]{
            R.id.widget_dialog_list_item_content, R.id.widget_dialog_list_item_tip,
            R.id.widget_dialog_list_item_check};

    public DialogListAdapter(LayoutInflater inflater, List<DialogListItem> items) {
        this.inflater = inflater;
        setItems(items);
    }

    /**
     * Replaces every row, and passing null throws from addAll. The list still has to be told that
     * the data changed, since this method does not notify it.
     */
    public void setItems(List<DialogListItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows the position rather than the item
        // across setItems calls.
        return position;
    }

    class ViewHolder {
        public MyTextView content;
        public MyTextView tip;
        public MyImageView check;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no recycled row, so one is inflated and its holder
        // cached; otherwise the holder stored in the tag is reused without new lookups.
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, null);
            holder = new ViewHolder();
            holder.content = (MyTextView) convertView.findViewById(itemViewIds[0]);
            holder.tip = (MyTextView) convertView.findViewById(itemViewIds[1]);
            holder.check = (MyImageView) convertView.findViewById(itemViewIds[2]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.content.setText(Html.fromHtml(items.get(position).getValue()));
        // GONE takes no space, so rows without a remark collapse to the content line.
        if (items.get(position).isRemarkEmpty()) {
            holder.tip.setVisibility(View.GONE);
        } else {
            holder.tip.setVisibility(View.VISIBLE);
            holder.tip.setText(Html.fromHtml(items.get(position).getRemark()));
        }
        // The check image shows only for enabled items and takes no space otherwise.
        holder.check.setVisibility(items.get(position).getEnabled() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
