/*
 * Renders a list of EntityAddressInfo as item_address_user_layout rows that show the address text
 * and highlight the default address. A default row gets the on-check image, a red title and the
 * default label, and every other row gets the off image, a black title and no label. Rows are
 * recycled through a ViewHolder in the view tag, and the colors are resolved through the inherited
 * context.
 */
package com.allavio.android.app.library.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.user.R;

import java.util.List;

public class AdapterAddressUserDialog extends BasicAdapter {
    private List<EntityAddressInfo> infos;
    public final int view = R.layout.item_address_user_layout;
    /**
     * Index 0 is the title and index 1 the check image, as getView reads them.
     */
    public final int viewid[] = {
            R.id.contentTitle,
            R.id.contentCheck,
    };

    public AdapterAddressUserDialog(LayoutInflater inflater, List<EntityAddressInfo> infos) {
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

    @Override
    public long getItemId(int position) {
        return position;

    }

    class ViewHolder {
        TextView tvTitle;
        ImageView check;
        View defaultTextView;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ViewHolder holder;

        EntityAddressInfo info = this.infos.get(position);
        if (converView == null) {
            holder = new ViewHolder();
            converView = super.getInflater().inflate(view, null);
            holder.tvTitle = (TextView) converView.findViewById(viewid[0]);
            holder.check = (ImageView) converView.findViewById(viewid[1]);
            // The default label is looked up by its own id rather than through viewid.
            holder.defaultTextView = converView.findViewById(R.id.defaultTextView);
            converView.setTag(holder);

        } else {
            holder = (ViewHolder) converView.getTag();
        }

        // Image, color and label are all set in both branches because a recycled row still holds
        // the previous address's highlight.
        if (info.isDefault()) {
            holder.check.setImageResource(R.drawable.address_check_on);
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, com.pay.library.R.color.main_red));
            holder.defaultTextView.setVisibility(View.VISIBLE);
        } else {
            holder.check.setImageResource(R.drawable.address_check_off);
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, com.pay.library.R.color.black));
            holder.defaultTextView.setVisibility(View.GONE);
        }

        holder.tvTitle.setText(info.getAddress());
        // The tag is rebound each time so it refers to the address now displayed.
        holder.tvTitle.setTag(info);
        return converView;
    }

}
