/*
 * Shows a goods item's send_package label in a TextView. When the package is absent the view is
 * hidden. Otherwise the view shows the title and takes the background and text colours only when
 * they are non-empty.
 */
package app.analytics;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.entity.EntityGoodsInfo;
import com.allavio.android.app.entity.EntityPackage;

import app.util.RandomColor;
import app.util.StringUtils;

/**
 * 商品send_package标签文本绑定
 */
public class SendPackageBinder {

    public static void bindSendPackage(TextView tvTitle, EntityGoodsInfo goods) {

        try {
            EntityPackage send_package = goods.getSend_package();
            if (null != send_package) {
                tvTitle.setVisibility(View.VISIBLE);
                // A null title is shown as empty text.
                tvTitle.setText(StringUtils.nullToEmpty(send_package.getTitle()));
                String color = send_package.getColor();
                String background_color = send_package.getBackground_color();
                //背景色
                if (!TextUtils.isEmpty(background_color)) {
                    tvTitle.setBackgroundColor(RandomColor.Companion.parseColor(background_color));
                    // Alpha 204 out of 255 gives about 80% opacity. The call must come after
                    // setBackgroundColor, because it acts on the background drawable that call
                    // sets.
                    tvTitle.getBackground().setAlpha(204);
                }
                //文字色
                if (!TextUtils.isEmpty(color)) {
                    tvTitle.setTextColor(RandomColor.Companion.parseColor(color));
                }
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
