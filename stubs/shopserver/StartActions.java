/*
 * Stand-in for the shop's API server: the actions of the start path: app init, version, dialogs, test screens (J1, J2, J33-J35).
 */
package shopserver;

final class StartActions {

    private StartActions() {
    }

    static void register(ShopServer server) {
    }
}
