/*
 * Produces a new XutilsHttpEngine from the supplied ECHttpClient builder on each createHttpEngine
 * call. No engine is cached or shared between calls.
 */
package com.allavio.android.app.api.http.factory;

import com.allavio.android.app.api.http.ECHttpClient;
import com.allavio.android.app.api.http.interfase.IHttpEngine;
import com.allavio.android.app.api.http.xutils.XutilsHttpEngine;

public class XutilsHttpEngineFactory implements HttpEngineProduce {

    @Override
    public IHttpEngine createHttpEngine(ECHttpClient.ECHttpClientBuilder builder) {
        return new XutilsHttpEngine(builder);
    }
}
