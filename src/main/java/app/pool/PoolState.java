/*
 * Holds a volatile in-pool flag, so updates to it are seen across threads.
 */
package app.pool;

/**
 * 池化对象的状态：FactoryPools 在取出时置为不在池中，放回时置为在池中
 */
public class PoolState {

    private volatile boolean inPool;

    public void setInPool(boolean inPool) {
        this.inPool = inPool;
    }
}
