/*
 * Turns a server-supplied jump type and its config string into a route name and a parameter map,
 * then opens that route. The single method builds the map with a UrlParams builder chosen by the
 * type string. Some types are renamed to a shared route before the final RouteNavigator.open call.
 * A few types act directly and return without routing: dialing, the mini program, the external
 * browser, the consult web page and the settings alias. An unknown type is logged and still opened
 * with a null map.
 */
package com.allavio.android.app.base.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityWebParam;
import com.allavio.android.app.share.utils.tencent.EpetWxAPI;
import app.jump.TargetNavigator;
import app.router.RouteNavigator;
import app.router.UrlParams;
import app.router.WebNavigator;
import app.util.LogUtils2;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 根据跳转类型组装参数并统一跳转
 */
public class ManagerRoute {

    /**
     * The branches are checked top to bottom and the first match wins, so their order matters;
     * "evaluation" appears twice and the earlier branch claims any config without a "{". The
     * jumpConfig format is per type: a plain id for some, a JSON object for others. Branches that
     * build nothing leave target null, and the route is then opened with no parameters.
     */
    public static void jump(Context context, String jumpType, String jumpConfig, String title){
        // Stays null unless a branch assigns it; RouteNavigator.open receives whatever value is
        // left here.
        HashMap<String, Object> target = null;

        // Every comparison up to "setting_info" puts the literal first, so a null jumpType reaches
        // that branch without matching.
        if("edit_address".equals(jumpType)){
            // 编辑地址
            target = UrlParams.buildAddressParams(jumpConfig, true, "0", title);

        }else if("evaluation".equals(jumpType) && !jumpConfig.contains("{")){
            // 评价
            target = UrlParams.buildOrderNumberParams(jumpConfig);

        }else if("wuliu".equals(jumpType)){
            // 物流
            target = UrlParams.buildPam1Params(jumpConfig);

        }else if("edit_order".equals(jumpType)){
            // 编辑订单
            target = UrlParams.buildFromWayParams(jumpConfig, "", title);

        }else if("add_subscribe".equals(jumpType)) {
            // 添加商品到订阅
            target = UrlParams.buildExtendsParams(jumpConfig, title);
            // Subscribing reuses the order-editing route with a differently built map; buy_now
            // below does the same.
            jumpType = "edit_order";

        }else if("buy_now".equals(jumpType)){
            // 购买商品时
            target = UrlParams.buildParamsWithCode(jumpConfig, title);
            jumpType = "edit_order";

        }else if("order_list".equals(jumpType)) {
            // 订单列表
            target = UrlParams.buildPamCountParams(jumpConfig);

        }else if("brand_homepage".equals(jumpType)){
            // 品牌
            target = UrlParams.buildBrandParams(jumpConfig);

        }else if("goods_list".equals(jumpType) ){
            // 商品列表
            target = UrlParams.buildGoodsExtendParams(jumpConfig);

        }else if("search_list".equals(jumpType)){
            // 搜索
            target = UrlParams.buildEncodedGoodsExtend(jumpConfig);

        }else if("goods_list_v4".equals(jumpType) || "coupon_goods_list_search_v4".equals(jumpType)){
            // Shares the encoded builder with search_list, so these list types receive the same
            // parameter shape.
            target = UrlParams.buildEncodedGoodsExtend(jumpConfig);

        }else if("goods".equals(jumpType)){
            // 商品
            target = UrlParams.buildGoodsParams(jumpConfig, 0, 0, "");

        }else if("order".equals(jumpType)){
            // 订单
            target = UrlParams.buildOrderIdParams(jumpConfig);

        }else if("goods_extend".equals(jumpType)){
            // 商品扩展信息
            target = UrlParams.buildExtendPamParams(jumpConfig);
            // Extended goods info opens the ordinary goods route; only the builder differs.
            jumpType = "goods";

        }else if("miaosha".equals(jumpType)){
            target = UrlParams.buildParamWrap(jumpConfig);
            // Flash-sale configs open the "surprise" route with the same wrapper the surprise
            // branch uses.
            jumpType = "surprise";

        }else if("surprise".equals(jumpType)){
            // 惊喜页面
            if(jumpConfig != null){
                // A null config leaves target null, so the surprise route opens without
                // parameters.
                target = UrlParams.buildParamWrap(jumpConfig);
            }

        }else if("index_single_415".equals(jumpType)){
            target = UrlParams.buildParsedParam(jumpConfig);

        }else if("chao_video".equals(jumpType)){
            // 超萌视频
            target = UrlParams.buildParamWrapper(jumpConfig);

        }else if("add_petSec".equals(jumpType)){
            target = UrlParams.buildParamOnly(jumpConfig);

        }else if("add_petSec_allPetType".equals(jumpType)){
            target = UrlParams.buildTypeParams(jumpConfig);

        }else if("rank".equals(jumpType) || "rankHeat".equals(jumpType)){
            // 榜单
            target = UrlParams.buildParamValue(jumpConfig);

        }else if("mengzhua_personhome".equals(jumpType)) {
            // 萌爪玩伴个人中心
            target = UrlParams.buildUidParams(jumpConfig);

        }else if("expert_info".equals(jumpType) || "knowledge_list".equals(jumpType) || "service_evaluation".equals(jumpType)) {
            // 专家详情、新宠课堂、口碑评价: 页面读取 param
            target = UrlParams.buildParamOnly(jumpConfig);

        }else if("daiyan".equals(jumpType)) {
            // 代言: 页面读取 gid
            target = UrlParams.buildGoodsParams(jumpConfig, 0, 0, "");

        }else if("mengzhua_comments".equals(jumpType)) {
            // 评论
            target = UrlParams.buildArticleParams(jumpConfig);

        }else if("hospital_location_information".equals(jumpType)) {
            // 附近的医院
            target = UrlParams.buildMemberParams(jumpConfig);

        }else if("add_petFirst".equals(jumpType)){
            // 宠物选择第一步
            target = UrlParams.buildRegisterParams("0");

        }else if("sheet".equals(jumpType)){
            target = UrlParams.buildSearchParams(jumpConfig);

        }else if("detailNewSheet".equals(jumpType)){
            target = UrlParams.buildFilterParams(jumpConfig);

        }else if("dialog_425".equals(jumpType)){
            target = UrlParams.buildDetailParams(jumpConfig);
        }else if("xnToChat".equals(jumpType)){
            // 访问小能聊天
            target = UrlParams.buildContentParams(jumpConfig);

        }else if("backtohome".equals(jumpType)){
            // 回首页
            target = UrlParams.buildListParams("0");

        }else if("home_to_opgc".equals(jumpType)){
            // 回首页指定标签
            target = UrlParams.buildListParams("4");
            // This branch and backtocart below reuse the backtohome route and differ only in the
            // string passed to buildListParams ("4", "2" and "0" for backtohome itself).
            jumpType = "backtohome";

        }else if("backtocart".equals(jumpType)){
            // 回首页 购物车
            target = UrlParams.buildListParams("2");
            jumpType = "backtohome";

        }else if("open_store".equals(jumpType)){
            // 开店
            target = UrlParams.buildEncodedParams(jumpConfig);

        }else if("pet_cateGoBack".equals(jumpType)){
            // 宠物某一项回退
            target = UrlParams.buildTypeValue(jumpConfig);
            // Stepping back from a pet category lands on the add_petThird route with the map from
            // buildTypeValue.
            jumpType = "add_petThird";

        }else if("fashions_presell".equals(jumpType)){
            target = UrlParams.buildMenuParams(jumpConfig);

        }else if("userSaveCenter".equals(jumpType)){
            // 用户中心
            target = UrlParams.buildDataParams(jumpConfig);

        }else if("AsyncPop".equals(jumpType)){
            target = UrlParams.buildAycParams(jumpConfig, title);

        }else if("register".equals(jumpType)){
            // 注册
            target = UrlParams.buildRegisterType();

        }else if(jumpType.equals("setting_info")){
            // 设置
            jump(context, "user_center_setting", jumpConfig, "");
            // Re-enters jump under the "user_center_setting" type with an empty title; the return
            // stops this call from opening "setting_info" as well.
            return;

        }else if("auth_idcard".equals(jumpType)){
            // 身份证认证
            target = UrlParams.buildOptionalParams(jumpConfig, title);

        }else if("payment".equals(jumpType)){
            // 支付
            target = UrlParams.buildExtendDataParams(jumpConfig, title);
            // Payment opens the "order_paylogs" route.
            jumpType = "order_paylogs";

        }else if("my_replys".equals(jumpType)){
            // 我的回复
            JSONObject obj = JSON.parseObject(jumpConfig);
            // The map is built only when the JSON has an "oid" key; otherwise target stays null.
            if(obj != null && obj.containsKey("oid")){
                target = UrlParams.buildOrderParams(obj.getString("oid"));
            }

        }else if("evaluation".equals(jumpType)) {
            // 评价
            JSONObject obj = JSON.parseObject(jumpConfig);
            // This JSON form of evaluation is reached only when the config contains "{", because
            // the earlier evaluation branch takes every other config.
            target = UrlParams.buildOrderGroupParams(obj.getString("oid"), obj.getString("gid"));

        }else if("addEvaluation".equals(jumpType)){
            // 追加评价
            JSONObject obj = JSON.parseObject(jumpConfig);
            // Follow-up evaluation reads three keys from the config JSON: oid, gid and main_rid.
            target = UrlParams.buildOrderGoodsParams(obj.getString("oid"), obj.getString("gid"), obj.getString("main_rid"));

        }else if("xnChat".equals(jumpType)){
            // 小能
            target = UrlParams.buildContentParams(jumpConfig);

        }else if("web".equals(jumpType) || "bottom_web".equals(jumpType)){
            // web
            if(TextUtils.isEmpty(jumpConfig)){
                // An empty URL opens nothing at all, not even an empty web route.
                return;
            }

            // The config is wrapped in EntityWebParam, and its string form is what the builder
            // receives.
            target = UrlParams.buildPam1Map((new EntityWebParam(jumpConfig)).toString());

        }else if("alert_web".equals(jumpType)){
            // 弹窗web
            target = UrlParams.buildExtraUrlParams(jumpConfig);
            // Popup web pages open under the route name "AlertWeb".
            jumpType = "AlertWeb";

        }else if("my_asks".equals(jumpType)){
            // 我的咨询
            EntityWebParam webParam = new EntityWebParam("http://wap.mall.example/usr/myconsult.html");
            WebNavigator.openWebPage(context, webParam, title);
            // The consult page opens through WebNavigator at a fixed address, and jumpConfig is
            // ignored.
            return;

        }else if("img_button_dialog".equals(jumpType)){
            // 跳转到图片button样式 dialog
            target = UrlParams.buildExtraParams(jumpConfig);

        }else if("subscriptionOrderDetail".equals(jumpType)) {
            // 订阅订单详情页面
            target = UrlParams.buildPayloadParams(jumpConfig);

        }else if("order_purchase_list".equals(jumpType)){
            target = UrlParams.buildRawParams(jumpConfig);

        }else if("pet_medal".equals(jumpType)){
            // 宠物勋章：不带参数直接跳转
        }else if("call_phone".equals(jumpType)){
            // 跳转到电话
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + jumpConfig));
                // NEW_TASK lets the dial screen start when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }catch (Exception e){
                // Any failure to start the dialer shows a toast saying dialing permission is
                // blocked, and nothing is routed.
                ToastUtils.showShort("拨号权限被禁止");
            }
            return;

        }else if("video_play".equals(jumpType)){
            // 视频播放
            target = new HashMap<>();
            // The config string itself is the video path.
            target.put("video_path", jumpConfig);

        }else if("live".equals(jumpType)){
            // 直播播放页
            target = UrlParams.buildEventSourceParams(jumpConfig);

        }else if("qrcode".equals(jumpType)){
            // 扫码页面: opened through its route "qrcode" below

        }else if("sharetoenvelope".equals(jumpType)){
            // 分享赚
            EntityAdvInfo advEntity = new EntityAdvInfo("sharetoenvelope", jumpConfig);
            // Handled by TargetNavigator with an EntityAdvInfo built from the config; there is no
            // return, so the RouteNavigator.open call at the end still runs with target null.
            TargetNavigator.getInstance().handleTargetJson(context, advEntity.Tocompare());

        }else if("cuteBookVideo".equals(jumpType)){
            // 视频播放
            JSONObject param = JSON.parseObject(jumpConfig);
            target = new HashMap<>();
            if(param.containsKey("id")){
                // Only the keys present in the JSON are copied, and "id" is read as an Integer.
                target.put("id", param.getInteger("id"));
            }
            if(param.containsKey("enter_type")){
                target.put("enter_type", param.getString("enter_type"));
            }

        }else if("time_album".equals(jumpType)){
            // 时间相册
            target = new HashMap<>();
            // The config string is passed through unchanged as the token.
            target.put("token", jumpConfig);

        }else if("open_weChat_miniProgram".equals(jumpType)){
            // 打开小程序
            try {
                org.json.JSONObject param = new org.json.JSONObject(jumpConfig);
                // optString gives "" and optInt gives 0 for a missing key, so partial JSON still
                // makes the call.
                EpetWxAPI.getInstance(context).openMiniProgram(context, param.optString("src_id"), param.optString("page"), param.optInt("type"));
            } catch (JSONException e) {
                // A config that is not JSON only prints the stack trace; the return below still
                // skips routing.
                e.printStackTrace();
            }
            return;

        }else if("openExternalWeb".equals(jumpType)){
            // 打开系统浏览器
            if(!TextUtils.isEmpty(jumpConfig)) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setAction("android.intent.action.VIEW");
                // The URL is passed through StringUtils.stripVersionParam before it is handed to
                // the system browser.
                i.setData(Uri.parse(StringUtils.stripVersionParam(jumpConfig)));
                context.startActivity(i);
            }
            return;

        }else if("search".equals(jumpType)){
            target = new HashMap<>();
            try{
                // Expects JSON such as {"param":"dog food","index":1}, which gives hint "dog food"
                // and GOODS_INDEX_TAB 1.
                org.json.JSONObject params = new org.json.JSONObject(jumpConfig);
                target.put("hint", params.optString("param"));
                target.put("GOODS_INDEX_TAB", params.optInt("index", 0));

            }catch(JSONException e){
                // Non-JSON config becomes the hint as is: "cat food" gives hint "cat food" and tab
                // 0.
                target.put("hint", jumpConfig);
                target.put("GOODS_INDEX_TAB", 0);
                e.printStackTrace();
            }
            // Both keys are added whichever way the hint was obtained.
            target.put("keyWord", "");
            target.put("callBackEnable", Boolean.FALSE);


        }else{
            // The type is still opened below, with target null, after this log line.
            LogUtils2.logInfo("没有参数的跳转就这么几个,没找到你想要跳转的【"+jumpType+"】");
        }

        // Every branch that did not return ends here, carrying the possibly rewritten jumpType and
        // a map that may be null.
        RouteNavigator.open(context, jumpType, target);
    }
}
