/*
 * Binds a list of EntityPayOrderInfo rows into RecyclerView cells, each showing an order label,
 * the amount to pay, an optional cancellation block and a LinearPaywayView that receives the
 * adapter's pay listener. When an order has sub-pay options, convert builds a nested three-column
 * grid with AdapterPayItemGridOrder. Tapping a grid cell marks that option checked on the entity,
 * copies its service period into sub_times, and rewrites the price labels of the same cell in
 * place. Tapping the choice text opens a bottom sheet with the checked option's detail rows
 * through clickDetailView. Rows bound before setOnPayListener is called get whatever listener was
 * current then, possibly null.
 */
package com.allavio.android.app.library.pay.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.GlideImageLoader2;
import app.util.ViewUtils2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.dialog.BottomCustomViewBuilder;
import com.allavio.android.app.dialog.CUBottomSheet;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.library.pay.entity.EntityPayOrderInfo;
import com.allavio.android.app.library.pay.entity.EntityPayOrderSubPayInfo;
import com.allavio.android.app.library.pay.utils.OnPaywayClickLintener;
import com.allavio.android.app.order.widget.DetailDalogView;
import com.allavio.android.app.view.cart.pay.LinearPaywayView;
import com.allavio.android.user.R;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyTextView;

import java.util.List;

/**
 * 支付订单列表
 */
