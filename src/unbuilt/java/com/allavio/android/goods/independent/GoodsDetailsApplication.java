/*
 * Lets the goods-details module run as its own application. After the base setup it initializes
 * the app constants, then the router, with debugging on and the base and goods-details modules
 * registered.
 */
package com.allavio.android.goods.independent;

import com.allavio.android.app.base.config.AppConstants;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.devin.router.Configuration;
import com.allavio.devin.router.Router;

public class GoodsDetailsApplication extends BasicApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        AppConstants.init();

        Router.initialize(
            new Configuration.Builde()
                             .setDebuggable(true)
                             .registerModules("base_module", "commodity_details_module")
                             .builde()
        );
    }
}
