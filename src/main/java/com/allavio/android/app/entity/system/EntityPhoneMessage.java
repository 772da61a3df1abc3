/*
 * Captures the device's brand, model, SDK level and release name from Build when the object is
 * created, plus a device identifier fetched through DeviceIdUtils with the application context.
 * toString builds a small JSON string by hand. It packs brand and model into phone_mode and
 * release name and SDK level into system_version, each pair joined by a pipe; getDeviceType and
 * getSystemVersion return those same two pipe-joined strings.
 */
package com.allavio.android.app.entity.system;

import android.os.Build;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicApplication;

import device.DeviceIdUtils;

public class EntityPhoneMessage extends BasicEntity {
  /**
   * 手机品牌
   */
  private final String phone_brand = Build.BRAND;
  /**
   * 手机型号
   */
  private final String phone_mode = Build.MODEL;
  /**
   * 系统版本号
   */
  private final int system_version = Build.VERSION.SDK_INT;
  /**
   * 手机的系统名称
   */
  private final String system_version_name = Build.VERSION.RELEASE;
  /**
   * 手机的设备识别码
   */
  private String phone_duuid = "";

  /**
   * 构造函数
   */
  public EntityPhoneMessage() {

    phone_duuid = DeviceIdUtils.getDeviceUuid(BasicApplication.getMyContext());

  }

  /**
   * 格式化成json
   */
  @Override
  public String toString() {
    String result =
      "{\"phone_mode\":\"" + phone_brand + "|" + phone_mode + "\",\"system_version\":\""
        + system_version_name + "|" + system_version + "\",\"phone_duuid\":\""
        + phone_duuid + "\"}";
    return result;
  }

  /**
   * 获取系统版本
   *
   * @return
   */
  public String getSystemVersion() {
    // Release name first, then SDK level, e.g. "13|33", matching the system_version part of
    // toString.
    return getSystem_version_name() + "|" + getSystem_version();
  }

  /**
   * 获取设备型号
   *
   * @return
   */
  public String getDeviceType() {
    return getPhone_brand() + "|" + getPhone_mode();
  }

  public String getPhone_brand() {
    return phone_brand;
  }

  public String getPhone_mode() {
    return phone_mode;
  }

  public int getSystem_version() {
    return system_version;
  }

  public String getSystem_version_name() {
    return system_version_name;
  }

  public String getPhone_duuid() {
    return phone_duuid;
  }

}
