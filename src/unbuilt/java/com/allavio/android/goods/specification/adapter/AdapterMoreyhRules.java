/*
 * Binds a list of RulesEntity items to list rows. Each row shows the entity's subject: with a red
 * focus background and tag color when isCheck() is true, or a gray rounded border and gray text
 * when it is false. Rows are reused through a ViewHolder kept as the view tag. Binding is skipped
 * while a ListViewForScrollViewForGoods parent reports that it is measuring. The list is held by
 * reference and emptied in onDestory, and after that the adapter reports no rows.
 */
package com.allavio.android.goods.specification.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.specification.RulesEntity;
import com.allavio.android.goods.specification.ListViewForScrollViewForGoods;

import java.util.List;

public class AdapterMoreyhRules extends BasicAdapter
{
    /**
     * This is the same list object the caller passed in, not a copy. Changes the caller makes show
     * up on the next getView, and clearing it here also empties the caller's list.
     */
    private List<RulesEntity> infos;
    /**
     * 当前显示的View
     */
    public final int view = R.layout.item_check_gou_txt_layout_for_goods;
    /**
     * 对应的 id 集合
     */
    public final int[] viewId = {R.id.item_check_title};
    /**
     * 是否有 超出的部分待显示
     */
    private boolean isHaveExcessiveParts = false;

    public AdapterMoreyhRules(LayoutInflater mInflater, List<RulesEntity> infos)
    {
        super(mInflater);
        this.infos = infos;

    }

    @Override
    public void onDestory()
    {
        super.onDestory();
        // The null check makes a second call do nothing. Once infos is null, getCount returns 0,
        // so the list view shows no rows.
        if (infos != null)
        {
            this.infos.clear();
            infos = null;
        }
    }

    @Override
    public int getCount()
    {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public Object getItem(int position)
    {
        return infos.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        ViewHolder viewHolder = null;
        if (convertView == null)
        {

            convertView = getInflater().inflate(view, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(viewId[0]);
            viewHolder.bgLayout = convertView.findViewById(R.id.bgLayout);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // During the parent's measuring pass only the row size matters, so the inflated or reused
        // view is returned without its text or background being bound. At that moment a reused
        // view can still show an earlier row's content.
        if(parent instanceof ListViewForScrollViewForGoods){
            if(((ListViewForScrollViewForGoods) parent).isOnMeasure){
                return convertView;
            }
        }
        // 绘制布局
        if (infos.get(position).isCheck())
        {
            // Both branches set the background, the text color and the text, so a reused view
            // never keeps the checked or unchecked styling of the row it showed before.
            viewHolder.bgLayout.setBackgroundResource(R.drawable.bg_fang_btn_red_foucs5_for_goods);
            viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_goods_tag_bg));
            viewHolder.textView.setText(infos.get(position).getSubject());
        } else
        {
            viewHolder.bgLayout.setBackgroundResource(R.drawable.bg_border_gray_trans_round15_for_goods);
            viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_gray6));
            viewHolder.textView.setText(infos.get(position).getSubject());
        }
        return convertView;

    }

    class ViewHolder
    {
        public TextView textView;
        private View bgLayout;
    }

    /**
     * The flag is only stored and returned here; nothing in this adapter reads it while building
     * rows.
     */
    public boolean isHaveExcessiveParts()
    {
        return isHaveExcessiveParts;
    }

    public void setHaveExcessiveParts(boolean isHaveExcessiveParts)
    {
        this.isHaveExcessiveParts = isHaveExcessiveParts;
    }
}
