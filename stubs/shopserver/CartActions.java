/*
 * Stand-in for the shop's API server: the actions of cart, checkout, payment, addresses (J11-J14).
 */
package shopserver;

final class CartActions {

    private CartActions() {
    }

    static void register(ShopServer server) {
    }
}
