package com.allavio.android.app.manager.config.loader;

import com.allavio.android.app.base.config.SystemConfig;

import app.config.AppConfig;

/**
 * Loads the request configuration (pet kind, warehouse, channel) that the older screens' requests
 * send from SystemConfig; runs after DataInitializer.init has read the stored values back.
 */
public class ConfigLoader {

    public static void load() {
        SystemConfig.ACCESS_PET_TYPE_VALUE = AppConfig.petType;
        SystemConfig.setMyWid(AppConfig.getWid());
        SystemConfig.CHANNELNAME = AppConfig.channelName;
    }
}
