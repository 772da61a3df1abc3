/*
 * Shows a scrolling picker of option strings, a tip label, and a title that is rewritten as the
 * selection changes. Either setData overload loads the list into the EasyPickerView. It then
 * installs a scroll listener that indexes that same list by the picker's current index, so the
 * list and the picker's data must stay the same length. getCurIndex lets the caller read back the
 * chosen position afterwards.
 */
package com.allavio.android.app.order.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrederRegularPlanEntity;
import com.widget.library.widget.EasyPickerView;

import java.util.ArrayList;

public class DetailPlanView extends BaseLinearLayout {
    private TextView titleView;
    private TextView pickerTip;
    private EasyPickerView easyPickerView;

    public DetailPlanView(Context context) {
        super(context);
        initViews(context);
    }

    public DetailPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DetailPlanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(R.layout.order_edit_plan_dalog_layout, this, true);
        setBackgroundResource(R.drawable.shape_rectangle_solid_f3f3f3_border_no_corner_top_15_bottom_0);
        titleView = (TextView) findViewById(R.id.subscribe_detail_detail_dialog_title);
        pickerTip = (TextView) findViewById(R.id.pickerTip);
        easyPickerView = (EasyPickerView) findViewById(R.id.easyPickerView);
    }

    /**
     * The title is set only for a non-empty list; an empty list leaves whatever the layout had.
     * Each scroll change then replaces the title with HTML text that embeds the selected string,
     * as is, inside a coloured font tag.
     */
    public void setData(@NonNull ArrayList<String> dialogBeans) {
        if (dialogBeans.size() > 0) {
            titleView.setText("金额明细");
        }
        easyPickerView.setDataList(dialogBeans);
        easyPickerView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
                pickerTip.setText(dialogBeans.get(curIndex));
                titleView.setText(Html.fromHtml("第1期立即发货，第2期起每隔<font color='#F03E3E'> " + dialogBeans.get(curIndex) + " </font>发货"));
            }

            @Override
            public void onScrollFinished(int curIndex) {
            }
        });
    }

    /**
     * Builds the first title from the entity's alert title and option 0. It then wires a listener
     * that rebuilds the title on every scroll change and when scrolling finishes, and finally
     * moves the picker to the entity's saved index. The list from getCycleEntityListString is used
     * without a null check.
     */
    public void setData(OrederRegularPlanEntity orederRegularPlanEntity) {
        ArrayList<String> dialogBeans = orederRegularPlanEntity.getCycleEntityListString();
        if (dialogBeans.size() > 0) {
            titleView.setText(Html.fromHtml(orederRegularPlanEntity.getAlertTitle() + "第2期起每<font color='#F03E3E'> " + dialogBeans.get(0) + " </font>发1期"));
        }
        easyPickerView.setDataList(dialogBeans);
        easyPickerView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
                pickerTip.setText(dialogBeans.get(curIndex));
                titleView.setText(Html.fromHtml(orederRegularPlanEntity.getAlertTitle() + "第2期起每<font color='#F03E3E'> " + dialogBeans.get(curIndex) + " </font>发1期"));
            }

            @Override
            public void onScrollFinished(int curIndex) {
                titleView.setText(Html.fromHtml(orederRegularPlanEntity.getAlertTitle() + "第2期起每<font color='#F03E3E'> " + dialogBeans.get(curIndex) + " </font>发1期"));
            }
        });
        // Runs after the listener is installed, so any callback the move produces already finds
        // the tip and title handlers in place.
        easyPickerView.moveTo(orederRegularPlanEntity.getCycleSelectedIndex());
    }

    public void setOnClickCloseListener(OnClickListener listener) {
    }

    /**
     * Reads the picker's own index, which is a position in the list last passed to setData.
     */
    public int getCurIndex() {
        return easyPickerView.getCurIndex();
    }
}
