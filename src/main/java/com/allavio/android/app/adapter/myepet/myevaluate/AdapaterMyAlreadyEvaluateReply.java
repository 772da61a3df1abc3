/*
 * Binds one reply on an already-posted review: the entity's rule name, creation time and content
 * go into text views, and its image URL is loaded into the avatar with Glide.
 */
package com.allavio.android.app.adapter.myepet.myevaluate;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyAlreadyEvaluateReply;
import com.pay.library.R;

import java.util.List;

/**
 * 已评价-回复适配器
 */
public class AdapaterMyAlreadyEvaluateReply extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

    public AdapaterMyAlreadyEvaluateReply(List data) {
        super(data);
        // Only type 1 is registered, and convert casts every item to EntityMyAlreadyEvaluateReply,
        // so an item of another class would throw ClassCastException.
        addItemType(1, R.layout.layout_my_already_evaluate_reply_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        EntityMyAlreadyEvaluateReply entity = (EntityMyAlreadyEvaluateReply) item;
        ImageView head_icon = helper.getView(R.id.head_icon);
        TextView nickname = helper.getView(R.id.nickname);
        TextView time = helper.getView(R.id.time);
        TextView content = helper.getView(R.id.content);
        nickname.setText(entity.getRule_name());
        time.setText(entity.getCreate_time());
        content.setText(entity.getContent());
        Glide.with(getContext()).load(entity.getImg_url()).into(head_icon);
    }
}
