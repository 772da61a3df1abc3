/*
 * Stand-in for the shop's API server: the actions of content, web pages, share, images (J27, J29-J31).
 */
package shopserver;

final class ContentActions {

    private ContentActions() {
    }

    static void register(ShopServer server) {
    }
}
