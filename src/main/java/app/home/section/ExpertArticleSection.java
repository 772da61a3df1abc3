/*
 * Shows a vertical list of expert articles. Each row has an author icon and title, a sized cover
 * image, a description that can start with an inline tip image, and hits, zan and fav counters
 * with icons. setData installs a vertical LinearLayoutManager and a fresh adapter over the list,
 * and sends a row tap to the article's target through EntityRouter. The adapter's convert binds
 * one EntityExpertArticl per row; the tip image is inserted as an HTML img tag, and its pixel size
 * is passed to HtmlImageGetter as a WIDTHXHEIGHT string.
 */
package app.home.section;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityExpertArticl;
import com.allavio.android.app.entity.templeteindex.EntityImageText;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.allavio.android.user.R;
import com.widget.library.image.circular.CirCularImage;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.image.GlideImageLoader2;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.analytics.EntityRouter;
import html.image.HtmlImageGetter;
import app.util.StringUtils;
import app.util.ViewUtils2;

public class ExpertArticleSection {
    ExpertArticleAdapter adapter;
    AutoHeightRecyerView recyclerView;
    private Context context;

    public ExpertArticleSection(AutoHeightRecyerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
        ViewUtils2.dp2px(context, 20f);
    }

    public void setData(final ArrayList<EntityExpertArticl> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new ExpertArticleAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Looks the row up by adapter position in the list given to setData.
                EntityExpertArticl entityExpertArticl = list.get(position);
                EntityRouter.open(context, entityExpertArticl.getTarget());
            }
        });
    }

    class ExpertArticleAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        public ExpertArticleAdapter(List data) {
            super(data);
            // Only view type 0 is registered, so every row uses this layout and convert casts each
            // entity to EntityExpertArticl.
            addItemType(0, R.layout.template11_list_item);

        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            final EntityExpertArticl data = (EntityExpertArticl) item;
            CirCularImage top_image = helper.getView(R.id.ruzhu_icon);
            ImageView right_image = helper.getView(R.id.right_image);
            ImageView hits_icon = helper.getView(R.id.browse_icon);
            ImageView zan_icon = helper.getView(R.id.zan_icon);
            ImageView fav_icon = helper.getView(R.id.fav_icon);
            TextView pet_des = helper.getView(R.id.des_text);

            //标题
            EntityImageText title = data.getTitle();
            // The title and its icon must be non-null here because they are dereferenced without
            // checks. The same holds for image, tip and the three counters and their icons below.
            final EntityImage title_image = title.getIcon();

            GlideImageLoader2.getInstance().display(top_image, title_image.getImage());

            helper.setText(R.id.title_text, StringUtils.nullToEmpty(title.getContent()));

            EntityImage image = data.getImage();

            GlideImageLoader2.getInstance().display(right_image, image.getImage());
            ViewUtils2.setSizeByRatio(right_image, image.getImg_size(), true);
            // A null or empty description becomes an empty string, so the HTML concatenation below
            // never inserts the text null.
            String content = TextUtils.isEmpty(data.getDescription()) ? "" : data.getDescription();

            EntityImage tip = data.getTip();

            String img = tip.getImage();

            float imageHeight;
            float imageWidth = 0;

            if (img != null && !TextUtils.isEmpty(tip.getImage())) {
                int screenWidth = AppConfig.getScreenWidth();   //我们是750标准
                int padingLeft = 20;

                // The width scales the tip's design width from 750 units to the screen and adds 20
                // px; the height keeps the tip's aspect ratio against that padded width. With
                // percent width 60 and height 30 on a 1080 px screen, 60 * 1080 / 750 is about 86,
                // plus 20 gives about 106, and the height is 30 * 106 / 60 = 53, so the getter
                // receives "106X53".
                imageWidth = tip.getImagePercentWidth() * screenWidth / 750 + padingLeft;
                imageHeight = tip.getImagePercentHeight() * imageWidth / tip.getImagePercentWidth();
                // The tip is prepended as an img tag followed by two non-breaking spaces, so it
                // sits inline before the description text.
                content = "<img src='" + tip.getImage() + "' align='middle' ></img>&nbsp;&nbsp;" + content;
            } else {
                // Without a tip both sizes stay 0, so the getter receives "0X0", and the content
                // holds no img tag.
                imageHeight = 0;
            }
            // Html.fromHtml calls the image getter for each img tag, so only the tip's tag reaches
            // it.
            pet_des.setText(Html.fromHtml(content, new HtmlImageGetter(context, pet_des, (int) imageWidth + "X" + (int) imageHeight), null));

            // Limits the description, tip image included, to two lines.
            pet_des.setMaxLines(2);

            final EntityImageText hits = data.getHits();
            final EntityImageText zan = data.getZan();
            final EntityImageText fav = data.getFav();

            final EntityImage hits_image = hits.getIcon();
            final EntityImage zan_image = zan.getIcon();
            final EntityImage fav_image = fav.getIcon();
            helper.setText(R.id.browse_text, StringUtils.nullToEmpty(hits.getContent()));
            helper.setText(R.id.zan_text, StringUtils.nullToEmpty(zan.getContent()));
            helper.setText(R.id.fav_text, StringUtils.nullToEmpty(fav.getContent()));

            GlideImageLoader2.getInstance().display(hits_icon, hits_image.getImage());
            GlideImageLoader2.getInstance().display(zan_icon, zan_image.getImage());
            GlideImageLoader2.getInstance().display(fav_icon, fav_image.getImage());
        }
    }
}
