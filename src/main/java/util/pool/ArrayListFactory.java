/*
 * Pool factory that creates a fresh empty ArrayList whenever a pool has none to reuse.
 */
package util.pool;

import java.util.ArrayList;

public class ArrayListFactory implements FactoryPools.Factory {
  @Override
  public Object create() {
    return new ArrayList<>();
  }
}
