/*
 * Receives the FinalHttp outcome for one AfinalHttpUtil and routes it back to that owner. On
 * success it saves the client's cookies, parses the body as JSON, updates push and user state, and
 * delivers the object. Empty or unparsable bodies and transport failures become failure reports.
 * Both paths end by calling the owner's Close.
 */
package com.allavio.android.app.basic.http;

import android.text.TextUtils;

import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.util.NetworkUtil;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

class ResultCallBack extends AjaxCallBack<Object>
{
  ResultCallBack(AfinalHttpUtil afinalhttputil)
  {
    this.host = afinalhttputil;
  }

  final AfinalHttpUtil host;

  @Override
  public void onFailure(Throwable t, int errorNo, String strMsg)
  {
    super.onFailure(t, errorNo, strMsg);
    if (!NetworkUtil.isConnected(this.host.context))
      this.host.dealBug("请检查网络连接");
    else
      this.host.dealBug("连接超时,请重试！");
    this.host.Close();
  }

  @Override
  public void onLoading(long count, long current)
  {
    super.onLoading(count, current);
  }

  @Override
  public void onSuccess(Object t)
  {
    super.onSuccess(t);
    if (this.host.myCookie != null) {
      List<Cookie> cookies = ((DefaultHttpClient)this.host.finalHttp.getHttpClient())
    		  .getCookieStore()
    		  .getCookies();
      this.host.myCookie.setCookie(cookies);
    }
    if (TextUtils.isEmpty(t.toString()))
    {
      this.host.dealBug("数据空, 请重试！");
    }
    else {
      try {
        JSONObject jsonobject =new JSONObject(t.toString());
        AppLog.logInfo("apiResult:"+jsonobject.toString());
        // Runs before dealResult, so the stored user id and login state are already updated when
        // the listener sees the reply. An exception thrown here is caught below and reported as a
        // format failure.
        this.host.getPushName(jsonobject);
        this.host.dealResult(jsonobject);
      }
      catch (Exception e) {
    	  e.printStackTrace();
    	  AppLog.logInfo("apiResult:"+t.toString());
          this.host.dealBug("数据格式异常,请重试");
      }
    }
		this.host.Close();
  }
}
