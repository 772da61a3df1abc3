/*
 * Fills item_addresses_layout rows from a list of EntityAddressInfo. Each row shows the name line
 * with the perfect text in red, the address, a checked marker and a default label. The update and
 * delete views get OnAdapterClick listeners carrying action 0 or 1 and the row position. Row views
 * are recycled through a ViewHolder stored in the row tag, and every visible state is set again on
 * each bind.
 */
package com.allavio.android.app.library.address.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.user.R;
import com.widget.library.widget.CheckImageView;

import java.util.List;

public class AdapterAddressList extends BasicAdapter {
    private List<EntityAddressInfo> infos;
    public int view = R.layout.item_addresses_layout;
    /**
     * getView reads these ids by array index (0 name, 1 default label, 2 detail, 4 current, 5
     * update, 6 delete, 7 background), so the order must match it.
     */
    public int viewid[] = {
            R.id.name,
            R.id.txtDefault,
            R.id.detial,
            R.id.phone,
            R.id.current,
            R.id.update,
            R.id.delete,
            R.id.bg

    };

    public AdapterAddressList(LayoutInflater inflater, List<EntityAddressInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return this.infos.get(position);
    }

    class ViewHolder {
        public TextView name;
        public TextView detial;
        public View txtDefault;
        public CheckImageView current;
        public View update, delete;
        public View bg;
        public View viewDefault;
        public TextView currentAddress;
        public View topLine;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ViewHolder holder;
        if (converView == null) {
            converView = super.getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.name = (TextView) converView.findViewById(viewid[0]);
            holder.txtDefault = converView.findViewById(viewid[1]);
            holder.detial = (TextView) converView.findViewById(viewid[2]);
            holder.current = (CheckImageView) converView.findViewById(viewid[4]);
            holder.update = converView.findViewById(viewid[5]);
            holder.delete = converView.findViewById(viewid[6]);
            holder.bg = converView.findViewById(viewid[7]);
            // These two ids are looked up directly rather than through viewid.
            holder.currentAddress = converView.findViewById(R.id.currentAddress);
            holder.topLine = converView.findViewById(R.id.topLine);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }
        EntityAddressInfo info = this.infos.get(position);
        // The name line is parsed as HTML, so the entity's toString text is followed by the
        // perfect text wrapped in a red font tag.
        holder.name.setText(Html.fromHtml(info.toString() + "    \t\t   <font color='#F03E3E'>" + info.getPerfect_txt() + "</font>"));
        holder.detial.setText(info.getAddress());
        // A checked address disables the name view, so its disabled text state applies only to the
        // checked row.
        holder.name.setEnabled(!info.isCheck());
        // Checked state and visibility are both set in each branch, so a recycled row never keeps
        // another address's marker.
        if (info.isCheck()) {
            holder.current.setChecked(true);
            holder.current.setVisibility(View.VISIBLE);
        } else {
            holder.current.setChecked(false);
            holder.current.setVisibility(View.GONE);
        }
        // The background is reset to opaque white on every bind, which overwrites any color a
        // recycled row had.
        holder.bg.setBackgroundColor(0xffffffff);
        // Only the default label differs between these branches; the top line is hidden in both.
        if (info.isDefault()) {
            holder.txtDefault.setVisibility(View.VISIBLE);
            holder.topLine.setVisibility(View.GONE);

        } else {
            holder.txtDefault.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.GONE);
        }
        info.isFromCart();
        // New listeners are made on each bind so that the position they carry matches the row now
        // shown, not the one a recycled view held before.
        holder.update.setOnClickListener(new OnAdapterClick(0, position));
        holder.delete.setOnClickListener(new OnAdapterClick(1, position));
        return converView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
