/*
 * Lists EntityDataList entries as rows with a wide cover image and an HTML-formatted title. On
 * each bind the image is resized to the screen width minus 20dp, at a 2:1 ratio, and the first
 * cover is loaded into it with center crop. Rows are reused through a ViewHolder in the view tag,
 * and onDestory empties and releases the list.
 */
package com.allavio.android.app.adapter.adorableclawunion;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.adorableclawunion.EntityDataList;
import com.allavio.android.app.view.image.round.RoundImage;

import app.config.AppConfig;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class AdapterAdorableClawUnionList extends BasicAdapter {

    private List<EntityDataList> infos;

    private int view = R.layout.item_adorable_claw_union;

    private int[] viewid = new int[]{R.id.img, R.id.title};

    static class ViewHolder {
        public RoundImage img;
        public TextView title;
    }

    public AdapterAdorableClawUnionList(LayoutInflater inflater, List<EntityDataList> infos) {
        super(inflater);
        this.infos = infos;

    }

    @Override
    public int getCount() {
        return this.infos == null ? 0 : this.infos.size();
    }

    @Override
    public Object getItem(int position) {
        return this.infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = this.getInflater().inflate(this.view, null);
            holder = new ViewHolder();
            holder.img = convertView.findViewById(this.viewid[0]);
            holder.title = convertView.findViewById(this.viewid[1]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EntityDataList info = this.infos.get(position);
        // Example: with a 1080px screen and 20dp converting to 60px, the width is 1020 and the
        // height is 1020 / 2 = 510. The cast below requires the image's parent to be a
        // LinearLayout.
        int width = AppConfig.getScreenWidth() - ViewUtils2.dp2px(context, 20);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.img.getLayoutParams();
        params.width = width;
        params.height = width / 2;
        holder.img.setLayoutParams(params);
        // Only the first cover is used, so each entry needs at least one. An empty cover list
        // throws IndexOutOfBoundsException.
        GlideImageLoader2.getInstance().displayWithScaleType(holder.img, info.getCover().get(0).getImage(), ImageView.ScaleType.CENTER_CROP);
        // Html.fromHtml renders markup in the title, such as entities or tags, instead of showing
        // it as raw text.
        holder.title.setText(Html.fromHtml(info.getTitle()));
        return convertView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (this.infos != null) {
            this.infos.clear();
            this.infos = null;
        }
    }
}
