/*
 * Builds the list rows for replies the user has already posted, one row per EntityMyReplyed. Each
 * row shows the photo, subject, content, emoney and pubtime, plus a reply block that appears only
 * when the entity reports a reply. getView reuses recycled rows through a ViewHolder kept in the
 * view's tag, so findViewById runs only when a row is first inflated. The photo goes through the
 * inherited DisPlayGoods method.
 */
package com.allavio.android.app.adapter.myepet.reply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.myepet.reply.EntityMyReplyed;
import com.pay.library.R;

import java.util.List;

public class AdapterMyReplyed extends BitmapAdapter {
    private List<EntityMyReplyed> infos;

    private final int view = R.layout.item_myepet_replyed;
    /**
     * The order of these ids matters: getView reads them by index, so index 0 fills holder.photo
     * and index 6 fills holder.linear.
     */
    private final int[] viewid = new int[]{R.id.item_imageview_id,R.id.item_textview_id
            ,R.id.item_textview_content,R.id.item_textview_score,R.id.item_textview_time
            ,R.id.item_textview_reply,R.id.item_linearlayout_id};

    public AdapterMyReplyed(LayoutInflater inflater,List<EntityMyReplyed> list){
        super(inflater);
        infos = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view shows nothing instead of throwing.
        return infos == null?0:infos.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds or null check, so callers must pass a position below getCount().
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated with no parent, so the root layout parameters in the item XML
            // are not applied against the list.
            itemView = getInflater().inflate(view, null);
            holder = new ViewHolder();
                holder.photo = (ImageView) itemView
                        .findViewById(viewid[0]);
            holder.title = (TextView) itemView
                    .findViewById(viewid[1]);
            holder.content = (TextView) itemView
                    .findViewById(viewid[2]);
            holder.score = (TextView) itemView
                    .findViewById(viewid[3]);
            holder.time = (TextView) itemView
                    .findViewById(viewid[4]);
            holder.reply = (TextView) itemView
                    .findViewById(viewid[5]);
            holder.linear = (LinearLayout) itemView
                    .findViewById(viewid[6]);
            // Storing the holder as the tag is what lets the recycled branch below skip the
            // findViewById lookups; convertView must therefore come from this adapter, or the cast
            // fails.
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (ViewHolder)convertView.getTag();
        }
        {
            String url = infos.get(position).getPhoto();
            // The photo is set through the inherited loader, with the entity's photo URL.
            DisPlayGoods(holder.photo,url);
        }
        holder.title.setText(infos.get(position).getSubject());
        holder.content.setText(infos.get(position).getContent());
        holder.score.setText(infos.get(position).getEmoney());
        holder.time.setText(infos.get(position).getPubtime());
        //判断是否有回复内容
        if(infos.get(position).isHasReply()){
            holder.linear.setVisibility(View.VISIBLE);
            holder.reply.setText(infos.get(position).getReply());
        }else{
            // GONE is set explicitly because a recycled row may have shown a reply for an earlier
            // item; without this, a stale reply would stay visible.
            holder.linear.setVisibility(View.GONE);
        }
        return itemView;
    }
    /**
     * Caches the seven child views of one row; it lives in the row's tag for as long as the row is
     * reused.
     */
    class ViewHolder{
        public ImageView photo;
        public TextView title;
        public TextView content;
        public TextView score;
        public TextView time;
        public TextView reply;
        public LinearLayout linear;
    }
}
