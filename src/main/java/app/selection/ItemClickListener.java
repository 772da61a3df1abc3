/*
 * Callback that receives the position of a clicked item.
 */
package app.selection;

public interface ItemClickListener {
    public void onItemClick(int position);
}
