/*
 * Shows wallet goods as images in a RecyclerView through the quick-adapter library: the
 * constructor registers one layout for item type 1, and convert loads each type 1 item's photo
 * into its image view, center-cropped, through GlideImageLoader2.
 */
package com.allavio.android.app.adapter.myepet.wallet;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.myepet.wallet.codes.EntityWalletGoods;
import com.widget.library.widget.MyImageView;
import app.image.GlideImageLoader2;

import java.util.List;

public class AdapterMyWalletCodeV505 extends BaseMultiItemQuickAdapter<EntityWalletGoods, BaseViewHolder> {
    public AdapterMyWalletCodeV505(@NonNull List<EntityWalletGoods> data) {
        super(data);
        addItemType(1, R.layout.adpater_wallet_goods_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityWalletGoods item) {
        // Only type 1 items get an image bound, matching the single layout registered above.
        if(item.getItemType()==1){
            MyImageView image = helper.getView(R.id.image);
            GlideImageLoader2.getInstance().displayWithScaleType(image,item.getPhoto(), ImageView.ScaleType.CENTER_CROP);
        }
    }
}
