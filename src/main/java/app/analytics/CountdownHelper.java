/*
 * Starts the title countdown at zero when the sale data carries no list entries; saleData must be
 * non-null.
 */
package app.analytics;

import android.text.TextUtils;

import com.allavio.android.app.view.countdown.AnimCountdownText;

import org.json.JSONObject;

public class CountdownHelper {

    /**
     * 销售列表为空时，以 0 开始倒计时
     * @param saleData 商品的销售有关的数据
     * @param titleCountDown 标题上的倒计时动画
     */
    public static void startCountDownIfEmpty(JSONObject saleData, AnimCountdownText titleCountDown){
        if(titleCountDown == null){
            return;
        }
        String list = saleData.optString("list");
        // optString returns an empty string for a missing key, so absent, "[]" and "{}" lists all
        // start the countdown.
        if("[]".equals(list) || "{}".equals(list) || TextUtils.isEmpty(list)){
            titleCountDown.startCountDown(0);
        }
    }
}
