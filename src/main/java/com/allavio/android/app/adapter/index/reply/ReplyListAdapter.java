/*
 * Binds reply entries to list rows holding a photo, subject, avatar, content text and a more/less
 * arrow; tapping the row opens the goods detail page for the entry's goods id. Long content is
 * collapsed to three lines, and each entry's check flag records whether it is expanded, so
 * recycled rows restore the right state. onDestory empties the list so the adapter reports no rows
 * afterwards.
 */
package com.allavio.android.app.adapter.index.reply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.index.reply.EntityReplyInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.CommonUtils;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class ReplyListAdapter extends BitmapAdapter {

    private List<EntityReplyInfo> infos = new ArrayList<EntityReplyInfo>();
    private final int view = R.layout.reply_list_item;
    public final int viewId[] = new int[]{R.id.pet_picture, R.id.item_content, R.id.people_icon, R.id.item_specification,
            R.id.item_count, R.id.img_more, R.id.reply_linear};

    public ReplyListAdapter(LayoutInflater layoutInflater, List<EntityReplyInfo> infos, Context context) {
        super(layoutInflater);
        this.infos = infos;
        this.context = context;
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // Final so that both click listeners below can capture the entry for this position.
        final EntityReplyInfo info = infos.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = getInflater().inflate(R.layout.reply_list_item, null);
            viewHolder.photo = (ImageView) view.findViewById(viewId[0]);
            viewHolder.subject = (TextView) view.findViewById(viewId[1]);
            viewHolder.avatar = (ImageView) view.findViewById(viewId[2]);
            viewHolder.content = (TextView) view.findViewById(viewId[3]);
            viewHolder.remarks = (TextView) view.findViewById(viewId[4]);
            viewHolder.img_more = (ImageView) view.findViewById(viewId[5]);
            viewHolder.goodLinear = (LinearLayout) view.findViewById(viewId[6]);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        DisPlayGoods(viewHolder.photo, info.getPhoto());
        viewHolder.subject.setText(info.getSubject());

        DisPlayGoods(viewHolder.avatar, info.getAvatar());

        viewHolder.content.setText(info.getContent());
        viewHolder.remarks.setText(info.toString());

        viewHolder.goodLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                //点击跳转
                GoActivity.goGoodsDetail(context, info.getGid(), "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Width in pixels of the whole content drawn as one line, used to judge whether it would
        // exceed three lines.
        int length = (int) viewHolder.content.getPaint().measureText(info.getContent());
        final ViewHolder viewHolder2 = viewHolder;
        // The arrow is hidden first because a recycled row may still show it from an earlier,
        // longer entry.
        viewHolder.img_more.setVisibility(View.GONE);
        // An expanded entry shows all lines; otherwise at most three.
        viewHolder.content.setMaxLines(info.isCheck() ? Integer.MAX_VALUE : 3);
        // The limit is three screen widths minus 240 dp of side space. For example, with a 1080 px
        // screen and 240 dp converting to 720 px, content wider than 3240 - 720 = 2520 px gets the
        // arrow.
        if (length > AppConfig.getScreenWidth() * 3 - CommonUtils.dpToPx(context, 240f)) {
            //超过
            viewHolder.img_more.setVisibility(View.VISIBLE);
            viewHolder.img_more.setImageDrawable(context.getResources().getDrawable(info.isCheck() ? R.mipmap.reply_arrow_up : R.mipmap.reply_arrow_down));
        }
        // The listener is set even when the arrow is hidden; a hidden view receives no taps. Each
        // tap flips the entry's check flag together with the line limit and the arrow image,
        // keeping the three consistent.
        viewHolder.img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (info.isCheck()) {
                    viewHolder2.content.setMaxLines(3);
                    viewHolder2.content.requestLayout();
                    info.setCheck(false);
                    viewHolder2.img_more.setImageDrawable(context.getResources().getDrawable(R.mipmap.reply_arrow_down));
                } else {
                    viewHolder2.content.setMaxLines(Integer.MAX_VALUE);
                    viewHolder2.content.requestLayout();
                    info.setCheck(true);
                    viewHolder2.img_more.setImageDrawable(context.getResources().getDrawable(R.mipmap.reply_arrow_up));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return view;
    }

    class ViewHolder {
        public ImageView photo;
        public TextView subject;
        public ImageView avatar;
        public TextView content;
        public TextView remarks;
        public ImageView img_more;
        public LinearLayout goodLinear;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (infos != null) {
            infos.clear();
            infos = null;
        }
    }
}
