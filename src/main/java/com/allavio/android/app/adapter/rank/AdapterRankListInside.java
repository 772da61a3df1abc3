/*
 * Lays out a rank page from a list of BasicEntity blocks, choosing a layout by item type. A type 1
 * block holds the top entries: it tags the first as type 1 and the rest as type 2, then nests an
 * AdapterRankListGoodsInside in its own list. A type 2 block shows or hides a text depending on
 * moreSize. A type 3 block tags all its entries type 1 and shows them in a three-column grid
 * through AdapterRankListMoreInside.
 */
package com.allavio.android.app.adapter.rank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.rank.HeadRankEntity;
import com.allavio.android.app.entity.rank.RankEntity;
import com.allavio.android.app.entity.rank.RankListEntity;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行页面
 */
public class AdapterRankListInside extends BaseMultiItemQuickAdapter<BasicEntity,BaseViewHolder> {

    private HeadRankEntity headRankEntity;
    /**
     * This is only compared with zero: zero hides the type 2 text and any other value shows it.
     */
    private int moreSize;
    public AdapterRankListInside(ArrayList<BasicEntity> list, HeadRankEntity headRankEntity,int moreSize) {
        super(list);
        this.headRankEntity = headRankEntity;
        this.moreSize = moreSize;
        addItemType(1, R.layout.rank_list_top_1);
        addItemType(2, R.layout.rank_list_top_2);
        addItemType(3, R.layout.rank_list_top_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        if (item.getItemType() == 1) {
            // Blocks of type 1 or 3 are cast to RankEntity, so they must be RankEntity instances.
            List<RankListEntity> list = ((RankEntity) item).getList();
            int size=list.size();
            for(int i=0;i<size;i++){
                // Entry types are rewritten in place before the nested adapter reads them: the
                // first gets the header layout and the rest the plain one. For four entries, the
                // types become 1, 2, 2 and 2.
                if(i==0){
                    list.get(i).setItemType(1);
                }else{
                    list.get(i).setItemType(2);
                }

            }
            MyRecyclerView view=helper.getView(R.id.rank_inside_list);
            // A fresh nested adapter is built on every bind and shares the entry list and header
            // object.
            RecyclerView.Adapter adapteradapterRankListInside=new AdapterRankListGoodsInside(list,headRankEntity);
            view.setAdapter(adapteradapterRankListInside);
            adapteradapterRankListInside.notifyDataSetChanged();
        }
        if (item.getItemType() == 2) {
           TextView tv_none=(MyTextView) helper.getView(R.id.rank_none_text);
           if(moreSize==0){
               tv_none.setVisibility(View.GONE);
           }else{
               tv_none.setVisibility(View.VISIBLE);
           }
        }
        if (item.getItemType() == 3) {
            List<RankListEntity> list = ((RankEntity) item).getList();
            int size=list.size();
            // Every entry becomes type 1, the only type AdapterRankListMoreInside registers.
            for(int i=0;i<size;i++){
                list.get(i).setItemType(1);
            }
            MyRecyclerView view=helper.getView(R.id.rank_inside_list);
            // Three columns, so five entries fill two rows, the second with two cells.
            GridLayoutManager manager=new GridLayoutManager(view.getContext(),3);
            view.setLayoutManager(manager);
            view.setAdapter(new AdapterRankListMoreInside(list));
        }

    }

}
