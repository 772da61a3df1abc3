/*
 * Shows the shared-orders section of an order detail. setInfo hides the view for null data.
 * Otherwise it writes a header with the order count and puts the message in the tip, then shows
 * the view and fills rows only when the data reports contents. fillOrders rebuilds the inner
 * container with one inflated row per order, rendering the order id, amount and tip through
 * Html.fromHtml.
 */
package com.allavio.android.app.view.activity.order;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDetialShare;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDetialShareOrder;

import java.util.List;

/**
 * 订单详细中 显示的共享订单
 *
 */
public class ShareOrderView extends BaseLinearLayout {

	/**
	 * 标题
	 */
	private TextView title;
	/**
	 * tip
	 */
	private TextView tip;
	/**
	 * 装填订单
	 */
	private LinearLayout orderContainer;
	
	/**
	 * 每一项的layout
	 */
	private final int itemLayoutId=R.layout.item_orderdetial_share_order_layout;
	/**
	 * 子view的id资源
	 */
	private final int[] itemIds=new int[]{R.id.o_d_share_order_id,R.id.o_d_share_order_total,R.id.o_d_share_send_tip};
	
	public ShareOrderView(Context context) {
		super(context);
		this.initViews(context);
	}

	public ShareOrderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public ShareOrderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initViews(context);
	}
	
	
	/**
	 * 给共享订单装填内容
	 * @param orders
	 */
	private void fillOrders(List<EntityOrderDetialShareOrder> orders){
		// Clearing first means the container never mixes in rows from an earlier call.
		this.orderContainer.removeAllViews();
		//没有订单数据则不添加
		if(null==orders || orders.isEmpty()){
			return ;
		}
		View childView=null;
		for (int i = 0; i < orders.size(); i++) {
			// itemIds holds, in order, the views for the order id, the total and the send tip,
			// matching the three setText calls below.
			childView=this.inflater.inflate(this.itemLayoutId,null);
			(((TextView)childView.findViewById(this.itemIds[0]))).setText(Html.fromHtml(orders.get(i).getOid()));
			(((TextView)childView.findViewById(this.itemIds[1]))).setText(Html.fromHtml(orders.get(i).getSummoney()));
			(((TextView)childView.findViewById(this.itemIds[2]))).setText(Html.fromHtml(orders.get(i).getTip()));
			this.orderContainer.addView(childView);
		}
	}
	

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		inflater.inflate(R.layout.view_order_detail_share_layout,this,true);
		this.title=(TextView)findViewById(R.id.txtOrderShareTitle);
		this.tip=(TextView)findViewById(R.id.txtOrderShareTip);
		this.orderContainer=(LinearLayout)findViewById(R.id.LinearOrderShareOrders);
	}

	public void setInfo(EntityOrderDetialShare info) {
		//判断数据是否存在
		if(null==info){
			//如果不存在，则直接消失掉
			this.setVisibility(View.GONE);
			return;
		}
		//装填标题
		String text="共享订单&nbsp;&nbsp;<font color='#ADADAD'>共"+info.getSize()+"张订单</font>";
		this.title.setText(Html.fromHtml(text));
		//装填tip
		this.tip.setText(info.getMsg());
		//如果已存在信息，则显示自己或者隐藏
		if(info.isHasInfos()){
			this.setVisibility(View.VISIBLE);
			this.fillOrders(info.getOrders());
		}else{
			// Here the view is hidden, but the title and tip set above stay assigned; fillOrders
			// is not called, so rows from an earlier call remain in the container.
			this.setVisibility(View.GONE);
		}
		
	}
	
}
