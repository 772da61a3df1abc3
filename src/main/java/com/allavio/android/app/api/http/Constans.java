/*
 * Holds the server endpoint paths the client calls, one public static String per operation,
 * grouped by feature area under banner comments. Each value is a path that starts with "/" and has
 * no scheme or host, so a base address has to be joined in front before any request can be made.
 * Many entries share one script path and differ only in the do query parameter, which names the
 * action; others are the bare script path with no query at all. The class has no methods or
 * instance state, and callers read the fields directly.
 */
package com.allavio.android.app.api.http;

/**
 * 定义客户端调用的网络地址
 *
 */
@SuppressWarnings("all")
public class Constans {

    /**
     * This is a compile-time constant, so javac copies the literal into every class that reads it.
     * Editing any final string here reaches callers only after they are recompiled. The value
     * already holds a query, so further parameters must be joined with "&": adding id=5 gives
     * "/vip/outstock/Main.html?do=Advance&id=5".
     */
    public static final String getUrl_goods_detial_distine_post_new = "/vip/outstock/Main.html?do=Advance";
    /**
     * This is a bare script path with no query string, so the first added parameter needs "?"
     * rather than "&": adding a=1 gives "/errorlog.html?a=1".
     */
    public static final String uel_post_error_message = "/errorlog.html";//上传错误文件
    /**
     * This is the only field here that is not final, so it is not a compile-time constant. Callers
     * read its current value at run time, and any code may reassign it, so a change is seen by
     * every later reader without recompiling. Its query already carries three parameters (do,
     * appname and system), so extra ones go after "&".
     */
    public static String url_download_epetmall = "/getversion.html?do=downloadNew&appname=epetmall&system=android";

    /**
     * All login variants hit /login.html, and the logout entry near the end of the class uses the
     * same script. Only the do value tells the flows apart, so keep each do value's exact spelling
     * and case, because the server receives it as written.
     */
    public static final String URL_LOGIN         = "/login.html?do=postSubmit";
    public static final String URL_PHONE_LOGIN   = "/login.html?do=dynamicPostSubmit";
    public static final String URL_HK_LOGIN      = "/login.html?do=tokenlogin";
    public static final String URL_LOGIN_ALIPAY  = "/login.html?do=getAlipayLoginData";
    public static final String URL_BIND_THIRD    = "/login.html?do=newbind";//绑定第三方登录

    /**
     * This is a bare path with no query. The avatar entry below is not a variant of it: it posts
     * to /user/mydata.html, the same script used by the settings, developer-login and modify
     * entries further down.
     */
    public static final String UPLOAD_FILE_URL   = "/upload.html";
    public static final String UPLOAD_PHOTO_URL   = "/user/mydata.html?do=saveAvatar";

    /****************************************
     ***********    首页部分    ***************
     ****************************************/
    public static final String url_welcome_install_post = "/version.html?do=install";
    /**
     * These do actions run on the root /main.html. That script is distinct from /index/main.html
     * used by the home-page entries below and from /user/main.html used by the wallet, so the
     * three must not be interchanged.
     */
    public static final String url_welcome_get_pets = "/main.html?do=IndexPets";//获取宠物类
    public static final String url_set_pet_post = "/main.html?do=choosePetType";//宠物设置部分
    /**
     * This is the bare /index/main.html path. The dynamic-data entry on the next line and the
     * skin-theme entry near the end reach the same script, adding only a do value.
     */
    public static final String url_index_init = "/index/main.html";//首页默认数据
    public static final String url_index_init_dynamic = "/index/main.html?do=getDynamicV315";//动态
    public static final String url_index_onekey_pet = "/fastbuy.html?do=getTypeList";//获得品类
    public static final String url_index_onekey_goods = "/fastbuy.html?do=getMatchGoods";//获得匹配品类的品牌
    /**
     * This is the bare /fastbuy.html path. The two entries above it add getTypeList and
     * getMatchGoods, and the pet-variety entry in the pet section adds getBigTypes to this same
     * script.
     */
    public static final String url_index_onkey = "/fastbuy.html";//一件购
    /**
     * This is the bare /package_turn.html path. The four entries below it call actions on the same
     * script: getTurnThreeMsg, postMyTurn, getPackageGoods and pullPackage.
     */
    public static final String url_index_libao = "/package_turn.html";//礼包
    public static final String url_index_surprise = "/activity/surprise.html?do=getGoodsV390";//惊喜一日达商品接口
    public static final String url_index_surprise_addReminder = "/activity/surprise.html?do=addReminder";//惊喜一日达提醒
    public static final String url_index_surprise_init = "/activity/surprise.html?do=getProList";//惊喜一日达初始化
    public static final String url_index_surprise_send_warn = "/activity/surprise.html?do=Getphonecall";//惊喜一日达发送验证

