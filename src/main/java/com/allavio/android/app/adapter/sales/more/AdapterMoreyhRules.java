/*
 * Displays the rules of a buy-and-get-gift promotion as a list in which each rule row looks
 * different depending on whether it is selected. getView inflates item_rules_layout once per
 * recycled row and caches its three views in a ViewHolder stored as the row's tag. Each bind then
 * picks the background, text colour and text from the rule's isCheck(). onDestory empties the
 * list, after which getCount reports zero rows.
 */
package com.allavio.android.app.adapter.sales.more;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.more.EntityMoreyhRule;
import com.allavio.android.app.view.image.check.EpetCheckImage;
import com.allavio.android.user.R;

import java.util.List;

/**
 * 买赠优惠活动规则的列表
 */

public class AdapterMoreyhRules extends BasicAdapter {
    public final int view = R.layout.item_rules_layout;
    /**
     * Index order matters: getView reads [0] as the check image and [1] as the title text.
     */
    public final int[] viewId = {R.id.item_check,R.id.item_check_title};
    private List<EntityMoreyhRule> infos;

    public AdapterMoreyhRules(LayoutInflater inflater, List<EntityMoreyhRule> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // A null list, including after onDestory, gives an empty list rather than a failure.
        return infos ==null ?0:infos.size();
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.checkbox = (EpetCheckImage) convertView.findViewById(viewId[0]);
            holder.textView = (TextView) convertView.findViewById(viewId[1]);
            // The background container is looked up by a resource id from the pay library, not
            // from viewId.
            holder.bgLayout = convertView.findViewById(com.pay.library.R.id.bgLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the background, colour and text, so a recycled row never keeps the
        // previous rule's look; selected rows use toOnlyString() while unselected rows use
        // toString(), and both are parsed as HTML.
        if(infos.get(position).isCheck()){
            holder.bgLayout.setBackgroundResource(R.drawable.bg_solid_orange_round15);
            holder.textView.setTextColor(ContextCompat.getColor(context,com.pay.library.R.color.widget_white));
            holder.textView.setText(Html.fromHtml(infos.get(position).toOnlyString()));
        }else {
            holder.bgLayout.setBackgroundResource(com.allavio.android.home.R.drawable.bg_border_gray_trans_round15);
            holder.textView.setTextColor(ContextCompat.getColor(context,com.pay.library.R.color.text_color_style));
            holder.textView.setText(Html.fromHtml(infos.get(position).toString()));
        }
        holder.checkbox.setChecked(infos.get(position).isCheck());

        return convertView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // The stored list is the same object the caller passed in (it is assigned, not copied), so
        // clearing it also empties the caller's list.
        if(infos !=null){
            infos.clear();
            infos =null;
        }
    }

    class ViewHolder {
        public EpetCheckImage checkbox;
        public TextView textView;
        private View bgLayout;
    }
}
