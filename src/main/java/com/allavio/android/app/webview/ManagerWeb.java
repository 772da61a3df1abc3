/*
 * Static helpers that turn requests coming from web pages into native app actions. go matches a
 * type string and hands the param to a GoActivity, ManagerRoute or navigator call. Other helpers
 * build wap URLs, set the version, fw and pet_type query parameters, and format javascript: call
 * strings. Some show dialogs whose buttons call back into a MyWebView, and parseUpdatePet syncs
 * the stored main pet id and posts a change event. There is no instance state; everything goes
 * through constants and app-wide singletons.
 */
package com.allavio.android.app.webview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.EpetTypeChangeEvent;
import com.allavio.android.app.dialog.epartner.EPartnerDialog;
import com.allavio.android.app.entity.myepet.EntityCenterInfo;
import com.allavio.android.app.library.address.AddressUtil;
import com.allavio.android.app.manager.jump.GoActivity;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import app.config.ApiServerConfig;
import app.config.AppConfig;
import app.config.SwitchConfig;

import java.util.HashMap;

import app.jump.TargetNavigator;
import app.router.RouteNavigator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppPrefs;
import app.util.LogUtils2;

public class ManagerWeb {

	public final static String url_sale_wap = "http://sale.store.example";
	public final static String url_sale_wap_huidu = "http://sale.sx.store.example";
	public static final String url_sale_wap_dev = "http://sale.dev.store.example";// 商户测试分支

	/**
	 * addUrlHeadforUrl prefixes paths with this host, or with url_head_wap_dev when the seller
	 * switch is on.
	 */
	private final static String url_head_wap = "http://wap.store.example";
	public final static String url_head_wap_huidu = "http://wap.sx.store.example";
	private final static String url_head_wap_dev = "http://wap.dev.store.example";// 开发测试分支

