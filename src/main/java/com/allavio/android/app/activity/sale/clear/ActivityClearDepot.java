/*
 * Shows a paged list of clearance goods with an optional banner, sort tabs, a domestic/direct-mail
 * switch and a category filter drawer. ManagerClearGoods holds the goods list, the categories and
 * the checked filters, and the adapter and the drawer's ClearSelectorView share that same manager.
 * A full reload goes through setRefresh, which resets the page to 1 and calls httpInitData. Each
 * reply comes back to ResultSucceed, which routes it by request code into the manager and redraws
 * the matching view. Opening the drawer fetches categories, and the header's confirm button closes
 * the drawer and reloads the goods.
 */
package com.allavio.android.app.activity.sale.clear;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.clear.AdapterClearPortRv;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.listener.OnItemClickTypeListener;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.ui.OnTabSelectedListener;
import com.allavio.android.app.base.utils.StringUtil;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.sales.clear.EntntyClearInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.sale.clear.ManagerClearGoods;
import com.allavio.android.app.manager.sale.clear.OnClearActivityListener;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.view.index.sale.clear.ClearSelectorView;
import com.allavio.android.app.view.index.sale.clear.ClearTabView;
import com.allavio.devin.router.annotation.Route;
import com.gxz.library.StickyNavLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.recyclerview.MyRecyclerView;

import org.json.JSONObject;

@Route(path = "clear_ware")
public class ActivityClearDepot extends BaseHeadActivity implements OnItemClickTypeListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, OnTabSelectedListener, OnClearActivityListener, DrawerLayout.DrawerListener {

    /**
     * Request codes given to XHttpUtils and switched on in ResultSucceed to route each reply, so
     * they must stay distinct.
     */
    private final int GET_GOODS_CODE = 0, GET_TYPE_CODE = 1, GET_CHILD_TYPE = 2;
    private DrawerLayout drawerLayout;
    private ClearTabView clearTabView;
    private AdapterClearPortRv adapterClearPortRv;
    private TextView tvDomestic, tvDirectMail;
    private ManagerClearGoods manager;
    private View bannerLayout;
    private ClearSelectorView selectorView;
    // true while the filter drawer is open
    private boolean isEnpan = false;
    private MyRecyclerView listView;
    private ImageView banner = null;
    private EntityImage advEntityImage = null;
    /**
     * Set by onDomestic and onDirectMail; while true, the goods, category and child-category
     * requests all add the HK parameter.
     */
    private boolean isHK = false;

    /**
     * After a login, reloads the first page with the loading indicator shown.
     */
    @Override
    public void LoginSucceed(String username, String userpwd) {
        super.LoginSucceed(username, userpwd);
        setRefresh(true);
    }

    private ManagerClearGoods getManager() {
        return manager;
    }

    /**
     * Callback from the selector view, which is registered as its listener in initViews; it
     * reloads from page 1.
     */
    @Override
    public void onRefreshGoods() {
        setRefresh(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_sale_cleardepot_layout);
        setTitle("清仓特价");
        initViews();
        setRefresh(true);
    }


    StickyNavLayout stickNav;