    public static final String url_index_libao_tiaojian = "/package_turn.html?do=getTurnThreeMsg";//获取转盘的条件
    public static final String url_index_libao_post = "/package_turn.html?do=postMyTurn";//抽一次
    public static final String url_index_libao_goods = "/package_turn.html?do=getPackageGoods";//礼包有商品的时候
    public static final String url_index_libao_goods_get = "/package_turn.html?do=pullPackage";//领取礼包

    public static final String url_index_reply = "/comments.html?do=listV3";//首页的首次

    /**
     * These two use /user/place.html, the same script as the address section. The setPlaceByName,
     * setPlaceByIdString and setWid entries below use /place.html with no /user prefix, which is a
     * different path.
     */
    public static final String url_index_place = "/user/place.html?do=getList";//获得地址数据
    public static final String url_index_setplace = "/user/place.html?do=setPlaceById";//设置地址
    public static final String url_index_clear = "/cleargoods.html";//获取清除类
    public static final String url_index_setPlaceByName = "/place.html?do=setPlaceByName";//首页设置地址
    public static final String url_setplacebyidstring = "/place.html?do=setPlaceByIdString";//首页设置地址，以ID形式
    public static final String url_index_clear_type = "/cleargoods.html?do=getcate";//获取清除的用品种类
    public static final String url_index_appinit = "/main.html?do=appInit";//首页的接口广告等等
    public static final String url_index_setwid = "/place.html?do=setWid";//修改业务城市，不产生地址

    /****************************************
     ***********      地址部分 ***************
     ****************************************/
    public static final String url_address_list = "/user/address.html?do=getList";//地址列表
    public static final String url_address_get_place = "/user/place.html?do=getPlace";//获取地址
    public static final String url_address_default = "/user/place.html?do=setDefault";//设为默认地址
    public static final String url_address_delete = "/user/place.html?do=delete";//删除地址
    public static final String url_address_update = "/user/place.html?do=edit";//编辑地址
    public static final String url_address_update_post = "/user/place.html?do=save";//保存地址
    /**
     * The cart entries written as "/cart/?do=..." keep the slash before "?", so
     * "/cart/?do=setPlace" asks for the /cart/ directory. Writing "/cart?do=setPlace" would ask
     * for a different path.
     */
    public static final String url_address_getAddressList = "/cart/?do=getAddressList";//购物车地址列表
    public static final String url_address_setPlace = "/cart/?do=setPlace";//购物车设置地址

    /****************************************
     ***********      品类部分 ***************
     ****************************************/
    public static final String url_type_group = "/goods/category/main.html";//获得分类数据
    public static final String url_type_child = "/goods/category/main.html?do=getChildren";//获得下一级

    /****************************************
     ***********      品牌部分 ***************
     ****************************************/
    public static final String url_brand_letter = "/brand/list/main.html?do=getall";//获得品牌城市
    /**
     * This is the bare brand-list path, while url_brand_letter above adds do=getall to the same
     * script. Every detail action below (Follow, getcode and isFollow) shares
     * /brand/detail/main.html, and the bare form of that path is url_brand_detail.
     */
    public static final String url_brand = "/brand/list/main.html";//获得品牌列表
    public static final String url_brand_detail = "/brand/detail/main.html";//获得品牌详情
    public static final String url_brand_follow = "/brand/detail/main.html?do=Follow";//关注品牌
    public static final String url_brand_getcode = "/brand/detail/main.html?do=getcode";
    public static final String url_brand_isFollow = "/brand/detail/main.html?do=isFollow";//判断是否关注

