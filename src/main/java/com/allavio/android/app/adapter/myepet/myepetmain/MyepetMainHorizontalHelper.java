/*
 * Builds a horizontal strip of MyepetMainListInfo cells in a MyRecyclerView, sized from the screen
 * width and the constructor's column count. Each cell shows either an image or bottom text, chosen
 * by the entry's type, plus a top label and a numeric badge. initMenus installs a horizontal
 * LinearLayoutManager and a fresh adapter, then routes clicks to the entry's target when logged
 * in, or to login otherwise. Setup is skipped entirely when the width passed in is zero.
 */
package com.allavio.android.app.adapter.myepet.myepetmain;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

import java.util.List;

import listener.OnItemClickListener;

public class MyepetMainHorizontalHelper {
    /**
     * The constructor always replaces this default. It sets the cell width and the single position
     * that shows the middle divider.
     */
    int column = 4;
    MyRecyclerView recyerView;
    Context context;
    Adapater adapater;

    public MyepetMainHorizontalHelper(MyRecyclerView recyerView, Context context, int column) {
        this.recyerView = recyerView;
        this.context = context;
        this.column = column;
    }

    /**
     * totalWidth acts only as a zero guard; zero leaves the view untouched and it does not size
     * cells.
     */
    public void initMenus(int totalWidth, final List<MyepetMainListInfo> listInfos) {
        if (0 == totalWidth){
            return;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyerView.setLayoutManager(linearLayoutManager);
        adapater = new Adapater(listInfos);
        recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if(AppPrefs.getInstance().isLoggedIn()){
                    // i is an index into listInfos, the same list the adapter displays.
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


            // The screen width is an int, so this division is integer division before widening to
            // double. For example, 1080 / 7 gives 154, and the remainder pixels are lost.
            double imgTotalWidth = AppConfig.getScreenWidth() / column;
            //设置条目宽度
            double itemWidth = imgTotalWidth;
            RelativeLayout layout_parent = helper.getView(R.id.layout_parent);
            // The cast requires layout_parent's parent in the item layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParmas = ((LinearLayout.LayoutParams) layout_parent.getLayoutParams());
            layoutParmas.width = (int) itemWidth;
            layout_parent.setLayoutParams(layoutParmas);


            MyepetMainListInfo itemValue = (MyepetMainListInfo) item;
            int type = itemValue.getType();
            MyImageView iv_main_image = helper.getView(R.id.iv_main_image);
            MyTextView text_item_bottom = helper.getView(R.id.item_myepet_bottom_text);

            //type 0 显示图片,其他显示文字
            if (type == 0) {
                iv_main_image.setVisibility(View.VISIBLE);
                text_item_bottom.setVisibility(View.GONE);
                GlideImageLoader2.getInstance().display(iv_main_image, itemValue.getFirst_img());
            } else {
                iv_main_image.setVisibility(View.GONE);
                text_item_bottom.setVisibility(View.VISIBLE);
                text_item_bottom.setText(itemValue.getBottom());

            }
            View view_middle_line = helper.getView(R.id.view_middle_line);
            // Only the cell at position column - 2 shows the divider, for example position 2 when
            // column is 4.
            if (helper.getPosition() == column - 2) {
                view_middle_line.setVisibility(View.VISIBLE);

            } else {
                view_middle_line.setVisibility(View.GONE);
            }
            MyTextView tv_main_bottom = helper.getView(R.id.tv_main_bottom);
            tv_main_bottom.setText(itemValue.getTop());

            BGABadgeTextView tv_badge = helper.getView(R.id.tv_badge);
            String badge = itemValue.getBadge();
            // An empty or null badge hides it. "0" shows a badge with empty text, and a positive
            // number shows that number. A negative value leaves the badge visible with whatever
            // text it last had. A non-numeric string makes parseInt throw NumberFormatException.
            if(TextUtils.isEmpty(badge)){
                tv_badge.setVisibility(View.GONE);
            }else{
                tv_badge.setVisibility(View.VISIBLE);
                if(Integer.parseInt(badge) == 0){
                    tv_badge.showTextBadge("");
                }else if(Integer.parseInt(badge) > 0 ){
                    tv_badge.showTextBadge(badge);
                }
            }

        }
    }
}
