/*
 * Grid of selectable option labels backed by a list of entities. setInfo shows or hides the grid,
 * keeps the list and binds a fresh adapter to it. setCheckIndex then flags one entry as checked
 * and asks the adapter to redraw, and the adapter colours each cell by that flag. setInfo has to
 * run before setCheckIndex, because the adapter only exists after it.
 */
package com.allavio.android.app.view.activity.order;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.order.EntityPollOrderFree;
import com.allavio.android.app.view.mytextviews.skin.EpetTextView;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PollOrderGridView extends GridView implements View.OnClickListener {
    MyAdapter myAdapter;
    /**
     * The same list object is handed to the adapter, so check flags set through it show up on the
     * next redraw.
     */
    List<BasicEntity> mData = null;

    public List<BasicEntity> getmData() {
        return mData;
    }

    /**
     * Only reports the click to analytics; it does not change the selection.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sets the flag on the entry at index and clears it on all others, so at most one entry is
     * checked; an index outside the list, such as -1, clears every entry. A null or empty list is
     * skipped, but the adapter is still notified.
     */
    public void setCheckIndex(int index) {
        if (null != mData && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setCheck(i == index);
            }
        }
        myAdapter.notifyDataSetChanged();
    }

    public PollOrderGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    public PollOrderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public PollOrderGridView(Context context) {
        super(context);
        this.initViews(context);
    }

    public void initViews(Context context) {


    }

    public void setInfo(List<BasicEntity> tabDatas) {
        // Null and empty lists hide the grid, yet an adapter is still bound, and for a null list
        // its getCount returns 0.
        if (tabDatas==null || tabDatas.size() < 1) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        mData = tabDatas;
        // A new adapter is made on every call rather than the old one being updated.
        myAdapter = new MyAdapter(LayoutInflater.from(getContext()), tabDatas);
        setAdapter(myAdapter);

    }


    /**
     * Inflates one cell per entry and reuses recycled cells through a ViewHolder kept in the
     * view's tag.
     */
    public class MyAdapter extends BasicAdapter {
        private final
        int view = R.layout.listitem_orderpollfree;
        List<BasicEntity> tabDatas = null;

        public MyAdapter(LayoutInflater inflater, List<BasicEntity> tabDatas) {
            super(inflater);
            this.tabDatas = tabDatas;
        }


        @Override
        public int getCount() {
            return tabDatas == null ? 0 : tabDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return tabDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Only a new cell needs inflating, the child lookups and the unchecked colour setup; a
            // recycled cell reuses the holder from its tag.
            if (convertView == null) {
                convertView = this.getInflater().inflate(view, null);
                holder = new ViewHolder();
                holder.title = (EpetTextView) convertView.findViewById(R.id.textview);
                holder.title.setUnCheckeColor(R.color.black);
                holder.textLayout= convertView.findViewById(R.id.layouttab_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every entry must be an EntityPollOrderFree or this cast fails; the name is set on
            // every bind because a recycled cell may have shown another entry.
            EntityPollOrderFree entityPollOrderFree = (EntityPollOrderFree) tabDatas.get(position);
            holder.title.setText(entityPollOrderFree.getName());
            // Background and text colour both branch on the check flag that setCheckIndex sets.
            holder.textLayout.setBackgroundColor(entityPollOrderFree.isCheck()?Color.parseColor(""):Color.parseColor(""));
            holder.title.setTextColor(entityPollOrderFree.isCheck()?Color.parseColor(""):Color.parseColor(""));
            return convertView;
        }

        class ViewHolder {
            public View textLayout;
            public EpetTextView title;
        }
    }
}
