/*
 * Object pooling built on androidx Pools. newPool wraps a synchronized pool of fixed capacity in a
 * FactoryPool, which creates objects on demand, resets them on return and keeps each Poolable's
 * released flag in step with its state.
 */
package util.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
  // Resetter that leaves objects handed back to the pool untouched.
  public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(Object object) {}
  };

  /**
   * Pools made here use EMPTY_RESETTER, so returned objects keep their contents until they are
   * reused.
   */
  public static <T extends Poolable> Pools.Pool<T> newPool(int size, Factory<T> factory) {
    Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(size);
    Resetter resetter = EMPTY_RESETTER;
    return new FactoryPool<>(pool, factory, resetter);
  }

  public interface Factory<T> {
    T create();
  }

  public interface Poolable {
    Releasable getReleasable();
  }

  public interface Resetter<T> {
    void reset(T object);
  }

  public static final class FactoryPool<T> implements Pools.Pool<T> {
    public final Pools.Pool<T> pool;
    public final Resetter<T> resetter;
    public final Factory<T> factory;

    public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // An empty pool yields null, so a new object comes from the factory; its class is logged
      // only when verbose logging is on for the FactoryPools tag.
      Object object = this.pool.acquire();
      if (object == null) {
        object = this.factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          StringBuilder stringBuilder = new StringBuilder();
          stringBuilder.append("Created new ");
          stringBuilder.append(object.getClass());
          Log.v("FactoryPools", stringBuilder.toString());
        }
      }
      // A Poolable's getReleasable must return a DefaultReleasable, or this cast throws
      // ClassCastException.
      if (object instanceof Poolable) {
        ((Releasable.DefaultReleasable) ((Poolable) object).getReleasable()).released = false;
      }
      return (T) object;
    }

    @Override
    public boolean release(T object) {
      if (object instanceof Poolable) {
        ((Releasable.DefaultReleasable) ((Poolable) object).getReleasable()).released = true;
      }
      // The resetter runs after the flag is set and before the object re-enters the pool. The
      // result is false when the pool is already full.
      this.resetter.reset(object);
      return this.pool.release(object);
    }
  }
}
