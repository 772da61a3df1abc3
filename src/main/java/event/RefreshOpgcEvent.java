package event;

/**
 * 社区页需要刷新
 */
public class RefreshOpgcEvent {
}
