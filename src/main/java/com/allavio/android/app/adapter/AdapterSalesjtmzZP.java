/*
 * Binds a list of EntityJTMZzpInfo items, passed in directly, to rows showing a photo, subject,
 * price, remaining stock from getLeftnum, a count with minus and plus buttons, and a selection
 * button. Count changes from minus, plus and the count dialog go to onJtmzzpChangeNum together
 * with the row position. The selection button sends the count, position and inverted buy flag to
 * onJtmzSelectzp. Both listeners must be set before a tap. Stock decides the button's state: above
 * zero it switches between a cancel look and a select look, and at zero or below it is greyed out,
 * relabelled and disabled.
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
import com.allavio.android.app.entity.EntityJTMZzpInfo;
import com.allavio.android.app.view.dialog.ChangeNumDialog;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class AdapterSalesjtmzZP extends BasicAdapter implements ChangeNumDialog.onChangeNumClick
{
	private FinalBitmap bitmap = null;
	private List<EntityJTMZzpInfo> infos = null;
	/**
	 * Used for the toast and as the owner of the quantity dialog.
	 */
	private Context context;
	
	//定义数目加减的接口
	private onJtmzzpChangeNum salesChangeNum;
	//定义选择商品的接口
	private onJtmzSelectzp selectGoods;
	
	/**
	 * Only the latest quantity dialog is kept; each tap on a count creates a new one.
	 */
	private ChangeNumDialog numDialog; 
	public void setSalesChangeNum(onJtmzzpChangeNum salesChangeNum)
	{
		this.salesChangeNum = salesChangeNum;
	}
	public void setSelectGoods(onJtmzSelectzp selectGoods)
	{
		this.selectGoods = selectGoods;
	}
	
	/**
	 * The list is kept as given, and null yields zero rows. viewId needs eight ids, in order:
	 * photo, subject, price, stock, minus, count, plus and select.
	 */
	public AdapterSalesjtmzZP(FinalBitmap bitmap,Context context,LayoutInflater inflater,int view,int[] viewId, List<EntityJTMZzpInfo> infos,Resources resouces) {
		super(inflater, view, viewId,resouces);
		this.context = context;
		this.bitmap = bitmap;
		this.infos = infos;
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
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		final EntityJTMZzpInfo info=infos.get(position);
		// New rows are inflated and looked up once; recycled rows reuse the holder kept in the
		// tag.
		if (view == null) { 
			view =  getInflater().inflate(getView(), null);
			int[] viewId=getViewId();
			holder = new ViewHolder();
			holder.photo=  (ImageView) view.findViewById(viewId[0]);
			holder.subject= (TextView) view.findViewById(viewId[1]);
			holder.old_price=(TextView) view.findViewById(viewId[2]);
			holder.sy_num=(TextView) view.findViewById(viewId[3]);
			holder.less_btn = (Button) view.findViewById(viewId[4]);
			holder.num=(TextView) view.findViewById(viewId[5]);
			holder.add_btn = (Button) view.findViewById(viewId[6]);
			holder.select_btn=(Button) view.findViewById(viewId[7]);
			view.setTag(holder);
		}
		holder=(ViewHolder) view.getTag();	
		// One drawable is used as both the placeholder and the failure image.
		bitmap.display(holder.photo, info.getPhoto()+"-100-100-c.png",getBitmap(R.drawable.epet_photo_small_bg),getBitmap(R.drawable.epet_photo_small_bg));		
		holder.subject.setText(info.getSubject());
		// The entity is stored on the subject view so that code holding that view can reach it.
		holder.subject.setTag(info);
		holder.old_price.setText("￥"+info.getSale_price());
		// Stock and count are ints turned into text by concatenation; for example, 0 becomes "0".
		holder.sy_num.setText(info.getLeftnum()+"");
		holder.num.setText(info.getBuynum()+"");
		
		// Plus does not compare against stock, so a count of 3 is reported as 4 whatever
		// getLeftnum returns.
		holder.add_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChangeNumn(info.getBuynum() + 1, position);
			}
		});
		// This listener is attached before the stock check; a disabled button does not deliver
		// taps, so out-of-stock rows never reach it.
		holder.select_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectGoods.selectGoods(info.getBuynum(),position,!info.isBuy());
			}
		});
		// Re-enabling matters because a recycled row may have been disabled while it showed
		// out-of-stock goods.
		if(info.getLeftnum()>0){
			holder.select_btn.setEnabled(true);
			// With stock above zero, the buy flag picks the look: set gives the cancel text in
			// grey, and unset gives the select_zengpin text on the yellow style.
			if (info.isBuy() && info.getLeftnum()>0)
			{
				holder.select_btn.setBackgroundResource(R.drawable.btn_gra_style);
				holder.select_btn.setTextColor(getResources().getColor(R.color.gray_text_color));
				holder.select_btn.setText(getResources().getString(R.string.click_cancel));
			} else if (!info.isBuy() && info.getLeftnum() > 0)
			{
				holder.select_btn.setBackgroundResource(R.drawable.btn_yellow_style);
				holder.select_btn.setTextColor(getResources().getColor(R.color.write));
				holder.select_btn.setText(getResources().getString(R.string.select_zengpin));
			}
		}else{
			// When stock runs out, the background, text, color and enabled state are set here.
			holder.select_btn.setBackgroundResource(R.drawable.btn_gra_style);
			holder.select_btn.setText(getResources().getString(R.string.has_finish));
			holder.select_btn.setTextColor(getResources().getColor(R.color.gray_text_color));
			holder.select_btn.setEnabled(false);
		}
		// Tapping the count opens the dialog even when stock is zero, since only the selection
		// button is disabled.
		holder.num.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ChangeNumDialog(info.getBuynum(), position);
			}
		});
		holder.less_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A count of 1 or less is not lowered; a toast is shown instead, while 4 would be
				// reported as 3.
				if(info.getBuynum() <=1){
					Toast.makeText(context, "购买数量必须大于1！", Toast.LENGTH_SHORT).show();
				}else{
					ChangeNumn(info.getBuynum() - 1, position);
				}
			}
		});
		return view;
	}
	private void ChangeNumn(int num,int posi){
		salesChangeNum.ChangeGoodsNum(num,posi);
	}
	/**
	 * Opens the dialog with the current count and position and registers this adapter to receive
	 * the result in ChangeNum.
	 */
	private void ChangeNumDialog(int num ,int posi){
		numDialog = new ChangeNumDialog(context,"改变商品数量", num ,posi);
		numDialog.setChangeNumClick(this);
		numDialog.show();
	}
	/**
	 * Reads obj[0] as the row position through its toString; for example, Integer 5 gives "5" and
	 * then 5, and non-numeric text makes parseInt throw.
	 */
	@Override
	public void ChangeNum(int newNum, Object... obj) {
		//数量操作
		ChangeNumn(newNum, Integer.parseInt(obj[0].toString()));
	}
	/**
	 * Caches one row's eight child views so that the lookups run once per inflated row.
	 */
	class ViewHolder{
		private ImageView photo;
		public TextView subject;
		public TextView old_price;
		public TextView sy_num;
		public TextView num;
		private Button less_btn;
		private Button add_btn;
		
		private Button select_btn;
	}
	//定义加减数量的点击接口
	public interface onJtmzzpChangeNum
	{
		public void ChangeGoodsNum(int num,int posi);//num表示数量，posi表示商品所在的位置
	}
	//定义选择商品的接口
	public interface onJtmzSelectzp
	{
		public void selectGoods(int buy_num,int position,boolean isBuy);//buy_num表示商品数，position表示商品所在的位置
	}
}
