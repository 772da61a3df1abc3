/*
 * Combines two ManagerBaseCart instances, one for the E-pet warehouse and one for the
 * international warehouse, with the shared ManagerLikeCart into one cart view. Callers fill each
 * base cart, then mergeInfos builds the combined list in infos. The getters choose tips, checkout
 * state and totals by which warehouse has selected gids, and each call recomputes that selection.
 * The class also posts add-to-cart requests and keeps a first-in, first-out queue of integer
 * commands that callers push and poll, with 0 returned when the queue is empty.
 */
package com.allavio.android.app.manager.cart;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.cart.EnitiyCartGoodsOptionsItemInfo;
import com.allavio.android.app.entity.cart.EntityCartHGInfo;
import com.allavio.android.app.entity.cart.EntityCartOrderInfo;
import com.allavio.android.app.entity.cart.EntityCartSumInfo;
import com.allavio.android.app.entity.cart.EntityCartVipTasteInfo;
import com.allavio.android.app.view.cart.CartGoodsOptionsDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.LogUtils2;
import app.util.SensorsTracker;

public class ManagerCart {
    public static ManagerCart instance;

    /**
     * Each getGids or getChoosedGids call on these rebuilds that cart's selection, so the getters
     * below redo that work on every call.
     */
    ManagerBaseCart managerEpetCart = new ManagerBaseCart();
    ManagerBaseCart managerInternationalCart = new ManagerBaseCart();
    ManagerLikeCart managerLikeGoods = ManagerLikeCart.getInstance();
    /**
     * Shared command queue; setCommand can swap it for another queue object.
     */
    Queue<Integer> commandManager=new LinkedList<Integer>();
    private JSONObject optionsParam;
    private String optionsGid;

    private void addNoData(){
        // With both warehouse carts empty, the like-goods manager adds its no-data entry only when
        // it has an order info and isFirstLeaf is true; in every other case it is cleared.
        if (!managerInternationalCart.isHasInfos()&&!managerEpetCart.isHasInfos()){
            if (managerLikeGoods.getEntityCartOrderInfo()!=null&&getManagerLikeGoods().isFirstLeaf()){
                managerLikeGoods.addNoData();
            } else {
                managerLikeGoods.clear();
            }
        }else {
            managerLikeGoods.clear();
        }
    }

    public ManagerLikeCart getManagerLikeGoods() {
        return managerLikeGoods;
    }

    public void setLikeGoodsInfo(JSONObject jsonObject) {
        // Parsing comes first because addNoData reads the like-goods state that setInfo has just
        // filled.
        getManagerLikeGoods().setInfo(jsonObject);
        addNoData();
    }

    public EntityCartHGInfo getCartHGInfo() {
        return managerEpetCart.getCartHGInfo();
    }

    public String getCartHGInfoTip() {
        return managerEpetCart.getCartHGInfo().getTip();
    }

    public String getBtnTip(){
        return managerEpetCart.getCartHGInfo().getBtnTip();
    }
    /**
     * Merged list rebuilt by mergeInfos; getSize and isHasInfos read only this list, not the
     * warehouse carts.
     */
    List<EntityCartOrderInfo> infos = new ArrayList<>();

    public static synchronized ManagerCart getInstance() {
        if (instance == null) {
            instance = new ManagerCart();
        }
        return instance;
    }

    public ManagerBaseCart getManagerEpetCart() {
        return managerEpetCart;
    }

    public ManagerBaseCart getManagerInternationalCart() {
        return managerInternationalCart;
    }

    public void setManagerEpetCart(ManagerBaseCart managerEpetCart) {
        this.managerEpetCart = managerEpetCart;
    }

    public void setManagerInternationalCart(ManagerBaseCart managerInternationalCart) {
        this.managerInternationalCart = managerInternationalCart;
    }

    /**
     * 任一仓（E宠仓、国际仓）可结算即可去结算，具体进哪一仓由结算时再分
     */
    public String getCartTip() {
        // Picks the international tip when only that warehouse has selected gids or only it has
        // orders, the E-pet tip in the mirror case, and otherwise joins both tips with HTML line
        // breaks. For example, orders in both carts with gids selected only in the E-pet cart
        // returns just the E-pet tip.
        if ((!TextUtils.isEmpty(managerInternationalCart.getGids()) && TextUtils.isEmpty(getManagerEpetCart().getGids())) || (managerInternationalCart.getSize() > 0 && managerEpetCart.getSize() < 1)) {
            return managerInternationalCart.getCartTip();
        } else if ((TextUtils.isEmpty(managerInternationalCart.getGids()) && !TextUtils.isEmpty(getManagerEpetCart().getGids())) || (managerInternationalCart.getSize() < 1 && managerEpetCart.getSize() > 0)) {
            return managerEpetCart.getCartTip();
        } else {
            return "E宠仓：" + managerEpetCart.getCartTip() + " <br /><br />国际仓：" + managerInternationalCart.getCartTip();
        }

    }

