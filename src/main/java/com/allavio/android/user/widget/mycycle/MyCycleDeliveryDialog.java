/*
 * Shows a panel for editing a subscription item: a goods header, a three-column grid of period
 * options, a cycle picker, a quantity stepper, a colored total line and up to two action buttons.
 * setData fills the views from an EnitiyMyCartCycleInfo and seeds price2007, discountPrice2007 and
 * periods2007. The grid click handler and the stepper listener then overwrite those fields and
 * rebuild the total through calculatePeriodsInfo. Button taps go through buttonOnClick, which
 * reads the picker and stepper and reports to OnCartCycleDeliveryListener. Every constructor calls
 * initViews, so the view lookups are done before setData can run.
 */
package com.allavio.android.user.widget.mycycle;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.view.EpetCNEditView;
import com.allavio.android.app.base.view.ZLEditView;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.mycycle.EnitiyMyCartCycleGoodsInfo;
import com.allavio.android.user.entity.mycycle.EnitiyMyCartCycleInfo;
import com.allavio.android.user.entity.mycycle.EnitiyMyCycleButtonInfo;
import com.allavio.android.user.entity.mycycle.EnitiyMyCycleSubtimesInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.EpetPriceView;

import java.text.DecimalFormat;
import java.util.List;

import app.image.GlideImageLoader2;
import listener.OnItemClickListener;
import app.util.BackgroundDrawableHelper;
import app.util.ViewUtils2;

public class MyCycleDeliveryDialog extends BaseLinearLayout {

    ImageView icon;
    TextView goodsName;
    EpetPriceView price;
    EpetPriceView subscribePrice;
    ImageView subscribeLogo;
    ImageView instalmentsLogo;
    MyRecyclerView recyclerView;
    ZLEditView cycleChangeView;
    TextView tipText;
    EpetCNEditView periodView;
    TextView noTicketButton;
    TextView onTicketButton;
    /**
     * The last object passed to setData, or null if none was passed or null was passed.
     */
    EnitiyMyCartCycleInfo info = null;


    public interface OnCartCycleDeliveryListener{
        /**
         * @param cycle_id
         * 选中的周期
         * @param cycle_qishu
         * 选中的周期期数
         * @param cycle_num
         * 选中的周期数
         * @param qishu
         * 购买期数
         * @param fun_type
         * 1：编辑终端周期
         * 0：取消终端周期
         */
         void onChangeCycle(String cycle_id, String cycle_qishu, String cycle_num, String qishu,String fun_type);

        /**
         * 关闭 取消编辑
         */
         void close();
    }

    private OnCartCycleDeliveryListener onCartCycleDeliveryListener;


    public void setOnCartCycleDeliveryListener(OnCartCycleDeliveryListener onCartCycleDeliveryListener) {
        this.onCartCycleDeliveryListener = onCartCycleDeliveryListener;
    }

    /**
     * Nothing happens without a listener. The sub-cycle is read from getCycleInfos at the picker's
     * index only when that index is below the list size; otherwise an empty string is sent. The
     * stepper count is sent as text.
     */
    private  void buttonOnClick(EnitiyMyCartCycleInfo info, EnitiyMyCycleButtonInfo buttonInfo){
        if(onCartCycleDeliveryListener!=null){
            String subcycle="";
            if(cycleChangeView.getNumber()<info.getCycleInfos().size()){
                subcycle = info.getCycleInfos().get(cycleChangeView.getNumber()).getSubcycle();
            }
            String number = String.valueOf(periodView.getNumber());
            // cycle_id is always sent empty, and periods2007 fills the cycle_qishu slot.
            // "cancel_subscript" sends fun_type "0" and "edit_subscript" sends "1". "close" only
            // calls close(), and any other button type does nothing.
            if("cancel_subscript".equals(buttonInfo.getType())){
                onCartCycleDeliveryListener.onChangeCycle("", String.valueOf(periods2007 ), subcycle,number,"0");
            }else if("close".equals(buttonInfo.getType())){
                onCartCycleDeliveryListener.close();
            }else  if("edit_subscript".equals(buttonInfo.getType())){
                onCartCycleDeliveryListener.onChangeCycle("", String.valueOf(periods2007 ), subcycle,number,"1");
            }
        }
    }

