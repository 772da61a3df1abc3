/*
 * Binds one international brand record to a fixed inflated layout and wires each part to a
 * navigation target. initViews only inflates; setInfo looks every view up again and fills in the
 * logo, the country sign or text, the brand title, three statistics and the follow button. Most
 * taps wrap a target from the record in an EntityAdvInfo, or call a list entry's target, and call
 * Go. The follow button sends a request and, on success, writes the returned follower count and
 * the flipped follow state into both the record and the views.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.http.listener.OnPostResultRealization;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.TitleInfo;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailInternationalBrand;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

import org.json.JSONObject;

/**
 * 商品详情页-国际品牌界面
 */
public class LinearGoodsDetailInternationalBrand extends BaseLinearLayout implements View.OnClickListener{

	public LinearGoodsDetailInternationalBrand(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public LinearGoodsDetailInternationalBrand(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public LinearGoodsDetailInternationalBrand(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Nothing is bound or wired here; the layout stays unfilled until setInfo runs.
	 */
	@Override
	public void initViews(Context context) {
		super.initViews(context);
		inflater.inflate(R.layout.goods_detiel_international_brand_layout, this,true);
		
		
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		int id = v.getId();
		switch (id) {
		
		}
		
	}
	/**
	 * Each call replaces the listeners set by the previous call, because a view holds one
	 * OnClickListener. The listeners read item again when tapped, so later changes to the record
	 * show up in later taps.
	 */
	public void setInfo(final EntityGoodsDetailInternationalBrand item){
		
		//设置Logo图标
		ImageView brandLogoImageView=(ImageView) findViewById(R.id.brandLogoImageView);
		ImageView bpnameImaView=(ImageView) findViewById(R.id.bpnameImaView);
		com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(
				brandLogoImageView,
				item.getLogo().getImage());
		brandLogoImageView.setOnClickListener(new OnClickListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				// The logo target is read at tap time and wrapped in an EntityAdvInfo, whose Go
				// navigates using this view's context.
				EntityAdvInfo info=new EntityAdvInfo(item.getLogo().getTarget());
				info.Go(context);
			}
		});
		//设置商品国家和名称
		TextView bpnameTxtView=(TextView) findViewById(R.id.bpnameTextView);
		// is_text equal to "1" shows the plain text and hides the sign image; any other value,
		// including null, shows the sign image with its own link.
		if("1".equals(item.getIs_text())){
			bpnameImaView.setVisibility(View.GONE);
			bpnameTxtView.setVisibility(View.VISIBLE);
			bpnameTxtView.setText(item.getText());
		}else{
			bpnameImaView.setVisibility(View.VISIBLE);
			bpnameTxtView.setVisibility(View.GONE);
			com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(
					bpnameImaView, 
					item.getSign().getImage());
			bpnameImaView.setOnClickListener(new OnClickListener() {
				
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					EntityAdvInfo info=new EntityAdvInfo(item.getSign().getTarget());
					info.Go(context);
				}
			});
		}
		MyTextView brandNameMyTxtView=(MyTextView) findViewById(R.id.brandNameTextView);
		brandNameMyTxtView.setText(item.getTitle());
		
		//设置信息
		TextView txt11=(TextView) findViewById(R.id.internationalText11);
		// getList() must hold at least three entries, read by index 0, 1 and 2. Each one fills a
		// value and a title, and tapping its layout calls that entry's target.
		txt11.setText(item.getList().get(0).getValue());
		TextView txt12=(TextView) findViewById(R.id.internationalText12);
		txt12.setText(item.getList().get(0).getTitle());
		findViewById(R.id.internationalTextLayout1).setOnClickListener(new OnClickListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				item.getList().get(0).getTarget().Go(context);
			}
		});
		
		// Final so that the follow callback can write the new follower count into it.
		final TextView txt21=(TextView) findViewById(R.id.internationalText21);
		txt21.setText(item.getList().get(1).getValue());
		final TextView txt22=(TextView) findViewById(R.id.internationalText22);
		txt22.setText(item.getList().get(1).getTitle());
		findViewById(R.id.internationalTextLayout2).setOnClickListener(new OnClickListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				item.getList().get(1).getTarget().Go(context);
			}
		});
		
		TextView txt31=(TextView) findViewById(R.id.internationalText31);
		txt31.setText(item.getList().get(2).getValue());
		TextView txt32=(TextView) findViewById(R.id.internationalText32);
		txt32.setText(item.getList().get(2).getTitle());
		findViewById(R.id.internationalTextLayout3).setOnClickListener(new OnClickListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				item.getList().get(2).getTarget().Go(context);
			}
		});
		
		//关注按钮
		final TextView attetionTxt=(TextView) findViewById(R.id.attentionTextView);
		String is_follow=item.getIs_follow();
		// "1" means followed; any other value shows the unfollowed label.
		attetionTxt.setText("1".equals(is_follow)?"已关注":"关注");
		attetionTxt.setOnClickListener(new OnClickListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				
				XHttpUtils xHttpUtils = new XHttpUtils(1, context, null);
				xHttpUtils.httpEngine.setOnPostListener(new OnPostResultRealization() {
					@Override
					public void ResultSucceed(JSONObject jsonObject, int requestCode, Object... objects) {
						super.ResultSucceed(jsonObject, requestCode, objects);
						// The second list entry holds the follower count: its stored value and its
						// text view are both set from the response's follownum.
						item.getList().get(1).setValue(jsonObject.optString("follownum"));
						txt21.setText(jsonObject.optString("follownum"));
						// Flipped only after a successful reply; for example, "0" becomes "1" and
						// the button then reads 已关注.
						item.setIs_follow("1".equals(item.getIs_follow())?"0":"1");
						//关注品牌
						attetionTxt.setText("1".equals(item.getIs_follow())?"已关注":"关注");
					}
					@Override
					public void ResultFinal(int requestCode, Object... objects) {
						super.ResultFinal(requestCode, objects);
						Cancel();
					}
					@Override
					public void resultOtherMode(JSONObject jsonObject, int requestCode, Object... objects) {
						// On a non-success reply, the code not_login sends the user to the login
						// screen; other codes get only the base handling.
						super.resultOtherMode(jsonObject, requestCode, objects);
						 /**登录过期的代码是not_login*/
                        if("not_login".equals(jsonObject.optString("code"))){
                        	GoActivity.GoLogin(context);
                        }
						
					}
			    });
				xHttpUtils.addPara("brandid", item.getBrandid());
				// Requests the opposite of the current state: with is_follow "1" it sends
				// follow=0, otherwise follow=1.
				xHttpUtils.addPara("follow", "1".equals(item.getIs_follow())?"0":"1");
				xHttpUtils.send("/brand/detail/main.html?do=Follow");
				setLoading("正在关注");
			}
		});
		
		//整个大布局的跳转
		findViewById(R.id.brandLayout).setOnClickListener(new OnClickListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				// Wraps the record's top-level target in an EntityAdvInfo, as the logo and sign
				// taps do with their own targets.
				new EntityAdvInfo(item.getTarget()).Go(context);
			}
		});
		
	}

	
}