public class AdapterPayOrder extends
        BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

    /**
     * Layout for item type 0, the only type this adapter registers; EntityPayOrderInfo sets item
     * type 0 while parsing, so every order maps to it.
     */
    private final int view = R.layout.adapter_pay_in_order;
    private int[] viewid = {R.id.order_no, R.id.order_actual_price,
            R.id.linearpayway, R.id.idChoiceSp};

    /**
     * Refers to the same list object handed to the base adapter in the constructor.
     */
    private List<EntityPayOrderInfo> infos;
    private OnPaywayClickLintener clickLintener;
    /**
     * Host list passed in by the caller; inside convert a local variable of the same name holds
     * the nested grid and shadows this field.
     */
    RecyclerView recyclerView;

    /**
     * Items in datas are cast to EntityPayOrderInfo in convert, so the list must hold only that
     * type or binding throws ClassCastException.
     */
    public AdapterPayOrder(List datas, RecyclerView recyclerView) {
        super(datas);
        this.infos = datas;
        this.recyclerView = recyclerView;
        addItemType(0, view);

    }

    /**
     * Applies the 12sp red text appearance from index 0 up to and including the first '¥', leaving
     * the rest unstyled. For example, "¥12.50" has '¥' at index 0, so the span covers 0 to 1 and
     * only the symbol is restyled. A string without '¥', or one of length 1, comes back with no
     * span.
     */
    private SpannableString changTVsize(String timeValue) {
        SpannableString spannableString = new SpannableString(timeValue);
        if (timeValue.contains("¥") && !TextUtils.isEmpty(timeValue) && timeValue.length() > 1) {
            spannableString.setSpan(
                    new TextAppearanceSpan(getContext(), R.style.style_price_goods_red_size_12sp),
                    0,
                    timeValue.indexOf("¥") + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }


    /**
     * 在当前界面显示弹框信息
     */
    public void clickDetailView(List<DetailDalogView.SubscribeDetailDialogBean> data) {
        // An empty list shows nothing, so no sheet opens when the checked option has no detail
        // rows.
        if (!data.isEmpty()) {
            DetailDalogView view = new DetailDalogView(getContext());
            BottomCustomViewBuilder builder = new BottomCustomViewBuilder(getContext());
            builder.setCustomView(view);
            CUBottomSheet sheet = builder.onCreate();
            // The close control on the detail view dismisses the sheet only while it is still
            // showing, so repeated taps do nothing once it is gone.
            view.setOnClickCloseListener(v -> {
                if (null != sheet && sheet.isShowing()) {
                    sheet.dismiss();
                }
            });
            sheet.show();
            view.setData(data);
        }

    }

    @Override
    protected void convert(final BaseViewHolder holder, BasicEntity item) {
        View view = null;
        final EntityPayOrderInfo entityPayOrderInfo = ((EntityPayOrderInfo) item);
        // Rows without an order id hide the idChoiceSp section and skip all order-specific
        // binding; only the payway view at the end is still set up for them.
        if (TextUtils.isEmpty(entityPayOrderInfo.getOidIds())) {
            holder.setVisible(R.id.idChoiceSp, false);
        } else {
            holder.setVisible(R.id.idChoiceSp, true);
            view = holder.getView(R.id.order_no);
            // A non-empty subheader list takes priority; otherwise the label is "subtitle：oidIds",
            // e.g. subtitle "订单号" and oidIds "123" give "订单号：123".
            if (TextUtils.isEmpty(entityPayOrderInfo.getSubheaderForString())) {
                ((TextView) view).setText(String.format("%s：%s", entityPayOrderInfo.getSubtitle(), entityPayOrderInfo.getOidIds()));
            } else {
                ((TextView) view).setText(entityPayOrderInfo.getSubheaderForString());
            }

            // Starts with the order's needPay; a later grid tap overwrites it with the chosen
            // option's need_pay_money.
            view = holder.getView(R.id.order_actual_price);
            ((TextView) view).setText(String.format("%s", entityPayOrderInfo.getNeedPay()));

            //设置实付款的描述文字
            view = holder.getView(R.id.tv_Actual_Pay_Price_title);
            ((TextView) view).setText(String.format("%s：", entityPayOrderInfo.getTitle()));

            //设置新增下的自动退费的显示问题
            holder.setVisible(R.id.ll_anytime_cancle, !TextUtils.isEmpty(entityPayOrderInfo.getFirst_money()));

            // The enclosing ll_anytime_cancle block was just shown only if first_money is
            // non-empty. This text joins the first message and amount, three spaces, then the
            // second message and amount, and it is hidden when all four concatenate to an empty
            // string.
            view = holder.getView(R.id.tv_anytime_cancle_money);
            ((TextView) view).setText(String.format("%s%s   %s%s", entityPayOrderInfo.getFirst_money_msg(),
                    entityPayOrderInfo.getFirst_money(),
                    entityPayOrderInfo.getSub_money_msg(),
                    entityPayOrderInfo.getSub_money()));
            ((TextView) view).setVisibility(TextUtils.isEmpty(entityPayOrderInfo.getFirst_money_msg() +
                    entityPayOrderInfo.getFirst_money() +
                    entityPayOrderInfo.getSub_money_msg() +
                    entityPayOrderInfo.getSub_money()) ? View.GONE : View.VISIBLE);

            holder.setText(R.id.tv_anytime_cancle_msg, entityPayOrderInfo.getAnytime_cancle());

            // Tapping the cancellation block opens a message dialog with anytime_cancle_tip and a
            // single close action that dismisses it.
            holder.getView(R.id.ll_anytime_cancle).setOnClickListener(v -> {
                //显示温馨提示框
                CUDialog.CUMessageDialogBuilder dialog = new CUDialog.CUMessageDialogBuilder(getContext());
                dialog.setTitle("温馨提示").addMessage(entityPayOrderInfo.getAnytime_cancle_tip())
                        .addAction(com.pay.library.R.string.cu_bootstrap_close, (dialogInterface, i) -> dialogInterface.dismiss()).onCreate().show();

            });
            // 设置选择节省信息的显示问题
            holder.setVisible(R.id.idChoiceTV, (entityPayOrderInfo.getChooseSubPay() != null)
                    && entityPayOrderInfo.getChooseSubPay().isHasInfos());

            //默认隐藏服务费选择的信息展示
            holder.setVisible(R.id.subRecyclerView, false);

            //恢复去掉下划线
            ((MyTextView) holder.getView(R.id.idDisCountPrice)).setDelete(true);

            //设置选完之后的价格和是否显示
            holder.setText(R.id.idDisCountPrice, changTVsize("¥" + entityPayOrderInfo.getCouponAfterMoney()));
            // With no checked sub-pay option getCouponAfterMoney returns "", so the label is
            // hidden even though its text was just set to a bare "¥".
            holder.setVisible(R.id.idDisCountPrice, !TextUtils.isEmpty(entityPayOrderInfo.getCouponAfterMoney()));

            // 设置服务费选择
            if (entityPayOrderInfo.hasSubPayInfos()) {
                // 开启服务费选择的显示问题
                holder.setVisible(R.id.subRecyclerView, true);

                // The layout manager and grid adapter are recreated each time the cell is bound,
                // so a recycled cell does not keep another order's grid.
                MyRecyclerView recyclerView = (MyRecyclerView) holder.getView(R.id.subRecyclerView);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

                // The grid adapter works on the entity's own sub_pay_info list, so check flags
                // changed by chooseSubPay appear in it after notifyDataSetChanged.
                final AdapterPayItemGridOrder adapterPayItemGridOrder = new AdapterPayItemGridOrder(entityPayOrderInfo.getSub_pay_info());
                // position indexes sub_pay_info directly, matching the grid adapter's data. The
                // handler first updates the entity (check flags, then sub_times), then redraws the
                // grid so the red border moves to the tapped cell, then refreshes this row's
                // choice text, discounted price and amount from the tapped option.
                adapterPayItemGridOrder.setOnItemClickListener((adapter, view1, position) -> {
                    EntityPayOrderSubPayInfo chooseSubInfo = entityPayOrderInfo.getSub_pay_info().get(position);

                    //这里需要选择
                    entityPayOrderInfo.chooseSubPay(position);

                    //设置当前服务期
                    entityPayOrderInfo.setSub_times(chooseSubInfo.getSub_times());
                    //更新视图
                    adapterPayItemGridOrder.notifyDataSetChanged();

                    //设置选信息的显示问题
                    holder.setVisible(R.id.idChoiceTV, chooseSubInfo.isHasInfos());


                    // 设置选完之后的价格和是否显示
                    holder.setText(R.id.idDisCountPrice, changTVsize("¥" + chooseSubInfo.getCoupon_after_money()));
                    holder.setVisible(R.id.idDisCountPrice, !TextUtils.isEmpty(chooseSubInfo.getCoupon_after_money()));

                    // view1 is reused as a scratch variable here; after this line it no longer
                    // refers to the clicked grid cell.
                    view1 = holder.getView(R.id.order_actual_price);
                    ((TextView) view1).setText(String.format("%s", chooseSubInfo.getNeed_pay_money()));

                });

                recyclerView.setAdapter(adapterPayItemGridOrder);

                //设置对应的点击事件--显示服务费的详情
                holder.getView(R.id.idChoiceTV).setOnClickListener(v -> {
                    // Reads the checked option at tap time, so the sheet reflects the latest grid
                    // choice rather than the one at bind time.
                    clickDetailView(entityPayOrderInfo.getChooseSubPayDetail());
                });

            }

        }

        // Bound for every row, including rows without an order id; it receives the whole entity
        // and the adapter's current pay listener.
        LinearPaywayView paywayView = (LinearPaywayView) holder
                .getView(R.id.linearpayway);
        paywayView.setInfo(entityPayOrderInfo);
        paywayView.setOnPayListener(clickLintener);
        entityPayOrderInfo.isLastOne();

    }

    /**
     * Draws one order's sub-pay options as grid cells; each item is cast to
     * EntityPayOrderSubPayInfo and registered under item type 0.
     */
    public class AdapterPayItemGridOrder extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        private final int view = com.pay.library.R.layout.adapter_pay_grid_order_item;

        public AdapterPayItemGridOrder(List data) {
            super(data);
            addItemType(0, view);

        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            EntityPayOrderSubPayInfo info = (EntityPayOrderSubPayInfo) item;
            // A checked option gets the red border drawable and all others the plain one, so the
            // border follows chooseSubPay after a redraw.
            helper.setBackgroundResource(com.pay.library.R.id.bgLayout, info.isCheck() ? R.drawable.shape_border_day_red : R.drawable.shape_border_day);
            GlideImageLoader2.getInstance().display(helper.getView(R.id.icon), info.getIco_img());
            // The icon and the title are mutually exclusive: the icon shows only when ico_img is
            // non-empty, and the title only when it is empty.
            helper.setVisible(R.id.icon, !TextUtils.isEmpty(info.getIco_img()));
            // The discount tip label is hidden whenever discount_tip is empty.
            helper.setVisible(R.id.idDayPrice, !TextUtils.isEmpty(info.getDiscount_tip()));
            helper.setVisible(R.id.title, TextUtils.isEmpty(info.getIco_img()));
            helper.setVisible(R.id.topImg, info.getTop_img() != null);
            helper.setText(R.id.title, info.getTitle());
            helper.setText(R.id.idDayPrice, info.getDiscount_tip());
            // The top image view is sized from img_size by ratio and then loaded; with no top
            // image it stays hidden and untouched.
            if (info.getTop_img() != null) {
                ViewUtils2.setSizeByRatio(helper.getView(R.id.topImg), info.getTop_img().getImg_size(), true);
                GlideImageLoader2.getInstance().display(helper.getView(R.id.topImg), info.getTop_img().getImg_url());
            }

        }
    }


    /**
     * Stores the listener that convert hands to each row's payway view; rows already bound keep
     * the previous listener until they are bound again.
     */
    public void setOnPayListener(OnPaywayClickLintener clickLintener) {
        this.clickLintener = clickLintener;

    }

}
