/*
 * Binds recommended goods to rows of a one-key shopping list, each row showing a product with its
 * price and the pet it was bought for. getView reuses recycled rows through a ViewHolder kept in
 * the view's tag. It fills the views from one EntityRecomGoods and wires two tap handlers that
 * report through Click. onDestory clears the shared list, after which getCount reports zero.
 */
package com.allavio.android.app.adapter.index.onekey;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.index.EntityRecomGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 一键购物数据绘制模块
 *
 */
public class AdapterOnekeyGoods extends BitmapAdapter {

    /**
     * The caller's list is held by reference, so outside changes to it show here, and clearing it
     * in onDestory empties the caller's list too.
     */
    private List<EntityRecomGoods> infos; // 数据列表
    private int view = R.layout.item_onekey_goods_layout;
    /**
     * Ids are read by index in getView: 0 goods image, 1 name, 2 price, 3 pet image, 4 pet name, 5
     * buy time, 6 checkbox; the order must match the ViewHolder assignments.
     */
    private int[] viewId = new int[]{R.id.item_imageview_id, R.id.item_textview_id, R.id.item_price_id,
            R.id.onekey_pet_photo, R.id.onekey_pet_name, R.id.onekey_pet_buytime, R.id.onekey_goods_checkbox};

    //列表项视图控件
    class ViewHolder {
        public ImageView photo; //商品图片
        public TextView subject; //商品名称
        public TextView Gprice; //商品价格
        public ImageView petphoto; //宠物图片
        public TextView petname; //宠物名称
        public TextView buytima; //购买时间
        public CheckBox checked; //是否选中
    }

    /**
     * 构造函数
     *
     * @param inflater
     * @param infos
     */
    public AdapterOnekeyGoods(LayoutInflater inflater, List<EntityRecomGoods> infos) {
        super(inflater);
        //更新数据信息
        this.infos = infos;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // The null check keeps a second onDestory call from failing.
        if (null != infos) {
            infos.clear();
            infos = null;
        }
    }

    @Override
    public int getCount() {
        // A null list, including after onDestory, counts as an empty adapter rather than throwing.
        return null == infos ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are stable only while the list order does not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        // The item is read before the row is built, and every item must carry a pet because its
        // avatar, name, age, type and time are all read below.
        final EntityRecomGoods info = infos.get(position);
        // Only a fresh row pays for inflation and view lookups; a recycled row reuses the holder
        // stored in its tag.
        if (null == convertView) {
            convertView = getInflater().inflate(this.view, null);
            view = new ViewHolder();
            view.photo = (ImageView) convertView.findViewById(viewId[0]);
            view.subject = (TextView) convertView.findViewById(viewId[1]);
            view.Gprice = (TextView) convertView.findViewById(viewId[2]);
            view.petphoto = (ImageView) convertView.findViewById(viewId[3]);
            view.petname = (TextView) convertView.findViewById(viewId[4]);
            view.buytima = (TextView) convertView.findViewById(viewId[5]);
            view.checked = convertView.findViewById(viewId[6]);
            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }
        //加载信息
        DisPlayGoods(view.photo, info.getPhoto()); // 商品图片
        DisPlayPhotoSmall(view.petphoto, info.getPet().getAvatar()); // 宠物图片
        view.subject.setText(info.getSubject()); // 商品名称
        view.Gprice.setText(info.getSale_price()); // 商品价格
        // Two-line label, e.g. name "Bo", age "2", type "Cat" gives "Bo" then "2(Cat)".
        view.petname.setText(info.getPet().getName() + "\n" + info.getPet().getAge() + "(" + info.getPet().getType() + ")"); // 宠物信息
        view.buytima.setText(info.getPet().getTime() + "购买过"); // 购买时间
        // The checkbox is set from the item every time so that a recycled row does not keep the
        // previous item's check state.
        view.checked.setChecked(info.isCheck()); // 是否选中
        // 添加商品的点击事件
        view.photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Listeners are replaced on each bind so that a recycled row reports its current
                // position, not the one it was first built for; 0 marks a goods-image tap.
                Click(0, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 添加宠物的点击事件
        view.petphoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 1 marks a pet-image tap, and the pet avatar is passed along with the position.
                Click(1, position, info.getPet().getAvatar());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

}
