package com.alvatra.cleaner.phone.cleaner.speed.booster.room;

import android.content.Context;

import app.model3.AppDataSource;

import p.x.m;

import t.t.c.f;
import t.t.c.j;

/**
 * Database holding usage_table. Obtain it through Companion.getDatabase so the process shares one
 * instance.
 */
public abstract class MyRoomDatabase extends m {

    public abstract AppDataSource usageDao();

    public static final Companion Companion = new Companion(null);

    /**
     * Volatile so the unlocked read in getDatabase sees a fully built instance published by
     * another thread.
     */
    public static volatile MyRoomDatabase INSTANCE;

    // The schema is the same in versions 1 and 2, so the migration has nothing to run.
    public static final p.x.t.a MIGRATION_1_2 = new p.x.t.a(1, 2) {

        @Override
        public void a(p.z.a.b database) {

        }
    };

    public static final class Companion {
        public Companion(f marker) {
        }

        public final MyRoomDatabase getDatabase(Context context) {
            j.e(context, "context");
            MyRoomDatabase myRoomDatabase = INSTANCE;
            if (myRoomDatabase == null) {
                // Re-read under the lock so two racing first callers build only one database.
                synchronized (this) {
                    myRoomDatabase = INSTANCE;
                    if (myRoomDatabase == null) {
                        // The application context keeps the shared instance from holding on to an
                        // Activity.
                        m.a builder = p.s.q0.a.e(context.getApplicationContext(), MyRoomDatabase.class, "usage_database_new");
                        builder.a(MIGRATION_1_2);
                        myRoomDatabase = INSTANCE = (MyRoomDatabase) builder.b();
                    }
                }
            }

            return myRoomDatabase;
        }
    }
}
