/*
 * Callback that receives the text of an activity alert once it has loaded.
 */
package app.web;

public interface OnActivityAlertListener {
    void onLoadActivityAlert(String text);
}
