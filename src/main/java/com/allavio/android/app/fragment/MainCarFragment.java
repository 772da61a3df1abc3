/*
 * Runs a shopping-cart screen with two sub-carts, an ordinary one and an international (HK) one,
 * by passing integer codes through a queue held by ManagerCart. The OnCartListener callbacks from
 * CartGoodsView put codes on that queue and start a request. The request methods poll the head
 * code and use it as the HTTP request code, so ResultSucceed can send the JSON response to the
 * matching sub-cart's setInfo. When the base class reports a request as final, ResultFinal
 * re-enters implementCommand to run the next queued code. As a result, a NOTIFY_DATA_CHANGED
 * placed after a request code merges and redraws only once the response has been stored. The
 * manager's isCart flag decides whether checks, select-all and quantity changes go to the check
 * endpoint or to the delList endpoint.
 */
package com.allavio.android.app.fragment;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.allavio.android.app.adapter.view.AdapterSingleList2;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.dialog.BottomCustomViewBuilder;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.MainChanedListener;
import com.allavio.android.app.dialog.CUBottomSheet;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogBuilder;
import com.allavio.android.app.dialog.dialog_list.DialogChoiceList;
import com.allavio.android.app.dialog.dialog_list.OnChoiceClickListener;
import com.allavio.android.app.dialog.goods.DialogCollocationPreferential;
import com.allavio.android.app.entity.cart.EnitiyCartGoodsOptionsItemInfo;
import com.allavio.android.app.entity.cart.EntityCartDaPeiInfo;
import com.allavio.android.app.entity.cart.EntityCartGoodsInfo;
import com.allavio.android.app.entity.cart.EntityCartOrderInfo;
import com.allavio.android.app.goods.list.manager.GoodsManagerForGoods;
import com.allavio.android.app.library.address.AddressUtil;
import com.allavio.android.app.library.address.dialog.DialogAddress;
import com.allavio.android.app.manager.cart.ManagerCart;
import com.allavio.android.app.manager.cart.ManagerLikeCart;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.cart.CartCycleDeliveryDialog;
import com.allavio.android.app.view.cart.CartGoodsOptionsDialog;
import com.allavio.android.app.view.cart.CartGoodsView;
import com.pay.library.R;
import com.squareup.otto.Subscribe;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import app.config.AppConfig;

import api.request.AddressApi;

import app.api.HttpRequests;

import app.util.AppPrefs;
import app.util.LogUtils2;
import app.util.ServiceChatManager;
import app.util.ToastUtils;
import app.util.ViewUtils2;

import app.device.NetworkUtils;

import event.CartRefreshEvent;

import app.emptypage.ButtonBuilderBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Acts as the cart view's listener, as the address dialog's result listener and as the load-more
 * listener.
 */
public class MainCarFragment extends BaseFragment implements OnCartListener, DialogAddress.OnDialogReturnAddressListener, OnLoadMoreListener {
    private MyImageView btnBack;
    private MyTextView btnRight;
    protected CartGoodsView cartGoodsView;
    /**
     * Cycle-delivery bottom sheet, kept so the HTTP_INIT_CHANGECYCLE response can dismiss it.
     */
    CUBottomSheet dycledialog;
    /**
     * Last list_flag read from an ordinary-cart response; it is passed to the goods list opened by
     * the dapei type 1 option.
     */
    int list_flag;
    private ManagerCart manager;
    /**
     * Goods-options bottom sheet, kept so the HTTP_INIT_OPTIONS_CHANGE response and its own clear
     * callback can dismiss it.
     */
    CUBottomSheet optionsDialog;
    /**
     * These codes serve both as command-queue entries read by implementCommand and as HTTP request
     * codes matched in ResultSucceed. Several values reappear below as literals: 71, 77 and 1900.
     */
    private final int HTTP_INIT_CART_CODE = 1;
    private final int HTTP_INIT_CART_CODE_HK = 1001;
    private final int HTTP_INIT_LIKE_GOODS_CODE = 1301;
    private final int CLOSE_FISH_TIP_CODE = 1900;
    private final int HTTP_INIT_CYCLE = 1202;
    private final int HTTP_INIT_CHANGECYCLE = 12021;
    private final int HTTP_INIT_OPTIONS = 12030;
    private final int HTTP_INIT_OPTIONS_CHANGE = 12031;
    /**
     * Never sent as a request; when it reaches the head of the queue, implementCommand removes it
     * itself, merges the sub-carts and redraws.
     */
    private final int NOTIFY_DATA_CHANGED = 1200;
    private final int HTTP_CHOOSED_ALL_CODE_EP = 1111;
    private final int HTTP_CHOOSED_ALL_CODE_HK = 1112;
    private final int HTTP_DELETE_CART_HK = 2002;
    private final int HTTP_DELETE_ORDER_HK = 77;
    private final int HTTP_DELETE_ORDER_ALL = 71;
    private final int HTTP_DELETE_ORDER_ALL_HK = 72;
    private final int HTTP_DELETE_ORDER_ALL_CHECKED = 81;
    private final int HTTP_DELETE_ORDER_ALL_CHECKED_HK = 82;
    private final int HTTP_COLLECT_CART = 3;
    private final int HTTP_COLLECT_CART_HK = 33;
    /**
     * Fixed request code for closeVipTaste; ResultSucceed has no case for it, so only
     * ResultFinal's queue step follows its response.
     */
    private final int HTTP_CAR_CLOSEVIPTASTE = 10;
    /**
     * Not queued: httpOrderQueueTarget passes these codes directly, and ResultSucceed reads the
     * checkout target from their responses.
     */
    private final int HTTP_AUTO_ORDER_QUEUE_TARGET = 6;
    private final int HTTP_AUTO_ORDER_QUEUE_TARGET_HK = 66;
    /**
     * Container given to noInternet and hideDefaultPage, where the no-network page is shown and
     * cleared.
     */
    private FrameLayout root;

    /**
     * Does nothing, so the cart view's load-more gesture starts no request.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Closes the notice shown by the CLOSE_FISH_TIP_CODE step; request code 99 has no case in
     * ResultSucceed, so the response itself is ignored.
     */
    private void closeFishTip() {
        final int close_fishTip_code = 99;
        XHttpUtils xhu = new XHttpUtils(close_fishTip_code,
                context, HttpRequest.HttpMethod.GET, this);
        xhu.send("/cart/new/main.html?do=closeFishTip");
    }

