/*
 * Collects invoice choices: a header-type selector, a content selector, company name and identity
 * code fields, and a mobile field. The mobile field shows a masked number until the user types
 * one. setData fills these from an OrederReceiptEntity and keeps that entity. Picking a header
 * option toggles the company fields and refreshes the mobile. The two buttons send "1" or "0",
 * with the field values and the receipt type, to the registered OnTicketListener. The mobile
 * EditText's tag carries the real number behind any masked text.
 */
package com.allavio.android.app.order.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrederReceiptEntity;
import com.allavio.android.app.order.entity.OrederReceiptItemEntity;
import com.allavio.android.app.order.entity.OrederReceiptSelectItemEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import listener.OnItemClickListener;

public class DetailTicketView extends BaseLinearLayout implements View.OnClickListener {
    private TextView headerTitle, userTitle;
    private TextView userLeftSubTitle;
    private EditText userRightPlaceHolder;
    private MainHorizontalListView mainHorizontalListView = null;
    private MainHorizontalListView invoiceContentListView = null;

    //公司名称
    private EditText companyName;
    //识别码
    private EditText identityCode;

    private OrederReceiptEntity orederReceiptEntity;

    public DetailTicketView(Context context) {
        super(context);
        initViews(context);
    }

    public DetailTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DetailTicketView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * The last mobile text that contained no '*'. Once non-empty, it wins over any number supplied
     * by the entity.
     */
    private String mobile = "";

