/*
 * Binds return and exchange records to list rows: a product image, an order number, a state, a
 * type and a time, plus an edit button shown only for editable records. Rows are recycled through
 * a ViewHolder stored in the view's tag. A tap on the edit button goes to
 * BasicAdapter.OnAdapterClick with index 0 and the row position. onDestory clears the shared
 * record list.
 */
package com.allavio.android.app.adapter.myepet.myretrun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.myreturn.records.EntityMyReturnOrder;
import com.widget.library.widget.MyTextView;

import java.util.List;

/**
 * 退货管理数据列表处理
 */
public class AdapterMyreturnRecord extends BitmapAdapter {

    /**
     * Stored by reference; a null list, including after onDestory, makes getCount return zero.
     */
    private List<EntityMyReturnOrder> infos; // 数据信息

    private final int view = R.layout.item_epet_myreturn_records_layout;
    /**
     * Index order matches the holder fields: image, order number, state, type, time, edit button.
     */
    private final int[] viewId = new int[]{R.id.item_imageview_id, R.id.order_record_oid, R.id.order_record_state, R.id.order_record_type, R.id.order_record_time, R.id.item_btn_id};

    /**
     * 构造函数
     *
     * @param inflater
     * @param infos
     */
    public AdapterMyreturnRecord(LayoutInflater inflater, List<EntityMyReturnOrder> infos) {
        super(inflater);
        this.infos = infos; // 绑定数据信息
    }

    @Override
    public int getCount() {
        return null == infos ? 0 : infos.size();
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
    public View getView(final int posi, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New rows are inflated and their views looked up once; a recycled row gets its holder
        // back from the tag.
        if (null == convertView) {
            convertView = getInflater().inflate(R.layout.item_epet_myreturn_records_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.photo = (ImageView) convertView.findViewById(viewId[0]);
            viewHolder.oid = (MyTextView) convertView.findViewById(viewId[1]);
            viewHolder.state = (MyTextView) convertView.findViewById(viewId[2]);
            viewHolder.type = (MyTextView) convertView.findViewById(viewId[3]);
            viewHolder.time = (MyTextView) convertView.findViewById(viewId[4]);
            viewHolder.edit = (ImageView) convertView.findViewById(viewId[5]);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //绑定数据信息
        EntityMyReturnOrder info = infos.get(posi);
        DisPlayGoods(viewHolder.photo, info.getOnephoto()); // 商品图片
        // The number, state, type and time all go through setTextHtml on MyTextView rather than
        // plain setText.
        viewHolder.oid.setTextHtml(info.getNoStr()); // 单号信息
        viewHolder.state.setTextHtml(info.getState_name()); // 商品状态信息
        viewHolder.type.setTextHtml(info.getType_name()); // 类型信息
        viewHolder.time.setTextHtml(info.getTime()); // 商品的时间信息
        // 是否可以编辑
        if (info.isCanEdit()) {
            // Visibility is set on both branches because a recycled row may still show the button
            // from an earlier editable record.
            viewHolder.edit.setVisibility(View.VISIBLE);
            // 绑定点击事件
            viewHolder.edit.setOnClickListener(new BasicAdapter.OnAdapterClick(0, posi));
        } else {
            // GONE hides the button and also removes its space from the row layout.
            viewHolder.edit.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 内部的视图定义
     */
    class ViewHolder {
        public ImageView photo; //商品图片
        public MyTextView oid; // 单号信息
        public MyTextView state; // 状态信息
        public MyTextView type; // 类型信息
        public MyTextView time; // 时间信息
        public ImageView edit; // 修改按钮
    }

    @Override
    public void onDestory() {
        // The record list is emptied and dropped after the base class's own cleanup runs.
        super.onDestory();
        if (null != infos) {
            infos.clear();
            infos = null;
        }
    }

}
