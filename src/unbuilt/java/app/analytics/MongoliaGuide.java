package app.analytics;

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

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.a_2;
import com.app.hubert.guide.model.b_2;
import com.allavio.android.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.guide.GuideFactory;
import app.guide.listener.OnGuideChangedListener;
import app.guide.listener.OnHighlightDrewListener;
import app.guide.listener.OnLayoutInflatedListener;
import app.util.AppPrefs;
import app.config.AppConfig;

public class MongoliaGuide {


    public static void showGuide(Activity activity, RelativeLayout shopCartLayer) {
        String isfirstShowRes = AppPrefs.getInstance().getStringDate("mongoliaLayer1");
        final ViewGroup rl_nav_shop_cart = shopCartLayer.findViewById(R.id.rl_nav_shop_cart);
        if (TextUtils.isEmpty(isfirstShowRes)) {
            b_2 options = new b_2.a_2()
                    .b(new OnHighlightDrewListener() {
                        @Override
                        public void onHighlightDrew(Canvas canvas, RectF rectF) {
                            Paint paint = new Paint();
                            paint.setColor(Color.TRANSPARENT);
                            canvas.drawOval(rectF, paint);
                        }
                    })
                    .a();
            GuideFactory.createGuide(activity).c("guide1")
                    .e(Integer.MAX_VALUE)
                    .a(a_2.k().a(rl_nav_shop_cart, HighLight.Shape.ROUND_RECTANGLE, 80, 0, options).l(R.layout.layout_shopcart_tips).m(new OnLayoutInflatedListener() {
                        @Override
                        public void onLayoutInflated(View view, final com.app.hubert.guide.core.b_2 controller) {
                            ImageView tips_img = view.findViewById(R.id.tips_img);
                            if ("cat".equals(AppConfig.petType)) {
                                tips_img.setImageResource(R.mipmap.tips_cat);
                            } else if ("dog".equals(AppConfig.petType)) {
                                tips_img.setImageResource(R.mipmap.tips_dog);
                            }
                            ImageView tips_close = view.findViewById(R.id.tips_close);
                            tips_close.setOnClickListener(new View.OnClickListener() {
                                @SensorsDataInstrumented
                                @Override
                                public void onClick(View v) {
                                    controller.k();
                                    AppPrefs.getInstance().putStringDate("mongoliaLayer1", "true");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    })).d(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(com.app.hubert.guide.core.b_2 controller) {
                        }

                        @Override
                        public void onRemoved(com.app.hubert.guide.core.b_2 controller) {
                            resetLayoutParams(rl_nav_shop_cart);
                        }
                    }).f();
        } else {
            resetLayoutParams(rl_nav_shop_cart);
        }

    }

    private static void resetLayoutParams(ViewGroup rl_nav_shop_cart) {
        rl_nav_shop_cart.setLayoutParams((LinearLayout.LayoutParams) rl_nav_shop_cart.getLayoutParams());
    }
}