    /**
     * Keeps characters at indexes 0–2 and from 7 onward, and replaces indexes 3–6 with '*'. Null,
     * empty or strings of at most 6 characters give "". Example: "12345678901" becomes
     * "123****8901", and the 7-character "1234567" becomes "123****".
     */
    public static String hideMobile(String s) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(s) && s.length() > 6) {
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (i < 3 || i > 6) {
                    builder.append(c);
                } else {
                    builder.append('*');
                }

            }
        }
        return builder.toString();
    }

    /**
     * setText fires the TextWatcher, which stores the shown, possibly masked, text as the tag.
     * setTag must therefore come after setText to put the real number back.
     */
    private void setMobileText(String mobile1) {
        if (TextUtils.isEmpty(mobile)) {
            userRightPlaceHolder.setText(hideMobile(mobile1));
            userRightPlaceHolder.setTag(mobile1);
        } else {
            userRightPlaceHolder.setText(mobile);
            userRightPlaceHolder.setTag(mobile);
        }
    }

    /**
     * A masked value such as "123****8901" has 7 characters left after removing '*', not 11, so
     * the number is taken from the tag instead. A typed 11-character number is sent as shown.
     * Nothing is sent when no listener is registered.
     */
    private void ticketClick(String need) {
        String rCompanyName = companyName.getText().toString();
        String rCompanyCode = identityCode.getText().toString();
        String rMobile = userRightPlaceHolder.getText().toString();
        if (rMobile.replace("*", "").length() != 11) {
            rMobile = String.valueOf(userRightPlaceHolder.getTag());
        }

        String type = "";
        if (null != orederReceiptEntity) {
            type = orederReceiptEntity.getReceiptType();
        }
        if (null != onTicketListener) {
            onTicketListener.OnTicketClick(need, rCompanyName, rMobile, rCompanyCode, type);
        }
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(R.layout.order_edit_ticket_dalog_layout, this, true);

        setBackgroundColor(ContextCompat.getColor(context, R.color.base_white));

        headerTitle = (TextView) findViewById(R.id.headerTitle);
        userTitle = (TextView) findViewById(R.id.userTitle);
        userLeftSubTitle = (TextView) findViewById(R.id.leftSubTitle);
        userRightPlaceHolder = (EditText) findViewById(R.id.rightPlaceHolder);
        companyName = (EditText) findViewById(R.id.companyName);
        identityCode = (EditText) findViewById(R.id.identityCode);

        mainHorizontalListView = (MainHorizontalListView) findViewById(R.id.mainHorizontalListView);
        mainHorizontalListView.addItemBinder(new TicketItem(0, R.layout.order_edit_dalog_invoice_item_layout));
        mainHorizontalListView.setItemWidth(0);
        mainHorizontalListView.addItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Uses the entity stored by setData, so clicks must not arrive before setData has
                // run. A "company" option shows the company name and code rows; any other value
                // hides them. The option's mobile then goes through setMobileText, where a typed
                // number still takes precedence.
                OrederReceiptItemEntity item = orederReceiptEntity.getHeader();
                if (null != item) {
                    ArrayList<OrederReceiptSelectItemEntity> orederReceiptSelectItemEntities = item.getSelect();
                    if (null != orederReceiptSelectItemEntities && position < orederReceiptSelectItemEntities.size()) {
                        OrederReceiptSelectItemEntity receiptSelectItemEntity = orederReceiptSelectItemEntities.get(position);
                        findViewById(R.id.companyNameLayout).setVisibility("company".equals(receiptSelectItemEntity.getValue()) ? VISIBLE : GONE);
                        findViewById(R.id.companyCodeLayout).setVisibility("company".equals(receiptSelectItemEntity.getValue()) ? VISIBLE : GONE);
                        setMobileText(receiptSelectItemEntity.getMobile());
                    }
                }
            }
        });
        invoiceContentListView = (MainHorizontalListView) findViewById(R.id.invoiceContentListView);
        invoiceContentListView.addItemBinder(new TicketItem(0, R.layout.order_edit_dalog_invoice_item_layout));
        invoiceContentListView.setItemWidth(0);

        findViewById(R.id.noTicket).setOnClickListener(this);
        findViewById(R.id.onTicket).setOnClickListener(this);
        // Every edit copies the text into the tag. Only text without '*' is remembered as the
        // typed mobile, so the masked text from setMobileText never overwrites it.
        userRightPlaceHolder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                userRightPlaceHolder.setTag(s.toString());
                if (!s.toString().contains("*")) {
                    mobile = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable et) {

            }
        });
        userRightPlaceHolder.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing clears the field. The resulting empty text passes through the watcher,
                // which resets both the tag and the remembered mobile to "". Afterwards
                // setMobileText uses the number it is given again.
                if (hasFocus) {
                    userRightPlaceHolder.setText("");
                }
            }
        });
    }

    public interface OnTicketSelectListener {
        void OnTicketClick(String need, String rCompanyName, String rMobile, String rCompanyCode, String type);
    }

    /**
     * Stores the entity for click handling. A null header, user-info or content section is
     * skipped, and the views it would fill stay as they were.
     */
    public void setData(@NonNull OrederReceiptEntity orederReceiptEntity) {
        this.orederReceiptEntity = orederReceiptEntity;
        OrederReceiptItemEntity item = orederReceiptEntity.getHeader();

        if (null != item) {
            headerTitle.setText(item.getTitle());

            mainHorizontalListView.initDatas(item.getSelect());

            // The company rows start visible only when the header's selected value is "company".
            findViewById(R.id.companyNameLayout).setVisibility("company".equals(item.getSelectItemValue()) ? VISIBLE : GONE);
            findViewById(R.id.companyCodeLayout).setVisibility("company".equals(item.getSelectItemValue()) ? VISIBLE : GONE);

            ArrayList<OrederReceiptSelectItemEntity> orederReceiptSelectItemEntities = item.getSelect();
            if (null != orederReceiptSelectItemEntities) {
                // Fills the company fields from any option whose value is "company". If several
                // options match, the last one in the list is the one shown.
                for (OrederReceiptSelectItemEntity orederReceiptSelectItemEntity : orederReceiptSelectItemEntities) {
                    if ("company".equals(orederReceiptSelectItemEntity.getValue())) {
                        companyName.setText(orederReceiptSelectItemEntity.getCompany());
                        identityCode.setText(orederReceiptSelectItemEntity.getIdentity_code());
                    }

                }
            }

        }

        item = orederReceiptEntity.getUserInfo();
        if (null != item) {
            userTitle.setText(item.getTitle());
            userRightPlaceHolder.setHint(item.getRight_placeholder());

            setMobileText(item.getMobile());
        }
        item = orederReceiptEntity.getReceiptContent();
        if (null != item) {
            invoiceContentListView.initDatas(item.getSelect());
        }

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The noTicket button sends "1" and onTicket sends "0". Every click, whichever view it
        // came from, is still passed to the tracking helper afterwards.
        if (v.getId() == R.id.noTicket) {
            ticketClick("1");
        } else if (v.getId() == R.id.onTicket) {
            ticketClick("0");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public interface OnTicketListener {
        void OnTicketClick(String need, String rCompanyName, String rMobile, String rCompanyCode, String type);
    }

    public OnTicketListener onTicketListener = null;

    public void setOnTicketListener(OnTicketListener onTicketListener) {
        this.onTicketListener = onTicketListener;
    }
}
