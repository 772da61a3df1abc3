/*
 * Stand-in for the shop's API server: the actions of Wallet (registered from OrderActions).
 */
package shopserver;

final class WalletActions {

    private WalletActions() {
    }

    static void register(ShopServer server) {
    }
}
