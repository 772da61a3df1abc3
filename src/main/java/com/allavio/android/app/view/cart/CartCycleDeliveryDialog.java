/*
 * Builds a bottom panel for changing a cart item's subscription delivery, and reports the user's
 * choice to a listener. initViews inflates the layout, finds the child views and makes the
 * quantity stepper refresh the total line on every change. setData then fills the goods block, the
 * three-column grid of period options, the cycle selector, the quantity stepper, the total line
 * and up to two action buttons from one EnitiyCartCycleInfo. The three price/period fields are
 * shared by setData, the grid's item click, the stepper listener and calculatePeriodsInfo. A
 * button click reads the current cycle and quantity and passes them on through buttonOnClick.
 */
package com.allavio.android.app.view.cart;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.view.ZLEditView;
import com.allavio.android.app.entity.cart.EnitiyCartCycleButtonInfo;
import com.allavio.android.app.entity.cart.EnitiyCartCycleGoodsInfo;
import com.allavio.android.app.entity.cart.EnitiyCartCycleInfo;
import com.allavio.android.app.entity.cart.EnitiyCartCycleSubtimesInfo;
import com.allavio.android.app.view.myedit.CNEditView;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.EpetPriceView;

import java.text.DecimalFormat;
import java.util.List;

import app.image.GlideImageLoader2;
import app.util.BackgroundDrawableHelper;
import app.util.RandomColor;
import app.util.ViewUtils2;

public class CartCycleDeliveryDialog extends BaseLinearLayout {
    ImageView icon;
    TextView goodsName;
    EpetPriceView price;
    EpetPriceView subscribePrice;
    ImageView subscribeLogo;
    ImageView subscribeStaging;
    ImageView safePriceIcon;
    MyRecyclerView recyclerView;
    TextView subTimeTitle;

    ZLEditView cycleChangeView;
    TextView tipText;
    CNEditView periodView;

    TextView noTicketButton;
    TextView onTicketButton;
    /**
     * Working price, period count and saving-per-unit state shared by setData, the grid click and
     * the quantity listener. A value of 0.0 for either price field means "not set", so
     * calculatePeriodsInfo keeps its argument in that case.
     */
    private double price2007=0.0;
    private int periods2007=0;
    private double discountPrice2007=0.0;
    /**
     * 相关数据信息
     */
    EnitiyCartCycleInfo info=null;


    /**
     * 按钮点击事件
     */
    private void buttonOnClick(EnitiyCartCycleInfo info,EnitiyCartCycleButtonInfo buttonInfo){
        // With no listener registered, a click does nothing. subscribeId is always sent as an
        // empty string, and a button type other than the three checked below is ignored.
        if(onCartCycleDeliveryListener!=null){
            String subscribeId="";
            String cycleValue="";
            // The cycle selector's number is used as an index into getCycleInfos. If it is at or
            // past the end of that list, cycleValue stays empty instead of throwing.
            if(cycleChangeView.getNumber()<info.getCycleInfos().size()){
                cycleValue=info.getCycleInfos().get(cycleChangeView.getNumber()).getSubcycle();
            }
            String countValue=String.valueOf(periodView.getNumber());

            // Cancel and edit both send the same current periods, cycle and quantity. They differ
            // only in the last argument: "0" for cancel, "1" for edit.
            if("cancel_subscript".equals(buttonInfo.getType())){
                onCartCycleDeliveryListener.onChangeCycle(subscribeId,String.valueOf(periods2007),cycleValue,countValue,"0");
            }else if("close".equals(buttonInfo.getType())){
                onCartCycleDeliveryListener.close();
            }else if("edit_subscript".equals(buttonInfo.getType())){
                onCartCycleDeliveryListener.onChangeCycle(subscribeId,String.valueOf(periods2007),cycleValue,countValue,"1");
            }
        }
    }

    public CartCycleDeliveryDialog(Context context) {
        super(context);
        initViews(context);
    }

