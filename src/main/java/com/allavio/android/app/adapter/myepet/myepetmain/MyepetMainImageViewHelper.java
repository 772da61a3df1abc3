/*
 * Shows a single horizontal row of images from MyepetMainListInfo entries. The screen width is
 * split evenly among all entries, so the whole list fits in one screen width. Each cell's height
 * comes from its entry's image size. initMenus installs a horizontal LinearLayoutManager and a new
 * adapter over the list. A click goes to the entry's target for a logged-in user, or to the login
 * screen otherwise.
 */
package com.allavio.android.app.adapter.myepet.myepetmain;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.main.MyepetMainListInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.user.R;
import com.widget.library.recyclerview.MyRecyclerView;

import app.config.AppConfig;
import app.image.GlideImageLoader2;
import app.util.AppPrefs;
import app.util.ViewUtils2;

import java.util.List;

import listener.OnItemClickListener;

public class MyepetMainImageViewHelper {
    MyRecyclerView recyerView;
    Context context;
    Adapater adapater;
    int totalWidth = 0;

    public MyepetMainImageViewHelper(MyRecyclerView recyerView, Context context) {
        this.recyerView = recyerView;
        this.context = context;
    }

    /**
     * Unlike the other helpers, this takes no width, has no zero guard, and always installs the
     * adapter.
     */
    public void initMenus(final List<MyepetMainListInfo> listInfos) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyerView.setLayoutManager(linearLayoutManager);
        adapater = new Adapater(listInfos);
        recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (AppPrefs.getInstance().isLoggedIn()) {
                    // i indexes listInfos, the list the adapter shows, so it matches the tapped
                    // image.
                    listInfos.get(i).getTarget().Go(context);
                } else {
                    GoActivity.GoLogin(context);
                }
            }
        });

    }

    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.item_myepet_main_image_child);
        }


        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            MyepetMainListInfo myepetMainListInfo = (MyepetMainListInfo) item;
            ImageView imageView = helper.getView(R.id.iv_image);
            View view = helper.getView(R.id.layout_parent);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The width is the integer screen width divided by the entry count. For example, 1080
            // with 3 entries gives 360 per cell, and any remainder is dropped. convert only runs
            // for existing entries, so the count is at least one here.
            layoutParams.width = (AppConfig.getScreenWidth() / getData().size());
            // The height is parsed from the image model's size value by ViewUtils2. Each entry
            // therefore needs a non-null image model.
            layoutParams.height = ViewUtils2.parseHeight(myepetMainListInfo.getImg_model().getImg_size());
            view.setLayoutParams(layoutParams);
            GlideImageLoader2.getInstance().display(imageView, myepetMainListInfo.getImg_model().getImage());

        }
    }
}
