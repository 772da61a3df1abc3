/*
 * Feeds an expandable list of promotion type groups and their child types. Group rows and child
 * rows each show a logo loaded through GlideImageLoader2 and the entity's toString() text, each
 * with its own layout and holder class. A group reports children only when isHasInfos() is true,
 * and child lookups index straight into that group's getChild() list. onDestory clears the list so
 * getGroupCount returns zero afterward.
 */
package com.allavio.android.app.adapter.sales.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BasicExpanAdapter;
import com.allavio.android.app.entity.sales.news.EntityNewsType;
import com.allavio.android.app.entity.sales.news.EntityNewsTypeGroup;
import com.pay.library.R;

import java.util.List;

import app.image.GlideImageLoader2;

/**
 * 活动类型的显示adapter
 */

public class AdapterNewsType extends BasicExpanAdapter {
    private final int groupView = R.layout.item_sales_news_group_layout;
    /**
     * Group and child layouts use the same two view ids, so each holder is filled the same way
     * from its own layout.
     */
    private final int[] groupViewId={R.id.item_imageview_id,R.id.item_textview_id};
    private final int childView = R.layout.item_live_child_layout;
    private final int[] childViewId={R.id.item_imageview_id,R.id.item_textview_id};
    private List<EntityNewsTypeGroup> infos;

    public AdapterNewsType(LayoutInflater inflater, List<EntityNewsTypeGroup> infos) {
        super(inflater);
        this.infos =infos;
    }



    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the child directly by group and child index; getChildView uses the same lookup
        // to bind the row.
        return infos.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just child positions, unique only within their group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChild holder;
        if(convertView==null){
            convertView=getInflater().inflate(childView,null);
            holder=new HolderChild();
            holder.ico= (ImageView) convertView.findViewById(childViewId[0]);
            holder.content= (TextView) convertView.findViewById(childViewId[1]);
            convertView.setTag(holder);
        }else{
            holder= (HolderChild) convertView.getTag();
        }
        EntityNewsType info = infos.get(groupPosition).getChild().get(childPosition);
        // The child's getMinlogo() image is loaded with the shared GlideImageLoader2 instance on
        // every bind, so a recycled row gets the current image.
        GlideImageLoader2.getInstance().display(holder.ico, info.getMinlogo());
        holder.content.setText(info.toString());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from getSize(), while rows are read from getChild(), so the two
        // must agree for each group; a group with isHasInfos() false shows no children even if it
        // holds some.
        return infos.get(groupPosition).isHasInfos()?infos.get(groupPosition).getSize():0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return infos.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null list, including after onDestory, yields zero groups.
        return infos ==null?0:infos.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderGroup holder;
        if(convertView==null){
            convertView = getInflater().inflate(groupView,null);
            holder = new HolderGroup();
            holder.ico = (ImageView) convertView.findViewById(groupViewId[0]);
            holder.content = (TextView) convertView.findViewById(groupViewId[1]);
            convertView.setTag(holder);
        }else{
            holder= (HolderGroup) convertView.getTag();
        }
        GlideImageLoader2.getInstance().display(holder.ico,infos.get(groupPosition).getMinlogo());
        holder.content.setText(infos.get(groupPosition).toString());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Reports stable ids even though group and child ids are their positions.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so the expandable list delivers child clicks for all of them.
        return true;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Clears the list object the caller passed in, not a copy.
        if(infos!=null){
            infos.clear();
            infos=null;
        }
    }

    class HolderGroup{
        public ImageView ico;
        public TextView content;
    }

    public class HolderChild{
        public ImageView ico;
        public TextView content;
    }
}
