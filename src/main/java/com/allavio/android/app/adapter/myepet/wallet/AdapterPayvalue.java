/*
 * Reads each EntityPayvalueInfo afresh on every bind, so the text and the highlight follow the
 * entity's current type, tip, amount and checked flag once the grid is refreshed.
 */
package com.allavio.android.app.adapter.myepet.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.wallet.EntityPayvalueInfo;

import java.util.List;

/**
 * 充值金额格子: 固定金额显示"金额元"(及优惠提示), 自定义项显示其提示文字; 选中项高亮
 */
public class AdapterPayvalue extends BasicAdapter {
    private final List<EntityPayvalueInfo> infos;

    public AdapterPayvalue(LayoutInflater inflater, List<EntityPayvalueInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public EntityPayvalueInfo getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_wallet_charge_layout_item, parent, false);
        }
        EntityPayvalueInfo info = getItem(position);
        TextView button = convertView.findViewById(R.id.btntxt);
        // Type 1 shows only the tip; any other type shows the amount.
        if (info.getType() == 1) {
            button.setText(info.getTip());
        } else {
            // The amount is rounded to a whole number before the unit: 99.6 gives "100元", and with
            // a tip T the button reads "100元" over T on two lines.
            String value = Math.round(info.getRecharge()) + "元";
            button.setText(info.getTip().isEmpty() ? value : value + "\n" + info.getTip());
        }
        // The background is set on every bind so that a recycled button does not keep another
        // item's highlight.
        button.setBackgroundResource(info.isCheck() ? R.drawable.wallet_charge_item2 : R.drawable.wallet_charge_item);
        return convertView;
    }
}
