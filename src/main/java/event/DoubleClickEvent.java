/*
 * Event carrying an int type, which it passes to the BaseClickEvent constructor.
 */
package event;

import com.allavio.android.app.base.otto.BaseClickEvent;

/**
 * 底部导航再次点击当前页：type 为页码（0 首页 … 4 社区）
 */
public class DoubleClickEvent extends BaseClickEvent {
    public DoubleClickEvent(int type) {
        super(type);
    }
}
