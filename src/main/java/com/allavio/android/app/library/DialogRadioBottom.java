/*
 * Bottom-sheet dialog that shows a list of EntityOrderDetialRepeal items as a single-choice radio
 * list and hands the picked item to a listener when the user confirms. The constructor builds the
 * sheet and an optional HTML tip. setData binds the list to MyAdapter and records any preselected
 * item in tempRepeal. A row tap marks only that item checked, stores it and tags the confirm
 * button "1"; onClick reads that tag to choose between dismissing with a callback and showing a
 * prompt.
 */
package com.allavio.android.app.library;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDetialRepeal;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.List;

import app.util.ToastUtils;

public class DialogRadioBottom extends BasicDialog implements View.OnClickListener {
    ListView listView = null;
    OnDialogRadioListener onDialogRadioListener = null;
    MyAdapter myAdapter;
    View button;
    TextView cancleOrderTip;
    /**
     * The item the confirm button returns; set by a row tap, or by setData when an item arrives
     * already checked, and null until then.
     */
    EntityOrderDetialRepeal tempRepeal;
    public DialogRadioBottom(Context context, String title, String tip) {
        super(context);
        setContentView(R.layout.view_dialog_bottom);
        listView = findViewById(R.id.lv_content);
        button = findViewById(R.id.button);
        cancleOrderTip = findViewById(R.id.tv_cancle_order_tip);
        button.setOnClickListener(this);
        findViewById(R.id.buttonClose).setOnClickListener(this);
        listView.setDivider(null);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        if (!TextUtils.isEmpty(tip)) {
            findViewById(R.id.scContainer).setVisibility(View.VISIBLE);
            // The tip is parsed as HTML, so markup in it renders styled.
            cancleOrderTip.setText(Html.fromHtml(tip));
        } else {
            findViewById(R.id.scContainer).setVisibility(View.GONE);
            // With no tip the container is hidden and the tip view is also shrunk to 0x0 so it
            // takes no space.
            ViewGroup.LayoutParams layoutParams = cancleOrderTip.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = 0;
            cancleOrderTip.setLayoutParams(layoutParams);
        }
        setCanceledOnTouchOutside(true);
        setFull();
        // Height is three quarters of the screen, with the integer division done first: a
        // 1922-pixel screen gives 1922/4=480, then 480*3=1440.
        setHeight(AppConfig.getScreenHeight() / 4 * 3);
        setWindowAnimations(R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void notifyDataChanged() {
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button: {
                // Tag "1" means an item has been picked and is set only in setData; confirming
                // before any pick shows the "请选择" toast instead of closing.
                if ("1".equals(button.getTag().toString())) {
                    // The sheet is dismissed before the listener is called, so the callback runs
                    // with the dialog already closing.
                    dismiss();
                    if (onDialogRadioListener != null) {
                        onDialogRadioListener.onReturnRadio(tempRepeal);
                    }
                } else {
                    ToastUtils.showShort("请选择");
                }
            }
            break;
            case R.id.buttonClose: {
                dismiss();
            }
            break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setData(List<EntityOrderDetialRepeal> repeals) {
        if (repeals != null) {
            myAdapter = new MyAdapter(LayoutInflater.from(context), repeals);
            listView.setAdapter(myAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Walks every item so the tapped one becomes the only checked entry; tapping
                    // position 2 of 4 clears 0, 1 and 3 and sets 2.
                    for (int i = 0; i < repeals.size(); i++) {
                        repeals.get(i).setCheck(i == position);
                        if (i == position) {
                            tempRepeal = repeals.get(i);
                        }
                        myAdapter.notifyDataSetChanged();
                        // Confirm becomes usable as soon as a pick exists.
                        button.setTag("1");
                        button.setEnabled(true);
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            // Restores a preselected choice; when several items arrive checked, the last one ends
            // up in tempRepeal.
            for (EntityOrderDetialRepeal repeal : repeals) {
                if (repeal.isCheck()) {
                    tempRepeal = repeal;
                    button.setTag("1");
                    button.setEnabled(true);
                }
            }
        }
    }

    /**
     * Adapter over the same list passed to setData, so check flags changed by row taps show on the
     * next refresh.
     */
    public class MyAdapter extends BasicAdapter {
        private List<EntityOrderDetialRepeal> infos;

        public MyAdapter(LayoutInflater inflater, List<EntityOrderDetialRepeal> data) {
            super(inflater);
            infos = data;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows.
            return infos == null ? 0 : infos.size();
        }

        @Override
        public Object getItem(int position) {
            return infos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public final int view = R.layout.item_dialog_recharge_money;
        public final int[] viewid = new int[]{com.allavio.android.user.R.id.contentTitle, com.allavio.android.user.R.id.contentCheck};

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            EntityOrderDetialRepeal orderDetialRepeal = infos.get(position);
            MyAdapter.ViewHolder holder;
            View layout = convertView;
            // A row is inflated only when no recycled view is supplied, and its two child views
            // are cached in a ViewHolder on the row's tag; recycled rows reuse that holder.
            if (layout == null) {
                holder = new MyAdapter.ViewHolder();
                layout = getInflater().inflate(view, null);
                holder.tvTitle = layout.findViewById(viewid[0]);
                holder.check = layout.findViewById(viewid[1]);
                layout.setTag(holder);
            } else {
                holder = (MyAdapter.ViewHolder) layout.getTag();
            }
            // Icon and title colour are set on every bind because a recycled row may still show
            // the previous item's state.
            if (orderDetialRepeal.isCheck()) {
                holder.check.setImageResource(R.drawable.icon_radio_check_yellow_yi);
                holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_subject_text));
            } else {
                holder.check.setImageResource(R.drawable.common_check_normal_uncheck);
                holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
            holder.tvTitle.setText(orderDetialRepeal.getName());
            // The title view's tag keeps the bound entity so it can be read back from the view.
            holder.tvTitle.setTag(orderDetialRepeal);
            return layout;
        }

        class ViewHolder {
            TextView tvTitle;
            ImageView check;
        }

    }

    public void setOnDialogRadioListener(DialogRadioBottom.OnDialogRadioListener onDialogRadioListener) {
        this.onDialogRadioListener = onDialogRadioListener;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Receives the picked item when confirm is pressed with a selection.
     */
    public interface OnDialogRadioListener {
        void onReturnRadio(EntityOrderDetialRepeal repeal);
    }
}
