/*
 * Shows a list of reminders as rows of tip text beside an image loaded from the reminder's img
 * value. Each new row looks up its views and keeps them in a ViewHolder stored as the row's tag;
 * reused rows take the holder back from the tag. onDestory empties and drops the list, after which
 * getCount reports no rows.
 */
package com.allavio.android.app.adapter.index.surprise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.index.surpriseeveryday.EntityReminder;
import com.pay.library.R;

import java.util.List;

import app.image.GlideImageLoader2;

public class ReminderAdapter extends BasicAdapter {
    private List<EntityReminder> infos;
    private final int view = R.layout.item_reminder_layout;
    private final int[] viewid = new int[]{R.id.title};

    public ReminderAdapter(LayoutInflater inflater, List<EntityReminder> infos) {
        super(inflater);
        this.infos = infos;
    }

    public int getCount() {
        // A null list counts as empty, which is the state onDestory leaves behind.
        return infos == null ? 0 : infos.size();
    }

    public Object getItem(int position) {
        return infos.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        int index;
        if (convertView == null) {
            index = 0;
            convertView = this.getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(viewid[index++]);
            // Setting the colour value 0 makes the background transparent; this happens once when
            // the row is created and carries over to reused rows.
            holder.title.setBackgroundColor(0);
            holder.condition_icon = (ImageView) convertView.findViewById(R.id.condition_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EntityReminder entityReminder = infos.get(position);
        holder.title.setText(entityReminder.getTip());
        // The image is loaded on every bind so a reused row shows the current reminder's image.
        GlideImageLoader2.getInstance().display(holder.condition_icon, entityReminder.getImg());
        return convertView;
    }

    class ViewHolder {
        public TextView title;
        public ImageView condition_icon;

    }

    @Override
    public void onDestory() {
        super.onDestory();
        // clear() empties the very list passed to the constructor, so the caller's list is emptied
        // as well; the field is then set to null.
        if (infos != null) {
            infos.clear();
            infos = null;
        }
    }
}
