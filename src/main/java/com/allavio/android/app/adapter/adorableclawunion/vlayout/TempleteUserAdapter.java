/*
 * Shows the author header of a pet article as a vlayout sub-adapter with view type 1. It fills the
 * avatar, user name, an optional role tag and a short message, all read from the user of the
 * shared EntityDataList. The role tag shows only the first role, on a rounded background. That
 * role's background and color strings set the fill and text colors through
 * RandomColor.Companion.safeParseColor. Tapping the avatar builds an EntityAdvInfo from the
 * avatar's target and calls Go with the adapter's context, while a tap anywhere else on the row
 * goes to the listener from setListener.
 */
package com.allavio.android.app.adapter.adorableclawunion.vlayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.adapter.index.newindex.vlayout.SubAdapter;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.adorableclawunion.EntityDataList;
import com.allavio.android.app.entity.adorableclawunion.EntityDataListUser;
import com.allavio.android.app.entity.adorableclawunion.EntityDataUserInfoRole;
import com.allavio.android.app.listenner.OnRecyelerViewListener;
import com.pay.library.R;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

import app.util.RandomColor;
import app.util.ViewUtils2;

public class TempleteUserAdapter extends SubAdapter {

    private OnRecyelerViewListener listener;

    public TempleteUserAdapter(Context context, LayoutHelper helper, int viewType) {
        super(context, helper, viewType);
    }

    public TempleteUserAdapter(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity entity) {
        super(context, layoutHelper, viewType, entity);
    }

    public TempleteUserAdapter(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
    }

    public TempleteUserAdapter(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity entity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, entity, layoutParams);
    }

    /**
     * Empty, so recycling adds nothing; the next bind resets the visibility, text, background and
     * listeners.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Always 1, matching the branch in onCreateViewHolder.
        return 1;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final EntityDataList entity = (EntityDataList) mTempleteEntity;
        ImageView user_icon = (ImageView) holder.itemView.findViewById(R.id.user_icon);
        TextView user_name = (TextView) holder.itemView.findViewById(R.id.user_name);
        TextView role = (TextView) holder.itemView.findViewById(R.id.user_tag);
        TextView user_msg = (TextView) holder.itemView.findViewById(R.id.person_msg_txt);
        // The entity must carry a user with an avatar; both are read below without null checks.
        EntityDataListUser user = entity.getUser();
        GlideImageLoader2.getInstance().displayWithOptions(user_icon, user.getAvatar().getImage(), ImageView.ScaleType.CENTER_CROP, true);
        user_name.setText(user.getUsername());
        ArrayList<EntityDataUserInfoRole> roles = user.getRole();
        // A null or empty role list hides the tag with GONE, so it takes no space in the row.
        if (roles == null || roles.isEmpty()) {
            role.setVisibility(View.GONE);
        } else {
            role.setVisibility(View.VISIBLE);
            // Only the first role is used; any further roles are not shown.
            role.setText(roles.get(0).getTitle());
            int textColor = RandomColor.Companion.safeParseColor(roles.get(0).getBackground());
            // A new drawable on each bind, so each bound row gets its own background object.
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(textColor);
            // 3 dp is turned into pixels for the current screen, so the corners match across
            // densities.
            shape.setCornerRadius(ViewUtils2.dp2px(mContext, 3.0F));
            role.setBackgroundDrawable(shape);
            role.setTextColor(RandomColor.Companion.safeParseColor(roles.get(0).getColor()));
        }

        user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the user again from the entity at tap time instead of using the local
                // user; the entity is the one captured at bind.
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(entity.getUser().getAvatar().getTarget());
                entityAdvInfo.Go(mContext);
            }
        });
        user_msg.setText(user.getPetmsg());
        //item被点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time; without a listener the tap is ignored. Avatar taps are
                // handled by their own listener above.
                if (listener != null) {
                    listener.onItemListener(position, entity);
                }
            }
        });
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_adorablepet_article_user, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Replaces the row tap listener; null turns row taps off.
     */
    public void setListener(OnRecyelerViewListener listener) {
        this.listener = listener;
    }
}
