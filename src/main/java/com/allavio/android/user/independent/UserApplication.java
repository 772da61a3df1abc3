/*
 * Sets up the application process: after the base initialisation, it calls
 * AppConfig.destroyActivities and then initialises the Router with a debuggable configuration that
 * registers the "app" and "user_module" modules.
 */
package com.allavio.android.user.independent;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.devin.router.Configuration;
import com.allavio.devin.router.Router;

import app.config.AppConfig;

public class UserApplication extends BasicApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.destroyActivities();
        Configuration configuration = new Configuration.Builde()
                .setDebuggable(true)
                .registerModules("app","user_module").builde();
        Router.initialize(configuration);
    }
}
