/*
 * Event whose int type is passed to the BaseClickEvent constructor.
 */
package event;

import com.allavio.android.app.base.otto.BaseClickEvent;

/**
 * 订单详情里的按钮操作，type 为操作类型
 */
public class OrderEvent extends BaseClickEvent {
    public OrderEvent(int type) {
        super(type);
    }
}
