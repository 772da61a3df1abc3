/*
 * Shows a panel with a title, a close icon and a list of amount rows. Callers build
 * SubscribeDetailDialogBean objects from JSONObject sources, pass them to one of the setData
 * overloads, and register a close handler. The nested adapter then picks a row layout from each
 * bean's numeric type code. The bean turns its raw strings into display values: a parsed colour, a
 * bold or normal typeface, and a subtitle with doubled backslashes collapsed. Every constructor
 * runs initViews, so the child views exist before any setter is called.
 */
package com.allavio.android.app.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.order.R;

import java.util.List;

import org.json.JSONObject;

public class DetailDalogView extends BaseLinearLayout {
    private TextView titleView;
    private ImageView closeView;
    private ListView listView;

    public DetailDalogView(Context context) {
        super(context);
        initViews(context);
    }

    public DetailDalogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DetailDalogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Inflates the layout with this view as root and attach set to true, using the inflater
     * inherited from BaseLinearLayout. The layout's views therefore become children of this
     * LinearLayout, and the findViewById lookups below find them. The cached references are what
     * setData and setOnClickCloseListener use.
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(R.layout.order_edit_detail_dalog_layout, this, true);
        setBackgroundResource(R.drawable.shape_rectangle_solid_white_border_no_corner_top_15_bottom_0);
        titleView = (TextView) findViewById(R.id.subscribe_detail_detail_dialog_title);
        closeView = (ImageView) findViewById(R.id.subscribe_detail_detail_dialog_close);
        listView = (ListView) findViewById(R.id.subscribe_detail_detail_dialog_list);

    }

    /**
     * Uses a fixed title and otherwise matches the overload below. A new adapter is built on each
     * call, so the list is replaced rather than appended to.
     */
    public void setData(@NonNull List<SubscribeDetailDialogBean> dialogBeans) {
        titleView.setText("金额明细");
        SubscribeDetailDetailAdapter subscribeDetailDetailAdapter = new SubscribeDetailDetailAdapter(dialogBeans);
        listView.setAdapter(subscribeDetailDetailAdapter);
    }

    /**
     * Lets the caller choose the title. As in the overload above, each call installs a fresh
     * adapter over the given beans.
     */
    public void setData(String name, @NonNull List<SubscribeDetailDialogBean> dialogBeans) {
        titleView.setText(name);
        SubscribeDetailDetailAdapter subscribeDetailDetailAdapter = new SubscribeDetailDetailAdapter(dialogBeans);
        listView.setAdapter(subscribeDetailDetailAdapter);
    }

    /**
     * The listener is only attached to the close icon; nothing in this view hides or removes the
     * panel on its own.
     */
    public void setOnClickCloseListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    /**
     * Turns each bean's type code into a row view. Types 102 and 104 share layoutRes2, so there is
     * no separate field for 104.
     */
    public class SubscribeDetailDetailAdapter extends BaseAdapter {
        private List<SubscribeDetailDialogBean> dialogBeanList;
        private final int layoutRes = com.allavio.android.app.order.R.layout.order_edit_subscribe_detail_100_layout;
        private final int layoutRes1 = com.allavio.android.app.order.R.layout.order_edit_subscribe_detail_101_layout;
        private final int layoutRes2 = com.allavio.android.app.order.R.layout.order_edit_subscribe_detail_102_layout;
        private final int layoutRes3 = com.allavio.android.app.order.R.layout.order_edit_subscribe_detail_103_layout;
        private final int layoutRes5 = com.allavio.android.app.order.R.layout.order_edit_subscribe_detail_105_layout;
        private final int layoutRes6 = com.allavio.android.app.order.R.layout.order_edit_subscribe_detail_106_layout;

        /**
         * Stores the caller's list reference as given, without copying it.
         */
        public SubscribeDetailDetailAdapter(List<SubscribeDetailDialogBean> dialogBeanList) {
            this.dialogBeanList = dialogBeanList;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows. getItem and getView index the list without a null
            // check, so they are reached only for positions below this count.
            return dialogBeanList == null ? 0 : dialogBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return dialogBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so an item's id changes if items before it are inserted
            // or removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a new row and ignores convertView. getViewTypeCount is not
            // overridden, so a recycled view could carry another type's layout, and the ids looked
            // up below might be absent from it.
            SubscribeDetailDialogBean dialogBean = dialogBeanList.get(position);
            int type = dialogBean.getType();
            // Type codes map as follows: 100 is title only; 101 is title, price and optional
            // subtitle; 102 is a dotted divider; 103 is title and price; 104 is a solid divider;
            // 105 is title, tip and price; 106 is a layout with no data bound. Any other code,
            // including the 0 a missing JSON type yields, matches no case, and convertView is
            // returned as passed in.
            switch (type) {
                case 100: {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                    TextView orderCycle = convertView.findViewById(com.allavio.android.app.order.R.id.subscribe_detail_100_title);
                    orderCycle.setText(dialogBean.getTitle());
                    break;
                }
                case 103: {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes3, parent, false);
                    TextView title = convertView.findViewById(com.allavio.android.app.order.R.id.subscribe_detail_103_title);
                    TextView price = convertView.findViewById(com.allavio.android.app.order.R.id.subscribe_detail_103_price);
                    title.setText(dialogBean.getTitle());
                    price.setText(dialogBean.getPrice());
                    // Colour and weight come from the bean's helpers, so an empty or unparseable
                    // price_color shows the fallback colour instead of throwing here.
                    price.setTextColor(dialogBean.getPriceColor());
                    price.setTypeface(dialogBean.getPriceBoldType());
                }
                // This break sits outside the case block but still ends case 103, so control does
                // not run on into 104.
                break;
                case 104: {
                    // Type 104 reuses the 102 layout and paints its line a solid colour. Type 102
                    // below gives the same line a dotted drawable; the two types differ only in
                    // this background.
                    convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes2, parent, false);
                    convertView.findViewById(com.allavio.android.app.order.R.id.subscribe_detail_102_line).setBackgroundColor(Color.parseColor("#E8E8E8"));
                    break;
                }
                case 102: {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes2, parent, false);
                    convertView.findViewById(com.allavio.android.app.order.R.id.subscribe_detail_102_line).setBackgroundResource(com.allavio.android.app.order.R.drawable.shape_line_dotted_solid_e8e8e8_1dp);
                    break;
                }
                case 105: {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes5, parent, false);
                    TextView title = convertView.findViewById(com.allavio.android.app.order.R.id.subscribe_detail_105_title);
                    TextView subTitle = convertView.findViewById(com.allavio.android.app.order.R.id.subscribe_detail_105_tip);
                    TextView price = convertView.findViewById(com.allavio.android.app.order.R.id.subscribe_detail_105_price);
                    title.setText(dialogBean.getTitle());
                    subTitle.setText(dialogBean.getSub_title());
                    price.setText(dialogBean.getPrice());
                    price.setTextColor(dialogBean.getPriceColor());
                    price.setTypeface(dialogBean.getPriceBoldType());
                    break;
                }
                case 106: {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes6, parent, false);
                    break;
                }
                case 101: {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes1, parent, false);
                    TextView title1 = convertView.findViewById(com.allavio.android.app.order.R.id.subscribe_detail_101_title);
                    TextView price1 = convertView.findViewById(com.allavio.android.app.order.R.id.subscribe_detail_101_price);
                    TextView subTitle1 = convertView.findViewById(com.allavio.android.app.order.R.id.subscribe_detail_101_sub_title);
                    title1.setText(dialogBean.getTitle());
                    price1.setText(dialogBean.getPrice());
                    price1.setTextColor(dialogBean.getPriceColor());
                    price1.setTypeface(dialogBean.getPriceBoldType());


                    // For null or empty text the subtitle is hidden, so the row collapses to title
                    // and price. Otherwise it is made visible explicitly.
                    if (TextUtils.isEmpty(dialogBean.getSub_title())) {
                        subTitle1.setVisibility(View.GONE);
                    } else {
                        subTitle1.setVisibility(View.VISIBLE);
                        subTitle1.setText(dialogBean.getSub_title());
                    }
                }
                break;

            }
            return convertView;
        }
    }

    /**
     * Holds one list row as raw JSON strings, plus the type code the adapter switches on.
     */
    public static class SubscribeDetailDialogBean extends BasicEntity {

        /**
         * type : 100
         * type_name : title
         * title : -新客首购
         * price : -98.00
         * price_bold : bold
         * price_color : #50AE51
         */

        private int type;
        private String type_name;
        private String title;
        private String sub_title;
        private String price;
        private String price_color;
        private String price_bold;

        /**
         * A null source leaves every field at its default. The type is then 0, which the adapter's
         * switch does not handle.
         */
        public SubscribeDetailDialogBean(JSONObject source) {
            if (null != source) {
                FormatByJSON(source);
            }
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_bold() {
            return price_bold;
        }

        public void setPrice_bold(String price_bold) {
            this.price_bold = price_bold;
        }

        /**
         * Only the exact string "bold" gives a bold face. Anything else gives normal, including
         * "Bold", null, or the empty string a missing key produces.
         */
        public Typeface getPriceBoldType() {
            if ("bold".equals(getPrice_bold())) {
                return Typeface.defaultFromStyle(Typeface.BOLD);
            } else {
                return Typeface.defaultFromStyle(Typeface.NORMAL);
            }
        }

        public String getPrice_color() {
            return price_color;
        }

        /**
         * Returns the parsed price_color when it is non-empty and Color.parseColor accepts it, for
         * example "#50AE51". An empty value falls through to the fixed colour below. So does one
         * that throws IllegalArgumentException, such as the six-character "#50AE5".
         */
        public int getPriceColor() {
            if (!TextUtils.isEmpty(price_color))
                try {
                    return Color.parseColor(price_color);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            return Color.parseColor("#FF5757");
        }


        public void setPrice_color(String price_color) {
            this.price_color = price_color;
        }

        /**
         * Replaces each pair of backslashes with one and writes the result back to the field, so
         * repeated calls keep collapsing. A type 101 row calls this twice, once for the isEmpty
         * check and once for setText. Four backslashes in a row therefore become two after the
         * check and one by the time the text is shown.
         */
        public String getSub_title() {
            if (!TextUtils.isEmpty(sub_title))
                sub_title = sub_title.replace("\\\\", "\\");
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        @Override
        public void FormatByJSON(JSONObject source) {
            super.FormatByJSON(source);
            setType(source.optInt("type"));
            setType_name(source.optString("type_name"));
            setTitle(source.optString("title"));
            setSub_title(source.optString("sub_title"));
            setPrice(source.optString("price"));
            setPrice_color(source.optString("price_color"));
            setPrice_bold(source.optString("price_bold"));
        }
    }
}
