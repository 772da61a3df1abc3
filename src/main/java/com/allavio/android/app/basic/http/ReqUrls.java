/*
 * Lists the relative endpoint paths of the store API, each meant to be joined to a base address.
 * AfinalHttpUtil.setUrl and Post(String) add that same base. Many paths select a server action
 * with a do= query argument, so the action name is part of the constant. Other arguments go in the
 * POST body through addPara rather than being appended here. Every member is a compile-time string
 * constant, so Java copies its value into callers at compile time, and changing one takes effect
 * only once those callers are recompiled.
 */
package com.allavio.android.app.basic.http;

/**
 * 全局请求地址.
 * @name ReqUrls
 *
 */
public final class ReqUrls{
	/**
	 * Holds the same base as Constans.REQUEST_HEAD and the literal in AfinalHttpUtil.setUrl.
	 * setUrl does not read this field, so changing it alone does not change where requests are
	 * sent.
	 */
	public static final String REQ_HEAD="http://api.store.example/";

	/**获取分享秘钥**/
	public static final String GET_SHARE_KEY ="appmall/login.html?do=getShareKey";
	/**获取收货地址列表**/
	public static final String URL_ADDRESSS= "appmall/address.html?do=getList";
	/**加入购物车**/
	public static final String URL_ADD_GOODS_TO_CAR ="appmall/cart.html?do=addToCart";
	/**加入收藏**/
	public static final String URL_ADD_GOODS_TO_COLLOECT ="appmall/user/favorites.html?do=add"; 
	/**增加/修改 收货地址的请求地址**/
	public static final String URL_ADD_OR_UPDATE_AD ="appmall/address.html?do=editAddressPost"; 
	/**投诉**/
	public static final String URL_ADVANCE_SEND ="appmall/tousu.html"; 
	/**咨询发送**/
	public static final String URL_ASK_POST ="appmall/view.html?do=postConsult"; 
	/**体验券直接兑换**/
	public static final String URL_ATONCE_TASTE ="appmall/activity/tiyan.html?do=posttiyan"; 
	/**获取提现信息**/
	public static final String URL_BALANCE_GETVALUE ="appmall/user/drawmoney.html"; 
	/**提交提现申请**/
	public static final String URL_BALANCE_GETVALUE_POST ="appmall/user/drawmoney.html?do=add"; 
	/**余额充值地址**/
	public static final String URL_BALANCE_PAY ="appmall/user/recharge.html"; 
	/**绑定 取消手机号码的确定地址**/
	public static final String URL_BING_OR_CANCEL_POST ="appmall/user/bdphone.html?do=postSubmit"; 
	/**寄存购物车**/
	public static final String URL_CAR_JICUN ="appmall/cart.html?do=saveCart"; 
	/**取出寄存的购物车**/
	public static final String URL_CAR_TAKE ="appmall/cart.html?do=getSaveCart"; 
	/**退换货商品列表**/
	public static final String URL_CHANGE_BACK_GOODS ="appmall/user/rgood.html?do=getgoodList"; 
	/**退换货商品确定**/
	public static final String URL_CHANGE_BACK_POST ="appmall/user/rgood.html?do=addgoodInfo";
	/**退换货记录**/
	public static final String URL_CHANGE_BACK_RECORDS ="appmall/user/rgood.html"; 
	/**退换货记录详细状态**/
	public static final String URL_CHANGE_BACK_RECORD_DETIAL ="appmall/user/rgood.html?do=getgoodInfo"; 
	/**退换货记录退货运单号 列表 **/
	public static final String URL_CHANGE_BACK_RECORD_INPUTWL ="appmall/user/rgood.html?do=getGistics"; 
	/**退换货记录退货运单号 的提交**/
	public static final String URL_CHANGE_BACK_RECORD_INPUT_POST ="appmall/user/rgood.html?do=addSetwl"; 
	/**购物车商品数量修改**/
	public static final String URL_CHANGE_CAR_NUM ="appmall/cart.html?do=changeBuyNum"; 
	/**兑换游戏币的订单号**/
	public static final String URL_CHANGE_GAME ="appmall/activity/duobao.html?do=dhbox"; 
	/**检查用户名是否存在**/
	public static final String URL_CHECK_USERNAME ="appmall/user/getpassword.html"; 
	/**检查版本**/
	public static final String URL_CHECK_VERSION ="appmall/getversion.html"; 
	/**清楚购物车 **/
	public static final String URL_CLEAR_CAR ="appmall/cart.html?do=clearCart"; 
	/**清仓商品**/
	public static final String URL_CLEAR_GOODS ="appmall/cleargoods.html"; 
	/**清仓商品分类**/
	public static final String URL_CLEAR_TYPE ="appmall/cleargoods.html?do=getcate"; 
	/**点击选择地址**/
	public static final String URL_CLICK_ADDRESS ="appmall/address.html?do=selectAddress"; 
	/**删除收货地址**/
	public static final String URL_DELETE_ADDRESS ="appmall/address.html?do=delAddress"; 
	/**删除收藏**/
	public static final String URL_DELETE_COLLECT ="appmall/user/favorites.html?do=del"; 
	/**删除购物车商品**/
	public static final String URL_DELETE_GOODS ="appmall/cart.html?do=delGoods"; 
	/**删除订单**/
	public static final String URL_DELETE_ORDER ="appmall/user/orders.html?do=delOrder";  
	/**删除我的宠物**/
	public static final String URL_DELETE_PET ="appmall/user/mypets.html?do=del";  
	/**到货预订表单**/
	public static final String URL_DISTINE_INIT ="appmall/view.html?do=stockbookform";  
	/**提交到货预订**/
	public static final String URL_DISTINE_POST ="appmall/view.html?do=stockbook"; 
	/**多宝投币的情况**/
	public static final String URL_DUOBAO_TOUBI ="appmall/activity/duobao.html?do=toubi";  
	/**兑换游戏币**/
	public static final String URL_DUIHUAN_GAMEBI ="appmall/activity/duobao.html?do=dhboxPost";  
	/**每日签到**/
	public static final String URL_EPET_QD ="appmall/user/?do=daysign";  
	/**退出登录接口**/
	public static final String URL_EXIT_LOGIN ="appmall/login.html?do=logout";
	/**忘记密码的提交**/
	public static final String URL_FORWARD_LOGIN_PWD  ="appmall/user/getpassword.html?do=resetword"; 
	/**获取提现记录**/
	public static final String URL_GETVALUE_RECORD  ="appmall/user/drawmoney.html?do=getList";  
	/**删除提现记录**/
	public static final String URL_GETVALUE_RECORD_DELETE   ="appmall/user/drawmoney.html?do=delete";   
	/**获取总的中奖记录**/
	public static final String URL_GET_ALL_RECORD   ="appmall/activity/tiyan.html?do=getRecords";  
	/**获取购物车的数量**/
	public static final String URL_GET_CAR_NUM   ="appmall/cart.html?do=getCartNum";  
	/**获取当前体验券 **/
	public static final String URL_GET_CURRENT_MSG   ="appmall/activity/tiyan.html?do=tiyantimes";  
	/**获取多宝数据**/
	public static final String URL_GET_DBBYZERO   ="appmall/activity/duobao.html";  
	/**准备信息**/
	public static final String URL_GET_JTMS_DATE   ="appmall/activity/multi_dis.html";  
	/**获取组合活动的信息**/
	public static final String URL_GET_JTMZ_DATE   ="appmall/activity/multi_send.html";  
	/**获取宠物种类**/
	public static final String URL_GET_KIND   ="appmall/main.html?do=IndexPets";
	/**获取第三部分的组合品 **/
	public static final String URL_JTMZ_ZP_LIST     ="appmall/activity/multi_send.html?do=getSendList";
	/**获取活动的信息**/
	public static final String URL_GET_MXSY_DATA   ="appmall/activity/maxbuy_send.html";  
	/**获取活动的商品列表**/
	public static final String URL_GET_MXSY_GOODS   ="appmall/activity/maxbuy_send.html?do=getList";
	/**获取站内消息**/
	public static final String URL_GET_MSGCENTER   ="appmall/user/message.html?do=getSitemsg";  
	/**获取组合的分类**/
	public static final String URL_TYPE="appmall/categorys.html?do=index1";
	/**获取待编辑的收货地址**/
	public static final String URL_GET_OLD_ADDRESS   ="appmall/address.html?do=editAddress";  
	/**获取红豆时光的初始化**/
	public static final String URL_GET_ONE_DISCOUNT   ="appmall/activity/tiyan.html";  
	/**个人中心**/
	public static final String URL_USER_CENTER="appmall/user/";
	/**获取道具包裹列表**/
	public static final String URL_GET_PACKAGE   ="appmall/prop/prop.html";
	/**获取组合数据**/
	public static final String URL_GET_PACKAGE_DATA   ="appmall/activity/packages.html?do=getPackage"; 
	/**组合商品列表**/
	public static final String URL_GET_PACKAGE_GOODS   ="appmall/activity/packages.html?do=getPackageGoodsList"; 
	/**获取支付方式**/
	public static final String URL_GET_PAYTYPE     ="appmall/paysend.html?do=getPayway";
	/**获取送货时间**/
	public static final String URL_GET_PAY_TIME   ="appmall/paysend.html?do=getSendway"; 
	/**获取省份**/
	public static final String URL_GET_PROVINCE   ="appmall/address.html?do=getPlace1"; 
	/**获取兑换记录里面的兑换信息 **/
	public static final String URL_GET_RECORDORDER   ="appmall/activity/tiyan.html?do=topRecords"; 
	/**添加品牌券**/
	public static final String URL_GET_SINGLE_TICKET   ="appmall/account.html?do=addBrandcode";  
	/**商品咨询**/
	public static final String URL_GOODS_ASKS   ="appmall/view.html?do=getConsults";  
	/**购物清单**/
	public static final String URL_GOODS_CAR_MSG   ="appmall/cart.html";
	/**商品评论**/
	public static final String URL_GOODS_COMMENT   ="appmall/comments.html";
	/**商品评论**/
	public static final String URL_GOODS_COMMENTS   ="appmall/view.html?do=getComments";
	/**商品详情**/
	public static final String URL_GOODS_DETIAL   ="appmall/view.html";
	/**全部评论**/
	public static final String URL_GOODS_FULL_COMMENT   ="appmall/comments.html?do=getFullContent";
	/**商品搭配购买数据**/
	public static final String URL_GOODS_DP_BUY   ="appmall/view.html?do=getWithbuyList";
	/**商品列表**/
	public static final String URL_GOODS_LIST   ="appmall/list.html";
	/**商品浏览记录**/
	public static final String URL_GOODS_RECORD   ="appmall/list.html?do=getViewed";
	/**去支付的订单**/
	public static final String URL_GO_PAYFOR_ORDER   ="appmall/account.html";
	/**礼包获取条件 **/
	public static final String URL_INDEX_LIBAO_CONDITION   ="appmall/package_turn.html?do=getTurnThreeMsg";
	/**获取主页 礼包**/
	public static final String URL_INDEX_LIBAO_MAIN   ="appmall/package_turn.html";
	/**咨询表单的初始化**/
	public static final String URL_INIT_ASKS_TYPE   ="appmall/view.html?do=getConsultForm";
	/**获取代验码的内容**/
	public static final String URL_INIT_DAIYAN   ="appmall/daiyan.html";
	/**进入修改宠物界面**/
	public static final String URL_INIT_PET   ="appmall/user/mypets.html?do=edit";
	/**回复的初始化**/
	public static final String URL_INIT_REPLY   ="appmall/user/comment.html?do=goodCommentForm";
	/**初始化支付密码**/
	public static final String URL_INIT_UPDATEPAY   ="appmall/user/paypass.html";
	/**邮箱绑定 初始化**/
	public static final String URL_INTT_BIND_EMAIL   ="appmall/user/bdemail.html";
	/**绑定手机 初始化**/
	public static final String URL_INTT_BIND_PHONE   ="appmall/user/bdphone.html";
	/**是否已经登录过**/
	public static final String URL_ISLOGINED   ="appmall/user/chklogin.html";	
	/**获取活动商品列表**/
	public static final String URL_JTMS_GOODS_LIST   ="appmall/activity/multi_dis.html?do=getList";  
	/**进入组合赠**/
	public static final String URL_JTMZ_GOODS_LIST   ="appmall/activity/multi_send.html?do=getList";  
	/**获取礼包商品**/
	public static final String URL_LIBAO_GET_GOODS   ="appmall/package_turn.html?do=getPackageGoods";  
	/**加入订单**/
	public static final String URL_LIBAO_JOIN_ORDER   ="appmall/package_turn.html?do=postMyTurn";  
	/**领取礼包**/
	public static final String URL_LIBAO_POST_RECEIVE   ="appmall/package_turn.html?do=pullPackage";  
	/**组合活动列表**/
	public static final String URL_MAKE_PACKAGE_MODE   ="appmall/activity/packages.html?do=getPackageList";
	/**组合活动主页**/
	public static final String URL_MAKE_PACKAGE_TYPE   ="appmall/activity/packages.html";	
	/**全站优惠第一页**/
	public static final String URL_MOREYH_INIT   ="appmall/activity/dazhe.html";
	/**规则列表（看往期**/
	public static final String URL_MOREYH_RULES   ="appmall/activity/dazhe.html?do=getrule";
	/**商品分类**/
	public static final String URL_MOREYH_TYPE   ="appmall/activity/dazhe.html?do=getlist";
	/**我的宠物列表**/
	public static final String URL_MYPET_LIST   ="appmall/user/mypets.html";	
	/**我的咨询**/
	public static final String URL_MY_ASKS   ="appmall/user/consult.html";	
	/**我的余额**/
	public static final String URL_MY_BALANCE   ="appmall/user/balance.html";
	/**兑换码**/
	public static final String URL_MY_CODE   ="appmall/user/mycode.html";	
	/**我的收藏**/
	public static final String URL_MY_COLLECT   ="appmall/user/favorites.html";
	/**易豆列表**/
	public static final String URL_MY_EMONEY   ="appmall/user/emoney.html";
	/**我的资料**/
	public static final String URL_MY_MSG   ="appmall/user/mydata.html";
	/**我的订单**/
	public static final String URL_MY_ORDER   ="appmall/user/orders.html";	
	/**我的推送列表**/
	public static final String URL_MY_PUSH   ="appmall/user/message.html";
	/**我的评论列表**/
	public static final String URL_MY_REPLYEDS   ="appmall/user/comment.html";	
	/**我的积分**/
	public static final String URL_MY_SCORE   ="appmall/user/credits.html";

	
	/**最新商品的页块**/
	public static final String URL_NEWS_GOODS   ="appmall/activity/new.html?do=getlist";	
	/**开盲盒的地址**/
	public static final String URL_NEWS_GOODS_CX   ="appmall/activity/new.html?do=openbox";	
	/**最新商品放弃**/
	public static final String URL_NEWS_GOODS_GIVEUP   ="appmall/activity/new.html?do=drop";	
	/**获取最新商品**/
	public static final String URL_NEWS_TYPE   ="appmall/activity/new.html";
	/**获取OneKeyGoodsUrl**/
	public static final String URL_ONEKEY_GOODS   ="appmall/fastbuy.html?do=getMatchGoods";
	/**ONEKEY简介**/
	public static final String URL_ONEKEY_INDEX   ="appmall/fastbuy.html";
	/**顶部分类列表**/
	public static final String URL_ONEKEY_ONE_TYPE  ="appmall/fastbuy.html?do=getBigTypes";
	/**二级列表**/
	public static final String URL_ONEKEY_TYPES  ="appmall/fastbuy.html?do=getTypeList";
	/**订单详情**/
	public static final String URL_ORDER_DETIAL  ="appmall/user/orders.html?do=view";
	/**快递查询地址**/
	public static final String URL_ORDER_FOLLOW  ="appmall/user/orders.html?do=delivery";
	/**直接连接支付宝去付款 **/
	public static final String URL_PAYFOR_ALIPY  ="appmall/payment.html?do=useAlipayAppPay";
	/**支付宝网页支付**/
	public static final String URL_PAYFOR_OF_WEB  ="appmall/payment.html?do=useAlipayWapPay";
	/**用微信支付**/
	public static final String URL_PAYFOR_OF_WX  ="appmall/payment.html?do=useWeChatAppPay";
	/**银联支付**/
	public static final String URL_PAYFOR_UNION  ="appmall/payment.html?do=upopAppPay";
	/**提交兑换**/
	public static final String URL_POST_CHANGE_JY  ="appmall/activity/tiyan.html?do=exchange";
	/**提交待验**/
	public static final String URL_POST_DAIYAN  ="appmall/daiyan.html?do=postData";
	/**提交邮箱地址**/
	public static final String URL_POST_EMAIL  ="appmall/user/bdemail.html?do=doemail";
	/**提交出错代码**/
	public static final String URL_POST_ERROR  ="appmall/errorlog.html";
	/**商品评论**/
	public static final String URL_POST_FROM  ="appmall/user/comment.html?do=goodCommentFormPost";
	/**上报安装**/
	public static final String URL_POST_INSTALL  ="appmall/version.html?do=install";
	/**提交订单**/
	public static final String URL_POST_ORDER  ="appmall/account.html?do=postSubmit";
	/**提交宠物**/
	public static final String URL_POST_PET  ="appmall/user/mypets.html?do=save";
	/**提交手机号码**/
	public static final String URL_POST_PHONE  ="appmall/register.html?do=postPhone";
	/**保存支付密码**/
	public static final String URL_POST_SAVE_PAYFORPWD  ="appmall/user/paypass.html?do=postSubmit";
	/**
	 * Submits a brand coupon code. It shares account.html with URL_GET_SINGLE_TICKET and
	 * URL_USE_PINPAI_TICKET, and the three differ only in their do= action.
	 */
	public static final String URL_POST_TICKET   ="appmall/account.html?do=BrandcodePost";
	
