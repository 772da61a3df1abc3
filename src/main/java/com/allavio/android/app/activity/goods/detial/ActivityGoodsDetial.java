/*
 * Shows one product's detail screen, keyed by the gid passed in the Intent, and handles its
 * collect, add-to-cart, restock-notice, history and share actions. Loading takes two requests in a
 * fixed order: onCreate asks for the dynamic data (price, stock, address, cart bar), and only its
 * answer starts the static request for the template and tabs. The static answer then fills the
 * tabs and only after that applies the stored dynamic answer. That answer builds the pager pages
 * once and hands the GoodsDetialManager on through dataReturn, which swaps in the footer bar and
 * refreshes it.
 */
package com.allavio.android.app.activity.goods.detial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.FragAdapter;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.config.PublicApi;
import app.config.AppConfig;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import app.util.CdnVersionParser;
import app.util.ChatRouter;
import com.allavio.android.app.base.utils.CustomerUtil;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.base.ui.MyTopTabVariableView;
import com.allavio.android.app.base.ui.OnTabSelectedListener;
import com.allavio.android.app.base.view.verticalslideview.VerticalSlide;
import com.allavio.android.app.ottoevent.cart.OnCartListenerEvent;
import com.allavio.android.app.ottoevent.cart.OnRefreshCartNumEvent;
import com.allavio.android.app.ottoevent.goods.OnDataReturnEvent;
import com.allavio.android.app.goods.widget.history.DialogHistoryRecord;
import com.allavio.android.app.entity.goods.detial.EntityGoodsCartBar;
import com.allavio.android.app.entity.goods.detial.EntityGoodsCartButton;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetailInfo;
import com.allavio.android.app.entity.goods.detial.EntityGoodsSaleInfo;
import com.allavio.android.app.entity.goods.detial.formats.EntityOption;
import com.allavio.android.app.entity.goods.detial.send.EntityGoodsDetialSendGoods;
import com.allavio.android.app.entity.index.surpriseeveryday.EntityTabSelected;
import com.allavio.android.app.entity.myepet.EntityVipInfo;
import com.allavio.android.app.fragment.goods.FragmentGoodsDetial;
import com.allavio.android.app.fragment.web.FragmentCurrencyWebView;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.allavio.android.app.manager.goods.detial.GoodsDetialManager;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.activity.goods.detial.BaseGoodsActionBottom;
import com.allavio.android.app.view.activity.goods.detial.LinearGoodsDetailBottom;
import com.allavio.android.app.view.activity.goods.detial.LinearGoodsDetailRedemptionBottom;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityGoodsDetial extends BaseHeadActivity implements
		ViewPager.OnPageChangeListener, OnTabSelectedListener, VerticalSlide.PageShowListener, GoodsDetialInterface {

	// 获取商品详情
	private final int GET_GOODS_DETIAL = 1;
	/**
	 * Request codes; ResultSucceed uses them to tell apart the answers that come back to this
	 * activity as listener.
	 */
	private final int GET_GOODS_ADDRESS = 4;
	private com.allavio.android.app.popup.goods.PopupGoodsDetialMore popupGoodsDetial;
	/**
	 * A random string set in onCreate that tags this screen's OnDataReturnEvents, so dataReturn
	 * ignores events meant for other open detail screens on the shared bus.
	 */
	private String activityCode = "";
	public int GOODS_DETIAL = 0;
	private MyTopTabVariableView myTab;
	private ViewPager viewPager;
	private View toTopImageView;
	private FragmentManager fragmentManager;
	private VerticalSlide verticalSlide;
	private final int ADD_COLLECT_CODE = 3;
	private final int GET_HISTORY_CODE = 2;
	FragmentGoodsDetial fragmentGoodsDetial;
	List<BaseFragment> listFragment;
	/**
	 * One entry per tab from the static answer: state holds the tab name and tip its param, which
	 * a web page loads as its URL.
	 */
	private List<EntityTabSelected> dtas = new ArrayList<>();
	private GoodsDetialManager detialManager;
	private BaseGoodsActionBottom detailBottomView;
	private final int ADD_DELIVERY_NOTIFICATION = 8;
	protected DialogHistoryRecord historyRecord;
	/**
	 * The static answer is kept here and the dynamic answer in result_dynamic; dynamicDataHandler
	 * reads the stored dynamic one after the static one arrives.
	 */
	private JSONObject result_static;
	/**
	 * Starts as the Intent's extend_pam, and each dynamic answer overwrites it with its own
	 * extend_pam, which is "" when that key is absent.
	 */
	private String extens = "";
	private boolean isEpetHK = false;
	private JSONObject result_dynamic;
	FrameLayout frameLayout = null;
	
	
	@Override
	public String getPageName() {
		return "商品详情";
	}
	@Override
	public void RightListener(View view) {
		super.RightListener(view);
		// The popup is built once, so the share target, URL and subject are read only on the first
		// tap; later changes to the manager's info do not reach it.
		if (popupGoodsDetial == null) {
			popupGoodsDetial = new com.allavio.android.app.popup.goods.PopupGoodsDetialMore(this, 0);
			popupGoodsDetial.setFocusable(false);
			// 初始化分享属性
			popupGoodsDetial.setShareTarget(getManager().getInfo().getShare_target());
			// 设置分享链接
			popupGoodsDetial.setWapUrl(getManager().getInfo().getWap_url());
			// 设置分享标题
			popupGoodsDetial.setSubject(getManager().getInfo().getSubject());
		}
		// Each tap toggles the popup: it closes if it is showing, otherwise it opens under the
		// header.
		if (popupGoodsDetial.isShowing()) {
			popupGoodsDetial.dismiss();
		} else {
			popupGoodsDetial.showAsDropDown(getHeadView().getHead());
		}
	}

	@Override
	public void RightListener1(View view) {
		super.RightListener1(view);
		String jsonObject = ShareperferencesUitl.getInstance().getGoodsRecord();
		if (TextUtils.isEmpty(jsonObject)) {
			ToastUtil.Toast("您还未浏览过任何商品");
		} else {
			setLoading("正在加载 ....");
			// The dialog is created before the request so that it exists when the GET_HISTORY_CODE
			// answer fills it and shows it.
			historyRecord = new DialogHistoryRecord(this);
			PublicApi.httpMainGetHistory(GET_HISTORY_CODE, this, this, jsonObject);
		}
	}

	private GoodsDetialManager getManager() {
		return detialManager;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The pages get this screen's manager through their constructors and are built again from
		// the answers below, so no saved pages go to the system, which would restore them without it.
		super.onCreate(null);
		setContentViews(R.layout.activity_goods_detial_layout);
		activityCode = "" + Math.random();
		setRightRes(R.drawable.btn_top_more,R.drawable.btn_top_time);
		// initViews must run before the request because it creates detialManager, which supplies
		// the gid.
		initViews();
		// Every address field is empty, so the server picks the address; its answer then chains on
		// to the static request.
		httpInitAddressData(getManager().getGid(), "", "", "", "", "");
		CustomerUtil.requestPermissions(this);
	}

	@Override
	public void initViews() {
		super.initViews();
		BusProvider.getInstance().register(this);
		Intent intent = getIntent();
		extens = intent.getStringExtra("extend_pam");
		GOODS_DETIAL = intent.getIntExtra("GOODS_DETIAL_RESOURCE", 0);
		// The manager starts with only the gid from the Intent; dataReturn may later swap in the
		// instance carried by the event.
		detialManager = new GoodsDetialManager();
		detialManager.getInfo().setGid(intent.getStringExtra("gid"));
		// Records this gid in preferences, which is the list RightListener1 later sends to fetch
		// the browsing history.
		ShareperferencesUitl.getInstance().PutGoodsRecord(detialManager.getGid());
		myTab = (MyTopTabVariableView) findViewById(R.id.myTab);
		myTab.setTablineForTextWidth(true);
		myTab.setOnTabCheckedListener(this);
		getHeadView().getTxt_title().setVisibility(View.GONE);
		myTab.setVisibility(View.VISIBLE);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// Nor a saved page index: with one, the pages are added only at the next layout, after the
		// answer that fills them.
		viewPager.setSaveEnabled(false);
		viewPager.addOnPageChangeListener(this);
		toTopImageView = findViewById(R.id.toTop);
		toTopImageView.setOnClickListener(this);
		frameLayout = (FrameLayout) findViewById(R.id.goods_detial_footer);
		// This first footer is not added to the layout; dataReturn replaces it before
		// notifyCartBar shows it.
		detailBottomView = new LinearGoodsDetailBottom(mContext);
	}

	@Override
	public void ResultSucceed(JSONObject result, int code,
			Object... obj) {
		super.ResultSucceed(result, code, obj);
		switch (code) {
		case GET_GOODS_DETIAL:
			// The dynamic answer was stored earlier, so the static data is applied first and then
			// the dynamic data, which needs the tabs to build its pages.
			result_static = result;
			staticDataHandler();
			dynamicDataHandler();
			break;
		case GET_HISTORY_CODE:
			historyRecord.setInfos(result.optString("list"));
			historyRecord.show();
			break;
		case ADD_COLLECT_CODE:
			EntityGoodsDetailInfo entityGoodsDetailInfo = getManager()
					.getInfo();
			// State 1 means now collected and 2 means removed; any other state re-runs the whole
			// two-step load through setRefresh.
			entityGoodsDetailInfo.setIs_favorite(1 == result.optInt("state"));
			switch (result.optInt("state")) {
			case 1:
				entityGoodsDetailInfo.setIs_favorite(true);
				detailBottomView.setCollected(true);
				ToastUtil.Toast("收藏成功!");
				break;
			case 2:
				entityGoodsDetailInfo.setIs_favorite(false);
				detailBottomView.setCollected(false);
				ToastUtil.Toast("已经取消收藏!");
				break;
			default:
				setRefresh(false);
				break;
			}
			break;
		case GET_GOODS_ADDRESS:
			result_dynamic = result;
			// Reads a version from this answer, and httpInitData then sends AppConfig.pendingToken
			// as cdn_version, so this must run before the static request.
			CdnVersionParser.fetchCdnVersion(result);
			httpInitData(detialManager.getGid());
			break;
		default:
			break;
		}
	}
	
	private void staticDataHandler(){
		
		JSONObject result = this.result_static;
		detialManager.setInfoTemplate(result);
		
		// The HK flag is true when the answer's epet_site matches the app's region code, ignoring
		// case; it travels in the manager, the first page's arguments and the restock request.
		isEpetHK = AppConfig.regionCode.equalsIgnoreCase(result
				.optString("epet_site"));
		detialManager.setEpetHK(isEpetHK);
		JSONArray array = null;
		// If tabs is missing or empty, dtas keeps its old entries and the tab view is not changed.
		if (!TextUtils.isEmpty(result.optString("tabs"))) {
			try {
				array = new JSONArray(result.optString("tabs"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// dtas is rebuilt on every static answer, but the pages made from it are built only
			// once, in dynamicDataHandler.
			dtas.clear();
			if (array != null) {
				int j = array.length();
				JSONObject topJson = null;
				for (int i = 0; i < j; i++) {
					topJson = array.optJSONObject(i);
					EntityTabSelected dta = new EntityTabSelected();
					dta.setState(topJson.optString("name"));
					dta.setTip(topJson.optString("param"));
					dtas.add(dta);
				}
				// The names are joined with a leading comma and split again; for example "商品" and
				// "评价" give ",商品,评价", then "商品,评价", then two tab labels.
				String state = "";
				for (EntityTabSelected topTabItem : dtas) {
					state += "," + topTabItem.getState();
				}
				if (!dtas.isEmpty()) {
					state = state.substring(1);
					String[] states = state.split(",");
					myTab.setNewTabItems(states, true);
				}
			}
		}
	}
	private void dynamicDataHandler(){
		Cancel();
		JSONObject result = this.result_dynamic;
		detialManager.setCartBarInfo(result);
		extens = result.optString("extend_pam");
		// The dynamic answer must carry a default_place object; without one, dafaultPlace is null
		// and the next line throws.
		JSONObject dafaultPlace = result.optJSONObject("default_place");
		String address = dafaultPlace.optString("place_name");
		String sendGoods = result.optString("send_ware");
		String salePrice = result.optString("sale_price");
		String marketPrice = result.optString("market_price");
		String myWid = result.optString("my_wid");
		getManager().getInfo().setStock(result.optInt("stock"));
		// An empty sale or market price in this answer keeps the value already set, such as one
		// from the template.
		getManager().getInfo().setSale_price(
				TextUtils.isEmpty(salePrice) ? detialManager.getInfo()
						.getSale_price() : salePrice);
		getManager().getInfo().setMarket_price(
				TextUtils.isEmpty(marketPrice) ? detialManager.getInfo()
						.getMarket_price() : marketPrice);
		getManager().getInfo().setIs_favorite(
				result.optInt("is_favorite") == 1);
		if (result.has("vip")) {
			getManager().getInfo().setVipInfo(
					new EntityVipInfo((result.optJSONObject("vip"))));
		} else {
			getManager().getInfo().setVipInfo(null);
		}
		getManager().setFollow(result.optString("is_follow"));
		getManager().setAddress(address, sendGoods);
		getManager().setPrice(salePrice, marketPrice);
		getManager().setInfo(getManager().getInfo());
		if (result.has("e_plus")) {
			JSONObject epetPlus = result.optJSONObject("e_plus");
			getManager().setItemInfo(epetPlus);
		}
		// This wid becomes the my_wid that httpInitData sends on the next static request.
		AppConfig.setWid(myWid);
		detialManager.setPriceInfo(salePrice, marketPrice);
		detialManager.setSuperBrandDay(result);
		EpetLog.w("----epet-ddddddd--"+(fragmentGoodsDetial==null));
		if(fragmentGoodsDetial!=null){
			EpetLog.w("----epet-ddddddd--"+(fragmentGoodsDetial==null)+" "+fragmentGoodsDetial.isDestroy());
		}
		// Pages are built only on the first pass; after a reload, fragmentGoodsDetial already
		// exists and the existing pages stay.
		if (fragmentGoodsDetial == null) {
			listFragment = new ArrayList<BaseFragment>();
			int i = 1;
			for (final EntityTabSelected dta : dtas) {
				// The first tab gets the native detail page, which is handed this activity and the
				// manager. Every later tab gets a web page, so listFragment lines up index for
				// index with dtas.
				if (i == 1) {
					fragmentGoodsDetial = new FragmentGoodsDetial(
							activityCode, this, detialManager);
					Bundle bundle = new Bundle();
					bundle.putString("extend_pam", extens);
					bundle.putBoolean(AppConfig.HK_PARAM_KEY, isEpetHK);
					bundle.putString("gid", detialManager.getInfo().getGid());
					bundle.putInt("GOODS_DETIAL_RESOURCE", getIntent().getIntExtra("GOODS_DETIAL_RESOURCE", 0));
					fragmentGoodsDetial.setArguments(bundle);
					fragmentGoodsDetial.setOnShowPageListener(this);
					listFragment.add(fragmentGoodsDetial);
				} else {
					FragmentCurrencyWebView webView = new FragmentCurrencyWebView();
					listFragment.add(webView);
				}
				i++;
			}
			viewPager.setAdapter(new FragAdapter(getSupportFragmentManager(),
					listFragment));
		}
		CustomerUtil.getInstance((Context) this).setUserMsg(result);
		// Calls the bus handler directly with an event tagged by this screen's code, so the footer
		// is set up without going through the bus.
		dataReturn(new OnDataReturnEvent<GoodsDetialManager>(activityCode,getManager()));
	}
	@Override
	protected void ResultAddcart(JSONObject result, int code,
                                 Object... obj) {
		super.ResultAddcart(result, code, obj);
		if (detailBottomView != null) {
			detailBottomView.setCartnum();
		}
	}

	public void notifyDataChanged() {
		// Without tabs, no detail page was built, so nothing is refreshed; this also keeps
		// fragmentGoodsDetial from being used while null.
		if (dtas.size() < 1) {
			return;
		}
		EntityGoodsDetailInfo entityGoodsDetailInfo = getManager().getInfo();
		detailBottomView.setCartnum();
		detailBottomView.setCustomer();
		detailBottomView.setCollected(entityGoodsDetailInfo.isCollected());
		detailBottomView.setCartBar(detialManager.getGoodsCartBar());
		fragmentGoodsDetial.notifyDataChanged(detialManager);
		// The cart type must be a numeric string, or parseInt throws here.
		fragmentGoodsDetial.setResource(Integer.parseInt(detialManager.getGoodsCartBar().getCart_type()));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the cart count and the customer entry each time the screen returns to the
		// front, since other screens may have changed them.
		if (detailBottomView != null) {
			detailBottomView.setCartnum();
			detailBottomView.setCustomer();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == R.id.toTop) {
			if (fragmentGoodsDetial != null) {
				// Scrolls the detail page back up, then brings the tab bar back in place of the
				// title that onShowNextPage showed.
				fragmentGoodsDetial.goTop();
				onShowLastPage();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusProvider.getInstance().unregister(this);
		if (detialManager != null) {
			// After this, getManager returns null, so any late callback that uses it would fail.
			detialManager.onDestory();
			detialManager = null;
		}
	}

	@Subscribe
	public void dataReturn(OnDataReturnEvent<?> argEvent) {
		if (!activityCode.equals(argEvent.getData())) {
			return;
		}
		// The "addcar" type only forwards the cart event's type as the quantity to ClickAddcart.
		// Any other type is a data load: it marks the page loaded and adopts the event's manager.
		if ("addcar".equals(argEvent.getType())) {
			ClickAddcart(((OnCartListenerEvent)argEvent.getmData()).type);
		} else {
			isLoaded = true;
			detialManager = (GoodsDetialManager) argEvent.getmData();
			// Cart type "5" gets the redemption footer and every other type gets the normal one; a
			// fresh view is made on each load.
			if("5".equals(detialManager.getGoodsCartBar().getCart_type())){
				detailBottomView = new LinearGoodsDetailRedemptionBottom(mContext);
			}else{
				detailBottomView = new LinearGoodsDetailBottom(mContext);
			}
			detailBottomView.setGoodsInterface(this);
			notifyCartBar();
			notifyDataChanged();
		}
	}
	
	
	private void notifyCartBar() {
		frameLayout.removeAllViews();
		frameLayout.addView(detailBottomView);
		// Tags the footer container with the cart type this footer was built for.
		frameLayout.setTag(detialManager.getGoodsCartBar().getCart_type());
	}

	@Override
	public void ClickGoWabDetial() {
		fragmentGoodsDetial.ClickGoWabDetial();
	}

	@Override
	public void ClickGoWeb(String strWebUrl) {
		GoActivity.GoDetialWeb(this, strWebUrl);
	}

	@Override
	public void httpCollect() {
		setLoading();
		PublicApi.httpCollect(ADD_COLLECT_CODE, this,
				this, getManager().getGid(),detialManager.isEpetHK());
	}

	@Override
	public void customer(View view) {
		ManagerMessage.getInstance().clearUnReadMsgInfo();
		// Opens the chat with the product info as text and a label that ends with the gid in
		// brackets.
		ChatRouter.openChat(this, getManager().getInfo().toString(), "[商品页发起]（" +
				getManager().getInfo().getGid() + ")", "");
	}

	@Override
	public void ClickGoCart() {
		GoActivity.GoCart(this);
	}

	@Override
	public void ClickAddcart(int number) {
		EpetLog.w("---getResource--- " +detailBottomView.getResource());
		// The footer's resource selects the action. Modes 4 and 7 do nothing, 8 asks for a restock
		// notice and 9 only shows the confirmation toast. Every other value adds to the cart, and
		// before the first load that value re-runs the load instead.
		switch (detailBottomView.getResource()) {
		case 1://在售
			fragmentGoodsDetial.showSaleDialog(1);
			break;
		case 2://独家即将开售
			if(isLoaded){
				GoActivity.GoGoodsDistine(this, getManager().getGid());
			}else{
				setRefresh(true);
			}
			break;
		case 4:
			break;
		case 6://独家在售
			if(isLoaded){
				GoActivity.GoGoodsDistine(this, getManager().getGid());
			}else{
				setRefresh(true);
			}
			break;
		case 7:
			break;
		case 8://到货通知
			// The restock notice is sent only when the manager has a gid.
			if(!TextUtils.isEmpty(detialManager.getGid())){
				httpAddDeliveryNotification(detialManager.getGid());
			}
			break;
		case 9:
			addDeliveryNotificationToast();
			break;
		default:
			if (isLoaded) {
				if (!TextUtils.isEmpty("" + number)) {
					httpAddCar(number, detialManager.getSendGoods().getWtid());
				}
			} else {
				setRefresh(true);
			}
			break;
		}
	}

	/**
	 * 通知成功提示View
	 */
	private void addDeliveryNotificationToast() {
		Toast toast = new Toast(this);
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.toast_square_fstn, null, false);
		TextView toastTxt = (TextView) view
				.findViewById(R.id.tv_square_fstn_toast);
		toastTxt.setText("添加成功");
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(view);
		toast.show();
	}

	@Override
	public void LoginSucceed(String uid, String mobile) {
		super.LoginSucceed(uid, mobile);
		// Re-runs the load after login, so prices, VIP info and the favorite state match the new
		// user.
		setRefresh(false);
	}

	/**
	 * True when VIP info exists and the user is not logged in (ShareperferencesUitl.isLogined); callers then ask the user to log in.
	 */
	private boolean isHaveLogin() {
		return getManager().getInfo().getVipInfo() != null
				&& !ShareperferencesUitl.getInstance().isLogined();
	}

	@Override
	public void redemption() {
		// When VIP info exists but the user is logged out, the login prompt replaces the purchase.
		if (isHaveLogin()) {
			PleaseLogin();
			return;
		}
		String gid = getManager().getGid();
		EntityGoodsDetailInfo entityGoodsDetailInfo = getManager()
				.getInfo();
		// Redemption always adds a quantity of 1 with type "emoneybuy" and reports the same
		// figures to AddCartStatistics.
		GoHttpAddCart(gid, 1, "emoneybuy", "", "", extens);
		com.allavio.android.app.base.third.talkingdata.AddCartStatistics.getInstance().report(this, gid, "emoneybuy",
				entityGoodsDetailInfo.getSubject(),
				entityGoodsDetailInfo.getSale_price(), 1);
	}

	protected void httpAddCar(int num, String wid) {
		if (isHaveLogin()) {
			PleaseLogin();
			return;
		}
		setLoading("正在操作 ....");
		// With a send-goods wid, the item is added as "withbuy"/"sendgoods". Without one, it is
		// "coudan" when extens says so and untyped otherwise, and that case is reported with an
		// empty type.
		if (!TextUtils.isEmpty(wid)) {
			String gid = getManager().getGid();
			EntityGoodsDetailInfo entityGoodsDetailInfo = getManager().getInfo();
			GoHttpAddCart(gid, num, "withbuy", "sendgoods", wid,
					extens);
			com.allavio.android.app.base.third.talkingdata.AddCartStatistics.getInstance().report(this, gid, "sendgoods",
					entityGoodsDetailInfo.getSubject(),
					entityGoodsDetailInfo.getSale_price(), num);
		} else {
			if (!TextUtils.isEmpty(extens) && extens.equals("coudan")) {
				GoHttpAddCart(getManager().getGid(), num, "coudan", "", "",
						extens);
			} else {
				GoHttpAddCart(getManager().getGid(), num, "", "", "", extens);
			}
			com.allavio.android.app.base.third.talkingdata.AddCartStatistics
					.getInstance()
					.report(this, getManager().getGid(), "",
							getManager().getInfo().getSubject(),
							getManager().getInfo().getSale_price(), num);
		}
		
	}

	@Override
	public void setRefresh(boolean flag) {
		super.setRefresh(flag);
		// Every refresh restarts the two-step load from the dynamic request, whose answer then
		// triggers the static one.
		httpInitAddressData(getManager().getGid(), "", "", "", "", "");
	}

	private void httpInitData(String gid) {
		setLoading();
		XHttpUtils httpUtils = new XHttpUtils(GET_GOODS_DETIAL, mContext, this);
		httpUtils.addPara("gid", gid);
		httpUtils.addPara("my_wid", AppConfig.getWid());
		// pendingToken is the value CdnVersionParser read from the dynamic answer just before this
		// call.
		httpUtils.addPara("cdn_version", AppConfig.pendingToken);
		// extend_pam is sent only when non-empty, here and in httpInitAddressData.
		if (!TextUtils.isEmpty(extens)) {
			httpUtils.addPara("extend_pam", extens);
		}
		httpUtils.send("/goods/detail/main.html");
	}

	public void httpInitAddressData(String gid, String adid, String province,
			String city, String area, String areadeep) {
		XHttpUtils httpUtils = new XHttpUtils(GET_GOODS_ADDRESS, mContext, this);
		if (!TextUtils.isEmpty(extens)) {
			httpUtils.addPara("extend_pam", extens);
		}
		httpUtils.addPara("gid", gid);
		httpUtils.addPara("adid", adid);
		httpUtils.addPara("province", province);
		httpUtils.addPara("city", city);
		httpUtils.addPara("area", area);
		httpUtils.addPara("areadeep", areadeep);
		httpUtils.send("/goods/detail/main.html?do=getDynamic");
	}

	@Subscribe
	public void choosedPettype(OnAddressEvent onAddressEvent) {
		detailBottomView.setCustomer();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// position indexes both listFragment and dtas, so both must hold one entry per tab in the same
		// order.
		Fragment fragment = listFragment.get(position);
		if (fragment instanceof FragmentCurrencyWebView) {
			((FragmentCurrencyWebView) fragment).loadUrl(dtas.get(position)
					.getTip());
		}
		// The tab view counts from 1 while the pager counts from 0; MyTabSelected reverses this
		// with position - 1.
		myTab.setPosition(position + 1);
		// The back-to-top button shows only on the first page, which is the native detail page.
		toTopImageView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void MyTabSelected(int position) {
		if (viewPager != null) {
			viewPager.setCurrentItem(position - 1);
		}
		// Tab positions count from 1, so tab 1 is pager page 0, where the button shows.
		toTopImageView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onShowNextPage() {
		// When the vertical slide reaches the lower page, the header shows this title in place of
		// the tabs; onShowLastPage reverses it.
		setTitle("图文详情");
		getHeadView().getTxt_title().setVisibility(View.VISIBLE);
		myTab.setVisibility(View.GONE);
	}

	@Override
	public void onShowLastPage() {
		getHeadView().getTxt_title().setVisibility(View.GONE);
		myTab.setVisibility(View.VISIBLE);
	}
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void ClickAddress() {
		
	}
	@Override
	public void ClickGoTraceability(String info){
		
	}
	@Override
	public void DatailGoDaiyan() {
		
	}

	@Override
	public void DetailGoAsks() {
		
	}

	@Override
	public void ClickReplys() {
	}

	@Override
	public void ClickFormat(EntityOption entityOption) {
	}

	@Override
	public void ClickSales(EntityGoodsSaleInfo entityGoodsSaleInfo) {
	}

	@Override
	public void ClickSendGoods(
			EntityGoodsDetialSendGoods entityGoodsDetialSendGoods) {
	}
	
	@Subscribe
	public void refreshCartNum(OnRefreshCartNumEvent  newCartNumEvent){
		if (detailBottomView != null) {
			detailBottomView.setCartnum();
		}
	}
	
	private void httpAddDeliveryNotification(String gid) {
		// This request has its own listener, so its answers never reach the activity's
		// ResultSucceed.
		XHttpUtils httpUtils = new XHttpUtils(ADD_DELIVERY_NOTIFICATION,
				mContext, new OnPostResultListener() {

			@Override
			public void resultOtherMode(JSONObject result, int Code,
									 Object... obj) {
				String strCode = null;
				try {
					strCode = result.getString("code");
				} catch (JSONException e) {
				}
				// A "not_login" code in an answer of the other mode sends the user to the login
				// screen.
				if (!TextUtils.isEmpty(strCode) && strCode.equals("not_login")) {
					GoActivity.GoLogin(mContext);
				}
			}

			@Override
			public void ResultSucceed(JSONObject result, int Code,
									  Object... obj) {
				String strCode = null;
				try {
					strCode = result.getString("code");
				} catch (JSONException e) {
				}
				if (!TextUtils.isEmpty(strCode) && strCode.equals("succeed")) {
					// 添加成功 显示一个Toast
					addDeliveryNotificationToast();
				}
				// Whatever the code is, a successful answer replaces the footer's bar with a
				// single mode 9 button, the number ClickAddcart's toast-only case uses. The bar
				// also gets the added-notice label and customer service turned on.
				EntityGoodsCartBar bar = new EntityGoodsCartBar();
				bar.setBookNum("已添加通知");
				EntityGoodsCartButton button = new EntityGoodsCartButton();
				button.setMode(9);
				button.setText("到货通知");
				ArrayList<EntityGoodsCartButton> list = new ArrayList<EntityGoodsCartButton>();
				list.add(button);
				bar.setCart_button(list);
				bar.setIs_kefu("1");
				detailBottomView.setCartBar(bar);
			}

			@Override
			public void ResultFinal(int Code, Object... obj) {
			}

			@Override
			public void ResultFailed(int Code, String msg, Object... obj) {
			}

			@Override
			public void resultFirst(int Code, Object... obj) {
			}

			@Override
			public void onHttpLoading(int Code, long count, long current,
									  boolean isUploading, Object... obj) {
			}
		});
		httpUtils.addPara("gid", gid);
		// The HK parameter is added only when the manager still exists and marks the product as
		// HK.
		if (detialManager != null
				&& detialManager.isEpetHK()) {
			httpUtils.addPara(AppConfig.HK_PARAM_KEY,
					AppConfig.HK_PARAM_VALUE);
		}
		httpUtils.send("/vip/outstock/Main.html?do=AddTips");
	}
}
