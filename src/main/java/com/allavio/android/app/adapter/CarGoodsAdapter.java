/*
 * Binds cart goods to rows with photo, subject, price, credits, quantity, plus and minus buttons,
 * a delete button and an optional tip. Quantity changes come from the plus and minus buttons or
 * from a ChangeNumDialog opened by tapping the quantity, and all of them end in the
 * onChangeNumByNum listener with a gid and a new count. Delete reports the gid and whether the
 * item has a phead to onDeleteGoods. The adapter never edits the list itself, so both listeners
 * must be set before the user acts and must rebind the rows to show changes.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.OrderInfo;
import com.allavio.android.app.view.dialog.ChangeNumDialog;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class CarGoodsAdapter extends BasicAdapter implements ChangeNumDialog.onChangeNumClick {
	private FinalBitmap bitmap;

	private Context context;
	/**
	 * Replaced by the constructor argument; a null list gives zero rows in getCount.
	 */
	private List<OrderInfo.orderGoods> List = new ArrayList<OrderInfo.orderGoods>();

	private ChangeNumDialog numDialog;

	private onChangeNumByNum changeNumByNum;

	private onDeleteGoods ondeleteGoods;

	public void setChangeNumByNum(onChangeNumByNum changeNumByNum) {
		this.changeNumByNum = changeNumByNum;
	}

	public void setOndeleteGoods(onDeleteGoods ondeleteGoods) {
		this.ondeleteGoods = ondeleteGoods;
	}

	public CarGoodsAdapter(Context context, LayoutInflater inflater, int mView, int[] mViewId,
			List<OrderInfo.orderGoods> data, Resources resources) {

		super(inflater, mView, mViewId, resources);

		this.context = context;

		this.List = data;

		bitmap = FinalBitmap.create(context);
	}

	@Override
	public int getCount() {
		return this.List == null ? 0 : this.List.size();
	}

	@Override
	public Object getItem(int position) {
		return List.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contenter, ViewGroup parent) {
		View row = contenter;
		ChileHolder viewHolder = null;
		final OrderInfo.orderGoods goods = this.List.get(position);
		// A non-numeric quantity throws NumberFormatException here. The value is captured for the
		// click listeners, so every change is counted from the quantity at the last bind.
		final int buynum = Integer.parseInt(goods.getBuyNum().toString());
		final String Gid = goods.getGid();

		if (row == null) {
			row = this.getInflater().inflate(this.getView(), null);
			int[] myViewId = this.getViewId();
			viewHolder = new ChileHolder();

			viewHolder.photo = (ImageView) row.findViewById(myViewId[0]);
			viewHolder.subject = (TextView) row.findViewById(myViewId[1]);
			viewHolder.price = (TextView) row.findViewById(myViewId[2]);
			viewHolder.Emoney = (TextView) row.findViewById(myViewId[3]);
			viewHolder.buyNum = (TextView) row.findViewById(myViewId[4]);
			viewHolder.less_btn = (Button) row.findViewById(myViewId[5]);
			viewHolder.add_btn = (Button) row.findViewById(myViewId[6]);
			viewHolder.dele_btn = (Button) row.findViewById(myViewId[7]);
			viewHolder.tip = (TextView) row.findViewById(myViewId[8]);
			row.setTag(viewHolder);
		} else {
			viewHolder = (ChileHolder) row.getTag();
		}
		if (goods.getTip() == null || "".equals(goods.getTip())) {
			viewHolder.tip.setVisibility(View.GONE);
		} else {
			viewHolder.tip.setVisibility(View.VISIBLE);
			viewHolder.tip.setText(goods.getTip());
		}
		String goodsname = goods.getSubject();
		String type = goods.getPhead();
		// With a phead the subject is prefixed by it in red parentheses, rendered through
		// Html.fromHtml; without one the plain subject is shown.
		if (type == null || "".equals(type)) {
			viewHolder.subject.setText(goodsname);
		} else {
			goodsname = "<font color='red'>(" + type + ")</font>" + goodsname;
			viewHolder.subject.setText(Html.fromHtml(goodsname));
		}

		bitmap.display(viewHolder.photo, goods.getPhoto() + "-100-100-c.png",
				this.getBitmap(R.drawable.epet_photo_small_bg), this.getBitmap(R.drawable.epet_photo_small_bg));
		viewHolder.subject.setTag(goods.getGid());
		viewHolder.price.setText("￥" + goods.getPrice());
		viewHolder.Emoney.setText(goods.getCredits());
		// When disable_num is 1 the quantity cannot be changed. Plus and minus become INVISIBLE,
		// keeping their space in the row, and the disabled quantity view does not deliver its
		// click to open the dialog.
		if (Integer.parseInt(goods.getDisable_num()) == 1) {
			viewHolder.buyNum.setEnabled(false);
			viewHolder.less_btn.setVisibility(View.INVISIBLE);
			viewHolder.add_btn.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.buyNum.setEnabled(true);
			viewHolder.less_btn.setVisibility(View.VISIBLE);
			viewHolder.add_btn.setVisibility(View.VISIBLE);
		}
		viewHolder.buyNum.setText(goods.getBuyNum());
		// Tapping the quantity opens a dialog seeded with this row's gid and current count; its
		// result returns through ChangeNum(int, Object...).
		viewHolder.buyNum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ChangeNumDialog(Gid, buynum);
			}
		});
		viewHolder.less_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Change(Gid, buynum, false);
			}
		});
		viewHolder.add_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Change(Gid, buynum, true);
			}
		});
		// The delete flag is true exactly when the item has a non-empty phead, the same test used
		// for the subject prefix.
		viewHolder.dele_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String temp = goods.getPhead();
				if (temp == null || "".equals(temp)) {
					DeleteGoods(goods.getGid(), false);
				} else {
					DeleteGoods(goods.getGid(), true);
				}

			}
		});
		return row;
	}

	/**
	 * 改变购买数量event
	 */
	private void Change(String Gid, int num, boolean isAdd) {
		// With num 3, add sends 4 and minus sends 2. With num 1 minus only shows the toast and
		// sends nothing, so the count never drops below 1 this way.
		if (isAdd) {
			this.changeNumByNum.ChangeNum(Gid, num + 1);
		} else {
			if (num <= 1) {
				Toast.makeText(this.context, "购买数量必须是大于0的整数！", Toast.LENGTH_SHORT).show();
			} else {
				this.changeNumByNum.ChangeNum(Gid, num - 1);
			}
		}
	}

	/**
	 * 启动一个dialog来修改购买数量
	 */
	private void ChangeNumDialog(String Gid, int num) {
		// The latest dialog replaces the reference to any earlier one, and this adapter is
		// registered to receive its result.
		this.numDialog = new ChangeNumDialog(this.context, "改变商品数量", num, Gid);
		this.numDialog.setChangeNumClick(this);
		this.numDialog.show();
	}

	/**
	 * 删除商品event
	 */
	private void DeleteGoods(String gid, boolean isphead) {

		this.ondeleteGoods.DeleteG(gid, isphead);
	}

	public interface onChangeNumByNum {
		void ChangeNum(String gid, int num);
	}

	public interface onDeleteGoods {
		void DeleteG(String gid, boolean isphead);
	}

	class ChileHolder {
		public ImageView photo;
		public TextView subject;
		public TextView price;
		public TextView Emoney;
		public TextView buyNum;
		public Button less_btn;
		public Button add_btn;
		public Button dele_btn;
		public TextView tip;
	}

	/**
	 * Dialog callback: the first extra argument is read as the goods id and forwarded with the
	 * chosen count to the same listener the buttons use.
	 */
	@Override
	public void ChangeNum(int num, Object... obj) {
		this.changeNumByNum.ChangeNum(obj[0].toString(), num);
	}

}
