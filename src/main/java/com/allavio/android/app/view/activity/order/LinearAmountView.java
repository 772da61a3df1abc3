/*
 * Shows an order's price breakdown as a vertical stack of text lines built from a JSON array.
 * setInfos sends the entry whose "col" is "paytotal" into the payable total and turns every other
 * entry into an EntityOrderCom. It then calls showInfos, which rebuilds one TextView per entry, or
 * hides the view when none remain. getTotalPay wraps the stored total in HTML for display
 * elsewhere.
 */
package com.allavio.android.app.view.activity.order;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.entity.car.EntityOrderCom;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单详细中显示的价格明细view
 *
 */
public class LinearAmountView extends BaseLinearLayout {

	/**
	 * 存储订单价格明细
	 */
	private List<EntityOrderCom> infos;
	/**
	 * 实付金额
	 */
	private String payTotal="0.00";
	
	public LinearAmountView(Context context) {
		super(context);
		this.initViews(context);
	}

	public LinearAmountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public LinearAmountView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initViews(context);
	}
	
	public void showInfos(){
		if(this.isHasInfos()){
			this.setVisibility(View.VISIBLE);
			// Clears the lines from any earlier call so each entry appears only once.
			this.removeAllViews();
			TextView text=null;
			for(EntityOrderCom info:this.infos){
				text=new TextView(this.context);
				text.setTextSize(13.0f);
				text.setTextColor(Color.parseColor("#4F4F4F"));
				// The entity's toString output is parsed as HTML, so any markup in it sets the
				// styling.
				text.setText(Html.fromHtml(info.toString()));
				this.addView(text);
			}
		}else{
			this.setVisibility(View.GONE);
		}
	}
	
	public List<EntityOrderCom> getInfos() {
		return infos;
	}

	@Override
	public int getSize() {
		return isHasInfos()?this.infos.size():0;
	}

	/**
	 * 获取实付金额
	 * @return
	 */
	public String getTotalPay(){
		// With payTotal "12.50" this yields the label, then 12.50 inside a font tag coloured with
		// the yellow value, then the currency unit.
		return "应付总额："+"<font color='"+yellow+"'>"+this.payTotal+"</font>元";
	}
	
	@Override
	public void initViews(Context context) {
		super.initViews(context);
		this.infos=new ArrayList<EntityOrderCom>();
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
	}

	@Override
	public boolean isHasInfos() {
		return null!=this.infos && !this.infos.isEmpty();
	}

	@Override
	public void setInfos(JSONArray infos) {
		super.setInfos(infos);
		// The list is cleared but payTotal is not, so an array with no paytotal entry leaves the
		// earlier total in place.
		this.infos.clear();
		if(null!=infos && infos.length()>0){
			JSONObject obj=null;
			for (int i = 0; i < infos.length(); i++) {
				obj=infos.optJSONObject(i);
				if(obj.optString("col").equals("paytotal")){
					this.payTotal=obj.optString("value");
				}else{
					this.infos.add(new EntityOrderCom(obj));
				}
			}
		}
		this.showInfos();
	}

}
