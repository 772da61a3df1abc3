/*
 * Callback for selection changes, given the old and current positions.
 */
package app.selection;

public interface SelectionListener {
    public void onSelectionChanged(int old, int current);
    public void setCurrent(int current);
}
