/*
 * Release state for pooled objects: FactoryPool sets DefaultReleasable's released flag, and
 * release throws once that flag is true.
 */
package util.pool;

public abstract class Releasable {
  public abstract void release();

  private Releasable() {}

  public static class DefaultReleasable extends Releasable {

    public volatile boolean released;

    @Override
    public void release() {
      if (this.released) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
