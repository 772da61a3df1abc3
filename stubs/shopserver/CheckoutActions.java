/*
 * Stand-in for the shop's API server: see CartActions.
 */
package shopserver;

final class CheckoutActions {

    private CheckoutActions() {
    }

    static void register(ShopServer server) {
    }
}
