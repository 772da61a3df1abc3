/*
 * ListView adapter for brands grouped by initial letter, and a SectionIndexer whose section number
 * is the character code of the upper-cased first character of each entry's getFirstName. While
 * binding, it compares each row's section with the first row of that section and shows the letter
 * header only on that first row. Every entry therefore needs a non-empty first name, and a first
 * name of "0" never shows a header.
 */
package com.allavio.android.app.adapter.goods.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.user.R;

import java.util.List;

/**
 * 字母的热门品牌函数的适配器
 */
public class GoodsListFilterBrandAdapter2 extends BasicAdapter implements SectionIndexer {

    /**
     * 当前的视图函数
     */
    @LayoutRes
    private final int view = R.layout.item_goods_list_select_brand_initials;

    /**
     * 当前的对应视图
     */
    private final int[] viewid = {R.id.atvGoodsListFilterInitials, R.id.atvGoodsListFilterBrandName2, R.id.aivGoodsListFilterGou2};

    /**
     * 所有的子品列表
     */
    private List<EntityValuelabel> infos;

    /**
     * 初始化过程
     *
     * @param inflater 当前的模板文件
     * @param infos    需要比较的信息
     */
    public GoodsListFilterBrandAdapter2(LayoutInflater inflater, List<EntityValuelabel> infos) {
        // A null list yields zero rows, but the section lookups below index the list directly.
        super(inflater);
        this.infos = infos;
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

    /**
     * There is no section array; sections are addressed only by their character code.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan for the first index whose initial equals the code; for example 'B' (66)
        // returns the first row whose name starts with b or B, and -1 is returned when no row
        // matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = infos.get(i).getFirstName();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // For example a first name "brand" upper-cases to 'B' and returns 66.
        return infos.get(position).getFirstName().toUpperCase().charAt(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final EntityValuelabel mLableEntity = infos.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getInflater().inflate(view, null);
            holder.tvLetter = convertView.findViewById(viewid[0]);
            holder.tvTitle = convertView.findViewById(viewid[1]);
            holder.mStatusView = convertView.findViewById(viewid[2]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 当第一次出现的时候，才设置为真
        int section = getSectionForPosition(position);
        int position1 = getPositionForSection(section);
        // Entries whose first name is "0" never get a letter header, even when they are the first
        // of their section.
        if (position == position1 && !"0".equals(mLableEntity.getFirstName())) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(mLableEntity.getFirstName());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }

        // Both branches are set, because a recycled view carries the previous row's check state.
        if (infos.get(position).isCheck()) {
            holder.mStatusView.setVisibility(View.VISIBLE);
            holder.tvTitle.setSelected(true);
        } else {

            holder.mStatusView.setVisibility(View.GONE);
            holder.tvTitle.setSelected(false);
        }

        holder.tvTitle.setText(infos.get(position).getLabel());
        // The entity is attached to the title view, so code holding only that view can read it
        // back with getTag.
        holder.tvTitle.setTag(mLableEntity);
        return convertView;
    }

    class ViewHolder {
        /**
         * 当前的字母显示视图
         */
        public AppCompatTextView tvLetter;

        /**
         * 当前的显示文字
         */
        public AppCompatTextView tvTitle;

        /**
         * 当前的状态显示控件
         */
        public View mStatusView;
    }
}
