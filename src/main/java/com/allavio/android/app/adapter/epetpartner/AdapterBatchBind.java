/*
 * Shows a list of person-name and phone-number entries, each with a delete icon. Rows are inflated
 * once and reused through a holder stored in the view tag. Each bind refills the two texts and
 * replaces the delete icon's click handler. A delete tap sends only the row position through the
 * shared callback, always with 0 as the first argument, so the owner must remove the entry from
 * the same list and refresh the adapter itself.
 */
package com.allavio.android.app.adapter.epetpartner;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.epetpartner.EntityBatchBindPhoneNumberInfo;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyImageView;

import java.util.List;

import app.util.TextViewUtils;
import app.web.OnClickCallback;

@SuppressWarnings("all")
public class AdapterBatchBind extends BasicAdapter {

    private List<EntityBatchBindPhoneNumberInfo> list;
    private OnClickCallback listener;
    private final int view = R.layout.item_batch_bind_phone_number_info;
    /**
     * getView reads indices 0, 1 and 2 as name, number and delete icon, so this order must match
     * the holder fields.
     */
    private final int[] viewid = {R.id.tv_name, R.id.tv_num, R.id.iv_delete};

    public AdapterBatchBind(LayoutInflater inflater, List<EntityBatchBindPhoneNumberInfo> list, OnClickCallback listener) {
        super(inflater);
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still assume a non-null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final EntityBatchBindPhoneNumberInfo info = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getInflater().inflate(view, null);
            holder.tvName = (TextView) convertView.findViewById(viewid[0]);
            holder.tvNum = (TextView) convertView.findViewById(viewid[1]);
            holder.ivDelete = (MyImageView) convertView.findViewById(viewid[2]);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The filter must be set before setText to cut the shown name to 8 characters; a fresh
        // filter array is set on every bind, reused rows included.
        InputFilter[] filters = {new InputFilter.LengthFilter(8)};
        holder.tvName.setFilters(filters);
        TextViewUtils.setText(holder.tvName, info.getPersonName());
        TextViewUtils.setText(holder.tvNum, info.getPhoneNumber());
        // A new listener is attached on each bind so a recycled row reports its current position,
        // not the one it was built for.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.Click(0, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tvName, tvNum;
        MyImageView ivDelete;
    }

}
