/*
 * Lists EntityWetGrade entries vertically. bindData attaches a vertical LinearLayoutManager and
 * WetGradeAdapter, and a tap on a row sends that entry's target through EntityRouter. Each row
 * shows the date, an HTML-rendered title, the visit count with its eye icon, and a cover image
 * sized from the cover's img_size.
 */
package app.home.section;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityWetGrade;
import com.allavio.android.app.widget.AutoHeightRecyerView;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EntityRouter;
import app.image.GlideImageLoader2;
import app.util.StringUtils;
import app.util.ViewUtils2;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class WetGradeSection {

    AutoHeightRecyerView recyclerView;
    WetGradeAdapter adapter;
    private Context context;

    public WetGradeSection(AutoHeightRecyerView recyclerView, Context conetxt){
        this.recyclerView = recyclerView;
        this.context = conetxt;
        int dp_10=ViewUtils2.dp2px(conetxt,20);
    }

    public void bindData(ArrayList<EntityWetGrade> list){
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        adapter = new WetGradeAdapter(list);
        recyclerView.setAdapter(adapter);

        // The position indexes the list passed to bindData, which is the same list the adapter
        // holds.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                EntityWetGrade wetGrade = list.get(position);
                EntityRouter.route(context,wetGrade.getTarget());
            }
        });
    }

    class WetGradeAdapter extends BaseMultiItemQuickAdapter<BasicEntity,BaseViewHolder>{

        public WetGradeAdapter(List data) {
            super(data);
            addItemType(0,R.layout.item_wet_grade);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            EntityWetGrade entity = (EntityWetGrade) item;
            ImageView ivCover = helper.getView(R.id.iv_cover);
            ImageView ivEye = helper.getView(R.id.iv_eye);
            helper.setText(R.id.tv_date, StringUtils.nullToEmpty(entity.getTime()));
            // The title is parsed as HTML, so tags in it render as styling.
            helper.setText(R.id.tv_title, Html.fromHtml(StringUtils.nullToEmpty(entity.getTitle())));
            helper.setText(R.id.tv_hot, StringUtils.nullToEmpty(entity.getVisit()+""));

            EntityImage cover = entity.getCover();
            // Without a cover URL the drawable is cleared, so a reused row does not keep another
            // entry's cover.
            if(!TextUtils.isEmpty(cover.getImage())){
                GlideImageLoader2.getInstance().display(ivCover,cover.getImage());
            }else{
                ivCover.setImageDrawable(null);
            }
            // The eye icon is loaded without an empty check, and getVisit_img must return an image
            // entity.
            GlideImageLoader2.getInstance().display(ivEye,entity.getVisit_img().getImage());
            // The cover is sized from its img_size with the flag set to true after the load is
            // requested. The final size comes from that call, not from the loader.
            ViewUtils2.setSizeByRatio(ivCover,cover.getImg_size(),true);
        }
    }
}