    public List<EntityCartOrderInfo> getInfos() {
        return infos;
    }

    public int getSize() {
        return infos.size();
    }

    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    /**
     * 是否可以去结算：只有一个仓有选中商品时看该仓，两个仓都有时任一仓可下单即可（分开结算时再按仓判断）
     */
    public boolean isCanOrder() {
        // An empty international selection decides by the E-pet cart alone, even when neither cart
        // has a selection. An empty E-pet selection decides by the international cart. With both
        // selected, either cart being able to order is enough.
        if (TextUtils.isEmpty(managerInternationalCart.getGids())) {
            return managerEpetCart.isCanOrder();
        }
        if (TextUtils.isEmpty(managerEpetCart.getGids())) {
            return managerInternationalCart.isCanOrder();
        }
        return managerEpetCart.isCanOrder() || managerInternationalCart.isCanOrder();
    }

    public boolean isCanRedemp() {
        return managerEpetCart.getCartHGInfo().isCanRedemp();
    }

    public boolean hasChoosedGids() {
        // Rebuilds both carts' selections as a side effect.
        return (managerEpetCart.getChoosedGids().size() > 0 || managerInternationalCart.getChoosedGids().size() > 0);
    }

    public int getNeedChooseAddr() {
        return managerEpetCart.getNeedChooseAddr();
    }

    public EntityCartVipTasteInfo getVipTasteInfo() {
        return managerEpetCart.getVipTasteInfo();
    }

    public boolean isCart() {
        return managerEpetCart.isCart();
    }

    public EntityCartSumInfo getSumInfo() {
        // Builds a fresh object on each call, so changes to it do not reach either warehouse cart.
        final EntityCartSumInfo sumInfo = new EntityCartSumInfo();
        sumInfo.setHasInfo(managerEpetCart.isHasInfos() || managerInternationalCart.isHasInfos());
        //拼接税费信息
        if (managerEpetCart.getSumInfo().getVisibleQuestion() && managerInternationalCart.getSumInfo().getVisibleQuestion()) {
            // Joins both tax tips only when both carts show the question mark. When only the
            // international cart shows it, or neither does, the international tip is used.
            sumInfo.setCessTip(managerEpetCart.getSumInfo().getCessTip() + "<br/>" + managerInternationalCart.getSumInfo().getCessTip());
        } else if (managerEpetCart.getSumInfo().getVisibleQuestion()) {
            sumInfo.setCessTip(managerEpetCart.getSumInfo().getCessTip());
        } else {
            sumInfo.setCessTip(managerInternationalCart.getSumInfo().getCessTip());
        }
        //是否移除税费问号  true 移除，false 不移除
        sumInfo.setIsDeleteCess(managerEpetCart.getSumInfo().isDeleteCess() || managerInternationalCart.getSumInfo().isDeleteCess());

        DecimalFormat sf = new DecimalFormat("0.00");
        // Price and count strings must be numeric, because Float.parseFloat and Integer.parseInt
        // throw otherwise. For example, prices "12.50" and "3.20" give "15.70" through the 0.00
        // format.
        sumInfo.setCess(sf.format(managerEpetCart.getSumInfo().getCess() + managerInternationalCart.getSumInfo().getCess()));
        sumInfo.setPriceFinal(sf.format(Float.parseFloat(managerEpetCart.getSumInfo().getPriceFinal()) + Float.parseFloat(managerInternationalCart.getSumInfo().getPriceFinal())));
        sumInfo.setTotalnum("" + (Integer.parseInt(managerEpetCart.getSumInfo().getTotalnum()) + Integer.parseInt(managerInternationalCart.getSumInfo().getTotalnum())));
        // Select-all holds only when both carts are fully selected.
        sumInfo.setIsCheckAll(managerEpetCart.getSumInfo().isCheckAll() && managerInternationalCart.getSumInfo().isCheckAll() ? true : false);
        sumInfo.setGoodsNumTotal(managerEpetCart.getSumInfo().getGoodsNumTotal() + managerInternationalCart.getSumInfo().getGoodsNumTotal());

        // Discount fields come from the international cart only when it alone has selected gids;
        // in every other case, including no selection, they come from the E-pet cart.
        if (!TextUtils.isEmpty(managerInternationalCart.getGids()) && TextUtils.isEmpty(managerEpetCart.getGids()))//如果只选中了国际仓的商品
        {
            sumInfo.getDiscount().setLabel(managerInternationalCart.getSumInfo().getDiscount().getLabel());
            sumInfo.getDiscount().setDiscount(managerInternationalCart.getSumInfo().getDiscount().getDiscount());
            sumInfo.getDiscount().setLeft_amount(managerInternationalCart.getSumInfo().getDiscount().getLeft_amount());
        } else//其他情况下显示
        {
            sumInfo.getDiscount().setLabel(managerEpetCart.getSumInfo().getDiscount().getLabel());
            sumInfo.getDiscount().setDiscount(managerEpetCart.getSumInfo().getDiscount().getDiscount());
            sumInfo.getDiscount().setLeft_amount(managerEpetCart.getSumInfo().getDiscount().getLeft_amount());
        }
        // Total savings are taken from the E-pet cart only.
        sumInfo.setTotalEconomize(managerEpetCart.getSumInfo().getTotalEconomize());
        return sumInfo;
    }