    /**
     * Peeks at the head of the manager's command queue without removing it. Request steps leave
     * removal to the method they call, which polls the code, uses it as the request code and
     * advances the queue later via ResultFinal. Local steps (NOTIFY_DATA_CHANGED and 1900) poll
     * themselves and recurse at once. Example after setRefresh: [1, 1200, 1900] → httpInitData
     * polls 1 and loads. After the response, 1200 merges and redraws, 1900 shows the tip if there
     * is one, and the queue ends empty.
     */
    private void implementCommand() {
        if (manager.getCommand().size() > 0) {
            int state = manager.getCommand().element();
            switch (state) {
                case NOTIFY_DATA_CHANGED:
                    // Polled before recursing; otherwise the recursive call would see the same
                    // code again.
                    manager.poll();
                    manager.mergeInfos();
                    notifyDataChanged();
                    implementCommand();
                    break;
                case HTTP_INIT_CART_CODE:
                    // httpInitData returns early when offline, leaving this code at the head for a
                    // later run.
                    httpInitData();
                    break;
                case HTTP_COLLECT_CART_HK:
                    collectCart(manager.getManagerInternationalCart().getGids(), true);
                    break;
                case HTTP_COLLECT_CART:
                    collectCart(manager.getManagerEpetCart().getGids(), false);
                    break;
                case HTTP_CHOOSED_ALL_CODE_EP:
                    // Sends the inverse of the sub-cart's current check-all flag, so a fully
                    // checked sub-cart is unchecked and a partly checked one is checked.
                    httpChoosedAll(!getManager().getManagerEpetCart().getSumInfo().isCheckAll(), false);
                    break;
                case HTTP_CHOOSED_ALL_CODE_HK:
                    httpChoosedAll(!getManager().getManagerInternationalCart().getSumInfo().isCheckAll(), true);
                    break;
                case HTTP_INIT_CART_CODE_HK:
                    httpInitDataHK();
                    break;
                case HTTP_DELETE_CART_HK:
                    deleteGoods(getManager().getManagerInternationalCart().getGids(), true, false);
                    break;
                case HTTP_DELETE_ORDER_ALL:
                    httpGetDelistAllunCheck(false);
                    break;
                case HTTP_DELETE_ORDER_ALL_HK:
                    httpGetDelistAllunCheck(true);
                    break;
                case HTTP_DELETE_ORDER_ALL_CHECKED:
                    httpGetDelistAllChecked(false);
                    break;
                case HTTP_DELETE_ORDER_ALL_CHECKED_HK:
                    httpGetDelistAllChecked(true);
                    break;
                case HTTP_INIT_LIKE_GOODS_CODE:
                    httpInitLikeGoodsData();
                    break;
                // Same value as CLOSE_FISH_TIP_CODE. The alert appears only when the ordinary cart
                // carried a fish-tip message, and confirming it calls closeFishTip.
                case 1900:
                    manager.poll();
                    if (!TextUtils.isEmpty(getManager().getManagerEpetCart().getFishTipMsg())) {
                        AlertSelect(getManager().getManagerEpetCart().getFishTipMsg(), "知道了", "", (dialog, which) -> {
                            closeFishTip();
                        }, null);
                    }
                    implementCommand();
                    break;
                default:
                    break;
            }
        } else {
            LogUtils2.logInfo("------没有命令啦");
        }
    }

    public ManagerCart getManager() {
        return manager;
    }

    @Override
    public void clickGoCouDan(int groupPosition) {
//跳转凑单
        EntityCartOrderInfo entityCartInfo = getManager().getInfos().get(groupPosition);
        if (entityCartInfo != null && entityCartInfo.isCoudanEnable()) {
            GoActivity.GoActivityGoodsPoolOrder(context, entityCartInfo.getWid(), entityCartInfo.getFree(), "cart");
        }
    }

    @Override
    public void ClickCartDiscountDetail() {
        // 显示弹窗
        cartGoodsView.getPopupCartDiscountDetail().show(AppConfig.getScreenHeight() - ViewUtils2.dp2px(context, 100));

    }

    @Override
    public void clickGoodsDaPei(int groupPosition, int childPosition) {
        // Both positions index the merged list from getInfos, which is the list the cart view
        // draws.
        EntityCartGoodsInfo entityCartGoodsInfo = getManager().getInfos().get(groupPosition).getInfos().get(childPosition);
        // A goods item with an activity name follows its right-button target and stops here, even
        // when that target is null.
        if (!TextUtils.isEmpty(entityCartGoodsInfo.getActivity_name())) {
            if (entityCartGoodsInfo.getRight_button_target() != null) {
                //跳转
                entityCartGoodsInfo.getRight_button_target().Go(context);
            }
            return;
        }
        EntityCartDaPeiInfo dapeiInfo = entityCartGoodsInfo.getDapeiInfo();
        // Type 0 opens the collocation dialog, type 1 searches goods by keyword, and any other
        // type is only logged.
        switch (dapeiInfo.getType()) {
            case 0:
                //搭配有好礼
                DialogCollocationPreferential collocationPreferential = new DialogCollocationPreferential(context, 480);
                // Adding from the dialog closes it and reloads the whole cart with the loading
                // text.
                collocationPreferential.setOnAddCarListener(() -> {
                    collocationPreferential.dismiss();
                    setRefresh(true);
                });

                collocationPreferential.httpInitData("", entityCartGoodsInfo.getGid(), dapeiInfo.getWtid(), entityCartGoodsInfo.getPhoto(), entityCartGoodsInfo.getOldSubject(), entityCartGoodsInfo.getPrice(), "");
                break;
            case 1://去组合搭配
                // An empty keyword opens nothing.
                if (!TextUtils.isEmpty(dapeiInfo.getKeyword())) {
                    GoodsManagerForGoods.GoGoodsList(context, "", dapeiInfo.getKeyword(), false, list_flag);
                }
                break;
            default:
                //未匹配到类型
                LogUtils2.logInfo(entityCartGoodsInfo.toString());
                break;
        }
    }

    @Override
    public void ClickOrderQuestion(int groupPosition) {
        Alert(getManager().getInfos().get(groupPosition).getDisplay_tip());
    }