	/**
	 * Types are compared one by one in the order written and the first match wins. requestCode is
	 * forwarded only for payment, edit_address, edit_order and AsyncPop. Some branches expect
	 * param to be a JSON object string rather than a plain value.
	 */
	public static void go(Context context, String type, String param, String requestCode) {
		LogUtils2.logInfo("内部跳转：mode=" + type + ",param:" + param);
		if(context==null)return;
		// A null context or an empty type makes go return before any branch is tried.
		if (TextUtils.isEmpty(type))return;

		if ("payment".equals(type)) {// 支付
			GoActivity.GoEpetOrderPay(context, param, requestCode);
		} else if ("login".equals(type)) {
			GoActivity.GoLogin(context);
		}  else if ("edit_address".equals(type)) {
			// With an empty param the add-address screen opens with "0". Otherwise the param goes
			// to the update screen.
			if (TextUtils.isEmpty(param))
				AddressUtil.goAddressAdd(context, "0", requestCode);
			else
				AddressUtil.goAddressUpdate(context, param, requestCode);
		} else if ("evaluation".equals(type)) {
			// param is parsed with fastjson, and only its oid field is passed on.
			com.alibaba.fastjson.JSONObject data = JSON.parseObject(param);
			GoActivity.GoEpetOrderReply(context, data.getString("oid"));
		} else if ("wuliu".equals(type)) {
			GoActivity.GoEpetOrderFollow(context, param);
		} else if ("edit_order".equals(type)) {
			GoActivity.GoCartOrder(context, param, requestCode);
		} else if ("order_list".equals(type)) {
			// With an empty param the order list opens through the int overload with 0. Otherwise
			// the string overload gets the param.
			if (TextUtils.isEmpty(param)) {
				GoActivity.GoEpetOrderList(context, 0);
			} else {
				GoActivity.GoEpetOrderList(context, param);
			}
		} else if ("brand_homepage".equals(type)) {// 品牌专场
			GoActivity.GoActivityGoodsBrandDetial(context, param);
		} else if ("goods_list".equals(type)) {// 商品列表
			// These list and rank types are forwarded unchanged to ManagerRoute with an empty
			// fourth argument.
			ManagerRoute.jump(context, type, param, "");
		} else if ("goods_list_v4".equals(type)) {// 惊喜优惠排序免邮列表
			ManagerRoute.jump(context, type, param, "");
		} else if ("coupon_goods_list_search_v4".equals(type)) {// 优惠券列表
			ManagerRoute.jump(context, type, param, "");
		} else if ("rank".equals(type)) {
			ManagerRoute.jump(context, type, param, "");
		} else if ("goods".equals(type)) {// 商品详情
			GoActivity.GoGoodsDetail(context, param, 0, "");
		} else if ("order".equals(type)) {// 订单详情
			GoActivity.GoEpetOrderDetial(context, param);
		} else if ("web".equals(type)) {
			GoActivity.GoDetialWeb(context, param);
		} else if ("openExternalWeb".equals(type)) {
			GoActivity.GoBrowser(context, param);
		} else if ("sheet".equals(type)) {
			GoActivity.showBottomDialog(context, param);
		} else if ("detailNewSheet".equals(type)) {
			GoActivity.showBottomListDialog(context, param);
		} else if ("goods_extend".equals(type)) {// 扩展类型
			goGoodsDetialByFromway(context, param);
		} else if ("miaosha".equals(type)) {// 惊喜
			GoActivity.goDaydaySurprise(context, param);
		} else if ("surprise".equals(type)) {
			GoActivity.goDaydaySurprise(context, param);
		} else if ("index_single_415".equals(type)) {// 专题活动
			// param is a JSON object whose nested "param" string is what gets passed.
			GoActivity.goIndexSingle(context, (JSON.parseObject(param)).getString("param"));
		} else if ("chao_video".equals(type)) {//小萌视频
			GoActivity.goWetGradeVideo(context,param);
		} else if ("hot_video".equals(type)) {//萌宠标签
			GoActivity.goWetGradeList(context);
		} else if ("xnChat".equals(type)) {// 万能分流
			GoActivity.GoEpetMsgCenter(context);
		} else if ("xnToChat".equals(type)) {//客服消息处理
			GoActivity.goCustomer(context,null,param,"从通知进入咨询");
		} else if ("add_petSec_allPetType".equals(type)) {
			// This branch launches from the activity tracked by MyActivityManager instead of the
			// given context.
			GoActivity.goPetVarietiesRetrieval(MyActivityManager.getInstance().getCurrentActivity(),param);
		} else if (type.equals("backtohome")) {//跳首页
			GoActivity.goIndex();
		} else if (type.equals("")) {
			GoActivity.GoActivityAdorableclawUnion(context);
		} else if ("mengzhua_personhome".equals(type)) { //个人主页
			GoActivity.GoActivityAdorableclawUnionPersonHome(context, param);
		} else if ("mengzhua_comments".equals(type)) { //评论详情
			com.alibaba.fastjson.JSONObject data = JSON.parseObject(param);
			GoActivity.GoAdorableclawUnionCommentPageActivity(context, data.getString("type"), data.getString("articleId"));
		} else if (type.equals("open_store")) {	// 打开商城应用
			// This branch launches from the static TabActivity.instance rather than from context.
			GoActivity.downLoadEpetMall(TabActivity.instance,param,"4.75");
		} else if ("hospital_location_information".equals(type)) { //跳转附近门店
			GoActivity.goNearByHospital(context,param);
		} else if ("fashions_presell".equals(type)) {//预售详情，输入id
			GoActivity.goWetGradePresellActivity(context,param);
		} else if ("AsyncPop".equals(type)) {
			ManagerRoute.jump(context, type, param, requestCode);
		} else if ("userSaveCenter".equals(type)) {//跳到用户管理页面
			GoActivity.GoModifyLoginPayPassword(context,param);
		} else if ("sharePoster".equals(type)) {
			GoActivity.goPoster(context,param);
		} else if("wechat_breeding_pet".equals(type)){// 饲养详情跳转微信
			goWechatForBreedingPet(context, param);
		} else if ("my_credits".equals(type)) {
			GoActivity.GoActivityMyScore(context);
		} else if ("my_balance".equals(type)) {
			GoActivity.GoActivityMyBalance(context);
		} else if ("my_replys".equals(type)) {
			GoActivity.GoActivityMyReplys(context);
		} else if ("my_asks".equals(type)) {
			// The page to open comes from getMy_ask() of a newly built EntityCenterInfo, not from
			// param.
			GoActivity.GoDetialWeb(context,new EntityCenterInfo().getMy_ask());
		} else if ("my_collects".equals(type)) {
			GoActivity.GoEpetCollect(context);
		} else if ("my_address".equals(type)) {
			GoActivity.GoActivityAdressManager(context);
		} else if ("my_emoney".equals(type)) {
			GoActivity.GoActivityMyEmoney(context);
		} else if ("dazhe".equals(type)) {
			GoActivity.GoIndexDazhe(context);
		} else if ("cart".equals(type)) {
			GoActivity.GoCart(context);
		} else if ("register".equals(type)) {
			GoActivity.GoEpetRegister(MyActivityManager.getInstance().getCurrentActivity());
		} else if ("friend_funds".equals(type)) {
			GoActivity.goEpetFriendFunds(context);
		} else if ("my_msg".equals(type)) {
			GoActivity.GoEpetMsgCenter(context);
		} else if ("my_paper".equals(type)) {
			GoActivity.GoEpetCode(context);
		} else if ("my_account".equals(type)) {
			GoActivity.GoEpetWallet(context);
		} else if ("bind_phone".equals(type)) { //绑定手机号
			GoActivity.GoBindingPhone(context, param);
		} else if ("brand_list".equals(type)) {//品牌列表
			GoActivity.GoActivityGoodsBrandList(context);
		}else if ("giftbag".equals(type)) {//免费领礼包
			GoActivity.GoActivityFreePackage(context);
		}else if ("add_petFirst".equals(type)) {//添加宠物
			GoActivity.goEpetAddPetType(MyActivityManager.getInstance().getCurrentActivity(),"0");
		}else if ("live".equals(type)) {//直播间
			// Double-brace initialisation builds an anonymous HashMap subclass that captures param
			// as live_id.
			RouteNavigator.open(context,type, new HashMap<String, Object>() {{
					put("live_id", param);
					put("event_source", "小萌书");
			}});
		}else if ("sharetoenvelope".equals(type)) {//分享领载
			// param is wrapped as an EntityAdvInfo of type sharetoenvelope, and its Tocompare()
			// output goes to TargetNavigator.
			EntityAdvInfo tempentity=new EntityAdvInfo("sharetoenvelope",param);
			TargetNavigator.getInstance().handleTargetJson(context, tempentity.Tocompare());
		}else if("cuteBookVideo".equals(type)){//萌宠视频
			com.alibaba.fastjson.JSONObject tempjson=JSON.parseObject(param);
			// id falls back to 0 when the key is absent, so {"enter_type":"a"} opens with id 0 and
			// enter_type "a".
			GoActivity.goVideoDetails(context,tempjson.containsKey("id")? tempjson.getInteger("id") :0,tempjson.getString("enter_type"));
		}else if("search".equals(type)){
			// param is normally JSON such as {"param":"cat","index":2}, which passes "cat" and 2.
			// If param is not valid JSON, the raw string is passed with index 0.
			try {
				JSONObject tempjon=new JSONObject(param);
				GoActivity.goSearchHK(context, "", tempjon.optString("param"), tempjon.optInt("index", 0));
			} catch (JSONException e) {
				GoActivity.goSearchHK(context, "", param, 0);
			    e.printStackTrace();
			}
		}
		else {
			// Unmatched types still go to ManagerRoute, but with empty param and request code, so
			// any param is dropped apart from the log line.
			ManagerRoute.jump(context,type,"","");
			LogUtils2.logInfo("带参数的跳转就这么几个，没找到你要跳转的【" + type + ":" + param + "】");
		}

	}

