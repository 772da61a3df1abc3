/*
 * Holds the shop's remote endpoint addresses as public static final strings that other classes
 * read directly; ExitApplication, for one, passes EXIT_LOGIN_URL to SavecookieData.execute when it
 * logs out. Every address shares the same host and base path. Many of them group into one page per
 * feature: the bare page address loads that screen's data, and the same page with a "do" query
 * parameter selects an action. The cart page works this way for adding, changing the count,
 * deleting, clearing and saving goods. Each address is written out as a full literal rather than
 * built from a shared prefix, so moving to another host means editing every field. Two key and
 * value pairs at the top stand apart from the addresses.
 */
package com.allavio.android.app;

/**
 * Holds only constants and has no state or methods, so nothing here needs an instance. Because
 * these are compile-time String constants, Java copies each value into every class that reads it,
 * so those classes must be rebuilt after a value here changes.
 */
public class Constant {

	/**
	 * Key half of the FROM_POST pair; its value is kept separately in FROM_POST_VALUE on the next
	 * line, so both must change together if the pair changes.
	 */
	public static final String FROM_POST_KEY="postsubmit";
	public static final String FROM_POST_VALUE="POST_VALUE_PLACEHOLDER";

	/**
	 * Key half of the ACCESS_INTERNET pair, with its value in ACCESS_INTERNET_VALUE; like every
	 * field here it is public, so any class can read it.
	 */
	public static final String ACCESS_INTERNET_KEY = "privateKey";
	public static final String ACCESS_INTERNET_VALUE = "ACCESS_VALUE_PLACEHOLDER";

	/**
	 * 1.主页图片获取网址
	 */
	public static final String INDEX_TOP_IMAGE="http://api.shopmall.example/appmall";

	/**
	 *  1.3分类页 获取父级分类
	 */
	public static final String TYPE_URL="http://api.shopmall.example/appmall/categorys.html";
	/**
	 * 获取商品分类列表
	 */
	public static final String GOODS_LIST_URL="http://api.shopmall.example/appmall/list.html";
	/**
	 * 获取商品记录（最近浏览）
	 */
	public static final String GOODS_RECORD_URL="http://api.shopmall.example/appmall/list.html?do=getViewed";

	/**
	 * 商品搜索关键字
	 */
	public static final String SEARCH_KEYWORD_URL="http://api.shopmall.example/appmall/list.html?do=getHotkeys";
	/**
	 * 获取商品列表筛选数据
	 */
	public static final String Select_goods_url="http://api.shopmall.example/appmall/list.html?do=getFilterBox";
	/**
	 * 显示商品详细信息
	 */
	public static final String GOODS_DETIAL_MSG="http://api.shopmall.example/appmall/view.html";
	/**
	 * 获取商品评论列表
	 */
	public static final String GOODS_COMMENTS_URL="http://api.shopmall.example/appmall/view.html?do=getComments";
	/**
	 * 获取商品宝贝咨询列表
	 */
	public static final String GOODS_ASKS_URL="http://api.shopmall.example/appmall/view.html?do=getConsults";
	/**
	 * 商品添加到收藏夹
	 */
	public static final String ADD_COLLOECT_URL="http://api.shopmall.example/appmall/user/favorites.html?do=add";
	/**
	 * 商品详情页显示买过该商品的人还买过的
	 */
	public static final String GOODS_DP_URL="http://api.shopmall.example/appmall/view.html?do=getWithbuy";
	/**
	 * 单品促销商品列表
	 */
	public static final String SALE_GOODS_URL="http://api.shopmall.example/appmall/promotions.html";

	/**
	 * 新品预告已结束页面
	 */
	public static final String NEW_PRODUCT_C="http://api.shopmall.example/appmall/newgoods.html";
	/**
	 * 新品预告即将开始页面
	 */
	public static final String NEW_PRODUCT_P="http://api.shopmall.example/appmall/newgoods.html?do=getLtime";
	/**
	 * 初始化组合套餐页面
	 */
	public static final String GET_MAKEPACKAGE_URL="http://api.shopmall.example/appmall/activity/packages.html";