	/**推送已读**/
	public static final String URL_PUSH_READED  ="appmall/user/message.html?do=readMessage";
	/**刷新道具**/
	public static final String URL_REFRESH_PACKAGE  ="appmall/prop/prop.html?do=reorder";
	/**注册**/
	public static final String URL_REGISTER_POST  ="appmall/register.html?do=postSubmit";	

	/**进行中的特卖**/
	public static final String URL_SALE_RUNING="appmall/newpromotions.html";
	/**搜索**/
	public static final String URL_SEARCH_KEYWORD   ="appmall/list.html?do=getHotkeys";  
	/**
	 * Finished promotions, the counterpart of URL_SALE_RUNING, though served by promotions.html
	 * rather than newpromotions.html.
	 */
	public static final String URL_SALE_FINISHED="appmall/promotions.html";
	/**高级筛选**/
	public static final String URL_SELECT_GOODS   ="appmall/list.html?do=getFilterBox";
	/**保存用户信息**/
	public static final String URL_SAVE_MYMSG  ="appmall/user/mydata.html?do=postSubmit";
	/**保存支付方式**/
	public static final String URL_SAVE_PAYSONG  ="appmall/paysend.html?do=postSubmit";
	/**保存登录密码**/
	public static final String URL_SAVE_UPDATE_LOGINPWD  ="appmall/user/loginpass.html?do=postSubmit";
	