	/**
	 * The current activity handles the popup if it is a BaseActivity. Otherwise
	 * TabActivity.instance handles it, and if neither is available nothing happens.
	 */
	private static void asyncPop(Context context, String type, String jumpParameters) {
		final MyActivityManager myActivityManager = MyActivityManager.getInstance();
		final Activity currentActivity = myActivityManager.getCurrentActivity();
		if (currentActivity != null && myActivityManager.getCurrentActivity() instanceof BaseActivity) {
			((BaseActivity) currentActivity).asyncPop(context, type, jumpParameters);
		} else if (TabActivity.instance != null) {
			TabActivity.instance.asyncPop(context, type, jumpParameters);
		}
	}

	public static String addUrlHeadforUrl(String url) {
		if(SwitchConfig.getInstance().isSellerAllowed()) {
			return url_head_wap_dev + url;
		}
		return url_head_wap + url;
	}

	/**
	 * When url_ver equals AppConfig.versionTag the path is put on ApiServerConfig.wapUrl. Any
	 * other value, including null, falls back to the switch-based host.
	 */
	public static String addUrlHeadforUrl(String url, String url_ver) {
		if (AppConfig.versionTag.equals(url_ver)) return ApiServerConfig.wapUrl + url;
		else return addUrlHeadforUrl(url);
	}

