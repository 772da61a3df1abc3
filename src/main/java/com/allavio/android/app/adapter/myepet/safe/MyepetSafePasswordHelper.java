/*
 * Fills a nested RecyclerView with security menu rows, each showing an icon and a name and leading
 * to the entity's target. Tapping a row while logged in calls getTarget().Go(context); tapping it
 * while logged out opens login. A tap on the check view calls the target directly, without the
 * login test. initMenus must be called after construction to attach the layout manager, the
 * adapter and the row click handler.
 */
package com.allavio.android.app.adapter.myepet.safe;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.safe.EntityMyepetSafeData;
import com.allavio.android.app.manager.jump.GoActivity;
import com.pay.library.R;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.List;

import listener.OnItemClickListener;

import app.image.GlideImageLoader2;

import app.util.AppPrefs;

public class MyepetSafePasswordHelper {

    MyRecyclerView recyerView;
    Context context;
    int column=2;
    Adapater adapater;
    public MyepetSafePasswordHelper(MyRecyclerView recyerView, Context context) {
        this.recyerView = recyerView;
        this.context = context;
    }


    public void initMenus(int column,final List<EntityMyepetSafeData> listInfos) {
        // A zero count returns early, which leaves the RecyclerView as it was.
        if(column==0){
            return;
        }
        this.column=column;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyerView.setLayoutManager(linearLayoutManager);
        // The same list backs the adapter and the click handler, so positions line up.
        adapater=new Adapater(listInfos);
        recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(AppPrefs.getInstance().isLoggedIn()){//检测登录状态
                    // The target of the tapped row handles navigation with this context.
                    listInfos.get(position).getTarget().Go(context);
                }else{
                    GoActivity.GoLogin(context);
                }
            }
        });
    }
    /**
     * Registers only item type 0, so each entity shown here must report type 0.
     */
    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity,BaseViewHolder> {
        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.item_choose_delivery_type);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            EntityMyepetSafeData entity= (EntityMyepetSafeData) item;
            View view=helper.getView(R.id.view_bottom_line);
            // Hiding the line on position 0 leaves lines only between rows.
            if(helper.getPosition()==0){
                view.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.VISIBLE);
            }
            // 加载图标
            ImageView imageView = helper.getView(R.id.choose_icon);
            GlideImageLoader2.getInstance().display(imageView,entity.getImg());
            helper.setText(R.id.choose_title,entity.getName());
            // This layout mirrors the binding helper in reverse: the status button is hidden and
            // the check view is shown.
            helper.getView(R.id.choose_status_button).setVisibility(View.GONE);
            View viewCheck=helper.getView(R.id.choose_check);
            viewCheck.setVisibility(View.VISIBLE);
            // A new listener on each bind captures this row's entity, so a recycled view always
            // opens the target of the item it currently shows.
            viewCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entity.getTarget().Go(context);
                }
            });
        }
    }
}
