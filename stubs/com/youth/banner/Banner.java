// Stand-in for the youth Banner 1.x widget (not served): looping, auto-playing image pager with circle indicators.
package com.youth.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    /** Banner styles (BannerConfig in the library). */
    private static final int CIRCLE_INDICATOR = 1;
    /**
     * Only these two styles are handled here; the library's BannerConfig also defines a
     * no-indicator style and several title styles, and any other value in this stub just hides
     * both indicators.
     */
    private static final int NUM_INDICATOR = 2;

    private int bannerStyle = CIRCLE_INDICATOR;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int indicatorMargin;
    private int indicatorSelectedResId;
    private int indicatorUnselectedResId;

    private final List<Object> imageUrls = new ArrayList<>();
    private final List<ImageView> imageViews = new ArrayList<>();
    private final List<ImageView> indicatorImages = new ArrayList<>();
    private int count;
    private int lastPosition = 1;

    private BannerViewPager viewPager;
    private LinearLayout circleIndicator;
    private TextView numIndicator;
    private ImageView defaultImage;
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final WeakHandler handler = new WeakHandler();

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (!autoPlay || count <= 1 || viewPager == null) {
                return;
            }
            int current = viewPager.getCurrentItem();
            if (current >= count + 1) {
                viewPager.setCurrentItem(1, false);
            } else {
                // This stub uses the ViewPager's default page animation, while the library
                // installs its own scroller with a configurable scroll time.
                viewPager.setCurrentItem(current + 1, true);
            }
            handler.postDelayed(task, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorMargin = (int) (5 * context.getResources().getDisplayMetrics().density);
        indicatorSelectedResId = R.drawable.gray_radius;
        indicatorUnselectedResId = R.drawable.white_radius;
        if (attrs != null) {
            // This stub reads only the dot margin and the two dot drawables; the library's Banner
            // also reads delay, auto-play, scroll time, scale type, title and indicator size
            // attributes from XML.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
            indicatorMargin = a.getDimensionPixelSize(R.styleable.Banner_indicator_margin, indicatorMargin);
            indicatorSelectedResId = a.getResourceId(R.styleable.Banner_indicator_drawable_selected, indicatorSelectedResId);
            indicatorUnselectedResId = a.getResourceId(R.styleable.Banner_indicator_drawable_unselected, indicatorUnselectedResId);
            a.recycle();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.banner, this, true);
        viewPager = view.findViewById(R.id.bannerViewPager);
        circleIndicator = view.findViewById(R.id.circleIndicator);
        numIndicator = view.findViewById(R.id.numIndicator);
        defaultImage = view.findViewById(R.id.bannerDefaultImage);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        imageUrls.clear();
        if (images != null) {
            imageUrls.addAll(images);
        }
        count = imageUrls.size();
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /** Builds the pages and indicators from the images and starts playing. Call after the setters. */
    public Banner start() {
        stopAutoPlay();
        count = imageUrls.size();
        if (defaultImage != null) {
            defaultImage.setVisibility(count == 0 ? VISIBLE : GONE);
        }
        buildPages();
        buildIndicator();
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
            viewPager.setAdapter(new BannerPagerAdapter());
            if (count > 0) {
                lastPosition = 1;
                viewPager.setCurrentItem(1, false);
            }
        }
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    private void buildPages() {
        imageViews.clear();
        if (count == 0) {
            return;
        }
        for (int i = 0; i <= count + 1; i++) {
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (imageView == null) {
                imageView = new ImageView(getContext());
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(toRealPosition(i)), imageView);
            }
            imageViews.add(imageView);
        }
    }

    private void buildIndicator() {
        indicatorImages.clear();
        if (circleIndicator != null) {
            circleIndicator.removeAllViews();
            circleIndicator.setVisibility(bannerStyle == CIRCLE_INDICATOR && count > 1 ? VISIBLE : GONE);
        }
        if (numIndicator != null) {
            numIndicator.setVisibility(bannerStyle == NUM_INDICATOR && count > 1 ? VISIBLE : GONE);
            numIndicator.setText(count > 0 ? "1/" + count : "");
        }
        if (bannerStyle != CIRCLE_INDICATOR || circleIndicator == null) {
            return;
        }
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            // Dots here take the size of their drawable, while the library sizes them from its
            // indicator width and height settings.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = indicatorMargin;
            lp.rightMargin = indicatorMargin;
            dot.setImageResource(i == 0 ? indicatorSelectedResId : indicatorUnselectedResId);
            indicatorImages.add(dot);
            circleIndicator.addView(dot, lp);
        }
    }

    /** Pages 1..count show images 0..count-1; page 0 and page count+1 repeat the last and first image. */
    private int toRealPosition(int position) {
        if (count == 0) {
            return 0;
        }
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (bannerStyle == CIRCLE_INDICATOR && count > 0 && indicatorImages.size() == count) {
            indicatorImages.get(toRealPosition(lastPosition)).setImageResource(indicatorUnselectedResId);
            indicatorImages.get(toRealPosition(position)).setImageResource(indicatorSelectedResId);
        }
        if (numIndicator != null && count > 0) {
            numIndicator.setText((toRealPosition(position) + 1) + "/" + count);
        }
        lastPosition = position;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(toRealPosition(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null && count > 1) {
            int current = viewPager.getCurrentItem();
            if (current == 0) {
                viewPager.setCurrentItem(count, false);
            } else if (current == count + 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    private final class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = imageViews.get(position);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.OnBannerClick(toRealPosition(position));
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
