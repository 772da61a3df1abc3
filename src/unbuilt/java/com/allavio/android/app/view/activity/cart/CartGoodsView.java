/*
 * Shows the cart as a list of goods, with a shared header (tip and price-change info), a footer
 * (clear, take, deposit buttons) and the bottom bar. Goods data comes from the CarDataLoader
 * singleton. refreshList shows a plain ListView when the loader reports exactly one group, and an
 * ExpandableListView otherwise; the same header and footer views are added to both lists. Row taps
 * change selection in the loader and then call refreshList. Header, footer, adapter and bottom-bar
 * actions are passed to a CartNotifyListener set through setOnNotifyListener, and the view
 * registers itself as the bottom bar's listener.
 */
package com.allavio.android.app.view.activity.cart;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.cart.CartChildAdapter;
import com.allavio.android.app.adapter.cart.CartGroupAdapter;
import com.allavio.android.app.listener.ActivityCallback;
import com.allavio.android.app.listener.ChildClickCallback;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.util.MessageUtil;
import com.allavio.android.app.entity.car.EntityCartGoods;
import com.allavio.android.app.manager.car.goods.CarDataLoader;
import com.allavio.android.app.manager.car.goods.CartNotifyListener;

import net.tsz.afinal.FinalBitmap;

public class CartGoodsView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener, ChildClickCallback, ActivityCallback, BottomViewListener {
    /**
     * Handed only to an adapter when refreshList creates it, so it must be set before the first
     * refresh; adapters that already exist are not updated.
     */
    protected FinalBitmap bitmap;
    protected CartNotifyListener notifyListener;
    protected CarDataLoader manager;
    public final int childLayoutRes = R.layout.item_car_goods_child_layout;
    public final int groupLayoutRes = R.layout.item_cargoods_group_layout;
    /**
     * Passed in this order to both adapters, together with childLayoutRes.
     */
    public int[] childIds = {
            R.id.img_cart_child_check,
            R.id.item_imageview_id,
            R.id.cart_goods_image_quehuo,
            R.id.item_textview_id,
            R.id.item_price_id,
            R.id.txt_child_car_emoney,
            R.id.my_changenum_edit,
            R.id.goods_tip_text};
    public final int headLayoutRes = R.layout.view_car_head_layout;
    public final int footerLayoutRes = R.layout.view_car_footer_layout;
    private LayoutInflater inflater;
    private CartGroupAdapter groupAdapter;
    private CartChildAdapter childAdapter;
    private ExpandableListView expandListView;
    private ListView listView;
    private CartGoodsBottomView bottomView;
    private View headView;
    private View footerView;
    private View tipView;
    private View tipText;
    private TextView changePriceText;

    public CartGoodsView(Context context) {
        super(context);
        initViews(context);
    }

