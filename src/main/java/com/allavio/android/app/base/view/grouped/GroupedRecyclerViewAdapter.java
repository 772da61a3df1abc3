package com.allavio.android.app.base.view.grouped;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表适配器：每组由 可选的组头 + 子项 + 可选的组尾 组成
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 10001;
    public static final int TYPE_FOOTER = 10002;
    public static final int TYPE_CHILD = 10003;

    protected Context mContext;
    private OnChildClickListener onChildClickListener;

    /** 子项点击：分组位置与组内位置 */
    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == TYPE_HEADER) {
            layoutId = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int groupPosition = getGroupPositionForPosition(position);
        if (groupPosition < 0) {
            return;
        }
        int offset = position - getPositionForGroupHeader(groupPosition);
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (hasHeader(groupPosition)) {
            if (offset == 0) {
                onBindHeaderViewHolder(viewHolder, groupPosition);
                return;
            }
            offset--;
        }
        if (offset < getChildrenCount(groupPosition)) {
            onBindChildViewHolder(viewHolder, groupPosition, offset);
            final int childPosition = offset;
            viewHolder.itemView.setOnClickListener(v -> {
                if (onChildClickListener != null) {
                    onChildClickListener.onChildClick(this, viewHolder, groupPosition, childPosition);
                }
            });
        } else {
            onBindFooterViewHolder(viewHolder, groupPosition);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int groupPosition = getGroupPositionForPosition(position);
        int offset = position - getPositionForGroupHeader(groupPosition);
        if (hasHeader(groupPosition)) {
            if (offset == 0) {
                return TYPE_HEADER;
            }
            offset--;
        }
        if (offset < getChildrenCount(groupPosition)) {
            return getChildViewType(groupPosition, offset);
        }
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    private int countGroupItem(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    /**
     * 列表位置所在的组，没有则为 -1
     */
    public int getGroupPositionForPosition(int position) {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 组的第一个位置（有组头时即组头位置）
     */
    public int getPositionForGroupHeader(int groupPosition) {
        int count = 0;
        for (int i = 0; i < groupPosition && i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);
}
