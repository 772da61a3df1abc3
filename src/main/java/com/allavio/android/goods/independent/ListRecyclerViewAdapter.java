/*
 * Binds a mixed list in which item type 0 is a text row labelled with its adapter position and
 * item type 1 is a video player row. For video rows, convert sets the player to a fixed stream and
 * title in normal screen mode, stores the row index on it and loads a fixed poster image into it
 * with Glide. Types other than 0 and 1 get no binding.
 */
package com.allavio.android.goods.independent;

import android.app.Activity;
import android.util.Log;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;

import java.util.List;

public class ListRecyclerViewAdapter extends BaseMultiItemQuickAdapter<BasicTemplateEntity, BaseViewHolder>{

    private Activity mActivity;

    public ListRecyclerViewAdapter(Activity act, List<BasicTemplateEntity> data) {
        super(data);
        mActivity = act;
        // Maps each item type to its row layout; the type comes from each entity's getItemType.
        addItemType(0, R.layout.test_item_text);
        addItemType(1, R.layout.test_item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BasicTemplateEntity item) {
        // Logs the layout and adapter positions on every bind; the two can differ while adapter
        // updates are still pending.
        Log.d(ListRecyclerViewAdapter.class.getSimpleName(), "getLayoutPosition:"+helper.getLayoutPosition());
        Log.d(ListRecyclerViewAdapter.class.getSimpleName(), "getAdapterPosition:"+helper.getAdapterPosition());
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.text, "Item " + helper.getAdapterPosition());
                break;
            case 1:
                JzvdStd videoplayer = (JzvdStd) helper.getView(R.id.videoplayer);
                videoplayer.setUp("http://video.example/342a5f7ef6124a4a8faf00e738b8bee4/cf6d9db0bd4d41f59d09ea0a81e918fd-5287d2089db37e62345123a1be272f8b.mp4"
                        , "饺子快长大", Jzvd.SCREEN_NORMAL);
                // Stores the row index on the player so it knows which list row it belongs to.
                videoplayer.positionInList = helper.getLayoutPosition();

                Glide.with(videoplayer.getContext())
                        .load("http://video-pic.example/jzvd-pic/1bb2ebbe-140d-4e2e-abd2-9e7e564f71ac.png")
                        .into(videoplayer.posterImageView);
                break;
        }

    }



}
