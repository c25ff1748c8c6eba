/*
 * Supplies the usage DAO as a two-argument function with one shared INSTANCE. Each call to i casts
 * its first argument to a scope and resolves the Application through that scope, then returns
 * usageDao() from the database that MyRoomDatabase.Companion.getDatabase gives for that
 * Application.
 */
package app.battery;

import android.app.Application;

import com.alvatra.cleaner.phone.cleaner.speed.booster.room.MyRoomDatabase;

import t.t.b.p_2;
import t.t.c.j;
import t.t.c.k_2;
import t.t.c.t_2;

public final class DatabaseProvider extends k_2 implements p_2 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public DatabaseProvider() {
        super(2);
    }

    @Override
    public Object i(Object o, Object o1) {
        try {
            v.a.c.p.a scope = (v.a.c.p.a) o;
            v.a.c.m.a parameters = (v.a.c.m.a) o1;
            j.e(scope, "$receiver");
            j.e(parameters, "it");
            MyRoomDatabase.Companion companion = MyRoomDatabase.Companion;
            Application application;
            try {
                // Any exception from this lookup is replaced by an error that points to the
                // androidContext() setup, so the report names the missing configuration rather
                // than the raw lookup failure.
                application = (Application) scope.a(t_2.a(Application.class), null, null);
            } catch (Exception e) {
                throw new v.a.a.a.a("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            return companion.getDatabase(application).usageDao();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
