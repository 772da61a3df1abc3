/*
 * Stand-in for the shop's API server: the actions of home, pet type, category, goods lists, brands, search, videos (J3-J7, J28).
 */
package shopserver;

final class CatalogActions {

    private CatalogActions() {
    }

    static void register(ShopServer server) {
    }
}
