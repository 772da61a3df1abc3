package event;

/**
 * 支付完成后回传给网页：type 为来源（"1" 订单支付），address 为网页给的回调 JSON（method、param）
 */
public class AddressEvent {

    private final String type;
    private final String address;

    public AddressEvent(String type, String address) {
        this.type = type;
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }
}