    /****************************************
     ***********优惠活动部分（部分）***************
     ****************************************/
    public static final String url_sale_news_give = "/activity/new.html?do=drop";//领取
    public static final String url_sale_news_open = "/activity/new.html?do=openbox";//开箱
    public static final String url_sale_news = "/activity/new.html?do=getlist";//获取具体
    public static final String url_sale_more_rule = "/activity/dazhe.html?do=getrule";//多种商品活动规则
    public static final String url_sale_more_type = "/activity/dazhe.html?do=getlist";//多种商品活动具体信息
    /**
     * This is the bare /activity/dazhe.html path, and the getrule and getlist entries above are
     * actions on it. In the same way, url_sale_news_type below is the bare /activity/new.html
     * behind drop, openbox and getlist.
     */
    public static final String url_sale_more = "/activity/dazhe.html";//多种商品活动
    public static final String url_sales = "/promotions.html?do=index201602";//2016最新促销的
    public static final String url_sale_news_type = "/activity/new.html";//新品开箱

    public static final String url_free_package_post = "/activity/CDKEY.html?do=getCDKEY";//请求免费礼包

    /**
     * There are two separate reservation families. This entry and url_goods_detial_distine in the
     * goods-detail section use /goods.html with stockbook and stockbookform. The first field of
     * the class and url_goods_detial_distine_new use /vip/outstock/Main.html with Advance and
     * GetPurchase.
     */
    public static final String getUrl_goods_detial_distine_post = "/goods.html?do=stockbook";

    /****************************************
     ***********      宠物部分 ***************
     ****************************************/
    public static final String url_mypet_getlocation = "/vip/service/v2/Detail.html?do=GetLocation";

    /**
     * The save, edit and del actions all target /user/mypets.html, and the bare form is
     * url_mypet_list. The entries from url_mypet_commontype on use /user/pet/Main.html with a
     * capital M, which must stay as written.
     */
    public static final String url_mypet_update_post = "/user/mypets.html?do=save";//提交宠物修改
    public static final String url_mypet_update_pet_variety = "/fastbuy.html?do=getBigTypes";//宠物品种
    public static final String url_mypet_update_init = "/user/mypets.html?do=edit";//宠物编辑的初始化
    public static final String url_mypet_delete = "/user/mypets.html?do=del";//删除宠物
    public static final String url_mypet_list = "/user/mypets.html";//宠物列表
    public static final String url_mypet_commontype = "/user/pet/Main.html?do=GetCommonType";//通用宠物接口
    public static final String url_mypet_pettype = "/user/pet/Main.html?do=GetPettype";//宠物品种
    public static final String url_mypet_postpets = "/user/pet/Main.html?do=PostPetsMsg";//提交宠物信息
    public static final String url_mypet_check_pet_name = "/user/pet/Main.html?do=checkPetName";
    public static final String url_mypet_addpet_variety = "/user/pet/Main.html?do=selectPetByRegister";//注册时候新增品种
    public static final String url_mypet_complete_add_pet = "/user/pet/Main.html?do=postByRegister";//提交新增品种信息

    /****************************************
     ***********      购物车部分 ***************
     ****************************************/
    public static final String url_cart_delete_all_invalid_goods = "/cart/?do=deleteAllInvalidGoods";//无效商品
    public static final String url_cart_coudan_cart = "/cart/coudannew.html?do=getCartInfo";//凑单的cart信息
    public static final String url_cart_coudan = "/cart/coudannew.html?do=getWare";//获取凑单信息
    /**
     * This is the bare /cart/coudannew.html path behind the getCartInfo and getWare entries just
     * above. The trailing underscore in its name is the only thing that tells it apart from
     * url_cart_coudan.
     */
    public static final String url_cart_coudan_ = "/cart/coudannew.html";

