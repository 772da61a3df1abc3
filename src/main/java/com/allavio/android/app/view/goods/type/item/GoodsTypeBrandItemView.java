/*
 * Fills a two-slot row of brand cards. Constructors only inflate item_alltype_two_layout. iniData
 * then stores the brand list, derives a card width and binds each slot from a six-id block of
 * viewId. A slot shows logo, name, address and the recommend and tagongyi texts only when its
 * brand has a non-empty logo URL, and a click on its image follows the brand's targets; other
 * slots are hidden in place. setLayout sizes every card box to half as tall as it is wide, whether
 * or not the card is shown.
 */
package com.allavio.android.app.view.goods.type.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.type.EntityGoodsBrandHot;
import com.allavio.android.app.entity.goods.type.EntityGoodsBrandInfo;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.StringUtils;

/**
 * 商品分类首页中 大品牌推荐的内容
 */
public class GoodsTypeBrandItemView extends BaseLinearLayout {
    private List<EntityGoodsBrandInfo> infos;
    /**
     * Card width in pixels, recomputed by iniData.
     */
    private int width = 130;
    private View.OnClickListener onClickListener = null;

    public GoodsTypeBrandItemView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsTypeBrandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsTypeBrandItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Two blocks of six ids (image, name, sub line, recommend, tagongyi, box); the loop reads
     * viewId[i * 6 + k].
     */
    public static final int[] viewId = new int[]{
            R.id.image1, R.id.txtTypeName1, R.id.txtTypeSub1,
            R.id.textRecommend1, R.id.textTagongyi1, R.id.layout1,
            R.id.image2, R.id.txtTypeName2, R.id.txtTypeSub2,
            R.id.textRecommend2, R.id.textTagongyi2, R.id.layout2,
    };

    public static final int view = R.layout.item_alltype_two_layout;

    public void iniData(EntityGoodsBrandHot infos, int width, View.OnClickListener listener) {
        this.infos = infos.getInfos();
        // Three quarters of the width, less three 18dp gaps, halved. Example: width 1080 with 18dp
        // = 54px gives (810 - 162) / 2 = 324.
        this.width = (width / 4 * 3 - StringUtils.dpToPx(inflater.getContext(), 18f) * 3) / 2;
        this.onClickListener = listener;
        int rowsize = 2, colnumn = viewId.length / rowsize;
        for (int i = 0; i < rowsize; i++) {
            final ImageView imageView = (ImageView) findViewById(viewId[i * colnumn]);
            final TextView name = (TextView) findViewById(viewId[i * colnumn + 1]);
            final TextView address = (TextView) findViewById(viewId[i * colnumn + 2]);
            final TextView recommend = (TextView) findViewById(viewId[i * colnumn + 3]);
            final TextView tongyi = (TextView) findViewById(viewId[i * colnumn + 4]);
            final View boxview = findViewById(viewId[i * colnumn + 5]);
            setLayout(imageView, boxview, this.width);
            // FIT_XY stretches the logo to the image bounds set just above, so the logo's own
            // aspect ratio is not kept.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            EntityGoodsBrandInfo info = i < this.infos.size() ? this.infos.get(i) : null;
            // Unlike the three-slot brand row, a slot is chosen by its logo URL, not by the brand
            // id.
            if (info != null && !TextUtils.isEmpty(info.getLogo())) {
                imageView.setVisibility(View.VISIBLE);
                name.setVisibility(View.VISIBLE);
                boxview.setVisibility(View.VISIBLE);
                GlideImageLoader2.getInstance().display(imageView, info.getLogo());
                name.setText(info.getName());
                address.setText(info.getAddress());
                // Only the exact string "1" makes these texts visible.
                recommend.setVisibility("1".equals(info.getRecommend()) ? View.VISIBLE : View.INVISIBLE);
                tongyi.setVisibility("1".equals(info.getTagongyi()) ? View.VISIBLE : View.INVISIBLE);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // If targets is null, the click is only tracked.
                        if (info.getTargets() != null) {
                            info.getTargets().Go(context);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v); // 该方法为数据埋点生成
                    }
                });
            } else {
                imageView.setVisibility(View.INVISIBLE);
                name.setVisibility(View.INVISIBLE);
                address.setVisibility(View.INVISIBLE);
                recommend.setVisibility(View.INVISIBLE);
                tongyi.setVisibility(View.INVISIBLE);
                boxview.setVisibility(View.INVISIBLE);
            }
        }
    }


    //******************************************view and data ini********************************/
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        this.context = context;
        this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        this.setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(view, this, true);
    }

    @Override
    public boolean isHasInfos() {
        return this.infos != null && !this.infos.isEmpty();
    }

    @Override
    public int getSize() {
        return isHasInfos() ? infos.size() : 0;
    }

    /**
     * 设置布局的一些属性
     *
     * @param imageView
     * @param boxview
     * @param width
     */
    public void setLayout(View imageView, View boxview, int width) {
        // Example: width 324 gives a 324x162 box and a 322x160 image, one pixel short of the box
        // on each side. The params are edited in place.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) boxview.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width / 2;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        lp.width = width - 2;
        lp.height = (width / 2) - 2;
    }
}
