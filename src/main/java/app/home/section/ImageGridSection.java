/*
 * Lays out images in a grid RecyclerView, each cell scaled to a share of the screen width.
 * setupGrid sets the grid's column count from its own argument, attaches the adapter and routes
 * taps through EntityAdvInfo.Go. The spanCount passed to the constructor is used only for the
 * cell-width arithmetic in convert, independent of the grid's column count.
 */
package app.home.section;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.widget.AutoHeightRecyerView;

import app.config.AppConfig;
import app.image.GlideImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ImageGridSection {
    int spanCount = 4;
    AutoHeightRecyerView recyclerView;
    Context context;
    ImageGridAdapter adapter;

    public ImageGridSection(AutoHeightRecyerView recyclerView, Context context, int spanCount) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.spanCount = spanCount;
    }

    class ImageGridAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        public ImageGridAdapter(List list) {
            super(list);
            this.addItemType(0, R.layout.cell_main_index_templete_3_grid);
        }

        @Override
        protected void convert(BaseViewHolder holder, BasicEntity bean) {
            EntityImage item = (EntityImage) bean;
            ImageView imageView = (ImageView) holder.getView(R.id.img_main_grid);
            int imagePercentWidth = item.getImagePercentWidth();
            // Cell width is the screen width divided by spanCount with integer division, and bl
            // scales the image's declared size to that width; e.g. a 1080 px screen with spanCount
            // 4 gives 270, and an image declared 180 wide by 120 high gives bl 1.5 and a height of
            // 180, truncated to an int.
            int deviceWidth = AppConfig.getScreenWidth()/spanCount;
            float bl =   Float.valueOf("" + deviceWidth)
                    /
                    Float.valueOf("" + imagePercentWidth);

            // This cast holds only when img_main_grid sits directly in a RelativeLayout in the
            // cell layout; any other parent makes it throw ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = deviceWidth;
            layoutParams.height = (int) (item.getImagePercentHeight() * bl);
            imageView.setLayoutParams(layoutParams);


            GlideImageLoader2.getInstance().display(imageView, item.getImage());
        }
    }

    public void setupGrid(int columns, ArrayList<EntityImage> images) {
        // Zero columns hides the grid and returns before any adapter is set, since
        // GridLayoutManager rejects a span count below 1.
        if (columns == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        adapter = new ImageGridAdapter(images);
        recyclerView.setAdapter(adapter);
        // The handler indexes the images list passed here, which is the same list the adapter
        // shows.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EntityImage item = images.get(position);
                EntityAdvInfo target = new EntityAdvInfo(item.getTarget());
                target.Go(context);
            }
        });
    }
}
