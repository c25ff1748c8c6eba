package app.battery;

import android.app.Application;

import com.alvatra.cleaner.phone.cleaner.speed.booster.room.MyRoomDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Stateless singleton. Each call resolves the Application from the scope and returns the usage DAO
 * from MyRoomDatabase.getDatabase.
 */
public final class DatabaseProvider extends Lambda implements Function2 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public DatabaseProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        try {
            // Both casts are unchecked. A wrong type throws ClassCastException, which the outer
            // catch rethrows unchanged.
            Scope scope = (Scope) o;
            ParametersHolder parameters = (ParametersHolder) o1;
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            Intrinsics.checkNotNullParameter(parameters, "it");
            MyRoomDatabase.Companion companion = MyRoomDatabase.Companion;
            Application application;
            try {
                // A failed lookup is replaced by an exception carrying the Koin setup hint, and
                // the original exception is not attached.
                application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
            } catch (Exception e) {
                throw new MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            return companion.getDatabase(application).usageDao();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is. The
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
