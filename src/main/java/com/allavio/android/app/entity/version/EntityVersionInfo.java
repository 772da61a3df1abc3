package com.allavio.android.app.entity.version;

import android.text.TextUtils;

import org.json.JSONObject;

public class EntityVersionInfo {

  /**
   * 当前版本的appid
   */
  private String appid = "";

  /**
   * Default used when the server gives no version, so isNeedChange is false until a newer one is
   * set.
   */
  private float version = 3.10f;

  private boolean enforce_update = false;
  /**
   * 版本更新时所说明的内容信息
   */
  private String version_msg = "";

  /**
   * 判断当前服务器的版本是否需要进行更新安装
   *
   * @return
   */
  public boolean isNeedChange() {

    // Update is needed only when the server version is strictly above 3.62; comparing as float
    // means "3.7" counts higher than "3.62".
    return Float.parseFloat("3.62") < getVersion();
  }


  public String getContent() {

    // getVersion is a float, so "%s" prints e.g. 3.7 rather than the server's exact text.
    return String.format("当前版本：%s<br/>最新版本：%s<br/>更新内容：%s<br/>", "3.62", getVersion(), getVersion_msg());
  }

  /**
   * 格式化内容信息
   *
   * @param item
   */
  public void formatDataByJson(JSONObject item) {
    if (item != null) {
      this.setAppid(item.optString("appid"));
      this.setVersion(item.optString("version"));
      this.setVersion_msg(item.optString("version_msg"));
      this.setEnforce_update(item.optInt("enforce_update") == 1);
    }
  }

  /**
   * @return the appid
   */
  public String getAppid() {
    return appid;
  }

  /**
   * @param appid the appid to set
   */
  public void setAppid(String appid) {
    this.appid = appid;
  }

  /**
   * @return the version
   */
  public float getVersion() {
    return version;
  }

  /**
   * @param version the version to set
   */
  public void setVersion(String version) {
    // Empty input keeps the previous version; non-numeric text throws NumberFormatException out of
    // formatDataByJson.
    if (!TextUtils.isEmpty(version)) {
      this.version = Float.parseFloat(version);
    }
  }

  /**
   * @return the version_msg
   */
  public String getVersion_msg() {
    return version_msg;
  }

  /**
   * @param version_msg the version_msg to set
   */
  public void setVersion_msg(String version_msg) {
    this.version_msg = version_msg;
  }

  /**
   * @return the enforce_update
   */
  public boolean isEnforce_update() {
    return enforce_update;
  }

  /**
   * @param enforce_update the enforce_update to set
   */
  public void setEnforce_update(boolean enforce_update) {
    this.enforce_update = enforce_update;
  }


}