    /**
     * 当前是否为全选状态
     */
    public boolean isCheckedAll() {
        return managerEpetCart.isCheckedAll() && managerInternationalCart.isCheckedAll();
    }

    public void mergeInfos() {
        // Rebuilds infos only when isFirstLeaf is true on the like-goods manager; otherwise the
        // previous merged list stays. E-pet orders go before international ones, up to two entries
        // are then put in front, and footers are shifted one entry up.
        if (managerLikeGoods.isFirstLeaf()) {
            infos.clear();
            infos.addAll(managerEpetCart.getInfos());
            infos.addAll(managerInternationalCart.getInfos());
            if (infos.size() > 0) {
                // When redemption is allowed and the first order has a cart or baoyou tip, a new
                // entry with header "all" and weight 0 is put first, carrying that order's cart
                // tip as its footer.
                if (isCanRedemp() && (!TextUtils.isEmpty(infos.get(0).getCart_tip())||!TextUtils.isEmpty(infos.get(0).getBaoyou_tips()))) {
                    EntityCartOrderInfo entity = new EntityCartOrderInfo(null, null, "orders", true);
                    entity.setWeight(0);
                    entity.setHeader("all");
                    entity.setFooter(infos.get(0).getCart_tip());
                    infos.add(0, entity);

                }
            }
            // Inserted at index 0 after the tip entry, so the redemption entry ends up first: with
            // orders o1 and o2, the list becomes [redemption, tip entry, o1, o2].
            if (isCanRedemp()) {
                EntityCartOrderInfo entity = new EntityCartOrderInfo(null, null, "orders", true);
                entity.getInfos().add(managerEpetCart.getCartHGInfo());
                entity.setHeader("all");
                infos.add(0, entity);
            }
            // Runs its body only when redemption is allowed. Each entry's footer becomes the next
            // entry's tip: the baoyou tip when it is non-empty and coudan is enabled, else the
            // cart tip. The last entry keeps its footer, and the tip entry's footer is reset from
            // the first order.
            for (int i = 1; i < infos.size(); i++) {
                if (i > 0 && isCanRedemp()) {
                    if (!TextUtils.isEmpty(infos.get(i).getBaoyou_tips())&&infos.get(i).isCoudanEnable()){
                        infos.get(i - 1).setFooter(infos.get(i).getBaoyou_tips());
                    } else {
                        infos.get(i - 1).setFooter(infos.get(i).getCart_tip());
                    }
                }
            }
        }
    }


    /**
     * 将提交过来的json数组中的数据解析到List集合里面返回
     */
    public List<EnitiyCartGoodsOptionsItemInfo> getCartGoodsOptions(JSONArray optionGoodsArray) {
        // Type "godos_info" yields one goods-head item. Type "promote_sales" yields a head item
        // followed by one preferential item per element of its "item" array. Other types are
        // skipped, so [{type: promote_sales, item: [a, b]}] gives three items, and a null or empty
        // array gives an empty list.
        EnitiyCartGoodsOptionsItemInfo item;
        List<EnitiyCartGoodsOptionsItemInfo> optionGoodsList = new ArrayList<>();
        if (null != optionGoodsArray && optionGoodsArray.length() > 0) {
            for (int i = 0; i < optionGoodsArray.length(); i++) {//循环获取到每个子数组要显示的内容
                JSONObject json = optionGoodsArray.optJSONObject(i);//获取当前位置的数据
                String type = json.optString("type");//获取type的值

                switch (type) {
                    case "godos_info":
                        item = new EnitiyCartGoodsOptionsItemInfo(json);
                        item.setItemType(CartGoodsOptionsDialog.Companion.getOPTIONS_GOODS_HEAD());
                        optionGoodsList.add(item);
                        break;
                    case "promote_sales":
                        item = new EnitiyCartGoodsOptionsItemInfo(json);
                        item.setItemType(CartGoodsOptionsDialog.Companion.getOPTIONS_HEAD());
                        optionGoodsList.add(item);
                        JSONArray subOptionsArray = json.optJSONArray("item");//再获取子数组数据
                        JSONObject itemJson;
                        if (null != subOptionsArray && subOptionsArray.length() > 0) {
                            for (int j = 0; j < subOptionsArray.length(); j++) {//循环获取子数组里面的数据
                                itemJson = subOptionsArray.optJSONObject(j);//获取当前位置的数据
                                item = new EnitiyCartGoodsOptionsItemInfo(itemJson);
                                item.setItemType(CartGoodsOptionsDialog.Companion.getOPTIONS_PREFERENTIAL_ITEM());
                                optionGoodsList.add(item);
                            }
                        }
                        break;
                }
            }
        }
        return optionGoodsList;
    }

