package com.allavio.android.app.base.config;

import com.allavio.android.app.base.basic.BasicApplication;

/**
 * Holds request paths, each beginning with "/", to be resolved against a server base address
 * elsewhere. Several constants share one path with different "do" actions, and a few point at the
 * same endpoint, so changing one path string does not update its twins.
 */
public class Constans
{
    /**
     * Evaluated once when this class is first loaded, so it captures whatever
     * BasicApplication.SERVER_VERSION_NAME holds at that moment. If that field is not a
     * compile-time constant and is set later, this name keeps the earlier value, which may be null
     * and would give "epetmall_null".
     */
    public static final String appLocalFileName = "epetmall_" + BasicApplication.SERVER_VERSION_NAME;//apk文件名
    /**
     * Same prefix and version as appLocalFileName plus ".apk". The two must stay in step so code
     * that looks up the downloaded package by either name finds the same file.
     */
    public static final String appLocalFileNameApk = "epetmall_" + BasicApplication.SERVER_VERSION_NAME + ".apk";//apk文件名
    /**
     * Path for posting error logs. The constant name starts with "uel", so search for that
     * spelling.
     */
    public static final String uel_post_error_message = "/errorlog.html";//错误日志上报
    public static final String url_check_version = "/getversion.html";//检查版本升级
    /**
     * The only path here that is not final, so it can be reassigned at runtime. Any code that
     * reads it gets whichever value was last assigned, not necessarily this literal.
     */
    public static String url_download_epetmall = "/getversion.html?do=downloadNew&appname=epetmall&system=android";//下载安装包

    public static final String URL_GET_SEARCH_TAB = "/goods/list/menu.html";//获取搜索TAB
    public static final String URL_GET_SEARCH_CONTENT = "/goods/list/content.html";//获取搜索内容
    public static final String URL_GET_SEARCH_QUESTION = "/goods/list/onlineInquiry.html";//获取搜索问题

