/*
 * Base adapter over LetterItem rows that maps rows to sections and back, using the uppercased
 * first character of each row's letter as the section number; subclasses supply getView and can
 * use getLayoutInflater.
 */
package com.widget.library.sort;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import letter.LetterItem;

/**
 * 按首字母分组的列表适配器：数据须已按首字母排好；分组号为首字母的字符值
 */
public abstract class BaseSortAdapter<T extends LetterItem> extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<T> datas = new ArrayList<>();

    public BaseSortAdapter(Context context, List<T> datas) {
        this.inflater = LayoutInflater.from(context);
        setDatas(datas);
    }

    public BaseSortAdapter setDatas(List<T> datas) {
        // A null list becomes an empty one; otherwise the caller's list itself is kept, so later
        // changes to it show after notifyDataSetChanged.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
        return this;
    }

    public List<T> getDatas() {
        return datas;
    }

    public LayoutInflater getLayoutInflater() {
        return inflater;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows move.
        return position;
    }

    /** 该行所在分组：首字母的字符值，没有首字母时为 -1 */
    public int getSectionForPosition(int position) {
        String letter = datas.get(position).getLetter();
        // Example: letter "b" gives 'B', which is 66; a null or empty letter gives -1.
        return TextUtils.isEmpty(letter) ? -1 : Character.toUpperCase(letter.charAt(0));
    }

    /** 分组的第一行，没有这个分组时为 -1 */
    public int getPositionForSection(int section) {
        for (int i = 0; i < datas.size(); i++) {
            // The section is uppercased too, so 'b' (98) finds the first row in section 66; it is
            // a linear scan that returns the first match.
            if (getSectionForPosition(i) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }
}
