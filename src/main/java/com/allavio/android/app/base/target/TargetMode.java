/*
 * Defines the shared string constants for target actions. Most hold an action value, such as
 * "goods" or "web", and targetMode, targetParams and targetCallBack hold the key names "mode",
 * "param" and "callback". The class holds only static final fields and has no methods or state.
 * Each value is a compile-time constant String, so it can serve as a switch case label and is
 * inlined into callers when they compile. Changing a value therefore also means recompiling every
 * class that reads it.
 */
package com.allavio.android.app.base.target;

/**
 * Acts only as a namespace. Nothing here creates or changes state, so adding a target means adding
 * one more public static final String with a value no other constant uses.
 */
public class TargetMode {
    /**
     * 数据参数定义
     */
    public static final String targetMode = "mode";
    /**
     * Like targetMode above, this holds a key name rather than an action value, under the Javadoc
     * that calls them data parameter definitions.
     */
    public static final String targetParams = "param";

    /**
     * 执行方式
     */
    public static final String targetCallBack = "callback";
 

    /**
     * 图片按钮显示
     */
    public static final String IMG_BUTTON_DIALOG = "img_button_dialog";



    /**
     *指定的type="globle"才进入到跳转模式
     */
    public static final String type_globle = "globle";


    //关闭大红包界面
    public static final String TARGET_CLOSE_RED = "close_activity_alert";

    /**
     * goSale
     */
    public static final String TARGET_NEWS_GOODS = "news_goods";
    /**
     * 圈圈
     */
    public static final String TARGET_MZLM = "";
    /**
     * 萌抓狼蟆——显示一组评论
     */
    public static final String TARGET_MZLM_COMMENTS = "mengzhua_comments";
    /**
     * 萌抓狼蟆——显示一个人的动态消息
     */
    public static final String TARGET_MZLM_PERSIONHOME = "mengzhua_personhome";

    /**
     * 定义时间在闹钟上显示
     */
    public static final String TARGET_GO_TIME_ALBUM = "time_album";

    /**
     * 把焦点放到购物车
     */
    public static final String TARGET_CART = "cart";
    /**
     * 清空购物车中所有商品
     */
    public static final String TARGET_CLEAR_WARE = "clear_ware";

    ///////////////////////////////////////////////////////////////
    // Module Define ID
    ////////////////////////////////////////////////////////////
    /**
     * WEB
     */
    public static final String TARGET_WEB = "web";
    /**
     * 播放视频创建界面
     */
    public static final String TARGET_VIDEO_PLAY = "video_play";
    /**
     * 精彩专题
     */
    public static final String TARGET_SHEET = "sheet";

    //////////////////////////////////////////////////////////////
    // Constants Define
    /////////////////////////////////////////////////////////////
    public static final String TARGET_GOODS_EXTEND = "goods_extend";
    /**
     * Goods
     */
    public static final String TARGET_ASYNCPOP = "AsyncPop";
    /**
     * Mixed-case values such as "detailNewSheet" must be matched exactly, because String.equals
     * and string switches are case-sensitive.
     */
    public static final String TARGET_DETAILNEWSHEET = "detailNewSheet";
    /**
     * The "Goods" Javadoc two lines up is attached to TARGET_ASYNCPOP. This constant carries no
     * doc of its own and holds "goods".
     */
    public static final String TARGET_GOODS = "goods";
    /**
     * Brand
     */
    public static final String TARGET_BRAND = "brand_homepage";
    /**
     * Intent
     */
    public static final String TARGET_INTENT = "intent";
    /**
     * Register
     */
    public static final String TARGET_REGISTER = "register";

    /**
     * back 返回上一页
     */
    public static final String TARGET_BACK = "back";

