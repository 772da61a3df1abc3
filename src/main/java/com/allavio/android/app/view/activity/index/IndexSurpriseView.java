/*
 * Shows the home-screen surprise strip: a title, a tip and a horizontal row of goods built from
 * JSON. setInfo parses the list into the shared surprises list, then either hides the view or
 * calls bindItems. bindItems clears the row and inflates one item layout per entry, itemWidth
 * pixels wide. bindItem fills each item's image, discount, price and struck-through old price. It
 * also wires the item and its buy button to the IndexListener from setIndexInterface; with no
 * listener set, those taps do nothing.
 */
package com.allavio.android.app.view.activity.index;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.index.index.EntityIndexSurprise;
import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.manager.interfaces.index.IndexListener;
import com.allavio.android.app.util.tools.StringSplitter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页惊爆
 */
public class IndexSurpriseView extends BaseLinearLayout {
	public final int itemLayoutId = R.layout.item_index_surprise_layout;
	/**
	 * These are the view ids inside each item layout, read by position in bindItem: 0 image, 1
	 * discount, 2 price, 3 old price, 4 buy button.
	 */
	public final int[] itemViewIds = {R.id.item_imageview_id,R.id.item_discount_id,R.id.item_price_id,R.id.txt_surprise_old_price,R.id.item_btn_id};
	//标题和提示
	private TextView titleView,tipView;
	//列表布局
	private LinearLayout listLayout;
	//数据
	private List<EntityIndexSurprise> surprises;
	//接口
	private IndexListener listener;
	
	//定义成常量

	private final int defaultSize = 140;
	
	
	
	

	@TargetApi(11)
	public IndexSurpriseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public IndexSurpriseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public IndexSurpriseView(Context context) {
		super(context);
		initViews(context);
	}
	
	public IndexListener getInterface() {
		return listener;
	}
	public void setIndexInterface(IndexListener indexInterface) {
		this.listener = indexInterface;
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		inflater.inflate(R.layout.view_index_surprise_layout, this,true);
		//初始化相关数据
		this.surprises = new ArrayList<EntityIndexSurprise>();
		//初始化相关控件
		this.titleView = (TextView) findViewById(R.id.txt_index_surprise_title);
		this.tipView = (TextView) findViewById(R.id.txt_index_surprise_tip);
		this.listLayout = (LinearLayout) findViewById(R.id.linear_index_surprise);
		// The orientation is forced horizontal in code, so items sit side by side whatever the
		// layout XML says.
		this.listLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		
		//初始化计算参数
		this.itemWidth = StringSplitter.dip2px(context, this.defaultSize);
		
		
	}
	
	/**
	 * The item width is appended twice as a size suffix. For example, photo "a" with itemWidth 280
	 * gives "a-280-280.png".
	 */
	private String buildImageUrl(String photo){
		return photo + "-" + this.itemWidth + "-"+this.itemWidth +".png";
	}
	
	/**
	 * index is captured for the buy callback so the listener receives the position of the tapped
	 * item.
	 */
	private void bindItem(final int index,final EntityIndexSurprise surprise,View layout){
		//加载图片
		DisPlayImg(layout.findViewById(itemViewIds[0]),buildImageUrl(surprise.getPhoto()));
		//设置补贴
		TextView disscountView = (TextView) layout.findViewById(itemViewIds[1]);
		disscountView.setText(surprise.getDiscount());
		//设置另外一个标题
		TextView priceView = (TextView) layout.findViewById(itemViewIds[2]);
		priceView.setText(surprise.getPrice());
		final String oldPrice = surprise.getSale_price();
		//删除线设置
		TextView oldPriceView = (TextView) layout.findViewById(itemViewIds[3]);
		// Strike-through is added to the paint's existing flags.
		oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// The old price string is kept in a final local so the item click handler below can pass
		// it on.
		oldPriceView.setText(oldPrice);
		//设置content的点击事件
		layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An item tap opens goods details with the gid, the current price and the captured
				// old price.
				if(listener == null) return;
				//到跳转详细商品界面
				listener.IndexGoGoods(surprise.getGid(), 0, surprise.getPrice(), oldPrice);
				
			}
		});
		//设置加入购物车按钮设置
		View buyView = layout.findViewById(itemViewIds[4]);
		// The buy button is enabled only when the entity allows adding to the cart; disabled views
		// do not receive clicks.
		buyView.setEnabled(surprise.isEnableAddcar());
		//设置点击事件
		buyView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The callback passes the tapped button view and the item index, plus the fixed
				// arguments 0 and 41.
				if(listener == null) return;
				//加入购物车
				listener.IndexBuyGoods(surprise.getGid(),0,v, index, 41);
				
			}
		});
	}
	
	/**
	 * Pixel width of each item. It is overwritten in initViews with the dip2px result for
	 * defaultSize, so 170 does not survive construction.
	 */
	private  int itemWidth = 170;
	/**
	 * All inflated items share one LayoutParams instance: width itemWidth, height wrap content.
	 * Items are inflated with a null parent, so the XML root's layout params are not applied. That
	 * is why setLayoutParams is called explicitly.
	 */
	private void bindItems(List<EntityIndexSurprise> surprises ){
		//先删除掉旧资源
		listLayout.removeAllViews();
		//准备布局参数，这是一个布局属性设置集合
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.itemWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
		//获得布局
		View layout;
		//循环所有数据
		for(int index = 0 ;index < surprises.size(); index++){
			layout = inflater.inflate(itemLayoutId, null);
			layout.setLayoutParams(params);
			//填充数据
			bindItem(index,surprises.get(index), layout);
			//添加数据
			listLayout.addView(layout);
		}
		
	}
	
	@Override
	public void setInfo(JSONObject jsonInfo) {
		// A null object hides the strip.
		if(jsonInfo != null){
			this.titleView.setText(jsonInfo.optString("title"));
			this.tipView.setText(jsonInfo.optString("tip"));
			//获得列表
			JSONArray list = jsonInfo.optJSONArray("list");
			// The list is cleared before parsing so a missing or empty list never leaves old
			// entries behind.
			this.surprises.clear();
			if(list != null && list.length() > 0){
				//循环遍历
				for (int index = 0; index < list.length(); index++) {
					// Entries are parsed in array order, so index in bindItems matches the JSON
					// position.
					this.surprises.add(new EntityIndexSurprise( list.optJSONObject(index)));
				}
				//判断是否有数据
				if (surprises == null || surprises.isEmpty()) { // 若无数据，则隐藏这个控件
					setVisibility(View.GONE);
				} else { //设置列表
					setVisibility(View.VISIBLE);
					bindItems(this.surprises);
				}
			}else{
				// A missing or empty list hides the strip even though the title and tip were just
				// set.
				setVisibility(View.GONE);
			}
		} else {
			setVisibility(View.GONE);
		}
	}

}
