/*
 * Declares the app's Room database with one DAO and keeps a single process-wide instance of it.
 * Companion.getDatabase builds that instance on first use from the application context, under the
 * file name usage_database_new with the empty 1-to-2 migration registered, and returns the same
 * object on every later call; the static getDatabase only forwards to it.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.room;

import android.content.Context;

import app.model3.AppDataSource;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MyRoomDatabase extends RoomDatabase {

    public abstract AppDataSource usageDao();

    public static final Companion Companion = new Companion(null);

    // The form Kotlin callers use: Kotlin sees Companion as a nested class, not a companion object.
    public static MyRoomDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    /**
     * Read without a lock on the fast path of getDatabase, so volatile lets another thread see a
     * fully built database; it is written only inside the synchronized block.
     */
    public static volatile MyRoomDatabase INSTANCE;

    // The schema is the same in versions 1 and 2, so the migration has nothing to run.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {

        }
    };

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final MyRoomDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            MyRoomDatabase myRoomDatabase = INSTANCE;
            if (myRoomDatabase == null) {
                synchronized (this) {
                    myRoomDatabase = INSTANCE;
                    // The second null check under the lock makes two threads that both saw null
                    // build only one database.
                    if (myRoomDatabase == null) {
                        RoomDatabase.Builder<MyRoomDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), MyRoomDatabase.class, "usage_database_new");
                        builder.addMigrations(MIGRATION_1_2);
                        myRoomDatabase = INSTANCE = builder.build();
                    }
                }
            }

            return myRoomDatabase;
        }
    }
}
