/*
 * On app start, runs the base setup, calls AppConfig.destroyActivities, then builds a debuggable
 * router configuration that registers two modules and initializes Router with it.
 */
package com.allavio.android.app.goods.independent;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.devin.router.Configuration;
import com.allavio.devin.router.Router;

import app.config.AppConfig;

public class GoodsDetailsApplication extends BasicApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.destroyActivities();

        //路由地址注册
        Configuration configuration = new Configuration.Builde()
                .setDebuggable(true)
                .registerModules("base_module", "commodity_details_module")
                .builde();
        // The configuration must be fully built before the router is initialized with it.
        Router.initialize(configuration);
    }
}
