/*
 * Binds EntityTotalChangeGoods items to rows with a photo, subject, sale price, two old-price text
 * fields and an action button, reusing rows through a ViewHolder kept in the view tag. The button
 * forwards its click through BasicAdapter.OnAdapterClick with the row's position, gid and
 * extend_pam. The entity's type decides how the two old-price fields are used. For "clear_ware"
 * rows, the first field shows the HTML reason and the second shows the delprice. For all other
 * rows, the first field shows the delprice and the second is hidden.
 */
package com.allavio.android.app.adapter.sales.total;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.totalchange.EntityTotalChangeGoods;
import com.pay.library.R;
import com.widget.library.widget.MyTextView;

import java.util.List;

/**
 * <p>
 * 文件名称:AdapterTotalChangeGoods
 * 功能描述: 滞销商品详情
 */
public class AdapterTotalChangeGoods extends BitmapAdapter {

    private List<EntityTotalChangeGoods> infos;

    private int view = R.layout.item_sales_change_goods;

    /**
     * getView reads indexes 0 to 4 as photo, subject, price, first old price and button; the
     * second old-price field is looked up by its own ID.
     */
    private int[] viewId = {R.id.item_imageview_id, R.id.item_textview_id,  R.id.item_price_id, R.id.item_old_price,R.id.item_btn_id};

    public AdapterTotalChangeGoods(LayoutInflater layoutInflater, List<EntityTotalChangeGoods> infos) {
        super(layoutInflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return this.infos == null ? 0 : this.infos.size();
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
        ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            viewHolder = new ViewHolder();

            viewHolder.photo = (ImageView) convertView.findViewById(viewId[0]);
            viewHolder.subject = (TextView) convertView.findViewById(viewId[1]);
            viewHolder.price = (TextView) convertView.findViewById(viewId[2]);
            viewHolder.oldPrice = (MyTextView) convertView.findViewById(viewId[3]);
            // Both old-price fields start with setDelete(true). The type check below sets the
            // first one again on every bind, because a recycled row may come from an item of the
            // other type.
            viewHolder.oldPrice.setDelete(true);
            viewHolder.oldPrice2 = (MyTextView) convertView.findViewById(R.id.item_old_price2);
            viewHolder.oldPrice2.setDelete(true);

            viewHolder.change_btn = convertView.findViewById(viewId[4]);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        EntityTotalChangeGoods entity = infos.get(position);

        // DisPlayGoods comes from BitmapAdapter and loads the entity's photo into this row's image
        // view.
        DisPlayGoods(viewHolder.photo, entity.getPhoto());

        viewHolder.subject.setText(entity.getSubject());
        // The type check below sets this field's text again in both branches.
        viewHolder.oldPrice.setText("¥" + entity.getDelprice());
        // Prices are shown as the raw strings prefixed with "¥"; for example, sale_price "29.90"
        // becomes "¥29.90".
        viewHolder.price.setText("¥" + entity.getSale_price());


        // A new listener is made on each bind, so a recycled button always reports the current
        // position and entity. Action code 0 identifies this button to the click handler.
        viewHolder.change_btn.setOnClickListener(new BasicAdapter.OnAdapterClick(0, position, entity.getGid(), entity.getExtend_pam()));

        // The constant is placed first, so a null type goes to the else branch instead of
        // throwing.
        if("clear_ware".equals(entity.getType())){
            // The reason is rendered as HTML with setDelete turned off, while the second field
            // takes over the delprice.
            viewHolder.oldPrice.setText(Html.fromHtml(entity.getReason()));
            viewHolder.oldPrice.setDelete(false);
            viewHolder.oldPrice2.setText("¥" + entity.getDelprice());
            viewHolder.oldPrice2.setVisibility(View.VISIBLE);
        }else{
            // This branch resets setDelete and hides the second field, so a row recycled from a
            // clear_ware item shows no leftover reason or second price.
            viewHolder.oldPrice.setText("¥" + entity.getDelprice());
            viewHolder.oldPrice.setDelete(true);
            viewHolder.oldPrice2.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        public ImageView photo;
        public TextView subject;
        public TextView price;
        public MyTextView oldPrice;
        public MyTextView oldPrice2;
        public View change_btn;
    }
}