    public static final String URL_LOGIN = "/login.html?do=postSubmit";//登录
    public static final String URL_UPLOAD_CONF = "/upload.html?do=conf";//上传配置
    public static final String UPLOAD_FILE_URL = "/upload.html";// 上传文件
    public static final String UPLOAD_PHOTO_URL = "/user/mydata.html?do=saveAvatar";// 上传头像
    public static final String URL_GET_OPGC_VIDEO_LIST = "/content/ShortVideo.html?do=Detail";//社区短视频详情
    public static final String URL_GET_OPGC_VIDEO_COMMENT_LIST = "/content/ShortVideo.html?do=CommentList";// 获取社区短视频评论列表
    /**
     * Reply and delete for short-video comments go to /union/instant/Comment.html, while listing
     * goes to /content/ShortVideo.html. Keep the two families separate when editing.
     */
    public static final String URL_GET_OPGC_VIDEO_COMMENT_REPLY = "/union/instant/Comment.html?do=reply";// 获取社区短视频评论回复
    public static final String URL_GET_OPGC_VIDEO_REPLY_MORE = "/content/ShortVideo.html?do=CommentReplyList";// 加载更多回复列表
    public static final String URL_GET_OPGC_VIDEO_DELETE_COMMENT = "/union/instant/Comment.html?do=DelComment";// 社区短视频删除评论
    public static final String URL_GET_OPGC_VIDEO_ZAN = "/content/Zan.html?do=Zan";// 社区短视频点赞
    /**
     * Same path and action as url_handle_fav. Both constants resolve to one endpoint.
     */
    public static final String URL_GET_OPGC_VIDEO_COLLECT = "/content/Handle.html?do=Fav";//社区短视频收藏
    public static final String url_get_message = "/content/opgc/Index.html?do=GetMsg";//消息列表
    public static final String url_prop_main = "/prop/prop.html";//获取道具页面
    public static final String url_index_libao = "/package_turn.html";//首页大礼包
    public static final String url_index_libao_tiaojian = "/package_turn.html?do=getTurnThreeMsg";//首页大礼包获取转盘必须条件
    public static final String url_change_pet = "/content/opgc/Index.html?do=ChangePet";//首页花爪换一批
    public static final String url_index_libao_post = "/package_turn.html?do=postMyTurn";//首页大礼包转动
    public static final String url_index_libao_goods = "/package_turn.html?do=getPackageGoods";//首页大礼包获取所有商品
    public static final String url_index_libao_goods_get = "/package_turn.html?do=pullPackage";//首页大礼包领取商品
    public static final String url_sprout_paw = "/content/opgc/Index.html?do=GetList";//首页花爪
    public static final String url_develop_login = "/user/mydata.html?do=debuguser";//调试账号登录
    public static final String url_index_clear = "/cleargoods.html";//清货中心（商品列表）
    public static final String url_index_clear_type = "/cleargoods.html?do=getcate";//清货中心（商品类别）
    public static final String url_index_get_quan = "/singkek/singkek.html?do=LingquanBtn";//花爪领取礼券
    public static final String url_video_list = "/article/Video.html?do=List";//视频列表
    public static final String url_video_detail = "/article/Video.html?do=getVideo";//视频详情
    /**
     * Identical to URL_GET_OPGC_VIDEO_COLLECT, so a change here alone leaves the video collect
     * path unchanged.
     */
    public static final String url_handle_fav = "/content/Handle.html?do=Fav";//文章收藏
    /**
     * Default-place setter on /place.html. The user address setters such as url_address_default
     * live under /user/place.html.
     */
    public static final String url_setplacebyidstring = "/place.html?do=setPlaceByIdString";//设置默认
    /**
     * Same path as url_index_zhishi_newpetclass. The two differ only by name.
     */
    public static final String url_mycollect_petknows = "/zhishi/detail.html";//宠物知识详情
    public static final String url_send_comment = "/article/Comment.html?do=Reply";//评论
    public static final String url_comment_page = "/article/Comment.html?do=MoreComments";//获取评论列表
    public static final String url_index_onekey_pet = "/fastbuy.html?do=getTypeList";//选宠物类型
    public static final String url_index_onekey_goods = "/fastbuy.html?do=getMatchGoods";//选全部商品
    public static final String url_refuse_evaluate_post = "/evaluation.html?do=refuse";//拒绝评价
    public static final String url_service_evaluate_save_post = "/evaluation.html?do=save";//确认提交服务评价
    public static final String url_service_evaluate_post = "/evaluation.html";//服务评价主页
    public static final String url_rank_list_inside = "/activity/ranking/rankList.html?do=GetCommonList";//常规榜单
    public static final String url_rank_heate_list_inside = "/activity/ranking/rankList.html?do=GetHeateList";//热销榜单
    public static final String url_type_rank_child = "/activity/ranking/rankCategory.html?do=getList";//榜单分类
    public static final String url_setting_feed_post = "/tousu.html";//意见反馈
    public static final String url_share_send_code = "/cart/shareCode.html?do=sendCode";//分享发送验证码
    public static final String url_share_code = "/cart/shareCode.html?do=shareCode";//确认接收分享
    public static final String url_clear_myepet_history = "/user/history.html?do=ClearHistory";//清除历史浏览记录
    public static final String url_epet_jijin_profit = "/friend/fund.html?do=FriendIncomeList";//好友的收益
    public static final String url_epet_jijin_InviteFriend = "/friend/main.html?do=InviteFriend";// 邀请好友
    public static final String url_epet_jijin_friends_delete = "/friend/fund.html?do=DelFriends";//删除好友列表
    public static final String url_epet_jijin_dongtai = "/friend/fund.html?do=friendDynamic";//好友的动态
    public static final String url_epet_jijin_favourite = "/friend/fund.html?do=getGoodsList";//收藏的商品列表
    public static final String url_epet_jijin_friends = "/friend/fund.html?do=GetFriendList";//我的好友
    public static final String url_epet_jijin_main = "/friend/fund.html";//基金主页
    public static final String url_cart_order_refresh_invoice = "/cart/order.html?do=refreshRequest";//刷新发票信息
    public static final String url_cart_order_refresh_SetPrivacy = "/cart/order.html?do=SetPrivacy";//设置隐私保护-货到付款
    public static final String url_cart_order_refresh_cancelLeftPay = "/cart/order.html?do=cancelLeftPay";//取消使用余额
    /**
     * Despite the field name, this calls the "redRainPay" action on the older order page, not
     * order creation. Order creation is url_cart_order_post.
     */
    public static final String url_cart_order_refresh_createOreder = "/cart/order.html?do=redRainPay";//使用红包雨
    /**
     * Same "redRainPay" action as url_cart_order_refresh_createOreder, but on the order410 page.
     * The two hit different server scripts, so pick the one that matches the order flow in use.
     */
    public static final String url_cart_order_red_Rain_Pay = "/cart/order410.html?do=redRainPay";//使用红包雨
    public static final String url_upload_idcard = "/idcard.html?do=uploadImage";//上传身份证图片
    public static final String url_name_auth_index = "/idcard.html";//用户实名认证界面
    public static final String url_post_auth = "/idcard.html?do=idCardVerifySubmit";// 身份证验证提交
    public static final String url_submit_post_auth = "/idcard.html?do=verify";// 身份证验证
    public static final String url_myreply_replyed = "/user/comment.html";//我的评论主页
    public static final String url_myreply_unreply = "/user/comment.html?do=orderCommentList";//我的未回复评论
    public static final String url_myreply_post_init = "/user/comment.html?do=goodCommentForm";//晒单获取
    public static final String url_myreply_post = "/user/comment.html?do=goodCommentFormPost";//提交去评价界面
    public static final String url_cart_order_balance_post = "/cart/order410.html?do=checkLeftPayPass";//余额支付密码
    /**
     * Uses account.html, not the cart order page that the other balance and e-money constants use.
     * Password checking for the balance goes through url_cart_order_balance_post instead.
     */
    public static final String url_cart_order_balance = "/account.html?do=useLeftpay";//会员使用余额useLeftpay
    public static final String url_cart_order_emoney = "/cart/order410.html?do=emoneyPay";//会员使用伊币emoneyPay
    public static final String url_cart_cycleDeliveryGoodsList = "/cart/order410.html?do=cycleDeliveryGoodsList";//周期购物车的详情
    public static final String url_cart_order_address = "/cart/order410.html?do=changeAddress";//收货地址相关
    public static final String url_cart_order_paysend_time = "/cart/order.html?do=getSendTimeList";//送达时间
    public static final String url_cart_order_code = "/cart/code.html?do=getCodepayNew";//货到付款
    public static final String url_cart_order_code_nor = "/cart/order.html?do=normalCodePay";//货到付款--正常
    public static final String url_index_surprise_addReminder = "/activity/surprise.html?do=addReminder";//首页惊喜提醒
    public static final String url_index_surprise_send_warn = "/activity/surprise.html?do=Getphonecall";//惊喜商品提醒
    public static final String url_cart_order = "/cart/order410.html";//获取订单信息
    public static final String url_cart_order_goods = "/cart/order410.html?do=goodsList";//订单商品列表
    public static final String url_cart_order_pay = "/cart/order.html?do=changePayWay";//修改支付方式
    public static final String url_cart_order_code_brand = "/cart/order.html?do=brandCodePay";//货到付款--品牌
    public static final String url_cart_order_send = "/cart/order.html?do=changeSendWay";//修改送达方式
    public static final String url_cart_order_paysend = "/cart/order.html?do=chooseSendWay";//选择配送方式
    /**
     * Order creation goes through order410.html, while several neighbouring order actions such as
     * changePayWay and changeSendWay still use order.html. Mixing pages is deliberate in the
     * values, so do not normalise them.
     */
    public static final String url_cart_order_post = "/cart/order410.html?do=createOrder";//创建订单
    public static final String url_mycollect_init = "/user/favorites.html";//收藏夹
    public static final String url_mycollect_zhishi = "/zhishi/favorites.html";//收藏宠物知识
    public static final String url_mycollect_delete = "/user/favorites.html?do=del";//删除宠物商品
    public static final String url_mycollect_zhishi_state = "/zhishi/favorites.html?do=addKnowledge";//宠物知识收藏状态
    /**
     * Identical value to url_mycollect_petknows.
     */
    public static final String url_index_zhishi_newpetclass = "/zhishi/detail.html";//首页新品铲屎官
    public static final String url_find_login_pwd = "/user/getpassword.html";//找回密码
    public static final String url_find_login_pwd_post = "/user/getpassword.html?do=resetword";//找回密码提交
    public static final String url_reset_pass = "/user/loginpass.html?do=ResetPass";//修改登陆密码
    public static final String url_update_login_pwd_init = "/user/loginpass.html";//修改登陆密码初始化
    public static final String url_update_login_pwd_post = "/user/loginpass.html?do=postSubmit";//修改登陆密码提交
    public static final String url_register_post = "/register.html?do=postSubmit";//注册按钮
    public static final String url_register_check_phone = "/register.html?do=postPhone";//获取验证码
    public static final String url_index_onkey = "/fastbuy.html";//一键购买
    public static final String url_cart_auto_register = "/cart/order.html?do=autoReg";//登陆方式选择 auto register
    public static final String url_sale_more_rule = "/activity/dazhe.html?do=getrule";//活动规则
    public static final String url_myepet_message_setting_clear_all_msg = "/user/notification/Index.html?do=ClearAllMsg";//一键清空消息
    public static final String url_myepet_message_setting_switch = "/user/notification/Index.html?do=MsgSwitch";//设置消息开关
    public static final String url_myepet_message_setting = "/user/notification/Index.html?do=MsgSetting";//消息设置
    public static final String url_get_badge_total = "/user/notification/Index.html?do=GetBadgeTotal";//消息未读数
    public static final String url_init_get_pet_list = "/main.html?do=GetPetList";//获取宠物列表
    /**
     * Shares /payment.html with the other payment actions listed further down.
     */
    public static final String url_pay_jdPay = "/payment.html?do=useJdpay";//京东支付
    /**
     * Uses /place.html, not /user/place.html like url_index_setplace.
     */
    public static final String url_index_setwid = "/place.html?do=setWid";//搜索更改wid
    public static final String url_index_setplace = "/user/place.html?do=setPlaceById";//首页更改地址
    public static final String url_index_place = "/user/place.html?do=getList";//首页地址选择
    public static final String url_free_package_post = "/activity/CDKEY.html?do=getCDKEY";//免费领取礼包
    public static final String url_goods_list_cart_detail = "/cart/new/main.html?do=getActivityCartDetail";//商品参加的活动购物车详情
    public static final String url_check_skin = "/index/main.html?do=getskintheme";//检测皮肤更换
    public static final String url_index_surprise = "/activity/surprise.html?do=getGoodsV390";//新品惊喜
    public static final String url_index_surprise_init = "/activity/surprise.html?do=getProList";//新品惊喜_InitData
    public static final String url_index_related_dislike_v465 = "/index/main.html?do=UserNotLike";//首页商品不喜欢
    public static final String url_goods_details_coupon_list_v465 = "/goods/detail/main.html?do=GetCode";//商品详情优惠券列表
    public static final String url_goods_details_coupon_receive_v465 = "/goods/detail/main.html?do=getCoupon";//商品详情领取优惠券
    public static final String url_goods_details_bottom_dialog_init_v465 = "/activity/dazhe.html?do=getFormat";//获取商品优惠类型
    public static final String url_index_appinit = "/main.html?do=appInit";//app初始化接口
    public static final String url_sale_more_type = "/activity/dazhe.html?do=getlist";//满就送打折
    public static final String url_goods_detail_go_activity = "/activity/dazhe.html?do=goActivitys";//商品详情参加活动
    public static final String url_cart_delete_all_invalid_goods ="/cart/new/main.html?do=deleteAllInvalidGoods";//清空无效宝贝
    public static final String url_cart_closeFishTip = "/cart/new/main.html?do=closeFishTip";//关闭提示语
    public static final String url_cart_closeVipTaste = "/cart/new/main.html?do=closeVipTaste";//关闭vip试吃提示
    public static final String url_cart_change_num = "/cart/new/main.html?do=changeBuyNum";//更改购物车商品数量
    public static final String url_cart_order_queue_target = "/cart/new/main.html?do=orderQueueTarget";//售罄排队
    public static final String url_cart_check = "/cart/new/main.html?do=check";//购物车勾选商品
    public static final String url_cart_getCycleDeliveryInfo = "/cart/new/main.html?do=getCycleDeliveryInfo";//获取周期购配送信息
    public static final String url_cart_changeCycleDelivery = "/cart/new/main.html?do=changeCycleDelivery";//更改周期购配送
    public static final String url_address_getplaceinfo = "/user/place.html?do=GetPlaceInfo";//地址获取城市
    public static final String url_delivery_list_v490 = "/mypet/main.html?do=delivery";//获取快捷配送信息
    public static final String url_deliveryCancel_v490 = "/mypet/main.html?do=deliveryCancel";//取消快捷配送
    public static final String url_dialog_click_report = "/user/pop/Manage.html";//弹窗点击统计
    /**
     * Ends with a bare "?" so that callers can append query pairs directly. Appending another "?"
     * would produce a malformed query string.
     */
    public static final String url_home_init = "/index/home.html?";//新首页的换一批_InitData
    public static final String url_index_init_dynamic = "/index/main.html?do=getDynamicV315";//个性化推荐更新底部动态区
    public static final String url_index_init_dynamic_V415 = "/index/main.html?do=getDynamicV415";//新首页归类V2动态区域
    public static final String url_index_init_V415 = "/index/main.html?do=getStaticV415";//首页静态区域
    public static final String url_index_guess_your_list_filter = "/index/main.html?do=GetGuessYourLike";//猜你喜欢
    public static final String url_sale_huangou = "/promotion/totalBuy.html";//换购
    public static final String url_sale_huangou_child = "/promotion/totalBuy.html?do=getList";//换购_InitData
    public static final String url_index_reply ="/comments.html?do=listV3";//评论列表
    public static final String url_messages_center = "/user/notification/Index.html";//消息中心
    public static final String url_cart_coudan = "/cart/coudannew.html?do=getWare";//凑单推荐
    /**
     * Base page for url_cart_coudan and url_cart_coudan_cart. The trailing underscore separates it
     * from url_cart_coudan.
     */
    public static final String url_cart_coudan_ = "/cart/coudannew.html";//凑单页面
    public static final String url_cart_coudan_cart = "/cart/coudannew.html?do=getCartInfo";//返回购物车参数
    public static final String url_adorableclawunion_comments = "/union/main.html?do=Zan";//评论点赞
    public static final String url_adorableclawunion_experientialteacher_main = "/union/trial/Main.html";//体验官首页
    /**
     * Same value as url_cart_list.
     */
    public static final String url_cart_man = "/cart/new/main.html";//获取购物车信息
    public static final String url_goods_detail_btn_add_tips = "/vip/outstock/Main.html?do=AddTips";//缺货提醒
    public static final String url_brand_follow = "/brand/detail/main.html?do=Follow";//品牌关注
    public static final String url_brand_isFollow = "/brand/detail/main.html?do=isFollow";//品牌是否关注
    /**
     * Newer booking submit. Its form counterpart is url_goods_detial_distine_new, and the older
     * pair is getUrl_goods_detial_distine_post and url_goods_detial_distine.
     */
    public static final String getUrl_goods_detial_distine_post_new = "/vip/outstock/Main.html?do=Advance";//缺货预订提交
    public static final String url_goods_detial_distine_new = "/vip/outstock/Main.html?do=GetPurchase";//缺货预订
    public static final String url_goods_detail_quality = "/goods/detail/quality.html?do=Index";//获取产品感官质量页面
    public static final String url_sales="/promotions.html?do=index201602";//活动页面
    public static final String url_brand = "/brand/list/main.html";//品牌
    public static final String url_brand_detail = "/brand/detail/main.html";//品牌详情
    public static final String url_brand_letter = "/brand/list/main.html?do=getall";//品牌字母
    public static final String url_mypet_getlocation = "/vip/service/v2/Detail.html?do=GetLocation";//获取位置
    public static final String url_mypet_delete = "/user/mypets.html?do=del";//删除宠物
    public static final String url_adorable_claw_union = "/union/user/User.html?do=UserInfo";//联盟用户信息

