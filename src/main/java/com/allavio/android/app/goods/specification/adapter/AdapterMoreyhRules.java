/*
 * Renders a list of RulesEntity rows as selectable tags, each showing the entity's subject with a
 * red-focus or gray-border style depending on isCheck(). Rows are recycled through a ViewHolder
 * kept in the view's tag, and binding is skipped while a ListViewForScrollViewForGoods parent is
 * measuring. onDestory empties and drops the list, after which the adapter reports no rows.
 */
package com.allavio.android.app.goods.specification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.specification.RulesEntity;
import com.allavio.android.goods.specification.ListViewForScrollViewForGoods;

import java.util.List;

public class AdapterMoreyhRules extends BasicAdapter {

    /**
     * Held by reference, so clearing it in onDestory also empties the list the caller passed in.
     */
    private List<RulesEntity> infos;
    public final int view  = R.layout.item_check_gou_txt_layout_for_goods;
    public final int[] viewId = new int[]{R.id.item_check_title};
    /**
     * Only stored and returned through its accessor; nothing in this adapter's rendering reads it.
     */
    private boolean isHaveExcessiveParts = false;

    public AdapterMoreyhRules(LayoutInflater mInflater, List<RulesEntity> rulesEntityList) {
        super(mInflater);
        this.infos = rulesEntityList;
    }

    @Override
    public int getCount() {
        // A null list, as after onDestory, gives zero rows instead of failing.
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
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            view = getInflater().inflate(this.view, null);
            holder = new ViewHolder();
            holder.textView = (TextView) view.findViewById(this.viewId[0]);
            holder.bgLayout = view.findViewById(R.id.bgLayout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // During a measure pass the row is returned without binding text or colours, since only
        // its size is needed; a fresh row then keeps its inflated defaults.
        if (parent instanceof ListViewForScrollViewForGoods) {
            if (((ListViewForScrollViewForGoods) parent).isOnMeasure) {
                return view;
            }
        }

        // Both branches set the subject text, so a recycled row never keeps a previous row's
        // subject; only background and text colour depend on the check state.
        if (infos.get(position).isCheck() ) {
            //选中状态背景不一样
            holder.bgLayout.setBackgroundResource(R.drawable.bg_fang_btn_red_foucs5_for_goods);
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_goods_tag_bg));
            holder.textView.setText(infos.get(position).getSubject());
        } else {
            holder.bgLayout.setBackgroundResource(R.drawable.bg_border_gray_trans_round15_for_goods);
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_gray6));
            holder.textView.setText(infos.get(position).getSubject());
        }
        return view;
    }

    public boolean isHaveExcessiveParts() {
        return isHaveExcessiveParts;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Nulling after clearing makes getCount return 0 for any later call.
        if (this.infos != null) {
            this.infos.clear();
            this.infos = null;
        }
    }

    public void setHaveExcessiveParts(boolean haveExcessiveParts) {
        isHaveExcessiveParts = haveExcessiveParts;
    }

    /**
     * Caches the two child views so a recycled row needs no further findViewById lookups.
     */
    class ViewHolder {

        public TextView textView;
        private View bgLayout;
    }
}
