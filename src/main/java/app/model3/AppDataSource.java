package app.model3;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Interface to the data layer.
 */
public interface AppDataSource {

    Flow<List<AppEntity>> observeByBoost(boolean boosted);

    void updateApp(AppEntity app);

    /**
     * Looks up the row for this package name; with more than one, the first read is returned.
     */
    AppEntity findByPackage(String packageName);

    Flow<List<AppEntity>> observeByPowerSaver(boolean powerSaved);

    Flow<List<AppEntity>> observeByCooler(boolean cooled);

    Object insertApp(AppEntity appModel, Continuation<? super Unit> continuation);

    Flow<List<AppEntity>> observeByJunkClean(boolean junkCleaned);
}