	public static void goPickerViewer(Context context, JSONArray data) {
		if (null == context || null == data)
			return;
		ManagerImageViewer.GoImages(context, data);
	}

	/**
	 * 根据gid跳转到商品详情
	 */
	public static void goGoodsDetialByFromway(Context context, JSONObject jsonObject) {
		// A null object or one without gid is ignored. A missing extend_pam reaches goGoodsDetail
		// as an empty string through optString.
		if (null == jsonObject || !jsonObject.has("gid"))
			return;
		GoActivity.goGoodsDetail(context, jsonObject.optString("gid"), jsonObject.optString("extend_pam"));
	}

	private static void goGoodsDetialByFromway(Context context, String param) {
		try {
			// Invalid JSON is only logged, so the tap does nothing.
			goGoodsDetialByFromway(context, new JSONObject(param));
		} catch (JSONException e) {
			LogUtils2.logInfo("格式错误：" + param);
		}

	}

	// 饲养详情跳转微信
	private static void goWechatForBreedingPet(Context context, String param){
		// The text is copied to the clipboard before WeChat opens, so it is ready to paste there.
		GoActivity.copyTextToSystem(param);
		GoActivity.goWechat(context);
	}

	/**
	 * The method acts only when pid equals the stored main pet id. If both ptname and photo_img
	 * are empty the stored id is cleared, otherwise the same pid is written back. In either case
	 * an EpetTypeChangeEvent(true) is posted.
	 */
	public static void parseUpdatePet(JSONObject jsonObject) {
		String pid = jsonObject.optString("pid");
		String ptname = jsonObject.optString("ptname");
		String photo_img = jsonObject.optString("photo_img");
		if (pid.equals(AppPrefs.getInstance().getMainPetId())){
			if (TextUtils.isEmpty(ptname)&&TextUtils.isEmpty(photo_img))
				AppPrefs.getInstance().setMainPetId("");
			else
				AppPrefs.getInstance().setMainPetId(pid);
			Log.e("ManagerWeb","web通知"+AppPrefs.getInstance().getMainPetId());
			BusProvider.getInstance().post(new EpetTypeChangeEvent(true));
		}
	}

	public static void showDialog(Context context,String msg){
		if (context==null||TextUtils.isEmpty(msg))return;
		new AlertDialog2(context,msg).show();
	}

	/**
	 * The dialog text and button labels come from content, yes and no. Button listeners are
	 * attached only when both webView and callBack are present, and each one calls callBack with
	 * "yes" or "no".
	 */
	public static void alertDialogWithOption(Context context,MyWebView webView,String callBack,JSONObject data){
		if (context==null||data==null)return;
		ConfirmDialog alertDialog = new ConfirmDialog(context,data.optString("content"));
		alertDialog.setRightButtonName(data.optString("yes"));
		alertDialog.setLeftButtonName(data.optString("no"));
		if (webView != null && !TextUtils.isEmpty(callBack)) {
			alertDialog.setRightClickListener(new OnDialogButtonListener() {
				@Override
				public void clickDialogButton(BaseDialog dialog, View view) {
					webView.loadJavascriptParams(callBack, "yes");
				}
			});
			alertDialog.setLeftClickListener(new OnDialogButtonListener() {
				@Override
				public void clickDialogButton(BaseDialog dialog, View view) {
					webView.loadJavascriptParams(callBack, "no");
				}
			});
		}
		alertDialog.show();
	}