    /**
     * The cart feature uses three distinct paths: /cart/main.html here, the /cart/ directory form
     * for the edit actions, and /cart.html in url_add_goods_to_cart. They are not aliases of one
     * another.
     */
    public static final String url_cart_list = "/cart/main.html";//获取购物车列表
    public static final String url_cart_change_num = "/cart/?do=changeBuyNum";//修改商品数量
    public static final String url_cart_delete = "/cart/?do=del";//删除商品
    public static final String url_cart_delete_list = "/cart/?do=delList";//删除商品
    public static final String url_cart_check = "/cart/?do=check";//是否选中
    /**
     * This is the bare /cart/order.html path. Most checkout entries below add a do action to it,
     * but the discount-code lookup goes to /cart/code.html and the balance-use step goes to
     * /account.html.
     */
    public static final String url_cart_order = "/cart/order.html";//订单的
    public static final String url_cart_closeVipTaste = "/cart/?do=closeVipTaste";//关闭领养体验
    public static final String url_cart_closeFishTip = "/cart/?do=closeFishTip";//关闭提示
    public static final String url_cart_order_address = "/cart/order.html?do=changeAddress";//设置默认地址
    public static final String url_cart_order_goods = "/cart/order.html?do=goodsList";//购物车商品列表
    public static final String url_cart_order_code = "/cart/code.html?do=getCodepayNew";//获取优惠码
    public static final String url_cart_order_pay = "/cart/order.html?do=changePayWay";//支付方式
    public static final String url_cart_order_send = "/cart/order.html?do=changeSendWay";//配送方式
    public static final String url_cart_order_paysend = "/cart/order.html?do=chooseSendWay";//支付配送
    public static final String url_cart_order_paysend_time = "/cart/order.html?do=getSendTimeList";//获取配送时间列表
    public static final String url_cart_order_refresh_cancelLeftPay = "/cart/order.html?do=cancelLeftPay";//取消余额支付
    public static final String url_cart_order_refresh_invoice = "/cart/order.html?do=refreshRequest";//购物车刷新，发票
    public static final String url_cart_order_refresh_SetPrivacy = "/cart/order.html?do=SetPrivacy";//购物车刷新，隐私信息刷新
    public static final String url_cart_order_refresh_createOreder = "/cart/order.html?do=redRainPay";//购物车刷新，订单提交刷新


    public static final String url_cart_order_code_nor = "/cart/order.html?do=normalCodePay";//普通型优惠码
    public static final String url_cart_order_code_brand = "/cart/order.html?do=brandCodePay";//品牌优惠劵
    public static final String url_cart_order_emoney = "/cart/order.html?do=emoneyPay";//宠币支付
    public static final String url_cart_order_balance_post = "/cart/order.html?do=checkLeftPayPass";//余额支付提交
    /**
     * This path is /account.html, the same script as url_pay_list_init in the payment section. The
     * checkLeftPayPass step just above stays on /cart/order.html.
     */
    public static final String url_cart_order_balance = "/account.html?do=useLeftpay";//余额支付
    public static final String url_cart_order_post = "/cart/order.html?do=createOrder";//支付
    public static final String url_cart_order_CodePay = "/cart/order.html?do=CodePay";//优惠券
    /**
     * This path is /cart/main.html, the same script as url_cart_list, with the orderQueueTarget
     * action added.
     */
    public static final String url_cart_order_queue_target = "/cart/main.html?do=orderQueueTarget";//排队中查看订单，查看目标页面,有登陆功能
    public static final String url_cart_auto_register = "/cart/order.html?do=autoReg";//自动注册

    /****************************************
     ***************  商品详情部分-接口 ***************
     ****************************************/
    public static final String url_goods_detail_btn_add_tips = "/vip/outstock/Main.html?do=AddTips";//新的保存购入提示

    /**
     * GetPurchase shares /vip/outstock/Main.html with the first field of the class and with
     * url_goods_detail_btn_add_tips. Only the do value (GetPurchase, Advance or AddTips) separates
     * them.
     */
    public static final String url_goods_detial_distine_new = "/vip/outstock/Main.html?do=GetPurchase";//获取预定信息
    public static final String url_goods_detial = "/goods/detail/main.html";//商品详情
    public static final String url_goods_detial_address = "/goods/detail/main.html?do=getDynamic";//到货地址
    public static final String url_goods_detial_distine = "/goods.html?do=stockbookform";//预定表单
    /**
     * Adding to favourites uses /user/favorites.html with do=addMany. The collection section reads
     * and deletes through the same script, with no do value and with do=del.
     */
    public static final String url_goods_detial_collect = "/user/favorites.html?do=addMany";//收藏
    public static final String url_add_goods_to_cart="/cart.html?do=addToCart";//加入购物车
    public static final String url_goods_detial_dapei = "/goods.html?do=getWithbuyList";//搭配购买信息
    public static final String url_goods_detial_asks = "/goods.html?do=getConsultTypes";//商品咨询类别
    public static final String url_goods_detial_asks_init = "/goods.html?do=getConsultForm";//咨询初始化
    public static final String url_goods_detial_asks_post = "/goods.html?do=postConsult";//咨询提交


    //代验证
    public static final String url_goods_daiyan_init = "/daiyan.html";//代验证初始化
    public static final String url_goods_daiyan_post = "/daiyan.html?do=postData";//代验证提交

