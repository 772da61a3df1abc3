/*
 * Lists red packets in a RecyclerView with one row layout for item type 0; each item is cast to
 * MyWalletRecordsInfo, and its red-packet title and content strings are shown as HTML in txt1 and
 * txt2.
 */
package com.allavio.android.app.adapter.myepet.wallet;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.mywallet.MyWalletRecordsInfo;
import com.widget.library.widget.MyTextView;

import java.util.List;

public class WalletMyRedPacketAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    public WalletMyRedPacketAdapter(List<BasicEntity> data) {
        super(data);
        addItemType(0, R.layout.adapter_my_redpacket_layout_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        // The cast needs every item to be a MyWalletRecordsInfo, or it throws ClassCastException.
        MyWalletRecordsInfo info= (MyWalletRecordsInfo) item;
        /*
            标题内容显示
         */
        MyTextView txt1=helper.getView(R.id.txt1);
        txt1.setTextHtml(info.toRedPacketTitle());
        MyTextView txt2=helper.getView(R.id.txt2);
        txt2.setTextHtml(info.toRedPacketContent());
    }
}
