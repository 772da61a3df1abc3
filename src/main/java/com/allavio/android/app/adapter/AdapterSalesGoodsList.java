/*
 * Shows a promotion's goods with a photo, title, price, a buy count with minus and plus buttons,
 * and a select button whose look follows each item's isbuy flag. The adapter never changes a count
 * or flag itself. Minus and plus send the new count with the row position to onSalesChangeNum.
 * Tapping the count opens a ChangeNumDialog whose confirmed value returns through ChangeNum to the
 * same listener. The select button sends the count, position and flipped flag to onSelectGoods.
 * Both listeners must be set before rows are clicked, and rows show new values only once the items
 * change and the list is redrawn.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.EntitySalesjtmsInfo;
import com.allavio.android.app.view.dialog.ChangeNumDialog;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 功能:促销商品数据适配器
 */
public class AdapterSalesGoodsList extends BasicAdapter implements ChangeNumDialog.onChangeNumClick {
    /**
     * Filled from the promotion's getList in the constructor; a null list gives a count of zero.
     */
    private List<EntitySalesjtmsInfo.SalesGoods> infos = null;
    private onSalesChangeNum salesChangeNum;
    private Context context;
    private FinalBitmap bitmap;
    /**
     * Holds the last dialog opened; each tap on a count builds a new one.
     */
    private ChangeNumDialog numDialog;
    private onSelectGoods selectGoods;

    public AdapterSalesGoodsList(Context context, LayoutInflater inflater,
                                 int view, int[] viewId,
                                 EntitySalesjtmsInfo info, Resources resources) {
        super(inflater, view, viewId, resources);
        this.context = context;
        this.bitmap = FinalBitmap.create(context);
        // info must not be null, since getList is called on it here.
        this.infos = info.getList();
    }

    //设置数量增减监听
    public void setSalesChangeNum(onSalesChangeNum salesChangeNum) {
        this.salesChangeNum = salesChangeNum;
    }

    //设置选择商品监听
    public void setSelectGoods(onSelectGoods selectGoods) {
        this.selectGoods = selectGoods;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EntitySalesjtmsInfo.SalesGoods info = infos.get(position);
        ViewHolder viewHolder;
        // Inflate only for a fresh row; viewId[0..6] must be the photo, title, price, minus,
        // count, plus and select ids in that order.
        if (convertView == null) {
            convertView = getInflater().inflate(getView(), null);
            int[] viewId = getViewId();
            viewHolder = new ViewHolder();
            viewHolder.photo = (ImageView) convertView.findViewById(viewId[0]);
            viewHolder.subject = (TextView) convertView.findViewById(viewId[1]);
            viewHolder.price = (TextView) convertView.findViewById(viewId[2]);
            viewHolder.less_btn = (Button) convertView.findViewById(viewId[3]);
            viewHolder.num = (TextView) convertView.findViewById(viewId[4]);
            viewHolder.add_btn = (Button) convertView.findViewById(viewId[5]);
            viewHolder.select_btn = (Button) convertView.findViewById(viewId[6]);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //图片
        bitmap.display(viewHolder.photo, info.getPhoto() + "-100-100-c.png",
                getBitmap(R.drawable.epet_photo_small_bg),
                getBitmap(R.drawable.epet_photo_small_bg));

        viewHolder.subject.setText(info.getSubject());
        viewHolder.subject.setTag(info);
        viewHolder.price.setText("￥" + info.getZprice());
        viewHolder.num.setText(info.getBuynum() + "");
        // Both branches set the background, text colour and label, because a recycled row may
        // still show the other state.
        if (info.isIsbuy()) {
            viewHolder.select_btn.setBackgroundResource(R.drawable.btn_gra_style);
            viewHolder.select_btn.setTextColor(getResources().getColor(R.color.gray_text_color));

            viewHolder.select_btn.setText(getResources().getString(R.string.click_cancel));
        } else {
            viewHolder.select_btn.setTextColor(getResources().getColor(R.color.write));
            viewHolder.select_btn.setBackgroundResource(R.drawable.btn_yellow_style);
            viewHolder.select_btn.setText(getResources().getString(R.string.aconce_buy));
        }
        viewHolder.num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeNumDialog(info.getBuynum(), position);
            }
        });
        viewHolder.less_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus will not go below 1: with a count of 1 only a toast appears, while a count
                // of 3 sends 2 to the listener.
                if (info.getBuynum() <= 1) {
                    Toast.makeText(context, getResources().getString(R.string.buynum_should_more_than0), Toast.LENGTH_SHORT).show();
                } else {
                    ChangeNumn(info.getBuynum() - 1, position);
                }
            }
        });
        viewHolder.add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper bound here; a count of 3 sends 4.
                ChangeNumn(info.getBuynum() + 1, position);
            }
        });
        viewHolder.select_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag sent is the opposite of the current isbuy, together with the current
                // count; for example, isbuy true sends false.
                selectGoods.selectGoods(info.getBuynum(), position, !info.isIsbuy());
            }
        });
        return convertView;
    }

    /**
     * Every count change, from the buttons or the dialog, passes through here to the listener.
     */
    private void ChangeNumn(int i, int posi) {
        salesChangeNum.ChangeGoodsNum(i, posi);
    }

    /**
     * The dialog gets a title, the current count and the row position; registering this adapter as
     * its callback routes a confirmed value back through ChangeNum.
     */
    private void ChangeNumDialog(int num, int posi) {
        numDialog = new ChangeNumDialog(context, getResources().getString(R.string.change_num),
                num, posi);
        numDialog.setChangeNumClick(this);
        numDialog.show();
    }

    class ViewHolder {
        private ImageView photo;
        public TextView subject;
        public TextView price;
        private Button less_btn;
        public TextView num;
        private Button add_btn;
        private Button select_btn;
    }

    /**
     * add carries the new count, not a difference, since the buttons and ChangeNum all pass the
     * full value.
     */
    public interface onSalesChangeNum {
        void ChangeGoodsNum(int add, int position);
    }

    /**
     * add is the requested isbuy state, the opposite of the item's current one.
     */
    public interface onSelectGoods {
        void selectGoods(int num, int position, boolean add);
    }

    //设置改变数量
    @Override
    public void ChangeNum(int edit_num, Object... objects) {
        // objects[0] is read as the row position by parsing its string form; with no extra
        // argument this throws ArrayIndexOutOfBoundsException, and with a non-numeric one
        // NumberFormatException.
        ChangeNumn(edit_num, Integer.parseInt(objects[0].toString()));
    }
}
