/*
 * Lists the payment methods of one pay order as clickable rows. setInfo clears the rows, stores
 * the order and inflates one row per pay type. bindWayView tags each row with its type, fills in
 * the icon and name, and registers this view as the click handler. onClick reads the tag back and
 * passes the stored order and the chosen type to the listener given to setOnPayListener.
 */
package com.allavio.android.app.view.activity.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.library.pay.entity.EntityPayforTypeInfo;
import com.allavio.android.app.library.pay.entity.EntityPayOrderInfo;
import com.allavio.android.app.library.pay.utils.OnPaywayClickLintener;

public class LinearPaywayView extends BaseLinearLayout implements OnClickListener {

	/**
	 * 每一项显示的layout 
	 */
	private int itemLayoutId=R.layout.item_pay_order_way_layout;
	/**
	 * 子view的id资源
	 */
	private int[] itemIds=new int[]{R.id.ico_pay_type,R.id.txt_pay_type};
	
	private EntityPayOrderInfo payOrder;
	
	private OnPaywayClickLintener payListener;
	
	public LinearPaywayView(Context context) {
		super(context);
		this.initViews(context);
	}

	public LinearPaywayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public LinearPaywayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initViews(context);
	}

	/**
	 * 给每一项装填数据
	 * @param itemView
	 * @param info
	 */
	private void bindWayView(View itemView,EntityPayforTypeInfo info){
		// The tag is the only link from a clicked row back to its pay type in onClick.
		itemView.setTag(info);
		((ImageView)itemView.findViewById(this.itemIds[0])).setImageResource(info.getIco());
		((TextView)itemView.findViewById(this.itemIds[1])).setText(info.getName());
		itemView.setOnClickListener(this);
		// Rows go straight into this vertical layout, in the order getInfos returns them.
		this.addView(itemView);
	}
	
	
	@Override
	public void initViews(Context context) {
		super.initViews(context);
		this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	@Override
	public void onClick(View view) {
		EntityPayforTypeInfo info=(EntityPayforTypeInfo)view.getTag();
		if(null!=info && null != this.payListener){
			// The listener is read at click time, so it can be set before or after setInfo; clicks
			// with no listener do nothing.
			this.payListener.clickPayWay(payOrder, info);
		}
	}

	public void setInfo(EntityPayOrderInfo orderInfo) {
		//删除以前的
		this.removeAllViews();
		//如果当前传递的无数据，不执行添加
		if(null==orderInfo){
			// A null order returns after clearing the rows, leaving payOrder holding the previous
			// order.
			return ;
		}
		//保存订单数据
		this.payOrder=orderInfo;
		//判断当前订单数据 是否存在之内的支付方式
		if(orderInfo.isHasInfos()){
			View childView=null;
			for(EntityPayforTypeInfo info:orderInfo.getInfos()){
				childView=this.inflater.inflate(this.itemLayoutId, null);
				//给内容（含点击事件）装填
				this.bindWayView(childView, info);
			}
		}
		
	}

	/**
	 * 给pay添加点击事件
	 * @param listener
	 */
	public void setOnPayListener(OnPaywayClickLintener listener){
		this.payListener=listener;
	}
	

}
