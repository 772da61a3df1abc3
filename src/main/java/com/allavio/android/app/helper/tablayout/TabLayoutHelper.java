/*
 * Fills a ViewpagerIndicator with one tab view per menu entry. Each tab shows either text or an
 * image, depending on whether the entry carries both a normal and a selected image path. The
 * indicator's font and line colors come from the first entry that has both colors set. Image tabs
 * register their two paths with the indicator under the tab's index. Every tab click reports that
 * index to the optional listener.
 */
package com.allavio.android.app.helper.tablayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.config.SystemConfig;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityMenuImage;
import com.allavio.android.app.entity.templeteindex.EntityTabMenu;
import com.allavio.android.app.widget.ViewpagerIndicator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class TabLayoutHelper {

    HorizontalScrollView horizontalScrollView;
    ViewpagerIndicator indicator;
    Context context;
    private int mWidth;
    private int lrPadding;
    private int tpPadding;
    /**
     * Design width used for scaling; an image size is multiplied by the screen width divided by
     * this value.
     */
    public final static float PARENT_SCREEN_WIDTH = 750;
    public TabLayoutHelper(HorizontalScrollView horizontalScrollView, ViewpagerIndicator indicator, Context context)
    {
        this.horizontalScrollView=horizontalScrollView;
        this.indicator=indicator;
        this.context=context;

        lrPadding = ViewUtils2.dp2px(context,10);
        tpPadding = ViewUtils2.dp2px(context,5);
    }

    public void initTabLayout(final ArrayList<EntityTabMenu> menus)
    {

        // An empty list returns early, leaving any earlier tabs in the indicator.
        if(menus.isEmpty())
        {
            return;
        }
        indicator.removeAllViews();
        int index=0;
        // Ensures only the first entry with both colors sets the indicator colors; later entries'
        // colors are ignored, and if no entry has both, no colors are set here.
        boolean isSetTab=false;

        for(EntityTabMenu menu:menus)
        {
            if(!TextUtils.isEmpty(menu.getMenu_font_color())&&!TextUtils.isEmpty(menu.getMenu_line_color())) {
                if(!isSetTab)
                {
                    indicator.setTabColor(menu.getMenu_font_color(), menu.getMenu_line_color());
                    indicator.setPaint(menu.getMenu_line_color());
                    isSetTab=true;
                }
            }
            // The running index ties each view's click callback and image paths to its position in
            // the indicator.
            indicator.addView(createTabView(menu,index));
            index++;
        }

    }

    /**
     * Falls back to a text tab when the entry has no image object or when either image path is
     * empty.
     */
    private View createTabView(EntityTabMenu menu,final int index)
    {
        View view=null;
        EntityMenuImage menu_image = menu.getMenu_image();
        if(menu_image==null) {
            view=creatTextTab(menu);
        }else {
            String normal=menu_image.getImage();
            String select=menu_image.getSelected_image();

            if(TextUtils.isEmpty(normal)||TextUtils.isEmpty(select))
            {
                view=creatTextTab(menu);
            }else {
                view=createImageTab(menu_image,index,normal,select);
            }
        }


        // Fires on every click, including a click on the current tab; only onTabSelected is
        // invoked from this class.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tabSelectedListener!=null)
                {
                    tabSelectedListener.onTabSelected(index);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        return view;
    }

    private View creatTextTab(EntityTabMenu menu)
    {
        View view=LayoutInflater.from(context).inflate(R.layout.layout_tablayout_tab,null);
        addTextView(menu,view);
        return view;
    }

    private View createImageTab(EntityMenuImage entityMenuImage,int index,String normaPath,String selectPath)
    {
        View view=  LayoutInflater.from(context).inflate(R.layout.layout_tablayout_img,null);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.img_layout);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_tab);

        //计算图片尺寸
        String size=entityMenuImage.getImg_size();
        // Expects a size such as "150x60"; an empty size or a bare "x" skips scaling.
        if(!TextUtils.isEmpty(size)&&!"x".equals(size.toLowerCase())) {
            String[] s = size.toLowerCase().trim().split("x");

            // A size with no 'x' splits into one element and is skipped. A non-numeric part
            // leaves the image at its layout size.
            if (s.length > 1 && !TextUtils.isEmpty(s[0]) && !TextUtils.isEmpty(s[1])) {
                // Worked example: with a screen width of 1080, sc is 1.44, so "150x60" gives w 216
                // and h 86.4.
                float sc = SystemConfig.getScreenW() / PARENT_SCREEN_WIDTH;
                try {

                float w = Integer.parseInt(s[0]) * sc;
                float h = sc * Integer.parseInt(s[1]);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                // The cast applies to w before the integer division, so the size shrinks to two
                // thirds with truncation. For w 216 this gives 216/3*2 = 144, and for h 86.4 it
                // gives 86/3*2 = 56.
                layoutParams.width = (int) w/3*2;
                layoutParams.height = (int) h/3*2;
                imageView.setLayoutParams(layoutParams);
                } catch (NumberFormatException e) {
                    // Keeps the layout size when a part is not a number.
                }
            }
        }

        // The wrapper wraps its content, so each image tab is as wide as its image rather than a
        // fixed width.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(layoutParams);
        // The indicator keeps both paths under this tab's index, matching the position the view is
        // added at.
        indicator.setImageNormalPath(index, normaPath);
        indicator.setImageSelectPath(index, selectPath);

        return view;

    }

    private void addTextView(EntityTabMenu menu,View view)
    {
        TextView textView = (TextView) view.findViewById(R.id.txt_tab);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(layoutParams);

        // Every text tab uses a fixed 14sp size, whatever the entry holds.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(menu.getMenu_name());
    }


    private OnTabSelectedListener tabSelectedListener;

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }
    public interface OnTabSelectedListener
    {
        public void onTabSelected(int index);
        public void onUnTabSelected(int index);
    }


}
