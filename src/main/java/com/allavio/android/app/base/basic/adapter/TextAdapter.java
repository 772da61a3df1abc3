/*
 * Dialog list adapter for beans that supply text, a checked flag and a gravity, using
 * item_dialog_list_text1 with a plain TextViewHolder that finds txt_single_content.
 */
package com.allavio.android.app.base.basic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.base.R;

import java.util.List;

public class TextAdapter<Bean extends TextAdapter.ITextBean> extends BaseAdapter<Bean, TextViewHolder> {

    /** 文本基类 */
    public interface ITextBean { public String getText(); public boolean isChecked();public int getGravity();}

    public TextAdapter(@NonNull Context context, List<Bean> baseDatas) { super(context, baseDatas); }

    @Override
    public int getLayoutResource() { return R.layout.item_dialog_list_text1; }

    @NonNull
    @Override
    public TextViewHolder initViewHolder() {
        return new TextViewHolder();
    }


    @Override
    public void onBindView(int position, @NonNull View contentView, @NonNull ViewGroup parent, @Nullable Bean itemBean, @NonNull TextViewHolder holder) {
        // Nothing is bound when the bean is null or the layout lacks the text view. The checked
        // flag becomes the selected state, so selectors in the layout show it. getGravity goes
        // straight to TextView.setGravity, for example Gravity.CENTER.
        if (itemBean != null && holder.getTextView() != null){
            holder.getTextView().setText(itemBean.getText());
            holder.getTextView().setSelected(itemBean.isChecked());
            holder.getTextView().setGravity(itemBean.getGravity());
        }
    }

}
