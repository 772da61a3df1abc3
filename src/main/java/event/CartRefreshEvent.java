package event;

/**
 * 购物车需要刷新
 */
public class CartRefreshEvent {
}
