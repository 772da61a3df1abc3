/*
 * Application startup: after the base class's setup it initializes SystemConfig, then initializes
 * the router in debug mode with the "app" and "home_module" modules registered.
 */
package com.allavio.android.home.independent;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.devin.router.Configuration;
import com.allavio.devin.router.Router;

public class HomeApplication extends BasicApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        SystemConfig.initByApplication();
        Router.initialize(new Configuration.Builde().setDebuggable(true)
                .registerModules("app", "home_module")
                .builde());
    }
}