    /****************************************
     ***********   商品搜索部分 ***************
     ****************************************/
    public static final String url_goods_search_union = "/search/main.html?do=suggest";//搜索提示
    /**
     * This is the bare /goods/list/main.html path. The getAttachmentsPic entry on the next line
     * reaches the same script.
     */
    public static final String url_goods_list = "/goods/list/main.html";//商品列表
    public static final String url_goods_photo_list = "/goods/list/main.html?do=getAttachmentsPic";//商品评价的晒单
    /**
     * getViewed and gethistory are separate actions on /goodslist.html, and the all-lowercase
     * spelling of gethistory must be kept. closeWindow and getHotkeys below use the same script.
     */
    public static final String url_goods_record = "/goodslist.html?do=getViewed";//浏览记录
    public static final String url_goods_record_ = "/goodslist.html?do=gethistory";//浏览记录
    public static final String url_maosha_close_windoe = "/goodslist.html?do=closeWindow";//关闭毛沙弹窗
    public static final String url_goods_search = "/goodslist.html?do=getHotkeys";//搜索热词
    public static final String url_goods_asks_list = "/goods.html?do=getConsults";//获取商品相关的咨询列表
    /****************************************
     ***********      评论部分    ***************
     ****************************************/
    public static final String url_comment_page = "/article/Comment.html?do=MoreComments";//获取评论详情
    /**
     * Reply shares /article/Comment.html with MoreComments. The video entries in the later section
     * use /article/Video.html, which is a different script.
     */
    public static final String url_send_comment = "/article/Comment.html?do=Reply";//发表评论


    /****************************************
     ***********      粉之派    ***************
     ****************************************/
    public static final String url_fashion = "/fashion/main.html";//效果图页面
    public static final String url_fashion_getPayInfo = "/fashion/main.html?do=getPayInfo";//效果图页面支付信息


    /****************************************
     ***********      结算界面 ***************
     ****************************************/
    public static final String url_service_reply = "/evaluation.html?do=getServeList";//结算服务
    /**
     * This is the bare /evaluation.html path. The getServeList, save and refuse entries around it
     * are do actions on the same script.
     */
    public static final String url_service_evaluate_post = "/evaluation.html";//评价服务提交
    public static final String url_service_evaluate_save_post = "/evaluation.html?do=save";//隐藏评价服务提交
    public static final String url_refuse_evaluate_post = "/evaluation.html?do=refuse";//服务暂不评价提交

    /****************************************
     ***********      赛事临时借用  ***************
     ****************************************/
    public static final String url_speecialist = "/specialist/main.html?do=GetArtical";//赛事界面列表
    public static final String url_expert_list = "/specialist/main.html?do=list";//专家列表
    public static final String url_expert_detail_list = "/specialist/artical.html?do=GetArtical";//专家详情列表
    public static final String url_video_list="/article/Video.html?do=List";//视频列表
    public static final String url_video_detail="/article/Video.html?do=getVideo";//视频详情

    /****************************************
     ***********      爪爪联盟  ***************
     ****************************************/
    public static final String url_adorable_claw_union = "/union/user/User.html?do=UserInfo";//爪爪的联盟首页
    /**
     * This path is /union/main.html, unlike the user-info entry above, which sits under
     * /union/user/User.html.
     */
    public static final String url_adorableclawunion_comments="/union/main.html?do=Zan";//爪爪的联盟朋友圈
    public static final String url_adorableclawunion_experientialteacher_main = "/union/trial/Main.html";

    /****************************************
     ***********      我的Epet部分    ***************
     ****************************************/
    public static final String url_myepet_center = "/user/UserCenter.html";//个人中心
    public static final String url_myreply_unreply = "/user/comment.html?do=orderCommentList";
    public static final String url_myreply_post = "/user/comment.html?do=goodCommentFormPost";
    public static final String url_myreply_post_init = "/user/comment.html?do=goodCommentForm";
    /**
     * This is the bare /user/comment.html path behind the three comment actions above it.
     */
    public static final String url_myreply_replyed = "/user/comment.html";

    /****************************************
     ***********      好友基金部分 ***************
     ****************************************/
    public static final String url_epet_jijin_main = "/friend/fund.html";//基金首页
    public static final String url_epet_jijin_dongtai = "/friend/fund.html?do=friendDynamic";//好友动态
    public static final String url_epet_jijin_favourite = "/friend/fund.html?do=getGoodsList";//商品列表
    public static final String url_epet_jijin_friends = "/friend/fund.html?do=GetFriendList";//好友列表
    public static final String url_epet_jijin_friends_delete = "/friend/fund.html?do=DelFriends";//删除好友
    public static final String url_epet_jijin_profit = "/friend/fund.html?do=FriendIncomeList";//收益列表
    public static final String url_epet_jijin_InviteFriend = "/friend/main.html?do=InviteFriend";//邀请好友

