/*
 * Binds the header block of the home page: an auto-playing image banner, a background that follows
 * the banner page, a scrolling notice strip, a horizontal menu, a bottom background image, a row
 * of promotional images and a bottom padding. getItemViewType and onCreateViewHolder agree on type
 * 201, so this block is inflated from template_main_index_201. onBindViewHolder stores the banner
 * and its image list in fields. onStart and onStop then switch that banner's auto-play, and
 * OnBannerClick reads the stored list to find the tapped image's target. Binding stops early when
 * the entity, its data or its image list is missing or empty, and every later section is then left
 * unbound.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.LayoutHelper;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.listener.ColorPageChangeListener;
import com.allavio.android.app.base.view.MainHorizontalListView;
import app.image.GlideImageLoader2;
import app.util.LogUtils2;
import app.util.StringUtils;
import com.allavio.android.home.IndexDataUtils;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.template.TemplateEntity201;
import com.allavio.android.home.entity.template.TemplateItemNoticesEntity201;
import com.allavio.android.home.utils.ViewUtils;
import com.allavio.android.home.utils.glide.GlideImageLoader;
import com.allavio.android.home.widget.HomeBanner;
import com.allavio.android.home.widget.HorizontalMenuList201;
import com.allavio.android.home.widget.ScalableViewFlipper;
import com.allavio.android.home.widget.VerticalViewFlipperNoticesView;
import com.allavio.android.home.widget.ZpImageViewItem;
import com.youth.banner.view.BannerViewPager;

import java.util.List;

import com.youth.banner.listener.OnBannerListener;

/**
 * 模板-首页201
 */
public class TemplateAdapter201 extends SubAdapter implements OnBannerListener {


    /**
     * Outer background view supplied by the caller; it is handed to the page change listener so it
     * can be recoloured along with the banner.
     */
    View rBgView = null;
    /**
     * Set only by a bind that gets past the image checks; until then start and stop do nothing.
     */
    HomeBanner banner;
    /**
     * Images from the last bind; OnBannerClick indexes into this list with the banner position.
     */
    List<ImagesEntity> imagesEntitys;

