/*
 * Stand-in for the shop's API server: the goods lists, brand pages, search and videos of the catalogue area (J6, J7,
 * J28), registered from CatalogActions.
 */
package shopserver;

final class CatalogListActions {

    private CatalogListActions() {
    }

    static void register(ShopServer server) {
    }
}
