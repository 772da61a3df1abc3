/*
 * Binds EntityGoodsAsk questions to a fixed four-id layout and appends a vertical container of
 * reply lines to each inflated row. Avatars load through a FinalBitmap and clicks go to an
 * OnItemClickTypeListener, both set after construction. Either may stay unset: then avatars are
 * cleared and clicks are dropped. Rows are reused through a ViewHolder, and every bind rebuilds
 * the reply lines from the question's reply list. onDestory only drops references, after which
 * getCount returns 0.
 */
package com.allavio.android.app.adapter.goods.ask;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.listener.OnItemClickTypeListener;
import com.allavio.android.app.entity.goods.detial.ask.EntityAsksAnswer;
import com.allavio.android.app.entity.goods.detial.ask.EntityGoodsAsk;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 商品咨询列表：提问人头像、名称、时间、提问内容（链接标色），下面逐条列出回答。
 * 点击头像回调 Click(0, 位置, 头像地址)，点击某条回答回调 Click(2, 位置, 该回答)
 */
public class GoodsAskAdapter extends BasicAdapter {

    private final int view = R.layout.item_asks_layout;
    private final int[] viewId = {R.id.asks_photo, R.id.asks_user_name, R.id.asks_time, R.id.asks_content};

    private List<EntityGoodsAsk> infos;
    private FinalBitmap bitmap;
    private OnItemClickTypeListener clickListener;

    public GoodsAskAdapter(LayoutInflater inflater, List<EntityGoodsAsk> infos) {
        super(inflater);
        this.infos = infos;
    }

    public void setBitmap(FinalBitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setClickListener(OnItemClickTypeListener listener) {
        this.clickListener = listener;
    }

    /**
     * Every click passes through here, so clicks before setClickListener or after onDestory do
     * nothing.
     */
    private void onClickType(int type, int position, Object value) {
        if (clickListener != null) {
            clickListener.Click(type, position, value);
        }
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.photo = (ImageView) convertView.findViewById(viewId[0]);
            holder.name = (TextView) convertView.findViewById(viewId[1]);
            holder.time = (TextView) convertView.findViewById(viewId[2]);
            holder.content = (TextView) convertView.findViewById(viewId[3]);
            // 回答的条数不定，逐条加在这个容器里
            holder.answers = new LinearLayout(context);
            // The container is made only when a row is inflated. The cast of convertView below
            // needs the layout root to be a ViewGroup, and the container is placed after the
            // root's existing children.
            holder.answers.setOrientation(LinearLayout.VERTICAL);
            ((ViewGroup) convertView).addView(holder.answers, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final EntityGoodsAsk info = infos.get(position);
        // An empty avatar or a missing loader clears the image, so a reused row never shows the
        // previous asker's avatar.
        if (bitmap != null && !TextUtils.isEmpty(info.getAvatar())) {
            bitmap.display(holder.photo, info.getAvatar());
        } else {
            holder.photo.setImageDrawable(null);
        }
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 carries the row position and the avatar address, or an empty string when
                // the address is null.
                onClickType(0, position, info.getAvatar() == null ? "" : info.getAvatar());
            }
        });
        holder.name.setText(info.getDisname());
        holder.time.setText(info.getPubtime());
        // String.valueOf turns whatever getDisContent returns into text, which is then parsed as
        // HTML, so markup in it renders rather than showing as tags.
        holder.content.setText(Html.fromHtml(String.valueOf(info.getDisContent())));

        // Clearing first matters: the container survives recycling, and without this a reused row
        // would add this question's replies after the previous question's.
        holder.answers.removeAllViews();
        if (info.isHasAnswer()) {
            holder.answers.setVisibility(View.VISIBLE);
            // Each reply gets its own TextView: an orange reply prefix, then the reply content
            // parsed as HTML, in gray at 13sp.
            for (final EntityAsksAnswer answer : info.getReplylist()) {
                TextView text = new TextView(context);
                text.setText(Html.fromHtml("<font color='#FC6E51'>回复：</font>" + answer.getContent()));
                text.setTextColor(Color.parseColor("#4F4F4F"));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 2 reports the question's row position together with the tapped
                        // reply object itself.
                        onClickType(2, position, answer);
                    }
                });
                holder.answers.addView(text);
            }
        } else {
            holder.answers.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // 列表属于数据管理类，这里只放开引用
        infos = null;
        bitmap = null;
        clickListener = null;
    }

    class ViewHolder {
        public ImageView photo;
        public TextView name;
        public TextView time;
        public TextView content;
        public LinearLayout answers;
    }
}
