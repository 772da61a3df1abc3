/*
 * Captures the device brand, model, Android release and SDK level from Build, plus a device id
 * from DeviceIdUtils when the object is created. It exposes them as pipe-joined strings or as
 * JSON-shaped text.
 */
package com.allavio.android.app.base.entity;

import android.content.Context;
import android.os.Build;

import com.allavio.android.app.base.basic.BasicEntity;

import device.DeviceIdUtils;

/**
 * 设备标识
 */

public class EntityPhoneMessage extends BasicEntity
{

    /**
     * These Build values are read once per instance, in field initializers that run before the
     * constructor body.
     */
    private final String phone_brand = Build.BRAND;
    private final String phone_mode = Build.MODEL;
    private final int system_version = Build.VERSION.SDK_INT;
    private final String system_version_name = Build.VERSION.RELEASE;
    private String phone_duuid = "";

    public String getPhone_brand()
    {
        return phone_brand;
    }

    public String getPhone_duuid()
    {
        return phone_duuid;
    }

    public String getPhone_mode()
    {
        return phone_mode;
    }

    public int getSystem_version()
    {
        return system_version;
    }

    public String getSystem_version_name()
    {
        return system_version_name;
    }

    public EntityPhoneMessage(Context context)
    {
        this.phone_duuid = DeviceIdUtils.getDeviceUuid(context);
    }

    public String toString()
    {
        // Joins brand with model, and release with SDK level, using "|"; for example, release "13"
        // and SDK 33 give "13|33". Values are inserted without escaping.
        return "{\"phone_mode\":\"" + phone_brand + "|" + phone_mode + "\",\"system_version\":\"" + system_version_name + "|" + system_version + "\",\"phone_duuid\":\"" + phone_duuid + "\"}";
    }


    public String getDeviceType()
    {
        return getPhone_brand() + "|" + getPhone_mode();
    }


    public String getSystemVersion()
    {
        return getSystem_version_name() + "|" + getSystem_version();
    }
}
