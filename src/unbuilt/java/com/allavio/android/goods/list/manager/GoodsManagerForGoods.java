/*
 * Holds shared key names and goods resource state codes, and opens the goods list screen through
 * ActivityRouter with an optional id and search keyword. The keyword may also be recorded in the
 * ManagerSearchForGoods history before navigating.
 */
package com.allavio.android.goods.list.manager;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.base.utils.router.ActivityRouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class GoodsManagerForGoods {
	public static final String GOODS_APPLINK_EXTEND_PAM = "GOODS_EXTEND_PAM";
	public static final String GOODS_GID = "gid";
	public static final String GOODS_EXTENS = "extend_pam"; //接口搜索中的key
	public static final String GOODS_SIGN = "goods_sign";
	public static final String GOODS_KEYWORD_NAME = "GOODS_KEYWORD_NAME";
	public static final String GOODS_OTHER_PARAM_NAME = "GOODS_PARAM_NAME";
	public static final String GOODS_CATE_ID_NAME = "GOODS_CATE_ID_NAME";
	public static final String GOODS_DETIAL_RESOURCE = "GOODS_DETIAL_RESOURCE";
	
	public static final String GOODS_INDEX_TAB="GOODS_INDEX_TAB";//进入商城首页后定位到某个标签
	
	/**
	 * Resource state codes run from 0 to 9, and 7 is declared after 8 and 9, so check the values
	 * rather than the order when adding one.
	 */
	public static final int GOODS_RESOUCE_NOMAL=0;
	public static final int GOODS_RESOUCE_SEND=1;
	public static final int GOODS_RESOUCE_DISTINE=2;
	public static final int GOODS_RESOUCE_OFF=3;
	public static final int GOODS_RESOUCE_SOLDOUT=4;
	public static final int GOODS_RESOUCE_REDEMPTION=5;
	public static final int GOODS_RESOUCE_DISTINE_NEW=6;
	/** 添加到达时通知 */
	public static final int GOODS_RESOUCE_DISTINE_ADD_DELIVERY_NOTIFICATION=8;
	/** 已预约到达时通知 */
	public static final int GOODS_RESOUCE_DISTINE_ALREADY_ADDED_DELIVERY_NOTIFICATION=9;
	
	public static final int GOODS_RESOUCE_DISTINE_ALREADY = 7;

	public static final int GOODS_SIGN_VALUE = 2;

	public static void GoGoodsList(Context context, String id, String keyWord,
			boolean isAddHistory, int index) {
		// A null context does nothing: no history is written and no screen opens.
		if (context != null) {
			HashMap<String, Object> maps = new HashMap<String, Object>();
			if (!TextUtils.isEmpty(id)) {
				maps.put("id_param", id);
			}
			if (!TextUtils.isEmpty(keyWord)){
				if(isAddHistory){
					ManagerSearchForGoods.getInstance().addKeyWord(keyWord);
				}
				String keyWord2=keyWord;
				// Only keywords containing & are URL-encoded, so "a&b" becomes "a%26b" while other
				// keywords pass through raw; if UTF-8 encoding fails the raw keyword is kept.
				if(keyWord2.contains("&")){
					try {
						keyWord2= URLEncoder.encode(keyWord2,"UTF-8");
					} catch (UnsupportedEncodingException ignored) {
					}
				}
				 maps.put(GoodsManagerForGoods.GOODS_KEYWORD_NAME, keyWord2);
			}
				// index 1 selects the goods_list_v4 route, and every other value opens goods_list
				// with the same map of params.
				if(index==1){
					ActivityRouter.open(context,"goods_list_v4", maps);
				}else{
					ActivityRouter.open(context,"goods_list", maps);
				}

		}
	}

}
