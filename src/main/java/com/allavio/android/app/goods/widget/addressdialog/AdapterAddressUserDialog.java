/*
 * Binds the user's saved EntityAddressInfo entries to list rows showing the address text, a check
 * icon and a default marker. Rows reuse a ViewHolder stored in the row tag. Each bind resets the
 * icon, text colour and marker visibility from isDefault, so a recycled row does not keep the
 * previous entry's look.
 */
package com.allavio.android.app.goods.widget.addressdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.goods.R;

import java.util.List;

public class AdapterAddressUserDialog extends BasicAdapter{
    public final int view = R.layout.item_address_user_layout;
    public final int[] viewid = {R.id.contentTitle, R.id.contentCheck};
    private List<EntityAddressInfo> infos;

    public AdapterAddressUserDialog(LayoutInflater inflater, List<EntityAddressInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return null == infos ? 0 : infos.size();
    }

    @Override
    public Object getItem(int i) {
        return infos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        EntityAddressInfo info = infos.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getInflater().inflate(view, null);
            holder.tvTitle = (TextView) convertView.findViewById(viewid[0]);
            holder.check = (ImageView) convertView.findViewById(viewid[1]);
            // The default marker is held as a plain View because only its visibility changes.
            holder.defaultTextView = convertView.findViewById(R.id.defaultTextView);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();

        // Both branches set all three views. Without one of them, a reused row could show a stale
        // state, for example a default marker on a non-default address.
        if (info.isDefault()) {
            holder.check.setImageResource(R.drawable.address_icon_2_n_for_goods);
            // context is not declared in this class, so it is inherited from BasicAdapter. The
            // colour is resolved from a resource id through ContextCompat.
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_subject_text));
            holder.defaultTextView.setVisibility(View.VISIBLE);
        } else {
            holder.check.setImageResource(R.drawable.address_icon_2_h_for_goods);
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.defaultTextView.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(info.getAddress());
        // The entry rides on the title view's tag, so code holding the view can get the address
        // object back.
        holder.tvTitle.setTag(info);
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        ImageView check;
        View defaultTextView;
    }
}
