/*
 * Displays experts in a two-column grid. Each cell shows an avatar, a title, a media line with
 * icon, honor and company texts, zan, hits and fav counters with icons, and up to two tag labels.
 * setData installs a GridLayoutManager with span count 2 and a fresh adapter over the list, and a
 * tap on a cell opens that expert's target through EntityAdvInfo.Go. The adapter's convert fills
 * one cell from one EntityExpert and sets the tag views' visibility each time, so recycled cells
 * never keep an earlier expert's tags.
 */
package app.home.section;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityExpert;
import com.allavio.android.app.entity.templeteindex.EntityImageText;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.allavio.android.user.R;
import com.widget.library.image.circular.CirCularImage;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.StringUtils;
import app.util.ViewUtils2;

public class ExpertSection {
    ExpertAdapter adapter;
    AutoHeightRecyerView recyclerView;
    private Context context;

    public ExpertSection(AutoHeightRecyerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    public void setData(final ArrayList<EntityExpert> list) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new ExpertAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Looks the cell up by adapter position in the list given to setData.
                EntityExpert entityExpert = list.get(position);
                new EntityAdvInfo(entityExpert.getTarget()).Go(context);
            }
        });
    }

    class ExpertAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public ExpertAdapter(List data) {
            super(data);
            // Only view type 0 is registered, so every cell uses this layout and convert casts
            // each entity to EntityExpert.
            addItemType(0, R.layout.template10_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            final EntityExpert data = (EntityExpert) item;
            CirCularImage ruzhu_icon = helper.getView(R.id.ruzhu_icon);
            ImageView media_icon = helper.getView(R.id.media_icon);
            ImageView zan_icon = helper.getView(R.id.zan_icon);
            ImageView hits_icon = helper.getView(R.id.hits_icon);
            ImageView fav_icon = helper.getView(R.id.fav_icon);

            // getAvatar() must be non-null here because it is dereferenced without a check; the
            // same holds for the media, zan, hits and fav entries and their icons below.
            GlideImageLoader2.getInstance().display(ruzhu_icon, data.getAvatar().getImage());

            String title = data.getTitle();
            helper.setText(androidx.media.R.id.title, StringUtils.nullToEmpty(title));

            final EntityImageText media = data.getMedia();
            final  EntityImageText zan = data.getZan();
            final EntityImageText hits = data.getHits();
            final EntityImageText fav = data.getFav();

            final EntityImage mdeia_image = media.getIcon();
            final EntityImage zan_image = zan.getIcon();
            final EntityImage hit_image = hits.getIcon();
            final EntityImage fav_image = fav.getIcon();

            helper.setText(R.id.media_text, StringUtils.nullToEmpty(media.getContent()));
            // Honor fills the view with id comment_content, and company fills the view with id
            // price.
            helper.setText(R.id.comment_content, StringUtils.nullToEmpty(data.getHonor()));
            helper.setText(R.id.price, StringUtils.nullToEmpty(data.getCompany()));
            helper.setText(R.id.zan_text, StringUtils.nullToEmpty(zan.getContent()));
            helper.setText(R.id.hits_text, StringUtils.nullToEmpty(hits.getContent()));
            helper.setText(R.id.fav_text, StringUtils.nullToEmpty(fav.getContent()));

            GlideImageLoader2.getInstance().display(media_icon, mdeia_image.getImage());
            GlideImageLoader2.getInstance().display(zan_icon, zan_image.getImage());
            GlideImageLoader2.getInstance().display(hits_icon, hit_image.getImage());
            GlideImageLoader2.getInstance().display(fav_icon, fav_image.getImage());

            // Only the media icon is resized from its img_size; the three counter icons keep their
            // layout size.
            ViewUtils2.setSizeByRatio(media_icon, mdeia_image.getImg_size(), true);
            LinearLayout lable_layout = helper.getView(R.id.lable_layout);
            TextView lable1 = helper.getView(R.id.lable1);
            TextView lable2 = helper.getView(R.id.lable2);

            // At most the first two tags are shown and any more are ignored. Every branch sets
            // visibility explicitly because cells are recycled: one tag hides lable2, and no tags
            // hide the whole lable_layout.
            ArrayList<String> tags = data.getTags();
            if (tags != null && !tags.isEmpty()) {
                lable_layout.setVisibility(View.VISIBLE);
                if (tags.size() == 1) {
                    lable2.setVisibility(View.GONE);
                    lable1.setText(StringUtils.nullToEmpty(tags.get(0)));
                } else {
                    lable2.setVisibility(View.VISIBLE);
                    lable1.setText(StringUtils.nullToEmpty(tags.get(0)));
                    lable2.setText(StringUtils.nullToEmpty(tags.get(1)));
                }
            } else {
                lable_layout.setVisibility(View.GONE);
            }
        }
    }
}