	/**
	 * 获取组合套餐商品列表
	 */
	public static final String GET_PACKAGE_GOODS_URL="http://api.shopmall.example/appmall/activity/packages.html?do=getPackageGoodsList";
	/**
	 * 获取组合套餐模板数据
	 */
	public static final String GET_MAKEPACKAGE_MODE_URL="http://api.shopmall.example/appmall/activity/packages.html?do=getPackageList";
	/**
	 * 获取套餐模板商品
	 */
	public static final String GET_PACKAGE_URL="http://api.shopmall.example/appmall/activity/packages.html?do=getPackage";

	/**
	 * 检测登陆状态
	 */
	public static final String ISLOGINED_URL="http://api.shopmall.example/appmall/user/chklogin.html";
	/**
	 * 退出登陆
	 */
	public static final String EXIT_LOGIN_URL="http://api.shopmall.example/appmall/login.html?do=logout";
	/**
	 * 登陆提交
	 */
	public static final String LOGIN_URL="http://api.shopmall.example/appmall/login.html?do=postSubmit";
	/**
	 * 用户输入注册手机号码，获取发送验证码
	 */
	public static final String POST_PHONE_NUM="http://api.shopmall.example/appmall/register.html?do=postPhone";
	/**
	 * 注册获取url参数
	 */
	public static final String REGISTER_PARAMETER="http://api.shopmall.example/appmall/register.html";
	/**
	 * 注册
	 */
	public static final String REGISTER_URL="http://api.shopmall.example/appmall/register.html?do=postSubmit";
	/**
	 * 修改用户登陆密码获取url
	 */
		public static final String UPLOGIN_USERNAME_URL="http://api.shopmall.example/appmall/user/loginpass.html";
	/**
	 * 修改登陆密码提交
	 */
	public static final String SAVE_UPDATE_LOGINPWD="http://api.shopmall.example/appmall/user/loginpass.html?do=postSubmit";
	/**
	 * 初始化用户绑定手机页面
	 */
	public static final String BIND_OR_CANCEL_URL="http://api.shopmall.example/appmall/user/bdphone.html";
	/**
	 * 发送验证码
	 */
	public static final String SEND_CHECKCODE_URL="http://api.shopmall.example/appmall/user/bdphone.html?do=sendCode";
	/**
	 * 	解除绑定、绑定手机提交
	 */
	public static final String BING_OR_CANCEL_POST="http://api.shopmall.example/appmall/user/bdphone.html?do=postSubmit";
	/**
	 * 新建或编辑配送地址获取url
	 */
	public static final String GET_OLD_ADDRESS_URL="http://api.shopmall.example/appmall/address.html?do=editAddress";
	/**
	 * 配送信息地址省份点击获取
	 */
	public static final String GET_PROVINCE_URL="http://api.shopmall.example/appmall/address.html?do=getPlace";
	/**
	 * 选择一级地址后，获取二级地址
	 */
	public static final String CLICK_ADDRESS_URL="http://api.shopmall.example/appmall/address.html?do=selectAddress";
	/**
	 * 修改或添加配送方式地址提交
	 */
	public static final String ADD_OR_UPDATE_AD="http://api.shopmall.example/appmall/address.html?do=editAddressPost";
	/**
	 * 删除配送地址
	 */
	public static final String DELETE_ADDRESS_URL="http://api.shopmall.example/appmall/address.html?do=delAddress";
	/**
	 * 支付时获取配送时间列表，初始化真实支付时间段列表
	 */
	public static final String GET_PAY_TIME_URL="http://api.shopmall.example/appmall/paysend.html?do=getSendway";
	/**
	 * 获取支付方式列表
	 */
	public static final String GET_PAYTYPE_URL="http://api.shopmall.example/appmall/paysend.html?do=getPayway";
	/**
	 * 	提交编辑支付方式
	 */
	public static final String SAVE_PAYSONG_URL="http://api.shopmall.example/appmall/paysend.html?do=postSubmit";
	/**
	 * 	添加购物车订单
	 */
	public static final String ADD_GOODS_CAR="http://api.shopmall.example/appmall/cart.html?do=addToCart";
	/**
	 * 购物车列表
	 */
	public static final String GOODS_BUY_CAR="http://api.shopmall.example/appmall/cart.html";
	/***
	 * 修改购物车商品购买数量
	 */
	public static final String CHANGE_CAR_NUM_URL="http://api.shopmall.example/appmall/cart.html?do=changeBuyNum";
	/***
	 * 获取购物车商品数量
	 */
	public static final String GET_CAR_NUM_URL="http://api.shopmall.example/appmall/cart.html?do=getCartNum";
	/***
	 * 删除购物车商品
	 */
	public static final String DELETE_GOODS_URL="http://api.shopmall.example/appmall/cart.html?do=delGoods";
	/***
	 * 清空购物车商品
	 */
	public static final String CLEAR_CAR_URL="http://api.shopmall.example/appmall/cart.html?do=clearCart";
	/***
	 * 	提交订单page
	 */
	public static final String GO_PAYFOR_ORDER="http://api.shopmall.example/appmall/account.html";
	/***
	 *                提交订单
	 */
	public static final String POST_ORDER_URL="http://api.shopmall.example/appmall/account.html?do=postSubmit";
	/***
	 * 	我的订单
	 */
	public static final String MY_ORDER_URL="http://api.shopmall.example/appmall/user/orders.html";
	/**
	 * 	删除我的订单
	 */
	public static final String DELETE_ORDER_URL="http://api.shopmall.example/appmall/user/orders.html?do=delOrder";
	/***
	 * 我的积分
	 */
	public static final String MY_SCORE_URL="http://api.shopmall.example/appmall/user/credits.html";
	/**
	 *我的E币
	 */
	public static final String MY_EMONEY_URL="http://api.shopmall.example/appmall/user/emoney.html";
	/**
	 * 商品留言
	 */
	public static final String MY_ASKS_URL="http://api.shopmall.example/appmall/user/consult.html";
	/**
	 * 商品评论
	 */
	public static final String MY_COMMENTS_URL="http://api.shopmall.example/appmall/user/comment.html";
	/**
	 * 我的可用余额
	 */
	public static final String MY_BALANCE_URL="http://api.shopmall.example/appmall/user/balance.html";
	/**
	 * 我的收藏
	 */
	public static final String MY_COLLECT_URL="http://api.shopmall.example/appmall/user/favorites.html";

