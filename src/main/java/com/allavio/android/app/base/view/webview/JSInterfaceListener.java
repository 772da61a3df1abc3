/*
 * Receiver of calls from BaseJSLoadInterface; two arrive through its Handler, one directly on the
 * calling thread.
 */
package com.allavio.android.app.base.view.webview;

public interface JSInterfaceListener {
    void formatToJSONByWebParam(String jsonStr);

    void jsCallNatvieHiddenRihtMenu(boolean hidden);

    void closeAlertWebViewAndCallTargetByJson(String json);
}
