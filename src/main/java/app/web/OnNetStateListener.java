/*
 * Two callbacks: one for network success and one for a reload request.
 */
package app.web;

public interface OnNetStateListener {
    void onNetSuccess();

    void onReloadNet();
}