	/**
	 * 删除我的收藏
	 */
	public static final String DELETE_COLLECT_URL="http://api.shopmall.example/appmall/user/favorites.html?do=del";
	/**
	 * 站内留言 获取页面数据url
	 */
	public static final String ADVANCE_URL="http://api.shopmall.example/appmall/tousu.html";
	/**
	 * 获取类型列表（站内留言 咨询类型列表）
	 */
	public static final String ASKS_TYPE_URL="http://api.shopmall.example/appmall/view.html?do=getConsultForm";
	/**
	 * 提交站内留言
	 */
	public static final String ASK_POST_URL="http://api.shopmall.example/appmall/view.html?do=postConsult";
	/**
	 * 我的资料 获取页面数据url
	 */
	public static final String MY_MSG_URL="http://api.shopmall.example/appmall/user/mydata.html";
	/**
	 * 保存我的资料
	 */
	public static final String SAVE_MYMSG_URL="http://api.shopmall.example/appmall/user/mydata.html?do=postSubmit";
	/***
	 * 商品详细信息
	 */
	public static final String GOODS_DETIAL_WEB_URL="http://api.shopmall.example/appmall/view.html?do=getDetails";
	/***
	 * 检查新版本
	 */
	public static final String CHECK_VERSION_URL="http://api.shopmall.example/appmall/getversion.html";
	/***
	 * 宝贝评价
	 */
	public static final String GOODS_COMMENT_URL="http://api.shopmall.example/appmall/comments.html";
	/**
	 * 初始化我的评论回复url
	 */
	public static final String INIT_REPLY_URL="http://api.shopmall.example/appmall/user/comment.html?do=commentForm";
	/**
	 * 提交回复url
	 */
	public static final String POST_FROM_URL="http://api.shopmall.example/appmall/user/comment.html?do=commentFormPost";
	/**
	 * 全部评论
	 */
	public static final String GOODS_ALLCOMMENT_URL="http://api.shopmall.example/appmall/comments.html?do=getFullContent";
	/**
	 * 清仓商品url
	 */
	public static final String CLEAR_GOODS_URL="http://api.shopmall.example/appmall/activity/clear_ware.html";
	/**
	 * 支付宝直接支付
	 */
	public static final String PAYFOR_URL="http://api.shopmall.example/appmall/payment.html?do=useAlipayAppPay";
	/**
	 * 网页支付
	 */
	public static final String PAYFOR_OF_WEB_URL="http://api.shopmall.example/appmall/payment.html?do=useAlipayWapPay";
	/**
	 * 购物车点击记存
	 */
	public static final String JICUN_URL="http://api.shopmall.example/appmall/cart.html?do=saveCart";
	/**
	 * 保存取回购物车
	 */
	public static final String TAKE_CAR_URL="http://api.shopmall.example/appmall/cart.html?do=getSaveCart";
	/**
	 * 修改，设置支付密码提交
	 */
	public static final String POST_SAVE_PAYFORPWD="http://api.shopmall.example/appmall/user/paypass.html?do=postSubmit";
	/**
	 * 初始化修改，设置支付密码
	 */
	public static final String INIT_UPDATEPAY_URL="http://api.shopmall.example/appmall/user/paypass.html";
	/**
	 * 查看物流
	 */
	public static final String ORDER_FOLLOW_URL="http://api.shopmall.example/appmall/user/orders.html?do=delivery";
	/**
	 * 订单详情页面
	 */
	public static final String ORDER_DETIAL_URL="http://api.shopmall.example/appmall/user/orders.html?do=view";
	/***
	 * 最大赠送商品列表
	 */
	public static final String GET_MXSYGOODS_URL="http://api.shopmall.example/appmall/activity/maxbuy_send.html?do=getList";
	/**
	 * 初始化最大赠送商品
	 */
	public static final String INIT_MXSY_URL="http://api.shopmall.example/appmall/activity/maxbuy_send.html";
	/**
	 * 线下积分兑换仅兑换商品
	 */
	public static final String TOTALCHANGE_P_URL="http://api.shopmall.example/appmall/activity/total_redemp.html";
	/**
	 * 线下积分兑换商品列表
	 */
	public static final String TOTALCHANGE_C_URL="http://api.shopmall.example/appmall/activity/total_redemp.html?do=getList";
	/**
	 * 联合满赠商品列表
	 */
	public static final String JTMZ_GOODS_URL="http://api.shopmall.example/appmall/activity/multi_send.html?do=getList";
	/**
	 * 联合满赠满赠页面
	 */
	public static final String GET_JTMZ_DATE="http://api.shopmall.example/appmall/activity/multi_send.html";
	/**
	 * 选择赠品页面获取url
	 */
	public static final String SELECT_JTMZ_ZPURL="http://api.shopmall.example/appmall/activity/multi_send.html?do=getSendList";
	/**
	 * 使用代金卷
	 */
	public static final String USE_DAIJIN_URL="http://api.shopmall.example/appmall/account.html?do=useCodepay";
	/*	代金券使用post */
	public static final String USE_DAIJIN_POST="http://api.shopmall.example/appmall/account.html?do=useCodepayPost";
	/*	使用余额支付 */
	public static final String USE_YUE_PAY_URL="http://api.shopmall.example/appmall/account.html?do=useLeftpay";
	/*
	 * 余额支付提交
	 */
	public static final String USE_YUE_PAY_POST="http://api.shopmall.example/appmall/account.html?do=useLeftpayPost";
	/**
	 * 联合满减商品列表
	 */
	public static final String JTMS_GOODS_LIST="http://api.shopmall.example/appmall/activity/multi_dis.html?do=getList";
	/**
	 * 满减页面url
	 * 
	 */
	public static final String GET_JTMS_DATE="http://api.shopmall.example/appmall/activity/multi_dis.html";

}
