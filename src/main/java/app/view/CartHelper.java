/*
 * Adds one unit of a goods item to the cart. It builds the gid, extend_pam and quantity parameters
 * and passes them to ManagerCart with the current screen as the host activity.
 */
package app.view;

import android.app.Activity;
import android.content.Context;

import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.manager.cart.ManagerCart;

import java.util.HashMap;

import org.json.JSONObject;

public class CartHelper {
    
    public static void addGoodsToCart(Context context, GoodsInfo spuInfo, JSONObject skuInfo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("buynum","1");
        map.put("gid",spuInfo.getGid());
        map.put("extend_pam",spuInfo.getExtend_pam());
        Activity curActivity = MyActivityManager.getInstance().getCurrentActivity();
        // Falls back to the tab activity when no current activity is tracked.
        if (curActivity == null) {
            curActivity = TabActivity.instance;
        }
        // The add-cart call takes a BaseActivity, so nothing is sent when the chosen activity is
        // not one.
        if (curActivity instanceof BaseActivity){
            BaseActivity ac = (BaseActivity)curActivity;
            ManagerCart.getInstance().GoHttpAddCart(24,context,ac,map);
        }
    }
}
