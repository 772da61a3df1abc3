/*
 * Event whose int type is passed to the BaseClickEvent constructor.
 */
package event;

import com.allavio.android.app.base.otto.BaseClickEvent;

/**
 * 收货地区 / 仓库变化
 */
public class PlaceChangedEvent extends BaseClickEvent {
    public PlaceChangedEvent(int type) {
        super(type);
    }
}
