/*
 * Stand-in for the shop's API server: the actions of register and log in, settings and security, the me tab, messages (J15-J17, J32).
 */
package shopserver;

final class AccountActions {

    private AccountActions() {
    }

    static void register(ShopServer server) {
    }
}
