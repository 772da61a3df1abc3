/*
 * Runs a form-encoded HTTP POST on an AsyncTask background thread and hands the parsed JSON reply
 * to an onPostRs callback on the UI thread. Form fields build up in nameValuePairs through
 * addData, starting with the fields the constructor adds, so any further addData calls must come
 * before execute. doInBackground posts to the URL given as the first execute argument through
 * getDataByCookie, which passes the request to MyCookie before sending and gives it the received
 * cookies on a 200 reply. onPostExecute turns a null or empty body into dealRs(null), so setPostRs
 * must be called before the task finishes.
 */
package com.allavio.android.app.util;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帶保存cookies的代表異步操作
 *
 */
public class SavecookieData extends AsyncTask<String, Object, String> {
    private List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
    private Context context;
    private MyCookie myCookie;

    /**
     * isFrom adds a second fixed field after privateKey, and both are sent with every request from
     * this task.
     */
    public SavecookieData(boolean isFrom, Context context) {
        this.context = context;
        myCookie = MyCookie.getInstance(context);
        addData("privateKey", "YOUR_PRIVATE_KEY");
        if (isFrom)
            addData("postsubmit", "YOUR_POSTSUBMIT_KEY");
    }

    public void addData(String key, String value) {
        nameValuePairs.add(new BasicNameValuePair(key, value));

    }

    private onPostRs postRs;

    public void setPostRs(onPostRs postRs) {

        this.postRs = postRs;
    }

    @Override
    protected String doInBackground(String... args) {
        // Only args[0] is used, as the POST URL; any further execute arguments are ignored.
        return getDataByCookie(args[0], nameValuePairs);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        JSONObject jsonObject;
        try {

            // The empty string comes from the exception path of getDataByCookie and null comes
            // from a non-200 status, so both reach the callback as null.
            if (result == null || result.equals("")) {
                postRs.dealRs(null);
            } else {
                System.out.println("请求数据源资源:" + result);
                jsonObject = new JSONObject(result);
                System.out.println("请求数据json：" + jsonObject);
                postRs.dealRs(jsonObject);
            }

        } catch (JSONException e) {
            // A body that is not a JSON object shows a toast and still calls the callback with
            // null, so callers see a single failure signal.
            Toast.makeText(context, "数据出现异常，请反馈！",
                    Toast.LENGTH_SHORT).show();

            postRs.dealRs(null);
            e.printStackTrace();
        }

    }

    /**
     * 帶上本地cookie提交請求，並保存返回的cookie
     */
    public String getDataByCookie(String action, List<NameValuePair> pairs) {
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            String resultJson = null;
            // A fresh store on each call means the cookies later handed to myCookie are only those
            // set during this exchange.
            client.setCookieStore(new BasicCookieStore());
            client.getParams().setParameter(
                    CoreConnectionPNames.CONNECTION_TIMEOUT, 8000);
            HttpPost httpPost = new HttpPost(action);
            HttpEntity entity = null;
            if (pairs != null) {
                entity = new UrlEncodedFormEntity(pairs, HTTP.UTF_8);
                httpPost.setEntity(entity);
            }
            myCookie.addCookies(httpPost);
            HttpResponse response = client.execute(httpPost);
            if (response.getStatusLine().getStatusCode() == 200) {
                myCookie.setCookie(client.getCookieStore().getCookies());
                entity = response.getEntity();
                InputStream is = entity.getContent();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte bs[] = new byte[1024];
                int len = 0;
                try {
                    while ((len = is.read(bs)) != -1) {
                        byteArrayOutputStream.write(bs, 0, len);
                    }
                } finally {
                    is.close();
                }
                // The body is decoded with the platform default charset, while the request body is
                // encoded as UTF-8.
                resultJson = new String(byteArrayOutputStream.toByteArray());
            }
            return resultJson;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs on every path, including the return inside the try, so the connection
            // manager is always shut down.
            client.getConnectionManager().shutdown();
        }

        return "";
    }

    /***
     * 請求結果的回調接口
     *
     */
    public interface onPostRs {
        public void dealRs(JSONObject jsonObject);
    }
}
