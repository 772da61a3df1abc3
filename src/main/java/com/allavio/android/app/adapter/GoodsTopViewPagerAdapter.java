/*
 * Pages the product's top images, each page a View built in code and used as its own key, so
 * isViewFromObject just compares the two. Image pages load their URL through ImageLoader and
 * report clicks to the listener with their position. With isLookMore the last entry of infos gets
 * no image: its slot shows the foot page, an arrow and vertical hint text. The adapter exposes
 * those two views as public fields so other code can change them while the pager is dragged.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.allavio.android.app.R;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.view.viewpager.OnPageItemClickListener;

import java.util.List;

/**
 * 商品详情顶部图片的适配器：每页一张图；isLookMore 时最后一页（"foot"）是
 * “继续滑动查看图文详情”的提示，箭头 imageView 和文字 textView 由 MyViewPagerGoods 在拖动时改变
 */
public class GoodsTopViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> infos;
    /**
     * When true, the last entry of infos is never loaded; its page is the foot view.
     */
    private final boolean isLookMore;
    private OnPageItemClickListener itemClickListener;

    /** 尾页的箭头 */
    public ImageView imageView;
    /** 尾页的提示文字 */
    public TextView textView;

    public GoodsTopViewPagerAdapter(Context context, List<String> infos, boolean isLookMore) {
        this.context = context;
        this.infos = infos;
        this.isLookMore = isLookMore;
    }

    public void setItemClickListener(OnPageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // The foot page takes the last entry's slot, so the count is not raised for it: 4 entries
        // with isLookMore give 3 image pages and the foot page.
        return infos == null ? 0 : infos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view;
        // Example: with 4 entries, getCount() - 1 is 3, so position 3 builds the foot view and
        // positions 0 to 2 build images.
        if (isLookMore && position == getCount() - 1) {
            view = createFootView();
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.getInstance().display(image, infos.get(position));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Position is passed for both index arguments; the foot page gets no click
                        // listener and never reports.
                        itemClickListener.viewPagerItemClick(v, 1, position, position);
                    }
                }
            });
            view = image;
        }
        // Every page, image or foot, fills the whole pager.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The returned view is the key the pager later hands to isViewFromObject and destroyItem.
        return view;
    }

    /**
     * 尾页：箭头 + 竖排的提示文字
     */
    private View createFootView() {
        LinearLayout foot = new LinearLayout(context);
        foot.setOrientation(LinearLayout.HORIZONTAL);
        foot.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);

        // Each time the foot page is built again, after the pager destroyed it, these fields are
        // replaced, so they point at the latest foot views.
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.jiantou_1);
        foot.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setText("继续滑动查看图文详情");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // 每行一个字，竖着排
        textView.setEms(1);
        foot.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return foot;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page; a removed foot page's views stay in imageView and textView until the
        // foot is built again.
        container.removeView((View) object);
    }
}