    @Override
    public void ClickCheckGoods(int groupPosition, int childPosition) {
        // These guards cover a missing manager, an empty order list or an empty chosen group;
        // childPosition must still be a valid index.
        if (getManager() == null || getManager().getInfos() == null || getManager().getInfos().isEmpty())
            return;
        if (getManager().getInfos().get(groupPosition) == null || getManager().getInfos().get(groupPosition).getInfos() == null || getManager().getInfos().get(groupPosition).getInfos().isEmpty())
            return;
        EntityCartGoodsInfo info = getManager().getInfos().get(groupPosition).getInfos().get(childPosition);
        if (info == null)
            return;
        // Cart mode toggles the check on the server. The queue gets the sub-cart's reload code and
        // then NOTIFY_DATA_CHANGED, and httpChoose polls that reload code as its request code. The
        // check response is therefore stored through setInfo before the redraw.
        if (getManager().isCart()) {
            int type = info.isHK() ? HTTP_INIT_CART_CODE_HK : HTTP_INIT_CART_CODE;
            ManagerCart.getInstance().sendCommands(type, NOTIFY_DATA_CHANGED);
            httpChoosedGoods(info.getGid(), !info.isCheck(), info.isHK());
        } else {
            // Edit mode: ClickGoods updates that sub-cart's selection and returns the gid string
            // that is sent to delList as selectGidIds.
            String gidsStr;
            if (info.isHK()) {
                gidsStr = manager.getManagerInternationalCart().ClickGoods(info);
            } else {
                gidsStr = manager.getManagerEpetCart().ClickGoods(info);
            }
            // 77 is HTTP_DELETE_ORDER_HK, whose response ResultSucceed stores in the international
            // cart. Ordinary items reuse HTTP_INIT_CART_CODE for the ordinary cart.
            int type = info.isHK() ? 77 : HTTP_INIT_CART_CODE;
            ManagerCart.getInstance().sendCommands(type, NOTIFY_DATA_CHANGED);
            httpInitDelList(gidsStr, info.getGid(), info.isHK());
        }
    }


    @Override
    public void ClickCheckOrder(int groupPosition) {
        // Same split as ClickCheckGoods but for a whole order group; in cart mode the check is set
        // to the opposite of the group's current state.
        if (getManager().isCart()) {
            EntityCartOrderInfo order = getManager().getInfos().get(groupPosition);
            int type = order.isHK() ? HTTP_INIT_CART_CODE_HK : HTTP_INIT_CART_CODE;
            ManagerCart.getInstance().sendCommands(type, NOTIFY_DATA_CHANGED);
            httpChoosedOrder(order.getWid(), !order.isCheck(), order.isHK());
        } else {
            EntityCartOrderInfo order = getManager().getInfos().get(groupPosition);
            // Called before the sub-cart's gids are read, so the request carries the group's state
            // after this call.
            order.setAutoCheckAll();
            String gids = order.isHK() ? manager.getManagerInternationalCart().getGids() : manager.getManagerEpetCart().getGids();
            int type = order.isHK() ? 77 : HTTP_INIT_CART_CODE;
            ManagerCart.getInstance().sendCommands(type, NOTIFY_DATA_CHANGED);
            httpGetDelistOrder(gids, order.isHK());
        }
    }

    @Override
    public void ClickChangenum(int groupPosition, int childPosition, String num) {
        EntityCartGoodsInfo info = getManager().getInfos().get(groupPosition).getInfos().get(childPosition);
        // The queue becomes the reload code followed by NOTIFY_DATA_CHANGED; httpChangeByNum polls
        // the reload code and uses it as the request code.
        int type = info.isHK() ? HTTP_INIT_CART_CODE_HK : HTTP_INIT_CART_CODE;
        ManagerCart.getInstance().sendCommands(type, NOTIFY_DATA_CHANGED);
        httpChangeByNum(info.getGid(), num, info.isHK());
    }

    @Override
    public void ClickChooseAll() {
        // Cart mode rebuilds the queue from empty. If every item is checked, each non-empty
        // sub-cart that is fully checked gets its select-all code; otherwise each non-empty
        // sub-cart that is not fully checked does. Example: ordinary fully checked and
        // international partly checked gives "not all checked", so only [1112, 1200] is queued.
        if (getManager().isCart()) {
            manager.clearCommands();
            if (getManager().isCheckedAll()) {
                if (getManager().getManagerEpetCart().isHasInfos() && getManager().getManagerEpetCart().isCheckedAll()) {
                    ManagerCart.getInstance().addCommands(HTTP_CHOOSED_ALL_CODE_EP, NOTIFY_DATA_CHANGED);
                }
                if (getManager().getManagerInternationalCart().isHasInfos() && getManager().getManagerInternationalCart().isCheckedAll()) {
                    ManagerCart.getInstance().addCommands(HTTP_CHOOSED_ALL_CODE_HK, NOTIFY_DATA_CHANGED);
                }
            } else {
                if (getManager().getManagerEpetCart().isHasInfos() && !getManager().getManagerEpetCart().isCheckedAll()) {
                    ManagerCart.getInstance().addCommands(HTTP_CHOOSED_ALL_CODE_EP, NOTIFY_DATA_CHANGED);
                }
                if (getManager().getManagerInternationalCart().isHasInfos() && !getManager().getManagerInternationalCart().isCheckedAll()) {
                    ManagerCart.getInstance().addCommands(HTTP_CHOOSED_ALL_CODE_HK, NOTIFY_DATA_CHANGED);
                }
            }
        } else {
            // Edit mode queues only the ordinary delList codes. 71 sends selectGidIds "0" when
            // everything is selected, and 81 sends "-1" otherwise.
            if (getManager().isCheckedAll()) {
                ManagerCart.getInstance().sendCommands(HTTP_DELETE_ORDER_ALL, NOTIFY_DATA_CHANGED);
            } else {
                ManagerCart.getInstance().sendCommands(HTTP_DELETE_ORDER_ALL_CHECKED, NOTIFY_DATA_CHANGED);
            }
        }
        // Starts the first queued step; if nothing was queued, only the log line runs.
        implementCommand();
    }

    @Override
    public void onDeleteGoodsClick(int groupPosition, int childPosition) {
        // Uses addCommands, so the codes go after whatever is still queued; deleteGoods polls the
        // head code as its request code.
        EntityCartGoodsInfo info = getManager().getInfos().get(groupPosition).getInfos().get(childPosition);
        int type = info.isHK() ? HTTP_INIT_CART_CODE_HK : HTTP_INIT_CART_CODE;
        manager.addCommands(type, NOTIFY_DATA_CHANGED);
        deleteGoods(info.getGid(), info.isHK(), false);
    }

    @Override
    public void onCycleDeliveryClick(int groupPosition, int childPosition) {
        LogUtils2.logInfo("---" + groupPosition + "  " + childPosition);
        setLoading();
        EntityCartGoodsInfo info = getManager().getInfos().get(groupPosition).getInfos().get(childPosition);

        // Fixed request code and the queue is untouched. The gid travels with the request through
        // setObjects and comes back as params[0] in ResultSucceed.
        XHttpUtils xhu = new XHttpUtils(HTTP_INIT_CYCLE, context, HttpRequest.HttpMethod.GET, this);
        xhu.addPara("gid", info.getGid());
        xhu.setObjects(info.getGid());
        xhu.send("/cart/new/main.html?do=getCycleDeliveryInfo");
    }

