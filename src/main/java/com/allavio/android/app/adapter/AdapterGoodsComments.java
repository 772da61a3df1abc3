/*
 * Binds product comments to rows that show an avatar, product name, user, text, rank, two reward
 * amounts, a time and a reply toggle. Each comment's isfull string, parsed as an int, and its two
 * flags decide the row's state. With isfull 0, isExpanlist picks full or short text and the toggle
 * label, and isIsdisdia swaps the toggle for a progress view. Clicks are not handled here: they go
 * out through LoadGoodsDetial with gid and position, and through LoadMoreReplys with rid, position
 * and the current expanded flag, so both listeners must be set before rows are clicked.
 */
package com.allavio.android.app.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.EntitycommentsInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 功能:商品评论列表
 */
public class AdapterGoodsComments extends BasicAdapter {
    private List<EntitycommentsInfo> infos = new ArrayList<EntitycommentsInfo>();
    private FinalBitmap bitmap;
    private LoadGoodsDetial onLoadGoodsDetial;
    private LoadMoreReplys onLoadMoreReplys;
    /**
     * Takes a shared image loader from the caller instead of building one.
     */
    public AdapterGoodsComments(FinalBitmap bitmap, LayoutInflater inflater,
                                int view, int[] viewId,
                                List<EntitycommentsInfo> infos, Resources resources) {
        super(inflater, view, viewId, resources);
        this.infos = infos;
        this.bitmap = bitmap;
    }

    //设置监听
    public void setOnLoadGoodsDetial(LoadGoodsDetial onLoadGoodsDetial) {
        this.onLoadGoodsDetial = onLoadGoodsDetial;
    }

    public void setOnLoadMoreReplys(LoadMoreReplys onLoadMoreReplys) {
        this.onLoadMoreReplys = onLoadMoreReplys;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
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
        final EntitycommentsInfo info = infos.get(position);
        ViewHolder viewHolder;
        // Inflate only when no row is offered for reuse; viewId must list twelve ids in the order
        // read below: the first cast to ImageView, the next eight to TextView, and the last three
        // kept as plain views.
        if (convertView == null) {
            convertView = getInflater().inflate(getView(), null);
            int[] viewId = getViewId();
            viewHolder = new ViewHolder();
            viewHolder.photo = (ImageView) convertView.findViewById(viewId[0]);
            viewHolder.produce = (TextView) convertView.findViewById(viewId[1]);
            viewHolder.username = (TextView) convertView.findViewById(viewId[2]);
            viewHolder.content = (TextView) convertView.findViewById(viewId[3]);
            viewHolder.level = (TextView) convertView.findViewById(viewId[4]);
            viewHolder.emoney = (TextView) convertView.findViewById(viewId[5]);
            viewHolder.score = (TextView) convertView.findViewById(viewId[6]);
            viewHolder.time = (TextView) convertView.findViewById(viewId[7]);
            viewHolder.msg = (TextView) convertView.findViewById(viewId[8]);
            viewHolder.progress = convertView.findViewById(viewId[9]);
            viewHolder.loaddetial = convertView.findViewById(viewId[10]);
            viewHolder.loadmorereply = convertView.findViewById(viewId[11]);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The comment is kept as the product view's tag so code holding only that view can recover
        // it.
        viewHolder.produce.setTag(info);
        //商品名称
        viewHolder.produce.setText("商品名称：" + info.getSubject());
        //用户名
        viewHolder.username.setText(info.getUsername());
        //评论内容
        if(info.isExpanlist()&&Integer.parseInt(info.getIsfull())==0){
            // Full text with no practical line cap is used only when the comment is expanded and
            // isfull parses to 0; for example, isfull "1" takes the short text even when expanded,
            // and a non-numeric isfull throws NumberFormatException here.
            viewHolder.content.setMaxLines(10000);
            viewHolder.content.setText(info.getAllcontent());

        }else{
            // Max lines is reset on every bind because a recycled row may still carry the
            // 10000-line limit from an expanded comment.
            viewHolder.content.setMaxLines(4);
            viewHolder.content.setText(info.getContent());

        }
        //等级
        viewHolder.level.setText("等级：" + info.getGrouptitle());
        //emoney
        viewHolder.emoney.setText("E宠币+" + info.getEmoney());
        //积分
        viewHolder.score.setText("积分+" + info.getCredits());
        //时间
        viewHolder.time.setText(info.getPubtime());
        //头像
        bitmap.display(viewHolder.photo, info.getAvatar() + "-70-70-c.png",
                getBitmap(R.drawable.epet_photo_small_bg),
                getBitmap(R.drawable.epet_photo_small_bg));
        //回复内容
        if(Integer.parseInt(info.getIsfull())==0){
            // While isIsdisdia is set, the progress view replaces the toggle text; otherwise the
            // label follows isExpanlist, offering to close when expanded and to expand when not.
            if(info.isIsdisdia()){
                viewHolder.msg.setVisibility(View.GONE);
                viewHolder.progress.setVisibility(View.VISIBLE);
            }else{
                viewHolder.progress.setVisibility(View.GONE);
                viewHolder.msg.setVisibility(View.VISIBLE);
                if(info.isExpanlist()){
                    viewHolder.msg.setText(getResources().getString(R.string.click_close_replys));
                }else{
                    viewHolder.msg.setText(getResources().getString(R.string.click_expan_replys));
                }
            }
        }else{
            // For any isfull other than 0, both the toggle text and the progress view are hidden.
            viewHolder.progress.setVisibility(View.GONE);
            viewHolder.msg.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so a recycled row reports its current gid, rid and
        // position; position is declared final so these listeners can capture it.
        viewHolder.loaddetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gid is parsed only at click time, so a non-numeric gid throws when the view is
                // tapped, not while binding.
                onLoadGoodsDetial.LoadDetial(Integer.parseInt(info.getGid()),position);
            }
        });
        viewHolder.loadmorereply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isfull 1 is skipped here, while the display above tests for 0; an isfull of
                // 2 hides the toggle but a tap still calls LoadReply.
                if(Integer.parseInt(info.getIsfull())!=1){
                    // Passes the expanded flag as it stands before the tap; the adapter changes no
                    // flag itself, so the row changes only when the item's flags change and the
                    // list is redrawn.
                    onLoadMoreReplys.LoadReply(Integer.parseInt(info.getRid()),position,info.isExpanlist());
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the twelve child views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        private ImageView photo;
        public TextView produce;
        public TextView username;
        public TextView content;
        public TextView level;
        public TextView emoney;
        public TextView score;
        public TextView time;
        private TextView msg;
        private View progress;
        private View loaddetial;
        private View loadmorereply;
    }

    /**
     * Receives the product gid and the row position when the detail view is clicked.
     */
    public  interface LoadGoodsDetial{
        void  LoadDetial(int gid,int posi);
    }
    /**
     * Receives the reply id, the row position and the comment's expanded flag at the moment of the
     * click.
     */
    public  interface LoadMoreReplys{
        void LoadReply(int rid, int posi, boolean isexpan);
    }
}
