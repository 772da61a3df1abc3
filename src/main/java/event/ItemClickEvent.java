/*
 * Click event that passes the clicked item position to the BaseClickEvent base.
 */
package event;

import com.allavio.android.app.base.otto.BaseClickEvent;

public class ItemClickEvent extends BaseClickEvent {
    public ItemClickEvent(int position) {
        super(position);
    }
}
