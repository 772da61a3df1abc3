/*
 * Builds the rows of a detail dialog list as an android.widget.BaseAdapter over
 * SubscribeDetailDialogBean items. getView inflates a new row for each position and picks its
 * layout from the bean's type: 100 shows a title, 101 a title, price and optional subtitle, and
 * 103 a title and price. Types 102 and 104 share one divider layout, drawn dotted from a drawable
 * or filled with a solid colour. For any other type getView returns the convertView it was given.
 * Item IDs are simply the positions.
 */
package com.allavio.android.user.adapter.subscribe;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allavio.android.user.R;
import com.allavio.android.app.order.widget.DetailDalogView.SubscribeDetailDialogBean;

import java.util.List;

public class SubscribeDetailDetailAdapter extends BaseAdapter {
    private List<SubscribeDetailDialogBean> dialogBeanList;

    public SubscribeDetailDetailAdapter(List<SubscribeDetailDialogBean> dialogBeanList) {
        this.dialogBeanList = dialogBeanList;
    }

    /**
     * Four row layouts; layoutRes2 serves both type 102 and type 104.
     */
    private final int layoutRes = R.layout.user_subscribe_detail_detail_100_layout;
    private final int layoutRes1 = R.layout.user_subscribe_detail_detail_101_layout;
    private final int layoutRes2 = R.layout.user_subscribe_detail_detail_102_layout;
    private final int layoutRes3 = R.layout.user_subscribe_detail_detail_103_layout;

    @Override
    public int getCount() {
        // A null list counts as zero rows; getItem and getView index the list directly and depend
        // on positions staying below this count.
        return dialogBeanList == null ? 0 : dialogBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dialogBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as IDs, so an ID follows the position, not the bean, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View ret = convertView;

        SubscribeDetailDialogBean bean = dialogBeanList.get(position);
        switch (bean.getType()) {
            case 100:
                ret = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);

                TextView title = ret.findViewById(R.id.subscribe_detail_detail_100_title);
                title.setText(bean.getTitle());
                break;
            case 101:
                ret = LayoutInflater.from(parent.getContext()).inflate(layoutRes1, parent, false);
                TextView title1 = ret.findViewById(R.id.subscribe_detail_detail_101_title);
                TextView price1 = ret.findViewById(R.id.subscribe_detail_detail_101_price);
                TextView subTitle = ret.findViewById(R.id.subscribe_detail_detail_101_sub_title);
                title1.setText(bean.getTitle());
                price1.setText(bean.getPrice());
                // A null or empty subtitle hides its view; otherwise it is shown with the text.
                if (TextUtils.isEmpty(bean.getSub_title())) {
                    subTitle.setVisibility(View.GONE);
                } else {
                    subTitle.setVisibility(View.VISIBLE);
                    subTitle.setText(bean.getSub_title());
                }
                break;
            case 102:
                ret = LayoutInflater.from(parent.getContext()).inflate(layoutRes2, parent, false);
                View view_d = ret.findViewById(R.id.subscribe_detail_detail_102_line);
                view_d.setBackgroundResource(R.drawable.shape_line_dotted_solid_e8e8e8_1dp);
                break;
            case 103:
                ret = LayoutInflater.from(parent.getContext()).inflate(layoutRes3, parent, false);
                TextView title2 = ret.findViewById(R.id.subscribe_detail_detail_103_title);
                TextView price2 = ret.findViewById(R.id.subscribe_detail_detail_103_price);
                title2.setText(bean.getTitle());
                price2.setText(bean.getPrice());
                break;
            case 104:
                ret = LayoutInflater.from(parent.getContext()).inflate(layoutRes2, parent, false);
                View view = ret.findViewById(R.id.subscribe_detail_detail_102_line);
                // Type 104 fills the shared divider with a solid colour instead of the dotted
                // drawable that type 102 uses.
                view.setBackgroundColor(Color.parseColor("#E8E8E8"));
                break;
        }


        return ret;
    }
}
