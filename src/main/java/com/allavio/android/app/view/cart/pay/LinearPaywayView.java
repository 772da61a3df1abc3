/*
 * Shows a vertical list of payment methods for one order and reports the chosen method, together
 * with its order, to one OnPaywayClickLintener. initViews only builds the recycler. setInfo
 * attaches the recycler, inserts each entry's extension entries into the list right after that
 * entry, and binds a new adapter over that same list. onItemClick looks a row position up in
 * orderInfo's list, which is the list the adapter shows. The listener is read only at click time,
 * so setOnPayListener may be called before or after setInfo.
 */
package com.allavio.android.app.view.cart.pay;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.library.pay.entity.EntityPayOrderInfo;
import com.allavio.android.app.library.pay.entity.EntityPayforTypeInfo;
import com.allavio.android.app.library.pay.utils.OnPaywayClickLintener;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.button.MyCheckImage;
import com.widget.library.recyclerview.MyRecyclerView;

import app.image.GlideImageLoader2;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

public class LinearPaywayView extends BaseLinearLayout implements View.OnClickListener, OnItemClickListener {

    /**
     * Binds payment entries to one row layout; only item type 0 is registered and bound with
     * content.
     */
    public class AdapterPayItemOrder extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        private final int layoutId = R.layout.item_of_payfor_position;
        private final int[] checkIcons = {R.mipmap.widget_check_normal_checked,R.mipmap.widget_check_normal_uncheck};
        /**
         * Both entries are the same drawable, so the row shows the same right arrow whether the
         * entry is checked or not.
         */
        private final int[] arrowIcons = {R.drawable.ico_right, R.drawable.ico_right};
        private final int[] useableIcons = {R.drawable.check_useable_true,R.drawable.check_useable_false};

