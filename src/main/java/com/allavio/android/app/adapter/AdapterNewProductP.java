/*
 * Binds dated entries to rows showing a date and a bracketed count, and marks one row as selected.
 * The selected index lives in selectposition, which starts at 0, so the first row is marked until
 * setSelectposition changes it. setSelectposition only stores the index, so the highlight moves
 * only when the rows are next redrawn.
 */
package com.allavio.android.app.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.NewProductPInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:新品适配器
 */
public class AdapterNewProductP extends BasicAdapter{
    private List<NewProductPInfo> infos = new ArrayList<NewProductPInfo>();
    /**
     * Index of the highlighted row; a value outside 0..count-1, such as -1, leaves no row marked.
     */
    private int selectposition=0;
    public AdapterNewProductP(LayoutInflater inflater,
                              int view, int[] viewId, List<NewProductPInfo> infos,Resources resources) {
        super(inflater, view, viewId,resources);
        this.infos = infos;
    }

    public void setSelectposition(int selectposition) {
        this.selectposition = selectposition;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewProductPInfo info=infos.get(position);
        ViewHolder viewHolder;
        // Fresh rows only: viewId[0..3] must be the date, count, marker and background views, in
        // that order.
        if (convertView == null) {
            convertView = getInflater().inflate(getView(), null);
            int[] viewId = getViewId();
            viewHolder = new ViewHolder();
            viewHolder.time=(TextView)convertView.findViewById(viewId[0]);
            viewHolder.num=(TextView)convertView.findViewById(viewId[1]);
            viewHolder.right=convertView.findViewById(viewId[2]);
            viewHolder.back=convertView.findViewById(viewId[3]);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the marker and the background, because a recycled row may still carry
        // the selected look of another position.
        if(selectposition==position){
            viewHolder.right.setVisibility(View.VISIBLE);
            viewHolder.back.setBackgroundColor(getResources().getColor(R.color.write));

        }else{
            viewHolder.right.setVisibility(View.GONE);
            viewHolder.back.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        viewHolder.time.setText(info.getDate());
        // The entry is kept as the date view's tag so code holding only the view can recover it.
        viewHolder.time.setTag(info);
        // The count is wrapped in brackets; for example, num 5 shows as "(5)".
        viewHolder.num.setText("("+info.getNum()+")");
        return convertView;
    }
    class ViewHolder{
        public TextView time;
        public TextView num;
        private View right;
        private  View back;

    }
}
