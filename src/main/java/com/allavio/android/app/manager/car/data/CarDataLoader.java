package com.allavio.android.app.manager.car.data;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;

import org.json.JSONObject;

/**
 * Loads the number of goods in the cart (appmall/cart.html?do=getCartNum, key "num") into
 * MainManager, where the tab bar's cart badge reads it.
 */
public class CarDataLoader {

    public static void load() {
        AfinalHttpUtil http = new AfinalHttpUtil(BaseApplication.getMyContext(), false);
        http.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult result, String emsg, JSONObject data) {
                if (result == ModeResult.SUCCEED && data != null) {
                    MainManager.getInstance().setCarnum(data.optInt("num"));
                }
            }
        });
        http.Post("appmall/cart.html?do=getCartNum");
    }
}