    /****************************************
     ***********      退换货部分 ***************
     ****************************************/
    public static final String url_epet_return_records = "/user/rgoods.html";//退换货记录
    public static final String url_epet_return_apply = "/user/rgoods.html?do=returnGoods";//申请退换货
    public static final String url_epet_return_apply_post = "/user/rgoods.html?do=postReturn";//提交退换货申请
    public static final String url_epet_return_apply_rgoodsInfo = "/user/rgoods.html?do=rgoodsInfo";//退换货信息
    public static final String url_epet_return_edit = "/user/rgoods.html?do=getGistics";//获取物流信息
    public static final String url_epet_return_edit_post = "/user/rgoods.html?do=addSetwl";//提交物流信息

    /****************************************
     ***********      钱包部分 ***************
     ****************************************/
    public static final String url_myepet_wallet_main = "/user/main.html?do=mywallet";
    public static final String url_myepet_wallet_charge_init = "/user/recharge.html";//充值
    public static final String url_myepet_wallet_cash_record = "/user/drawmoney.html?do=getList";//提现记录
    public static final String url_myepet_wallet_getcash_init = "/user/drawmoney.html";//提现
    public static final String url_myepet_wallet_getcash_post = "/user/drawmoney.html?do=add";
    public static final String url_myepet_wallet_score_record = "/user/credits.html";//积分记录
    public static final String url_myepet_wallet_red_packet = "/user/hongbao.html";//拆开红包
    public static final String url_myepet_wallet_balance_record = "/user/balance.html";//余额记录
    public static final String url_myepet_wallet_emoney_record = "/user/emoney.html";//宠币记录


    /****************************************
     ***********      我的编号部分    ***************
     ****************************************/
    public static final String url_mywallet_code = "/user/mycode.html?do=indexV3";//电子券、优惠券

    /****************************************
     ***********      我的信息部分    ***************
     ****************************************/
    public static final String url_myepet_message = "/user/message.html?do=indexV3";//未读信息

    /****************************************
     ***********      签到界面    ***************
     ****************************************/
    public static final String url_myepet_daysign = "/user/DaySign.html";//签到

    /****************************************
     ***********      小小弹窗    ***************
     ****************************************/
    public static final String url_showpop = "/user/UserCenter.html?do=ShowPopWindow";//小弹窗
    /****************************************
     ***********      订单部分    ***************
     ****************************************/
    public static final String url_order_list = "/user/orders.html";//我的订单,订单查询
    public static final String url_order_detial_goods = "/user/orders.html?do=getgoodslist";//订单详情商品
    public static final String url_order_shouhuo = "/user/orders.html?do=confirmOrder";//确认收货
    public static final String url_order_detial = "/user/orders.html?do=viewV3";//订单详情的信息，还有操作信息都有
    /**
     * deleteOrder and delOrder (cancel, on the next line) are different actions with similar
     * spellings. Swapping them would send the other operation to the server.
     */
    public static final String url_order_detial_delete = "/user/orders.html?do=deleteOrder";//删除订单
    public static final String url_order_detial_cancel = "/user/orders.html?do=delOrder";//取消订单
    public static final String url_order_detial_follow = "/user/orders.html?do=getDelivery";//物流信息

    /****************************************
     ***********     身份认证    ***************
     ****************************************/
    public static final String url_post_auth = "/idcard.html?do=idCardVerifySubmit";//提交身份认证
    /**
     * This is the bare /idcard.html path. The submit entry above and the uploadImage entry on the
     * next line are actions on it, while the two device entries after it use /device.html.
     */
    public static final String url_name_auth_index = "/idcard.html";
    public static final String url_upload_idcard= "/idcard.html?do=uploadImage";
    public static final String url_upload_info= "/device.html?do=uploadInfo";
    public static final String url_upload_packages= "/device.html?do=UploadPackageList";