    /**
     * These three fields hold the current per-unit price, period count and per-unit discount.
     * setData and grid taps write them, and the stepper listener and buttonOnClick read them. In
     * calculatePeriodsInfo a price or discount of 0 means "not set".
     */
    private double price2007 = 0;
    private int periods2007 = 0 ;
    private double discountPrice2007 = 0;

    /**
     * Builds the line "总计<symbol>price x count件 x periods期 = <symbol>total，为您节省<symbol>saving" and
     * colors its parts. The total and saving both multiply per-unit value by count and by periods.
     * Example: price 10.5, count 2, periods 3, discount 1.5 gives totals 63.00 and 9.00 after the
     * "#0.00" formatting.
     */
    private SpannableString calculatePeriodsInfo(double price_cycle, int periods_cycle, int count_num, double discountPrice_cycle){
        // Non-zero stored values take priority over the price and discount arguments.
        // periods_cycle is never replaced.
        if(price2007!=0){
            price_cycle = price2007;
        }
        if(discountPrice2007!=0){
            discountPrice_cycle =  discountPrice2007 ;
        }

        DecimalFormat format= new DecimalFormat("#0.00");

        String p1= "总计"+getContext().getString(R.string.default_price_ico)+ format.format(price_cycle) + " x " + count_num+"件 x "+periods_cycle+"期 = ";
        String p2= getContext().getString(R.string.default_price_ico)+format.format(price_cycle*count_num*periods_cycle);
        String p3= getContext().getString(R.string.default_price_ico)+ format.format(discountPrice_cycle*count_num*periods_cycle);
        String content="";
        StringBuilder sBuffer = new StringBuilder();
        content  = sBuffer.append(p1).append(p2).append("，为您节省").append(p3).toString();

        SpannableString ss = new SpannableString(content);
        int index = 0;
        // Spans are laid end to end by a running index: grey over p1, red over p2, grey over the
        // next part, then red over p3.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), index, index + p1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        index = index + p1.length();
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5757")), index, (index + p2.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        index = index + p2.length();
        // The hard-coded 5 is the length of the literal "，为您节省"; if that text changes, this width
        // and the start of the next span must change with it.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), index, (index + 5), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        index = index + 5;
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5757")), index, (index + p3.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return  ss;

    }

    public MyCycleDeliveryDialog(Context context) {
        super(context);
        initViews(context);
    }

