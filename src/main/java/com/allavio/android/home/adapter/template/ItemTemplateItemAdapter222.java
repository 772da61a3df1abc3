/*
 * Fills a horizontal row of quick-navigation entries from a list of TemplateMenuDataEntity222, one
 * item per entry. onCreateViewHolder inflates the item layout, and the ViewHolder looks up its
 * four views once. onBindViewHolder then sets the bar, title, selected styling, unread badge and
 * click handling for each position. The first position is handled apart from the rest: it shows
 * the bar and gets no click listener. Clicking any later entry opens its target and clears that
 * entry's badge by writing zero back into the shared entity.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.app.base.widget.badeview.DensityUtil;
import app.util.ViewUtils2;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateMenuDataEntity222;

import java.util.List;

/**
 * 首页-编码222,快捷导航
 */
public class ItemTemplateItemAdapter222 extends RecyclerView.Adapter<ItemTemplateItemAdapter222.ViewHolder> {

    /**
     * Used for dp-to-pixel conversion while binding and passed to the target when an entry is
     * clicked.
     */
    private Context context;
    /**
     * Backing list held by reference; getItemCount reads its size directly, so it must not be
     * null.
     */
    private List<TemplateMenuDataEntity222> data;


    public ItemTemplateItemAdapter222(Context context, List<TemplateMenuDataEntity222> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the default type, so every entry uses the one layout created in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TemplateMenuDataEntity222 template222Entity = data.get(position);
        // Only the first entry shows the bar image; the else branch hides it again because holders
        // are reused across positions.
        if (position == 0) {
            holder.index_related_navigation_iv_bar.setVisibility(View.VISIBLE);
        } else {
            holder.index_related_navigation_iv_bar.setVisibility(View.GONE);

        }
        //设置标题
        if (!TextUtils.isEmpty(template222Entity.getName())) {
            // A null or empty name skips setText, so the title keeps whatever text the reused view
            // already holds.
            holder.index_related_navigation_tv_title.setText(template222Entity.getName());

        }
        //设置选中
        if (1 == template222Entity.getSelected()) {
            // A selected value of exactly 1 gives a 20sp bold title; any other value gives 15sp
            // normal text and a 5dp top margin on the row.
            holder.index_related_navigation_tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            holder.index_related_navigation_tv_title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            holder.index_related_navigation_tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.index_related_navigation_ll_main.getLayoutParams();
            // DensityUtil converts 5dp to pixels for the current screen before the value is
            // written into the params.
            params.topMargin = DensityUtil.dpToPx(context, 5);
            holder.index_related_navigation_ll_main.setLayoutParams(params);
            holder.index_related_navigation_tv_title.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

        }
        //设置角标
        int num = template222Entity.getNotice_count();
        // A count of zero or below hides the badge.
        if (num > 0) {
            holder.index_related_navigation_tv_badge.setVisibility(View.VISIBLE);
            String numStr = "";
            // Counts above 99 are capped as the text 99+ and get a wider 30dp badge; for example
            // 150 shows 99+ at 30dp, while 7 shows 7 at 22dp.
            if (num > 99) {
                numStr = "99+";
            } else {
                numStr = num + "";
            }
            if (num > 99) {
                holder.index_related_navigation_tv_badge.getLayoutParams().width = ViewUtils2.dp2px(context, 30);
            } else {
                holder.index_related_navigation_tv_badge.getLayoutParams().width = ViewUtils2.dp2px(context, 22);

            }
            holder.index_related_navigation_tv_badge.showTextBadge(numStr);
        } else {
            holder.index_related_navigation_tv_badge.setVisibility(View.GONE);

        }
        //点击跳转
        if (position > 0) {
            // Entries after the first open their target on click; if the target is null, the click
            // does nothing and the badge stays.
            holder.index_related_navigation_ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EntityAdvInfo target = template222Entity.getTarget();
                    if (target != null) {
                        target.Go(context);
                        //置空角标
                        template222Entity.setNotice_count(0);
                        // Zeroing the count in the entity as well as hiding the view keeps the
                        // badge hidden when this position is bound again.
                        holder.index_related_navigation_tv_badge.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Clearing the listener matters because a reused holder may still carry a listener set
            // for a later position.
            holder.index_related_navigation_ll_main.setOnClickListener(null);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so RecyclerView attaches the view
        // itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.index_item_navigation_template_222, parent, false));
        return holder;
    }

    /**
     * Caches the four views of one entry so that binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private BGABadgeTextView index_related_navigation_tv_badge;
        private TextView index_related_navigation_tv_title;
        private LinearLayout index_related_navigation_ll_main;
        private ImageView index_related_navigation_iv_bar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            index_related_navigation_tv_badge = itemView.findViewById(R.id.index_related_navigation_tv_badge);
            index_related_navigation_tv_title = itemView.findViewById(R.id.index_related_navigation_tv_title);
            index_related_navigation_ll_main = itemView.findViewById(R.id.index_related_navigation_ll_main);
            index_related_navigation_iv_bar = itemView.findViewById(R.id.index_related_navigation_iv_bar);
        }
    }
}
