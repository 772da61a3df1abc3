/*
 * Binds one home-page block that shows a horizontal snapping list of goods with the same item
 * adapter the 205 block uses, then styles the block from its css. getItemViewType returns type
 * 206, which onCreateViewHolder checks before inflating template_main_index_206. onBindViewHolder
 * stops without changes when the TemplateEntity206, its data or its goods list is missing or
 * empty. With css present, it sets the background colour and splits margin_bottom into equal
 * halves of bottom margin and bottom padding.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.LayoutHelper;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.widget.GravitySnapRecyclerView;
import app.util.RandomColor;
import app.util.StringUtils;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.template.TemplateDataEntity206;
import com.allavio.android.home.entity.template.TemplateEntity206;
import com.allavio.android.home.entity.template.TemplateItemGoodEntity;
import com.allavio.android.home.utils.ViewUtils;

import java.util.ArrayList;

public class TemplateAdapter206 extends SubAdapter{


    /**
     * Kept alongside the context given to SubAdapter; each bind passes it to the item adapter.
     */
    private Context context;
    public TemplateAdapter206(Context context, LayoutHelper layoutHelper, int viewCount) {
        super(context, layoutHelper, viewCount);
        this.context = context;

    }

    @Override
    public int getItemViewType(int position) {
        return 206;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    public TemplateAdapter206(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity templateEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, templateEntity, layoutParams);
        this.context=context;

    }
    public TemplateAdapter206(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity templateEntity) {
        super(context, layoutHelper, viewType, templateEntity);
        this.context=context;

    }
    public TemplateAdapter206(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
        this.context=context;

    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast assumes the entity given to the constructor is a TemplateEntity206.
        TemplateEntity206 templateEntity = (TemplateEntity206) mTemplateEntity;
        if(templateEntity==null) return;
        TemplateDataEntity206 data = templateEntity.getData();
        if(data==null) return;
        ArrayList<TemplateItemGoodEntity> lists = data.getGoods();
        if (lists == null || lists.isEmpty()) {
            return;
        }
        GravitySnapRecyclerView rv_content = (GravitySnapRecyclerView) holder.itemView.findViewById(R.id.gsrv_template206);
        // Goods here are shown with ItemTemplateAdapter205, the same item adapter the 205 block
        // builds.
        rv_content.setAdapter(new ItemTemplateAdapter205(context,lists));

        CssEntity css = templateEntity.getCss();
        // Without css the background, margin and padding all keep their previous values.
        if (css == null) return;
        LinearLayout ll_main = (LinearLayout) holder.itemView.findViewById(R.id.ll_template206_main);
        String background_color = css.getBackground_color();
        RandomColor randomColor=RandomColor.INSTANCE;
        // An empty colour string leaves the background unchanged; otherwise RandomColor parses the
        // string into a colour int.
        if(!TextUtils.isEmpty(background_color)){
            ll_main.setBackgroundColor(randomColor.parseColor(background_color));
        }
        // Reads margin_bottom through getCss again, which returns the css already checked for null
        // above.
        int margin_bottom=templateEntity.getCss().getMargin_bottom();
        ViewGroup.MarginLayoutParams layoutParams =(ViewGroup.MarginLayoutParams) ll_main.getLayoutParams();
        // Half the converted value goes to the bottom margin and the same half to the bottom
        // padding; 10dp at density 3 is 30px, giving 15px for each.
        layoutParams.bottomMargin=StringUtils.dpToPx(mContext,margin_bottom)/2;//设置margin-bottom
        // Setting the params back makes the layout pick up the changed margin.
        ll_main.setLayoutParams(layoutParams);
        ViewUtils.setViewPaddingBottom(ll_main, StringUtils.dpToPx(mContext, margin_bottom)/2);

    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 206 inflates this block's layout; any other type falls back to SubAdapter.
        if (viewType == 206) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_206, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
