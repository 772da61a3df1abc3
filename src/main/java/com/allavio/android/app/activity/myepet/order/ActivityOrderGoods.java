/*
 * Shows the goods of one order in a list. On create it binds a list view to the shared goodsInfos
 * list, then requests the goods list for the order id from the intent's "oid" extra. When a
 * response tagged HTTP_INIT_CODE arrives, ResultSucceed rebuilds goodsInfos from the "list" array
 * and notifies the adapter. A successful login repeats the same request, and tapping a row opens
 * the goods detail for that row's gid.
 */
package com.allavio.android.app.activity.myepet.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.adapter.myepet.order.AdapterOrderDetialGoods;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.EntityGoodsInfo;
import com.allavio.android.app.entity.EntityPackage;
import com.allavio.android.app.manager.jump.GoActivity;
import com.pay.library.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class ActivityOrderGoods extends BaseHeadActivity {

	private final int HTTP_INIT_CODE=0;
	/**
	 * Handed to the adapter at creation, so it is cleared and refilled in place rather than
	 * reassigned; final keeps the reference fixed.
	 */
	private final List<EntityGoodsInfo> goodsInfos=new ArrayList<EntityGoodsInfo>();
	private AdapterOrderDetialGoods goodsComments;
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_epet_goods_list);
		setTitle("商品清单");
		initViews();
		httpInitData();
	}
	
	@Override
	public void initViews() {
		super.initViews();
		listView = (ListView)findViewById(R.id.activity_listview_id);
		listView.setOnItemClickListener(this);
		goodsComments = new AdapterOrderDetialGoods(getLayoutInflater(),goodsInfos);
		listView.setAdapter(goodsComments);
	}
	
	
	@Override
	public void httpInitData() {
		super.httpInitData();
		setLoading("正在加载 ....");
		XHttpUtils xHttpUtils = new XHttpUtils(HTTP_INIT_CODE, this, this);
		xHttpUtils.addPara("oid", getIntent().getStringExtra("oid"));
		xHttpUtils.send("/user/orders.html?do=getgoodslist");
	}
	
	@Override
	public void LoginSucceed(String sid, String uid) {
		super.LoginSucceed(sid, uid);
		httpInitData();
	}
	
	@Override
	public void ResultSucceed(JSONObject result, int method, Object... objects) {
		super.ResultSucceed(result, method, objects);
		if(method==HTTP_INIT_CODE){
			JSONArray json=result.optJSONArray("list");
			// A missing or empty "list" array leaves the previous items as they were, though the
			// adapter is still notified below.
			if(!StringUtils.isEmptyArray(json)){
				if(goodsInfos!=null){
					goodsInfos.clear();
					JSONObject jsonData;
					for(int index=0,count=json.length();index<count;index++){
						jsonData = json.optJSONObject(index);
						goodsInfos.add(formatToGoodsInfoByJson(jsonData));
					}
				}
			}
			notifyDataSetChanged();
		}
	}
	
	/**
	 * 根据json对象格式化成商品信息
	 */
	private EntityGoodsInfo formatToGoodsInfoByJson(JSONObject json) {
		EntityGoodsInfo commentsInfo=new EntityGoodsInfo();
		commentsInfo.setGid(json.optString("gid"));
		commentsInfo.setSubject(json.optString("subject"));
		commentsInfo.setPrice(json.optString("price"));
		commentsInfo.setPhoto(json.optString("photo"));
		// optInt yields 0 when "buynum" is absent or not numeric.
		commentsInfo.setNum(json.optInt("buynum"));
		commentsInfo.setBuytype(json.optString("buytype"));
		commentsInfo.setFormat(json.optString("formats"));
		commentsInfo.setDiscount(json.optString("discount"));
		String sendPackageStr=json.optString("send_package");
		// send_package is parsed only when it is non-empty and not the text of an empty JSON
		// object or array. A parse failure is only logged and leaves the package unset, so one bad
		// field still keeps the item.
		if(!TextUtils.isEmpty(sendPackageStr)&&!"{}".equals(sendPackageStr)&&!"[]".equals(sendPackageStr)){
			try {
				commentsInfo.setSend_package(JSON.parseObject(sendPackageStr, EntityPackage.class));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		return commentsInfo;
	}
	
	protected void notifyDataSetChanged() {
		if(goodsComments!=null){
			goodsComments.notifyDataSetChanged();
		}
	}
	
	/**
	 * 当页面被关闭的时候
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(goodsComments!=null){
			// Releases the adapter and nulls the field so a later notifyDataSetChanged call skips
			// it.
			goodsComments.onDestory();
			goodsComments=null;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// The click position is used directly as the index into goodsInfos to find the gid.
		GoActivity.GoGoodsDetail(this, goodsInfos.get(position).getGid(), 0, "");
	}
}
