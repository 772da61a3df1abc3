/*
 * Lists entries grouped by the first letter of a sort key, each row a checkbox showing name and
 * number, with a cap on how many may be checked. getSectionForPosition and getPositionForSection
 * together decide whether a row is the first of its letter group and so shows the letter header
 * instead of the divider line. Checked state lives on each entry, while the running total lives in
 * selectCount, which each accepted checkbox click changes and reports to the listener. Entries
 * that are not bind-capable are greyed and disabled.
 */
package com.allavio.android.app.adapter.epetpartner;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.epetpartner.EntityBatchBindPhoneNumberInfo;
import com.allavio.android.app.listenner.OnBatchBindPhoneNumberListener;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util.ToastUtils;

@SuppressWarnings("all")
public class AdapterBatchBindPhoneNumberList extends BasicAdapter implements SectionIndexer {

    private List<EntityBatchBindPhoneNumberInfo> list;
    private final int view = R.layout.item_adapter_request_bind_user;
    /**
     * Upper bound on checked rows, given by the caller; with 0, every attempt to check an
     * unchecked row is refused.
     */
    private int maxCheckedNum = 0;
    /**
     * Counts only checks made through clicks in this adapter; entries already marked checked when
     * the list is supplied are not included.
     */
    private int selectCount = 0;
    private OnBatchBindPhoneNumberListener listener;
    public final int[] viewid = {R.id.catalog, R.id.checkbox, R.id.button, R.id.v_line};


    public AdapterBatchBindPhoneNumberList(LayoutInflater inflater, List<EntityBatchBindPhoneNumberInfo> list, int max, OnBatchBindPhoneNumberListener listener) {
        super(inflater);
        this.list = list;
        this.maxCheckedNum = max;
        this.listener = listener;
    }


    @Override
    public int getCount() {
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

    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan that returns the first index whose upper-cased sort key starts with the
        // given char code, or -1 if none matches, so each bind costs a pass over the list up to
        // the group start.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getFirstName();
            // Entries with an empty sort key are skipped; the key must be non-null, because
            // toUpperCase is called on it.
            if (TextUtils.isEmpty(sortStr.toUpperCase())) continue;
            char firstChar = sortStr.toUpperCase().charAt(0);
            // The char is compared to the int as a code, e.g. section 65 matches a key that starts
            // with 'a' or 'A'.
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the key's first character, e.g. a key of "A" gives 65; the key
        // must be non-empty.
        return list.get(position).getFirstName().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final EntityBatchBindPhoneNumberInfo info = list.get(position);
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getInflater().inflate(view, null);
            holder.catalog = (TextView) convertView.findViewById(viewid[0]);
            holder.checkBox = (CheckBox) convertView.findViewById(viewid[1]);
            holder.button = (TextView) convertView.findViewById(viewid[2]);
            holder.vLine = convertView.findViewById(viewid[3]);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int section = getSectionForPosition(position);
        // The header shows only on the first row of its group and only when the key is not "0".
        // E.g. with keys A, A, B the header shows at rows 0 and 2, and row 1 shows the divider
        // line instead.
        if (position == getPositionForSection(section) && !"0".equals(info.getFirstName())) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(info.getFirstName());
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.catalog.setVisibility(View.GONE);
            holder.vLine.setVisibility(View.VISIBLE);
        }

        holder.checkBox.setText(info.getPersonName() + "\n" + info.getPhoneNumber());
        // Checked state is restored from the entry on each bind because rows are recycled.
        holder.checkBox.setChecked(info.isCheck());

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Once the cap is reached, a new check is refused: the box has already toggled on,
                // so it is set back to unchecked and a toast names the limit. Unchecking is still
                // allowed at the cap.
                if (selectCount >= maxCheckedNum && !info.isCheck()) {
                    holder.checkBox.setChecked(false);
                    ToastUtils.showShort("每天最多可录入" + maxCheckedNum + "人");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The box's state after the click decides the direction, and the entry and the
                // counter follow it.
                if (holder.checkBox.isChecked()) {
                    info.setCheck(true);
                    selectCount++;
                } else {
                    info.setCheck(false);
                    selectCount--;
                }

                listener.onItemListener(selectCount);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Only bind-capable entries stay enabled and show the request button. Others are greyed
        // and disabled, so their click handler does not fire.
        if (info.isBind()) {
            holder.checkBox.setEnabled(true);
            holder.checkBox.setTextColor(ContextCompat.getColor(context, R.color.black_000000));
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setText(context.getResources().getString(R.string.request_bind));
        } else {
            holder.checkBox.setEnabled(false);
            holder.checkBox.setTextColor(ContextCompat.getColor(context, R.color.gray_c5c5c5));
            holder.button.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView catalog, button;
        CheckBox checkBox;
        View vLine;
    }
}
