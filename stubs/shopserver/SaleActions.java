/*
 * Stand-in for the shop's API server: the actions of sales and promotions, offers, invites and partners (J24-J26).
 */
package shopserver;

final class SaleActions {

    private SaleActions() {
    }

    static void register(ShopServer server) {
    }
}