    /**
     * 构造函数
     *
     * @param context 上下文
     **/
    public TemplateAdapter201(Context context, LayoutHelper layoutHelper, int viewCount, BasicEntity templateEntity, View bgView) {
        super(context, layoutHelper, viewCount, templateEntity);
        // Only this constructor sets rBgView; the others leave it null, and that null is then
        // passed on to the page change listener.
        rBgView = bgView;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed type that onCreateViewHolder checks before inflating this block's layout.
        return 201;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void OnBannerClick(int position) {
        // Wraps the tapped image's target in a new EntityAdvInfo and opens it; the position
        // indexes imagesEntitys, so it must come from a banner bound to that same list.
        EntityAdvInfo target = new EntityAdvInfo(imagesEntitys.get(position).getTarget());
        target.Go(mContext);
    }


    @Override
    public void onStart() {
        super.onStart();
        start();
    }

    @Override
    public void onStop() {
        super.onStop();
        stop();
    }

    /**
     * Called from onStart; turns auto-play back on and restarts the slides.
     */
    public void start() {
        if (banner != null) {
            LogUtils2.logInfo("---------start----");
            banner.isAutoPlay(true);
            banner.startAutoPlay();
        }
    }

    /**
     * Called from onStop; it only clears the auto-play flag and does not call a stop method on the
     * banner.
     */
    public void stop() {
        if (banner != null) {
            banner.isAutoPlay(false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The cast assumes the entity given to the constructor is a TemplateEntity201.
        TemplateEntity201 templateEntity201 = (TemplateEntity201) mTemplateEntity;
        //判断空
        if (templateEntity201 == null || templateEntity201.getData() == null) return;
        imagesEntitys = templateEntity201.getData().getImages();
        // A missing or empty image list returns here, so the notices, menu, images and padding
        // below keep whatever they showed before.
        if (imagesEntitys == null || imagesEntitys.isEmpty()) return;

        // The banner is looked up on every bind and kept in the field for the lifecycle methods.
        banner = holder.itemView.findViewById(R.id.banner_template201);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        ImagesEntity imagesEntity = imagesEntitys.get(0);
        banner.setOnBannerListener(this);
        banner.setLayoutParams(layoutParams);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imagesEntitys);
        banner.setBannerStyle(1);

        //设置自动轮播，
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        // start runs after the images, loader, style, auto-play and delay are set, so the banner
        // uses them; slides change every 5000 ms.
        banner.start();

        //创建指示器
        //Indicator
        banner.createIndicator(imagesEntitys.size());

        //------------------------------背景色变化-----------------------------------------
        ImageView bgImageView = (ImageView) holder.itemView.findViewById(R.id.bgImage);
        // ColorPageChangeListener gets the inner BannerViewPager, the background colours from the
        // data, this item's background image and rBgView, so each page change can update those
        // backgrounds.
        banner.setOnPageChangeListener(new ColorPageChangeListener((BannerViewPager) banner.findViewById(R.id.bannerViewPager),
                templateEntity201.getData().getBgColors(), bgImageView, rBgView));

        //-----------------------------顶部距离做处理----------------------------------------
        View bannerLayout = holder.itemView.findViewById(R.id.bannerLayout);
        RelativeLayout.LayoutParams bannerLp = (RelativeLayout.LayoutParams) bannerLayout.getLayoutParams();
        // Pushes the banner down by the status bar height held in IndexDataUtils; a value of zero
        // or less keeps the margin from the layout.
        int barHeight = IndexDataUtils.barHeight;
        if (barHeight > 0) {
            bannerLp.topMargin = barHeight;
        }
        LogUtils2.logInfo("状态栏----" + IndexDataUtils.barHeight);
        //-------------------------------消息---------------------------------------------
        ScalableViewFlipper viewFlipper = (ScalableViewFlipper) holder.itemView.findViewById(R.id.viewflipper);
        View msg = holder.itemView.findViewById(R.id.messageLayout);

        // Only a null notice list hides the message area; an empty list shows the area with an
        // empty flipper.
        if (templateEntity201.getData().getNotices() != null) {
            msg.setVisibility(View.VISIBLE);
            List<TemplateItemNoticesEntity201> noticesEntities = templateEntity201.getData()
                    .getNotices();
            int size = noticesEntities.size();

            // Clearing first stops a rebind from stacking a second copy of each notice view.
            viewFlipper.removeAllViews();
            for (int i = 0; i < size; i++) {
                VerticalViewFlipperNoticesView noticesView = new VerticalViewFlipperNoticesView(mContext);
                noticesView.setInfo(noticesEntities.get(i));
                viewFlipper.addView(noticesView);
                viewFlipper.setAutoStart(true);
            }
        } else {
            msg.setVisibility(View.GONE);
        }

        //------------------------------快捷导航------------------------------------------
        HorizontalMenuList201 menuGridView = (HorizontalMenuList201) holder.itemView.findViewById(R.id.menu_list);
        // A new submenu adapter is built on each bind, with this adapter as its last argument, and
        // is then filled from the menus.
        TemplateItemSubmenuAdapter201 templateItemSubmenuAdapter201 = new TemplateItemSubmenuAdapter201(menuGridView, mContext, this);
        templateItemSubmenuAdapter201.initDatas(templateEntity201.getData().getMenus());

        //-----------------------------底部背景图---------------------------------------------
        ImageView bottomBgImage = (ImageView) holder.itemView.findViewById(R.id.bottomBgImage);
        // FIT_XY stretches the bottom image to the view's bounds regardless of its aspect ratio.
        GlideImageLoader2.getInstance().displayWithScaleType(bottomBgImage, templateEntity201.getData().getBg_image(),
                ImageView.ScaleType.FIT_XY);

        //---------------------------宣传图-----------------------------------------------------
        MainHorizontalListView zpListView = (MainHorizontalListView) holder.itemView.findViewById(R.id.zpListView);

        // The promotional row shows only when the propagate list has at least one entry.
        if (templateEntity201.getData().getPropagate() != null &&
                templateEntity201.getData().getPropagate().size() > 0) {
            zpListView.setItemWidth(0);
            zpListView.addItemBinder(new ZpImageViewItem(0, R.layout.template_main_index_201_zp_image));
            zpListView.initDatas(templateEntity201.getData().getPropagate());
            zpListView.setVisibility(View.VISIBLE);
        } else {
            zpListView.setVisibility(View.GONE);
        }

        //---------------------------底部外层的距边----------------------------------------------
        RelativeLayout rl_main = (RelativeLayout) holder.itemView.findViewById(R.id.ll_template201_main);
        CssEntity css = templateEntity201.getCss();
        // Without css the bottom padding keeps its earlier value.
        if (css == null) return;

        // Padding is half of margin_bottom after dp conversion, truncated by integer division; for
        // example, 20dp at density 2 gives 40px, then 20px.
        ViewUtils.setViewPaddingBottom(rl_main, StringUtils.dpToPx(mContext, css.getMargin_bottom()) / 2);

    }

    /**
     * This constructor and the next two pass no bgView, so rBgView stays null for them.
     */
    public TemplateAdapter201(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, viewType);
    }

    public TemplateAdapter201(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
    }

    public TemplateAdapter201(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity templateEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, templateEntity, layoutParams);
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 201 gets this layout; other types fall back to SubAdapter.
        if (viewType == 201) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_201, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
