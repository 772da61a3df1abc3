/*
 * Shows a grid of image menu entries whose cells scale each image to a fixed share of the screen
 * width. initMenus hides the list when the column count is 0. Otherwise it installs a grid with
 * that many columns, binds the entries through Adapater and opens an entry's target when it is
 * tapped. The cell width is computed from the column count given to the constructor, not the one
 * passed to initMenus, so the two should agree.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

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
import com.allavio.android.app.widget.AutoHeightRecyerView;

import java.util.ArrayList;
import java.util.List;

public class AutoMenuHelper {
    AutoHeightRecyerView recyerView;
    Context context;
    int column=4;

    public AutoMenuHelper(AutoHeightRecyerView recyerView, Context context,int column) {
        this.recyerView = recyerView;
        this.context = context;
        this.column=column;
    }



    /**
     * 初始化
     * @param menus 菜单
     */
    public void initMenus(int menu_column, final ArrayList<EntityImage> menus) {

        // GridLayoutManager does not accept a span count below 1, so 0 serves as the signal to
        // hide the menu instead.
        if(menu_column==0){
            recyerView.setVisibility(View.GONE);
            return;
        }

        recyerView.setVisibility(View.VISIBLE);

        GridLayoutManager gridLayoutManager=new GridLayoutManager(context,menu_column);

        recyerView.setLayoutManager(gridLayoutManager);
        adapater = new Adapater(menus);
        recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EntityImage entity = menus.get(position);
                new EntityAdvInfo(entity.getTarget()).Go(context);
            }
        });
    }

    Adapater adapater;

    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.cell_main_index_templete_3_1);
        }

        @Override
        protected void convert(final BaseViewHolder helper, BasicEntity item) {
            EntityImage entity = (EntityImage)item;
            ImageView img_menu=(ImageView)helper.getView(R.id.img_menu);
            int image_width=entity.getImagePercentWidth();
            int image_height=entity.getImagePercentHeight();

            // Each cell gets an equal share of the screen width; a 1080 px screen with 4 columns
            // gives 270 px per cell.
            int screen_a_width=SystemConfig.getScreenW()/column;

            // The height keeps the image's aspect ratio: for a 270 px cell and an image 540 wide
            // and 300 high, zoom is 0.5 and the height is 150.
            float zoom=Float.valueOf(screen_a_width+"")/Float.valueOf(image_width+"");

            RelativeLayout.LayoutParams  params=(RelativeLayout.LayoutParams) img_menu.getLayoutParams();
            params.width=screen_a_width;
            params.height=(int)((float)image_height*zoom);

            img_menu.setLayoutParams(params);
            EpetBitmap.getInstance().DisPlay(img_menu,entity.getImage());

        }
    }

}
