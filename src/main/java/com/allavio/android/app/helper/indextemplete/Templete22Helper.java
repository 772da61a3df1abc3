/*
 * Binds a list of vertical banner entities into a vertically stacked RecyclerView, one row per
 * entity, each row showing that entity's first banner image above a divider line. The owner builds
 * the helper with a view and a context, then calls initDatas, which installs the layout manager,
 * the adapter and a row click handler. At bind time convert loads the banner image and sizes it
 * from its declared size. It then styles the divider from the entity's apart image, whose size
 * string sets the line height and whose image field holds either a URL or a color. Both the row
 * click and the image click go to the first banner's target.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.ColorUtils;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityBannerVertical;
import com.allavio.android.app.util.TargetUtil;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class Templete22Helper {
    private Context context;
    AutoHeightRecyerView recyerView;
    Adapater adapater;

    public Templete22Helper(AutoHeightRecyerView gridView, Context context) {
        recyerView = gridView;
        this.context = context;
    }

    /**
     * The click handler reads from datas by position, so datas must be the same list, in the same
     * order, that the adapter displays.
     */
    public void initDatas(final ArrayList<EntityBannerVertical> datas) {
        recyerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapater = new Adapater(datas);
        recyerView.setAdapter(adapater);

        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EntityBannerVertical entityBannerVertical = datas.get(position);
                ArrayList<EntityImage> banners = entityBannerVertical.getBanners();
                if (banners == null || banners.isEmpty())
                    return;
                // Only the first banner of an entity is used for navigation; any later banners are
                // ignored here.
                TargetUtil.targetGo(context, entityBannerVertical.getBanners().get(0).getTarget());
            }
        });
    }

    /**
     * Only item type 0 is registered, so every entity passed in must report type 0 for a layout to
     * be found.
     */
    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.cell_main_index_templete_22_1);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BasicEntity basicEntity) {
            EntityBannerVertical entity = (EntityBannerVertical) basicEntity;
            final ImageView imageView = baseViewHolder.getView(R.id.img);
            ImageView imageLine = baseViewHolder.getView(R.id.split_line);
            // The transparent placeholder background is set again on every bind, because rows are
            // recycled.
            imageView.setBackgroundResource(R.drawable.epet_photo_trans_bg);
            // Like the click handler, a row without banners shows no banner image.
            if (entity.getBanners() != null && !entity.getBanners().isEmpty()) {
                final EntityImage entityImage = entity.getBanners().get(0);
                EpetBitmap.getInstance().DisPlay(imageView, entityImage.getImage());
                ViewUtils2.setSizeByRatio(imageView, entityImage.getImg_size(), false);

                // Taps on the image are handled here, together with the analytics call, rather
                // than by the row listener in initDatas; both paths use the first banner's target.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new EntityAdvInfo(entityImage.getTarget()).Go(context);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                // Clearing the listener stops a recycled view from keeping the click of the row it
                // showed before.
                imageView.setOnClickListener(null);
            }

            // 按 750 宽的设计稿换算分割线高度
            float scale = SystemConfig.getScreenW() / 750.0F;
            // Worked example: on a 1080-pixel-wide screen the scale is 1.44; an apart size of
            // "750x20" splits into "750" and "20", so the line becomes (int)(20 * 1.44) = 28
            // pixels high.
            EntityImage imageApat = entity.getApart();
            String img_size = imageApat.getImg_size();
            if (!TextUtils.isEmpty(img_size)) {
                // Lower-casing lets "750X20" split the same way as "750x20"; a string with no "x"
                // gives one part and leaves the line height as it was.
                String split[] = img_size.trim().toLowerCase().split("x");
                if (split.length > 1) {
                    String sizeH = split[1];
                    if (!TextUtils.isEmpty(sizeH)) {
                        int realH = (int) (Integer.parseInt(sizeH) * scale);
                        ViewGroup.LayoutParams params = imageLine.getLayoutParams();
                        params.height = realH;
                        imageLine.setLayoutParams(params);
                    }
                }
            }

            String lineColor = imageApat.getImage();
            // A value containing an http or https scheme anywhere is loaded as an image into the
            // line; any other non-empty value is parsed as a color string, and an empty value
            // changes nothing.
            if(!TextUtils.isEmpty(lineColor)){
                if(lineColor.indexOf("http://")!=-1 || lineColor.indexOf("https://")!=-1){
                    EpetBitmap.getInstance().DisPlay(imageLine, lineColor);
                }else{
                    imageLine.setBackgroundColor(ColorUtils.Companion.parseColor(lineColor));
                }
            }
        }
    }
}