    /**
     * LOgin
     */
    public static final String TARGET_LOGIN = "login";
    /**
     * 返回首页
     */
    public static final String TARGET_INDEX = "backtohome";
    /**
     * 商品分类
     */
    public static final String TARGET_SALES = "sales";
    /**
     * LowPrice
     */
    public static final String TARGET_LOWPRICE = "lowprice";
    /**
     * IMAGE
     */
    public static final String TARGET_IMAGE = "image";
    /**
     * ToAST
     */
    public static final String TARGET_TOAST = "toast";
    /**
     * Search
     */
    public static final String TARGET_SEARCH = "search";
    /**
     * Search
     */
    public static final String TARGET_GO_SEARCH = "search";
    /**
     * Search
     */
    public static final String TARGET_GO_SEARCH_LIST = "search_list";
    /**
     * Alert
     */
    public static final String TARGET_ALERT = "alert";
    /**
     * 双回调alert
     */
    public static final String TARGET_ALERT_CALLBACK = "alert_callback";
    /**
     * WEBBOTTOM
     */
    public static final String TARGET_BOTTOM_WEB = "bottom_web";
    /**
     * GOODSLIST
     */
    public static final String TARGET_GOODS_LIST = "goods_list";
    /**
     * GOODSLIST V4
     */
    public static final String TARGET_GOODS_LIST_V4 = "goods_list_v4";
    /**
     * GOODSLIST V4
     */
    public static final String TARGET_COUPON_GOODS_LIST_SEARCH_V4 = "coupon_goods_list_search_v4";
    /**
     * ORDERLIST
     */
    public static final String TARGET_ORDER_LIST = "order_list";

    //饰品权限分类
    public static final String TARGET_PACKAGE = "my_prop";
    //饰品权限分类
    public static final String TARGET_FREE_PACKAGE = "giftbag";
    //物流展示
    public static final String ALERT_WEB = "alert_web";

    /**
     * Holds "qrcode". No other constant in this class shares that value.
     */
    public static final String TARGET_QRCODE = "qrcode";
    /**
     *  同步登录态
     */
    public static final String TARGET_SYNLOGIN = "synlogin";

    /**
     * 订单详情
     */
    public static final String TARGET_ORDER_DETIAL = "order";
    /**
     * Holds "edit_order", separate from TARGET_ORDER_DETIAL's "order". Exact comparison does not
     * treat "edit_order" as a match for "order".
     */
    public static final String TARGET_EDIT_ORDER = "edit_order";
    /**
     * 购物车
     */
    //加入购物车
    public static final String TARGET_ADDCART = "addcart";
    //现在购买
    public static final String TARGET_BUY_NOW = "buy_now";
    /**
     * 文件分享
     */
    public static final String TARGET_SHARE_TO = "shareto";
    /**
     * 300指定红包分享
     */
    public static final String TARGET_SHARE_FOR_ENVELOPE = "sharetoenvelope";
    /**
     * 海报分享
     */
    public static final String TARGET_SHAER_POSTER = "sharePoster";

    /**
     * 添加精彩评论
     */
    public static final String TARGET_ADD_EVALUATION = "addEvaluation";
    /**
     * 评价入口
     */
    public static final String TARGET_EDIT_EVALUATION = "evaluation";
    /**
     * 换货入口
     */
    public static final String TARGET_EDIT_EXCHANGE = "exchange";
    /**
     * 物流查询
     */
    public static final String TARGET_EDIT_LOGISTICS = "wuliu";


    /**
     * 跳入主页
     */
    public static final String TARGET_INDEX_SINGLE = "index_single_415";
    /**
     * 更新将要宠物信息(跳转首页再选择)
     */
    public static final String TARGET_UPDATE_PET = "update_pet";
    /**
     * 添加现有宠物信息
     */
    public static final String TARGET_PET_ADD = "add_pet";
    /**
     * 我的宠物
     */
    public static final String TARGET_MYPET = "myPet";

    /**
     * 添加现有宠物信息（猫狗饭购登陆后保存宠物入口）
     */
    public static final String TARGET_PET_MEDAL = "pet_medal";
    /**
     * 添加将要宠物信息
     */
    public static final String TARGET_ADD_SUBSCRIBE = "add_subscribe";
    /**
     * 添加小狗信息
     */
    public static final String TARGET_ADD_PETFIRST = "add_petFirst";


