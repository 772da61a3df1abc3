/*
 * Shows a list of EntityLabelKeyInfo items as rows of a layout that must contain a content text, a
 * tip text and a check image. Each row's three views are looked up once and kept in a ViewHolder
 * stored in the view's tag. setInfos copies the entries into a list owned by the adapter, so
 * adding or removing items in the caller's list afterwards changes nothing shown. Each row renders
 * its label as HTML, hides the tip when the remark is empty, and picks the checked or unchecked
 * drawable from isCheck.
 */
package com.allavio.android.app.adapter.view;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.pay.library.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterSingleList2 extends BasicAdapter {

    /**
     * 单列表数据内容
     */
    private final List<EntityLabelKeyInfo> infos = new ArrayList<>();

    /**
     * 渲染使用的视图
     *
     * @see ViewHolder
     */
    private int view = R.layout.item_dialog_single_list;

    /**
     * 渲染对应的视图ID。首先为内容对应的TextView，其次为Remark对应的TextView，最后为选中状态的ImageView
     *
     * @see ViewHolder
     */
    private int[] viewid = {R.id.txt_single_content, R.id.txt_single_tip, R.id.check_single_list};

    /**
     * 初始化默认的视图
     * @see #AdapterSingleList2(LayoutInflater, List, int)
     * @param inflater
     */
    public AdapterSingleList2(LayoutInflater inflater, List<EntityLabelKeyInfo> infos) {
        super(inflater);
        this.setInfos(infos);
    }

    /**
     * 传入需要渲染使用的布局。注意：渲染视图中必须包含ID为
     * txt_single_content:列表中的内容
     * txt_single_tip:列表中的提示
     * check_single_list:列表中的选择状态
     * @param inflater LayoutInflat
     * @param infos    数据列表
     * @param view     渲染使用的视图
     */
    public AdapterSingleList2(LayoutInflater inflater, List<EntityLabelKeyInfo> infos, int view) {
        super(inflater);
        this.view = view;
        this.setInfos(infos);
    }

    @Override
    public int getCount() {
        return this.infos == null ? 0 : this.infos.size();
    }

    @Override
    public Object getItem(int i) {
        // Reads the internal copy, so any i outside 0 to getCount()-1 throws
        // IndexOutOfBoundsException.
        return this.infos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id, so an id names a position, not a particular item.
        return i;
    }

    @Override
    public View getView(int postion, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // view is null only when no recycled row is offered; then the layout is inflated, the ids
        // in viewid are resolved in their fixed order, and the holder is tagged so the else branch
        // just reads it back.
        if (view == null) {
            view = this.getInflater().inflate(this.view, null);
            holder = new ViewHolder();
            holder.content = view.findViewById(this.viewid[0]);
            holder.tip = view.findViewById(this.viewid[1]);
            holder.check = view.findViewById(this.viewid[2]);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.content.setText(Html.fromHtml(infos.get(postion).getLabel()));

        // A recycled row may still show the previous item's tip, so visibility is set on both
        // branches.
        if (infos.get(postion).isEmptyRemark()) {
            holder.tip.setVisibility(View.GONE);
        } else {
            holder.tip.setVisibility(View.VISIBLE);
            holder.tip.setText(Html.fromHtml(infos.get(postion).getReamrk()));
        }

        // Both states set an image, so a recycled row never keeps the previous item's check state.
        holder.check.setImageResource(infos.get(postion).isCheck() ? R.drawable.common_check_normal_checked : R.drawable.common_check_normal_uncheck);


        return view;
    }

    /**
     * 设置列表中的信息内容
     *
     * @param infos
     */
    public void setInfos(List<EntityLabelKeyInfo> infos) {
        // Clearing first makes this a replace, not an append; a null argument throws
        // NullPointerException at addAll after the old entries are already gone.
        this.infos.clear();
        this.infos.addAll(infos);
    }

    class ViewHolder {
        public TextView content;//列表中内容,
        public TextView tip;//列表中的提示
        public ImageView check; //列表中选中状态
    }
}
