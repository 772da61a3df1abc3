/*
 * Shows service entries in a two-column grid. Each cell has a main image, a join time, a user
 * name, a pet description and a comment. setData installs a GridLayoutManager with span count 2, a
 * fresh adapter and a row click listener. Taps are handled by views inside each cell: in convert,
 * the main image opens the entry's target through EntityAdvInfo.Go, and the comment opens an
 * AlertTextviewDialog showing the full comment text.
 */
package app.home.section;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.dialog.AlertTextviewDialog;
import com.allavio.android.app.entity.index.reply.EntityServiceInfo;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ServiceInfoSection {
    ServiceInfoAdapter adapter;
    AutoHeightRecyerView recyclerView;

    private Context context;

    public ServiceInfoSection(AutoHeightRecyerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    public void setData(final ArrayList<EntityServiceInfo> list) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new ServiceInfoAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });
    }

    class ServiceInfoAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public ServiceInfoAdapter(List data) {
            super(data);
            // Only view type 0 is registered, so every cell uses this layout and convert casts
            // each entity to EntityServiceInfo.
            addItemType(0, R.layout.template5_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            final EntityServiceInfo data = (EntityServiceInfo) item;
            ImageView ivRight = helper.getView(R.id.main_image);
            // Without a main image no load is started, but the click listener below is still
            // attached.
            if (null != data.getMain_image()) {
                GlideImageLoader2.getInstance().display(ivRight, data.getMain_image().getImage());
            }

            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    new EntityAdvInfo(data.getTarget()).Go(context);
                    // Each listener here reports the click to the analytics helper after
                    // performing its action.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            TextView join_time = helper.getView(R.id.join_time);
            join_time.setText(data.getJoin_time());
            // Sets the background drawable's alpha to 0x7f, which is 127 of 255 or about half
            // opacity; the view needs a background, or getBackground() returns null.
            join_time.getBackground().setAlpha(0x7f);

            TextView username = helper.getView(R.id.username);
            username.setText(data.getUsername());

            TextView pet_des = helper.getView(R.id.pet_des);
            pet_des.setText(data.getPet_des());
            // 0xb4 is 180 of 255, about 71% opacity.
            pet_des.getBackground().setAlpha(0xb4);

            TextView comment_content = helper.getView(R.id.comment_content);
            comment_content.setText(data.getComment_content());

            comment_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // getContext() is the adapter's context rather than the section's field. The
                    // dialog receives the entity's comment text, the same text set on the view
                    // above.
                    AlertTextviewDialog alertTextviewDialog = new AlertTextviewDialog(getContext(), data.getComment_content());
                    alertTextviewDialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

}
