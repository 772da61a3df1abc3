/*
 * Stand-in for the shop's API server: the actions of Return (registered from OrderActions).
 */
package shopserver;

final class ReturnActions {

    private ReturnActions() {
    }

    static void register(ShopServer server) {
    }
}