	public static void partnerShareToThird(Context context,JSONObject data){
		if (context==null||data==null)return;
		new EPartnerDialog(context,data).show();
	}

	/**
	 * Without a title, only the url field is shared, as plain text through the system share sheet.
	 */
	public static void shareToThird(Context context,JSONObject data){
		if (context==null||data==null)return;
		String type=data.optString("types");
		String title=data.optString("title");
		String desc=data.optString("content");
		String link=data.optString("url");
		String imgUrl=data.optString("image");
		String extend=data.optString("params");
		if(!TextUtils.isEmpty(title)) GoActivity.goShareWebTo(context,type,title,desc,link,imgUrl,extend);
		else{
			GoActivity.ShareTextToSystem(context,"分享到",link);
		}
	}

	/**
	 * A ? or & followed by originRegex= and its value is rewritten, keeping the separator through
	 * $1. For example, "p?a=1&fw=1" with fw and 2 gives "p?a=1&fw=2". originRegex is read as regex
	 * and destinationParam as replacement text, so $ or \ in them are interpreted.
	 */
	private static String replace(String srcUrl, String originRegex, String destinationParam) {
		if (TextUtils.isEmpty(srcUrl) || TextUtils.isEmpty(originRegex))
			return srcUrl; // 没有必要替换了
		else
			return srcUrl.replaceAll("([?&])" + originRegex + "=[^&]*", "$1" + originRegex + "=" + destinationParam);
	}

	/**
	 * Presence is checked on urlParse, the Uri parsed by the caller, not on url. A parameter that
	 * is present but empty counts as absent and gets appended again.
	 */
	private static String changeUrl(Uri urlParse, String url, String parameterName, String newParameterValue) {
		/** 先查找一下看有没有这个属性，有的话直接替换即可 */
		String queryParameter = urlParse.getQueryParameter(parameterName);
		if (!TextUtils.isEmpty(queryParameter)) {
			// 存在，exist in query
			return replace(url, parameterName, newParameterValue);
		}
		return appandUriQueryParam(url, parameterName, newParameterValue);
	}

	/**
	 * Uri.Builder encodes the value and adds & or starts the query as needed.
	 */
	private static String appandUriQueryParam(String url, String parameterName, String newParameterValue) {
		Uri urlParse = Uri.parse(url);
		Uri.Builder builder = urlParse.buildUpon();
		builder.appendQueryParameter(parameterName, newParameterValue);

		return builder.build().toString();
	}

	public static String formatWebUrlToEpetmall(String url) {
		url = url.trim();
		if (TextUtils.isEmpty(url))
			return "";

		// Parsed once before any change, so all three presence checks look at the caller's
		// original query.
		Uri parse = Uri.parse(url);
		// 包含统一版本号
		if (!url.contains("?")) {
			url += "?";
		}
		url = changeUrl(parse, url, "version", "643");
		url = changeUrl(parse, url, "fw", "2");
		return changeUrl(parse, url, "pet_type", AppConfig.petType);
	}

	/**
	 * An empty method gives "". An empty parameter gives a no-argument call. Otherwise the
	 * parameter is JSON-quoted, so cb with a"b becomes javascript:cb("a\"b").
	 */
	public static String formatJavascriptByParam(String method, String parameter) {
		if (TextUtils.isEmpty(method))
			return "";
		if (TextUtils.isEmpty(parameter)) {
			return "javascript:" + method + "()";
		}
		return "javascript:" + method + "(" + JSONObject.quote(parameter) + ")";
	}

	private static String getWapDevBranch() {
		// Returns the literal string "null" when lastError is empty.
		return TextUtils.isEmpty(AppConfig.lastError) ? "null" : AppConfig.lastError;
	}

}