    public CartCycleDeliveryDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartCycleDeliveryDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor calls this, so the child views are bound before setData can touch them.
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.activity_member_subscription_dialog,this,true);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.shape_rectangle_solid_white_border_no_corner_top_15_bottom_0);


        icon=findViewById(androidx.media.R.id.icon);
        goodsName=findViewById(R.id.goodsName);
        price=findViewById(R.id.price);
        subscribePrice=findViewById(R.id.subscribePrice);
        subscribeLogo=findViewById(R.id.subscribeLogo);
        subscribeStaging=findViewById(com.allavio.android.user.R.id.subscribeStaging);
        safePriceIcon=findViewById(com.allavio.android.user.R.id.safePriceIcon);
        recyclerView=findViewById(R.id.recyclerView);
        subTimeTitle=findViewById(R.id.subTimeTitle);
        cycleChangeView=findViewById(R.id.cycleChangeView);
        tipText=findViewById(R.id.tipText);
        periodView=findViewById(R.id.periodView);
        //设置最大值和最小值
        periodView.setMinNum(1);
        // 1..99 holds only until setData runs, because it replaces the maximum with the item's
        // sub_stock.
        periodView.setMaxNum(99);
        periodView.setOnChangeListener(new CNEditView.OnNumberChangedListener() {
            @Override
            public void numberChanged(CNEditView numberEdit, int oldValue, int newValue) {
                // The new value is stored as the stepper's default before the total is rebuilt.
                // The rebuild uses the shared fields, so it reflects any period option picked in
                // the grid.
                numberEdit.setDefaultNum(newValue);
                //重新计算配置信息
                SpannableString spannableString=calculatePeriodsInfo(price2007,periods2007,newValue,discountPrice2007);
                tipText.setText(spannableString);
            }
        });
        noTicketButton=findViewById(R.id.noTicketButton);
        onTicketButton=findViewById(R.id.onTicketButton);


    }
    /**
     * info is stored even when null, and the method then returns with every view left as it was. A
     * null goods info skips only the goods block; the rest of the panel is still filled.
     */
    public void setData(EnitiyCartCycleInfo info){
        this.info=info;
        if(info==null){
            return;
        }
        EnitiyCartCycleGoodsInfo goodsInfo=info.getGoodsInfo();
        if(goodsInfo!=null){
            ImagesEntity photo=goodsInfo.getPhoto();
            if(photo!=null){
                GlideImageLoader2.getInstance().display(icon,photo.getImg_url());
            }
            goodsName.setText(goodsInfo.getSubject());
            // Both price views get the same styles for the "." and "¥" parts before the text is
            // formatted. The price value is appended after a "¥" sign as it is.
            price.addPriceStyle(".",R.style.style_currency_symbol_default_12,2)
                    .addPriceStyle("¥",R.style.style_currency_symbol_default_12,0)
                    .formatText("¥"+goodsInfo.getPrice());
            subscribePrice.addPriceStyle(".",R.style.style_currency_symbol_default_12,2)
                    .addPriceStyle("¥",R.style.style_currency_symbol_default_12,0)
                    .formatText("¥"+goodsInfo.getSubscribePrice());
            //显示logo
            ImagesEntity subscribeLogo=goodsInfo.getSubscribeLogo();
            // The local variable hides the view field of the same name, so this.subscribeLogo
            // refers to the ImageView. A click listener is set only when the logo has a target.
            if(subscribeLogo!=null&&this.subscribeLogo!=null){
                GlideImageLoader2.getInstance().display(this.subscribeLogo,subscribeLogo.getImg_url());
                ViewUtils2.setSizeByRatio(this.subscribeLogo,subscribeLogo.getImg_size(),true);
                EntityAdvInfo url=subscribeLogo.getTarget();
                if(url!=null){
                    this.subscribeLogo.setOnClickListener(v -> {
                        url.Go(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
            //显示分期图标信息
            ImagesEntity instalments=goodsInfo.getInstalments();
            if(instalments!=null&&subscribeStaging!=null){
                GlideImageLoader2.getInstance().display(subscribeStaging,instalments.getImg_url());
                ViewUtils2.setSizeByRatio(subscribeStaging,instalments.getImg_size(),true);
                EntityAdvInfo url=instalments.getTarget();
                if(url!=null){
                    subscribeStaging.setOnClickListener(v -> {
                        url.Go(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }

            }
            //安心价格显示
            ImagesEntity safe_price=goodsInfo.getSafe_price();
            // Unlike the two images above, this icon is shown or hidden explicitly. Its click
            // handler looks up the target at click time and still records the click when there is
            // none.
            if(safe_price!=null){
                safePriceIcon.setVisibility(VISIBLE);
                ViewUtils2.setSizeByRatio(safePriceIcon,safe_price.getImg_size(),true);
                GlideImageLoader2.getInstance().display(safePriceIcon,safe_price.getImg_url());
                safePriceIcon.setOnClickListener(v -> {
                    EntityAdvInfo url=safe_price.getTarget();
                    if(url!=null){
                        url.Go(context);

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }else{
                safePriceIcon.setVisibility(GONE);
            }
        }
        subTimeTitle.setText(info.getSubTimeTitle());
        //设置默认频次的信息
        if(info.getSubtimesInfos()!=null&&info.getSubtimesInfos().size()>0){
            // The grid and its adapter are built only when period options exist. Otherwise the
            // previous adapter, if any, stays in place.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
            AdapterSubTimes adapterSubTimes=new AdapterSubTimes(info.getSubtimesInfos());
            // A tap marks the chosen option in info and redraws every cell, so the old selection
            // loses its highlight. It then copies that option's price, saving and period count
            // into the shared fields. The subscription price and the total line are refreshed
            // using the stepper's current quantity.
            adapterSubTimes.setOnItemClickListener((adapter, view, position) -> {
                EnitiyCartCycleSubtimesInfo subTimesInfo=info.getSubtimesInfos().get(position);
                info.chooseCycleSubtimes(position);
                adapterSubTimes.notifyDataSetChanged();
                price2007=subTimesInfo.getPrice();
                discountPrice2007=subTimesInfo.getDiscount_price();
                periods2007=subTimesInfo.getSubtimes();
                subscribePrice.formatText("¥"+subTimesInfo.getPrice());
                SpannableString spannableString=calculatePeriodsInfo(price2007,periods2007,periodView.getNumber(),discountPrice2007);
                tipText.setText(spannableString);
            });
            recyclerView.setAdapter(adapterSubTimes);

            periods2007=info.getSubtimesInfos().get(0).getSubtimes();
        }

        // These top-level values become the shared state until a grid option is tapped.
        // periods2007 is what buttonOnClick reports as subTimes.
        price2007=info.getPrice();
        discountPrice2007=info.getDiscount_price();
        periods2007=info.getQishu();
        //设置默认修改订阅时限的属性
        cycleChangeView.setBgStyle(2);
        //设置默认频次的数据源和默认判断
        cycleChangeView.setData(info.getCycleItems());
        //变更默认选中的频次信息
        cycleChangeView.setDefaultNum(info.getCycleInedex());

        //设置购买量的最大值和默认值
        periodView.setMaxNum(info.getSub_stock());
        // The maximum is set before the default quantity, so the default is checked against the
        // item's own stock limit.
        periodView.setDefaultNum(info.getBuynum());
        // Just before this call the fields were set to these same values. A non-zero field would
        // override the price arguments anyway.
        SpannableString spannableString=calculatePeriodsInfo(info.getPrice(),info.getQishu(),info.getBuynum(),info.getDiscount_price());
        tipText.setText(spannableString);

        //分别设置两个按钮的状态信息
        if(info.getButtonInfos()!=null&&info.getButtonInfos().size()>0){
            // The first button is configured whenever the list is non-empty. Its corner radii are
            // the mirror image of the second button's.
            EnitiyCartCycleButtonInfo buttonInfo=info.getButtonInfos().get(0);
            noTicketButton.setTextColor(RandomColor.Companion.safeParseColor(buttonInfo.getTitle_color()));
            noTicketButton.setText(buttonInfo.getTitle_name());
            BackgroundDrawableHelper
                    .newBuilder()
                    .setCornerRadii(new int[]{17,3,3,17})
                    .setSolidColor(buttonInfo.getBg_color())
                    .apply(context,noTicketButton);
            noTicketButton.setOnClickListener(v -> {
                buttonOnClick(info,buttonInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The second button is styled only when a second entry exists. With a single entry,
            // onTicketButton keeps whatever text and listener it already had.
            if(info.getButtonInfos().size()>1){
                EnitiyCartCycleButtonInfo buttonInfo1=info.getButtonInfos().get(1);
                onTicketButton.setTextColor(RandomColor.Companion.safeParseColor(buttonInfo1.getTitle_color()));
                onTicketButton.setText(buttonInfo1.getTitle_name());
                onTicketButton.setOnClickListener(v -> {
                    buttonOnClick(info,buttonInfo1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                BackgroundDrawableHelper
                        .newBuilder()
                        .setCornerRadii(new int[]{3,17,17,3})
                        .setSolidColor(buttonInfo1.getBg_color())
                        .apply(context,onTicketButton);
            }


        }






    }
    /**
     * 参数件数信息
     * */
    private SpannableString calculatePeriodsInfo(double price,int periods,int num,double discountPrice){
        // A non-zero shared price or saving replaces the passed-in value, so the grid selection
        // wins over the caller's arguments.
        if(price2007!=0.0){
            price=price2007;
        }
        if(discountPrice2007!=0.0){
            discountPrice=discountPrice2007;
        }
        DecimalFormat df =new DecimalFormat("#0.00");
        // Example: price 10.5, num 2, periods 3 and saving 1.2 give "总计" followed by the price
        // symbol and "10.50 x 2件 x 3期 = ". Then come the symbol and "63.00", then "，为您节省", then
        // the symbol and "7.20". Both totals are rounded to two decimals by "#0.00".
        String first="总计"+getContext().getString(R.string.default_price_ico)+df.format(price)+" x "+num+"件"+" x "+periods+"期 = ";
        String second=getContext().getString(R.string.default_price_ico)+ df.format(price*num*periods);
        String third=getContext().getString(R.string.default_price_ico)+ df.format(discountPrice*num*periods);
        StringBuilder stringBuilder=new StringBuilder()
                .append(first).append(second).append("，为您节省").append(third);
        SpannableString styledText = new SpannableString(stringBuilder.toString());
        styledText.setSpan(new ForegroundColorSpan(RandomColor.Companion.safeParseColor("#666666")), 0, first.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(RandomColor.Companion.safeParseColor("#FF5757")), first.length(), first.length()+second.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The literal 5 is the length of "，为您节省". That phrase gets the first (grey) colour, and
        // everything after it, the saving amount, gets the second (red) colour. Changing the
        // phrase requires changing this count.
        styledText.setSpan(new ForegroundColorSpan(RandomColor.Companion.safeParseColor("#666666")), first.length()+second.length(), first.length()+second.length()+5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(RandomColor.Companion.safeParseColor("#FF5757")),  first.length()+second.length()+5, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return styledText;

    }

    /**
     * The adapter registers a single item type, 0, bound to one cell layout. Each cell is drawn
     * from one period option.
     */
    public class AdapterSubTimes extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        private final int layoutId= R.layout.epet_widget_user_understock_love_item2;
        public AdapterSubTimes(List data) {
            super(data);
            addItemType(0, layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, BasicEntity item) {
            // Every item is cast to EnitiyCartCycleSubtimesInfo, so any other BasicEntity in the
            // list would throw a ClassCastException here.
            EnitiyCartCycleSubtimesInfo subTimesInfo= (EnitiyCartCycleSubtimesInfo) item;
            holder.setBackgroundResource(R.id.bgLayout,subTimesInfo.isCheck()?com.allavio.android.user.R.drawable.goods_buy_it_selected:com.allavio.android.user.R.drawable.goods_buy_it_unselected);
            holder.setText(androidx.media.R.id.text,subTimesInfo.getText());
            ImagesEntity image=subTimesInfo.getImg_url();
            // Both branches set visibility because cells are recycled. Without the else branch, a
            // cell reused for an option with no image would keep showing the previous option's
            // icon.
            if(image!=null){
                holder.setVisible(androidx.media.R.id.icon,true);
                GlideImageLoader2.getInstance().display(holder.getView(androidx.media.R.id.icon),image.getImg_url());
            }else{
                holder.setVisible(androidx.media.R.id.icon,false);
            }
            ImagesEntity bottom_img=subTimesInfo.getBottom_img();
            if(bottom_img!=null){
                holder.setVisible(R.id.bottom_icon,true);
                GlideImageLoader2.getInstance().display(holder.getView(R.id.bottom_icon),bottom_img.getImg_url());
                ViewUtils2.setSizeByRatio(holder.getView(R.id.bottom_icon),bottom_img.getImg_size(),true);
            }else{
                holder.setVisible(R.id.bottom_icon,false);
            }
        }
    }
    /**
     * There is a single listener slot; setting a new listener replaces the old one, and passing
     * null silences all buttons.
     */
    private OnCartCycleDeliveryListener onCartCycleDeliveryListener;

    public void setOnCartCycleDeliveryListener(OnCartCycleDeliveryListener onCartCycleDeliveryListener) {
        this.onCartCycleDeliveryListener = onCartCycleDeliveryListener;
    }

    public interface OnCartCycleDeliveryListener{
        /**
         * subTimes carries periods2007, cycle the selected getCycleInfos entry's subcycle, and num
         * the stepper quantity. type is "0" for cancel and "1" for edit.
         */
        void onChangeCycle(String subscribeId, String subTimes,String cycle,String num,String type);
        void close();
    }
}
