/*
 * Holds one cart's state as parsed from a server response by setInfo: the order groups (valid
 * orders first, invalid ones after), totals, redemption data, live-fish address flags, VIP taste
 * data and the cart tip. Selection is not stored as separate state. getChoosedGids rebuilds the
 * shared gids_checked list from each order's checked goods, and the click methods rebuild it,
 * toggle one gid and return the list joined by commas. getInstance gives a lazily created shared
 * instance, but other code can also create separate instances.
 */
package com.allavio.android.app.manager.cart;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.cart.EnitiyCartCycleInfo;
import com.allavio.android.app.entity.cart.EntityCartGoodsInfo;
import com.allavio.android.app.entity.cart.EntityCartHGInfo;
import com.allavio.android.app.entity.cart.EntityCartOrderInfo;
import com.allavio.android.app.entity.cart.EntityCartSumInfo;
import com.allavio.android.app.entity.cart.EntityCartVipTasteInfo;
import com.allavio.android.app.entity.cart.icon.EntityIconsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.LogUtils2;
import app.util.StringUtils;

public class ManagerBaseCart extends BasicManager {

    /**
     * Set by getInstance; because it is public and non-final, it can also be read or replaced
     * directly.
     */
    public static ManagerBaseCart instance;

    private boolean isCart = true;

    private boolean isCanOrder = false;

    private String cart_tip = "";

    // 鱼活物是否需要选择收货地址
    private int needChooseAddr = 0;
    private String fishTipMsg = "";
    private EnitiyCartCycleInfo cartCycleInfo = new EnitiyCartCycleInfo();

    private EntityCartVipTasteInfo vipTasteInfo = new EntityCartVipTasteInfo();

    private final EntityIconsInfo iconsInfo = new EntityIconsInfo();

    public EnitiyCartCycleInfo getCartCycleInfo() {
        return cartCycleInfo;
    }

    public void setCartCycleInfo(EnitiyCartCycleInfo cartCycleInfo) {
        this.cartCycleInfo = cartCycleInfo;
    }

    /**
     * 购物车订单列表
     */
    private final List<EntityCartOrderInfo> infos = new ArrayList<EntityCartOrderInfo>();

    public int getNeedChooseAddr() {
        return needChooseAddr;
    }

    public String getFishTipMsg() {
        return fishTipMsg;
    }

    /**
     * 购物车总计
     */
    private final EntityCartSumInfo sumInfo = new EntityCartSumInfo();

    /**
     * 获取单例
     */
    public static synchronized ManagerBaseCart getInstance() {
        if (instance == null) {
            instance = new ManagerBaseCart();
        }
        return instance;
    }


    /**
     * Starts empty and is refilled from the "redemption" object on each setInfo call; the same
     * object is kept for the manager's lifetime.
     */
    private final EntityCartHGInfo cartHGInfo = new EntityCartHGInfo(null);

    public EntityCartHGInfo getCartHGInfo() {
        return cartHGInfo;
    }

    /**
     * Scratch list shared by every selection method. Each call clears and refills it, so a list
     * returned earlier changes under whoever holds it.
     */
    private final List<String> gids_checked = new ArrayList<String>();


    public String ClickOrder(final int position) {
        // Marks the whole order at position through setAutoCheckAll, then reads the selection back
        // from all orders, so the returned string covers every order, for example "101,205".
        infos.get(position).setAutoCheckAll();
        getChoosedGids();
        return StringUtils.join(gids_checked, ',');
    }

    public String ClickGoods(int wid, int position) {
        // Returns the selection as it would be after the click; this method only reads the goods'
        // check state. wid indexes the order and position indexes its goods. Checked goods have
        // their gid dropped and unchecked goods have it appended, so with "a,b" selected, clicking
        // unchecked "c" returns "a,b,c".
        getChoosedGids();
        EntityCartGoodsInfo temp = infos.get(wid).getInfos().get(position);
        if (temp.isCheck()) {//如果当前商品选中
            for (int i = 0; i < gids_checked.size(); i++) {
                if (gids_checked.get(i).equals(temp.getGid())) {//则从已选中gid列表中删除该商品
                    gids_checked.remove(i);
                }
            }
        } else {
            gids_checked.add(temp.getGid());
        }
        return StringUtils.join(gids_checked, ',');
    }

    public String ClickGoods(EntityCartGoodsInfo temp) {
        // Same toggle as the indexed overload, but for goods the caller already holds.
        getChoosedGids();

        if (temp.isCheck()) {//如果当前商品选中
            for (int i = 0; i < gids_checked.size(); i++) {
                if (gids_checked.get(i).equals(temp.getGid())) {//则从已选中gid列表中删除该商品
                    gids_checked.remove(i);
                }
            }
        } else {
            gids_checked.add(temp.getGid());
        }
        return StringUtils.join(gids_checked, ',');
    }


