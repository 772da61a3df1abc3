/*
 * The static initializer creates a single ServiceImpl when the class is first used, and getService
 * returns that same instance on each call.
 */
package app.holder;

import adapter.loadmore.ServiceImpl;
import adapter.loadmore.ServiceInterface;

public final class ServiceHolder {

    private static ServiceInterface service;

    private ServiceHolder() {
    }

    static {
        new ServiceHolder();
        service = new ServiceImpl();
    }


    public static final ServiceInterface getService() {
        return service;
    }
}