    //普通拨打电话(拨打指定号码)
    public static final String TARGET_CALL_PHONE = "call_phone";
    /**
     * 收货地址
     */
    public static final String TARGET_EDIT_ADDRESS = "edit_address";
    /**
     * Sits under the shipping-address Javadoc that belongs to TARGET_EDIT_ADDRESS, but it is a
     * separate value: "my_address" versus "edit_address".
     */
    public static final String TARGET_MY_ADDRESS = "my_address";
    /**
     * 我的钱包
     */
    public static final String TARGET_MY_ACCOUNT = "my_account";
    /**
     * 我的优惠券
     */
    public static final String TARGET_MY_PAPER = "my_paper";
    //消息中心
    public static final String TARGET_MESSAGE_CENTER = "my_msg";
    //返回该用户提问记录
    public static final String TARGET_MY_ASKS = "my_asks";
    /**
     * 参与记录
     */
    public static final String TARGET_MY_REPLYS = "my_replys";

    /**
     * 返利记录
     */
    public static final String TARGET_MY_RETURN_RECORDS = "rep_return";
    /*
     *  返回百度地图导航返回脚本
     */
    public static final String TARGET_GO_OUT_MAP="out_map";

    /*
     *  返回评论成功的脚本
     */
    public static final String TARGET_MY_EVALUATE_SUCCESS = "my_evaluate_success";
    /**
     * These five constants have no Javadoc. Like the other "my_" values in this class, each one is
     * distinct.
     */
    public static final String TARGET_MY_EMONEY = "my_emoney";
    public static final String TARGET_MY_COLLECTS = "my_collects";
    public static final String TARGET_MY_CREDITS = "my_credits";
    /**
     * The "bind_" values are separate strings. "bind_email" and "bind_phone" never compare equal
     * to each other.
     */
    public static final String TARGET_BIND_EMAIL = "bind_email";
    public static final String TARGET_BIND_PHONE = "bind_phone";

    /**
     * Holds "wuliu", the same value as TARGET_EDIT_LOGISTICS. The two are interchangeable in
     * comparisons, and a single switch cannot use both as case labels because that would be a
     * duplicate label.
     */
    public static final String TARGET_ORDER_WULIU = "wuliu";
    /**
     * Callers match on the value "hospital_location_information", not on the constant's name.
     */
    public static final String TARGET_LOCATION_INFORMATION = "hospital_location_information";
    /**
     * 批量删除宠物信息
     */
    public static final String TARGET_PET_SUBSCRIBE = "pet_subscribe";
    /**
     * 添加二手宠物信息
     */
    public static final String TARGET_ADD_PETSEC = "add_petSec";
    /**
     * Holds "add_petThird". It differs from "add_petSec" and "add_petFirst" only in its suffix,
     * and the case shown here must be matched exactly.
     */
    public static final String TARGET_ADD_THIRD = "add_petThird";
    /**
     * Holds "add_petSec_allPetType", which does not equal TARGET_ADD_PETSEC's "add_petSec".
     */
    public static final String TARGET_PET_SEC_ALLPETTYPE_ADD = "add_petSec_allPetType";


    /**
     * 知识分类列表
     */
    public static final String TARGET_KNOWLEDGE_LIST = "knowledge_list";

    /**
     * 一键统计
     */
    public static final String TARGET_ONE_KEY = "one_key";
    /**
     * POP提现
     */
    public static final String TARGET_JIJIN = "friend_funds";
    /**
     * Values such as "daiyan" and "dazhe" follow the constant names. The next two constants do not
     * follow that pattern.
     */
    public static final String TARGET_DAIYAN = "daiyan";
    public static final String TARGET_DAZHE = "dazhe";
    /**
     * TARGET_SURPRISE holds "miaosha", while TARGET_SURPRISE1 on the next line holds "surprise".
     * These are two different incoming values.
     */
    public static final String TARGET_SURPRISE = "miaosha";
    public static final String TARGET_SURPRISE1 = "surprise";