    @Override
    public void initViews() {
        // The manager must exist before the adapter and the selector are built, because both are
        // handed its state here.
        super.initViews();
        manager = new ManagerClearGoods();
        clearTabView = findViewById(R.id.TabClearGoods);
        clearTabView.setOnTabCheckedListener(this);
        tvDomestic = findViewById(R.id.tv_clear_domestic);
        tvDirectMail = findViewById(R.id.tv_clear_directmail);
        banner = findViewById(R.id.banner);
        banner.setOnClickListener(this);
        bannerLayout = findViewById(R.id.id_stickynavlayout_topview);
        stickNav = findViewById(R.id.id_stick);
        listView = findViewById(R.id.id_stickynavlayout_innerscrollview);
        // The adapter is built on the manager's own list, so ResultSucceed only has to fill the
        // manager and notify the adapter.
        adapterClearPortRv = new AdapterClearPortRv(manager.getInfos(), listView);
        adapterClearPortRv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions index the manager's list directly, since that list backs the adapter.
                GoActivity.GoGoodsDetail(ActivityClearDepot.this, getManager().getInfos().get(position).getGid(), 0,
                        getManager().getInfos().get(position).getExtend_pam());
            }
        });
        adapterClearPortRv.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    // The cart button shows a loading message and posts the item's gid and buytype
                    // with two blank extra arguments; the image opens a viewer over the item's
                    // photos.
                    case R.id.item_btn_id:
                        setLoading("正在加入购物车 ....");
                        EntntyClearInfo entityClearGoods = getManager().getInfos().get(position);
                        GoHttpAddCart(entityClearGoods.getGid(), entityClearGoods.getBuytype(), "", "");
                        break;
                    case R.id.item_imageview_id:
                        ManagerImageViewer.GoImages(mContext, getManager().getInfos().get(position).getPhotos());
                        break;
                }
            }
        });
        listView.setAdapter(adapterClearPortRv);
        isEnpan = false;
        drawerLayout = findViewById(R.id.clear_list_drawerlayout);
        // The drawer callbacks keep isEnpan in step with the real drawer state.
        drawerLayout.setDrawerListener(ActivityClearDepot.this);
        selectorView = findViewById(R.id.view_DrawerLayout_child);
        selectorView.setManager(manager);
        selectorView.setOnActivityListener(this);
        selectorView.setOnClickListener(this);
        // The drawer width is the screen width minus 100 dip converted by FormatDipTopx; for
        // example, if that gives 300 px on a 1080 px screen, the drawer is 780 px wide.
        selectorView.getLayoutParams().width = getScreenW() - StringUtil.FormatDipTopx(this, 100);
    }

    @Override
    public void MyTabSelected(int index) {
        // Tabs 1 and 2 reload, and httpInitData reads their sort modes from clearTabView; tab 3
        // opens the filter drawer; any other index does nothing.
        switch (index) {
            case 1:
            case 2:
                setRefresh(true);
                break;
            case 3:
                openDrawer(true);
                break;
        }
    }

    @Override
    public void RightListener(View view) {
        super.RightListener(view);
        if (isEnpan) {
            openDrawer(false);
            setRefresh(true);
        } else
            openDrawer(true);
    }

    /**
     * Closes the drawer whenever it is open, whatever isOpen is; opens it only when isOpen is true
     * and it is closed; does nothing for false while closed.
     */
    private void openDrawer(boolean isOpen) {
        if (isOpen && !isEnpan) {
            drawerLayout.openDrawer(selectorView);
        } else if (isEnpan) {
            drawerLayout.closeDrawer(selectorView);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        isEnpan = true;
        setRight("确定");
        httpGetGroup();
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        isEnpan = false;
        setRight("");
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void Click(int code, int position, Object... object) {
        if (code == 0) {
            setLoading("正在加入购物车 ....");
            EntntyClearInfo entityClearGoods = getManager().getInfos().get(position);
            GoHttpAddCart(entityClearGoods.getGid(), entityClearGoods.getBuytype(), "", "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                bannerLayout.setVisibility(View.GONE);
                break;
            case R.id.banner:
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(advEntityImage.getTarget());
                entityAdvInfo.Go(this);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Clears isHK, highlights the domestic button and resets the direct-mail one, then reloads
     * page 1.
     */
    public void onDomestic(View view) {
        isHK = false;
        switchButtom(R.id.clear_domestic_layout, R.color.write, tvDomestic, R.color.main_red, R.drawable.ico_clear_domestic_checked);
        switchButtom(R.id.clear_directmail_layout, R.color.line_bg_color2, tvDirectMail, R.color.text_black_color, R.drawable.ico_clear_directmail_unchecked);
        setRefresh(true);
    }

    public void onDirectMail(View view) {
        isHK = true;
        switchButtom(R.id.clear_directmail_layout, R.color.write, tvDirectMail, R.color.main_red, R.drawable.ico_clear_directmail_checked);
        switchButtom(R.id.clear_domestic_layout, R.color.line_bg_color2, tvDomestic, R.color.text_black_color, R.drawable.ico_clear_domestic_unchecked);
        setRefresh(true);
    }

    /**
     * Sets the layout background, the text colour and the left icon; the bounds are set first
     * because setCompoundDrawables draws with the drawable's existing bounds.
     */
    private void switchButtom(int layout, int background, TextView tv, int color, int ico) {
        findViewById(layout).setBackgroundResource(background);
        tv.setTextColor(getResources().getColor(color));
        Drawable drawable = getResources().getDrawable(ico);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);

    }

    /**
     * Shows the empty message when there is no manager or it holds no goods, and hides it
     * otherwise.
     */
    protected void notifyDataSetChanged() {
        adapterClearPortRv.notifyDataSetChanged();
        if (getManager() == null || !getManager().isHasInfos()) {
            setNocontent("暂无此类型的打折商品!");
        } else {
            getHeadView().setVisiNocontent(false);
        }
    }

    @Override
    public void ResultSucceed(JSONObject data, int requestCode, Object... other) {
        super.ResultSucceed(data, requestCode, other);
        switch (requestCode) {
            case GET_GOODS_CODE:
                // other[0] is the page attached through setObjects in httpInitData. For example,
                // after page 1 a pull-up sends page 2 while the field drops back to 1, and this
                // reply then sets pageNum to 2.
                pageNum = Integer.parseInt(other[0].toString());
                getManager().setInfos(data.optJSONArray("list"), pageNum);
                String advJson = data.optString("adv");
                // With no adv in the reply the whole banner area is hidden, so advEntityImage
                // keeps its previous value.
                if (!TextUtils.isEmpty(advJson)) {
                    bannerLayout.setVisibility(View.VISIBLE);
                    advEntityImage = JSON.parseObject(advJson, EntityImage.class);
                    ViewUtils2.setSizeByRatio(banner, advEntityImage.getImg_size(), false);
                    EpetBitmap.getInstance().DisPlay(banner, advEntityImage.getImage());
                } else {
                    bannerLayout.setVisibility(View.GONE);
                }
                // The redraw is posted 100 ms later, and the null check covers onDestroy having
                // cleared the adapter in between.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapterClearPortRv != null) {
                            notifyDataSetChanged();
                        }
                    }
                }, 100);
                break;
            case GET_TYPE_CODE:
                // Categories go into the manager, and the selector redraws from it.
                getManager().setInfo(data);
                selectorView.notifyDataSetChanged();
                break;
            case GET_CHILD_TYPE:
                // position handed over via setObjects in httpGetChild
                int position = Integer.parseInt(other[0].toString());
                // The children are stored under the requested category, then a click on that
                // position is replayed on the selector.
                getManager().setTypeChild(position, data.optJSONArray("list"));
                selectorView.notifyDataSetChanged();
                selectorView.onItemClick(position);
                break;
        }
    }

    @Override
    public void ResultFinal(int requestCode, Object... other) {
        super.ResultFinal(requestCode, other);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down reloads page 1 without the loading message.
        setRefresh(false);
    }

    /**
     * Pull-up requests the page after the current one while keeping the current filters; the
     * counter only moves to that page once its response arrives.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNum++;
        httpInitData();
        pageNum--;
    }

    /**
     * Page counter for the goods list; setRefresh resets it to 1 and a pulled-up page's reply advances it, and it
     * is passed to setInfos so the manager can tell a first page from an appended one.
     */
    private int pageNum = 1;

    @Override
    public void setRefresh(boolean isLoading) {
        super.setRefresh(isLoading);
        if (isLoading) {
            setLoading("正在加载 ....");
        }
        pageNum = 1;
        httpInitData();
    }

    @Override
    public void httpInitData() {
        XHttpUtils xHttpUtils = new XHttpUtils(GET_GOODS_CODE, this, ActivityClearDepot.this);
        // Discount and price are sent only when non-empty, while discount_type and type are always
        // sent.
        String discount = clearTabView.getDisCountMode();
        if (!TextUtils.isEmpty(discount)) {
            xHttpUtils.addPara("discount", discount);
        }
        String price = clearTabView.getPriceMode();
        if (!TextUtils.isEmpty(price)) {
            xHttpUtils.addPara("price", price);
        }
        xHttpUtils.addPara("discount_type", getManager().getCheckedReasonKey());
        xHttpUtils.addPara("type", getManager().getCheckedKey());
        xHttpUtils.addPara("page", String.valueOf(pageNum));
        // The page sent is also attached to the request so that ResultSucceed can read back which
        // page the reply belongs to.
        xHttpUtils.setObjects(pageNum);
        if (isHK) {
            xHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, SystemConfig.HK_PARAM_VALUE);
        }
        xHttpUtils.addPara("pet_type", SystemConfig.ACCESS_PET_TYPE_VALUE);
        xHttpUtils.send("/cleargoods.html");
    }

    @Override
    public void httpGetGroup() {
        // Categories are requested with no goods filters, only the HK flag and the pet type.
        XHttpUtils xHttpUtils = new XHttpUtils(GET_TYPE_CODE, this, ActivityClearDepot.this);
        if (isHK) {
            xHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, SystemConfig.HK_PARAM_VALUE);
        }
        xHttpUtils.addPara("pet_type", SystemConfig.ACCESS_PET_TYPE_VALUE);
        xHttpUtils.send("/cleargoods.html?do=getcate");
    }

    @Override
    public void httpGetChild(int position) {
        setLoading("请稍后 ....");
        XHttpUtils xHttpUtils = new XHttpUtils(GET_CHILD_TYPE, this, ActivityClearDepot.this);
        xHttpUtils.setObjects(position);
        // position must be valid in manager.getTypes(); unlike httpGetGroup, no pet_type is sent
        // here.
        xHttpUtils.addPara("type", getManager().getTypes().get(position).getCateid());
        xHttpUtils.addPara("son", "1");
        if (isHK) {
            xHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, SystemConfig.HK_PARAM_VALUE);
        }
        xHttpUtils.send("/cleargoods.html?do=getcate");
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only finishes the screen when the drawer is
        // closed.
        if (isEnpan)
            openDrawer(false);
        else
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is cleared and the manager released; the delayed redraw in ResultSucceed
        // checks the adapter for exactly this case.
        if (adapterClearPortRv != null) {
            adapterClearPortRv = null;
        }
        if (manager != null) {
            manager.onDestory();
            manager = null;
        }
    }

}
