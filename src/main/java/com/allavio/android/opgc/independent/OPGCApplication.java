/*
 * Sets up the process once at start: after the base setup it calls AppConfig.destroyActivities,
 * then starts Router in debuggable mode with the two module names base_module and opgc_module.
 */
package com.allavio.android.opgc.independent;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.devin.router.Configuration;
import com.allavio.devin.router.Router;

import app.config.AppConfig;

public class OPGCApplication extends BasicApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.destroyActivities();
        Router.initialize(new Configuration.Builde()
                .setDebuggable(true)
                .registerModules("base_module", "opgc_module")
                .builde());
    }
}
