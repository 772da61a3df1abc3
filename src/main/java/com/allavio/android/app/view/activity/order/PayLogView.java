/*
 * Shows a payment-record section. setInfos either hides the whole view when there are no records,
 * or sets a header with the record count and hands the list to fillLogs. fillLogs replaces the
 * rows in the inner container with one inflated item per record, showing its pay id as HTML and
 * its message as plain text.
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
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDPaylog;

import java.util.List;

/**
 * 支付记录
 * 
 *
 */
public class PayLogView extends BaseLinearLayout {

	/**
	 * 标题
	 */
	private TextView title;
	/**
	 * 支付流水
	 */
	private LinearLayout logContainer;
	/**
	 * 每一项的layout
	 */
	private final int itemLayoutId=R.layout.item_orderdetial_paylogs_layout;
	/**
	 * 子view的id资源
	 */
	private final int[] itemIds=new int[]{R.id.pay_id_text,R.id.pay_msg_text};
	
	public PayLogView(Context context) {
		super(context);
		this.initViews(context);
	}

	public PayLogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public PayLogView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initViews(context);
	}

	/**
	 * 给view装填数据
	 * @param infos
	 */
	public void fillLogs(List<EntityOrderDPaylog> infos){
		// Old rows are removed before the empty check, so a null or empty list leaves the
		// container empty.
		this.logContainer.removeAllViews();
		if(null==infos || infos.isEmpty()){
			return ;
		}
		
		View childView=null;
		for (int i = 0; i < infos.size(); i++) {
			// Each row's two text views are found through itemIds: index 0 for the pay id and
			// index 1 for the message.
			childView=this.inflater.inflate(this.itemLayoutId,null);
			(((TextView)childView.findViewById(this.itemIds[0]))).setText(Html.fromHtml(infos.get(i).getPayid()));
			(((TextView)childView.findViewById(this.itemIds[1]))).setText(infos.get(i).getMsg());
			this.logContainer.addView(childView);
		}
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		inflater.inflate(R.layout.view_order_paylog_layout, this,true);
		this.title=(TextView)findViewById(R.id.txtOrderPayLogTitle);
		this.logContainer=(LinearLayout)findViewById(R.id.viewOrderPayLog);
	}

	public void setInfos(List<EntityOrderDPaylog> infos) {
		//有支付记录时才显示
		if(null!=infos && !infos.isEmpty()){
			//显示
			this.setVisibility(View.VISIBLE);
			//显示标题
			String text="支付记录&nbsp;&nbsp;&nbsp;&nbsp;共"+infos.size()+"条记录";
			// For three records the header reads the title, then four spaces from the &nbsp;
			// entities, then 共3条记录.
			this.title.setText(Html.fromHtml(text));
			//填充内容
			this.fillLogs(infos);
		}else{
			//隐藏自己
			this.setVisibility(View.GONE);
		}
	}
	
	
	

}