        public AdapterPayItemOrder(List data) {
            super(data);
            addItemType(0,layoutId);
        }
        /**
         * Fills one row. The small icon is loaded and shown only when its URL is non-empty, while
         * the large thumbnail is always loaded. The description, offer label and divider are
         * hidden when their data is empty or absent. The arrow is hidden on entries that carry
         * extension entries; setInfo lists those extension entries as their own rows directly
         * below.
         */
        private void convertGeneral(BaseViewHolder helper, EntityPayforTypeInfo item) {
            //支付方式的图标----小图标
            if (!TextUtils.isEmpty(item.getIco_img())) {
                GlideImageLoader2.getInstance().display(helper.getView(R.id.order_pay_list_item_add_thumb_small), item.getIco_img());
            }
            //支付方式的图标----大图标
            GlideImageLoader2.getInstance().display(helper.getView(R.id.order_pay_list_item_thumb), item.getThumb());
            //支付名称----title
            TextView nameView = helper.getView(R.id.order_pay_list_item_title);
            nameView.setText(item.getName());
            //支付时的描述
            TextView descriptionView = helper.getView(R.id.order_pay_list_item_discription);
            descriptionView.setText(item.getDescription());
            //支付时的优惠提示信息
            TextView offerView = helper.getView(R.id.order_pay_list_item_offertv);
            offerView.setText(item.getDiscount_msg());

            //针对于相关的控件，设置其显示或者隐藏
            helper.setVisible(R.id.order_pay_list_item_discription, !TextUtils.isEmpty(item.getDescription()));
            helper.setVisible(R.id.order_pay_list_item_offertv, !TextUtils.isEmpty(item.getDiscount_msg()));
            helper.setVisible(R.id.line, item.hasLine());

            helper.setVisible(R.id.order_pay_list_item_add_thumb_small, !TextUtils.isEmpty(item.getIco_img()));
            //针对于其中的CheckBox的选中状态
            MyCheckImage checkImage = helper.getView(R.id.order_pay_list_item_check);
            checkImage.setResources(arrowIcons);//不论是否能够点击，点击的图标显示为向右的箭头图标
            checkImage.setChecked(item.isCheck());
            checkImage.setVisibility(item.hasExtend() ? View.GONE : View.VISIBLE);
            TextView offerTextView = helper.getView(R.id.order_pay_list_item_offertv);
            // For an entry with staging, the offer label becomes a fixed pay button and overrides
            // the discount text set above. Its visibility was still decided by the discount
            // message, so with an empty message the button stays hidden.
            if (item.hasStaging()) {
                offerTextView.setText("去支付");
                offerTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.widget_white));
                offerTextView.setBackgroundResource(R.drawable.icon_stage_pay_btn_big);
            } else {
                offerTextView.setText(item.getDiscount_msg());
                offerTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.main_color_red_price_button));
                offerTextView.setBackgroundResource(R.drawable.icon_discount);
            }
        }
        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            // The cast requires every list item to be an EntityPayforTypeInfo; setInfo fills the
            // list only with orderInfo's entries and their extension entries.
            final EntityPayforTypeInfo typeInfo = (EntityPayforTypeInfo) item;
            switch (typeInfo.getItemType()){
                case 0:
                    convertGeneral(helper,typeInfo);
                    break;
            }
        }
    }

    private MyRecyclerView myRecyclerView;

    private AdapterPayItemOrder adapterPayItemOrder;
    private EntityPayOrderInfo orderInfo;
    private OnPaywayClickLintener clickLintener;

    public LinearPaywayView(Context context) {
        super(context);
        initViews(context);
    }

    public LinearPaywayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LinearPaywayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Creates and sizes the recycler but does not attach it; setInfo adds it, after clearing any
     * children, each time it is called.
     */
    @Override
    public void initViews(Context mContext) {
        myRecyclerView = new MyRecyclerView(mContext);
        myRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Handles clicks on views that carry an EntityPayforTypeInfo as their tag. A view without
        // a tag, or a missing listener, reports nothing, and the click is passed to Sensors
        // tracking either way.
        EntityPayforTypeInfo info = (EntityPayforTypeInfo) v.getTag();
        if (null != info && null != clickLintener) {
            clickLintener.clickPayWay(orderInfo,info);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // orderInfo is non-null here because the adapter, and with it this listener, is installed
        // only when setInfo received a non-null order. The position indexes the adapter's own
        // list, so extension rows map to their extension entries.
        EntityPayforTypeInfo tempInfo = orderInfo.getInfos().get(position);
        if (null != tempInfo && null != clickLintener) {
            clickLintener.clickPayWay(orderInfo,tempInfo);
        }

    }

    public void setInfo(EntityPayOrderInfo orderInfo) {
        removeAllViews();
        addView(myRecyclerView);
        // With a null order the view only re-adds the recycler with its previous adapter, and
        // orderInfo keeps its old value.
        if (null != orderInfo) {
            this.orderInfo = orderInfo;
            if (this.orderInfo.isHasInfos()) {

                // The size is re-read on each pass, so inserted extension entries are visited too
                // and their own extension entries go in after them. Example: [A(ext B,C), D]
                // becomes [A, B, C, D]. The insertion changes the caller's list in place, so
                // passing the same order again inserts the extension entries a second time.
                for (int i = 0; i < this.orderInfo.getInfos().size(); i++) {
                    if (this.orderInfo.getInfos().get(i).hasExtend()) {
                        ArrayList<EntityPayforTypeInfo> extendInfos = new ArrayList<>(this.orderInfo.getInfos().get(i).getExtend_param());
                        this.orderInfo.getInfos().addAll(i + 1, extendInfos);
                    }
                }
                 adapterPayItemOrder = new AdapterPayItemOrder(this.orderInfo.getInfos());
                 adapterPayItemOrder.setOnItemClickListener(this);
                 myRecyclerView.setAdapter(adapterPayItemOrder);
            }
        }
    }

    public void setOnPayListener(OnPaywayClickLintener clickLintener) {
        this.clickLintener = clickLintener;
    }
}
