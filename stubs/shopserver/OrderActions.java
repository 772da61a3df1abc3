/*
 * Stand-in for the shop's API server: the actions of my orders, after-sales, wallet (J18-J20).
 */
package shopserver;

final class OrderActions {

    private OrderActions() {
    }

    static void register(ShopServer server) {
    }
}
