package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

    private static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    @NonNull
    private static <T extends Poolable> Pools.Pool<T> wrapPool(@NonNull Pools.Pool<T> pool,
                                                               @NonNull ObjectFactory<T> factory) {
        return newPoolWrapper(pool, factory, FactoryPools.<T>noOpResetter());
    }

    @NonNull
    private static <T> Pools.Pool<T> newPoolWrapper(@NonNull Pools.Pool<T> pool,
                                                    @NonNull ObjectFactory<T> factory,
                                                    @NonNull Resetter<T> resetter) {
        return new PoolWrapper<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private static <T> Resetter<T> noOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    public interface Poolable {

        @NonNull
        PoolState getPoolState();
    }

    /**
     * Creates a new synchronized pool of {@link Poolable} objects that creates new objects
     * with the given factory when the pool is empty.
     *
     * @param size          The maximum number of objects held by the pool.
     * @param objectFactory The factory to use to create new objects when the pool is empty.
     * @param <T>           The type of object to store in the pool.
     * @return A new pool.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(int size,
                                                               @NonNull ObjectFactory<T> objectFactory) {
        return wrapPool(new Pools.SynchronizedPool<T>(size),  objectFactory);
    }


    /**
     * @return A new synchronized pool of {@link List}s with the default size of 20.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        return createListPool(20);
    }

    /**
     * Create a new synchronized pool of {@link List}s with the given maximum size.
     *
     * @param size The maximum number of lists held by the pool.
     * @param <T>  The type of object contained in the list.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        return newPoolWrapper(new Pools.SynchronizedPool<List<T>>(size),
                new ObjectFactory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                }, new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        object.clear();
                    }
                });
    }

    /**
     * A factory used to create new objects.
     *
     * @param <T> The type of object to be created.
     */
    public interface ObjectFactory<T> {
        /**
         * Create a new object.
         */
        T create();
    }

    /**
     * Implement to reset state in an object before it is returned to a pool.
     *
     * @param <T> The type of object we're resetting.
     */
    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    /**
     * Pool wrapper that creates objects on demand, updates the {@link FactoryPools.Poolable#getPoolState()}
     * of {@link FactoryPools.Poolable} objects and resets objects when they are released.
     *
     * @param <T> The type of object in the pool.
     */
    private static final class PoolWrapper<T> implements Pools.Pool<T> {
        private final Pools.Pool<T> pool;
        private final ObjectFactory<T> factory;
        private final Resetter<T> resetter;

        PoolWrapper(@NonNull Pools.Pool<T> pool, @NonNull ObjectFactory<T> factory,
                    @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        //从池中取出对象
        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setInPool(false);
            }
            return result;
        }


        //释放对象到池中
        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setInPool(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
