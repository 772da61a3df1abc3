/*
 * Shows a phone contact list, each row giving a name, a number, a head photo and a check mark
 * shown only for selected entries. It also acts as a SectionIndexer, where a section is the
 * character code of the contact's upper-cased first name initial. getPositionForSection scans the
 * list for the first contact with that initial, so a side index can jump to it.
 */
package com.allavio.android.app.adapter.phone;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.entity.EntityOSPhone;

import java.util.List;

@SuppressLint("DefaultLocale")
public class AdapterMainPhoneList extends BitmapAdapter implements SectionIndexer {
    /**
     * 列表的数据
     */
    private List<EntityOSPhone> list;
    /**
     * 条目的视图
     */
    private int view = R.layout.item_phone_single_list;


    /**
     * 构造函数
     *
     * @param inflater 视图引入器
     * @param list     数据
     */
    public AdapterMainPhoneList(LayoutInflater inflater, List<EntityOSPhone> list) {
        super(inflater);
        this.list = list;
    }


    @Override
    public int getCount() {

        // A null list counts as empty, which also keeps getPositionForSection's loop from running.
        return list == null ? 0 : list.size();
    }


    @Override
    public Object getItem(int position) {
        return list.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        //获取视图
        if (convertView == null) {
            // Only a fresh row inflates and looks up its children; recycled rows take the holder
            // from the tag.
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.content = (TextView) convertView
                    .findViewById(viewid[0]);
            holder.tip = (TextView) convertView
                    .findViewById(viewid[1]);
            //获取指定的视图的ID

            holder.check = convertView.findViewById(viewid[2]);
            holder.imgEpetUserPhoto = (ImageView) convertView
                    .findViewById(R.id.imgEpetUserPhoto);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //将视图赋予数据
        EntityOSPhone info = list.get(position);
        holder.content.setText(info.getName());
        holder.tip.setText(info.getPhoneNum());
        // The head photo is a bitmap held on the entity itself, set directly with no loading step.
        holder.imgEpetUserPhoto.setImageBitmap(info.getHeadPhoto());
        // GONE rather than INVISIBLE, so an unchecked row takes no space for the mark, and a
        // recycled row always gets its state reset.
        holder.check.setVisibility(info.isCheck() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * 视图ID集合
     */
    public final int[] viewid = {R.id.txt_single_content,
            R.id.txt_single_tip, R.id.check_single_list};


    /**
     * 获取Section的标识
     */
    @Override
    public int getSectionForPosition(int position) {
        // The section is the upper-cased first character's code, not an index into getSections: a
        // first name starting with "z" becomes 'Z', which is 90.
        return (int) list.get(position).getFirstName().toUpperCase()
                .charAt(0);
    }

    /**
     * 根据指定的Section查询位置
     */
    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan from the top, so with duplicate initials the first matching contact wins;
        // with no match the result is -1.
        for (int i = 0; i < getCount(); i++) {
            if ((int) list.get(i).getFirstName().toUpperCase()
                    .charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }


    /**
     * 列表视图信息
     *
     */
    class ViewHolder {
        /**
         * 内容
         */
        public TextView content;
        /**
         * 提示数据
         */
        public TextView tip;
        /**
         * 选项
         */
        public View check;
        /**
         * 头像信息
         */
        public ImageView imgEpetUserPhoto;

    }


}
