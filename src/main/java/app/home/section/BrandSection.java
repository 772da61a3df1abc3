/*
 * Shows a horizontal strip of brand logos. bindData gives the wrapped recycler view a horizontal
 * LinearLayoutManager and a BrandAdapter over the given list, and a tap on an item opens the
 * target of that brand's logo through EntityAdvInfo. For each cell the adapter scales the cell and
 * logo sizes from a 750-pixel design to the real screen width, sets the donation text and loads
 * the logo image. Nothing is laid out until bindData runs, because the constructor only stores the
 * view and context.
 */
package app.home.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.templeteindex.EntityBrandBusiness;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.image.GlideImageLoader2;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class BrandSection {

    MyRecyclerView recyclerView;
    BrandAdapter adapter;
    private Context context;

    public BrandSection(MyRecyclerView recyclerView, Context context){
        this.recyclerView = recyclerView;
        this.context = context;
    }

    public void bindData(final ArrayList<EntityBrandBusiness> list){
        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        adapter = new BrandAdapter(list);
        recyclerView.setAdapter(adapter);
        // The listener reads the same list the adapter was built over, so the adapter position
        // indexes it directly.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                EntityBrandBusiness brandBusiness = list.get(position);
                EntityAdvInfo advInfo = new EntityAdvInfo(brandBusiness.getLogo().getTarget());
                advInfo.Go(context);
            }
        });
    }

    class BrandAdapter extends BaseMultiItemQuickAdapter<BasicEntity,BaseViewHolder>{

        public BrandAdapter(List data) {
            super(data);
            // Only layout type 0 is registered, so each entity is expected to report item type 0
            // to get the brand cell.
            addItemType(0, R.layout.item_brand_business);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            EntityBrandBusiness brand = (EntityBrandBusiness) item;
            helper.setText(R.id.tv_text,brand.getDonate_money_txt());
            ImageView ivImage = helper.getView(R.id.iv_img);
            // sizes are given for a 750px wide design
            float factor = AppConfig.getScreenWidth() / 750.0F;
            // The root view of item_brand_business is cast to LinearLayout, so a different root
            // type in that layout would throw ClassCastException here.
            LinearLayout llContainer = (LinearLayout) helper.itemView;
            ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
            // Each size is the design pixel value times factor, truncated by the int cast. On a
            // 1080-pixel-wide screen the factor is 1.44, so the cell becomes 302 by 259 pixels and
            // the logo 244 by 100.
            layoutParams.width = (int)(210 * factor);
            layoutParams.height = (int) (180 * factor);
            ViewGroup.LayoutParams imgParams = ivImage.getLayoutParams();
            imgParams.width = (int) (170 * factor);
            imgParams.height = (int) (70 * factor);
            // The changed params are set back on both views so the new sizes are applied in the
            // next layout pass.
            ivImage.setLayoutParams(imgParams);
            llContainer.setLayoutParams(layoutParams);
            // The logo loads after sizing, so the image goes into a view that already has its
            // scaled dimensions.
            GlideImageLoader2.getInstance().display(ivImage,brand.getLogo().getImage());
        }
    }
}
