/*
 * Binds a list of EntityWetGradeInfo video entries into rows of one layout for an AdapterView,
 * using a view holder so each recycled row looks up its child views once. getView fills the time,
 * the HTML title, the visit count, the cover and the visit icon, and sizes the cover from its
 * image size. A tap on the cover opens the entry's target. onDestory empties and drops the list,
 * and getCount then reports zero.
 */
package com.allavio.android.app.adapter.index.wetgradevideo;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityWetGradeInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.ViewUtils2;

public class AdapterWedGradeList extends BitmapAdapter {
    private List<EntityWetGradeInfo> infos;
    /**
     * 使用的样式ID
     */
    private int view = R.layout.cell_main_index_templete_104_video;
    /**
     * Child ids in the order getView reads them. Index 2 (browse_text) fills holder.browser and
     * index 4 (browser) fills holder.browser_img, so reordering this array changes which view gets
     * which value.
     */
    private int[] viewid = {R.id.video_time, R.id.video_dec, R.id.browse_text, R.id.video_thum, R.id.browser};

    public AdapterWedGradeList(LayoutInflater infalter, List<EntityWetGradeInfo> infos) {
        super(infalter);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // A null list, as onDestory leaves it, counts as zero rows, so the host view asks for
        // nothing.
        return null == infos ? 0 : infos.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Only a new row inflates its layout and finds its children. The holder is stored as
            // the row's tag, so a recycled row skips both steps.
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.video_time = ((TextView) convertView.findViewById(viewid[0]));
            holder.video_dec = ((TextView) convertView.findViewById(viewid[1]));
            holder.browser = ((TextView) convertView.findViewById(viewid[2]));
            holder.video_thum = ((ImageView) convertView.findViewById(viewid[3]));
            holder.browser_img = ((ImageView) convertView.findViewById(viewid[4]));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final EntityWetGradeInfo info = infos.get(position);
        holder.video_time.setText(StringUtils.nullToEmpty(info.getTime()));
        holder.video_dec.setText(Html.fromHtml(StringUtils.nullToEmpty(info.getTitle())));
        holder.browser.setText(StringUtils.nullToEmpty(info.getVisit() + ""));
        EntityImage cover = info.getCover();
        // Loading is skipped for an empty cover URL, and the ImageView keeps its current content.
        if (!TextUtils.isEmpty(cover.getImage())) {
            GlideImageLoader2.getInstance().display(holder.video_thum, cover.getImage());

        }
        GlideImageLoader2.getInstance().display(holder.browser_img, info.getVisit_img().getImage());
        // The thumbnail is resized from the cover's img_size on every bind, whether or not an
        // image was requested.
        ViewUtils2.setSizeByRatio(holder.video_thum, cover.getImg_size(), true);
        holder.video_thum.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The info captured here is this row's entry at bind time. On click it builds an
                // EntityAdvInfo from its target and navigates with the context inherited from
                // BitmapAdapter, then reports the click to the Sensors Analytics SDK.
                new EntityAdvInfo(info.getTarget()).Go(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (null != infos) {
            // The constructor stored the caller's list itself, so clear() also empties that list
            // for anyone else holding it.
            infos.clear();
            infos = null;
        }
    }

    class ViewHolder {
        public CirCularImage photo;
        public TextView video_dec, video_time, browser;
        public ImageView video_thum;
        public ImageView browser_img;
    }
}
