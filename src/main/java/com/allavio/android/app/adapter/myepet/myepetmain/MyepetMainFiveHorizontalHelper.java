/*
 * Builds a horizontal strip of MyepetMainListInfo entries in a MyRecyclerView. Each cell takes a
 * fixed share of the screen width and shows an image, top and bottom text and a badge. Nothing is
 * shown until initMenus runs. It installs a horizontal LinearLayoutManager and a new adapter over
 * the given list, replacing any earlier adapter, and wires clicks. A click sends a logged-in user
 * to the tapped entry's target and anyone else to the login screen. The column count given to the
 * constructor sets both the cell width and where the divider and hidden bottom text fall.
 */
package com.allavio.android.app.adapter.myepet.myepetmain;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.app.entity.myepet.main.MyepetMainListInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import app.config.AppConfig;
import app.image.GlideImageLoader2;
import app.util.AppPrefs;
import app.util.BadgeUpdater;

import java.util.List;

import listener.OnItemClickListener;

public class MyepetMainFiveHorizontalHelper {
    /**
     * The constructor always overwrites this default of 4. The value divides the screen width and
     * picks the positions that get special treatment in convert.
     */
    int column = 4;
    MyRecyclerView recyerView;
    Context context;
    MyepetMainFiveHorizontalHelper.Adapater adapater;

    public MyepetMainFiveHorizontalHelper(MyRecyclerView recyerView, Context context, int column) {
        this.recyerView = recyerView;
        this.context = context;
        this.column = column;
    }

    /**
     * totalWidth is only checked against zero, and zero skips all setup, so the view keeps
     * whatever adapter it had. Its value never sizes the cells.
     */
    public void initMenus(int totalWidth, final List<MyepetMainListInfo> listInfos) {
        if (0 == totalWidth){
            return;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyerView.setLayoutManager(linearLayoutManager);
        adapater = new MyepetMainFiveHorizontalHelper.Adapater(listInfos);
        recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if(AppPrefs.getInstance().isLoggedIn()){
                    // The index is looked up in the same list the adapter was built from, so it
                    // points at the tapped entry while that list is unchanged.
                    listInfos.get(i).getTarget().Go(context);
                }else{
                    GoActivity.GoLogin(context);
                }
            }
        });

    }

    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder>{

        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.item_myepet_main_five_horizontal);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {


            double imgTotalWidth = (AppConfig.getScreenWidth());
            //设置条目宽度
            double itemWidth = imgTotalWidth / column;
            RelativeLayout layout_parent = helper.getView(R.id.layout_parent);
            // The cast requires the item layout to place layout_parent inside a LinearLayout; any
            // other parent throws ClassCastException.
            LinearLayout.LayoutParams layoutParmas = ((LinearLayout.LayoutParams) layout_parent.getLayoutParams());
            layoutParmas.width = (int) itemWidth;
            layout_parent.setLayoutParams(layoutParmas);


            // Every entry in the list must be a MyepetMainListInfo, or this cast throws.
            MyepetMainListInfo itemValue = (MyepetMainListInfo) item;

            MyImageView iv_main_image = helper.getView(R.id.iv_main_image);
            iv_main_image.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().display(iv_main_image, itemValue.getFirst_img());
            View view_middle_line = helper.getView(R.id.view_middle_line);

            MyTextView text_item_bottom = helper.getView(R.id.text_item_bottom);

            // Both checks use the holder's position. With column 4, the divider shows only at
            // position 2 and the bottom text is hidden only at position 3. Both branches set
            // visibility because recycled views keep their earlier state.
            if (helper.getPosition() == column - 2) {
                view_middle_line.setVisibility(View.VISIBLE);

            } else {
                view_middle_line.setVisibility(View.GONE);
            }
            if (helper.getPosition() == column - 1) {
                text_item_bottom.setVisibility(View.GONE);
            } else {
                text_item_bottom.setVisibility(View.VISIBLE);
            }
            text_item_bottom.setText(itemValue.getBottom());

            MyTextView tv_main_bottom = helper.getView(R.id.tv_main_bottom);
            tv_main_bottom.setText(itemValue.getTop());

            BGABadgeTextView tv_badge = helper.getView(R.id.tv_badge);
            String badge = itemValue.getBadge();
            // The raw badge string, possibly empty, is handed to BadgeUpdater, which decides how
            // it is shown.
            new BadgeUpdater().updateBadge(tv_badge, badge);

        }
    }
}