    public MyCycleDeliveryDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MyCycleDeliveryDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);

        // inflater is inherited from BaseLinearLayout. The layout is attached directly to this
        // view, so the findViewById calls below search it.
        inflater.inflate(R.layout.my_cycle_dalog_layout,this,true);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.shape_rectangle_solid_white_border_no_corner_top_15_bottom_0);
        icon = findViewById(R.id.icon);
        goodsName = findViewById(R.id.goodsName);
        price = findViewById(R.id.price);
        subscribePrice = findViewById(R.id.subscribePrice);
        subscribeLogo = findViewById(R.id.subscribeLogo);
        instalmentsLogo = findViewById(R.id.instalmentsLogo);
        recyclerView = findViewById(R.id.recyclerView);
        cycleChangeView = findViewById(R.id.cycleChangeView);
        tipText = findViewById(R.id.tipText);
        periodView = findViewById(R.id.periodView);
        // 1–99 is only the starting range; setData replaces the maximum with the item's sub_stock.
        periodView.setMinNum(1);
        periodView.setMaxNum(99);
        periodView.setOnChangeListener(new EpetCNEditView.NumberChangeListener() {
            @Override
            public void numberChanged(EpetCNEditView v, int oldNumber, int number) {
                // The new count is stored as the stepper's default, and the total line is rebuilt
                // from the stored price, periods and discount.
                v.setDefaultNum(number);
                SpannableString ss = calculatePeriodsInfo(price2007,periods2007,number,discountPrice2007);
                tipText.setText(ss);
            }
        });
        noTicketButton = findViewById(R.id.noTicketButton);
        onTicketButton = findViewById(R.id.onTicketButton);
    }

    public  void setData(EnitiyMyCartCycleInfo info){
        this.info = info;

        // A null info is stored, but no view is updated, so the panel keeps whatever it showed
        // before.
        if(info!=null){

            EnitiyMyCartCycleGoodsInfo goodsInfo = info.getGoodsInfo();

            // The whole goods header is skipped when goodsInfo is null. Prices are shown with a
            // "¥" prefix, and the decimal part and symbol are styled separately.
            if(goodsInfo!=null){
                ImagesEntity photo = goodsInfo.getPhoto();
                if(photo!=null){
                    GlideImageLoader2.getInstance().display(icon,photo.getImg_url());
                }
                goodsName.setText(goodsInfo.getSubject());
                price.addPriceStyle(".", R.style.style_currency_symbol_default_red, 2).addPriceStyle("¥", R.style.style_currency_symbol_default_red, 0).formatText("¥" + goodsInfo.getPrice());
                subscribePrice.addPriceStyle(".", R.style.style_currency_symbol_default_12, 2).addPriceStyle("¥", R.style.style_currency_symbol_default_12, 0).formatText("¥" + goodsInfo.getSubscribePrice());

                ImagesEntity subscribeLogo = goodsInfo.getSubscribeLogo();
                // The view is also null-checked, so a layout without this view is skipped rather
                // than crashing.
                if(subscribeLogo!=null&&this.subscribeLogo!=null){
                    GlideImageLoader2.getInstance().display(this.subscribeLogo,subscribeLogo.getImg_url());
                    ViewUtils2.setSizeByRatio(this.subscribeLogo,subscribeLogo.getImg_size(),true);
                    final EntityAdvInfo entityAdvInfo =  subscribeLogo.getTarget();
                    if(entityAdvInfo!=null){
                        this.subscribeLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // Opens the logo's target, then reports the click to the Sensors
                                // Data auto-tracking helper. The instalments logo below follows
                                // the same pattern.
                                entityAdvInfo.Go(getContext());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                }

                ImagesEntity instalments = goodsInfo.getInstalments();
                if(instalments!=null&&instalmentsLogo!=null){
                    GlideImageLoader2.getInstance().display(instalmentsLogo,instalments.getImg_url());
                    ViewUtils2.setSizeByRatio(instalmentsLogo,instalments.getImg_size(),true);
                    final EntityAdvInfo entityAdvInfo =  instalments.getTarget();
                    if(entityAdvInfo!=null){
                        instalmentsLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                entityAdvInfo.Go(getContext());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                }

            }
            // The grid is built only when there are period options. Its click handler captures the
            // info parameter, so it keeps acting on the object passed to this call.
            if(info.getSubtimesInfos()!=null&&info.getSubtimesInfos().size()>0){
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
                AdapterSubTimes payItemGridOrderAdapter  = new AdapterSubTimes(info.getSubtimesInfos());

                payItemGridOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        EnitiyMyCycleSubtimesInfo  usedChooseOfferEntity= info.getSubtimesInfos().get(position);
                        // The tapped option is marked as chosen, and every row is redrawn so the
                        // previous choice loses its highlight. Its price, discount and period
                        // count then become the stored state used by the total line and
                        // buttonOnClick.
                        info.chooseCycleSubtimes(position);
                        payItemGridOrderAdapter.notifyDataSetChanged();
                        price2007 = usedChooseOfferEntity.getPrice();
                        discountPrice2007 =  usedChooseOfferEntity.getDiscount_price();
                        periods2007 = usedChooseOfferEntity.getSubtimes();
                        subscribePrice.formatText("¥" + usedChooseOfferEntity.getPrice());
                        SpannableString ss = calculatePeriodsInfo(price2007,periods2007,periodView.getNumber(),discountPrice2007);
                        tipText.setText(ss);
                    }
                });
                recyclerView.setAdapter(payItemGridOrderAdapter);
                // This value is replaced a few steps later by info.getQishu(), so until a grid
                // item is tapped the period count comes from getQishu.
                this.periods2007 = info.getSubtimesInfos().get(0).getSubtimes();
            }
            // These lines run on every non-null setData call and reset the stored state from info,
            // whatever an earlier grid tap had set.
            this.price2007 = info.getPrice();
            this.discountPrice2007 = info.getDiscount_price();
            this.periods2007 = info.getQishu();
            cycleChangeView.setBgStyle(2);
            cycleChangeView.setData(info.getCycleItems());
            cycleChangeView.setDefaultNum(info.getCycleInedex());
            // The maximum is set before the default so that the buy count is applied within the
            // item's stock range.
            periodView.setMaxNum(info.getSub_stock());
            periodView.setDefaultNum(info.getBuynum());
            // The info values are passed directly; they equal the stored fields just set above, so
            // the override in calculatePeriodsInfo has no effect here.
            SpannableString ss = calculatePeriodsInfo(info.getPrice(),info.getQishu(),info.getBuynum(),info.getDiscount_price());
            tipText.setText(ss);

            // Only the first two button entries are used. The first goes to the left button with
            // rounded outer-left corners {17,3,3,17}, and the second to the right one with
            // {3,17,17,3}. Color.parseColor throws IllegalArgumentException if title_color is not
            // a valid color string.
            if(info.getButtonInfos()!=null&&info.getButtonInfos().size()>0){
                final EnitiyMyCycleButtonInfo buttonInfo1 = info.getButtonInfos().get(0);
                noTicketButton.setTextColor(Color.parseColor(buttonInfo1.getTitle_color()));
                noTicketButton.setText(buttonInfo1.getTitle_name());
                BackgroundDrawableHelper.newBuilder().setCornerRadii(new int[]{17, 3, 3, 17}).setSolidColor(buttonInfo1.getBg_color()).apply(context,noTicketButton);
                noTicketButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        buttonOnClick(info,buttonInfo1);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                if(info.getButtonInfos().size()>1){
                    final  EnitiyMyCycleButtonInfo buttonInfo2 = info.getButtonInfos().get(1);
                    onTicketButton.setTextColor(Color.parseColor(buttonInfo2.getTitle_color()));
                    onTicketButton.setText(buttonInfo2.getTitle_name());
                    onTicketButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            buttonOnClick(info,buttonInfo2);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    BackgroundDrawableHelper.newBuilder().setCornerRadii(new int[]{3, 17, 17, 3}).setSolidColor(buttonInfo2.getBg_color()).apply(context,onTicketButton);
                }
            }
        }
    }




    /**
     * Binds period-option rows. Every item uses view type 0 and the one layout.
     */
    public class AdapterSubTimes extends BaseMultiItemQuickAdapter<BasicEntity,BaseViewHolder>{
        private final int view = R.layout.item_my_cycle_subtimes_layout;

        public AdapterSubTimes(List data) {
            super(data);
            addItemType(0,view);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {

            // Each item is cast to EnitiyMyCycleSubtimesInfo, so the list must hold only that type
            // or a ClassCastException is thrown. The background follows isCheck, which
            // chooseCycleSubtimes updates.
            EnitiyMyCycleSubtimesInfo info = (EnitiyMyCycleSubtimesInfo)item;
            helper.setBackgroundResource(R.id.bgLayout,info.isCheck()?R.drawable.bg_my_cycle_subtimes_n:R.drawable.bg_my_cycle_subtimes_f);
            helper.setText(R.id.text,info.getText());
            ImagesEntity icon = info.getImg_url();
            // The icon is explicitly hidden when absent, because row views are recycled and a
            // reused row would otherwise still show the previous item's icon.
            if(icon!=null){
                helper.setVisible(R.id.icon,true);
                GlideImageLoader2.getInstance().display(helper.getView(R.id.icon),icon.getImg_url());
            }else{
                helper.setVisible(R.id.icon,false);
            }

            // Same show-or-hide rule as the icon. When present, the view is also resized to the
            // image's ratio.
            ImagesEntity bottomImg = ((EnitiyMyCycleSubtimesInfo) item).getBottom_img();
            if(bottomImg!=null){
                helper.setVisible(R.id.bottomImg,true);
                GlideImageLoader2.getInstance().display(helper.getView(R.id.bottomImg),bottomImg.getImg_url());
                ViewUtils2.setSizeByRatio(helper.getView(R.id.bottomImg),bottomImg.getImg_size(),true);
            }else{
                helper.setVisible(R.id.bottomImg,false);
            }
        }
    }
}