    /**
     * 获取当前购物车选中的数据gid放到一个数组中，需要在调用或者展示此数据时先执行该方法
     */
    public List<String> getChoosedGids() {
        // Clearing first keeps repeat calls from piling up duplicate gids; with no orders the list
        // comes back empty.
        gids_checked.clear();
        if (isHasInfos()) {
            for (EntityCartOrderInfo orderInfo : infos) {
                orderInfo.getCheckedGids(gids_checked);
            }
        }
        return gids_checked;
    }

    /**
     * 获取当前选中的gid，分割使用逗号，提交给后台使用
     */
    public String getGids() {
        getChoosedGids();
        return StringUtils.join(gids_checked, ',');
    }

    @Override
    public int getSize() {
        return isHasInfos() ? infos.size() : 0;
    }

    @Override
    public List<EntityCartOrderInfo> getInfos() {
        return infos;
    }

    /**
     * 是否为购物车状态
     */
    public boolean isCart() {
        return isCart;
    }

    @Override
    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    public EntityCartSumInfo getSumInfo() {
        return sumInfo;
    }

    /**
     * 是否可以下单
     */
    public boolean isCanOrder() {
        return isCanOrder;
    }

    /**
     * delList 0 means cart mode and isCanCheckOut 1 allows checkout. Icons are read before the
     * orders because each order looks up its icon by its csscode.
     */
    @Override
    public void setInfo(JSONObject json) {
        super.setInfo(json);
        isCart = json.optInt("delList") == 0;
        isCanOrder = json.optInt("isCanCheckOut") == 1;
        this.cart_tip = json.optString("cart_tip");
        iconsInfo.FormatByJSON(json);
        boolean isHK = "hk".equals(json.optString("epet_site"));
        // Cleared before both order arrays are read, so a response with no orders leaves the cart
        // empty.
        this.infos.clear();
        final JSONArray array = json.optJSONArray("orders");
        EntityCartOrderInfo item;
        if (!StringUtils.isEmptyArray(array)) {
            for (int i = 0; i < array.length(); i++) {
                LogUtils2.logJsonResponse("购物车", array.optJSONObject(i).toString());
                String csscode = array.optJSONObject(i).optString("csscode");
                item = new EntityCartOrderInfo(array.optJSONObject(i), iconsInfo.getIconInfo(csscode), "orders", isHK);
                // When redemption is allowed, each order's cart tip becomes the footer of the
                // order before it; the first order gets no footer here.
                if (cartHGInfo.isCanRedemp() && i > 0) {
                    this.infos.get(i - 1).setFooter(item.getCart_tip());
                }
                infos.add(item);
            }
        }
        JSONArray invalidOrders = json.optJSONArray("invalidOrders");
        if (!StringUtils.isEmptyArray(invalidOrders)) {
            for (int i = 0; i < invalidOrders.length(); i++) {
                String csscode = invalidOrders.optJSONObject(i).optString("csscode");
                item = new EntityCartOrderInfo(invalidOrders.optJSONObject(i), iconsInfo.getIconInfo(csscode), "invalidOrders", isHK);
                // Invalid orders follow the valid ones and carry wid "-1" to set them apart.
                item.setWid("-1");
                infos.add(item);
            }
        }
        sumInfo.FormatByJSON(json.optJSONObject("sum"));
        sumInfo.setIsCheckAll(json.optInt("is_selected") == 1 ? true : false);
        cartHGInfo.FormatByJSON(json.optJSONObject("redemption"));
        JSONObject jsonObject = json.optJSONObject("fishdata");
        // Live-fish fields change only when fishdata is present; otherwise the previous values
        // stay.
        if ((null != jsonObject)) {
            this.needChooseAddr = jsonObject.optInt("needChooseAddr");
            this.fishTipMsg = jsonObject.optString("fishTipMsg");
        }
        // Parsed into the existing object only when the key exists, so the older value stays
        // otherwise.
        if (json.has("vipTaste")) {
            vipTasteInfo.FormatByJSON(json.optJSONObject("vipTaste"));
        }
    }

    /**
     * A null argument clears the field, so getCartCycleInfo can return null afterwards; otherwise
     * a new object replaces the old one.
     */
    public void setCartCycleInfo(JSONObject cycleJson) {
        if (cycleJson != null) {
            cartCycleInfo = new EnitiyCartCycleInfo();
            this.cartCycleInfo.FormatByJSON(cycleJson);
        } else {
            cartCycleInfo = null;
        }
    }

    public String getCartTip() {
        return cart_tip;
    }

    /**
     * 当前是否为全选状态
     */
    public boolean isCheckedAll() {
        return sumInfo.isCheckAll();
    }

    @Override
    public void onDestory() {

    }

    public EntityCartVipTasteInfo getVipTasteInfo() {
        return vipTasteInfo;
    }

    public void setVipTasteInfo(EntityCartVipTasteInfo vipTasteInfo) {
        this.vipTasteInfo = vipTasteInfo;
    }

}
