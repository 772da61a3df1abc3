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
import com.app.hubert.guide.model.b_2;
import com.allavio.android.app.base.widget.badeview.DensityUtil;
import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import guidelistener.OnGuideChangedListener;
import guidelistener.OnHighlightDrewListener;
import guidelistener.OnLayoutInflatedListener;

import app.guide.GuideFactory;
import app.util.AppPrefs;

/**
 * 商品的蒙层管理类，
 *
 */
public class GoodsMaskUtils {


    public static boolean isGoodsDetailsMaskState() {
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
             ll_main_index_fragment.setBackground(context.getResources().getDrawable(R.drawable.highlight_goods_details));
            b_2 mOptions = new b_2.a_2().b(new OnHighlightDrewListener() {
                @Override
                public void onHighlightDrew(Canvas canvas, RectF rectF) {
                    // 去除圆形背景色
                    Paint paint = new Paint();
                    paint.setColor(0);
                    canvas.drawOval(rectF, paint);
                }

            }).a();
            GuideFactory.createGuide(context).setLabel("goods_details")
                    .setShowCounts(Integer.MAX_VALUE)
                    .addGuidePage(com.app.hubert.guide.model.a_2.k().a(ll_main_index_fragment, HighLight.Shape.CIRCLE, 15,0, mOptions).
                            l(R.layout.mongo_goods_details_collect).m(new OnLayoutInflatedListener() {// 设置overlay布局按钮的点击事件
                        @Override
                        public void onLayoutInflated(final View view, final com.app.hubert.guide.core.b_2 controller) {
                            RelativeLayout mRlMain=(RelativeLayout) view.findViewById(R.id.rl_goods_details_main);
                            ImageView mIvContent=(ImageView) view.findViewById(R.id.iv_goods_mask_content);
                            if(mBottomBarHeight>100){
                                ViewGroup.MarginLayoutParams mTempLp= (ViewGroup.MarginLayoutParams) mIvContent.getLayoutParams();
                                mTempLp.bottomMargin= DensityUtil.dip2px(context,25.0F);
                                mTempLp.leftMargin= DensityUtil.dip2px(context,15.0F);
                                mIvContent.setLayoutParams(mTempLp);
                            }
                            mRlMain.setOnClickListener(new View.OnClickListener() {
                                @SensorsDataInstrumented
                                @Override
                                public void onClick(View v) {
                                    controller.k();
                                    AppPrefs.getInstance().putStringDate("goodsDetailsMask","true");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    })).setOnGuideChangedListener(new OnGuideChangedListener() {
                @Override
                public void onShowed(com.app.hubert.guide.core.b_2 controller) {
                }

                @Override
                public void onRemoved(com.app.hubert.guide.core.b_2 controller) {
                    ll_main_index_fragment.setBackground(null);
                }
            }).show();
        }else//蒙层已显示过
        {
            ll_main_index_fragment.setBackground(null);
        }
    }

}
