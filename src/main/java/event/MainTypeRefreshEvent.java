package event;

/**
 * 分类页需要刷新（宠物类型切换后）
 */
public class MainTypeRefreshEvent {
}
