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
    private final int[] viewid = new int[]{R.id.item_imageview_id,R.id.item_textview_id
            ,R.id.item_textview_content,R.id.item_textview_score,R.id.item_textview_time
            ,R.id.item_textview_reply,R.id.item_linearlayout_id};

    public AdapterMyReplyed(LayoutInflater inflater,List<EntityMyReplyed> list){
        super(inflater);
        infos = list;
    }

    @Override
    public int getCount() {
        return infos == null?0:infos.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View LocalConvertView = null;
        ViewHolder localViewHolder = null;
        if (convertView == null) {
            LocalConvertView = getInflater().inflate(view, null);
            localViewHolder = new ViewHolder();
                localViewHolder.photo = (ImageView) LocalConvertView
                        .findViewById(viewid[0]);
            localViewHolder.title = (TextView) LocalConvertView
                    .findViewById(viewid[1]);
            localViewHolder.content = (TextView) LocalConvertView
                    .findViewById(viewid[2]);
            localViewHolder.score = (TextView) LocalConvertView
                    .findViewById(viewid[3]);
            localViewHolder.time = (TextView) LocalConvertView
                    .findViewById(viewid[4]);
            localViewHolder.reply = (TextView) LocalConvertView
                    .findViewById(viewid[5]);
            localViewHolder.linear = (LinearLayout) LocalConvertView
                    .findViewById(viewid[6]);
            LocalConvertView.setTag(localViewHolder);
        } else {
            LocalConvertView = convertView;
            localViewHolder = (ViewHolder)convertView.getTag();
        }
        {
            String url = infos.get(position).getPhoto();
            DisPlayGoods(localViewHolder.photo,url);
        }
        localViewHolder.title.setText(infos.get(position).getSubject());
        localViewHolder.content.setText(infos.get(position).getContent());
        localViewHolder.score.setText(infos.get(position).getEmoney());
        localViewHolder.time.setText(infos.get(position).getPubtime());
        //判断是否有回复内容
        if(infos.get(position).isHasReply()){
            localViewHolder.linear.setVisibility(View.VISIBLE);
            localViewHolder.reply.setText(infos.get(position).getReply());
        }else{
            localViewHolder.linear.setVisibility(View.GONE);
        }
        return LocalConvertView;
    }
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
