/*
 * Shows a one-time guide overlay on the goods details screen that highlights the collect control
 * inside the given bottom bar. Whether the guide is shown depends on a string stored under
 * "goodsDetailsMask" in AppConfigManager: isGoodsDetailsMaskState is true only while that string
 * is empty, and the overlay's click handler writes "true" there. After that, later calls only
 * clear the highlight background. While the guide is up, the target has a highlight drawable,
 * which is reset to null when the guide is removed.
 */
package com.allavio.android.goods.utils;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.allavio.android.app.base.utils.AppConfigManager;
import com.allavio.android.app.base.widget.badeview.CornerRadiusUtils;
import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 商品界面蒙版工具
 */
public class GoodsMaskUtils {


    /**
     * @param activity           上下文
     * @param ll_bottom          收藏控件所在布局
     * @param bottom_margin_long 底部间距
     */
    public static void addGoodsDetailsMask(Activity activity, LinearLayout ll_bottom, int bottom_margin_long) {
        // The collect control is looked up inside ll_bottom, not in the activity's whole view
        // tree.
        LinearLayout ll_main_index_fragment = ll_bottom.findViewById(R.id.LinearDetailFCollect);
        int top_margin = 0;
        if (isGoodsDetailsMaskState()) {
            // The highlight background is set before the guide shows and removed in onRemoved.
            ll_main_index_fragment.setBackground(activity.getResources().getDrawable(R.drawable.highlight_goods_details));

            // The highlight callback fills the highlighted rectangle's oval with a transparent
            // paint.
            HighlightOptions option = new HighlightOptions.Builder().setOnHighlightDrewListener(new OnHighlightDrewListener() {
                @Override
                public void onHighlightDrew(Canvas canvas, RectF rectF) {
                    //圆形区域 内 不做任何处理
                    Paint activityPaint = new Paint();
                    activityPaint.setColor(Color.TRANSPARENT);
                    canvas.drawOval(rectF, activityPaint);
                }
            }).build();

            // With the show count at Integer.MAX_VALUE, the stored flag checked above decides
            // whether the guide appears.
            NewbieGuide.with(activity).setLabel("goods_details").setShowCounts(Integer.MAX_VALUE)
                    .addGuidePage(GuidePage.newInstance().addHighLight(ll_main_index_fragment, HighLight.Shape.CIRCLE, 15, top_margin, option)
                            .setLayoutRes(R.layout.mongo_goods_details_collect, new int[]{}).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {


                        @Override
                        public void onLayoutInflated(final View mathView, final Controller controller) {

                            RelativeLayout rl_goods_details_main = mathView.findViewById(R.id.rl_goods_details_main);
                            ImageView iv_goods_mask_content = (ImageView) mathView.findViewById(R.id.iv_goods_mask_content);
                            int line_iv_oge_new = bottom_margin_long;
                            // Only a large bottom gap moves the guide image: with 120, the bottom
                            // margin becomes 25dp and the left margin 15dp, while 100 or less
                            // keeps the layout's own margins.
                            if (line_iv_oge_new > 100) {
                                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) iv_goods_mask_content.getLayoutParams();
                                margin.bottomMargin = CornerRadiusUtils.dip2px(activity, 25.0F);
                                margin.leftMargin = CornerRadiusUtils.dip2px(activity, 15.0F);
                                iv_goods_mask_content.setLayoutParams(margin);
                            }

                            rl_goods_details_main.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {

                                    // Closing the guide triggers onRemoved, and the flag written
                                    // next stops later calls from showing it again.
                                    controller.remove();
                                    AppConfigManager.getInstance().putStringDate("goodsDetailsMask", "true");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                                }
                            });

                        }
                    })).setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {

                        }

                        // Once the guide is gone, the highlight drawable set before show is
                        // cleared so the control looks normal.
                        @Override
                        public void onRemoved(Controller controller) {
                            //消失后 将背景设置为null
                            ll_main_index_fragment.setBackground(null);

                        }
                    }).show();
        } else {
            // Clears any background on the control when the guide is not due.
            ll_main_index_fragment.setBackground(null);
        }
    }

    /**
     * 判断 是否应该显示弹窗
     *
     * @return true 可以， false 不可以
     */
    public static boolean isGoodsDetailsMaskState() {
        // True while the key has never been written, since TextUtils.isEmpty treats both null and
        // "" as empty.
        return TextUtils.isEmpty(AppConfigManager.getInstance().getStringDate("goodsDetailsMask"));
    }


}
