/*
 * Drives a two-level expandable list. Each group is an OrderInfo showing an order name and a tip,
 * and each child is one of its orderGoods showing photo, name, price, credits, quantity and
 * buttons. The adapter never changes the data itself. The minus and plus buttons, the quantity
 * dialog and the delete button each forward a goods ID to the onEx_ChangeNumByNum or
 * onEx_DeleteGoods listener the caller sets, and both listeners must be set before these controls
 * are used. The adapter registers itself as the ChangeNumDialog listener, so a number confirmed in
 * the dialog comes back through ChangeNum and goes on to the same quantity listener.
 */
package com.allavio.android.app.adapter.notlist;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.OrderInfo;
import com.allavio.android.app.view.dialog.ChangeNumDialog;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ExpandableAdapter extends BaseExpandableListAdapter implements ChangeNumDialog.onChangeNumClick
{
	private Context context;// 上下文
	private onEx_DeleteGoods ondeleteGoods;
	private List<OrderInfo>orderInfos;// 一级数据
	private int GroupLayout; // 一级布局
	private int chileLayout; // 二级布局
	private LayoutInflater inflater;// 填充器
	/**
	 * Holds the most recently opened dialog; every tap on a quantity creates a new one.
	 */
	private ChangeNumDialog numDialog;
	private FinalBitmap bitmap;
	private onEx_ChangeNumByNum changeNumByNum;
	/*二级视图的ID数组，依次对应：
	 * 图片,0
	 * 名称,1
	 * 价格,2
	 * 积分,3
	 * 购买数量,4
	 * 减少按钮,5
	 * 增加按钮,6
	 * 删除按钮,7
	 * 提示,8
	 * */
	private int c_viewid[]=null;
	/**
	 * Receives a goods ID when its delete button is tapped, plus whether that goods has a
	 * non-empty phead.
	 */
	public interface onEx_DeleteGoods
	{
		public void DeleteG(String gid,boolean isP);
	}
	/**
	 * Receives a goods ID and the requested quantity, from the minus and plus buttons and from the
	 * dialog.
	 */
	public interface onEx_ChangeNumByNum
	{
		public void ChangeNum(String gid,int newNum);
	}
	/**
	 * c_viewid must follow the nine-entry order described above. Group views ignore it and use
	 * fixed IDs from R.
	 */
	public ExpandableAdapter(Context context,int GroupLayout,int chileLayout,List<OrderInfo> orderInfos,int c_viewid[])
	{
		this.context=context;
		this.GroupLayout=GroupLayout;
		this.chileLayout=chileLayout;
		this.orderInfos=orderInfos;
		inflater=LayoutInflater.from(context);
		bitmap=FinalBitmap.create(context);
		bitmap.configLoadingImage(R.drawable.epet_photo_small_bg);
		this.c_viewid=c_viewid;
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return orderInfos.get(groupPosition).getGoods().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose goods list is null shows no children.
		return orderInfos.get(groupPosition).getGoods()==null?0:orderInfos.get(groupPosition).getGoods().size();
	}

	public void setChangeNumByNum(onEx_ChangeNumByNum changeNumByNum)
	{
		this.changeNumByNum=changeNumByNum;
	}
	public void setOndeleteGoods(onEx_DeleteGoods ondeleteGoods)
	{
		this.ondeleteGoods=ondeleteGoods;
	}
	
	@Override
	public View getChildView(int g_position, int c_position, boolean isLastC,
			View convertView, ViewGroup parent) {
		// Final so the click listeners below capture this row's goods.
		final OrderInfo.orderGoods goods=orderInfos.get(g_position).getGoods().get(c_position);
		
		ChileHolder holder;
		if(convertView==null)
		{
			convertView=inflater.inflate(this.chileLayout, null);
			holder=new ChileHolder();
			holder.Photo=(ImageView)convertView.findViewById(c_viewid[0]);
			holder.subject=(TextView)convertView.findViewById(c_viewid[1]);
			holder.price=(TextView)convertView.findViewById(c_viewid[2]);
			holder.e_money=(TextView)convertView.findViewById(c_viewid[3]);
			holder.buyNum=(TextView)convertView.findViewById(c_viewid[4]);
			holder.less_btn=(Button)convertView.findViewById(c_viewid[5]);
			holder.add_btn=(Button)convertView.findViewById(c_viewid[6]);
			holder.delete_btn=(Button)convertView.findViewById(c_viewid[7]);
			holder.tip=(TextView)convertView.findViewById(c_viewid[8]);
			convertView.setTag(holder);
		}
		else
			holder=(ChileHolder)convertView.getTag();
		// A tip that is null or empty is hidden. Visibility is reset in both branches for recycled
		// rows.
		if(goods.getTip()==null||"".equals(goods.getTip()))
		{
			holder.tip.setVisibility(View.GONE);
		}else
		{
			holder.tip.setVisibility(View.VISIBLE);
			holder.tip.setText(goods.getTip());
		}
		String 	goodsname=goods.getSubject();
		String type=goods.getPhead();
		// With a phead, the name gets a red bracketed prefix rendered from HTML; for example, type
		// "A" and name "Food" show as a red "(A)" followed by "Food".
		if(type==null||"".equals(type))
		{
			holder.subject.setText(goodsname);
		}else
		{
			goodsname = "<font color='red'>(" + type + ")</font>" + goodsname;
			holder.subject.setText(Html.fromHtml(goodsname));
		}
		holder.subject.setTag(goods.getGid());
		holder.price.setText(goods.getSale_price());
		holder.e_money.setText(goods.getCredits());
		bitmap.display(holder.Photo, goods.getPhoto()+"-100-100-c.png");
		holder.buyNum.setText(goods.getBuyNum());
		// A disable_num of 1 locks the quantity: the field is disabled and both step buttons are
		// hidden, while any other number enables them again. A non-numeric value makes parseInt
		// throw.
		if (Integer.parseInt(goods.getDisable_num()) == 1) {
			holder.buyNum.setEnabled(false);
			holder.less_btn.setVisibility(View.INVISIBLE);
			holder.add_btn.setVisibility(View.INVISIBLE);
		} else {
			holder.buyNum.setEnabled(true);
			holder.less_btn.setVisibility(View.VISIBLE);
			holder.add_btn.setVisibility(View.VISIBLE);
		}
		// Tapping the quantity opens a dialog prefilled with the current quantity.
		holder.buyNum.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ExpandableAdapter.this.ChangeNumDialog(goods.getGid(), Integer.parseInt(goods.getBuyNum().toString()));
				
			}
		});
		// Listeners are attached again on every bind so recycled buttons act on the goods now
		// shown.
		holder.less_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ExpandableAdapter.this.Change(goods.getGid(), Integer.parseInt(goods.getBuyNum().toString()), false);
			}
		});
		holder.add_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ExpandableAdapter.this.Change(goods.getGid(), Integer.parseInt(goods.getBuyNum().toString()), true);
			}
		});
		holder.delete_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A non-empty phead sends true as the second delete argument, and an empty one
				// sends false.
				String temp=goods.getPhead();
				if(temp.equals(null)||"".equals(temp))
				{
					ExpandableAdapter.this.DeleteGoods(goods.getGid(), false);
				}else
				{
					ExpandableAdapter.this.DeleteGoods(goods.getGid(), true);
				}
			}
		});
		return convertView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return orderInfos.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return orderInfos==null?0:orderInfos.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		OrderInfo orderInfo=orderInfos.get(groupPosition);
		GroupHolder holder;
		if(convertView==null)
		{
			convertView=inflater.inflate(this.GroupLayout, null);
			holder=new GroupHolder();
			// Whatever GroupLayout is passed, it must contain these two IDs.
			holder.ordername=(TextView)convertView.findViewById(R.id.group_ordername_text);
			holder.tip=(TextView)convertView.findViewById(R.id.group_tip_text);
			convertView.setTag(holder);
		}else
			holder=(GroupHolder)convertView.getTag();
		holder.ordername.setText(orderInfo.getOrdername());
		holder.tip.setText(orderInfo.getTip());
				
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	class GroupHolder
	{
		public TextView ordername;
		public TextView tip;
	}
	class ChileHolder
	{
		public ImageView Photo;
		public TextView subject;
		public TextView price;
		public TextView e_money;
		public TextView buyNum;
		public Button less_btn;
		public Button add_btn;
		public Button delete_btn;
		public TextView tip;
	}
	/**
	 * 增加或减少商品数量
	 * @param Gid
	 * @param num
	 * @param isAdd
	 */
	private void Change(String Gid,int num,boolean isAdd)
	{
		// Plus always sends num+1. Minus at 1 or below sends nothing and only shows a toast saying
		// the quantity must be a positive integer: num 3 sends 2, while num 1 stays at 1.
		if(isAdd)
			changeNumByNum.ChangeNum(Gid, (num+1));
		else if(num<=1)
			Toast.makeText(context,"购买数量必须是大于0的整数！", Toast.LENGTH_SHORT).show();
		else
			changeNumByNum.ChangeNum(Gid, (num-1));
	}
	/**
	 * 修改商品数量对话框
	 * @param num
	 */
	private void ChangeNumDialog(String Gid,int num)
	{
		// The goods ID is passed as the dialog's extra argument, so ChangeNum can read it back
		// from obj[0].
		numDialog=new ChangeNumDialog(context, "改变商品数量", num, Gid);
		numDialog.setChangeNumClick(ExpandableAdapter.this);
		numDialog.show();
	}
	/**
	 * 删除商品
	 * @param gid 商品的GID
	 * @param isphead 是否是P商品
	 */
	private void DeleteGoods(String gid,boolean isphead)
	{
		ondeleteGoods.DeleteG(gid,isphead);
	}
	@Override
	public void ChangeNum(int newNum, Object... obj) {
		// obj[0] is the goods ID given to the dialog constructor in ChangeNumDialog.
		changeNumByNum.ChangeNum(obj[0].toString(), newNum);
		
	}
}
