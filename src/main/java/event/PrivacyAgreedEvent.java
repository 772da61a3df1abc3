package event;

/**
 * 用户同意了隐私协议
 */
public class PrivacyAgreedEvent {
}
