/*
 * Shows user service reviews in a two-column grid, one cell per entity, with a main image, join
 * time, nickname, pet description and comment text. initDatas wires up the grid layout manager and
 * the adapter, and convert fills each cell. Tapping the main image opens the entity's target, and
 * tapping the comment opens a dialog that holds the comment text.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.dialog.AlertTextviewDialog;
import com.allavio.android.app.entity.index.reply.EntityServiceInfo;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户服务评论
 */
public class Templete23Helper {
    private Context context;
    AutoHeightRecyerView recyerView;
    Adapater adapater;

    public Templete23Helper(AutoHeightRecyerView gridView, Context context) {
        recyerView = gridView;
        this.context = context;
    }

    /**
     * The grid always has two columns, so cell width comes from the span and not from the data.
     */
    public void initDatas(final ArrayList<EntityServiceInfo> datas) {
        recyerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapater = new Adapater(datas);
        recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Every entity must report item type 0, the only type registered, to get a layout.
     */
    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.cell_main_index_templete_23_1);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BasicEntity basicEntity) {
            // The cast assumes every item given to initDatas is a service info entity; data is
            // final so the click listeners below can capture it.
            final EntityServiceInfo data = (EntityServiceInfo) basicEntity;

            final ImageView img_user = baseViewHolder.getView(R.id.evaluate_img);

            //主图
            if (data.getMain_image() != null) {
                EpetBitmap.getInstance().DisPlay(img_user, data.getMain_image().getImage());
            }

            // The listener is replaced on each bind, so a recycled cell always opens the target of
            // the entity it now shows.
            img_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new EntityAdvInfo(data.getTarget()).Go(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            //加入时间
            TextView txt_mail_time = baseViewHolder.getView(R.id.epet_age);
            txt_mail_time.setText(data.getJoin_time());
            // An alpha of 127 out of 255 leaves the join-time background about half opaque; the
            // pet description below uses 180, about 70 percent.
            txt_mail_time.getBackground().setAlpha(127);


            //解析昵称
            TextView txt_username = baseViewHolder.getView(R.id.nickname);
            txt_username.setText(data.getUsername());

            //解析品种
            TextView txt_type = baseViewHolder.getView(R.id.varieties);
            txt_type.setText(data.getPet_des());
            txt_type.getBackground().setAlpha(180);

            //解析评论
            TextView describe = baseViewHolder.getView(R.id.describe);
            describe.setText(data.getComment_content());

            // The dialog is built from the same comment content, using the adapter's own context
            // rather than the helper's field.
            describe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertTextviewDialog dialog = new AlertTextviewDialog(getContext(), data.getComment_content());
                    dialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