    public CartGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CartGoodsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * The header and footer are inflated with no parent, then each instance is added to both
     * lists.
     */
    private void initViews(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.manager = CarDataLoader.getInstance();
        this.inflater.inflate(R.layout.view_activity_cart_goods_layout, this, true);
        this.expandListView = (ExpandableListView) findViewById(R.id.expand_listview_cart_goods);
        this.listView = (ListView) findViewById(R.id.listview_cart_goods);
        this.bottomView = (CartGoodsBottomView) findViewById(R.id.view_car_have_bottom);
        this.bottomView.setOnNotifyListener(this);
        this.headView = this.inflater.inflate(R.layout.view_car_head_layout, null);
        this.tipView = headView.findViewById(R.id.view_car_tip);
        this.tipText = headView.findViewById(R.id.txt_car_tip);
        this.changePriceText = (TextView) headView.findViewById(R.id.txt_car_change_price);
        this.headView.findViewById(R.id.view_change_goods).setOnClickListener(this);
        this.headView.findViewById(R.id.atonce_chenge_btn).setOnClickListener(this);
        this.footerView = this.inflater.inflate(R.layout.view_car_footer_layout, null);
        this.footerView.findViewById(R.id.btn_car_jicun).setOnClickListener(this);
        this.footerView.findViewById(R.id.btn_car_take).setOnClickListener(this);
        this.footerView.findViewById(R.id.btn_car_clear).setOnClickListener(this);
        this.footerView.findViewById(R.id.frg_car_jicun).setOnClickListener(this);
        this.footerView.findViewById(R.id.frg_car_take).setOnClickListener(this);
        this.footerView.findViewById(R.id.frg_car_clear).setOnClickListener(this);
        // A null indicator removes the default expand arrow from group rows.
        this.expandListView.setGroupIndicator(null);
        this.expandListView.addHeaderView(this.headView);
        this.expandListView.addFooterView(this.footerView);
        this.expandListView.setOnChildClickListener(this);
        this.listView.addHeaderView(this.headView);
        this.listView.addFooterView(this.footerView);
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void Click(int tag, int position, Object... args) {
        switch (tag) {
            case 0:
                String oldNum = args[1].toString();
                String newNum = args[2].toString();
                if (!oldNum.equals(newNum)) {
                    getNotify().httpChangeByNum(args[0].toString(), newNum);
                } else {
                    AppLog.log("购物车数量没做修改");
                }
                break;
            case 1:
                try {
                    EntityCartGoods goods = (EntityCartGoods) args[0];
                    getNotify().GoGoods(goods.getGid(), goods.getDisSubject(), String.valueOf(goods.getSalePrice()));
                } catch (Exception e) {
                    AppLog.log("购物车点击商品图片：参数传递失败");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void ClickChild(int tag, int groupPosition, int childPosition, Object... args) {
        // Drops groupPosition and reuses Click, so grouped rows behave like rows in the single
        // list.
        Click(tag, childPosition, args);
    }

    @Override
    public void ClickGroup(int tag, int groupPosition, Object... args) {
        AppLog.log("点击了分组：" + groupPosition);
    }

    /**
     * Toggles the bottom bar's mode, and that change comes back here through selectAll. Entering
     * edit mode runs selectAll(false); leaving it runs selectAll(true).
     */
    public void RightListener() {
        // 点击了编辑
        getBottomView().toggleNormal();
    }

    /**
     * 删除
     */
    @Override
    public void deleteSelected() {
        // Selected ids are joined with ','. An empty result means nothing is selected, so a toast
        // is shown instead of a request.
        String deleteids = getManager().getSelectedIds(',');
        if (!TextUtils.isEmpty(deleteids)) {
            this.getNotify().httpDeleteGoods(deleteids);
        } else {
            showToast("请选择商品");
        }
    }

    /**
     * Empty or null messages are skipped, so no blank toast appears.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            MessageUtil.showToast(msg);
        }
    }

    @Override
    public void selectAll(boolean isSelected) {
        AppLog.log("点击了全选");
        getManager().setAllChecked(isSelected);
        refreshList();
    }

    @Override
    public void goSettle() {
        getNotify().GoJiesuan();
    }

    /**
     * Returns the bottom bar's mode (true means normal), not its check state. The row-tap handlers
     * pass this to the loader as the mode flag.
     */
    public boolean isBottomChecked() {
        return getBottomView().isNormal();
    }

    /**
     * Only a group count of exactly 1 picks the flat list. Any other count, including 0, uses the
     * expandable list, and with 0 no groups are expanded.
     */
    public void refreshList() {
        if (getManager().getSize() == 1) {
            if (groupAdapter != null) {
                // Clearing the adapter detaches the shared head and footer views from the hidden list.
                expandListView.setAdapter((ExpandableListAdapter) null);
                groupAdapter = null;
            }
            listView.setVisibility(View.VISIBLE);
            expandListView.setVisibility(View.GONE);
            // Each adapter is built with the list the manager returns at that time, and again only
            // after the other list was shown. Later refreshes only notify, so the data has to change
            // inside that same list.
            if (childAdapter == null) {
                childAdapter = new CartChildAdapter(inflater,
                        childLayoutRes,
                        childIds,
                        getManager().getSingleGroupGoods());
                childAdapter.setBitmap(bitmap);
                childAdapter.setClickListener(this);
                listView.setAdapter(childAdapter);
            } else {
                childAdapter.notifyDataSetChanged();
            }
        } else {
            // 多类
            if (childAdapter != null) {
                // Mirrors the grouped branch: the flat list gives up its adapter so the shared
                // header and footer can move to the expandable list.
                listView.setAdapter(null);
                childAdapter = null;
            }
            listView.setVisibility(View.GONE);
            expandListView.setVisibility(View.VISIBLE);
            if (groupAdapter == null) {
                this.groupAdapter = new CartGroupAdapter(this.inflater,
                        groupLayoutRes,
                        childLayoutRes,
                        childIds,
                        getManager().getInfos());
                this.groupAdapter.setFinalBitmap(bitmap);
                this.groupAdapter.setOnClickListListener(this);
                this.expandListView.setAdapter(groupAdapter);
            } else {
                this.groupAdapter.notifyDataSetChanged();
            }

            // Every group is expanded on every refresh, so a group the user collapsed opens again
            // at the next refresh.
            for (int i = 0; i < getManager().getSize(); i++) {
                expandListView.expandGroup(i);
            }
        }
        // The header tip row is hidden when the loader has no tip text, and shown with that text
        // otherwise.
        String tipStr = getManager().getTip();
        if (TextUtils.isEmpty(tipStr)) {
            // 为空
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            ((TextView) tipText).setText(tipStr);
        }

        // 变价商品
        float total = getManager().getTotalPrice();
        // The bottom bar receives the weight divided by 1000, so 2500 becomes 2.5. The
        // price-change line is rebuilt from the same total.
        float totalW = getManager().getTotalWeight();
        changePriceText.setText(Html.fromHtml(getManager().getChangePriceHtml(total)));
        // 更新底部 金额与重量
        getBottomView().updateTotal(totalW / 1000, total);
    }

    public CartGoodsBottomView getBottomView() {
        return this.bottomView;
    }

    public CarDataLoader getManager() {
        return manager;
    }

    /**
     * Only logs when no listener is set and still returns null. Every caller dereferences the
     * result, so setOnNotifyListener must come first.
     */
    public CartNotifyListener getNotify() {
        if (notifyListener == null) {
            AppLog.log("请调用：CartGoodsView.setOnNotifyListener()");
        }
        return notifyListener;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        getManager().checkChild(groupPosition, childPosition, isBottomChecked());
        getBottomView().setCheckState(getManager().isAllChecked());
        refreshList();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Each pair of ids (a button and its surrounding frame in the header or footer) maps to
        // one listener call.
        switch (v.getId()) {
            case R.id.view_change_goods:
            case R.id.atonce_chenge_btn:
                getNotify().GoHuanGou();
                break;
            // 删除
            case R.id.btn_car_clear:
            case R.id.frg_car_clear:
                getNotify().httpClearCart();
                break;
            // 取车
            case R.id.btn_car_take:
            case R.id.frg_car_take:
                getNotify().httpTakeCar();
                break;
            case R.id.frg_car_jicun:
            case R.id.btn_car_jicun:
                getNotify().httpJicunCart();
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 of the ListView is the header, so 1 is subtracted. A tap on the first goods
        // row arrives as 1 and selects item 0.
        getManager().checkItem(position - 1, isBottomChecked());
        getBottomView().setCheckState(getManager().isAllChecked());
        refreshList();
    }

    public void setBitmap(FinalBitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setOnNotifyListener(CartNotifyListener listener) {
        this.notifyListener = listener;
    }

}
