package app.model3;

import java.util.List;

import t.n_2;
import app.coroutine.context.d;

/**
 * Interface to the data layer.
 */
public interface AppDataSource {

    k.a.e2.b<List<AppEntity>> observeApps(boolean fromSystem);

    void updateApp(AppEntity app);

    /**
     * Looks up the single row for this package name, since packageName is the AppEntity primary
     * key.
     */
    AppEntity findByPackage(String packageName);

    k.a.e2.b<List<AppEntity>> observeRecentApps(boolean fromSystem);

    k.a.e2.b<List<AppEntity>> observeCachedApps(boolean fromSystem);

    Object insertApp(AppEntity appModel, d<? super n_2> continuation);

    k.a.e2.b<List<AppEntity>> observeRunningApps(boolean fromSystem);
}
