/*
 * Binds a list of brand entries to rows of a list layout, each row showing a letter header, logo,
 * name, address and two badges. It also works as a SectionIndexer that uses the uppercased first
 * character of each entry's first name as the section key. getView calls getSectionForPosition and
 * then getPositionForSection, so a letter header appears only on the first row of each letter
 * group; this needs the list to be grouped by first name. The logo tile size is computed once in
 * the constructor from the screen width. Each row keeps a ViewHolder in its tag.
 */
package com.allavio.android.app.adapter.goods.type;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.goods.type.EntityGoodsBrandInfo;
import com.allavio.android.user.R;

import app.config.AppConfig;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.StringUtils;

@SuppressLint("DefaultLocale")
public class AdapterBrandList extends BitmapAdapter implements SectionIndexer {
    private final int view = R.layout.item_brand_type_list;
    /**
     * getView reads this array by index (0 logo, 1 name, 2 address, 3 recommend badge, 4 second
     * badge, 5 tile frame), so the order must stay the same.
     */
    public final int[] viewid = new int[]{
            R.id.image1,//0
            R.id.txtTypeName1,//1
            R.id.txtTypeSub1,//2
            R.id.textRecommend1,//3
            R.id.textTagongyi1,//4
            R.id.layout1
    };
    private List<EntityGoodsBrandInfo> list;
    /**
     * The constructor always replaces this default.
     */
    private int width = 130;

    public AdapterBrandList(LayoutInflater inflater, List<EntityGoodsBrandInfo> list) {
        super(inflater);
        this.list = list;
        int margins = StringUtils.dpToPx(inflater.getContext(),18f);//设置边距
        // Three tiles share the screen after four margins are taken off; for example, with a 1080
        // px screen and 54 px margins, width = (1080 - 216) / 3 = 288.
        width = (AppConfig.getScreenWidth() - 4 * margins) / 3;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, but getItem and getView still index the list without a
        // check.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first index whose uppercased first character equals the
        // section code, or -1 if none does; for example, section 'B' (66) matches the first entry
        // whose first name starts with "b" or "B".
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getFirstName();
            if (!TextUtils.isEmpty(sortStr.toUpperCase())) {
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the uppercased first character widened to int, so "a" and "A" share
        // section 65, and an empty or null first name gives -1.
        String firstName = list.get(position).getFirstName();
        return TextUtils.isEmpty(firstName) ? -1 : firstName.toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        final EntityGoodsBrandInfo info_map = list.get(i);
        // A row is inflated and its views are looked up only when no recycled view is passed in;
        // later binds reuse the holder stored in the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = this.getInflater().inflate(this.view, null);
            viewHolder.catalog = (TextView) view.findViewById(R.id.catalog);

            viewHolder.imageView = (ImageView) view.findViewById(viewid[0]);
            viewHolder.textView = (TextView) view.findViewById(viewid[1]);
            viewHolder.countryTextView = (TextView) view.findViewById(viewid[2]);

            viewHolder.recommendTextView = (TextView) view.findViewById(viewid[3]);
            viewHolder.tagongyiTextView = (TextView) view.findViewById(viewid[4]);
            viewHolder.layout = view.findViewById(viewid[5]);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // This runs on every bind, so recycled rows are resized too.
        setLayout(viewHolder.imageView, viewHolder.layout, width);
        //只在每组首项显示字母标题
        int section = getSectionForPosition(i);
        // With first names A, A, B, only rows 0 and 2 show a header, and an entry whose first name
        // is "0" never shows one.
        if (i == getPositionForSection(section) && !"0".equals(info_map.getFirstName())) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
            viewHolder.catalog.setText(info_map.getFirstName());
        } else {
            viewHolder.catalog.setVisibility(View.GONE);
        }
        GlideImageLoader2.getInstance().display(viewHolder.imageView,info_map.getLogo());
        viewHolder.textView.setText(info_map.getName());
        viewHolder.countryTextView.setText(info_map.getAddress());

        // Only the string "1" shows a badge; any other value, null included, sets INVISIBLE, so
        // the badge keeps its space and the row layout does not shift.
        viewHolder.recommendTextView.setVisibility("1".equals(info_map.getRecommend()) ? View.VISIBLE : View.INVISIBLE);
        viewHolder.tagongyiTextView.setVisibility("1".equals(info_map.getTagongyi()) ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    /**
     * Sets the frame to mywidth by half of mywidth and the logo to a square of mywidth - 2, so 288
     * gives a 288 x 144 frame and a 286 x 286 logo. The casts need the frame to sit in a
     * LinearLayout and the logo in a FrameLayout, or a ClassCastException is thrown.
     */
    public void setLayout(View view, View layout, int mywidth) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layout.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = mywidth;
        linearParams.height = mywidth / 2;

        FrameLayout.LayoutParams linearParams2 = (FrameLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        linearParams2.height = linearParams2.width = mywidth - 2;
    }

    class ViewHolder {
        TextView catalog;//当前首个字母

        ImageView imageView;//商标图标
        TextView textView;//商标名称
        TextView countryTextView;//原产国
        TextView recommendTextView;//推荐
        TextView tagongyiTextView;//供应
        View layout;//框架layout
    }
}
