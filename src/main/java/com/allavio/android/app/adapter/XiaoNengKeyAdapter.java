/*
 * Turns a list of XiaoNengKeyEntity items into list rows, each showing the entity's name and icon.
 * The constructor stores the list in infos, getCount and getView read it, and onDestory clears it
 * and sets it to null, after which getCount reports zero rows. getView inflates a row only when no
 * recycled view is passed in, keeps its two child views in a ViewHolder tag, and rebinds text and
 * image on every call.
 */
package com.allavio.android.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.XiaoNengKeyEntity;
import com.allavio.android.app.base.imageloader.EpetBitmap;

import java.util.List;

public class XiaoNengKeyAdapter extends BasicAdapter {
    /**
     * 列表项的ID
     */
    private final int view = R.layout.item_xiaoneng_key;

    /**
     * 列表项视图的ID
     */
    private final int[] viewid = {
            R.id.condition_name
    };

    /**
     * 对应每一行的显示数据
     */
    private List<XiaoNengKeyEntity> infos;

    private static class ViewHolder {
        public TextView title;
        public ImageView condition_icon;
    }

    public XiaoNengKeyAdapter(LayoutInflater inflater,
                              List<XiaoNengKeyEntity> data) {
        super(inflater);
        infos = data;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // The null check means a second onDestory call skips clearing the list.
        if (infos != null) {
            infos.clear();
            infos = null;
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so after onDestory the list shows nothing.
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so a row's id changes when earlier items are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 界面处理代码
        ViewHolder holder;
        View itemView = convertView;
        // A recycled view already carries the ViewHolder tag set below, so only new views need
        // inflating and child lookups.
        if (convertView == null) {
            itemView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.title = (TextView) itemView.findViewById(viewid[0]);
            // Color value 0 is fully transparent.
            holder.title.setBackgroundColor(0);
            holder.condition_icon = (ImageView) itemView.findViewById(R.id.condition_icon);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        XiaoNengKeyEntity entity = infos.get(position);
        holder.title.setText(entity.getName());
        // The icon is loaded through EpetBitmap.getInstance().DisPlay on every bind, including recycled rows, so a reused
        // row's image is replaced for the new position.
        EpetBitmap.getInstance().DisPlay(holder.condition_icon, entity.getIcon());
        return itemView;
    }
}
