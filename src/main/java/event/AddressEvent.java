/*
 * Immutable event with two string fields. getAddress returns the same value as the callback field.
 */
package event;

/**
 * 支付完成后发出：type 操作类型，callback 为服务端下发的回调
 */
public class AddressEvent {
    public final String type;
    public final String callback;

    public AddressEvent(String type, String callback) {
        this.type = type;
        this.callback = callback;
    }

    /** 网页收到的回调 JSON（method、param），即 callback */
    public String getAddress() {
        return callback;
    }
}
