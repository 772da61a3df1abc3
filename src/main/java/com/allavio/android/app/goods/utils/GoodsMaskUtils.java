/*
 * Decides whether the goods-detail guide overlay should appear, and shows it with the NewbieGuide
 * library. isGoodsDetailsMaskState checks a preferences flag. addGoodsDetailsMask uses that check
 * either to show a circular highlight over the collect area of the detail layout or to clear that
 * area's highlight background. Dismissing the overlay by tapping it writes the flag, so later
 * calls take the clearing path.
 */
package com.allavio.android.app.goods.utils;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import dimen.DimenUtils;
import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import app.util.AppPrefs;

/**
 * 商品的蒙层管理类，
 *
 */
public class GoodsMaskUtils {


    public static boolean isGoodsDetailsMaskState() {
            // True while the "goodsDetailsMask" preference is empty, meaning the overlay has not
            // yet been dismissed by a tap.
            return  TextUtils.isEmpty(AppPrefs.getInstance().getStringDate("goodsDetailsMask"));
    }


    /***
     * 详情页蒙层管理类，只能加一次蒙层
     * @param context
     * @param mLlDetail
     * @param mBottomBarHeight
     */
    public static void addGoodsDetailsMask(Activity context, LinearLayout mLlDetail,int mBottomBarHeight) {
        LinearLayout ll_main_index_fragment = (LinearLayout) mLlDetail.findViewById(R.id.LinearDetailFCollect);

        if(isGoodsDetailsMaskState())
        {
             // A temporary highlight background on the collect area while the guide is up;
             // onRemoved or the else branch clears it again.
             ll_main_index_fragment.setBackground(context.getResources().getDrawable(R.drawable.highlight_goods_details));
            HighlightOptions mOptions = new HighlightOptions.Builder().setOnHighlightDrewListener(new OnHighlightDrewListener() {
                @Override
                public void onHighlightDrew(Canvas canvas, RectF rectF) {
                    // 去除圆形背景色
                    Paint paint = new Paint();
                    // Colour 0 is fully transparent ARGB, so the oval drawn over the highlight
                    // rectangle adds no fill.
                    paint.setColor(0);
                    canvas.drawOval(rectF, paint);
                }

            }).build();
            // The show count is effectively unlimited, so whether the guide appears depends on the
            // preference flag checked above, not on the library's per-label counter.
            NewbieGuide.with(context).setLabel("goods_details")
                    .setShowCounts(Integer.MAX_VALUE)
                    .addGuidePage(GuidePage.newInstance().addHighLight(ll_main_index_fragment, HighLight.Shape.CIRCLE, 15,0, mOptions).
                            setLayoutRes(R.layout.mongo_goods_details_collect).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {// 设置overlay布局按钮的点击事件
                        @Override
                        public void onLayoutInflated(final View view, final Controller controller) {
                            RelativeLayout mRlMain=(RelativeLayout) view.findViewById(R.id.rl_goods_details_main);
                            ImageView mIvContent=(ImageView) view.findViewById(R.id.iv_goods_mask_content);
                            // For bottom bars taller than 100 (raw units as passed in), the
                            // overlay image moves to 25dp from the bottom and 15dp from the left.
                            if(mBottomBarHeight>100){
                                ViewGroup.MarginLayoutParams mTempLp= (ViewGroup.MarginLayoutParams) mIvContent.getLayoutParams();
                                mTempLp.bottomMargin= DimenUtils.dip2px(context,25.0F);
                                mTempLp.leftMargin= DimenUtils.dip2px(context,15.0F);
                                mIvContent.setLayoutParams(mTempLp);
                            }
                            mRlMain.setOnClickListener(new View.OnClickListener() {
                                @SensorsDataInstrumented
                                @Override
                                public void onClick(View v) {
                                    controller.remove();
                                    // The flag is written only on this tap, so if the guide goes
                                    // away any other way, the next call shows it again.
                                    AppPrefs.getInstance().putStringDate("goodsDetailsMask","true");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    })).setOnGuideChangedListener(new OnGuideChangedListener() {
                @Override
                public void onShowed(Controller controller) {
                }

                @Override
                public void onRemoved(Controller controller) {
                    ll_main_index_fragment.setBackground(null);
                }
            }).show();
        }else//蒙层已显示过
        {
            ll_main_index_fragment.setBackground(null);
        }
    }

}
