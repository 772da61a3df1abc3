/*
 * Holds the goods category list: hot categories parsed from JSON and a short in-memory list of
 * recently viewed categories. loadRecent fills the recent list from a JSON string, addRecent moves
 * or inserts a category at the front, and pushRecent trims the list. setInfos(JSONArray) rebuilds
 * the hot list, prepends a "最近浏览" group built from the recent list, and adds one TypeItemView per
 * group. setOnClickTypeListener must therefore be called first for the rows to get the listener.
 */
package com.allavio.android.app.view.activity.type;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeHot;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LinearTypeView extends BaseLinearLayout {

	/**
	 * 保存的热门分类信息
	 */
	private List<EntityGoodsTypeHot> hotTypes;
	/**
	 * 最近的搜索分类信息
	 */
	private List<EntityGoodsTypeInfo> recentTypes;
	/**
	 * 点击后 执行的逻辑
	 */
	protected TypeClickListener typeListener;
	public LinearTypeView(Context context) {
		super(context);
		this.initViews(context);
	}

	public LinearTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public LinearTypeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initViews(context);
	}
	
	/**
	 * 获取某一个分类在这个最浏览记录中的索引，如果存在则返回坐标
	 * 否则返回-1
	 * @param type
	 * @return
	 */
	public int indexOfRecent(EntityGoodsTypeInfo type){
		if(this.hasRecents()){
			for(int i=0;i<this.recentTypes.size();++i){
				// Entries match when their Tocompare() values are equal, not by object identity.
				if(this.recentTypes.get(i).Tocompare().equals(type.Tocompare())){
					return i;
				}
			}
		}
		return -1;
	}
	
	/**
	 * 将最浏览记录填充到当前
	 * @param recents
	 */
	public void loadRecent(String recents){
		try {
			if(!TextUtils.isEmpty(recents)){
				// A malformed string throws here before any entry is added, so the list stays
				// unchanged; valid entries are appended to what is already held, without clearing.
				JSONArray infos=new JSONArray(recents);
				if(null!=infos && infos.length()>0){
					
					for (int i = 0; i < infos.length(); i++) {
						this.recentTypes.add(new EntityGoodsTypeInfo(infos.optJSONObject(i)));
					}
					
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 判断是否有最浏览分类
	 * @return
	 */
	public boolean hasRecents(){
		return null!=this.recentTypes && !this.recentTypes.isEmpty();
	}
	
	/**
	 * 获取当前最浏览分类的json格式
	 * @return
	 */
	public String recentsText(){
		// ArrayList.toString gives each entry's toString inside square brackets, separated by a
		// comma and a space.
		return this.recentTypes.toString();
	}
	
	/**
	 * 添加一个最浏览分类到最前面
	 * @param type
	 */
	public void addRecent(EntityGoodsTypeInfo type){
		if(null!=type){
			int index=this.indexOfRecent(type);
			// ======索引 >0 则表示属于中间或者最后的位置,那么删除中间的数据，然后添加到最前面 
			if(index>0){
				this.recentTypes.remove(index);
				this.pushRecent(type);
			}else if(index==0){//已在最前面，无需处理
				
			}else{// 不存在则添加到最前面
				this.pushRecent(type);
			}
			
		}
	}
	
	/**
	 * 清除所有视图
	 */
	public void clearViews(){
		this.removeAllViews();
	}
	
	/**
	 * 添加到最前面 超过6条时删除靠后的记录
	 * @param type
	 */
	public void pushRecent(EntityGoodsTypeInfo type){
		this.recentTypes.add(0, type);
		// Removing from the end keeps the first 4 entries. For example, with 7 items,
		// removing indices 6, 5 then 4 leaves 4 items.
		if(this.hasRecents() && this.recentTypes.size()>6){
			// Trimming only starts when a seventh item arrives, so after the first trim the list
			// grows to 5, then 6, then drops back to 4 on the next push.
			for (int i = this.recentTypes.size() - 1; i >= 4; i--) {
				this.recentTypes.remove(i);
			}
		}
	}
	
	public List<EntityGoodsTypeHot> getInfos() {
		return hotTypes;
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		//初始化最浏览的分类
		this.recentTypes=new ArrayList<EntityGoodsTypeInfo>();
		this.hotTypes=new ArrayList<EntityGoodsTypeHot>();
		this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	@Override
	public boolean isHasInfos() {
		return null!=hotTypes && !hotTypes.isEmpty();
	}

	@Override
	public void setInfos(JSONArray infos) {
		super.setInfos(infos);
		//清除掉以前的数据
		this.removeAllViews();
		//清除以前的数据
		this.hotTypes.clear();
		//格式化数据
		if(null!=infos && infos.length()>0){
			
			for (int i = 0; i < infos.length(); i++) {
				this.hotTypes.add(new EntityGoodsTypeHot(infos.optJSONObject(i)));
			}
			
		}
		//执行添加数据
		if(this.isHasInfos()){
			this.setVisibility(View.VISIBLE);
			//将最浏览的单独的放进去
			if(this.hasRecents())
				this.hotTypes.add(0, new EntityGoodsTypeHot("最近浏览", recentTypes));
			
			this.setInfos(this.hotTypes);
		}else{
			this.setVisibility(View.GONE);
		}
	}

	/**
	 * 添加分类数据，然后显示
	 * @param types
	 */
	public void setInfos(List<EntityGoodsTypeHot> types){
		// Rows are only added here, never removed; setInfos(JSONArray) clears the view before
		// calling this.
		if(null==types || types.isEmpty())
			return;
		for(EntityGoodsTypeHot type:types){
			// The listener and finalBitmap are handed over when each row is created, so changing
			// the fields later does not reach existing rows.
			TypeItemView tview=new TypeItemView(this.context);
			tview.setOnClickTypeListener(typeListener);
			tview.setFinalBitmap(this.finalBitmap);
			tview.setInfo(type);
			this.addView(tview);
		}
	}
	
	/**
	 * 装填点击事件 
	 * @param listener
	 */
	public void setOnClickTypeListener(TypeClickListener listener){
		this.typeListener=listener;
	}
	
}
