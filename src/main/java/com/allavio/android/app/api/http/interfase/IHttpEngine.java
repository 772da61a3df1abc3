/*
 * Base engine type returned by the factories. Each of its six methods takes no arguments and does
 * nothing here.
 */
package com.allavio.android.app.api.http.interfase;

public class IHttpEngine {
    public void httpGet(){


    }

    public void httpPost(){

    }

    public void httpPut(){

    }

    public void httpDelete(){

    }

    public void upload(){

    }

    public void download(){

    }
}
