/*
 * Binds EntityCommentPageList entries to comment rows with an avatar, a name line, a time and HTML
 * content. When a comment replies to another, the name line becomes coloured HTML joining both
 * names, and each name longer than five characters is cut to four plus an ellipsis. Tapping the
 * avatar wraps the avatar's target in an EntityAdvInfo, calls Go, then reports the click to
 * Sensors Analytics. Rows are reused through the ViewHolder kept in the view tag, and onDestory
 * empties and releases the list.
 */
package com.allavio.android.app.adapter.adorableclawunion;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.adorableclawunion.EntityCommentPageList;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.image.GlideImageLoader2;

public class AdapterCommentPage extends BasicAdapter {

    private List<EntityCommentPageList> infos;

    private int view = R.layout.item_adorable_claw_union_comment;

    /**
     * The order is avatar, username, time, content, which matches the indexes getView reads.
     */
    private int[] viewid = new int[]{R.id.user_image, R.id.tv_username, R.id.tv_time, R.id.tv_content};

    public AdapterCommentPage(LayoutInflater inflater, List<EntityCommentPageList> infos) {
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
            holder.userImage = convertView.findViewById(this.viewid[0]);
            holder.tvUsername = convertView.findViewById(this.viewid[1]);
            holder.tvTime = convertView.findViewById(this.viewid[2]);
            holder.tvContent = convertView.findViewById(this.viewid[3]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final EntityCommentPageList info = this.infos.get(position);
        // Both the image and the click handler read getAvatar, so each entry needs a non-null
        // avatar.
        GlideImageLoader2.getInstance().displayWithOptions(holder.userImage, info.getAvatar().getImage(), ImageView.ScaleType.CENTER_CROP, true);
        String name = info.getUsername();
        // Example: "abcdefg" (7 characters) becomes "abcd...". A name of exactly five characters
        // is kept unchanged.
        if (name != null && name.length() > 5){
            name = name.substring(0,4) + "...";
        }
        if (info.getReply() == null){
            // Without a reply, the full username is shown. The shortened form is used only inside
            // the reply markup.
            holder.tvUsername.setText(info.getUsername());
        }else {
            StringBuilder builder = new StringBuilder("<font color='#70c8b0'>");
            builder.append(name);
            builder.append("</font> <font color='#999999'>回复了</font> <font color='#70c8b0'>");
            String name1 = info.getReply().getUsername();
            if (name1 != null && name1.length() > 5){
                name1 = name1.substring(0,4) + "...";
            }
            builder.append(name1);
            holder.tvUsername.setText(Html.fromHtml(builder.toString()));
        }
        holder.tvTime.setText(info.getTimes());
        holder.tvContent.setText(Html.fromHtml(info.getContent()));

        // A new listener is set on every bind so that a recycled row's avatar opens the current
        // entry's target, not the target of the entry it was created for. info is final so the
        // listener can capture it.
        holder.userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(info.getAvatar().getTarget());
                entityAdvInfo.Go(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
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

    static class ViewHolder {
        public CirCularImage userImage;
        public MyTextView tvUsername;
        public MyTextView tvTime;
        public MyTextView tvContent;
    }
}
