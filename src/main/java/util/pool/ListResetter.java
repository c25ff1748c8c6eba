/*
 * Pool resetter that clears each returned List so that it is reused empty.
 */
package util.pool;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {
  @Override
  public void reset(Object object) {
    ((List) object).clear();
  }
}
