/*
 * Shows customer service reviews as cards with a main image sized to half the usable screen width,
 * a timestamp, the user name, a pet description and the comment text. The adapter registers one
 * item type mapped to a single layout, and convert fills each card from its entity. Tapping either
 * the image or the comment opens a dialog with the full comment.
 */
package com.allavio.android.app.adapter.index.reply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.dialog.AlertTextviewDialog;
import com.allavio.android.app.entity.index.reply.EntityServiceInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.List;

import app.util.ViewUtils2;

import app.image.GlideImageLoader2;

public class ServiceListAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    RecyclerView recyclerView;

    public ServiceListAdapter(List data, RecyclerView recyclerView) {
        super(data);
        // Item type 0 is the only registered layout, so every item must report type 0.
        addItemType(0, R.layout.index_service_list_item);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder holder, BasicEntity item) {

        // Every item must be an EntityServiceInfo or the cast throws.
        EntityServiceInfo info = (EntityServiceInfo) item;
        ImageView put_send = holder.getView(R.id.put_send);

        // Two cards share the screen width minus 20 dp of margin, so each image gets half. For
        // example, with a 1080 px screen and 20 dp converting to 60 px, allWidth is 1020 and
        // picWidth 510.
        final int allWidth = AppConfig.getScreenWidth() - ViewUtils2.dp2px(getContext(), 20f);
        int picWidth = allWidth / 2;
        ViewGroup.LayoutParams put_send_params = put_send.getLayoutParams();
        put_send_params.width = picWidth;
        //比例转换
        put_send_params.height = picWidth * info.getMain_image().getImagePercentHeight() / info.getMain_image().getImagePercentWidth();
        put_send.setLayoutParams(put_send_params);

        put_send.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                AlertTextviewDialog alertTextviewDialog = new AlertTextviewDialog(getContext(), info.getComment_content());
                alertTextviewDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        GlideImageLoader2.getInstance().display(put_send, info.getMain_image().getImage());

        TextView timeStamp = holder.getView(R.id.timestamp);
        timeStamp.setText(info.getJoin_time());
        // An alpha of 127 out of 255 draws the timestamp background at about half opacity.
        timeStamp.getBackground().setAlpha(127);

        TextView customerName = holder.getView(R.id.customer_name);
        customerName.setText(info.getUsername());

        TextView petInfo = holder.getView(R.id.text_pet_info);
        petInfo.setText(info.getPet_des());

        TextView serviceContent = holder.getView(R.id.service_content);
        serviceContent.setText(info.getComment_content());
        // The comment text opens the same full-text dialog as the image.
        serviceContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                AlertTextviewDialog alertTextviewDialog = new AlertTextviewDialog(getContext(), info.getComment_content());
                alertTextviewDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