    public String getOptionsGid() {
        return optionsGid;
    }

    public void setOptionsGid(String optionsGid) {
        this.optionsGid = optionsGid;
    }

    public JSONObject getOptionsParam() {
        return optionsParam;
    }

    public void setOptionsParam(JSONObject optionsParam) {
        this.optionsParam = optionsParam;
    }

    public void GoHttpAddCart(int enumIndex, Context activity, OnPostResultListener upResult, String gid, int buynum, String buytype, String pam, String pam1, String extend_pam) {
        // gid is always sent, buynum only when positive and the other fields only when non-empty;
        // SensorsTracker path parameters are added before the POST to the add-to-cart path.
        XHttpUtils httpUtils = new XHttpUtils(enumIndex, activity, HttpRequest.HttpMethod.POST,
                upResult);
        httpUtils.addPara("gid", gid);
        if (buynum > 0) {
            httpUtils.addPara("buynum", String.valueOf(buynum));
        }
        if (!TextUtils.isEmpty(buytype)) {
            httpUtils.addPara("buytype", buytype);
        }
        if (!TextUtils.isEmpty(pam)) {
            httpUtils.addPara("pam", pam);
        }
        if (!TextUtils.isEmpty(pam1)) {
            httpUtils.addPara("pam1", pam1);
        }
        if (!TextUtils.isEmpty(extend_pam)) {
            httpUtils.addPara("extend_pam", extend_pam);
        }
        SensorsTracker.getInstance().addPathParams(httpUtils);
        httpUtils.send("/cart.html?do=addToCart");
    }

    public void GoHttpAddCart(int enumIndex, Context activity, OnPostResultListener upResult, JSONObject params) {
        // A null params object sends nothing. Values are converted to a string map with fastjson;
        // if that throws, the error is logged and no request is made.
        if (params != null) {
            HashMap<String, String> pamMap = new HashMap<>();
            try {
                pamMap.putAll(JSON.parseObject(params.toString(), new TypeReference<Map<String, String>>() {
                }));
                GoHttpAddCart(enumIndex, activity, upResult, pamMap);
            } catch (Exception e) {
                LogUtils2.logInfo("GoHttpAddCart.putAll():解析出错");
            }
        }
    }

    public void GoHttpAddCart(int enumIndex, Context activity, OnPostResultListener upResult, HashMap<String, String> pams) {
        XHttpUtils httpUtils = new XHttpUtils(enumIndex, activity, HttpRequest.HttpMethod.POST,
                upResult);
        // Each map entry becomes a request parameter; a null or empty map still sends the request,
        // with only the SensorsTracker path parameters.
        if (pams != null && !pams.isEmpty()) {
            for (String key : pams.keySet()) {
                httpUtils.addPara(key, pams.get(key));
            }

        }
        SensorsTracker.getInstance().addPathParams(httpUtils);
        httpUtils.send("/cart.html?do=addToCart");
    }

    /**
     * 向命令队列插入命令。
     */
    public void addCommands(int... commands){
        // Appends behind any commands already queued.
        for (int command:commands) {
            commandManager.add(command);
        }
    }
    /**
     * 清空命令队列后插入命令。
     */
    public void sendCommands(int... commands){
        // Replaces the queue's contents, so earlier unpolled commands are lost.
        commandManager.clear();
        for (int command:commands) {
            commandManager.add(command);
        }
    }

    public Queue<Integer> getCommand() {
        return commandManager;
    }

    public void clearCommands(){
        commandManager.clear();
    }


    public int poll(){
        // Returns 0 for a null or empty queue, so a queued command 0 cannot be told apart from an
        // empty queue.
        if (commandManager!=null&&commandManager.size()>=1){
           return commandManager.poll();
        }else{
            return 0;
        }
    }


    public void setCommand(Queue<Integer> commandManger) {
        // Keeps the caller's queue object itself, so later changes through either reference are
        // seen by both.
        this.commandManager = commandManger;
    }
}