    /**
     * Holds "my_balance", distinct from TARGET_MY_ACCOUNT's "my_account".
     */
    public static final String TARGET_MY_BALANCE = "my_balance";
    public static final String TARGET_BRAND_LIST = "brand_list";
    /**
     * 支付宝
     */
    public static final String TARGET_PAY_RESULT = "payresult";
    /**
     * "paychoose" and "new_paychoose" on the line below are distinct values. Exact comparison
     * keeps the two apart.
     */
    public static final String TARGET_PAY_CHOOSE = "paychoose";
    public static final String TARGET_PAYMENT = "payment";
    public static final String TARGET_NEW_PAYCHOOSE = "new_paychoose";
    //点击易宠商城图标触发事件
    public static final String TARGET_INDEX_TO_OPGC = "home_to_opgc";
    //自营二级图标更新
    public static final String TARGET_REFRESH_OPGC = "refresh_opgc";
    /**
     * Holds "open_store" and has no Javadoc.
     */
    public static final String TARGET_OPEN_STORE = "open_store";
    /**
     * UPDATE
     */
//更新将要宠物信息(品种选择界面)
    public static final String chang_pet_type = "chang_pet_type";
    //跳转宠物品种
    public static final String TARGET_TO_VARIETY = "pet_category";
    /**
     * "pet_cateGoBack" has an internal capital G. A lowercased incoming value would not match it.
     */
    public static final String TARGET_PET_CATEGOBACK = "pet_cateGoBack";
    //前往实名认证
    public static final String TARGET_TO_AUTH_IDCARD = "auth_idcard";


    /**
     * 打开掌忆淘页面
     */
    public static final String TARGET_OPEN_EXTERNAL_WEB = "openExternalWeb";

    /**
     * These three chat values are distinct. Exact comparison does not match "xnToChat_with_alert"
     * against "xnToChat".
     */
    public static final String TARGET_TO_XNCHAT = "xnToChat";
    public static final String TARGET_XNCHAT = "xnChat";
    public static final String TARGET_XNTOCHAT_WITH_ALERT = "xnToChat_with_alert";

    /**
     * These constants omit the TARGET_ prefix but hold the same kind of plain action string as the
     * rest of the class.
     */
    public static final String EXPERT_INFO = "expert_info";
    public static final String EXPERT_LIST = "expert_list";
    public static final String SET_INFO = "setting_info";
    /**
     * "rank" and "rankHeat" are separate values, and neither equals the other.
     */
    public static final String RANK_LIST_INSIDE = "rank";
    public static final String RANK_LIST_HEAT = "rankHeat";


    /**
     * The three "copartner_" values differ only in their middle word, each being a distinct
     * string.
     */
    public static final String COPARTNER_BIND = "copartner_bind";
    public static final String COPARTNER_CANTACT_BIND = "copartner_contact_bind";
    public static final String COPARTNER_MANUAL_BIND = "copartner_manual_bind";

    /**
     * 跳转成长空间入口
     */
    public static final String TARGET_GO_BOOK_VIDEO = "cuteBookVideo";

    /**
     * 用户提交保存信息
     */
    public static final String TARGET_USER_SAVE_CENTER = "userSaveCenter";
    /**
     * 微信养宠
     */
    public static final String TARGET_WECHAT_BREEDING_PET = "wechat_breeding_pet";

    /**
     * chao 潮好玩进入模块区域
     * E种草
     */
    public static final String TARGET_CHAO_VIDEO = "chao_video";

    /**
     * 跳转珍稀萌宠
     */
    public static final String TARGET_CHAO_HOT_VIDEO = "hot_video";
    /**
     * 联盟订单明细列表
     */
    public static final String TARGET_PARTNER_SHARE = "partnerShare";

    /**
     * 定制服务之服务评价
     */
    public static final String SERVICE_EVALUATION = "service_evaluation";
    /**
     * 跳转指定界面，先判断登录态
     */
    public static final String ORDER_PURCHASE_LIST = "order_purchase_list";
    /**
     * 订阅信息指定动作跳转
     */
    public static final String TARGET_SUBSCRIPTION_ORDER_DETAIL = "subscriptionOrderDetail";

    //epethk_index
    public static final String TARGET_EPETHK_INDEX="epethk_index";
    //时尚/领养,预售
    public static final String TARGET_CHAO_FASHIONS_PRESELL = "fashions_presell";

    /**
     * 直播
     */
    public static final String LIVE = "live";
    /**
     * Holds "dialog_425". This last constant has no Javadoc.
     */
    public static final String TARGET_DIALOG_425 = "dialog_425";
}