	/**发送检测码**/
	public static final String URL_SEND_CHECKCODE  ="appmall/user/bdphone.html?do=sendCode";
	/**确认收货**/
	public static final String URL_SURE_ORDER  ="appmall/user/orders.html?do=confirmOrder";
	/**兑换界面**/
	public static final String URL_TOTALCHANGE_C="appmall/activity/total_redemp.html?do=getList";
	/**兑换前期请求**/
	public static final String URL_TOTALCHANGE_P="appmall/activity/total_redemp.html";
	/**使用代金券**/
	public static final String URL_USE_DAIJIN  ="appmall/account.html?do=useCodepay";
	/**使用代金券确认**/
	public static final String URL_USE_DAIJIN_POST  ="appmall/account.html?do=useCodepayPost";
	/**使用品牌券**/
	public static final String URL_USE_PINPAI_TICKET  ="appmall/account.html?do=useBrandcode";
	/**使用余额支付**/
	public static final String URL_USE_YUE_PAY  ="appmall/account.html?do=useLeftpay";
	/**使用余额支付确认**/
	public static final String URL_USE_YUE_PAY_POST  ="appmall/account.html?do=useLeftpayPost";
	/**获取用户未回复列表**/
	public static final String URL_WAIT_REPLY  ="appmall/user/comment.html?do=orderCommentList";
	/**修改登录密码初始化**/
	public static final String URL_UPLOGIN_USERNAME="appmall/user/loginpass.html";
}
