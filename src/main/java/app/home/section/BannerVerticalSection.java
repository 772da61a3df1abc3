/*
 * Renders a vertical list of banner rows inside an auto-height RecyclerView; each row shows the
 * first banner image of its entity plus a separator strip. The section is built with the view and
 * a context, then setData installs a vertical LinearLayoutManager, a fresh adapter over the given
 * list and a row click handler; calling setData again replaces all three. Both the row tap and the
 * image tap act on the first banner of the row: the row tap routes through EntityRouter, the image
 * tap through EntityAdvInfo. The adapter's convert binds each row's views from its entity.
 */
package app.home.section;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBannerVertical;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EntityRouter;
import app.image.GlideImageLoader2;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.RandomColor;
import app.util.ViewUtils2;
import app.config.AppConfig;

public class BannerVerticalSection {
    /**
     * Replaced on every setData call and null until the first one.
     */
    BannerVerticalAdapter adapter;
    AutoHeightRecyerView recyclerView;

    private Context context;

    public BannerVerticalSection(AutoHeightRecyerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    public void setData(final ArrayList<EntityBannerVertical> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new BannerVerticalAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Looks the row up by adapter position in the list captured from setData.
                EntityBannerVertical item = list.get(position);
                ArrayList<EntityImage> banners = item.getBanners();
                // Rows without banners ignore the tap instead of failing on get(0).
                if (banners == null || banners.isEmpty()) {
                    return;
                }
                EntityRouter.open(context, item.getBanners().get(0).getTarget());

            }
        });
    }

    /**
     * Only item type 0 is registered to a layout, and convert casts every entity to
     * EntityBannerVertical.
     */
    class BannerVerticalAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public BannerVerticalAdapter(List data) {
            super(data);
            addItemType(0, R.layout.template3_vertical_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            final EntityBannerVertical data = (EntityBannerVertical) item;
            ImageView ivRight = helper.getView(R.id.right_image);
            ImageView ivDashLine = helper.getView(R.id.dash_line);
            // Placeholder background set on every bind before the image loads, because row views
            // are recycled.
            ivRight.setBackgroundResource(R.drawable.epet_photo_trans_bg);
            ArrayList<EntityImage> banners = data.getBanners();
            if (banners != null && !banners.isEmpty()) {
                final EntityImage banner = banners.get(0);
                GlideImageLoader2.getInstance().display(ivRight, banner.getImage());
                ViewUtils2.setSizeByRatio(ivRight, banner.getImg_size(), false);
                ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        new EntityAdvInfo(banner.getTarget()).Go(context);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                // Clears a listener the recycled view may still hold from an earlier row, so a tap
                // here cannot open that row's target.
                ivRight.setOnClickListener(null);
            }
            EntityImage img = data.getApart();
            // Pixels per design unit on a 750-wide design: a 1080 px screen gives 1080 / 750 =
            // 1.44.
            float per = (float)AppConfig.getScreenWidth()/ 750;
            String img_size = img.getImg_size();
            if (!TextUtils.isEmpty(img_size)) {
                // The size is read as WIDTHxHEIGHT, and lowercasing lets an upper-case X split
                // too. For "750X20" on a 1080 px screen, the height 20 becomes (int)(20 * 1.44) =
                // 28 px. A non-numeric height makes Integer.parseInt throw. When the size is empty
                // or has no height part, the strip keeps its current layout height.
                String sp[] = img_size.trim().toLowerCase().split("x");
                if (sp.length > 1) {
                    String height = sp[1];
                    if (!TextUtils.isEmpty(height)) {
                        int realHeight = (int)(Integer.parseInt(height) * per);
                        ViewGroup.LayoutParams lp = ivDashLine.getLayoutParams();
                        lp.height = realHeight;
                        ivDashLine.setLayoutParams(lp);
                    }
                }
            }
            String imageUrl = img.getImage();
            if (!TextUtils.isEmpty(imageUrl)) {

                if (imageUrl.indexOf("http://") != -1 || imageUrl.indexOf("https://") != -1) {
                    GlideImageLoader2.getInstance().display(ivDashLine, imageUrl);
                } else {
                    ivDashLine.setBackgroundColor(RandomColor.Companion.parseColor(imageUrl));
                }
            }
        }
    }
}
