/*
 * Builds one form POST to the store API and reports its outcome to an onPostResult listener. The
 * constructor seeds fixed parameters and client settings. Callers then add pairs with addPara,
 * register a listener and call a Post variant. That variant checks connectivity, appends a passkey
 * derived from the collected pairs and hands the request to FinalHttp with a ResultCallBack. The
 * callback parses the reply, updates push and user state through getPushName, and reports through
 * dealResult or dealBug. After any response or transport failure it calls Close, which clears the
 * parameters and client, so an instance serves one request.
 */
package com.allavio.android.app.basic.http;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.basic.http.util.Jsonselovetor;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.MyCookieUtil;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.util.NetworkUtil;
import com.allavio.android.app.third.jpush.Jpushutils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

public class AfinalHttpUtil
{
  private onPostResult postResult;
  protected FinalHttp finalHttp;
  private List<ParamsInfo> ajaxParamsInfos;
  MyCookieUtil myCookie;
  private Jpushutils jpushUtil;
  Context context;
  private ShareperferencesUitl shareperferencesUitl;
  private String TAG_values = "";
  private String LoadUrl = "";
  private AjaxCallBack<Object> callBack = new ResultCallBack(this);

  private AjaxParams params;

  /**
   * Every request carries the system and version pairs, and bool adds the postsubmit pair. The
   * cookie header value is read once here, so cookies that ResultCallBack saves later reach only
   * instances created afterwards.
   */
  public AfinalHttpUtil(Context context, boolean bool)
  {
    this.context = context;
    this.finalHttp = new FinalHttp();
    this.ajaxParamsInfos = new ArrayList<>();
    this.params = new AjaxParams();
    this.myCookie = MyCookieUtil.getInstance();
    this.jpushUtil = Jpushutils.getInstance();
    this.shareperferencesUitl = ShareperferencesUitl.getInstance();
    addPara("system", "android");
    addPara("version", String.valueOf(BasicApplication.ACCESS_VERSION_VALUE));
    if (bool)
      addPara("postsubmit", "YOUR_POST_TOKEN");
    setTimeout(10000);
    setCharset("UTF-8");
    setLoadcount(2);
    this.finalHttp.addHeader("cookie", this.myCookie.getCookies());
  }

  private void Excute(String strUrl) {
    if (!NetworkUtil.isConnected(this.context)) {
      dealBug("请检查网络连接");
      return;
    }
    if ((this.ajaxParamsInfos != null) && (!this.ajaxParamsInfos.isEmpty())) {
      // The passkey is computed over the collected pairs before it is put into params. It is never
      // added to ajaxParamsInfos, so it does not feed into its own value.
      String passkey = Jsonselovetor.MD5FormatParam(this.ajaxParamsInfos);
      this.params.put("passkey", passkey);
      this.finalHttp.post(strUrl, this.params, this.callBack);
      AppLog.log("请求地址："+strUrl + this.TAG_values + "&passkey=" + passkey);
    } else {
      dealBug("参数出错,请联系开发者");
    }
  }

  final void dealBug(String message)
  {
    if (this.postResult != null) {
      this.postResult.dealResult(ModeResult.FAILED, message, null);
    }
    else
      AppLog.log("AfinalHttpUtil.dealBug:请设置回调");
  }

  final void dealResult(JSONObject jsonobject)
  {
    if (this.postResult != null) {
      this.postResult.dealResult(ModeResult.SUCCEED, "请求成功", jsonobject);
    }
    else
      AppLog.log("AfinalHttpUtil.dealResult:请设置回调");
  }

  /**
   * A missing field gives optString's empty string or optInt's zero, so login state is false
   * unless login_status is exactly 1. A mall_uid of epet_42 is stored as user id 42.
   */
  final void getPushName(JSONObject jsonObject)
  {
    String tagName = jsonObject.optString("mall_uid");
    this.jpushUtil.setTagValue(jsonObject.optString("tag"));
    this.jpushUtil.setAlias(tagName);
    this.shareperferencesUitl.setUserid(tagName.replace("epet_", ""));
    this.shareperferencesUitl.setLogoState(jsonObject.optInt("login_status") == 1);
  }

  public void Close()
  {
    if (this.ajaxParamsInfos != null) {
      this.ajaxParamsInfos.clear();
    }
    this.ajaxParamsInfos = null;
    this.params = null;
    this.myCookie = null;
    this.finalHttp = null;
  }

  public void Post()
  {
    if (TextUtils.isEmpty(this.LoadUrl))
      dealBug("请设置请求地址");
    else
      Excute(this.LoadUrl);
  }

  public void Post(String strUrl)
  {
    setUrl(strUrl);
    Excute(this.LoadUrl);
  }

  public void PostAllUrl(String url)
  {
    // Uses the URL as given, unlike Post(String), which prefixes the API base through setUrl.
    this.LoadUrl = url;
    Excute(this.LoadUrl);
  }

  public void addPara(String key, String value)
  {
    this.params.put(key, value);
    this.ajaxParamsInfos.add(new ParamsInfo(key, value));
    // TAG_values only builds the query string written to the log; the request body comes from
    // params.
    this.TAG_values =(this.TAG_values + "&" + key + "=" + value);
  }

  public void setCharset(String charset) {
    if (this.finalHttp != null)
      this.finalHttp.configCharset(charset);
  }

  public void setLoadcount(int ncount) {
    if (this.finalHttp != null)
      this.finalHttp.configRequestExecutionRetryCount(ncount);
  }

  public void setPostResult(onPostResult onPostResult) {
    this.postResult = onPostResult;
  }

  public void setTimeout(int time) {
    if (this.finalHttp != null)
      this.finalHttp.configTimeout(time);
  }

  public void setUrl(String strUrl) {
	  LoadUrl = "http://api.store.example/" + strUrl;
  }


}
