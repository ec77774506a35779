/*
 * Builds object pools on androidx Pools whose acquire never comes back empty: ManagedPool wraps a
 * Pools.Pool, creates a new instance from its Factory when the wrapped pool has none, and runs a
 * Resetter on each instance as it is released. Instances that implement Poolable have their
 * PoolState marked not released on acquire and released on release. createListPool gives pools of
 * ArrayLists that are cleared on release, and createPool gives pools of any type whose instances
 * go back unchanged.
 */
package util.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public abstract class FactoryPools {
    /**
     * Its reset ignores the argument, so this one instance serves every type through the unchecked
     * cast in getNoOpResetter.
     */
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        public void reset(Object obj) {
        }
    };

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    private static final class ManagedPool<T> implements Pools.Pool<T> {
        private final Factory<T> factory;
        private final Pools.Pool<T> pool;
        private final Resetter<T> resetter;

        ManagedPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * An empty pool never returns null here, because a new instance comes from the factory.
         */
        public T acquire() {
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setReleased(false);
            }
            return result;
        }

        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setReleased(true);
            }
            // The reset runs before the instance is offered back, so it happens even when
            // SimplePool returns false because it is full and the instance is dropped.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public static <T> Pools.Pool<List<T>> createDefaultPool() {
        // At most 20 idle lists are kept; more can still be acquired, because the factory makes
        // new ones when the pool is empty.
        return createListPool(20);
    }

    /**
     * The size caps only the idle instances held, not how many can be acquired; SimplePool throws
     * IllegalArgumentException when the size is zero or less.
     */
    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        return newManagedPool(new Pools.SimplePool<>(size), new Factory<List<T>>() {
            public List<T> create() {
                return new ArrayList();
            }
        }, new Resetter<List<T>>() {
            public void reset(List<T> list) {
                list.clear();
            }
        });
    }

    /**
     * maxPoolSize follows the same rule as in createListPool, but released instances are not
     * reset, so any state they hold is carried over to the next acquire.
     */
    public static <T> Pools.Pool<T> createPool(int maxPoolSize, final Factory<T> factory) {
        return withNoOpReset(new Pools.SimplePool<>(maxPoolSize), factory);
    }

    private static <T> Pools.Pool<T> newManagedPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ManagedPool<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> getNoOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    private static <T> Pools.Pool<T> withNoOpReset(Pools.Pool<T> pool, Factory<T> factory) {
        return newManagedPool(pool, factory, getNoOpResetter());
    }
}
