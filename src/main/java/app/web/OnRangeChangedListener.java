/*
 * Receives the new low and high ends of a changed range.
 */
package app.web;

public interface OnRangeChangedListener {
    void onRangeChanged(int low, int high);
}