    /****************************************
     ***********     我的收藏    ***************
     ****************************************/
    public static final String url_mycollect_init = "/user/favorites.html";//获取
    public static final String url_mycollect_delete = "/user/favorites.html?do=del";//删除
    /**
     * This holds the same string as url_index_zhishi_newpetclass, but the two fields are separate
     * constants. Changing one value does not change the other.
     */
    public static final String url_mycollect_petknows = "/zhishi/detail.html";//获取百科具体信息
    public static final String url_mycollect_zhishi = "/zhishi/favorites.html";//知识箱

    /**
     * addKnowledge is an action on /zhishi/favorites.html, the script whose bare form is
     * url_mycollect_zhishi just above.
     */
    public static final String url_mycollect_zhishi_state = "/zhishi/favorites.html?do=addKnowledge";//存储知识箱状态修改
    /****************************************
     ***********    医学的web    ***************
     ****************************************/
    public static final String url_index_zhishi_newpetclass = "/zhishi/detail.html";//新的医学百科

    /****************************************
     ***********       注册部分     ***************
     ****************************************/
    public static final String url_register_check_phone = "/register.html?do=postPhone";//检测手机号
    public static final String url_register_post = "/register.html?do=postSubmit";//注册


    /****************************************
     *********** 设置界面-相关- 部分 ***************
     ****************************************/
    //修改登录密码
    public static final String url_update_login_pwd_init = "/user/loginpass.html";//获取初始化信息
    public static final String url_update_login_pwd_post = "/user/loginpass.html?do=postSubmit";//提交修改登陆密码
    //修改支付密码
    public static final String url_update_pay_pwd_init = "/user/paypass.html";//获取初始化信息
    public static final String url_update_pay_pwd_post = "/user/paypass.html?do=postSubmit";//提交更改支付密码

    /**
     * debuguser is a further action on /user/mydata.html, the script also used by the avatar,
     * settings and modify entries.
     */
    public static final String url_develop_login = "/user/mydata.html?do=debuguser";//开发者登陆
    //忘记密码
    public static final String url_find_login_pwd = "/user/getpassword.html";//找回初始化密码
    public static final String url_find_login_pwd_post = "/user/getpassword.html?do=resetword";//提交修改密码
    /**
     * sendCode runs on /user/bdphone.html, the same script as url_bind_phone below, even though it
     * sits under the forgotten-password heading.
     */
    public static final String url_send_code = "/user/bdphone.html?do=sendCode";//发送验证码
    //绑定手机
    public static final String url_bind_phone = "/user/bdphone.html?do=postSubmitV3";
    //绑定邮箱
    public static final String url_bind_email = "/user/bdemail.html?do=doemail";
    //投诉
    public static final String url_setting_feed_post= "/tousu.html";
    //设置界面信息
    public static final String url_setting_init = "/user/mydata.html";//获取设置界面信息
    /**
     * This is the only /login.html action outside the login group near the top of the class.
     */
    public static final String url_setting_out_login = "/login.html?do=logout";//退出登录
    public static final String url_setting_save_message = "/user/mydata.html?do=modify";//修改设置信息

    /****************************************
     ***********     支付界面    ***************
     ****************************************/
    public static final String url_pay_union_init = "/payment.html?do=upopAppPay";//银联支付
    public static final String url_pay_alipay_init = "/payment.html?do=useNewAlipayAppPay";//支付宝支付
    public static final String url_pay_alipay_trano = "/payment.html?do=useAlipayOverseaAppPay";//跨境支付
    public static final String url_pay_weixin_init = "/payment.html?do=useWeChatAppPay";//微信支付
    public static final String url_pay_list_init = "/account.html?do=getPayAccount";//支付方式
    public static final String url_pay_lakala = "/payment.html?do=lakalaApp";//拉卡拉支付

    /****************************************
     ***********     版本升级    ***************
     ****************************************/
    public static final String url_check_version = "/getversion.html";//新版本检查
    /****************************************
     ***********     皮肤主题    ***************
     ****************************************/
    public static final String url_check_skin = "/index/main.html?do=getskintheme";//获取皮肤主题
    /****************************************
     ***********     代金劵   ***************
     ****************************************/
    public static final String url_prop_main = "/prop/prop.html";//代金劵
    public static final String url_prop_zhengli = "/prop/prop.html?do=reorder";//整理代金劵

    /****************************************
     ***********     活动方面   ***************
     ****************************************/
    public static final String url_sale_huangou = "/promotion/totalBuy.html";//最高优惠
    public static final String url_sale_huangou_child = "/promotion/totalBuy.html?do=getList";//最高优惠列表
}
