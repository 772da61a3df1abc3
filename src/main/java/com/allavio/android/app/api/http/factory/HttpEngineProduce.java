/*
 * Factory contract that turns an ECHttpClient builder into an IHttpEngine.
 */
package com.allavio.android.app.api.http.factory;

import com.allavio.android.app.api.http.ECHttpClient;
import com.allavio.android.app.api.http.interfase.IHttpEngine;

public interface  HttpEngineProduce {
    public IHttpEngine createHttpEngine(ECHttpClient.ECHttpClientBuilder builder);
}
