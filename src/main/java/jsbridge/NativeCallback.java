/*
 * Receives the web bridge calls, and isOwnPage gates access to native cookies.
 */
package jsbridge;

public interface NativeCallback {


    void onLocalCall(String json);

    void onCloseAndCall(String json);

    void setMenuHidden(boolean hide);

    /** 当前页面是否本站网页（只有本站网页可取原生Cookie） */
    boolean isOwnPage();
}
