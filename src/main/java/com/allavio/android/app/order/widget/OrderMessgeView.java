/*
 * Reusable settings-style row on the order page: a title, remark, right-hand text, value, tip and
 * tag, plus a help icon, a two-state right image and an optional divider. Most text setters also
 * hide their view when the text is empty. setOperateData applies an operation entity, choosing the
 * right text colour, the image set and the switch state. The help icon later reads that entity's
 * help tips to build a dialog.
 */
package com.allavio.android.app.order.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.StringUtils;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrederOperateEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.button.MyCheckImage;
import com.widget.library.widget.MyTextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderMessgeView extends BaseLinearLayout implements View.OnClickListener {
    /**
     * Each array holds the two images handed to MyCheckImage.setResources; setRightIcon selects an
     * array by an index from 0 to 4.
     */
    private final int[] viewids = new int[]
            {
                    R.mipmap.check_useable_true,
                    R.mipmap.check_useable_false};
    /**
     * Both entries are the same arrow, so the image does not change with the checked state.
     */
    private final int[] viewids1 =
            {
                    R.drawable.ico_right,
                    R.drawable.ico_right
            };
    private final int[] viewids2 =
            {
                    R.mipmap.sd,
                    R.mipmap.sd
            };
    private final int[] viewids3 =
            {
                    R.mipmap.sdr,
                    R.mipmap.sdr
            };
    private final int[] viewids4 =
            {
                    R.mipmap.widget_check_normal_checked,
                    R.mipmap.widget_check_normal_uncheck
            };
    LinearLayout bgLayout;
    View line;
    TextView titleText;
    TextView remarkText;
    MyTextView rightText;
    TextView valueText;
    TextView tipText;
    TextView tagText;
    ImageView tipIcon;
    MyCheckImage checkImage;

    private String details;
    /**
     * Colour used for the right text when the entity is checked. It is read only in
     * setOperateData, so setRightTextColor must be called before that method to take effect.
     */
    private int rightTextColor = R.color.base_color_red_badge;
    TextView rightTipText;


    ImageView icon;


    /**
     * Set by setOperateData and read by the help click; it stays null until a non-null entity is
     * applied.
     */
    OrederOperateEntity operateEntity;

    public TextView getRightText() {
        return rightText;
    }

    public ImageView getTipIcon() {
        return tipIcon;
    }

    public OrderMessgeView(Context context) {
        super(context);
        this.initViews(context);
    }

    public OrderMessgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public OrderMessgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context);
    }

    public void hasLine(boolean boo) {
        line.setVisibility(boo ? VISIBLE : GONE);
    }


    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.order_edit_messge_layout, this, true);
        titleText = (TextView) this.findViewById(R.id.titleText);
        remarkText = (TextView) this.findViewById(R.id.remarkText);
        rightText = (MyTextView) this.findViewById(R.id.rightText);
        rightTipText = (TextView) this.findViewById(R.id.rightTipText);
        valueText = (TextView) this.findViewById(R.id.valueText);
        tipText = (TextView) this.findViewById(R.id.tipText);
        tagText = (TextView) this.findViewById(R.id.tagText);
        tipIcon = (ImageView) this.findViewById(R.id.tipIcon);
        icon = (ImageView) this.findViewById(R.id.detailsIcon);
        bgLayout = (LinearLayout) this.findViewById(R.id.bgLayout);
        // Only the help icon gets this listener, so onClick handles clicks from it alone.
        icon.setOnClickListener(this);
        checkImage = (MyCheckImage) this.findViewById(R.id.rightIcon);
        line = this.findViewById(R.id.line);
    }


    public void setBgpadding(int padding) {
        // Only top and bottom padding are set, and left and right are forced to 0; the value is
        // first converted by StringUtils.pxToSp.
        bgLayout.setPadding(0, StringUtils.pxToSp(getContext(), padding), 0, StringUtils.pxToSp(getContext(), padding));
    }

    public void setIcon(int id) {
        icon.setImageResource(id);
    }


    public void setDetails(String text) {
        this.details = text;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.detailsIcon) {
            // With no entity or an empty help-tip array, the tap shows nothing but is still
            // tracked below.
            if (operateEntity != null && operateEntity.getHelpTip() != null && operateEntity.getHelpTip().length() > 0) {
                CUDialog.CUMessageDialogBuilder builder = new CUDialog.CUMessageDialogBuilder(getContext())
                        .setTitle(operateEntity.getAlertTitle())
                        .addAction(R.string.oh_i_see, new CUDialogAction.ActionListener() {
                            @Override
                            public void onClick(Dialog dialog, int resId) {
                                dialog.dismiss();
                            }
                        });

                JSONArray array = operateEntity.getHelpTip();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        CUDialog.CUMessageDialogBuilder.MessageItemData itemData;
                        // Tips typed "1" are drawn at 14sp in black and all others at 12sp in
                        // gray, so a missing type gets the gray style.
                        boolean isActive = "1".equals(item.optString("type"));
                        if (isActive) {
                            itemData = new CUDialog.CUMessageDialogBuilder.MessageItemData(item.optString("content"), 3, R.dimen.sp14, R.color.black, 0, i == array.length() - 1 ? -1 : 0);
                        } else {
                            itemData = new CUDialog.CUMessageDialogBuilder.MessageItemData(item.optString("content"), 3, R.dimen.sp12, R.color.main_color_btn_gray, 0, i == array.length() - 1 ? -1 : 0);
                        }

                        // The first tip gets -1 top padding, and the last tip gets -1 bottom
                        // padding and -1 as its final constructor argument; middle items use 0.
                        // With three tips, index 0 and index 2 receive these edge values.
                        itemData.setPaddingTop(i == 0 ? -1 : 0);
                        itemData.setPaddingBottom(i == array.length() - 1 ? -1 : 0);
                        builder.addMessage(itemData);
                    }
                }
                // The dialog has a single action, which only dismisses it.
                builder.onCreate().show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setVisibilitys(boolean boo, int one, int two) {
        tipIcon.setVisibility(boo ? VISIBLE : GONE);
        // A value of 0 for one shows the remark; any other value makes it INVISIBLE, so it keeps
        // its space. The value two is applied as a raw View visibility constant.
        remarkText.setVisibility(one == 0 ? VISIBLE : INVISIBLE);
        rightText.setVisibility(two);
    }

    @Override
    public void setInfo(JSONObject data) {
        super.setInfo(data);
    }

    /**
     * For example, an entity with both the switch and check flags set gets the red badge colour by
     * default, the viewids images and a visible, checked image. If its help flag is off, the help
     * icon becomes invisible.
     */
    public void setOperateData(OrederOperateEntity entity) {
        if (entity != null) {
            this.operateEntity = entity;
            rightText.setTextColor(ContextCompat.getColor(context, entity.isCheck() ? rightTextColor : R.color.black));
            // A switch entity gets image set 0 (the check images), and any other entity gets set 1
            // (the arrow).
            setRightIcon(entity.isShowSwitch() ?
                    0 : 1);
            // The image shows for a switch or a right arrow and is hidden otherwise; its checked
            // state is synced only for switches.
            checkImage.setVisibility(entity.isShowSwitch() || entity.isShowRightArrow() ? VISIBLE : GONE);
            if (entity.isShowSwitch())
                checkImage.setChecked(entity.isCheck());
            // INVISIBLE rather than GONE keeps the help icon's space, so the row layout does not
            // shift.
            icon.setVisibility(entity.isShowHelp() ? VISIBLE : INVISIBLE);

        }
        // These lines run even for a null entity, so setRightTipText or setTagText must be called
        // afterwards to show those views again.
        rightTipText.setVisibility(GONE);
        tagText.setVisibility(GONE);
    }

    /**
     * Values outside 0 to 4 leave the current images unchanged.
     */
    public void setRightIcon(int viewType) {
        switch (viewType) {
            case 0:
                checkImage.setResources(viewids);
                break;
            case 1:
                checkImage.setResources(viewids1);
                break;
            case 2:
                checkImage.setResources(viewids2);
                break;
            case 3:
                checkImage.setResources(viewids3);
                break;
            case 4:
                checkImage.setResources(viewids4);
            default:
                break;
        }
    }

    public void setRightTextColor(int resId) {
        rightTextColor = resId;
    }

    public void setTipText(String text) {
        // The text is parsed as HTML for display, but visibility is decided on the raw string.
        tipText.setText(Html.fromHtml(text));
        tipText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setTagText(CharSequence text) {
        this.tagText.setText(text);
        this.tagText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setValueText(String text) {
        this.valueText.setText(text);
        this.valueText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setValueVisibility(boolean visible) {
        this.valueText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleText(String text) {
        this.titleText.setText(text);
        this.titleText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Overload for styled text such as spans, with the same visibility rule as the String version.
     */
    public void setTitleText(CharSequence text) {
        this.titleText.setText(text);
        this.titleText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setTitleTextSize(float size) {
        this.titleText.setTextSize(size);
    }

    public void setRemarkText(String text) {
        this.remarkText.setText(text);
        this.remarkText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightText(CharSequence text) {
        this.rightText.setText(text);
        this.rightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextDelLine(boolean boo) {
        this.rightText.setDelete(boo);
    }

    public void setRightTipText(String text) {
        this.rightTipText.setText(text);
        this.rightTipText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextSize(float size) {
        this.rightText.setTextSize(size);
    }

}
