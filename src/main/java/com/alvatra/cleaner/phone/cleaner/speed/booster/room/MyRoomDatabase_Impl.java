/*
 * Implements the Room database for a single table, usage_table. createOpenHelper gives Room a
 * schema-version-2 delegate that creates or drops the table, records the schema hash, forwards
 * create, open and destructive-migration events to the registered callbacks, and checks on open
 * that the table on disk matches the expected columns; the helper itself comes from the configured
 * open-helper factory. createInvalidationTracker watches usage_table for changes, clearAllTables
 * empties it, and usageDao hands out one lazily created UsageDao.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.room;

import android.content.Context;

import app.model3.AppDataSource;
import app.model3.UsageDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MyRoomDatabase_Impl extends MyRoomDatabase {
    /**
     * Cached DAO, null until the first usageDao call; volatile so the unlocked read in usageDao
     * sees a fully constructed object.
     */
    public volatile AppDataSource usageDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration cfg) {
        // The 2 is the schema version, the one MIGRATION_1_2 upgrades to. The first hash passed
        // below must equal the one written into room_master_table by createAllTables, because
        // RoomOpenHelper compares the stored hash with it when the file is opened.
        RoomOpenHelper callback = new RoomOpenHelper(cfg, new RoomOpenHelper.Delegate(2) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Any column change here must also change the expectations in onValidateSchema() and
                // the identity hash, or the open check fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `usage_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `appName` TEXT NOT NULL, `size` INTEGER NOT NULL, `cacheBytes` INTEGER NOT NULL, `appBytes` INTEGER NOT NULL, `dataBytes` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `lastTimeVisible` INTEGER NOT NULL, `totalTimeVisible` INTEGER NOT NULL, `firstTimeStamp` INTEGER NOT NULL, `lastTimeStamp` INTEGER NOT NULL, `lastTimeForegroundServiceUsed` INTEGER NOT NULL, `totalTimeForegroundServiceUsed` INTEGER NOT NULL, `totalTimeInForeground` INTEGER NOT NULL, `lastTimeUsed` INTEGER NOT NULL, `lastUpdate` TEXT NOT NULL, `isjunkClean` TEXT NOT NULL, `isBoost` TEXT NOT NULL, `isPowerSaver` TEXT NOT NULL, `isCooler` TEXT NOT NULL)");
                // Room's bookkeeping table holds the schema identity hash; INSERT OR REPLACE on
                // the fixed id keeps exactly one row however often this runs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f76bfa758c59744e207dceec6de57680')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs only on destructive migration; after the table is gone each registered
                // callback is told through onDestructiveMigration, and a null callback list skips
                // the loop.
                _db.execSQL("DROP TABLE IF EXISTS `usage_table`");
                List<? extends RoomDatabase.Callback> list = MyRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MyRoomDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                // Called after createAllTables on a newly created file, so callbacks see the empty
                // table.
                List<? extends RoomDatabase.Callback> list = MyRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MyRoomDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before internalInitInvalidationTracker(_db) and the callbacks run, so they
                // can use the open database.
                MyRoomDatabase_Impl.this.mDatabase = _db;
                MyRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> list = MyRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MyRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears FTS sync triggers so migration steps run against the tables without them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of usage_table, one entry per column of the CREATE statement.
                // Column arguments are name, declared type, not-null flag, position in the primary
                // key (0 if none), default value and origin; id is the only nullable column and
                // sits at key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT without NOT
                // NULL.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(20);
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                columns.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
                columns.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                columns.put("cacheBytes", new TableInfo.Column("cacheBytes", "INTEGER", true, 0, null, 1));
                columns.put("appBytes", new TableInfo.Column("appBytes", "INTEGER", true, 0, null, 1));
                columns.put("dataBytes", new TableInfo.Column("dataBytes", "INTEGER", true, 0, null, 1));
                columns.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                columns.put("lastTimeVisible", new TableInfo.Column("lastTimeVisible", "INTEGER", true, 0, null, 1));
                columns.put("totalTimeVisible", new TableInfo.Column("totalTimeVisible", "INTEGER", true, 0, null, 1));
                columns.put("firstTimeStamp", new TableInfo.Column("firstTimeStamp", "INTEGER", true, 0, null, 1));
                columns.put("lastTimeStamp", new TableInfo.Column("lastTimeStamp", "INTEGER", true, 0, null, 1));
                columns.put("lastTimeForegroundServiceUsed", new TableInfo.Column("lastTimeForegroundServiceUsed", "INTEGER", true, 0, null, 1));
                columns.put("totalTimeForegroundServiceUsed", new TableInfo.Column("totalTimeForegroundServiceUsed", "INTEGER", true, 0, null, 1));
                columns.put("totalTimeInForeground", new TableInfo.Column("totalTimeInForeground", "INTEGER", true, 0, null, 1));
                columns.put("lastTimeUsed", new TableInfo.Column("lastTimeUsed", "INTEGER", true, 0, null, 1));
                columns.put("lastUpdate", new TableInfo.Column("lastUpdate", "TEXT", true, 0, null, 1));
                columns.put("isjunkClean", new TableInfo.Column("isjunkClean", "TEXT", true, 0, null, 1));
                columns.put("isBoost", new TableInfo.Column("isBoost", "TEXT", true, 0, null, 1));
                columns.put("isPowerSaver", new TableInfo.Column("isPowerSaver", "TEXT", true, 0, null, 1));
                columns.put("isCooler", new TableInfo.Column("isCooler", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                // The table is described with no foreign keys and no indices, like the CREATE
                // statement.
                TableInfo expectedinfo = new TableInfo("usage_table", columns, foreignKeys, indices);
                // TableInfo.read inspects the live table in the opened file; any difference in
                // name, type, nullability or key position fails the check, and the message lists
                // both versions so the mismatch can be found.
                TableInfo existingInfo = TableInfo.read(_db, "usage_table");
                if (!expectedinfo.equals(existingInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "usage_table(com.alvatra.cleaner.phone.cleaner.speed.booster.room.EntityClass).\n Expected:\n" + expectedinfo + "\n Found:\n" + existingInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f76bfa758c59744e207dceec6de57680", "0efb17875b0147a02abb33a45505fc05");
        // The configuration must carry a context; with one, the configured factory builds the
        // actual SQLite open helper with the callback above and the database name, and a null
        // context ends in IllegalArgumentException.
        Context context = cfg.context;
        String name = cfg.name;
        if (context != null) {
            return cfg.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Tells Room that AppDataSource depends on no type converters, so none must be supplied
        // when the database is built.
        HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        typeConverters.put(AppDataSource.class, Collections.emptyList());
        return typeConverters;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps because the schema has no FTS shadow tables and no views; only usage_table is
        // observed.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "usage_table");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Abstract in RoomDatabase; nothing here calls it.
        assertNotMainThread();
        // assertNotMainThread rejects a call on the main thread; the delete then runs in one
        // transaction, and because setTransactionSuccessful is skipped when execSQL throws,
        // endTransaction in finally rolls the delete back.
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `usage_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override // com.alvatra.cleaner.phone.cleaner.speed.booster.room.MyRoomDatabase
    public AppDataSource usageDao() {
        AppDataSource appDataSource;
        // Same double-checked pattern as getDatabase. The volatile field ensures only one
        // UsageDao is created per database.
        if (this.usageDao != null) {
            return this.usageDao;
        }
        synchronized (this) {
            if (this.usageDao == null) {
                this.usageDao = new UsageDao(this);
            }
            // Read while still holding the lock, so the returned value is the one this thread saw
            // set.
            appDataSource = this.usageDao;
        }
        return appDataSource;
    }
}
