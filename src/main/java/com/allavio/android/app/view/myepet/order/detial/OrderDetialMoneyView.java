/*
 * Builds the fee detail list of an order: setInfos clears the view and inflates one row per money
 * item, in list order. Each row shows the item's name and value and passes its deline flag to the
 * value view. When the item has discount text, a question icon appears and tapping the row opens
 * an explanation. That explanation is a plain alert when there are no discount entries, or a
 * dialog with a list of entries and one confirm button when there are.
 */
package com.allavio.android.app.view.myepet.order.detial;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.app.entity.myepet.order.detail.EntityDiscountArr;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderMoneyItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单详情--费用明细
 */
public class OrderDetialMoneyView extends BaseLinearLayout {
    /**
     * Row layout and the ids inside it: index 0 is the name, 1 the value, 2 the question icon.
     */
    private final int view = R.layout.item_epet_order_detail_money;
    private final int[] viewid = {R.id.txtMoneyName, R.id.txtMoneyValue,
            R.id.question
    };

    public OrderDetialMoneyView(Context context) {
        super(context);
        initViews(context);
    }


    public OrderDetialMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderDetialMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Nothing is inflated here, because rows are added only by setInfos.
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
    }

    protected void addItemView(int pos, View v, final EntityOrderMoneyItem info) {
        ((TextView) v.findViewById(viewid[0])).setText(info.getName());
        MyTextView value = v.findViewById(viewid[1]);
        value.setText(info.getValue());
        value.setDelete(info.isDeline());
        // The row's id is replaced by its position, so the third row gets id 2.
        v.setId(pos);
        View icon = v.findViewById(viewid[2]);
        // Rows without discount text hide the icon and clear any listener, so they are not
        // tappable.
        if (TextUtils.isEmpty(info.getDiscount())) {
            icon.setVisibility(GONE);
            v.setOnClickListener(null);
        } else {
            icon.setVisibility(VISIBLE);
            v.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    ArrayList<EntityDiscountArr> arrayList = info.getDiscountArr();
                    // A null or empty discount list falls back to a simple alert showing the
                    // discount text.
                    if (arrayList == null || arrayList.isEmpty()) {
                        AlertDialog2 alertDialog2 = new AlertDialog2(context, info.getDiscount());
                        alertDialog2.show();
                    } else {
                        CUDialog.CustomDialogBuilder dialogBuilder = new CUDialog.CustomDialogBuilder(context);
                        dialogBuilder.setTitle("提示");
                        OrderDetailMoneyDialogView customView = new OrderDetailMoneyDialogView(context);
                        customView.setData(arrayList);
                        dialogBuilder.setCustomView(customView);
                        // The single "确认" action only dismisses the dialog.
                        dialogBuilder.addAction("确认", 0, new CUDialogAction.ActionListener() {
                            @Override
                            public void onClick(Dialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                        dialogBuilder.onCreate().show();
                    }
                    //埋点注入
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        this.addView(v);
    }

    public void setInfos(List<EntityOrderMoneyItem> infos) {
        // Existing rows are removed first so repeated calls don't stack rows. A null or empty list
        // therefore leaves the section empty.
        removeAllViews();
        if (null == infos || infos.isEmpty()) {
            return;
        }
        for (int i = 0; i < infos.size(); i++) {
            // Inflating with a null root means the layout params from the row XML are not applied,
            // and addView gives the row default LinearLayout params.
            addItemView(i, inflater.inflate(view, null), infos.get(i));
        }
    }
}
