/*
 * Binds one home-page block that shows a horizontal snapping list of images, then applies the
 * block's background colour and bottom padding from its css. getItemViewType returns type 204,
 * which onCreateViewHolder checks before inflating template_main_index_204. onBindViewHolder reads
 * the TemplateImageEntity held by SubAdapter and stops without changes when the entity, its data
 * or its image list is missing or empty. Each constructor stores the context in its own field,
 * because the item adapter is built from it on every bind.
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
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.template.TemplateDataImageEntity;
import com.allavio.android.home.entity.template.TemplateImageEntity;
import com.allavio.android.home.utils.ViewUtils;

import java.util.ArrayList;

public class TemplateAdapter204  extends SubAdapter{


    /**
     * Kept alongside the context given to SubAdapter; each bind passes it to
     * ItemTemplateAdapter204.
     */
    private Context context;
    public TemplateAdapter204(Context context, LayoutHelper layoutHelper, int viewCount) {
        super(context, layoutHelper, viewCount);
        this.context = context;

    }

    @Override
    public int getItemViewType(int position) {
        return 204;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    public TemplateAdapter204(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity templateEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, templateEntity, layoutParams);
        this.context=context;

    }
    public TemplateAdapter204(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity templateEntity) {
        super(context, layoutHelper, viewType, templateEntity);
        this.context=context;

    }
    public TemplateAdapter204(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
        this.context=context;

    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast assumes the entity given to the constructor is a TemplateImageEntity.
        TemplateImageEntity templateEntity = (TemplateImageEntity) mTemplateEntity;
        if(templateEntity==null) return;
        TemplateDataImageEntity data = templateEntity.getData();
        if(data==null) return;
        ArrayList<ImagesEntity> lists = data.getImages();
        if (lists == null || lists.isEmpty()) {
            return;
        }
        GravitySnapRecyclerView rv_content = (GravitySnapRecyclerView) holder.itemView.findViewById(R.id.gsrv_template204);
        // A new item adapter is set on every bind, so the list shows the images of the current
        // entity.
        rv_content.setAdapter(new ItemTemplateAdapter204(context,lists));

        CssEntity css = templateEntity.getCss();
        // Without css, neither the background nor the padding is changed.
        if (css == null) return;
        String background_color = css.getBackground_color();
        LinearLayout ll_main = (LinearLayout) holder.itemView.findViewById(R.id.ll_template204_main);
        // An empty colour string leaves the background as it was; otherwise RandomColor parses the
        // string into a colour int.
        if(!TextUtils.isEmpty(background_color)){
            RandomColor randomColor=RandomColor.INSTANCE;
            ll_main.setBackgroundColor(randomColor.parseColor(background_color));
        }
        // Bottom padding is half the dp-converted margin_bottom; 16dp at density 3 is 48px, so the
        // padding is 24px.
        ViewUtils.setViewPaddingBottom(ll_main, StringUtils.dpToPx(mContext, css.getMargin_bottom())/2);

    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 204 inflates this block's layout; any other type goes to SubAdapter.
        if (viewType == 204) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_204, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
