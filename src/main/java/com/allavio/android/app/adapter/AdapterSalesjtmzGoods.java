/*
 * Binds a list of SalesJTMZGoods entries to rows that show a photo, subject, price, a buy count
 * with minus and plus buttons, and a toggle button. No count or buy flag is changed here. Minus,
 * plus and the count dialog report a new count and the row position to onJtmzChangeNum. The toggle
 * reports the count, position and inverted flag to onJtmzSelectGoods. Both listeners need to be
 * set before any tap, since they are called without a null check, and a row shows the entity's
 * values as of its latest bind.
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
import com.allavio.android.app.entity.EntitySalesjtmzInfo;
import com.allavio.android.app.view.dialog.ChangeNumDialog;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class AdapterSalesjtmzGoods extends BasicAdapter implements ChangeNumDialog.onChangeNumClick
{
	private FinalBitmap bitmap = null;
	private List<EntitySalesjtmzInfo.SalesJTMZGoods> infos = null;
	/**
	 * Needed for the toast and as the owner of the quantity dialog.
	 */
	private Context context;
	
	//定义数目加减的接口
	private onJtmzChangeNum salesChangeNum;
	//定义选择商品的接口
	private onJtmzSelectGoods selectGoods;
	
	/**
	 * Replaced each time a count is tapped; only the latest dialog is referenced.
	 */
	private ChangeNumDialog numDialog; 
	public void setSalesChangeNum(onJtmzChangeNum salesChangeNum)
	{
		this.salesChangeNum = salesChangeNum;
	}
	public void setSelectGoods(onJtmzSelectGoods selectGoods)
	{
		this.selectGoods = selectGoods;
	}
	/**
	 * Stores the list returned by info.getList(), and a null list means zero rows. viewId must
	 * supply seven ids: photo, subject, price, minus, count, plus and toggle.
	 */
	public AdapterSalesjtmzGoods(FinalBitmap bitmap,Context context,LayoutInflater inflater,int view,int[] viewId, EntitySalesjtmzInfo info,Resources resouces) {
		super(inflater, view, viewId,resouces);
		this.context = context;
		this.bitmap = bitmap;
		this.infos = info.getList();
	}
	@Override
	public int getCount() {
		return  infos == null ? 0 :infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not stay with the goods if the list changes.
		return position;
	}

	@Override
	public View getView( final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		final EntitySalesjtmzInfo.SalesJTMZGoods info=infos.get(position);
		// Inflation and lookups happen only for new rows; a reused row gets its holder back from
		// the tag.
		if (view == null) { 
			view =  getInflater().inflate(getView(), null);
			int[] viewId=getViewId();
			holder = new ViewHolder();
			holder.photo=  (ImageView) view.findViewById(viewId[0]);
			holder.subject= (TextView) view.findViewById(viewId[1]);
			holder.price=(TextView) view.findViewById(viewId[2]);
			holder.less_btn = (Button) view.findViewById(viewId[3]);
			holder.num=(TextView) view.findViewById(viewId[4]);
			holder.add_btn = (Button) view.findViewById(viewId[5]);
			holder.select_btn=(Button) view.findViewById(viewId[6]);
			view.setTag(holder);
		}
		holder=(ViewHolder) view.getTag();	
		// The placeholder and failure image are the same drawable, and a fixed suffix is added to
		// the photo value.
		bitmap.display(holder.photo, info.getPhoto()+"-100-100-c.png",getBitmap(R.drawable.epet_photo_small_bg),getBitmap(R.drawable.epet_photo_small_bg));		
		holder.subject.setText(info.getSubject());
		// Tagging the subject with its entity lets code holding that view find the goods.
		holder.subject.setTag(info);
		holder.price.setText("￥"+info.getSale_price());
		holder.num.setText(info.getBuynum()+"");
		// Both branches set all three button properties, so a reused row never shows the previous
		// goods' state.
		if(info.isIsbuy()){
			holder.select_btn.setBackgroundResource(R.drawable.btn_gra_style);
			holder.select_btn.setTextColor(getResources().getColor(R.color.gray_text_color));
			holder.select_btn.setText(getResources().getString(R.string.click_cancel));
		}else{
			holder.select_btn.setTextColor(getResources().getColor(R.color.write));
			holder.select_btn.setBackgroundResource(R.drawable.btn_yellow_style);
			holder.select_btn.setText(getResources().getString(R.string.aconce_buy));
		}
		// Listeners are set again on every bind so they capture this row's current position and
		// entity, not those of a recycled row.
		holder.num.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ChangeNumDialog(info.getBuynum(), position);
			}
		});
		holder.less_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counts of 1 or less stay as they are, with a toast and no listener call; for
				// example, 2 is reported as 1, but 1 only shows the toast.
				if(info.getBuynum() <=1){
					Toast.makeText(context, "购买数量必须大于1！", Toast.LENGTH_SHORT).show();
				}else{
					ChangeNumn(info.getBuynum() - 1, position);
				}
			}
		});
		holder.add_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// There is no upper limit here, so 9 is reported as 10.
				ChangeNumn(info.getBuynum() + 1, position);
			}
		});
		holder.select_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the opposite of the current buy flag, so the button toggles selection.
				selectGoods.selectGoods(info.getBuynum(), position , !info.isIsbuy());
			}
		});
		return view;
	}
	private void ChangeNumn(int num,int posi){
		salesChangeNum.ChangeGoodsNum(num,posi);
	}
	/**
	 * Shows the dialog with the current count and row position, and makes this adapter its
	 * receiver so that ChangeNum gets the result.
	 */
	private void ChangeNumDialog(int num ,int posi){
		numDialog = new ChangeNumDialog(context,"改变商品数量", num ,posi);
		numDialog.setChangeNumClick(this);
		numDialog.show();
	}
	/**
	 * Treats obj[0] as the row position in text form; for example, Integer 2 gives "2" and then 2,
	 * while non-numeric text makes parseInt throw.
	 */
	@Override
	public void ChangeNum(int newNum, Object... obj) {
		//数量操作
		ChangeNumn(newNum, Integer.parseInt(obj[0].toString()));
	}
	/**
	 * Holds one row's child views so they are looked up once per inflated row.
	 */
	class ViewHolder{
		private ImageView photo;
		public TextView subject;
		public TextView price;
		public TextView num;
		private Button less_btn;
		private Button add_btn;
		
		private Button select_btn;
	}
	//定义加减数量的点击接口
	public interface onJtmzChangeNum
	{
		public void ChangeGoodsNum(int num,int posi);//num表示数量，posi表示商品所在的位置
	}
	//定义选择商品的接口
	public interface onJtmzSelectGoods
	{
		public void selectGoods(int buy_num,int posi,boolean isBuy);
	}
}
