/*
 * Dialog list adapter whose rows show a text, a value and an icon, using item_dialog_list_text2
 * with TextIconViewHolder. Each bean's checked flag drives the selected state of all three views.
 * Each view is bound only if the holder found it in the layout.
 */
package com.allavio.android.app.base.basic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.base.R;

import java.util.List;

public class TextIconAdapter<Bean extends TextIconAdapter.ITextBean> extends BaseAdapter<Bean, TextIconViewHolder> {

    /** 文本基类 */
    public interface ITextBean { public String getText(); public String getValue(); public boolean isChecked(); }

    public TextIconAdapter(@NonNull Context context, List<Bean> baseDatas) { super(context, baseDatas); }

    @Override
    public int getLayoutResource() { return R.layout.item_dialog_list_text2; }

    @NonNull
    @Override
    public TextIconViewHolder initViewHolder() {
        return new TextIconViewHolder();
    }


    @Override
    public void onBindView(int position, @NonNull View contentView, @NonNull ViewGroup parent, @Nullable Bean itemBean, @NonNull TextIconViewHolder holder) {
        // A null bean leaves the recycled row showing its previous contents.
        if (itemBean == null) return;
        if (holder.getTextView() != null) {
            holder.getTextView().setText(itemBean.getText());
            holder.getTextView().setSelected(itemBean.isChecked());
        }
        if (holder.getTextValue() != null) {
            holder.getTextValue().setText(itemBean.getValue());
            holder.getTextValue().setSelected(itemBean.isChecked());
        }
        if (holder.getIconView() != null) {
            // The icon gets no image here; only its selected state changes, so its look in each
            // state must come from the layout.
            holder.getIconView().setSelected(itemBean.isChecked());
        }

    }

    /**
     * Finds the same three ids as TextIconViewHolder but keeps them in private fields only.
     */
    static class ViewHolder implements BaseViewHolder{

        private TextView mTextView;
        private TextView mTextValue;
        private ImageView mIconView;

        @Override
        public void onInFlater(View flaterView) {
            mIconView = flaterView.findViewById(R.id.txt_single_icon2);
            mTextView = flaterView.findViewById(R.id.txt_single_content2);
            mTextValue = flaterView.findViewById(R.id.txt_single_value2);
        }
    }

}
