/*
 * Stand-in for the shop's API server: see CartActions.
 */
package shopserver;

final class PayActions {

    private PayActions() {
    }

    static void register(ShopServer server) {
    }
}
