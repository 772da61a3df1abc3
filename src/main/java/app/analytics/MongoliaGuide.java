/*
 * Shows a one-time NewbieGuide overlay that highlights the shop-cart view inside the given layout
 * with a tips page. The "mongoliaLayer1" preference decides whether it appears: an empty value
 * shows the guide, and the close button stores "true" so later calls skip it. After the guide is
 * removed, or straight away when it is skipped, resetLayoutParams sets the cart view's layout
 * params back on it.
 */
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
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.allavio.android.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import app.util.AppPrefs;
import app.config.AppConfig;

public class MongoliaGuide {


    public static void showGuide(Activity activity, RelativeLayout shopCartLayer) {
        // Any non-empty stored value skips the guide.
        String isfirstShowRes = AppPrefs.getInstance().getStringDate("mongoliaLayer1");
        final ViewGroup rl_nav_shop_cart = shopCartLayer.findViewById(R.id.rl_nav_shop_cart);
        if (TextUtils.isEmpty(isfirstShowRes)) {
            HighlightOptions options = new HighlightOptions.Builder()
                    .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                        @Override
                        public void onHighlightDrew(Canvas canvas, RectF rectF) {
                            // Paints an oval over the highlight bounds with a transparent colour.
                            Paint paint = new Paint();
                            paint.setColor(Color.TRANSPARENT);
                            canvas.drawOval(rectF, paint);
                        }
                    })
                    .build();
            // The library's own show count is set to Integer.MAX_VALUE, so only the preference
            // check above limits how often the guide appears.
            NewbieGuide.with(activity).setLabel("guide1")
                    .setShowCounts(Integer.MAX_VALUE)
                    .addGuidePage(GuidePage.newInstance().addHighLight(rl_nav_shop_cart, HighLight.Shape.ROUND_RECTANGLE, 80, 0, options).setLayoutRes(R.layout.layout_shopcart_tips).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                        @Override
                        public void onLayoutInflated(View view, final Controller controller) {
                            ImageView tips_img = view.findViewById(R.id.tips_img);
                            // Only "cat" and "dog" swap the tips image; any other pet type keeps
                            // the layout's own image.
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
                                    // The flag is written only here, so a guide that is removed
                                    // some other way is shown again on the next call.
                                    controller.remove();
                                    AppPrefs.getInstance().putStringDate("mongoliaLayer1", "true");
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
                            // Runs whenever the guide goes away, so the cart view's params are set
                            // back in the shown path as well as the skipped path.
                            resetLayoutParams(rl_nav_shop_cart);
                        }
                    }).show();
        } else {
            resetLayoutParams(rl_nav_shop_cart);
        }

    }

    /**
     * The cast requires the cart view's params to be LinearLayout.LayoutParams, otherwise it
     * throws; setting them again makes the view request a new layout.
     */
    private static void resetLayoutParams(ViewGroup rl_nav_shop_cart) {
        rl_nav_shop_cart.setLayoutParams((LinearLayout.LayoutParams) rl_nav_shop_cart.getLayoutParams());
    }
}
