/*
 * Shows a loading indicator with text, and hides it with a flag saying whether retry is offered.
 */
package app.web;

public interface ProgressLoadingListener {
    void showProgressLoading(String text);

    void hideProgressLoading(boolean hasRetry);
}