    @Override
    public void onGoodsOptionClick(int groupPosition, int childPosition) {
        LogUtils2.logInfo("---" + groupPosition + "  " + childPosition);
        setLoading();
        EntityCartGoodsInfo info = getManager().getInfos().get(groupPosition).getInfos().get(childPosition);

        // Fixed request code; ResultSucceed builds the options sheet from this response.
        XHttpUtils xhu = new XHttpUtils(HTTP_INIT_OPTIONS, context, HttpRequest.HttpMethod.GET, this);
        xhu.addPara("gid", info.getGid());
        xhu.addPara("do", "goodsActivity");
        xhu.send("/cart/new/main.html");
    }

    @Override
    public void ClickCollected() {
        //收藏
        if (!getManager().hasChoosedGids()) {
            ToastUtils.showShort("请选择商品");
        } else {

            setLoading("正在操作 ....");
            // Queues one favourites request for each sub-cart that has selections, without
            // clearing the queue first. No NOTIFY_DATA_CHANGED is queued, and the responses only
            // show their msg as a toast.
            if (manager.getManagerEpetCart().getChoosedGids().size() > 0) {
                manager.addCommands(HTTP_COLLECT_CART);
            }

            if (manager.getManagerInternationalCart().getChoosedGids().size() > 0) {
                manager.addCommands(HTTP_COLLECT_CART_HK);
            }
            implementCommand();
        }
    }

    @Override
    public void ClickDeleteChecked() {
        // Returns before touching the queue when offline.
        if (isNoConnet()) {
            return;
        }
        if (!manager.hasChoosedGids()) {
            ToastUtils.showShort("请选择商品");
        } else {
            // Example with selections in both sub-carts: queue [1, 1200, 2002, 1200]. The first
            // deleteGoods polls 1 and asks for confirmation, and its response reloads the ordinary
            // cart. Then 1200 redraws, 2002 deletes the international selection without a second
            // prompt, and the last 1200 redraws again.
            manager.clearCommands();
            if (manager.getManagerEpetCart().getChoosedGids().size() > 0) {
                manager.addCommands(HTTP_INIT_CART_CODE, NOTIFY_DATA_CHANGED);
            }

            if (manager.getManagerInternationalCart().getChoosedGids().size() > 0) {
                manager.addCommands(HTTP_DELETE_CART_HK, NOTIFY_DATA_CHANGED);
            }

            // The ordinary cart goes first when it has selections, which matches the queue order
            // built above.
            if (manager.getManagerEpetCart().getChoosedGids().size() > 0) {
                deleteGoods(getManager().getManagerEpetCart().getGids(), false, true);
            } else {
                deleteGoods(getManager().getManagerInternationalCart().getGids(), true, true);
            }
        }
    }

    @Override
    public void ClickDeleteOrder(int groupPosition) {
        // Everything below runs only after the user confirms the prompt.
        AlertSelect("是否要清除失效商品?", (dialog, which) -> {
            try {
                // Positions beyond the list size return here; an IndexOutOfBoundsException from
                // get is caught below and only printed.
                if (groupPosition > getManager().getInfos().size()) {
                    return;
                }
                if (isNoConnet()) {
                    return;
                }
                // The request code is fixed and nothing is polled. The queued reload code is
                // therefore still waiting when implementCommand runs after this request: it
                // reloads that sub-cart, and then NOTIFY_DATA_CHANGED redraws.
                if (getManager().getInfos().get(groupPosition).isHK()) {
                    ManagerCart.getInstance().sendCommands(HTTP_INIT_CART_CODE_HK, NOTIFY_DATA_CHANGED);
                    XHttpUtils xhu = new XHttpUtils(HTTP_INIT_CART_CODE_HK,
                            context, HttpRequest.HttpMethod.POST, this);
                    // The international versions of the requests built in this class add the
                    // paramKey/versionTag pair; the ordinary versions leave it out.
                    xhu.addPara(AppConfig.paramKey, AppConfig.versionTag);
                    xhu.send("/cart/new/main.html?do=deleteAllInvalidGoods");
                } else {
                    ManagerCart.getInstance().sendCommands(HTTP_INIT_CART_CODE, NOTIFY_DATA_CHANGED);

                    XHttpUtils xhu = new XHttpUtils(HTTP_INIT_CART_CODE,
                            context, HttpRequest.HttpMethod.POST, this);
                    xhu.send("/cart/new/main.html?do=deleteAllInvalidGoods");
                }
            } catch (IndexOutOfBoundsException exception) {
                exception.printStackTrace();
            }
        }, null);
    }

    @Override
    public void ClickGoOrder() {
        // When ordering is not allowed, the manager's cart tip is shown instead.
        if (getManager().isCanOrder()) {
            if (AppPrefs.getInstance().isLoggedIn()) {
                // Login is checked only after the order check, so a cart that cannot order shows
                // its tip even when the user is logged out.
                toEpetOrHk();
            } else {
                GoActivity.GoLogin(context);
            }
        } else {
            Alert(getManager().getCartTip());
        }
    }

    @Override
    public void ClickHg() {
        setRefresh(true);
    }


    /**
     * Cart mode queues 71 (HTTP_DELETE_ORDER_ALL) with NOTIFY_DATA_CHANGED, which runs delList
     * with selectGidIds "0" for the ordinary cart. Edit mode reloads the cart instead.
     */
    public void RightListener() {
        if (getManager().isCart()) {
            ManagerCart.getInstance().sendCommands(71, NOTIFY_DATA_CHANGED);
            implementCommand();
        } else {
            setRefresh(true);
        }
    }


    /**
     * Shared by the three check helpers: type 1 sends "goods", any other value sends "order", and
     * checked goes as 1 or 0. The request code is polled from the queue; if the queue is empty,
     * poll gives null and no request is sent.
     */
    protected void httpChoose(int type, String valu, boolean checked, boolean isHK) {
        if (isNoConnet()) {
            return;
        }
        setLoading("正在操作 ....");
        Integer code = ManagerCart.getInstance().getCommand().poll();
        if (code != null) {
            XHttpUtils xhu = new XHttpUtils(code,
                    context, HttpRequest.HttpMethod.POST, this);
            if (isHK) {
                xhu.addPara(AppConfig.paramKey, AppConfig.versionTag);
            }
            xhu.addPara("type", type == 1 ? "goods" : "order");
            xhu.addPara("value", valu);
            xhu.addPara("checked", String.valueOf(checked ? 1 : 0));
            xhu.send("/cart/new/main.html?do=check");
        }
    }

    /**
     * Select-all uses the order form with value "0".
     */
    public void httpChoosedAll(boolean checked, boolean isHk) {
        httpChoose(0, "0", checked, isHk);
    }

    public void httpChoosedGoods(String gid, boolean checked, boolean isHk) {
        httpChoose(1, gid, checked, isHk);
    }

    /**
     * Same order form as httpChoosedAll, but with a real wid as the value.
     */
    public void httpChoosedOrder(String wid, boolean checked, boolean isHk) {
        httpChoose(0, wid, checked, isHk);
    }

