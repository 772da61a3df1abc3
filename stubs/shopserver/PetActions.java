/*
 * Stand-in for the shop's API server: the actions of my pets, the time album, subscriptions (J21-J23).
 */
package shopserver;

final class PetActions {

    private PetActions() {
    }

    static void register(ShopServer server) {
    }
}
