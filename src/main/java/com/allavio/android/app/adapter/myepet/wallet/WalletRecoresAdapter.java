/*
 * Lists cash withdrawal records with the same row layout as BalanceRecoresAdapter. Instead of
 * hiding type_top, it fills that header with a fixed label and the record number, and it puts the
 * record's toString text as HTML in txt_tip.
 */
package com.allavio.android.app.adapter.myepet.wallet;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.mywallet.MyWalletRecordsInfo;
import com.widget.library.widget.MyTextView;

import java.util.List;

public class WalletRecoresAdapter extends BaseMultiItemQuickAdapter<BasicEntity,BaseViewHolder> {
    public WalletRecoresAdapter(List<BasicEntity> data) {
        super(data);
        addItemType(0, R.layout.adapter_balance_recores_layout_item1);
    }
    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        MyWalletRecordsInfo info= (MyWalletRecordsInfo) item;
        /*
            标题显示状态
         */
        String number=info.getNumber();
        // Example: number 50 gives the fixed label, two non-breaking spaces, then 50 in red; a
        // null number shows as the text null.
        String topTXT="<font>提取现金</font>&nbsp;&nbsp;"+" <font color='#F03E3E'>"+number+"</font>";
        MyTextView txt_top=helper.getView(R.id.type_top);
        txt_top.setTextHtml(topTXT);
        MyTextView txt=helper.getView(R.id.txt_tip);
        txt.setTextHtml(info.toString());
    }
}
