package com.allavio.android.app.manager.data.init;

import app.config.AppConfig;

/**
 * Start-up data of the older welcome screen: reads back the warehouse and pet kind kept from the
 * last run.
 */
public class DataInitializer {

    public static void init() {
        AppConfig.initSharedStores();
    }
}
