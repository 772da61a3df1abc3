/*
 * Stand-in for the shop's API server: Partner actions (registered from SaleActions).
 */
package shopserver;

final class PartnerActions {

    private PartnerActions() {
    }

    static void register(ShopServer server) {
    }
}
