package event;

/**
 * 列表数据已变化，收到后刷新页面显示
 */
public class DataChangedEvent {
}
