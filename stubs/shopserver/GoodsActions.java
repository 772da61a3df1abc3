/*
 * Stand-in for the shop's API server: the actions of goods detail, reviews and Q\&A, reviewing an order (J8-J10).
 */
package shopserver;

final class GoodsActions {

    private GoodsActions() {
    }

    static void register(ShopServer server) {
    }
}
