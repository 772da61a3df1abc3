/*
 * Immutable event holding one string; getMessage and getParams both return it unchanged.
 */
package event;

/**
 * 分享结果（"true" / "false"），网页通过 JS 参数拿到
 */
public class ShareEvent {

    private final String message;

    public ShareEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getParams() {
        return message;
    }
}