    /**
     * The polled head code becomes the request code, as in the other queue-driven calls. In edit
     * mode the request also sends type delList and the sub-cart's current gids, so the quantity
     * change carries the current edit selection.
     */
    public void httpChangeByNum(String gid, String num, boolean isHK) {
        setLoading("正在操作 ....");
        XHttpUtils xhu = new XHttpUtils(ManagerCart.getInstance().poll(),
                context, HttpRequest.HttpMethod.POST, this);
        xhu.addPara("gid", gid);
        xhu.addPara("num", num);
        if (isHK) {
            xhu.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
        if (!getManager().isCart()) {
            xhu.addPara("type", "delList");
            if (isHK) {
                xhu.addPara("selectGidIds", getManager().getManagerInternationalCart().getGids());
            } else {
                xhu.addPara("selectGidIds", getManager().getManagerEpetCart().getGids());
            }

        }
        xhu.send("/cart/new/main.html?do=changeBuyNum");
    }


    public void getCarDate() {
        httpInitData();
    }

    /**
     * Polls the head code, which is HTTP_INIT_CART_CODE when reached from implementCommand, so
     * ResultSucceed routes the response by it. When offline it returns without polling.
     */
    @Override
    protected void httpInitData() {
        if (isNoConnet()) {
            return;
        }
        XHttpUtils xhu = new XHttpUtils(manager.poll(),
                context, HttpRequest.HttpMethod.GET, this);
        xhu.send("/cart/new/main.html");
    }

    /**
     * International load: same endpoint plus the versionTag parameter, with the polled head code
     * as request code; this path has no connectivity check.
     */
    protected void httpInitDataHK() {
        XHttpUtils xhu = new XHttpUtils(manager.poll(),
                context, HttpRequest.HttpMethod.GET, this);
        xhu.addPara(AppConfig.paramKey, AppConfig.versionTag);
        xhu.send("/cart/new/main.html");
    }


    /**
     * When offline, it cancels loading and shows the no-network page in root. The page's left
     * button opens system settings and its right button retries through setRefresh. Connectivity
     * is checked again for the return value.
     */
    private boolean isNoConnet() {
        if (!NetworkUtils.isConnected(getContext())) {
            Cancel();
            noInternet(root, new ButtonBuilderBase.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }

                @Override
                public void onRightClick() {
                    setRefresh(true);
                }
            });
        }
        return !NetworkUtils.isConnected(getContext());
    }

    /**
     * The three delList helpers differ only in selectGidIds: one order's gids, or "0" / "-1" for
     * the select-all cases. Each passes an empty gid.
     */
    protected void httpGetDelistOrder(String gids, boolean isHk) {
        httpInitDelList(gids, "", isHk);
    }

    protected void httpGetDelistAllunCheck(boolean isHk) {
        httpInitDelList("0", "", isHk);
    }

    protected void httpGetDelistAllChecked(boolean isHk) {
        httpInitDelList("-1", "", isHk);
    }

    /**
     * When offline, the head code is left unpolled. Otherwise the polled code becomes the request
     * code, and ResultSucceed stores the edit list in the sub-cart that code names.
     */
    protected void httpInitDelList(String selectGids, String gid, boolean isHk) {
        if (isNoConnet()) {
            return;
        }
        setLoading("正在操作 ....");
        XHttpUtils xhu = new XHttpUtils(manager.poll(),
                context, HttpRequest.HttpMethod.POST, this);
        xhu.addPara("selectGidIds", selectGids);
        xhu.addPara("gid", gid);
        if (isHk) {
            xhu.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
        xhu.send("/cart/new/main.html?do=delList");
    }

    /**
     * Guess-you-like page request using the like-goods leaf and pet type. The polled head code,
     * HTTP_INIT_LIKE_GOODS_CODE when queued, routes the response to setLikeGoodsInfo.
     */
    protected void httpInitLikeGoodsData() {
        XHttpUtils xhu = new XHttpUtils(manager.poll(),
                context, HttpRequest.HttpMethod.GET, this);
        xhu.addPara("do", "GetGuessYourLike");
        xhu.addPara("leaf", getManager().getManagerLikeGoods().getLeafString());
        xhu.addPara("pet_type", AppConfig.petType);
        xhu.send("/cart/new/main.html");
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("购物车");
        setAcTitle("购物车页");
        // manager comes from ManagerCart.getInstance(), the same accessor the other methods use
        // for the command queue.
        manager = ManagerCart.getInstance();
        // Pairs with the unregister in onDestroy and lets DismissDiscountPopup receive
        // CartRefreshEvent. initViews runs only when contentView is first inflated, so
        // registration happens once per fragment instance.
        BusProvider.getInstance().register(this);//注册
        btnBack = contentView.findViewById(R.id.btn_back);
        // Stays hidden until a host calls setActivitySetting.
        btnBack.setVisibility(View.GONE);
        btnRight = contentView.findViewById(R.id.title_right_text_view);
        btnRight.setOnClickListener(this);
        cartGoodsView = contentView.findViewById(R.id.main_car_goods_view);
        cartGoodsView.setOnCartListener(this);
        cartGoodsView.setOnLoadMoreListener(this);
        contentView.findViewById(R.id.main_car_go_back).setOnClickListener(this);
        contentView.findViewById(R.id.main_car_go_collect).setOnClickListener(this);
        root = contentView.findViewById(R.id.root);
    }

    @Override
    public void notifyDataChanged() {
        super.notifyDataChanged();
        if (ManagerLikeCart.getInstance().isFirstLeaf()) {
            notifyRightBtn();
            MainManager.getInstance().setCarnum(manager.getSumInfo().getGoodsNumTotal());
            BusProvider.getInstance().post(new MainChanedListener(2));
            if (getManager().isHasInfos()) {
                contentView.findViewById(R.id.main_car_pager_null).setVisibility(View.GONE);
                cartGoodsView.setVisibility(View.VISIBLE);
                cartGoodsView.notifyCartViews();
            } else {
                contentView.findViewById(R.id.main_car_pager_null).setVisibility(View.VISIBLE);
                cartGoodsView.setVisibility(View.GONE);
            }
        } else {
            cartGoodsView.notifyCartLikeGoods();
        }
    }

    /**
     * The title button reads 编辑 in cart mode and 完成 in edit mode, and is blank when the cart has
     * no items.
     */
    public void notifyRightBtn() {
        if (getManager().isHasInfos()) {
            if (getManager().isCart()) {
                btnRight.setText("编辑");
            } else {
                btnRight.setText("完成");
            }
        } else {
            btnRight.setText("");
        }
    }

    /**
     * Otto subscriber: any non-null CartRefreshEvent closes the discount popup.
     */
    @Subscribe
    public void DismissDiscountPopup(CartRefreshEvent info) {
        if (info != null) {
            cartGoodsView.getPopupCartDiscountDetail().dismiss();
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.title_right_text_view) {
            RightListener();
        } else if (id == R.id.main_car_go_back) {
            GoActivity.GoMainFragment(0);
        } else if (id == R.id.main_car_go_collect) {
            // Opening favourites requires login; otherwise GoLogin runs.
            if (AppPrefs.getInstance().isLoggedIn())
                GoActivity.GoEpetCollect(context);
            else
                GoLogin();
        }
    }

    @Override
    public void AlertMessage(String msg) {
        Alert(msg);
    }

    @Override
    public void LoginSucceed(String name, String pw) {
        super.LoginSucceed(name, pw);
        // Reloads the cart, with the loading text, after a successful login.
        setRefresh(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only while the page is shown. The loading text appears only before the first load,
        // but setRefresh reloads on every resume.
        if (isShowPage)
            setRefresh(!isLoaded);
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceChatManager.getInstance(getContext()).onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the bus registration made in initViews.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void AlertCessTip() {
        Alert(getManager().getSumInfo().getCessTip());
    }

    public void onBackPressed(View.OnClickListener listener) {
        // In edit mode with items, a back press reloads the cart instead of calling the host
        // listener. In cart mode or with an empty cart, the listener receives btnBack.
        if (getManager().isCart() || !getManager().isHasInfos()) {
            listener.onClick(btnBack);
        } else {
            setRefresh(true);
        }
    }

    public void setActivitySetting(View.OnClickListener listener) {
        if (btnBack != null) {
            btnBack.setVisibility(View.VISIBLE);
            // Replaces the listener set on the line above at once, so clicks go through
            // onBackPressed.
            btnBack.setOnClickListener(listener);
            btnBack.setOnClickListener(view -> onBackPressed(listener));
        }
    }

    @Override
    public void setRefresh(boolean isRefresh) {
        super.setRefresh(isRefresh);
        // isRefresh only controls the loading text; the reload below runs in both cases. The leaf
        // goes back to 1 so notifyDataChanged takes the full-redraw path, and the queue becomes
        // load, then redraw, then fish tip.
        if (isRefresh) {
            setLoading("正在加载 ....");
        }
        ManagerLikeCart.getInstance().setLeaf(1);
        ManagerCart.getInstance().sendCommands(HTTP_INIT_CART_CODE, NOTIFY_DATA_CHANGED);
        ManagerCart.getInstance().addCommands(CLOSE_FISH_TIP_CODE);
        implementCommand();
    }

    @Override
    public void sharedAppViewScreen() {
        // Screen-view reporting runs only while the fragment is visible.
        if (isVisible()) {
            super.sharedAppViewScreen();
        }
    }

    public void goTop() {
        if (cartGoodsView != null) {
            cartGoodsView.goTop();
        }
    }

    /**
     * 如果需要跳转普通购物车，发送请求
     */
    private void needChooseAddr(boolean isHk) {
        // A value of 0 goes to checkout if the chosen sub-cart can order and shows the cart tip
        // otherwise. Values 1 and 2 open the address dialog with loadType 1 and 0; any other value
        // does nothing.
        if (getManager().getNeedChooseAddr() == 0) {
            if (isHk && getManager().getManagerInternationalCart().isCanOrder() ||
                    !isHk && getManager().getManagerEpetCart().isCanOrder()) {
                //去操作购物车
                httpOrderQueueTarget(isHk);
            } else {
                Alert(getManager().getCartTip());
            }
        } else if (getManager().getNeedChooseAddr() == 1) {
            showDialogAddress(1);
        } else if (getManager().getNeedChooseAddr() == 2) {
            showDialogAddress(0);
        }
    }

    /**
     * Uses a fixed request code for each sub-cart instead of the queue; ResultSucceed turns the
     * response into navigation.
     */
    protected void httpOrderQueueTarget(boolean isHk) {
        if (isNoConnet()) {
            return;
        }
        setLoading("正在操作 ....");
        XHttpUtils xhu = new XHttpUtils(isHk ? HTTP_AUTO_ORDER_QUEUE_TARGET_HK : HTTP_AUTO_ORDER_QUEUE_TARGET, context, HttpRequest.HttpMethod.POST, this);
        if (isHk) {
            xhu.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
        xhu.send("/cart/new/main.html?do=orderQueueTarget");
    }

    @Override
    public void ResultFinal(int requstCode_OR_int, Object... params) {
        super.ResultFinal(requstCode_OR_int, params);
        implementCommand();
    }

    @Override
    public void ResultSucceed(JSONObject response, int requstCode, Object... params) {
        super.ResultSucceed(response, requstCode, params);
        // Clears any no-network page left from an earlier offline attempt.
        hideDefaultPage(root);
        switch (requstCode) {
            case HTTP_COLLECT_CART_HK:
                ToastUtils.showShort("示例商城国际商品" + response.optString("msg"));
                break;
            case HTTP_AUTO_ORDER_QUEUE_TARGET:
                // A non-empty target is parsed as EntityAdvInfo. Mode edit_order opens the order
                // page with its param, and any other mode follows the target itself. An empty
                // target opens the order page with no param.
                String target = response.optString("target");
                if (!TextUtils.isEmpty(target)) {
                    EntityAdvInfo info = new EntityAdvInfo(target);
                    if ("edit_order".equals(info.getMode())) {
                        GoActivity.GoCartOrderFrom(context, info.getParam(), "cart", "");
                    } else {
                        info.Go(context);
                    }
                } else {
                    GoActivity.GoCartOrderFrom(context, "", "cart", "");
                }
                break;
            case HTTP_AUTO_ORDER_QUEUE_TARGET_HK:
                String target_hk = response.optString("target");
                if (!TextUtils.isEmpty(target_hk)) {
                    EntityAdvInfo info = new EntityAdvInfo(target_hk);
                    if ("edit_order".equals(info.getMode())) {
                        // Same as the ordinary case, but versionTag is passed as the last argument
                        // for the international order page.
                        GoActivity.GoCartOrderFrom(context, info.getParam(), "cart", AppConfig.versionTag);
                    } else {
                        info.Go(context);
                    }
                } else {
                    GoActivity.GoCartOrderFrom(context, "", "cart", AppConfig.versionTag);
                }
                break;
            case HTTP_INIT_LIKE_GOODS_CODE:
                getManager().setLikeGoodsInfo(response);
                break;
            case HTTP_INIT_CYCLE:
                // 获取周期购信息成功后，执行如下代码
                LogUtils2.logJsonResponse("-----" + params[0], response.toString());
                getManager().getManagerEpetCart().setCartCycleInfo(response);
                //获取到数据，设置
                if (getManager().getManagerEpetCart().getCartCycleInfo() != null) {
                    CartCycleDeliveryDialog cartCycleDeliveryDialog = new CartCycleDeliveryDialog(context);
                    // 打开bottomsheet视图
                    BottomCustomViewBuilder builder = new BottomCustomViewBuilder(context);
                    // 添加自定义view视图
                    builder.setCustomView(cartCycleDeliveryDialog);
                    dycledialog = builder.onCreate();
                    cartCycleDeliveryDialog.setOnCartCycleDeliveryListener(new CartCycleDeliveryDialog.OnCartCycleDeliveryListener() {
                        @Override
                        public void onChangeCycle(String gid, String subtimes, String subcycle, String buynum, String changetype) {
                            // The callback's own gid argument is not used; the gid stored with the
                            // request (params[0]) is passed instead.
                            changeCycleDelivery(String.valueOf(params[0]), subtimes, subcycle, buynum, changetype);
                        }

                        @Override
                        public void close() {
                            dycledialog.dismiss();
                        }
                    });
                    dycledialog.show();
                    // 关键代码，调用内部的数据渲染
                    cartCycleDeliveryDialog.setData(getManager().getManagerEpetCart().getCartCycleInfo());
                }
                break;
            case HTTP_INIT_CART_CODE_HK:
                getManager().getManagerInternationalCart().setInfo(response);
                break;
            // No break here. An options-change response dismisses the options sheet, then falls
            // into the cycle case and the ordinary-cart case, so it is stored as a full ordinary
            // cart with list_flag. A cycle-change response enters at the next case and ends the
            // same way.
            case HTTP_INIT_OPTIONS_CHANGE:
                if (optionsDialog != null) {
                    if (optionsDialog.isShowing()) {
                        optionsDialog.dismiss();
                    }
                }
            case HTTP_INIT_CHANGECYCLE:
                if (dycledialog != null) {
                    if (dycledialog.isShowing()) {
                        dycledialog.dismiss();
                    }
                }
            case HTTP_INIT_CART_CODE:
                // list_flag is kept for the goods list opened from clickGoodsDaPei.
                list_flag = response.optInt("list_flag");
                getManager().getManagerEpetCart().setInfo(response);
                break;
            case HTTP_DELETE_CART_HK:
                getManager().getManagerInternationalCart().setInfo(response);
                break;
            case HTTP_DELETE_ORDER_ALL:
            case HTTP_DELETE_ORDER_ALL_CHECKED:
                list_flag = response.optInt("list_flag");
                getManager().getManagerEpetCart().setInfo(response);
                break;
            case HTTP_DELETE_ORDER_HK:
            case HTTP_DELETE_ORDER_ALL_HK:
            case HTTP_DELETE_ORDER_ALL_CHECKED_HK:
                getManager().getManagerInternationalCart().setInfo(response);
                break;
            case HTTP_CHOOSED_ALL_CODE_EP:
                list_flag = response.optInt("list_flag");
                getManager().getManagerEpetCart().setInfo(response);
                break;
            case HTTP_CHOOSED_ALL_CODE_HK:
                getManager().getManagerInternationalCart().setInfo(response);
                break;
            // Codes 2 to 5 are matched by literal value. 4 opens address creation, 3
            // (HTTP_COLLECT_CART) shows msg as a toast, 2 reloads with the loading text, and 5
            // reloads through httpInitData.
            case 4:
                AddressUtil.goAddressAdd(context, "1", "");
                break;
            case 3:
                ToastUtils.showShort(response.optString("msg"));
                break;
            case 2:
                setRefresh(true);
                break;
            case 5:
                httpInitData();
                break;
            case HTTP_INIT_OPTIONS:
                LogUtils2.logJsonResponse("-----", response.toString());
                JSONArray data = response.optJSONArray("data");
                // The options come from the data array; a null or empty result shows no sheet.
                List<EnitiyCartGoodsOptionsItemInfo> listInfos = getManager().getCartGoodsOptions(data);
                if (listInfos != null && listInfos.size() > 0) {
                    CartGoodsOptionsDialog cartGoodsOptionsDialog = new CartGoodsOptionsDialog(context);

                    // 打开bottomsheet视图
                    BottomCustomViewBuilder builder = new BottomCustomViewBuilder(context);
                    // 添加自定义view视图
                    builder.setCustomView(cartGoodsOptionsDialog);

                    // Confirm sends whatever onChangeActivity last stored through setOptionsParam.
                    builder.addAction("确定", (dialog, view) -> onGoodsOptionChange(getManager().getOptionsParam()));
                    optionsDialog = builder.onCreate();

                    cartGoodsOptionsDialog.setOnCartGoodsOptionsListener(new CartGoodsOptionsDialog.OnCartGoodsOptionsListener() {

                        @Override
                        public void clear() {
                            optionsDialog.dismiss();
                        }

                        @Override
                        public void onChangeActivity(String sGid, JSONObject param) {
                            // The selection is only stored here; the request goes out when the 确定
                            // action fires.
                            getManager().setOptionsGid(sGid);
                            getManager().setOptionsParam(param);
                        }
                    });
                    optionsDialog.show();
                    // 关键代码，调用内部的数据渲染
                    cartGoodsOptionsDialog.setData(listInfos);
                }
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates and initialises once per fragment instance; later calls reuse contentView. The
        // view is first detached from any earlier parent, because Android will not add a view that
        // already has a parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_main_car, container,
                    false);
            initViews();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    private void collectCart(String gids, boolean isHK) {
        // The polled head code (3 or 33) becomes the request code, so ResultSucceed shows the
        // matching toast.
        HttpRequests.addFavorites(manager.poll(), context, this, gids, isHK);
    }

    /**
     * The request code is polled before any confirmation. With isSelectDelete true, the request is
     * sent only when the user picks delete; cancel stops the loading state and sends nothing.
     * Otherwise it is sent at once.
     */
    private void deleteGoods(String gids, boolean isHKType, boolean isSelectDelete) {

        if (isNoConnet()) {
            return;
        }
        XHttpUtils xhu = new XHttpUtils(ManagerCart.getInstance().poll(), context, HttpRequest.HttpMethod.POST, this);
        if (isHKType) {
            xhu.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
        xhu.addPara("gidIds", gids);
        if (isSelectDelete) {
            CUDialogBuilder builder = new CUDialog.CUMessageDialogBuilder(context)
                    .addAction(R.string.delete, (dialog, which) -> {
                        setLoading("正在删除 ....");
                        xhu.send("/cart/new/main.html?do=del");
                        dialog.dismiss();
                    })
                    .addAction(R.string.cancel, 1, (dialog, which) -> {
                        Cancel();
                        dialog.dismiss();
                    })
                    .addMessage("您是否删除选中商品？");
            builder.setTitle("提示");
            builder.onCreate().show();
        } else {
            setLoading("正在删除 ....");
            xhu.send("/cart/new/main.html?do=del");
        }
    }

    @Override
    public void OnReturnAddress(EntityAddressInfo entityAddressInfo) {
        setLoading("正在操作 ....");
        AddressApi.setPlace(1, context, entityAddressInfo.getAdid(), entityAddressInfo.getPlaceIds(), this);
    }

    @Override
    public void OnReturnAddress(TreeMap<Integer, EntityPlaceInfo> places, String address) {
        // 按层级拼接地区id，以"_"分隔
        StringBuilder placeIds = new StringBuilder();
        // The TreeMap gives levels in ascending order. Each level adds "_" and then its value,
        // with nothing after the "_" when that level's entry is null. Example: levels 1→"12" and
        // 2→"34" give "_12_34", and replaceFirst below removes the leading "_" to give "12_34". An
        // empty map gives "".
        if (places != null && !places.isEmpty()) {
            for (Integer level : places.keySet()) {
                placeIds.append("_");
                EntityValuelabel place = places.get(level);
                if (place != null) {
                    placeIds.append(place.getValue());
                }
            }
        }
        setLoading("正在操作 ....");
        AddressApi.setPlace(1, context, "", placeIds.toString().replaceFirst("_", ""), this);
    }

    public void changeCycleDelivery(String gid, String subtimes, String subcycle, String buynum, String changetype) {
        // Queues only NOTIFY_DATA_CHANGED. The fixed-code request below is stored as the ordinary
        // cart through the fall-through in ResultSucceed, and then the redraw runs.
        ManagerCart.getInstance().sendCommands(NOTIFY_DATA_CHANGED);
        setLoading();
        XHttpUtils xhu = new XHttpUtils(HTTP_INIT_CHANGECYCLE, context, HttpRequest.HttpMethod.GET, this);
        xhu.addPara("gid", gid);
        xhu.addPara("subtimes", subtimes);
        xhu.addPara("subcycle", subcycle);
        xhu.addPara("buynum", buynum);
        xhu.addPara("changetype", changetype);
        xhu.send("/cart/new/main.html?do=changeCycleDelivery");
    }

    @Override
    public void closeBottomTip() {
        setLoading("正在操作 ....");
        // The VIP-taste bar is closed in the view before the server call returns; no response case
        // reads the result.
        cartGoodsView.closeVipTaste();
        XHttpUtils xhu = new XHttpUtils(HTTP_CAR_CLOSEVIPTASTE, context, HttpRequest.HttpMethod.POST, this);
        xhu.send("/cart/new/main.html?do=closeVipTaste");
    }

    /**
     * 显示选择地址的弹窗
     *
     * @param loadType
     */
    private void showDialogAddress(int loadType) {
        // loadType comes from needChooseAddr, and the dialog reports back through the two
        // OnReturnAddress overloads.
        DialogAddress dialogAddress = new DialogAddress(context, loadType);
        dialogAddress.setOnDialogReturnAddressListener(this);
        dialogAddress.show();
    }

    private void toEpetOrHk() {
        //是否同时存在普通购物车和国际购物车的商品

        if (TextUtils.isEmpty(manager.getManagerInternationalCart().getGids())) {
            // 判断地址
            needChooseAddr(Boolean.FALSE);
        } else if (TextUtils.isEmpty(manager.getManagerEpetCart().getGids())) {
            // 判断地址
            needChooseAddr(Boolean.TRUE);
        } else {
            // 初始化数据
            List<EntityLabelKeyInfo> infos = new ArrayList<>();
            // Both carts have items, so the user picks one from a two-entry list. The ordinary
            // entry comes first with an empty key, and the international entry is keyed by
            // versionTag. The first entry starts checked and is stored in entityLabelKeyInfo; item
            // clicks overwrite it and the confirm button reads it.
            EntityLabelKeyInfo orderQuestion;
            orderQuestion = new EntityLabelKeyInfo("示例商城", "", manager.getManagerEpetCart().getSumInfo().getTotalnum() + "件");
            infos.add(orderQuestion);
            orderQuestion = new EntityLabelKeyInfo("示例商城国际", AppConfig.versionTag, manager.getManagerInternationalCart().getSumInfo().getTotalnum() + "件");
            infos.add(orderQuestion);
            infos.get(0).setCheck(true);
            entityLabelKeyInfo = infos.get(0);
            AdapterSingleList2 adapterSingleList = new AdapterSingleList2(LayoutInflater.from(context), infos, R.layout.dialog_checked_list_item);
            //组合来进行展示
            DialogChoiceList dialogMessage = new DialogChoiceList(context,
                    "请分开结算以下商品",
                    adapterSingleList, new OnChoiceClickListener() {
                @Override
                public void onDialogListItemClick(BasicDialog dialog, BasicAdapter mAdapter, AdapterView<?> parent, View view, int position, long id) {
                    for (EntityLabelKeyInfo info : infos) {
                        info.setCheck(false);
                    }
                    infos.get(position).setCheck(true);
                    entityLabelKeyInfo = infos.get(position);
                    mAdapter.notifyDataSetChanged();
                }

                /**
                 * 确定点击的回调
                 *
                 * @param dialog
                 * @param view
                 */
                @Override
                public void onClickRight(View view, BasicDialog dialog) {
                    dialog.dismiss();
                    // Takes the international path only when the chosen key equals versionTag.
                    needChooseAddr(AppConfig.versionTag.equals(entityLabelKeyInfo.getKey()));
                }
            });
            dialogMessage.setButtonText1("返回购物车");
            dialogMessage.show();
        }

    }

    /**
     * Current choice in the split-checkout dialog, set when the dialog opens and on each item
     * click.
     */
    EntityLabelKeyInfo entityLabelKeyInfo = null;

    /**
     * Each key in param is copied as a request parameter, and then do is set to changeActivity; a
     * null param sends only do. The queue holds only NOTIFY_DATA_CHANGED, so the redraw comes
     * after the stored response.
     */
    public void onGoodsOptionChange(JSONObject param) {
        setLoading();
        ManagerCart.getInstance().sendCommands(NOTIFY_DATA_CHANGED);

        XHttpUtils xhu = new XHttpUtils(HTTP_INIT_OPTIONS_CHANGE, context, HttpRequest.HttpMethod.GET, this);
        if (param != null) {
            Iterator<String> keys = param.keys();
            while (keys.hasNext()) {
                String sNext = keys.next();
                xhu.addPara(sNext, param.optString(sNext));
            }
        }
        xhu.addPara("do", "changeActivity");
        xhu.send("/cart/new/main.html");
    }

    /**
     * Long presses on goods do nothing.
     */
    @Override
    public void onLongGoodsClick(int groupPosition, int childPosition) {

    }

}