    /**
     * Differs from URL_BIND_THIRD_BIND only in the case of the "do" value, "NewBind" against
     * "newbind". Whether the server treats them alike is not shown here, so keep each as is.
     */
    public static final String URL_BIND_THIRD = "/login.html?do=NewBind";
    /**
     * Lower-case "newbind". See URL_BIND_THIRD for the capitalised variant.
     */
    public static final String URL_BIND_THIRD_BIND = "/login.html?do=newbind";
    public static final String URL_HK_LOGIN = "/login.html?do=tokenlogin";
    public static final String URL_LOGIN_ALIPAY = "/login.html?do=getAlipayLoginData";
    public static final String URL_MY_PET_ADD_SAVE = "/mypet/pet.html?do=add";
    public static final String URL_MY_PET_MAIN = "/mypet/main.html?do=petHome";
    public static final String URL_MY_PET_MATCHING = "/mypet/main.html?do=recommend";
    public static final String URL_MY_PET_MATCHING_CANCEL = "/mypet/main.html?do=recommendCancel";
    public static final String URL_MY_PET_MEDAL = "/mypet/main.html?do=medal";
    public static final String URL_MY_PET_MEDAL_GET_TICKET = "/mypet/main.html?do=getCoupon";
    public static final String URL_PHONE_LOGIN = "/center/login.html?do=PhoneLogin";
    /**
     * One-tap login variant beside URL_PHONE_LOGIN. Both use /center/login.html, not the
     * /login.html family used by URL_LOGIN.
     */
    public static final String URL_PHONE_ONELOGIN = "/center/login.html?do=OneLogin";
    public static final String URL_THIRD_PARTY_UNBIND = "/user/OauthThirdPartyUnBind.html?do=ThirdPartyUnBind";
    public static final String URL_TIME_PHOTO_DATE = "/user/timeAlbum/trends.html?do=getTimeAxis";
    public static final String URL_TIME_PHOTO_MAIN = "/user/timeAlbum/trends.html";
    public static final String URL_TIME_TIME_ALBUM_BACKGROUND = "/user/timeAlbum/trends.html?do=background";
    public static final String URL_TIME_TIME_ALBUM_DELETE = "/user/timeAlbum/trends.html?do=del";
    public static final String URL_TIME_TIME_ALBUM_PETS = "/user/timeAlbum/pets.html";
    public static final String URL_TIME_TIME_ALBUM_PHOTOS = "/user/timeAlbum/photos.html";
    public static final String URL_TIME_TIME_ALBUM_PUBLISH = "/user/timeAlbum/trends.html?do=publish";
    /**
     * Older stock-booking submit on goods.html. The newer one is
     * getUrl_goods_detial_distine_post_new on the vip/outstock page.
     */
    public static final String getUrl_goods_detial_distine_post = "/goods.html?do=stockbook";
    public static final String url_Bind_Account = "/center/phone.html?do=MakeMainAccount";
    public static final String url_Bind_Phone = "/center/phone.html?do=BindPhone";
    public static final String url_account_and_binding = "/user/OauthInfo.html";
    public static final String url_add_goods_to_cart = "/cart.html?do=addToCart";
    public static final String url_address_default = "/user/place.html?do=setDefault";
    public static final String url_address_delete = "/user/place.html?do=delete";
    public static final String url_address_getAddressList = "/cart/new/main.html?do=getAddressList";
    public static final String url_address_get_place = "/user/place.html?do=getPlace";
    public static final String url_address_list = "/user/address.html?do=getList";
    public static final String url_address_loactionplace = "/user/place.html?do=LoactionPlace";
    public static final String url_address_setPlace = "/cart/new/main.html?do=setPlace";
    public static final String url_address_update = "/user/place.html?do=edit";
    public static final String url_address_update_post = "/user/place.html?do=save";
    public static final String url_app_use_time = "/user/browse/add.html";
    public static final String url_batch_bind_check_import_left_num = "/partner/Main.html?do=CheckImportLeftNum";
    public static final String url_batch_bind_friend_check_phone = "/partner/Main.html?do=checkPhone";
    public static final String url_batch_bind_friend_submit = "/partner/Main.html?do=BindFriendPhones";
    public static final String url_bind_email = "/user/bdemail.html?do=doemail";
    public static final String url_bind_phone = "/user/bdphone.html?do=postSubmitV3";
    public static final String url_brand_getcode = "/brand/detail/main.html?do=getcode";
    /**
     * Single-item delete. url_cart_delete_list takes the batch action on the same page.
     */
    public static final String url_cart_delete = "/cart/new/main.html?do=del";
    public static final String url_cart_delete_list = "/cart/new/main.html?do=delList";
    /**
     * Same value as url_cart_man.
     */
    public static final String url_cart_list = "/cart/new/main.html";
    public static final String url_cart_order_CodePay = "/cart/order.html?do=CodePay";
    public static final String url_epet_return_apply = "/user/rgoods.html?do=returnGoods";
    public static final String url_epet_return_apply_post = "/user/rgoods.html?do=postReturn";
    public static final String url_epet_return_apply_rgoodsInfo = "/user/rgoods.html?do=rgoodsInfo";
    public static final String url_epet_return_edit = "/user/rgoods.html?do=getGistics";
    public static final String url_epet_return_edit_post = "/user/rgoods.html?do=addSetwl";
    public static final String url_epet_return_records = "/user/rgoods.html";
    public static final String url_expert_detail_list = "/specialist/artical.html?do=GetArtical";
    public static final String url_expert_list = "/specialist/main.html?do=list";
    public static final String url_fashion = "/fashion/main.html";
    public static final String url_fashion_getPayInfo = "/fashion/main.html?do=getPayInfo";
    public static final String url_geetest_send_code = "/code.html?do=SendCode";
    public static final String url_goods_asks_list = "/goods.html?do=getConsults";
    public static final String url_goods_daiyan_init = "/daiyan.html";
    public static final String url_goods_daiyan_post = "/daiyan.html?do=postData";
    public static final String url_goods_detail_direct_buy = "/cart.html?do=directBuy";
    public static final String url_goods_detial = "/goods/detail/main.html";
    public static final String url_goods_detial_address = "/goods/detail/main.html?do=getDynamic";
    public static final String url_goods_detial_asks = "/goods.html?do=getConsultTypes";
    public static final String url_goods_detial_asks_init = "/goods.html?do=getConsultForm";
    public static final String url_goods_detial_asks_post = "/goods.html?do=postConsult";
    public static final String url_goods_detial_collect = "/user/favorites.html?do=addMany";
    public static final String url_goods_detial_dapei = "/goods.html?do=getWithbuyList";
    /**
     * Newer counterpart of url_goods_detial_dapei, served from the goods detail page rather than
     * goods.html.
     */
    public static final String url_goods_detial_dapei_2 = "/goods/detail/main.html?do=withBuyList";
    public static final String url_goods_detial_distine = "/goods.html?do=stockbookform";
    public static final String url_goods_list = "/goods/list/main.html";
    public static final String url_goods_list_cancel_advertising = "/goods/list/list.html?do=adv";
    public static final String url_goods_list_dynamic = "/goods/list/main.html?do=Dynamic";
    /**
     * One of several list endpoints kept side by side, with names suffixed by the page they came
     * with: v4, v418, and HK_v418. Callers choose one by name, so removing any may break whichever
     * screen still uses it.
     */
    public static final String url_goods_list_dynamic_HK_v418 = "/goods/list/list.html?do=dynamicSearch";
    public static final String url_goods_list_dynamic_v4 = "/goods/list/list.html?do=DynamicBrand";
    public static final String url_goods_list_dynamic_v418 = "/goods/list/list.html?do=Dynamic";
    public static final String url_goods_list_new = "/goods/list/goodsList.html";
    public static final String url_goods_list_v4 = "/goods/list/new.html";
    public static final String url_goods_list_v418 = "/goods/list/list.html";
    public static final String url_goods_photo_list = "/goods/list/main.html?do=getAttachmentsPic";
    public static final String url_goods_record = "/goodslist.html?do=getViewed";
    /**
     * Differs from url_goods_record only by the "gethistory" action. The trailing underscore in
     * the name is the only thing that tells them apart.
     */
    public static final String url_goods_record_ = "/goodslist.html?do=gethistory";
    public static final String url_goods_search = "/goodslist.html?do=getHotkeys";
    public static final String url_goods_search_union = "/search/main.html?do=suggest";
    public static final String url_index_init = "/index/main.html";
    public static final String url_index_setPlaceByName = "/place.html?do=setPlaceByName";
    public static final String url_maosha_close_windoe = "/goodslist.html?do=closeWindow";
    /**
     * Ends with a bare "?" like url_home_init, so parameters are meant to be appended without a
     * leading "?".
     */
    public static final String url_myepet_center = "/user/UserCenter.html?";
    public static final String url_myepet_daysign = "/user/DaySign.html";
    public static final String url_myepet_evaluated_list = "/content/GoodsComment/main.html?do=CommentList";
    public static final String url_myepet_history = "/user/history.html";
    public static final String url_myepet_message = "/user/message.html?do=indexV3";
    public static final String url_myepet_order_evaluated_list = "/content/GoodsComment/main.html?do=edit";
    public static final String url_myepet_order_evaluated_related = "/content/GoodsComment/main.html?do=GuessYourLike";
    public static final String url_myepet_order_evaluated_save = "/content/GoodsComment/main.html?do=save";
    public static final String url_myepet_serverList = "/user/UserCenter.html?do=ServerList";
    public static final String url_myepet_wallet_balance_record = "/user/balance.html";
    public static final String url_myepet_wallet_cash_record = "/user/drawmoney.html?do=getList";
    public static final String url_myepet_wallet_charge_init = "/user/recharge.html";
    public static final String url_myepet_wallet_emoney_record = "/user/emoney.html";
    public static final String url_myepet_wallet_getcash_init = "/user/drawmoney.html";
    public static final String url_myepet_wallet_getcash_post = "/user/drawmoney.html?do=add";
    public static final String url_myepet_wallet_main = "/user/main.html?do=mywallet";
    public static final String url_myepet_wallet_red_packet = "/user/hongbao.html";
    public static final String url_myepet_wallet_score_record = "/user/credits.html";
    public static final String url_mypet_addpet_variety = "/user/pet/Main.html?do=selectPetByRegister";
    public static final String url_mypet_check_pet_name = "/user/pet/Main.html?do=checkPetName";
    public static final String url_mypet_commontype = "/user/pet/Main.html?do=GetCommonType";
    public static final String url_mypet_complete_add_pet = "/user/pet/Main.html?do=postByRegister";
    public static final String url_mypet_list = "/user/mypets.html";
    public static final String url_mypet_pettype = "/user/pet/Main.html?do=GetPettype";
    public static final String url_mypet_postpets = "/user/pet/Main.html?do=PostPetsMsg";
    /**
     * Same value as url_mypet_update_post. Adding a pet and saving an edit share one action.
     */
    public static final String url_mypet_save = "/user/mypets.html?do=save";
    public static final String url_mypet_update_init = "/user/mypets.html?do=edit";
    /**
     * Reuses the fastbuy "getBigTypes" action rather than the user pet pages that the other mypet
     * paths use.
     */
    public static final String url_mypet_update_pet_variety = "/fastbuy.html?do=getBigTypes";
    /**
     * Identical to url_mypet_save.
     */
    public static final String url_mypet_update_post = "/user/mypets.html?do=save";
    public static final String url_mywallet_code = "/user/mycode.html?do=indexV3";
    public static final String url_order_detail_address = "/user/orders.html?do=address";
    public static final String url_order_detail_addressEdit = "/user/orders.html?do=addressEdit";
    public static final String url_order_detail_getAddress = "/user/orders.html?do=getAddress";
    public static final String url_order_detail_get_send_way_list = "/user/orders.html?do=getSendWayList";
    public static final String url_order_detial = "/user/orders.html?do=viewV3";
    public static final String url_order_detial_cancel = "/user/orders.html?do=delOrder";
    public static final String url_order_detial_delete = "/user/orders.html?do=deleteOrder";
    public static final String url_order_detial_follow = "/user/orders.html?do=getDelivery";
    public static final String url_order_detial_goods = "/user/orders.html?do=getgoodslist";
    public static final String url_order_list = "/user/orders.html";
    public static final String url_order_shouhuo = "/user/orders.html?do=confirmOrder";
    /**
     * Payment paths all share /payment.html and differ only by the "do" action, so the action
     * value alone selects the payment channel.
     */
    public static final String url_pay_alipay_init = "/payment.html?do=useNewAlipayAppPay";
    public static final String url_pay_alipay_trano = "/payment.html?do=useAlipayOverseaAppPay";
    public static final String url_pay_kj_union_init = "/payment.html?do=upopKjAppPay";
    public static final String url_pay_lakala = "/payment.html?do=lakalaApp";
    public static final String url_pay_list_init = "/payment.html?do=getPayAccount";
    public static final String url_pay_union_init = "/payment.html?do=upopAppPay";
    public static final String url_pay_weixin_init = "/payment.html?do=useWeChatAppPay";
    public static final String url_prop_zhengli = "/prop/prop.html?do=reorder";
    public static final String url_sale_more = "/activity/dazhe.html";
    public static final String url_sale_news = "/activity/new.html?do=getlist";
    public static final String url_sale_news_give = "/activity/new.html?do=drop";
    public static final String url_sale_news_open = "/activity/new.html?do=openbox";
    public static final String url_sale_news_type = "/activity/new.html";
    public static final String url_send_code = "/user/bdphone.html?do=sendCode";
    public static final String url_service_reply = "/evaluation.html?do=getServeList";
    public static final String url_set_pet_post = "/main.html?do=choosePetType";
    public static final String url_setting_init = "/user/mydata.html";
    public static final String url_setting_out_login = "/login.html?do=logout";
    /**
     * Differs from url_setting_save_modify only in letter case, "modify" against "Modify". Keep
     * each as written.
     */
    public static final String url_setting_save_message = "/user/mydata.html?do=modify";
    /**
     * Capital "M" variant of url_setting_save_message.
     */
    public static final String url_setting_save_modify = "/user/mydata.html?do=Modify";
    public static final String url_show = "/content/TaoWords.html?do=Show";
    public static final String url_showpop = "/user/UserCenter.html?do=ShowPopWindow";
    public static final String url_speecialist = "/specialist/main.html?do=GetArtical";
    public static final String url_subscribe_detail_address = "/subscription/purchase/express.html";
    public static final String url_subscribe_detail_address_save = "/subscription/purchase/express.html?do=saveExpress";
    public static final String url_subscribe_detail_address_sender_list = "/subscription/purchase/express.html?do=getSendWayList";
    public static final String url_subscribe_detail_check_pay = "/subscription/purchase/pay.html";
    public static final String url_subscribe_detail_get_address = "/subscription/purchase/express.html?do=getAddress";
    public static final String url_subscribe_detail_liji_fahuo = "/subscription/purchase/detail.html?do=createOrder";
    public static final String url_subscribe_detail_liji_fahuo_tip = "/subscription/purchase/detail.html?do=getCreateOrderTips";
    /**
     * Revoke uses the v2 order close page, while its tip comes from the purchase detail page via
     * url_subscribe_detail_revoke_tip.
     */
    public static final String url_subscribe_detail_revoke = "/subscription/v2/order/close.html";
    public static final String url_subscribe_detail_revoke_tip = "/subscription/purchase/detail.html?do=getCloseTips";
    public static final String url_subscribe_detail_sender_cycle = "/subscription/purchase/cycle.html";
    public static final String url_subscribe_detail_sender_cycle_save = "/subscription/purchase/cycle.html?do=saveCycle";
    public static final String url_subscribe_detail_sender_cycle_save_tip = "/subscription/purchase/cycle.html?do=getCycleTips";
    /**
     * Detail on the v2 order pages, while list has both a purchase version, v460, and a v2
     * version, v485.
     */
    public static final String url_subscribe_detail_v460 = "/subscription/v2/order/detail.html";
    /**
     * Carries a fixed query parameter already. Extra parameters must be joined with "&", not "?".
     */
    public static final String url_subscribe_list_is_not_remind = "/subscription/purchase/remind.html?is_not_remind=1";
    public static final String url_subscribe_list_v460 = "/subscription/purchase/list.html";
    /**
     * Newer list on the v2 order pages. url_subscribe_list_v460 points at the older purchase list.
     */
    public static final String url_subscribe_list_v485 = "/subscription/v2/order/list.html";
    public static final String url_type_child = "/goods/category/main.html?do=getChildren";
    public static final String url_type_group = "/goods/category/main.html";
    public static final String url_union_login_binding = "/login.html?do=OauthBind";
    public static final String url_update_pay_pwd_init = "/user/paypass.html";
    public static final String url_update_pay_pwd_post = "/user/paypass.html?do=postSubmit";
    public static final String url_upload_info = "/device.html?do=uploadInfo";
    public static final String url_upload_packages = "/device.html?do=UploadPackageList";
    public static final String url_welcome_get_pets = "/main.html?do=IndexPets";
    /**
     * Install report uses version.html, unlike url_check_version, which uses getversion.html.
     */
    public static final String url_welcome_install_post = "/version.html?do=install";
}
